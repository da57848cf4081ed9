/*
 * Bundles one page element with three property references, several flags and strategies, and many
 * callbacks into a single immutable value. The class never invokes any callback; it only stores
 * them and hands them out through getters, so the behaviour lives wherever the lambdas were
 * created. Of its 33 fields, 13 are null-checked in the constructor and hashed without guards, 2
 * are primitive booleans, and the other 18 may be null. equals, hashCode and toString visit the
 * fields in constructor-parameter order, which differs from the alphabetical order of the field
 * declarations and getters.
 */
package pelravia;

import kotlin.Unit;
import app.elements.ElementClickStrategy;
import app.elements.ElementCreationStrategy;
import app.elements.ElementUiMode;
import app.elements.ListItem;
import app.property.PropertyWithResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PelraViaHeader {
    /**
     * Boxed, so it has three states: null, true or false. The constructor accepts null here.
     */
    private final Boolean alwaysShowPlus;
    /**
     * Function1 callbacks take one argument and return Unit. Like every callback in this class, it
     * is only stored and never called here.
     */
    private final Function1<Boolean, Unit> changePrimaryPropertyAsHeader;
    private final Function0<Unit> changeShowInAppBar;
    private final Function0<Unit> customization;
    private final Function1<String, Unit> editCategoryPath;
    /**
     * Primitive, so it is never null. hashCode adds 1 for true and 0 for false.
     */
    private final boolean keyboardVisible;
    private final ElementClickStrategy onClickStrategy;
    /**
     * Function0 callbacks take no argument. This one may be null, unlike selectPrimaryProperty and
     * the three other property callbacks.
     */
    private final Function0<Unit> onCreateElementStrategyClick;
    private final Function1<PropertyWithResult, Unit> onPropertyClick;
    private final Function0<Unit> onShowInAppBarClick;
    /**
     * Required: the constructor throws if it is null, and hashCode calls its hashCode without a
     * guard.
     */
    private final ListItem pageElement;
    private final ElementCreationStrategy plusClickStrategy;
    /**
     * May be null, like secondaryProperty and showInAppBarWhen; equals and hashCode treat null as
     * a value of its own.
     */
    private final PropertyWithResult primaryProperty;
    /**
     * A primitive flag that sits beside the changePrimaryPropertyAsHeader callback. The class
     * never links the two, so nothing here keeps them consistent.
     */
    private final boolean primaryPropertyAsHeader;
    private final Function0<Unit> removePrimaryProperty;
    private final Function0<Unit> removeSecondaryProperty;
    private final Function0<Unit> resetPlusClickStrategy;
    private final Function0<Unit> resetShowInAppBar;
    private final PropertyWithResult secondaryProperty;
    private final Function1<ElementClickStrategy, Unit> selectClickStrategy;
    private final Function0<Unit> selectPrimaryProperty;
    private final Function0<Unit> selectSecondaryProperty;
    private final Function1<ElementUiMode, Unit> selectUiMode;
    private final Boolean showBonuses;
    private final Boolean showDescription;
    /**
     * Nullable, and the last field visited by equals, hashCode and toString.
     */
    private final PropertyWithResult showInAppBarWhen;
    private final Boolean showProperties;
    /**
     * Nullable String; hashCode uses String.hashCode, or 0 when it is null.
     */
    private final String templateCategoryPath;
    private final ElementUiMode uiMode;
    private final Function1<Boolean, Unit> updateAlwaysShowPlus;
    private final Function1<Boolean, Unit> updateShowBonuses;
    private final Function1<Boolean, Unit> updateShowDescription;
    private final Function1<Boolean, Unit> updateShowProperties;

    /**
     * Runs of same-typed parameters, such as the four Function0 property callbacks or the three
     * Boolean show flags, let a swapped argument compile silently. The update callbacks come in
     * the order Bonuses, Description, Properties, while the flags come as Bonuses, Properties,
     * Description.
     */
    public PelraViaHeader(ListItem pageElement2, PropertyWithResult primaryProperty2, ElementClickStrategy onClickStrategy2, ElementUiMode uiMode2, Function0<Unit> selectPrimaryProperty2, Function0<Unit> removePrimaryProperty2, Function0<Unit> selectSecondaryProperty2, Function0<Unit> removeSecondaryProperty2, Function1<? super ElementClickStrategy, Unit> selectClickStrategy2, Function1<? super ElementUiMode, Unit> selectUiMode2, Function1<? super String, Unit> editCategoryPath2, Function1<? super Boolean, Unit> updateAlwaysShowPlus2, String templateCategoryPath2, ElementCreationStrategy plusClickStrategy2, Boolean alwaysShowPlus2, Function0<Unit> onCreateElementStrategyClick2, Function0<Unit> resetPlusClickStrategy2, PropertyWithResult secondaryProperty2, Function1<? super Boolean, Unit> updateShowBonuses2, Function1<? super Boolean, Unit> updateShowDescription2, Function1<? super Boolean, Unit> updateShowProperties2, Boolean showBonuses2, Boolean showProperties2, Boolean showDescription2, boolean keyboardVisible2, Function0<Unit> customization2, Function1<? super PropertyWithResult, Unit> onPropertyClick2, Function1<? super Boolean, Unit> changePrimaryPropertyAsHeader2, boolean primaryPropertyAsHeader2, Function0<Unit> changeShowInAppBar2, Function0<Unit> onShowInAppBarClick2, Function0<Unit> resetShowInAppBar2, PropertyWithResult showInAppBarWhen2) {
        // Only these 13 parameters are checked, and each check throws before any field is set. The
        // remaining reference parameters may be null.
        Intrinsics.checkNotNullParameter(pageElement2, "pageElement");
        Intrinsics.checkNotNullParameter(onClickStrategy2, "onClickStrategy");
        Intrinsics.checkNotNullParameter(uiMode2, "uiMode");
        Intrinsics.checkNotNullParameter(selectPrimaryProperty2, "selectPrimaryProperty");
        Intrinsics.checkNotNullParameter(removePrimaryProperty2, "removePrimaryProperty");
        Intrinsics.checkNotNullParameter(selectSecondaryProperty2, "selectSecondaryProperty");
        Intrinsics.checkNotNullParameter(removeSecondaryProperty2, "removeSecondaryProperty");
        Intrinsics.checkNotNullParameter(selectClickStrategy2, "selectClickStrategy");
        Intrinsics.checkNotNullParameter(selectUiMode2, "selectUiMode");
        Intrinsics.checkNotNullParameter(updateShowBonuses2, "updateShowBonuses");
        Intrinsics.checkNotNullParameter(updateShowDescription2, "updateShowDescription");
        Intrinsics.checkNotNullParameter(updateShowProperties2, "updateShowProperties");
        Intrinsics.checkNotNullParameter(onPropertyClick2, "onPropertyClick");
        // Every field is final, so once assigned here none can be reassigned; any change needs a
        // new instance.
        this.pageElement = pageElement2;
        this.primaryProperty = primaryProperty2;
        this.onClickStrategy = onClickStrategy2;
        this.uiMode = uiMode2;
        this.selectPrimaryProperty = selectPrimaryProperty2;
        this.removePrimaryProperty = removePrimaryProperty2;
        this.selectSecondaryProperty = selectSecondaryProperty2;
        this.removeSecondaryProperty = removeSecondaryProperty2;
        // The parameter accepts any function taking a supertype of ElementClickStrategy. Narrowing
        // it to ElementClickStrategy holds because every argument the stored function receives is
        // an ElementClickStrategy, which such a function accepts. The same reasoning applies to
        // the other Function1 casts below.
        this.selectClickStrategy = (Function1<ElementClickStrategy, Unit>) selectClickStrategy2;
        this.selectUiMode = (Function1<ElementUiMode, Unit>) selectUiMode2;
        this.editCategoryPath = (Function1<String, Unit>) editCategoryPath2;
        this.updateAlwaysShowPlus = (Function1<Boolean, Unit>) updateAlwaysShowPlus2;
        this.templateCategoryPath = templateCategoryPath2;
        this.plusClickStrategy = plusClickStrategy2;
        this.alwaysShowPlus = alwaysShowPlus2;
        this.onCreateElementStrategyClick = onCreateElementStrategyClick2;
        this.resetPlusClickStrategy = resetPlusClickStrategy2;
        this.secondaryProperty = secondaryProperty2;
        this.updateShowBonuses = (Function1<Boolean, Unit>) updateShowBonuses2;
        this.updateShowDescription = (Function1<Boolean, Unit>) updateShowDescription2;
        this.updateShowProperties = (Function1<Boolean, Unit>) updateShowProperties2;
        this.showBonuses = showBonuses2;
        this.showProperties = showProperties2;
        this.showDescription = showDescription2;
        this.keyboardVisible = keyboardVisible2;
        this.customization = customization2;
        this.onPropertyClick = (Function1<PropertyWithResult, Unit>) onPropertyClick2;
        this.changePrimaryPropertyAsHeader = (Function1<Boolean, Unit>) changePrimaryPropertyAsHeader2;
        this.primaryPropertyAsHeader = primaryPropertyAsHeader2;
        this.changeShowInAppBar = changeShowInAppBar2;
        this.onShowInAppBarClick = onShowInAppBarClick2;
        this.resetShowInAppBar = resetShowInAppBar2;
        this.showInAppBarWhen = showInAppBarWhen2;
    }

    /**
     * Getters return the stored references as they are, without copies. The getters for the 18
     * nullable fields can return null.
     */
    public final Boolean getAlwaysShowPlus() {
        return this.alwaysShowPlus;
    }

    public final Function1<Boolean, Unit> getChangePrimaryPropertyAsHeader() {
        return this.changePrimaryPropertyAsHeader;
    }

    public final Function0<Unit> getChangeShowInAppBar() {
        return this.changeShowInAppBar;
    }

    public final Function0<Unit> getCustomization() {
        return this.customization;
    }

    public final Function1<String, Unit> getEditCategoryPath() {
        return this.editCategoryPath;
    }

    public final ElementClickStrategy getOnClickStrategy() {
        return this.onClickStrategy;
    }

    public final Function0<Unit> getOnCreateElementStrategyClick() {
        return this.onCreateElementStrategyClick;
    }

    public final Function1<PropertyWithResult, Unit> getOnPropertyClick() {
        return this.onPropertyClick;
    }

    public final Function0<Unit> getOnShowInAppBarClick() {
        return this.onShowInAppBarClick;
    }

    public final ListItem getPageElement() {
        return this.pageElement;
    }

    public final ElementCreationStrategy getPlusClickStrategy() {
        return this.plusClickStrategy;
    }

    public final PropertyWithResult getPrimaryProperty() {
        return this.primaryProperty;
    }

    public final boolean getPrimaryPropertyAsHeader() {
        return this.primaryPropertyAsHeader;
    }

    public final Function0<Unit> getRemovePrimaryProperty() {
        return this.removePrimaryProperty;
    }

    public final Function0<Unit> getRemoveSecondaryProperty() {
        return this.removeSecondaryProperty;
    }

    public final Function0<Unit> getResetPlusClickStrategy() {
        return this.resetPlusClickStrategy;
    }

    public final Function0<Unit> getResetShowInAppBar() {
        return this.resetShowInAppBar;
    }

    public final PropertyWithResult getSecondaryProperty() {
        return this.secondaryProperty;
    }

    public final Function1<ElementClickStrategy, Unit> getSelectClickStrategy() {
        return this.selectClickStrategy;
    }

    public final Function0<Unit> getSelectPrimaryProperty() {
        return this.selectPrimaryProperty;
    }

    public final Function0<Unit> getSelectSecondaryProperty() {
        return this.selectSecondaryProperty;
    }

    public final Function1<ElementUiMode, Unit> getSelectUiMode() {
        return this.selectUiMode;
    }

    public final Boolean getShowBonuses() {
        return this.showBonuses;
    }

    public final Boolean getShowDescription() {
        return this.showDescription;
    }

    public final PropertyWithResult getShowInAppBarWhen() {
        return this.showInAppBarWhen;
    }

    public final Boolean getShowProperties() {
        return this.showProperties;
    }

    public final String getTemplateCategoryPath() {
        return this.templateCategoryPath;
    }

    public final ElementUiMode getUiMode() {
        return this.uiMode;
    }

    public final Function1<Boolean, Unit> getUpdateAlwaysShowPlus() {
        return this.updateAlwaysShowPlus;
    }

    public final Function1<Boolean, Unit> getUpdateShowBonuses() {
        return this.updateShowBonuses;
    }

    public final Function1<Boolean, Unit> getUpdateShowDescription() {
        return this.updateShowDescription;
    }

    public final Function1<Boolean, Unit> getUpdateShowProperties() {
        return this.updateShowProperties;
    }

    /**
     * Compares all 33 fields in constructor order and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof PelraViaHeader)) {
            return false;
        }
        PelraViaHeader pelraViaHeader = (PelraViaHeader) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and one null against a value is
        // not. Otherwise it defers to the first value's equals.
        if (!Intrinsics.areEqual(this.pageElement, pelraViaHeader.pageElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryProperty, pelraViaHeader.primaryProperty)) {
            return false;
        }
        // onClickStrategy and uiMode are compared by identity, so only the same instance matches.
        if (!(this.onClickStrategy == pelraViaHeader.onClickStrategy)) {
            return false;
        }
        if (!(this.uiMode == pelraViaHeader.uiMode)) {
            return false;
        }
        // Callbacks compare through their own equals. Unless a callback's class defines one, two
        // headers built with separately created lambdas are unequal even when every data field
        // matches.
        if (!Intrinsics.areEqual(this.selectPrimaryProperty, pelraViaHeader.selectPrimaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removePrimaryProperty, pelraViaHeader.removePrimaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectSecondaryProperty, pelraViaHeader.selectSecondaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removeSecondaryProperty, pelraViaHeader.removeSecondaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectClickStrategy, pelraViaHeader.selectClickStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectUiMode, pelraViaHeader.selectUiMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editCategoryPath, pelraViaHeader.editCategoryPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateAlwaysShowPlus, pelraViaHeader.updateAlwaysShowPlus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateCategoryPath, pelraViaHeader.templateCategoryPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plusClickStrategy, pelraViaHeader.plusClickStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alwaysShowPlus, pelraViaHeader.alwaysShowPlus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCreateElementStrategyClick, pelraViaHeader.onCreateElementStrategyClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resetPlusClickStrategy, pelraViaHeader.resetPlusClickStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryProperty, pelraViaHeader.secondaryProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateShowBonuses, pelraViaHeader.updateShowBonuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateShowDescription, pelraViaHeader.updateShowDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateShowProperties, pelraViaHeader.updateShowProperties)) {
            return false;
        }
        // Boxed flags go through areEqual, so null equals only null, and true or false compare by
        // value rather than by identity.
        if (!Intrinsics.areEqual(this.showBonuses, pelraViaHeader.showBonuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showProperties, pelraViaHeader.showProperties)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showDescription, pelraViaHeader.showDescription)) {
            return false;
        }
        // keyboardVisible and primaryPropertyAsHeader are primitives, compared directly with !=.
        if (this.keyboardVisible != pelraViaHeader.keyboardVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customization, pelraViaHeader.customization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPropertyClick, pelraViaHeader.onPropertyClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changePrimaryPropertyAsHeader, pelraViaHeader.changePrimaryPropertyAsHeader)) {
            return false;
        }
        if (this.primaryPropertyAsHeader != pelraViaHeader.primaryPropertyAsHeader) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeShowInAppBar, pelraViaHeader.changeShowInAppBar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onShowInAppBarClick, pelraViaHeader.onShowInAppBarClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resetShowInAppBar, pelraViaHeader.resetShowInAppBar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showInAppBarWhen, pelraViaHeader.showInAppBarWhen)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same 33 fields in the same order as equals: each step multiplies the running total
     * by 31 and adds the next field's hash. Int overflow wraps silently, which hashing tolerates.
     * The null guards must match the constructor's checks, because making a field nullable without
     * adding a guard here would throw when hashing.
     */
    @Override
    public int hashCode() {
        // pageElement is required, so its hashCode is called directly. The same holds for the
        // other 12 checked fields further down.
        int result = this.pageElement.hashCode() * 31;
        PropertyWithResult propertyWithResult = this.primaryProperty;
        // i holds showInAppBarWhen's contribution and stays 0 when that field is null.
        int i = 0;
        // For the first steps, if pageElement hashes to 2 and primaryProperty is null, result is
        // 62. The running total then becomes (62 + 0) * 31 = 1922 before onClickStrategy's hash is
        // added.
        int hashCode = (((((((((result + (propertyWithResult == null ? 0 : propertyWithResult.hashCode())) * 31 + this.onClickStrategy.hashCode()) * 31 + this.uiMode.hashCode()) * 31 + this.selectPrimaryProperty.hashCode()) * 31 + this.removePrimaryProperty.hashCode()) * 31 + this.selectSecondaryProperty.hashCode()) * 31 + this.removeSecondaryProperty.hashCode()) * 31 + this.selectClickStrategy.hashCode()) * 31 + this.selectUiMode.hashCode()) * 31;
        Function1<String, Unit> function1 = this.editCategoryPath;
        int result2 = (hashCode + (function1 == null ? 0 : function1.hashCode())) * 31;
        Function1<Boolean, Unit> function12 = this.updateAlwaysShowPlus;
        int result3 = (result2 + (function12 == null ? 0 : function12.hashCode())) * 31;
        String str = this.templateCategoryPath;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        ElementCreationStrategy elementCreationStrategy = this.plusClickStrategy;
        int result5 = (result4 + (elementCreationStrategy == null ? 0 : elementCreationStrategy.hashCode())) * 31;
        // A null Boolean adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false, so
        // all three states differ. The same applies to showBonuses, showProperties and
        // showDescription below.
        Boolean bool = this.alwaysShowPlus;
        int result6 = (result5 + (bool == null ? 0 : bool.hashCode())) * 31;
        Function0<Unit> function0 = this.onCreateElementStrategyClick;
        int result7 = (result6 + (function0 == null ? 0 : function0.hashCode())) * 31;
        Function0<Unit> function02 = this.resetPlusClickStrategy;
        int result8 = (result7 + (function02 == null ? 0 : function02.hashCode())) * 31;
        PropertyWithResult propertyWithResult2 = this.secondaryProperty;
        // The three update callbacks are required, so they are hashed without guards in the middle
        // of this run of nullable fields.
        int result9 = ((((result8 + (propertyWithResult2 == null ? 0 : propertyWithResult2.hashCode())) * 31 + this.updateShowBonuses.hashCode()) * 31 + this.updateShowDescription.hashCode()) * 31 + this.updateShowProperties.hashCode()) * 31;
        Boolean bool2 = this.showBonuses;
        int result10 = (result9 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.showProperties;
        int result11 = (result10 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.showDescription;
        int result12 = (result11 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        // The primitive keyboardVisible adds 1 or 0, not Boolean.hashCode's values;
        // primaryPropertyAsHeader below does the same.
        int i3 = (result12 + (this.keyboardVisible ? 1 : 0)) * 31;
        Function0<Unit> function03 = this.customization;
        // onPropertyClick is required and is hashed without a guard between customization and
        // changePrimaryPropertyAsHeader.
        int result13 = ((i3 + (function03 == null ? 0 : function03.hashCode())) * 31 + this.onPropertyClick.hashCode()) * 31;
        Function1<Boolean, Unit> function13 = this.changePrimaryPropertyAsHeader;
        int result14 = (result13 + (function13 == null ? 0 : function13.hashCode())) * 31;
        int i4 = (result14 + (this.primaryPropertyAsHeader ? 1 : 0)) * 31;
        Function0<Unit> function04 = this.changeShowInAppBar;
        int result15 = (i4 + (function04 == null ? 0 : function04.hashCode())) * 31;
        Function0<Unit> function05 = this.onShowInAppBarClick;
        int result16 = (result15 + (function05 == null ? 0 : function05.hashCode())) * 31;
        Function0<Unit> function06 = this.resetShowInAppBar;
        int result17 = (result16 + (function06 == null ? 0 : function06.hashCode())) * 31;
        PropertyWithResult propertyWithResult3 = this.showInAppBarWhen;
        if (propertyWithResult3 != null) {
            i = propertyWithResult3.hashCode();
        }
        // The last field is added without a trailing multiply by 31.
        return result17 + i;
    }

    /**
     * Reads the field values into locals, then joins them in constructor order as name=value
     * pairs. Null fields print as null, and callbacks print through their own toString.
     */
    @Override
    public String toString() {
        ListItem listItem = this.pageElement;
        PropertyWithResult propertyWithResult = this.primaryProperty;
        ElementClickStrategy elementClickStrategy = this.onClickStrategy;
        ElementUiMode elementUiMode = this.uiMode;
        Function0<Unit> function0 = this.selectPrimaryProperty;
        Function0<Unit> function1 = this.removePrimaryProperty;
        Function0<Unit> function02 = this.selectSecondaryProperty;
        Function0<Unit> function12 = this.removeSecondaryProperty;
        Function1<ElementClickStrategy, Unit> function13 = this.selectClickStrategy;
        Function1<ElementUiMode, Unit> function14 = this.selectUiMode;
        Function1<String, Unit> function15 = this.editCategoryPath;
        Function1<Boolean, Unit> function16 = this.updateAlwaysShowPlus;
        String str = this.templateCategoryPath;
        ElementCreationStrategy elementCreationStrategy = this.plusClickStrategy;
        Boolean bool = this.alwaysShowPlus;
        Function0<Unit> function03 = this.onCreateElementStrategyClick;
        Function0<Unit> function04 = this.resetPlusClickStrategy;
        PropertyWithResult propertyWithResult2 = this.secondaryProperty;
        Function1<Boolean, Unit> function17 = this.updateShowBonuses;
        Function1<Boolean, Unit> function18 = this.updateShowDescription;
        Function1<Boolean, Unit> function19 = this.updateShowProperties;
        Boolean bool2 = this.showBonuses;
        Boolean bool3 = this.showProperties;
        Boolean bool4 = this.showDescription;
        boolean z = this.keyboardVisible;
        Function0<Unit> function05 = this.customization;
        Function1<PropertyWithResult, Unit> function06 = this.onPropertyClick;
        Function1<Boolean, Unit> function07 = this.changePrimaryPropertyAsHeader;
        boolean z2 = this.primaryPropertyAsHeader;
        Function0<Unit> function08 = this.changeShowInAppBar;
        Function0<Unit> function09 = this.onShowInAppBarClick;
        Function0<Unit> function010 = this.resetShowInAppBar;
        // showInAppBarWhen is read directly rather than through a local; the output is the same.
        return "PelraViaHeader(pageElement=" + listItem + ", primaryProperty=" + propertyWithResult + ", onClickStrategy=" + elementClickStrategy + ", uiMode=" + elementUiMode + ", selectPrimaryProperty=" + function0 + ", removePrimaryProperty=" + function1 + ", selectSecondaryProperty=" + function02 + ", removeSecondaryProperty=" + function12 + ", selectClickStrategy=" + function13 + ", selectUiMode=" + function14 + ", editCategoryPath=" + function15 + ", updateAlwaysShowPlus=" + function16 + ", templateCategoryPath=" + str + ", plusClickStrategy=" + elementCreationStrategy + ", alwaysShowPlus=" + bool + ", onCreateElementStrategyClick=" + function03 + ", resetPlusClickStrategy=" + function04 + ", secondaryProperty=" + propertyWithResult2 + ", updateShowBonuses=" + function17 + ", updateShowDescription=" + function18 + ", updateShowProperties=" + function19 + ", showBonuses=" + bool2 + ", showProperties=" + bool3 + ", showDescription=" + bool4 + ", keyboardVisible=" + z + ", customization=" + function05 + ", onPropertyClick=" + function06 + ", changePrimaryPropertyAsHeader=" + function07 + ", primaryPropertyAsHeader=" + z2 + ", changeShowInAppBar=" + function08 + ", onShowInAppBarClick=" + function09 + ", resetShowInAppBar=" + function010 + ", showInAppBarWhen=" + this.showInAppBarWhen + ")";
    }
}
