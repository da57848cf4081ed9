/*
 * Declares roll_attempts, where each row belongs to one property_rolls row through a not-null key
 * and stores its formula and results as not-null text. The three columns are fixed at class
 * initialization and read through getters.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class RollAttemptTable extends Table {
    public static final RollAttemptTable INSTANCE = new RollAttemptTable();

    /**
     * Reading PropertyRollTable.INSTANCE initializes that class first if it has not been done
     * already. That class in turn reads RollGroupTable.INSTANCE and PropertyTable.INSTANCE,
     * initializing them too.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> propertyRollColumn = foreignKey(INSTANCE, PropertyRollTable.INSTANCE, null, 2, null);
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> formulaColumn = INSTANCE.text("formula");
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> resultsColumn = INSTANCE.text("results");

    private RollAttemptTable() {
        super("roll_attempts");
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> getFormulaColumn() {
        return formulaColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> getResultsColumn() {
        return resultsColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getPropertyRollColumn() {
        return propertyRollColumn;
    }
}
