/*
 * Declares the pages table: each row has a not-null reference to SheetTable, a name, a type and an
 * order key, plus an optional icon.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class PageTable extends Table {

    public static final PageTable INSTANCE;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> pageIdColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> nameColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> typeColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> orderKeyColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> iconColumn;

    static {
        PageTable pageTable = new PageTable();
        INSTANCE = pageTable;
        nameColumn = pageTable.textColumn("name");
        // Mask 2 leaves this reference's name to Table's default; reading SheetTable.instance
        // initializes SheetTable first.
        pageIdColumn = Table.reference$default(pageTable, SheetTable.instance, null, 2, null);
        typeColumn = pageTable.integerColumn("type");
        orderKeyColumn = pageTable.integerColumn("order_key");
        // The icon is the only nullable column of this table.
        iconColumn = pageTable.nullableTextColumn("icon");
    }

    private PageTable() {
        super("pages");
    }

    /**
     * Typed NullableOption, so callers must handle a page with no icon.
     */
    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> iconColumn() {
        return iconColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> nameColumn() {
        return nameColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> orderKeyColumn() {
        return orderKeyColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> pageIdColumn() {
        return pageIdColumn;
    }

    /**
     * A plain not-null integer; the schema itself limits it to no range or set of values.
     */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> typeColumn() {
        return typeColumn;
    }
}
