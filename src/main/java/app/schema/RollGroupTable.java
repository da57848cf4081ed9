/*
 * Declares roll_groups. Each row belongs to a sheet through a not-null key to SheetTable.instance
 * and carries a not-null integer timestamp. A row may also point to an element through a nullable
 * key, and PropertyRollTable rows point back to these groups.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class RollGroupTable extends Table {
    public static final RollGroupTable INSTANCE = new RollGroupTable();

    /**
     * Nullable and with no explicit name, so a roll group can exist without any ElementTable row.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> groupColumn = nullableForeignKey(INSTANCE, ElementTable.INSTANCE, null, true, 2, null);
    /**
     * The definition fixes only a not-null integer; it sets no unit or range for the timestamp.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> timestampColumn = INSTANCE.integer("timestamp");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> ownerColumn = foreignKey(INSTANCE, SheetTable.instance, null, 2, null);

    private RollGroupTable() {
        super("roll_groups");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getGroupColumn() {
        return groupColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getOwnerColumn() {
        return ownerColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getTimestampColumn() {
        return timestampColumn;
    }
}
