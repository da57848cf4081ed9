/*
 * Declares the bonus_types table: each row has a not-null reference to SheetTable and a not-null
 * title.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class BonusTypeTable extends Table {

    public static final BonusTypeTable INSTANCE;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusTypeIdColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> titleColumn;

    static {
        BonusTypeTable bonusTypeTable = new BonusTypeTable();
        INSTANCE = bonusTypeTable;
        // Mask 2 leaves the column name to Table's default; SheetTable's singleton is read through
        // its field named instance.
        bonusTypeIdColumn = Table.reference$default(bonusTypeTable, SheetTable.instance, null, 2, null);
        titleColumn = bonusTypeTable.textColumn("title");
    }

    private BonusTypeTable() {
        super("bonus_types");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusTypeIdColumn() {
        return bonusTypeIdColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> titleColumn() {
        return titleColumn;
    }
}
