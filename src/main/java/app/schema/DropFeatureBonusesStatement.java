/*
 * Appends a drop of the feature_bonuses table. ReplaceBonusSchemaMigration runs it as its last
 * step, after feature bonuses have been copied into the new bonus table.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import query2.SqlBuilder;
import kotlin.Unit;

final class DropFeatureBonusesStatement extends Lambda implements Function1 {

    public static final DropFeatureBonusesStatement INSTANCE = new DropFeatureBonusesStatement();

    DropFeatureBonusesStatement() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SqlBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SqlBuilder it) {
        it.append("DROP TABLE IF EXISTS feature_bonuses;");
    }

    /**
     * Extension-style entry point that throws on a null builder before appending the same
     * statement as invoke.
     */
    public final void run(SqlBuilder $this$runStatement) {
        Intrinsics.checkNotNullParameter($this$runStatement, "$this$runStatement");
        invoke($this$runStatement);
    }
}
