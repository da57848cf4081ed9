/*
 * Declares the bonuses table schema as a singleton Table whose static block registers each column
 * once, at class initialization. Three columns reference PropertyTable and one references
 * ElementTable, so loading this class first initializes those two tables. Accessors hand out the
 * stored definitions, typed by column kind and nullability.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class BonusTable extends Table {

    public static final BonusTable INSTANCE;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> bonusIdColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> conditionReferenceColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> valuePropColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> bonusTypeColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> bonusTypeIdColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusValueColumn;

    static {
        BonusTable bonusTable = new BonusTable();
        // INSTANCE is assigned before any referenced table is touched, so if initializing one of
        // them reads BonusTable.INSTANCE back on the same thread, it finds it set rather than
        // null.
        INSTANCE = bonusTable;

        // The mask 2 leaves the name argument to Table's default, so this column's name is derived
        // rather than given here; the boolean true is passed as written.
        bonusIdColumn = Table.nullableReference$default(bonusTable, PropertyTable.INSTANCE, null, true, 2, null);
        // valuePropColumn holds the not-null value_prop reference to PropertyTable.
        // bonusValueColumn, below, is the reference to ElementTable.
        valuePropColumn = bonusTable.referenceColumn(PropertyTable.INSTANCE, "value_prop");
        bonusValueColumn = Table.reference$default(bonusTable, ElementTable.INSTANCE, null, 2, null);
        // Here the name is given and the mask 4 defaults the boolean argument instead, so the
        // false written before it is not used.
        conditionReferenceColumn = Table.nullableReference$default(bonusTable, PropertyTable.INSTANCE, "condition_reference", false, 4, null);
        bonusTypeColumn = bonusTable.nullableTextColumn("bonus_type");
        // A plain nullable integer rather than a reference, so the schema links bonus_type_id to
        // no table.
        bonusTypeIdColumn = bonusTable.nullableIntegerColumn("bonus_type_id");
    }

    /**
     * Private, so INSTANCE is the only bonuses table object.
     */
    private BonusTable() {
        super("bonuses");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> bonusIdColumn() {
        return bonusIdColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> conditionReferenceColumn() {
        return conditionReferenceColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> valuePropColumn() {
        return valuePropColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> bonusTypeColumn() {
        return bonusTypeColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> bonusTypeIdColumn() {
        return bonusTypeIdColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusValueColumn() {
        return bonusValueColumn;
    }

}
