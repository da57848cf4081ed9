package app.schema;

import database.schema.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sql.read.ReadScope;
import kotlin.Unit;

final class InsertFeatureBonuses extends Lambda implements Function2 {

    final Database db;

    InsertFeatureBonuses(Database db) {
        super(2);
        this.db = db;
    }

    /**
     * Copies one feature bonus row into the new bonus table.
     */
    public final void invoke(ReadScope it, BonusMigrations.FeatureBonusTable it2) {
        Long bonusId = it.readLongOrNull(it2.getBonusId());
        Long valueProp = it.readLongOrNull(it2.getValueProp());
        long bonusLookup = it.readLong(it2.getBonusLookup());
        Long conditionReference = it.readLongOrNull(it2.getConditionReference());
        String bonusType = it.readStringOrNull(it2.getBonusType());
        // Rows missing a bonus id or a value are dropped. The bonus lookup is read as non-null,
        // while a null condition reference or bonus type is carried over.
        if (bonusId != null && valueProp != null) {
            db.insert(BonusTable.INSTANCE, new InsertFeatureRowValues(
                    bonusId,
                    valueProp,
                    bonusLookup,
                    conditionReference,
                    bonusType));
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((ReadScope) o, (BonusMigrations.FeatureBonusTable) o1);
        return Unit.INSTANCE;
    }
}
