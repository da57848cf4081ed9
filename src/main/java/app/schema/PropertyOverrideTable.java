/*
 * Declares the schema of the property_overrides table as a singleton. Each row ties an owner row
 * in ElementTable to three rows of PropertyTable, held in the not-null active_when,
 * override_property and replace_with columns. Every column is built once during class
 * initialization, and its getter returns that same definition object.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class PropertyOverrideTable extends Table {
    /**
     * Must stay above the column fields. Static fields initialize from top to bottom, so if this
     * line moved lower, the INSTANCE calls below would run while INSTANCE is still null.
     */
    public static final PropertyOverrideTable INSTANCE = new PropertyOverrideTable();

    /**
     * Reading PropertyTable.INSTANCE starts that class's static initialization first if it has not
     * already run. All three reference columns target the same table, so only their explicit names
     * tell them apart.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> activeWhenColumn = INSTANCE.reference(PropertyTable.INSTANCE, "active_when");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> overridePropertyColumn = INSTANCE.reference(PropertyTable.INSTANCE, "override_property");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> replaceWithColumn = INSTANCE.reference(PropertyTable.INSTANCE, "replace_with");
    /**
     * Unlike the three reference calls above, this passes no explicit column name.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> ownerColumn = foreignKey(INSTANCE, ElementTable.INSTANCE, null, 2, null);

    private PropertyOverrideTable() {
        super("property_overrides");
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getActiveWhenColumn() {
        return activeWhenColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getOwnerColumn() {
        return ownerColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getOverridePropertyColumn() {
        return overridePropertyColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getReplaceWithColumn() {
        return replaceWithColumn;
    }
}
