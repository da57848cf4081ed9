/*
 * Declares the property_rolls singleton table, whose rows pair a RollGroupTable row with a
 * PropertyTable row through two not-null foreign keys. RollAttemptTable holds a key pointing into
 * this table.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class PropertyRollTable extends Table {
    public static final PropertyRollTable INSTANCE = new PropertyRollTable();

    /**
     * Reading RollGroupTable.INSTANCE starts that class's initialization first if it has not yet
     * run.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> rollGroupColumn = foreignKey(INSTANCE, RollGroupTable.INSTANCE, null, 2, null);
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> propertyColumn = foreignKey(INSTANCE, PropertyTable.INSTANCE, null, 2, null);

    private PropertyRollTable() {
        super("property_rolls");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getRollGroupColumn() {
        return rollGroupColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getPropertyColumn() {
        return propertyColumn;
    }
}
