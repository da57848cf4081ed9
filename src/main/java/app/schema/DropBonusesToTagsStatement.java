/*
 * Statement callback that appends a drop of the bonuses_to_tags table. Because of IF EXISTS,
 * running it when the table is absent does not fail.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import query2.SqlBuilder;
import kotlin.Unit;

final class DropBonusesToTagsStatement extends Lambda implements Function1 {

    public static final DropBonusesToTagsStatement INSTANCE = new DropBonusesToTagsStatement();

    DropBonusesToTagsStatement() {
        super(1);
    }

    /**
     * Erased Function1 entry point. It casts the argument to SqlBuilder, so any other type throws
     * ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((SqlBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SqlBuilder it) {
        it.append("DROP TABLE IF EXISTS bonuses_to_tags;");
    }
}
