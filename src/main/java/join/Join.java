package join;

import query.TableSource;
import sql.Condition;

/** One JOIN clause: the joined source, LEFT or inner, and its ON condition. */
public final class Join {
    private final TableSource<?> source;
    private final boolean left;
    private final Condition on;

    public Join(TableSource<?> source, boolean left, Condition on) {
        this.source = source;
        this.left = left;
        this.on = on;
    }

    public TableSource<?> getSource() {
        return source;
    }

    public boolean isLeft() {
        return left;
    }

    public Condition getOn() {
        return on;
    }
}
