package app.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import query2.SqlBuilder;

final class DropFeatureBonusesStatement extends Lambda implements Function1 {

    public static final DropFeatureBonusesStatement INSTANCE = new DropFeatureBonusesStatement();

    DropFeatureBonusesStatement() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        run((SqlBuilder) p1);
        return Unit.INSTANCE;
    }

    /**
     * Removes the old table. Run this only after its rows are copied into feature_bonuses_new, or
     * the rows are lost.
     */
    public final void run(SqlBuilder $this$runStatement) {
        Intrinsics.checkNotNullParameter($this$runStatement, "$this$runStatement");
        $this$runStatement.append("DROP TABLE feature_bonuses;");
    }
}
