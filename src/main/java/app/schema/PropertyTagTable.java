/*
 * Declares the property_tags singleton table. Each tag has a not-null name and a not-null key to
 * SheetTable.instance, so every tag belongs to a sheet. PropertyToTagTable joins these tags to
 * properties.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class PropertyTagTable extends Table {
    /**
     * Kept above the column fields so INSTANCE is already set when they are built.
     */
    public static final PropertyTagTable INSTANCE = new PropertyTagTable();

    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> nameColumn = INSTANCE.text("name");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> ownerColumn = foreignKey(INSTANCE, SheetTable.instance, null, 2, null);

    private PropertyTagTable() {
        super("property_tags");
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> getNameColumn() {
        return nameColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getOwnerColumn() {
        return ownerColumn;
    }
}
