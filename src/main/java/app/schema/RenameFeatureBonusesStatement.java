/*
 * Emits the ALTER TABLE statement that renames feature_bonuses_new to feature_bonuses, the last
 * raw SQL step of FeatureBonusesMigration.
 */
package app.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import query2.SqlBuilder;

final class RenameFeatureBonusesStatement extends Lambda implements Function1 {

    public static final RenameFeatureBonusesStatement INSTANCE = new RenameFeatureBonusesStatement();

    RenameFeatureBonusesStatement() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        run((SqlBuilder) p1);
        return Unit.INSTANCE;
    }

    public final void run(SqlBuilder $this$runStatement) {
        Intrinsics.checkNotNullParameter($this$runStatement, "$this$runStatement");
        // This must run after the old table is dropped; while feature_bonuses still exists, the
        // name is taken and the rename fails.
        $this$runStatement.append("ALTER TABLE feature_bonuses_new RENAME TO feature_bonuses;");
    }
}
