/*
 * Migration step that runs with a Database as receiver. invoke casts its argument to Database and
 * always returns Unit. The work is a fixed sequence: a table-creation call, three raw SQL
 * statement objects run through execute, and then a column addition. The steps must run in this
 * order.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.Database;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeatureBonusesMigration extends Lambda implements Function1 {

    public static final FeatureBonusesMigration INSTANCE = new FeatureBonusesMigration();

    FeatureBonusesMigration() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        migrateFeatureBonusesTable((Database) p1);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds feature_bonuses with the new definition, keeping five shared columns, and then adds
     * the short info column to ElementTable.
     */
    public final void migrateFeatureBonusesTable(Database $this$inTransactionBlocking) {
        Intrinsics.checkNotNullParameter($this$inTransactionBlocking, "$this$inTransactionBlocking");
        // The new table must exist before the copy statement, which inserts into it.
        $this$inTransactionBlocking.createTable(new FeatureBonusesNewTable());
        // The array order sets the column order in both the INSERT list and the SELECT list.
        ColumnDefinition[] copiedColumns = new ColumnDefinition[5];
        BonusMigrations.FeatureBonusTable featureBonusTable = BonusMigrations.FeatureBonusTable.INSTANCE;
        copiedColumns[0] = featureBonusTable.getBonusId();
        copiedColumns[1] = featureBonusTable.getBonusLookup();
        copiedColumns[2] = featureBonusTable.getConditionReference();
        copiedColumns[3] = featureBonusTable.getBonusType();
        copiedColumns[4] = featureBonusTable.getValueProp();
        // Names are joined with ", " and no prefix or suffix, and a limit of -1 means no
        // truncation. For columns named a to e this yields "a, b, c, d, e".
        String columnNames = CollectionsKt.joinToString(CollectionsKt.listOf(copiedColumns), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) ColumnNameJoiner.INSTANCE);
        // Copy the shared columns into the new table, then replace the old table with it
        $this$inTransactionBlocking.execute(new CopyFeatureBonusesStatement(columnNames));
        // Dropping the old table first frees the feature_bonuses name; if the rename ran before
        // the drop, it would collide with the existing table.
        $this$inTransactionBlocking.execute(DropFeatureBonusesStatement.INSTANCE);
        $this$inTransactionBlocking.execute(RenameFeatureBonusesStatement.INSTANCE);
        // Runs after the rename and does not touch the bonus tables.
        $this$inTransactionBlocking.addColumn(ElementTable.INSTANCE.shortInfoColumn());
    }

}
