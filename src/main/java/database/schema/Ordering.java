/*
 * Holds one ORDER BY term. Database.render calls appendTo for each ordering, after ORDER BY or a
 * comma.
 */
package database.schema;

import query2.SqlBuilder;
import sql.Expression;

/**
 * One ORDER BY term: an expression and its direction.
 */
public final class Ordering {
    private final Expression expression;
    private final Direction direction;

    public Ordering(Expression expression, Direction direction) {
        this.expression = expression;
        this.direction = direction;
    }

    public Expression getExpression() {
        return expression;
    }

    public Direction getDirection() {
        return direction;
    }

    public void appendTo(SqlBuilder builder) {
        expression.appendTo(builder);
        // Writes the direction's enum name, so ASC or DESC follows the expression's text.
        builder.append(" " + direction.name());
    }

    public enum Direction {
        ASC, DESC
    }
}
