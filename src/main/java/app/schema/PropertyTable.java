/*
 * Declares the properties table as a singleton whose column definitions are created during class
 * initialization and returned unchanged by its getters. A row carries a not-null name and a
 * not-null key to SheetTable.instance, plus a nullable key to ElementTable. It also has three
 * nullable keys back into this same table (base_roll, counter_max and visible_when) and many
 * nullable integer or text settings. Three getters near the end return existing columns under
 * other names, so both names address a single column. The two type arguments of each definition
 * record its value type and whether it may be null.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class PropertyTable extends Table {
    /**
     * Must come before every column field. Static fields initialize top to bottom, and each column
     * below is built through INSTANCE, so moving this line down would leave INSTANCE null when
     * those calls run. The private constructor makes this the only instance.
     */
    public static final PropertyTable INSTANCE = new PropertyTable();

    // The static calls are the default-argument forms; the bit mask marks the arguments left at their defaults.
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> nameColumn = INSTANCE.text("name");
    /**
     * This is the not-null link to SheetTable.instance. Unlike the text and integer columns, it is
     * given no explicit column name here.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> referenceColumn = foreignKey(INSTANCE, SheetTable.instance, null, 2, null);
    /**
     * Nullable key to ElementTable with no explicit name, so a property row may have no element.
     * Despite the similar name, getIsDefaulted near the end returns the customization column, not
     * this one.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> defaultedRefColumn = nullableForeignKey(INSTANCE, ElementTable.INSTANCE, null, true, 2, null);
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> uiModeColumn = INSTANCE.nullableInteger("ui_mode");
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> uidColumn = INSTANCE.nullableText("uid");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> supportFractionColumn = INSTANCE.nullableInteger("support_fraction");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> onRollAddD20Column = INSTANCE.nullableInteger("on_roll_add_d20");
    /**
     * Points back into this table, so one property row can refer to another. It is nullable, so
     * the value may be left empty. Here base_roll, counter_max and visible_when all target this
     * same table and differ only by their explicit names.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> baseRollColumn = nullableForeignKey(INSTANCE, INSTANCE, "base_roll", false, 4, null);
    /**
     * The string is the column name exactly as written. This one, counterValue and
     * counterDefaultValue are camelCase while their neighbours are snake_case, so any code naming
     * them must match that spelling.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> poolDiceSideColumn = INSTANCE.nullableInteger("poolDiceSide");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> poolCalculationStrategyColumn = INSTANCE.nullableInteger("pool_calculation_strategy");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showCounterOverflowErrorColumn = INSTANCE.nullableInteger("show_counter_overflow_error");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> customizationColumn = INSTANCE.nullableInteger("customization");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> onMatchingBonusTypeColumn = INSTANCE.nullableInteger("on_matching_bonus_type");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> supportRerollColumn = INSTANCE.nullableInteger("support_reroll");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> supportRollEditColumn = INSTANCE.nullableInteger("support_roll_edit");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> counterValueColumn = INSTANCE.nullableInteger("counterValue");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> counterDefaultValueColumn = INSTANCE.nullableInteger("counterDefaultValue");
    /**
     * Another self-reference: it holds a key to another property row rather than a plain integer
     * value. getMaxValueRef returns this very definition.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> counterMaxColumn = nullableForeignKey(INSTANCE, INSTANCE, "counter_max", false, 4, null);
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> counterAllowIncrementColumn = INSTANCE.nullableInteger("counter_allow_increment");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> orderKeyColumn = INSTANCE.nullableInteger("order_key");
    /**
     * The third self-reference, nullable like base_roll and counter_max, so a row with no value
     * here simply has no linked property.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> visibleWhenColumn = nullableForeignKey(INSTANCE, INSTANCE, "visible_when", false, 4, null);
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> formulaTextColumn = INSTANCE.nullableText("formula_text");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> explodingDiceColumn = INSTANCE.nullableInteger("exploding_dice");
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> preferCalculatorColumn = INSTANCE.nullableInteger("prefer_calculator");

    /**
     * Private, so INSTANCE stays the only PropertyTable; the string is the table name handed to
     * Table.
     */
    private PropertyTable() {
        super("properties");
    }

    /**
     * Every getter returns a static field built at class load, so repeated calls give the
     * identical definition object. The getters hold no state of their own.
     */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getOrderKey() {
        return orderKeyColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getPoolCalculationStrategy() {
        return poolCalculationStrategyColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getPoolDiceSide() {
        return poolDiceSideColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getPreferCalculator() {
        return preferCalculatorColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getBaseRoll() {
        return baseRollColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getOnRollAddD20() {
        return onRollAddD20Column;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> getReferenceColumn() {
        return referenceColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getShowCounterOverflowError() {
        return showCounterOverflowErrorColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getSupportFraction() {
        return supportFractionColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getSupportReroll() {
        return supportRerollColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getSupportRollEdit() {
        return supportRollEditColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getUiMode() {
        return uiModeColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> getUid() {
        return uidColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getVisibleWhen() {
        return visibleWhenColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getCounterValue() {
        return counterValueColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getCounterAllowIncrement() {
        return counterAllowIncrementColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getCounterDefaultValue() {
        return counterDefaultValueColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getCounterMax() {
        return counterMaxColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getCustomization() {
        return customizationColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getDefaultedRefColumn() {
        return defaultedRefColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getExplodingDice() {
        return explodingDiceColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> getFormulaText() {
        return formulaTextColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> getNameColumn() {
        return nameColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getOnMatchingBonusType() {
        return onMatchingBonusTypeColumn;
    }

    // The names the first migration (FeatureBonusMigration) uses for columns of this table: the
    // max-value property is counter_max, a counter with one allows increments, and a property
    // made for an element is that element's customization.

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getMaxValueRef() {
        // Delegates instead of keeping its own field, so it returns the counter_max definition and
        // follows any change made to getCounterMax.
        return getCounterMax();
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getHasMaxValue() {
        // Returns the same object as getCounterAllowIncrement. It is a nullable integer column
        // like the one it returns, not a separate boolean.
        return getCounterAllowIncrement();
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getIsDefaulted() {
        // Returns the customization column, not defaultedRefColumn, so code reading isDefaulted
        // sees the customization integer.
        return getCustomization();
    }
}
