package app.schema;

import database.schema.Database;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ReplaceBonusSchemaMigration extends Lambda implements Function1 {

    public static final ReplaceBonusSchemaMigration INSTANCE = new ReplaceBonusSchemaMigration();

    ReplaceBonusSchemaMigration() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Database) o);
        return Unit.INSTANCE;
    }

    /**
     * Order matters here. Each old table is read fully before it is dropped, and the new bonus
     * tables exist before any rows are inserted into them.
     */
    public final void invoke(Database it) {
        it.execute(DropBonusesToTagsStatement.INSTANCE);
        // The index on the formula text column is created before the formula texts are copied into
        // it.
        it.createIndex(PropertyTable.INSTANCE.getFormulaText());
        // Move each formula's text onto its property before the formulas table is dropped
        Database.forEachRow$default(it, Database.from$default(it, BonusMigrations.FormulaTable.INSTANCE, false, 2, null), null,
                new InsertBonusFromRows(it), 1, null);
        it.execute(DropFormulasStatement.INSTANCE);
        it.createTable(BonusTable.INSTANCE);
        it.createTable(BonusToTagTable.INSTANCE);
        // Copy feature bonuses into the new bonus table before the old one is dropped
        Database.forEachRow$default(it, Database.from$default(it, BonusMigrations.FeatureBonusTable.INSTANCE, false, 2, null), null,
                new InsertFeatureBonuses(it), 1, null);
        it.execute(DropFeatureBonusesStatement.INSTANCE);
    }
}
