/*
 * Declares properties_to_tags, the join table that links PropertyTable rows to PropertyTagTable
 * rows. Each link can carry an optional condition column that also points into PropertyTable.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class PropertyToTagTable extends Table {
    public static final PropertyToTagTable INSTANCE = new PropertyToTagTable();

    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> propertyColumn = foreignKey(INSTANCE, PropertyTable.INSTANCE, null, 2, null);
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> tagColumn = foreignKey(INSTANCE, PropertyTagTable.INSTANCE, null, 2, null);
    /**
     * A second key into PropertyTable beside propertyColumn. It is nullable and explicitly named
     * condition, so a link can exist with no condition, and this table has two columns targeting
     * the properties table.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> conditionColumn = INSTANCE.nullableReference(PropertyTable.INSTANCE, "condition", true);

    private PropertyToTagTable() {
        super("properties_to_tags");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption>getConditionColumn() {
        return conditionColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getPropertyColumn() {
        return propertyColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getTagColumn() {
        return tagColumn;
    }
}
