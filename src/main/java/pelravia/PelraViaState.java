/*
 * Bundles what one render of the screen needs into a single object of final fields. It holds
 * display values (the page element, the primary and secondary property, click and UI modes,
 * visibility flags, property, bonus and override lists, and texts) alongside Kotlin function
 * objects that the screen invokes to report user input. The constructor is the only place values
 * are set, and each value is read back unchanged through a getter. equals, hashCode and toString
 * walk every field in declaration order, so two instances match only when all values and all
 * function objects compare equal under their own equals. Showing a change means building a new
 * instance.
 */
package pelravia;

import app.bonuses.Bonus;
import app.elements.ElementClickStrategy;
import app.elements.ElementCreationStrategy;
import app.elements.ElementUiMode;
import app.elements.ListItem;
import app.features.id.Id;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the element settings screen: the shown values together with the callbacks of its actions.
 */
public final class PelraViaState {
    /**
     * hashCode calls pageElement.hashCode() with no null test, so a null page element makes
     * hashing throw a NullPointerException even though equals would accept it through areEqual.
     */
    private final ListItem pageElement;
    /**
     * Nullable: hashCode maps null to 0 and equals compares it with areEqual, which treats two
     * nulls as equal.
     */
    private final PropertyWithResult primaryProperty;
    /**
     * equals compares this by reference (!=), not through equals, unlike plusClickStrategy;
     * hashCode also dereferences it without a null test.
     */
    private final ElementClickStrategy onClickStrategy;
    private final ElementUiMode uiMode;
    /**
     * Function0 callbacks take no argument and are run with invoke(), returning Unit. They count
     * toward equals and hashCode through the function objects' own equals and hashCode.
     */
    private final Function0<Unit> selectPrimaryProperty;
    private final Function0<Unit> removePrimaryProperty;
    private final Function0<Unit> selectSecondaryProperty;
    private final Function0<Unit> removeSecondaryProperty;
    /**
     * Stored with the exact argument type, although the constructor accepts any Function1 whose
     * parameter is a supertype of ElementClickStrategy; see the casts in the constructor.
     */
    private final Function1<ElementClickStrategy, Unit> selectClickStrategy;
    private final Function1<ElementUiMode, Unit> selectUiMode;
    private final Function1<String, Unit> editCategoryPath;
    private final Function1<Boolean, Unit> updateShowProperties;
    private final Function1<Boolean, Unit> updateShowBonuses;
    private final Function1<Boolean, Unit> updateShowDescription;
    private final Function1<Boolean, Unit> updateAlwaysShowPlus;
    /**
     * Primitive flags: equals compares them with != and hashCode adds 1 for true and 0 for false,
     * not the larger constants of Boolean.hashCode.
     */
    private final boolean showProperties;
    private final boolean showBonuses;
    private final boolean showDescription;
    /**
     * Nullable: hashCode maps null to 0, and toString prints it as the text null.
     */
    private final String templateCategoryPath;
    private final ElementCreationStrategy plusClickStrategy;
    /**
     * Boxed Boolean, so besides true and false it can hold null. equals uses areEqual and hashCode
     * maps null to 0, which makes null a third distinct state, unlike the primitive flags above.
     */
    private final Boolean alwaysShowPlus;
    private final Function0<Unit> onCreateElementStrategyClick;
    private final Function0<Unit> resetPlusClickStrategy;
    private final Function1<String, Unit> saveAsTemplate;
    private final Function1<String, Unit> rename;
    private final Function0<Unit> delete;
    private final PropertyWithResult secondaryProperty;
    /**
     * The four lists are kept by reference, and neither the constructor nor the getters copy them.
     * If a caller later changes the contents of a mutable list, this state's equals and hashCode
     * change with it.
     */
    private final List<PropertyWithResult> properties;
    private final List<PropertyWithResult> hiddenProperties;
    private final List<Bonus> bonuses;
    private final List<PropertyOverride> replacements;
    private final String shortInfo;
    private final String description;
    private final Function0<Unit> onDescriptionClick;
    private final Function1<PropertyOverride, Unit> onReplacementClick;
    private final Function1<Bonus, Unit> onBonusClick;
    private final Function1<PropertyWithResult, Unit> onPropertyClick;
    /**
     * Receives a Boolean argument; what that flag selects is decided by whoever supplies the
     * function.
     */
    private final Function1<Boolean, Unit> onCreatePropertyClick;
    private final Function0<Unit> onCreateBonusClick;
    private final Function0<Unit> onCreateReplacementClick;
    private final Function1<String, Unit> changeShortInfo;
    /**
     * Function2 callbacks receive two arguments in one invoke call, here a property and a Boolean.
     */
    private final Function2<PropertyWithResult, Boolean, Unit> onCheckedChanged;
    private final Function1<PropertyWithResult, Unit> onIncrement;
    private final Function1<PropertyWithResult, Unit> onDecrement;
    private final Function1<Bonus, Unit> deleteBonus;
    /**
     * Unlike onReplacementClick, which receives a whole PropertyOverride, this callback is typed
     * to receive an Id.
     */
    private final Function1<Id, Unit> deletePropertyOverride;
    private final Function2<PropertyWithResult, String, Unit> renameProperty;
    private final Function1<PropertyWithResult, Unit> deleteProperty;
    /**
     * The getter for this flag is isTemplate() rather than getIsTemplate(), following the
     * JavaBeans form for a boolean whose name already starts with is.
     */
    private final boolean isTemplate;
    private final Function0<Unit> onSaveClick;
    /**
     * Only stored and exposed; nothing in this class reads it to decide anything, and it is not
     * tied to the close callback here.
     */
    private final boolean dataLostWhenClosed;
    private final Function0<Unit> close;
    private final Function0<Unit> customization;
    private final boolean primaryPropertyAsHeader;
    private final Function1<Boolean, Unit> changePrimaryPropertyAsHeader;
    /**
     * Receives two lists of PropertyWithResult in a single call. hashCode dereferences it without
     * a null test.
     */
    private final Function2<List<PropertyWithResult>, List<PropertyWithResult>, Unit> savePropertyOrder;
    /**
     * Nullable: equals and hashCode both accept null here.
     */
    private final PropertyWithResult showInAppBarWhen;
    private final Function0<Unit> changeShowInAppBar;
    private final Function0<Unit> onShowInAppBarClick;
    private final Function0<Unit> resetShowInAppBar;

    /**
     * Assigns each argument to the field of the same name and does nothing else: no null checks,
     * no copies of the lists, and no checks between fields. Function parameters use ? super
     * wildcards so that a callback declared for a wider argument type, for example
     * Function1<Object, Unit>, can be passed where a handler for ElementClickStrategy or String is
     * wanted. Java treats Kotlin's Function1 as invariant, so without the wildcards such callers
     * would not compile.
     */
    public PelraViaState(ListItem pageElement, PropertyWithResult primaryProperty,
            ElementClickStrategy onClickStrategy, ElementUiMode uiMode, Function0<Unit> selectPrimaryProperty,
            Function0<Unit> removePrimaryProperty, Function0<Unit> selectSecondaryProperty,
            Function0<Unit> removeSecondaryProperty, Function1<? super ElementClickStrategy, Unit> selectClickStrategy,
            Function1<? super ElementUiMode, Unit> selectUiMode, Function1<? super String, Unit> editCategoryPath,
            Function1<? super Boolean, Unit> updateShowProperties, Function1<? super Boolean, Unit> updateShowBonuses,
            Function1<? super Boolean, Unit> updateShowDescription,
            Function1<? super Boolean, Unit> updateAlwaysShowPlus, boolean showProperties, boolean showBonuses,
            boolean showDescription, String templateCategoryPath, ElementCreationStrategy plusClickStrategy,
            Boolean alwaysShowPlus, Function0<Unit> onCreateElementStrategyClick, Function0<Unit> resetPlusClickStrategy,
            Function1<? super String, Unit> saveAsTemplate, Function1<? super String, Unit> rename,
            Function0<Unit> delete, PropertyWithResult secondaryProperty, List<PropertyWithResult> properties,
            List<PropertyWithResult> hiddenProperties, List<Bonus> bonuses, List<PropertyOverride> replacements,
            String shortInfo, String description, Function0<Unit> onDescriptionClick,
            Function1<? super PropertyOverride, Unit> onReplacementClick, Function1<? super Bonus, Unit> onBonusClick,
            Function1<? super PropertyWithResult, Unit> onPropertyClick,
            Function1<? super Boolean, Unit> onCreatePropertyClick, Function0<Unit> onCreateBonusClick,
            Function0<Unit> onCreateReplacementClick, Function1<? super String, Unit> changeShortInfo,
            Function2<? super PropertyWithResult, ? super Boolean, Unit> onCheckedChanged,
            Function1<? super PropertyWithResult, Unit> onIncrement,
            Function1<? super PropertyWithResult, Unit> onDecrement, Function1<? super Bonus, Unit> deleteBonus,
            Function1<? super Id, Unit> deletePropertyOverride,
            Function2<? super PropertyWithResult, ? super String, Unit> renameProperty,
            Function1<? super PropertyWithResult, Unit> deleteProperty, boolean isTemplate, Function0<Unit> onSaveClick,
            boolean dataLostWhenClosed, Function0<Unit> close, Function0<Unit> customization,
            boolean primaryPropertyAsHeader, Function1<? super Boolean, Unit> changePrimaryPropertyAsHeader,
            Function2<? super List<PropertyWithResult>, ? super List<PropertyWithResult>, Unit> savePropertyOrder,
            PropertyWithResult showInAppBarWhen, Function0<Unit> changeShowInAppBar, Function0<Unit> onShowInAppBarClick,
            Function0<Unit> resetShowInAppBar) {
        this.pageElement = pageElement;
        this.primaryProperty = primaryProperty;
        this.onClickStrategy = onClickStrategy;
        this.uiMode = uiMode;
        this.selectPrimaryProperty = selectPrimaryProperty;
        this.removePrimaryProperty = removePrimaryProperty;
        this.selectSecondaryProperty = selectSecondaryProperty;
        this.removeSecondaryProperty = removeSecondaryProperty;
        // Unchecked narrowing from a Function1 whose parameter is a supertype of
        // ElementClickStrategy to the field's exact type. Calls through the field can only pass
        // ElementClickStrategy values, which a supertype parameter accepts. Because generics are
        // erased, the cast checks nothing at run time.
        this.selectClickStrategy = (Function1<ElementClickStrategy, Unit>) selectClickStrategy;
        this.selectUiMode = (Function1<ElementUiMode, Unit>) selectUiMode;
        this.editCategoryPath = (Function1<String, Unit>) editCategoryPath;
        this.updateShowProperties = (Function1<Boolean, Unit>) updateShowProperties;
        this.updateShowBonuses = (Function1<Boolean, Unit>) updateShowBonuses;
        this.updateShowDescription = (Function1<Boolean, Unit>) updateShowDescription;
        this.updateAlwaysShowPlus = (Function1<Boolean, Unit>) updateAlwaysShowPlus;
        this.showProperties = showProperties;
        this.showBonuses = showBonuses;
        this.showDescription = showDescription;
        this.templateCategoryPath = templateCategoryPath;
        this.plusClickStrategy = plusClickStrategy;
        this.alwaysShowPlus = alwaysShowPlus;
        this.onCreateElementStrategyClick = onCreateElementStrategyClick;
        this.resetPlusClickStrategy = resetPlusClickStrategy;
        // The same unchecked narrowing as for the mode callbacks, applied to the two String
        // callbacks.
        this.saveAsTemplate = (Function1<String, Unit>) saveAsTemplate;
        this.rename = (Function1<String, Unit>) rename;
        this.delete = delete;
        this.secondaryProperty = secondaryProperty;
        this.properties = properties;
        this.hiddenProperties = hiddenProperties;
        this.bonuses = bonuses;
        this.replacements = replacements;
        this.shortInfo = shortInfo;
        this.description = description;
        this.onDescriptionClick = onDescriptionClick;
        // The same pattern for the click callbacks: each function is stored with its exact
        // argument type after an unchecked cast.
        this.onReplacementClick = (Function1<PropertyOverride, Unit>) onReplacementClick;
        this.onBonusClick = (Function1<Bonus, Unit>) onBonusClick;
        this.onPropertyClick = (Function1<PropertyWithResult, Unit>) onPropertyClick;
        this.onCreatePropertyClick = (Function1<Boolean, Unit>) onCreatePropertyClick;
        this.onCreateBonusClick = onCreateBonusClick;
        this.onCreateReplacementClick = onCreateReplacementClick;
        this.changeShortInfo = (Function1<String, Unit>) changeShortInfo;
        // For two-argument callbacks, the narrowing covers both parameters at once, here
        // PropertyWithResult and Boolean.
        this.onCheckedChanged = (Function2<PropertyWithResult, Boolean, Unit>) onCheckedChanged;
        this.onIncrement = (Function1<PropertyWithResult, Unit>) onIncrement;
        this.onDecrement = (Function1<PropertyWithResult, Unit>) onDecrement;
        this.deleteBonus = (Function1<Bonus, Unit>) deleteBonus;
        this.deletePropertyOverride = (Function1<Id, Unit>) deletePropertyOverride;
        this.renameProperty = (Function2<PropertyWithResult, String, Unit>) renameProperty;
        this.deleteProperty = (Function1<PropertyWithResult, Unit>) deleteProperty;
        this.isTemplate = isTemplate;
        this.onSaveClick = onSaveClick;
        this.dataLostWhenClosed = dataLostWhenClosed;
        this.close = close;
        this.customization = customization;
        this.primaryPropertyAsHeader = primaryPropertyAsHeader;
        this.changePrimaryPropertyAsHeader = (Function1<Boolean, Unit>) changePrimaryPropertyAsHeader;
        // This cast passes through the raw Function2 type before the parameterized one. Like the
        // other casts it is unchecked and has no run-time effect because of erasure.
        this.savePropertyOrder = (Function2<List<PropertyWithResult>, List<PropertyWithResult>, Unit>) (Function2) savePropertyOrder;
        this.showInAppBarWhen = showInAppBarWhen;
        this.changeShowInAppBar = changeShowInAppBar;
        this.onShowInAppBarClick = onShowInAppBarClick;
        this.resetShowInAppBar = resetShowInAppBar;
    }

    /**
     * Returns the stored function object itself; the screen passes it the PropertyOverride
     * concerned when invoking it.
     */
    public final Function1<PropertyOverride, Unit> getOnReplacementClick() {
        return onReplacementClick;
    }

    public final Function0<Unit> getOnSaveClick() {
        return onSaveClick;
    }

    public final Function0<Unit> getOnShowInAppBarClick() {
        return onShowInAppBarClick;
    }

    public final ListItem getPageElement() {
        return pageElement;
    }

    public final ElementCreationStrategy getPlusClickStrategy() {
        return plusClickStrategy;
    }

    /**
     * May return null; hashCode and equals both accept a null primary property.
     */
    public final PropertyWithResult getPrimaryProperty() {
        return primaryProperty;
    }

    /**
     * This value and the callback from getChangePrimaryPropertyAsHeader are separate fields.
     * Invoking the callback leaves this final flag as it was, so the new setting only shows up in
     * a newly built state.
     */
    public final boolean getPrimaryPropertyAsHeader() {
        return primaryPropertyAsHeader;
    }

    /**
     * Returns the same list reference passed to the constructor, not a copy.
     */
    public final List<PropertyWithResult> getProperties() {
        return properties;
    }

    public final Function0<Unit> getRemovePrimaryProperty() {
        return removePrimaryProperty;
    }

    public final Function0<Unit> getRemoveSecondaryProperty() {
        return removeSecondaryProperty;
    }

    public final Function1<String, Unit> getRename() {
        return rename;
    }

    public final Function2<PropertyWithResult, String, Unit> getRenameProperty() {
        return renameProperty;
    }

    /**
     * Same reference as given to the constructor; equals compares it element by element through
     * List.equals.
     */
    public final List<PropertyOverride> getReplacements() {
        return replacements;
    }

    public final Function0<Unit> getResetPlusClickStrategy() {
        return resetPlusClickStrategy;
    }

    public final Function0<Unit> getResetShowInAppBar() {
        return resetShowInAppBar;
    }

    public final Function1<String, Unit> getSaveAsTemplate() {
        return saveAsTemplate;
    }

    public final Function2<List<PropertyWithResult>, List<PropertyWithResult>, Unit> getSavePropertyOrder() {
        return savePropertyOrder;
    }

    public final PropertyWithResult getSecondaryProperty() {
        return secondaryProperty;
    }

    public final Function1<ElementClickStrategy, Unit> getSelectClickStrategy() {
        return selectClickStrategy;
    }

    public final Function0<Unit> getSelectPrimaryProperty() {
        return selectPrimaryProperty;
    }

    public final Function0<Unit> getSelectSecondaryProperty() {
        return selectSecondaryProperty;
    }

    public final Function1<ElementUiMode, Unit> getSelectUiMode() {
        return selectUiMode;
    }

    /**
     * May return null, since hashCode guards it. changeShortInfo is the way to report a new text;
     * this object keeps the old one.
     */
    public final String getShortInfo() {
        return shortInfo;
    }

    public final boolean getShowBonuses() {
        return showBonuses;
    }

    public final boolean getShowDescription() {
        return showDescription;
    }

    public final PropertyWithResult getShowInAppBarWhen() {
        return showInAppBarWhen;
    }

    /**
     * Returns a boxed Boolean that may be null. Unboxing it, for example in an if condition,
     * throws a NullPointerException when it is null, so test for null first.
     */
    public final Boolean getAlwaysShowPlus() {
        return alwaysShowPlus;
    }

    /**
     * Like the other visibility flags, it has a matching update callback (getUpdateShowProperties)
     * that receives the new value; this field itself is final.
     */
    public final boolean getShowProperties() {
        return showProperties;
    }

    /**
     * Same list reference as given to the constructor.
     */
    public final List<Bonus> getBonuses() {
        return bonuses;
    }

    public final String getTemplateCategoryPath() {
        return templateCategoryPath;
    }

    public final Function1<Boolean, Unit> getChangePrimaryPropertyAsHeader() {
        return changePrimaryPropertyAsHeader;
    }

    public final ElementUiMode getUiMode() {
        return uiMode;
    }

    public final Function1<String, Unit> getChangeShortInfo() {
        return changeShortInfo;
    }

    public final Function1<Boolean, Unit> getUpdateAlwaysShowPlus() {
        return updateAlwaysShowPlus;
    }

    public final Function0<Unit> getChangeShowInAppBar() {
        return changeShowInAppBar;
    }

    public final Function1<Boolean, Unit> getUpdateShowBonuses() {
        return updateShowBonuses;
    }

    /**
     * The class is final, so the instanceof test accepts exactly PelraViaState instances and
     * rejects null and every other type. The method returns false at the first field that differs,
     * checking fields in declaration order. The identity check first skips all field work when an
     * instance is compared with itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PelraViaState)) {
            return false;
        }
        PelraViaState other = (PelraViaState) o;
        // Intrinsics.areEqual(a, b) is null-safe: it returns true when both are null, false when
        // only one is, and otherwise a.equals(b).
        if (!Intrinsics.areEqual(pageElement, other.pageElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(primaryProperty, other.primaryProperty)) {
            return false;
        }
        // Compared by reference, so two distinct objects that equals would consider equal still
        // make the states differ. The same applies to uiMode below.
        if (onClickStrategy != other.onClickStrategy) {
            return false;
        }
        if (uiMode != other.uiMode) {
            return false;
        }
        if (!Intrinsics.areEqual(selectPrimaryProperty, other.selectPrimaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(removePrimaryProperty, other.removePrimaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectSecondaryProperty, other.selectSecondaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(removeSecondaryProperty, other.removeSecondaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectClickStrategy, other.selectClickStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectUiMode, other.selectUiMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(editCategoryPath, other.editCategoryPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateShowProperties, other.updateShowProperties)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateShowBonuses, other.updateShowBonuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateShowDescription, other.updateShowDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateAlwaysShowPlus, other.updateAlwaysShowPlus)) {
            return false;
        }
        // Primitive booleans are compared directly; a single flipped flag is enough to make the
        // states unequal.
        if (showProperties != other.showProperties) {
            return false;
        }
        if (showBonuses != other.showBonuses) {
            return false;
        }
        if (showDescription != other.showDescription) {
            return false;
        }
        if (!Intrinsics.areEqual(templateCategoryPath, other.templateCategoryPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(plusClickStrategy, other.plusClickStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(alwaysShowPlus, other.alwaysShowPlus)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCreateElementStrategyClick, other.onCreateElementStrategyClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(resetPlusClickStrategy, other.resetPlusClickStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(saveAsTemplate, other.saveAsTemplate)) {
            return false;
        }
        if (!Intrinsics.areEqual(rename, other.rename)) {
            return false;
        }
        if (!Intrinsics.areEqual(delete, other.delete)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondaryProperty, other.secondaryProperty)) {
            return false;
        }
        // List.equals compares element by element in order, so the same properties in a different
        // order make the states unequal.
        if (!Intrinsics.areEqual(properties, other.properties)) {
            return false;
        }
        if (!Intrinsics.areEqual(hiddenProperties, other.hiddenProperties)) {
            return false;
        }
        if (!Intrinsics.areEqual(bonuses, other.bonuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(replacements, other.replacements)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortInfo, other.shortInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(onDescriptionClick, other.onDescriptionClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onReplacementClick, other.onReplacementClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onBonusClick, other.onBonusClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onPropertyClick, other.onPropertyClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCreatePropertyClick, other.onCreatePropertyClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCreateBonusClick, other.onCreateBonusClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCreateReplacementClick, other.onCreateReplacementClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(changeShortInfo, other.changeShortInfo)) {
            return false;
        }
        // Callback comparisons rely on the function objects' own equals, so two states built with
        // different callback objects differ unless those objects report each other as equal.
        if (!Intrinsics.areEqual(onCheckedChanged, other.onCheckedChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(onIncrement, other.onIncrement)) {
            return false;
        }
        if (!Intrinsics.areEqual(onDecrement, other.onDecrement)) {
            return false;
        }
        if (!Intrinsics.areEqual(deleteBonus, other.deleteBonus)) {
            return false;
        }
        if (!Intrinsics.areEqual(deletePropertyOverride, other.deletePropertyOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(renameProperty, other.renameProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(deleteProperty, other.deleteProperty)) {
            return false;
        }
        if (isTemplate != other.isTemplate) {
            return false;
        }
        if (!Intrinsics.areEqual(onSaveClick, other.onSaveClick)) {
            return false;
        }
        if (dataLostWhenClosed != other.dataLostWhenClosed) {
            return false;
        }
        if (!Intrinsics.areEqual(close, other.close)) {
            return false;
        }
        if (!Intrinsics.areEqual(customization, other.customization)) {
            return false;
        }
        if (primaryPropertyAsHeader != other.primaryPropertyAsHeader) {
            return false;
        }
        if (!Intrinsics.areEqual(changePrimaryPropertyAsHeader, other.changePrimaryPropertyAsHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(savePropertyOrder, other.savePropertyOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(showInAppBarWhen, other.showInAppBarWhen)) {
            return false;
        }
        if (!Intrinsics.areEqual(changeShowInAppBar, other.changeShowInAppBar)) {
            return false;
        }
        if (!Intrinsics.areEqual(onShowInAppBarClick, other.onShowInAppBarClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(resetShowInAppBar, other.resetShowInAppBar)) {
            return false;
        }
        // Every field has matched. hashCode combines the same fields, so equal states get equal
        // hashes.
        return true;
    }

    public final Function0<Unit> getClose() {
        return close;
    }

    public final Function1<Boolean, Unit> getUpdateShowDescription() {
        return updateShowDescription;
    }

    public final Function0<Unit> getCustomization() {
        return customization;
    }

    public final Function1<Boolean, Unit> getUpdateShowProperties() {
        return updateShowProperties;
    }

    public final boolean getDataLostWhenClosed() {
        return dataLostWhenClosed;
    }

    public final boolean isTemplate() {
        return isTemplate;
    }

    /**
     * Folds the fields in the same order as equals using result = result * 31 + fieldHash, with
     * int overflow wrapping around. For example, if pageElement hashes to 2 and primaryProperty is
     * null, the result is 2 * 31 + 0 = 62. An onClickStrategy hash of 5 then gives 62 * 31 + 5 =
     * 1927.
     */
    @Override
    public int hashCode() {
        // Each term that calls hashCode() directly, as this one does, throws a
        // NullPointerException when its field is null. Only the terms written as == null ? 0 :
        // accept null.
        int result = pageElement.hashCode();
        result = result * 31 + (primaryProperty == null ? 0 : primaryProperty.hashCode());
        result = result * 31 + onClickStrategy.hashCode();
        result = result * 31 + uiMode.hashCode();
        result = result * 31 + selectPrimaryProperty.hashCode();
        result = result * 31 + removePrimaryProperty.hashCode();
        result = result * 31 + selectSecondaryProperty.hashCode();
        result = result * 31 + removeSecondaryProperty.hashCode();
        result = result * 31 + selectClickStrategy.hashCode();
        result = result * 31 + selectUiMode.hashCode();
        result = result * 31 + (editCategoryPath == null ? 0 : editCategoryPath.hashCode());
        result = result * 31 + updateShowProperties.hashCode();
        result = result * 31 + updateShowBonuses.hashCode();
        result = result * 31 + updateShowDescription.hashCode();
        result = result * 31 + (updateAlwaysShowPlus == null ? 0 : updateAlwaysShowPlus.hashCode());
        // true adds 1 and false adds 0. With showProperties true and showBonuses false, a running
        // value r becomes (r * 31 + 1) * 31 + 0.
        result = result * 31 + (showProperties ? 1 : 0);
        result = result * 31 + (showBonuses ? 1 : 0);
        result = result * 31 + (showDescription ? 1 : 0);
        result = result * 31 + (templateCategoryPath == null ? 0 : templateCategoryPath.hashCode());
        result = result * 31 + (plusClickStrategy == null ? 0 : plusClickStrategy.hashCode());
        result = result * 31 + (alwaysShowPlus == null ? 0 : alwaysShowPlus.hashCode());
        result = result * 31 + (onCreateElementStrategyClick == null ? 0 : onCreateElementStrategyClick.hashCode());
        result = result * 31 + (resetPlusClickStrategy == null ? 0 : resetPlusClickStrategy.hashCode());
        result = result * 31 + (saveAsTemplate == null ? 0 : saveAsTemplate.hashCode());
        result = result * 31 + rename.hashCode();
        result = result * 31 + (delete == null ? 0 : delete.hashCode());
        result = result * 31 + (secondaryProperty == null ? 0 : secondaryProperty.hashCode());
        // List.hashCode depends on element order, matching the order-sensitive list comparison in
        // equals.
        result = result * 31 + properties.hashCode();
        result = result * 31 + hiddenProperties.hashCode();
        result = result * 31 + bonuses.hashCode();
        result = result * 31 + replacements.hashCode();
        result = result * 31 + (shortInfo == null ? 0 : shortInfo.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + onDescriptionClick.hashCode();
        result = result * 31 + onReplacementClick.hashCode();
        result = result * 31 + onBonusClick.hashCode();
        result = result * 31 + onPropertyClick.hashCode();
        result = result * 31 + onCreatePropertyClick.hashCode();
        result = result * 31 + onCreateBonusClick.hashCode();
        result = result * 31 + onCreateReplacementClick.hashCode();
        result = result * 31 + changeShortInfo.hashCode();
        result = result * 31 + onCheckedChanged.hashCode();
        result = result * 31 + onIncrement.hashCode();
        result = result * 31 + onDecrement.hashCode();
        result = result * 31 + deleteBonus.hashCode();
        result = result * 31 + deletePropertyOverride.hashCode();
        result = result * 31 + renameProperty.hashCode();
        result = result * 31 + deleteProperty.hashCode();
        result = result * 31 + (isTemplate ? 1 : 0);
        result = result * 31 + (onSaveClick == null ? 0 : onSaveClick.hashCode());
        result = result * 31 + (dataLostWhenClosed ? 1 : 0);
        result = result * 31 + close.hashCode();
        result = result * 31 + (customization == null ? 0 : customization.hashCode());
        result = result * 31 + (primaryPropertyAsHeader ? 1 : 0);
        result = result * 31 + (changePrimaryPropertyAsHeader == null ? 0 : changePrimaryPropertyAsHeader.hashCode());
        result = result * 31 + savePropertyOrder.hashCode();
        result = result * 31 + (showInAppBarWhen == null ? 0 : showInAppBarWhen.hashCode());
        result = result * 31 + (changeShowInAppBar == null ? 0 : changeShowInAppBar.hashCode());
        result = result * 31 + (onShowInAppBarClick == null ? 0 : onShowInAppBarClick.hashCode());
        // The last term is returned directly instead of assigned, which gives the same value as
        // one more step of the fold.
        return result * 31 + (resetShowInAppBar == null ? 0 : resetShowInAppBar.hashCode());
    }

    /**
     * hashCode accepts a null delete, so this may return null; calling invoke() on a null result
     * throws a NullPointerException.
     */
    public final Function0<Unit> getDelete() {
        return delete;
    }

    public final Function1<Bonus, Unit> getDeleteBonus() {
        return deleteBonus;
    }

    public final Function1<PropertyWithResult, Unit> getDeleteProperty() {
        return deleteProperty;
    }

    /**
     * Typed to take an Id, not the PropertyOverride value that the replacements list holds.
     */
    public final Function1<Id, Unit> getDeletePropertyOverride() {
        return deletePropertyOverride;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * hashCode guards this callback against null, so callers should be ready for a null result.
     */
    public final Function1<String, Unit> getEditCategoryPath() {
        return editCategoryPath;
    }

    public final List<PropertyWithResult> getHiddenProperties() {
        return hiddenProperties;
    }

    public final Function1<Bonus, Unit> getOnBonusClick() {
        return onBonusClick;
    }

    /**
     * The function takes the property and a Boolean in one invoke(property, flag) call.
     */
    public final Function2<PropertyWithResult, Boolean, Unit> getOnCheckedChanged() {
        return onCheckedChanged;
    }

    public final ElementClickStrategy getOnClickStrategy() {
        return onClickStrategy;
    }

    public final Function0<Unit> getOnCreateBonusClick() {
        return onCreateBonusClick;
    }

    /**
     * May be null, because hashCode guards it; test before invoking.
     */
    public final Function0<Unit> getOnCreateElementStrategyClick() {
        return onCreateElementStrategyClick;
    }

    /**
     * Prints every field as name=value in declaration order, the same order as equals. String
     * concatenation prints null fields as null, lists print their elements through their own
     * toString, and callbacks print whatever their function objects' toString returns.
     */
    @Override
    public String toString() {
        return "PelraViaState(pageElement=" + pageElement + ", primaryProperty=" + primaryProperty
                + ", onClickStrategy=" + onClickStrategy + ", uiMode=" + uiMode + ", selectPrimaryProperty="
                + selectPrimaryProperty + ", removePrimaryProperty=" + removePrimaryProperty
                + ", selectSecondaryProperty=" + selectSecondaryProperty + ", removeSecondaryProperty="
                + removeSecondaryProperty + ", selectClickStrategy=" + selectClickStrategy + ", selectUiMode="
                + selectUiMode + ", editCategoryPath=" + editCategoryPath + ", updateShowProperties="
                + updateShowProperties + ", updateShowBonuses=" + updateShowBonuses + ", updateShowDescription="
                + updateShowDescription + ", updateAlwaysShowPlus=" + updateAlwaysShowPlus + ", showProperties="
                + showProperties + ", showBonuses=" + showBonuses + ", showDescription=" + showDescription
                + ", templateCategoryPath=" + templateCategoryPath + ", plusClickStrategy=" + plusClickStrategy
                + ", alwaysShowPlus=" + alwaysShowPlus + ", onCreateElementStrategyClick="
                + onCreateElementStrategyClick + ", resetPlusClickStrategy=" + resetPlusClickStrategy
                + ", saveAsTemplate=" + saveAsTemplate + ", rename=" + rename + ", delete=" + delete
                + ", secondaryProperty=" + secondaryProperty + ", properties=" + properties + ", hiddenProperties="
                + hiddenProperties + ", bonuses=" + bonuses + ", replacements=" + replacements + ", shortInfo="
                + shortInfo + ", description=" + description + ", onDescriptionClick=" + onDescriptionClick
                + ", onReplacementClick=" + onReplacementClick + ", onBonusClick=" + onBonusClick
                + ", onPropertyClick=" + onPropertyClick + ", onCreatePropertyClick=" + onCreatePropertyClick
                + ", onCreateBonusClick=" + onCreateBonusClick + ", onCreateReplacementClick="
                + onCreateReplacementClick + ", changeShortInfo=" + changeShortInfo + ", onCheckedChanged="
                + onCheckedChanged + ", onIncrement=" + onIncrement + ", onDecrement=" + onDecrement
                + ", deleteBonus=" + deleteBonus + ", deletePropertyOverride=" + deletePropertyOverride
                + ", renameProperty=" + renameProperty + ", deleteProperty=" + deleteProperty + ", isTemplate="
                + isTemplate + ", onSaveClick=" + onSaveClick + ", dataLostWhenClosed=" + dataLostWhenClosed
                + ", close=" + close + ", customization=" + customization + ", primaryPropertyAsHeader="
                + primaryPropertyAsHeader + ", changePrimaryPropertyAsHeader=" + changePrimaryPropertyAsHeader
                + ", savePropertyOrder=" + savePropertyOrder + ", showInAppBarWhen=" + showInAppBarWhen
                + ", changeShowInAppBar=" + changeShowInAppBar + ", onShowInAppBarClick=" + onShowInAppBarClick
                + ", resetShowInAppBar=" + resetShowInAppBar + ")";
    }

    /**
     * The Boolean argument is boxed when passed through the generic Function1 interface.
     */
    public final Function1<Boolean, Unit> getOnCreatePropertyClick() {
        return onCreatePropertyClick;
    }

    public final Function0<Unit> getOnCreateReplacementClick() {
        return onCreateReplacementClick;
    }

    /**
     * Invoking this leaves this state unchanged, since all its fields are final. A changed value
     * can only appear in a newly built instance.
     */
    public final Function1<PropertyWithResult, Unit> getOnDecrement() {
        return onDecrement;
    }

    public final Function0<Unit> getOnDescriptionClick() {
        return onDescriptionClick;
    }

    public final Function1<PropertyWithResult, Unit> getOnIncrement() {
        return onIncrement;
    }

    /**
     * Receives the PropertyWithResult that was clicked. Like the other callbacks, it is stored and
     * returned as the same object the constructor received.
     */
    public final Function1<PropertyWithResult, Unit> getOnPropertyClick() {
        return onPropertyClick;
    }
}
