/*
 * Declares the elements table as a singleton Table whose static block registers twenty columns at
 * class initialization. Only the sheet reference, title, order_key and ui_mode are not null; every
 * other column may hold null, and readers must handle that. References point to SheetTable,
 * PageTable, PropertyTable and back to this table, so loading it first initializes the other
 * three.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;
import database.schema.Table;

public final class ElementTable extends Table {

    public static final ElementTable INSTANCE;
    /**
     * The generic parameters record each column's SQL kind and nullability, so callers see at
     * compile time which values can be null.
     */
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> elementIdColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> templateColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> titleColumnKey;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> orderKeyColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> descriptionColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> uiModeColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> primaryItemColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> secondaryItemColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> clickStrategyColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showBonusesOnPageColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showPropertiesOnPageColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showDescriptionOnPageColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> templateCategoryPathColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> plusStrategyCategoryColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> plusStrategyTemplateColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> alwaysShowPlusColumn;
    private static final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> shortInfoColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> temporaryColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> primaryAsHeaderColumn;
    private static final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> appBarWhenColumn;

    static {
        ElementTable elementTable = new ElementTable();
        INSTANCE = elementTable;
        // Mask 2 defaults the name, so this not-null sheet reference gets a name derived by Table.
        elementIdColumn = Table.reference$default(elementTable, SheetTable.instance, null, 2, null);
        // A nullable reference to PageTable, so touching ElementTable initializes PageTable; the
        // name is defaulted by mask 2 and true is passed as given.
        templateColumn = Table.nullableReference$default(elementTable, PageTable.INSTANCE, null, true, 2, null);
        titleColumnKey = elementTable.textColumn("title");
        orderKeyColumn = elementTable.integerColumn("order_key");
        descriptionColumn = elementTable.nullableTextColumn("description");
        uiModeColumn = elementTable.integerColumn("ui_mode");
        // The name primary_item is given, and mask 4 defaults the boolean, so the false written
        // here is not used; secondary_item and app_bar_when follow the same form.
        primaryItemColumn = Table.nullableReference$default(elementTable, PropertyTable.INSTANCE, "primary_item", false, 4, null);
        secondaryItemColumn = Table.nullableReference$default(elementTable, PropertyTable.INSTANCE, "secondary_item", false, 4, null);
        // These four per-page settings are nullable integers, so a row written without them holds
        // null, which a reader must treat apart from any number.
        clickStrategyColumn = elementTable.nullableIntegerColumn("click_strategy");
        showBonusesOnPageColumn = elementTable.nullableIntegerColumn("show_bonuses_on_page");
        showPropertiesOnPageColumn = elementTable.nullableIntegerColumn("show_properties_on_page");
        showDescriptionOnPageColumn = elementTable.nullableIntegerColumn("show_description_on_page");
        templateCategoryPathColumn = elementTable.nullableTextColumn("template_category_path");
        plusStrategyCategoryColumn = elementTable.nullableTextColumn("plus_strategy_category");
        // The target is this same table, passed as the local already stored in INSTANCE, so a
        // value here points at another element row.
        plusStrategyTemplateColumn = Table.nullableReference$default(elementTable, elementTable, "plus_strategy_template", false, 4, null);
        alwaysShowPlusColumn = elementTable.nullableIntegerColumn("always_show_plus");
        shortInfoColumn = elementTable.nullableTextColumn("short_info");
        temporaryColumn = elementTable.nullableIntegerColumn("temporary");
        // The SQL name is primaryAsHeader in camel case, unlike the snake-case names around it, so
        // queries must use that exact spelling.
        primaryAsHeaderColumn = elementTable.nullableIntegerColumn("primaryAsHeader");
        appBarWhenColumn = Table.nullableReference$default(elementTable, PropertyTable.INSTANCE, "app_bar_when", false, 4, null);
    }

    private ElementTable() {
        // Private, so INSTANCE is the only elements table object, registered under the name
        // elements.
        super("elements");
    }

    /**
     * Like every accessor below, it returns the one static definition built in the static block,
     * never a new one.
     */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> elementIdColumn() {
        return elementIdColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> shortInfoColumn() {
        return shortInfoColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showBonusesOnPageColumn() {
        return showBonusesOnPageColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showDescriptionOnPageColumn() {
        return showDescriptionOnPageColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> appBarWhenColumn() {
        return appBarWhenColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> showPropertiesOnPageColumn() {
        return showPropertiesOnPageColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> templateCategoryPathColumn() {
        return templateCategoryPathColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> temporaryColumn() {
        return temporaryColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> titleColumnKey() {
        return titleColumnKey;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> uiModeColumn() {
        return uiModeColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> alwaysShowPlusColumn() {
        return alwaysShowPlusColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> clickStrategyColumn() {
        return clickStrategyColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> descriptionColumn() {
        return descriptionColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> orderKeyColumn() {
        return orderKeyColumn;
    }

    /**
     * Nullable, so an element may have no page reference at all.
     */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> templateColumn() {
        return templateColumn;
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> plusStrategyCategoryColumn() {
        return plusStrategyCategoryColumn;
    }

    /**
     * Returns the self-reference, whose values name rows of this same elements table.
     */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> plusStrategyTemplateColumn() {
        return plusStrategyTemplateColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> primaryItemColumn() {
        return primaryItemColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> primaryAsHeaderColumn() {
        return primaryAsHeaderColumn;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> secondaryItemColumn() {
        return secondaryItemColumn;
    }

}
