package app.elementdetails;

import app.bonuses.Bonus;
import app.elements.ElementDetails;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;

import fc.a_2;
import fc.l_2;
import fc.p_2;

import gc.r_2;

import java.util.List;

import app.coroutines2.i0_2;

/**
 * Screen state for element details: the element, its overrides, properties and bonuses, plus every
 * UI callback. Callbacks take part in equality and hashing, so two states with equal data but
 * different callback instances are not equal.
 */
public final class ElementDetailsState {
    private final List<Bonus> bonuses;
    private final l_2<String, i0_2> changeShortInfo;
    private final a_2<i0_2> editDescription;
    private final a_2<i0_2> navigateUp;
    private final l_2<Bonus, i0_2> onBonusClick;
    private final p_2<PropertyWithResult, Boolean, i0_2> onCheckedChanged;
    private final l_2<PropertyWithResult, i0_2> onDecrement;
    private final a_2<i0_2> onHeaderPropertyClick;
    private final l_2<PropertyWithResult, i0_2> onIncrement;
    private final l_2<PropertyOverride, i0_2> onOverrideClick;
    private final l_2<PropertyWithResult, i0_2> onPropertyClick;
    private final a_2<i0_2> onRollClick;
    private final a_2<i0_2> onSettingsClick;
    private final List<PropertyOverride> propertiesOverrides;
    private final a_2<i0_2> resetHeaderProperty;
    private final ElementDetails info;
    private final List<PropertyWithResult> properties;
    private final PropertyWithResult headerProperty;

    /**
     * onRollClick, headerProperty, resetHeaderProperty and onHeaderPropertyClick are the only
     * parameters not passed to r_2.i. They are also the only fields that hashCode handles as null.
     * The lists are stored by reference, so mutating them later changes this state's equality and
     * hash.
     */
    public ElementDetailsState(ElementDetails info, List<PropertyOverride> propertiesOverrides, List<PropertyWithResult> properties, List<Bonus> bonuses, l_2<? super PropertyWithResult, i0_2> onPropertyClick, l_2<? super Bonus, i0_2> onBonusClick, l_2<? super PropertyOverride, i0_2> onOverrideClick, a_2<i0_2> editDescription, a_2<i0_2> onSettingsClick, a_2<i0_2> navigateUp, p_2<? super PropertyWithResult, ? super Boolean, i0_2> onCheckedChanged, l_2<? super PropertyWithResult, i0_2> onIncrement, l_2<? super PropertyWithResult, i0_2> onDecrement, a_2<i0_2> onRollClick, l_2<? super String, i0_2> changeShortInfo, PropertyWithResult headerProperty, a_2<i0_2> resetHeaderProperty, a_2<i0_2> onHeaderPropertyClick) {
        r_2.i(info, "info");
        r_2.i(propertiesOverrides, "propertiesOverrides");
        r_2.i(properties, "properties");
        r_2.i(bonuses, "bonuses");
        r_2.i(onPropertyClick, "onPropertyClick");
        r_2.i(onBonusClick, "onBonusClick");
        r_2.i(onOverrideClick, "onOverrideClick");
        r_2.i(editDescription, "editDescription");
        r_2.i(onSettingsClick, "onSettingsClick");
        r_2.i(navigateUp, "navigateUp");
        r_2.i(onCheckedChanged, "onCheckedChanged");
        r_2.i(onIncrement, "onIncrement");
        r_2.i(onDecrement, "onDecrement");
        r_2.i(changeShortInfo, "changeShortInfo");
        this.info = info;
        this.propertiesOverrides = propertiesOverrides;
        this.properties = properties;
        this.bonuses = bonuses;
        // Unchecked casts from the wildcard parameter types to the exact field types. Nothing is
        // checked at runtime.
        this.onPropertyClick = (l_2<PropertyWithResult, i0_2>) onPropertyClick;
        this.onBonusClick = (l_2<Bonus, i0_2>) onBonusClick;
        this.onOverrideClick = (l_2<PropertyOverride, i0_2>) onOverrideClick;
        this.editDescription = editDescription;
        this.onSettingsClick = onSettingsClick;
        this.navigateUp = navigateUp;
        this.onCheckedChanged = (p_2<PropertyWithResult, Boolean, i0_2>) onCheckedChanged;
        this.onIncrement = (l_2<PropertyWithResult, i0_2>) onIncrement;
        this.onDecrement = (l_2<PropertyWithResult, i0_2>) onDecrement;
        this.onRollClick = onRollClick;
        this.changeShortInfo = (l_2<String, i0_2>) changeShortInfo;
        this.headerProperty = headerProperty;
        this.resetHeaderProperty = resetHeaderProperty;
        this.onHeaderPropertyClick = onHeaderPropertyClick;
    }

    public final List<Bonus> getBonuses() {
        return this.bonuses;
    }

    public final l_2<String, i0_2> getChangeShortInfo() {
        return this.changeShortInfo;
    }

    public final a_2<i0_2> getEditDescription() {
        return this.editDescription;
    }

    public final PropertyWithResult getHeaderProperty() {
        return this.headerProperty;
    }

    public final ElementDetails getInfo() {
        return this.info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementDetailsState)) {
            return false;
        }
        ElementDetailsState elementDetailsState = (ElementDetailsState) obj;
        // Compares every field in declaration order. A new field has to be added here, in hashCode
        // and in toString together, or equal states could hash differently.
        if (r_2.e(this.info, elementDetailsState.info) && r_2.e(this.propertiesOverrides, elementDetailsState.propertiesOverrides) && r_2.e(this.properties, elementDetailsState.properties) && r_2.e(this.bonuses, elementDetailsState.bonuses) && r_2.e(this.onPropertyClick, elementDetailsState.onPropertyClick) && r_2.e(this.onBonusClick, elementDetailsState.onBonusClick) && r_2.e(this.onOverrideClick, elementDetailsState.onOverrideClick) && r_2.e(this.editDescription, elementDetailsState.editDescription) && r_2.e(this.onSettingsClick, elementDetailsState.onSettingsClick) && r_2.e(this.navigateUp, elementDetailsState.navigateUp) && r_2.e(this.onCheckedChanged, elementDetailsState.onCheckedChanged) && r_2.e(this.onIncrement, elementDetailsState.onIncrement) && r_2.e(this.onDecrement, elementDetailsState.onDecrement) && r_2.e(this.onRollClick, elementDetailsState.onRollClick) && r_2.e(this.changeShortInfo, elementDetailsState.changeShortInfo) && r_2.e(this.headerProperty, elementDetailsState.headerProperty) && r_2.e(this.resetHeaderProperty, elementDetailsState.resetHeaderProperty) && r_2.e(this.onHeaderPropertyClick, elementDetailsState.onHeaderPropertyClick)) {
            return true;
        }
        return false;
    }

    public final a_2<i0_2> getNavigateUp() {
        return this.navigateUp;
    }

    public final l_2<Bonus, i0_2> getOnBonusClick() {
        return this.onBonusClick;
    }

    public final p_2<PropertyWithResult, Boolean, i0_2> getOnCheckedChanged() {
        return this.onCheckedChanged;
    }

    public final l_2<PropertyWithResult, i0_2> getOnDecrement() {
        return this.onDecrement;
    }

    public final a_2<i0_2> getOnHeaderPropertyClick() {
        return this.onHeaderPropertyClick;
    }

    public final l_2<PropertyWithResult, i0_2> getOnIncrement() {
        return this.onIncrement;
    }

    public final l_2<PropertyOverride, i0_2> getOnOverrideClick() {
        return this.onOverrideClick;
    }

    public final l_2<PropertyWithResult, i0_2> getOnPropertyClick() {
        return this.onPropertyClick;
    }

    public final a_2<i0_2> getOnRollClick() {
        return this.onRollClick;
    }

    public final a_2<i0_2> getOnSettingsClick() {
        return this.onSettingsClick;
    }

    public final List<PropertyWithResult> getProperties() {
        return this.properties;
    }

    public final List<PropertyOverride> getPropertiesOverrides() {
        return this.propertiesOverrides;
    }

    public final a_2<i0_2> getResetHeaderProperty() {
        return this.resetHeaderProperty;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the same fields, in the same order as equals.
        // These fields call hashCode directly, so a null in any of them would throw
        // NullPointerException.
        int hashCode = ((((((((((((((((((((((((this.info.hashCode() * 31) + this.propertiesOverrides.hashCode()) * 31) + this.properties.hashCode()) * 31) + this.bonuses.hashCode()) * 31) + this.onPropertyClick.hashCode()) * 31) + this.onBonusClick.hashCode()) * 31) + this.onOverrideClick.hashCode()) * 31) + this.editDescription.hashCode()) * 31) + this.onSettingsClick.hashCode()) * 31) + this.navigateUp.hashCode()) * 31) + this.onCheckedChanged.hashCode()) * 31) + this.onIncrement.hashCode()) * 31) + this.onDecrement.hashCode()) * 31;
        a_2<i0_2> rollClick = this.onRollClick;
        // The four nullable fields contribute 0 when null, which keeps states with absent header
        // callbacks hashable.
        int hashCode2 = (((((hashCode + (rollClick == null ? 0 : rollClick.hashCode())) * 31) + this.changeShortInfo.hashCode()) * 31) + (this.headerProperty == null ? 0 : this.headerProperty.hashCode())) * 31;
        a_2<i0_2> resetHeader = this.resetHeaderProperty;
        int hashCode3 = (hashCode2 + (resetHeader == null ? 0 : resetHeader.hashCode())) * 31;
        a_2<i0_2> headerPropertyClick = this.onHeaderPropertyClick;
        return hashCode3 + (headerPropertyClick != null ? headerPropertyClick.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every callback as well as the data, so the output includes lambda identities.
        return "ElementDetailsState(info=" + this.info + ", propertiesOverrides=" + this.propertiesOverrides + ", properties=" + this.properties + ", bonuses=" + this.bonuses + ", onPropertyClick=" + this.onPropertyClick + ", onBonusClick=" + this.onBonusClick + ", onOverrideClick=" + this.onOverrideClick + ", editDescription=" + this.editDescription + ", onSettingsClick=" + this.onSettingsClick + ", navigateUp=" + this.navigateUp + ", onCheckedChanged=" + this.onCheckedChanged + ", onIncrement=" + this.onIncrement + ", onDecrement=" + this.onDecrement + ", onRollClick=" + this.onRollClick + ", changeShortInfo=" + this.changeShortInfo + ", headerProperty=" + this.headerProperty + ", resetHeaderProperty=" + this.resetHeaderProperty + ", onHeaderPropertyClick=" + this.onHeaderPropertyClick + ")";
    }
}
