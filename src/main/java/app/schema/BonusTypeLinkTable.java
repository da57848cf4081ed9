/*
 * Declares the bonus_type_by_property table, which joins a bonus type row to a property row and
 * stores a required integer on_matching_bonus_type. All three columns are not null.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class BonusTypeLinkTable extends Table {

    public static final BonusTypeLinkTable INSTANCE;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusTypeColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusTypeIdColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> onMatchingBonusType;

    static {
        BonusTypeLinkTable bonusTypeLinkTable = new BonusTypeLinkTable();
        INSTANCE = bonusTypeLinkTable;
        // Despite the names, bonusTypeColumn references BonusTypeTable, while bonusTypeIdColumn
        // references PropertyTable.
        bonusTypeColumn = Table.reference$default(bonusTypeLinkTable, BonusTypeTable.INSTANCE, null, 2, null);
        bonusTypeIdColumn = Table.reference$default(bonusTypeLinkTable, PropertyTable.INSTANCE, null, 2, null);
        // A plain integer, not a reference, so the schema ties it to no other table.
        onMatchingBonusType = bonusTypeLinkTable.integerColumn("on_matching_bonus_type");
    }

    private BonusTypeLinkTable() {
        super("bonus_type_by_property");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> onMatchingBonusType() {
        return onMatchingBonusType;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusTypeIdColumn() {
        return bonusTypeIdColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusTypeColumn() {
        return bonusTypeColumn;
    }

}
