/*
 * Defines feature_bonuses_new, the table that FeatureBonusesMigration builds and then renames to
 * feature_bonuses. It has three nullable references to PropertyTable, one NOT NULL reference to
 * ElementTable and a nullable bonus_type text column.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class FeatureBonusesNewTable extends Table {
    private final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> formulaIdColumn;
    private final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusColumn;
    private final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> conditionReferenceColumn;
    private final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> bonusTypeColumn;
    // Kept for ReplaceBonusSchemaMigration, which reads each bonus's value property from it.
    private final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> valuePropColumn;

    FeatureBonusesNewTable() {
        // This name must match the literal table names in the copy and rename SQL, which are plain
        // strings and are not checked against this definition.
        super("feature_bonuses_new");

        PropertyTable propertyTable = PropertyTable.INSTANCE;
        formulaIdColumn = Table.reference(this, propertyTable, null, false, 6, null);
        // This is the only NOT NULL column, so the copy from feature_bonuses has to supply a
        // non-null value for it in every row.
        bonusColumn = Table.referenceNotNull(this, ElementTable.INSTANCE, null, 2, null);
        conditionReferenceColumn = Table.reference(this, propertyTable, "condition_reference", false, 4, null);
        bonusTypeColumn = nullableTextColumn("bonus_type");
        valuePropColumn = nullableReferenceColumn(propertyTable, "value_prop", false);
    }
}
