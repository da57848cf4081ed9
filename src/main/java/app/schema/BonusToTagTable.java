/*
 * Declares the bonuses_to_tags link table: each row pairs one bonus with one property tag through
 * two not-null references.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class BonusToTagTable extends Table {

    public static final BonusToTagTable INSTANCE;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusToTagColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> tagColumn;

    static {
        BonusToTagTable bonusToTagTable = new BonusToTagTable();
        INSTANCE = bonusToTagTable;
        // Reading BonusTable.INSTANCE initializes BonusTable, and through it PropertyTable and
        // ElementTable, before this table finishes its static block.
        bonusToTagColumn = Table.reference$default(bonusToTagTable, BonusTable.INSTANCE, null, 2, null);
        tagColumn = Table.reference$default(bonusToTagTable, PropertyTagTable.INSTANCE, null, 2, null);
    }

    private BonusToTagTable() {
        super("bonuses_to_tags");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> bonusToTagColumn() {
        return bonusToTagColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> tagColumn() {
        return tagColumn;
    }
}
