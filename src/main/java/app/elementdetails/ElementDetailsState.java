/*
 * Immutable snapshot of what an element details screen needs. It holds the element's
 * ElementDetails, its property overrides, properties and bonuses, an optional header property, and
 * the callbacks the screen invokes for clicks, toggles, increments, navigation and edits. Every
 * field is set once in the constructor and afterwards only read through getters. equals, hashCode
 * and toString cover all eighteen fields, callbacks included. Two snapshots are therefore equal
 * only when their callback objects also compare equal through their own equals.
 */
package app.elementdetails;

import app.bonuses.Bonus;
import app.elements.ElementDetails;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class ElementDetailsState {
    /**
     * Read by getBonuses and compared element by element in equals.
     */
    private final List<Bonus> bonuses;
    /**
     * Invoked with a String; the constructor's cast gives it this exact parameter type.
     */
    private final Function1<String, Unit> changeShortInfo;
    private final Function0<Unit> editDescription;
    private final Function0<Unit> navigateUp;
    private final Function1<Bonus, Unit> onBonusClick;
    /**
     * Receives a property together with a Boolean, the only callback here taking two arguments.
     */
    private final Function2<PropertyWithResult, Boolean, Unit> onCheckedChanged;
    private final Function1<PropertyWithResult, Unit> onDecrement;
    private final Function0<Unit> onHeaderPropertyClick;
    private final Function1<PropertyWithResult, Unit> onIncrement;
    private final Function1<PropertyOverride, Unit> onOverrideClick;
    private final Function1<PropertyWithResult, Unit> onPropertyClick;
    private final Function0<Unit> onRollClick;
    private final Function0<Unit> onSettingsClick;
    private final List<PropertyOverride> propertiesOverrides;
    private final Function0<Unit> resetHeaderProperty;
    /**
     * Compared first in equals and hashed first in hashCode.
     */
    private final ElementDetails info;
    private final List<PropertyWithResult> properties;
    /**
     * Optional; callers of getHeaderProperty must handle null.
     */
    private final PropertyWithResult headerProperty;

    /**
     * onRollClick, headerProperty, resetHeaderProperty and onHeaderPropertyClick are the only
     * parameters not passed to Intrinsics.checkNotNullParameter. They are also the only fields that hashCode handles as null.
     * The lists are stored by reference, so mutating them later changes this state's equality and
     * hash.
     */
    public ElementDetailsState(ElementDetails info, List<PropertyOverride> propertiesOverrides, List<PropertyWithResult> properties, List<Bonus> bonuses, Function1<? super PropertyWithResult, Unit> onPropertyClick, Function1<? super Bonus, Unit> onBonusClick, Function1<? super PropertyOverride, Unit> onOverrideClick, Function0<Unit> editDescription, Function0<Unit> onSettingsClick, Function0<Unit> navigateUp, Function2<? super PropertyWithResult, ? super Boolean, Unit> onCheckedChanged, Function1<? super PropertyWithResult, Unit> onIncrement, Function1<? super PropertyWithResult, Unit> onDecrement, Function0<Unit> onRollClick, Function1<? super String, Unit> changeShortInfo, PropertyWithResult headerProperty, Function0<Unit> resetHeaderProperty, Function0<Unit> onHeaderPropertyClick) {
        // All null checks run before the first assignment, so the first missing required argument
        // aborts construction with its parameter name in the exception.
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(propertiesOverrides, "propertiesOverrides");
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(bonuses, "bonuses");
        Intrinsics.checkNotNullParameter(onPropertyClick, "onPropertyClick");
        Intrinsics.checkNotNullParameter(onBonusClick, "onBonusClick");
        Intrinsics.checkNotNullParameter(onOverrideClick, "onOverrideClick");
        Intrinsics.checkNotNullParameter(editDescription, "editDescription");
        Intrinsics.checkNotNullParameter(onSettingsClick, "onSettingsClick");
        Intrinsics.checkNotNullParameter(navigateUp, "navigateUp");
        Intrinsics.checkNotNullParameter(onCheckedChanged, "onCheckedChanged");
        Intrinsics.checkNotNullParameter(onIncrement, "onIncrement");
        Intrinsics.checkNotNullParameter(onDecrement, "onDecrement");
        Intrinsics.checkNotNullParameter(changeShortInfo, "changeShortInfo");
        this.info = info;
        this.propertiesOverrides = propertiesOverrides;
        this.properties = properties;
        this.bonuses = bonuses;
        // The cast narrows the wildcard type to the field's exact type. Generic arguments are
        // erased, so it performs no check at runtime.
        this.onPropertyClick = (Function1<PropertyWithResult, Unit>) onPropertyClick;
        this.onBonusClick = (Function1<Bonus, Unit>) onBonusClick;
        this.onOverrideClick = (Function1<PropertyOverride, Unit>) onOverrideClick;
        this.editDescription = editDescription;
        this.onSettingsClick = onSettingsClick;
        this.navigateUp = navigateUp;
        this.onCheckedChanged = (Function2<PropertyWithResult, Boolean, Unit>) onCheckedChanged;
        this.onIncrement = (Function1<PropertyWithResult, Unit>) onIncrement;
        this.onDecrement = (Function1<PropertyWithResult, Unit>) onDecrement;
        this.onRollClick = onRollClick;
        this.changeShortInfo = (Function1<String, Unit>) changeShortInfo;
        this.headerProperty = headerProperty;
        this.resetHeaderProperty = resetHeaderProperty;
        this.onHeaderPropertyClick = onHeaderPropertyClick;
    }

    public final List<Bonus> getBonuses() {
        return this.bonuses;
    }

    public final Function1<String, Unit> getChangeShortInfo() {
        return this.changeShortInfo;
    }

    public final Function0<Unit> getEditDescription() {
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
        // Fields are compared in constructor order with Intrinsics.areEqual, which stops at the
        // first difference and treats two nulls as equal. Lists compare element by element through
        // List.equals, so states built from equal but distinct lists are equal. Callbacks compare
        // through whatever equals their objects have.
        if (Intrinsics.areEqual(this.info, elementDetailsState.info) && Intrinsics.areEqual(this.propertiesOverrides, elementDetailsState.propertiesOverrides) && Intrinsics.areEqual(this.properties, elementDetailsState.properties) && Intrinsics.areEqual(this.bonuses, elementDetailsState.bonuses) && Intrinsics.areEqual(this.onPropertyClick, elementDetailsState.onPropertyClick) && Intrinsics.areEqual(this.onBonusClick, elementDetailsState.onBonusClick) && Intrinsics.areEqual(this.onOverrideClick, elementDetailsState.onOverrideClick) && Intrinsics.areEqual(this.editDescription, elementDetailsState.editDescription) && Intrinsics.areEqual(this.onSettingsClick, elementDetailsState.onSettingsClick) && Intrinsics.areEqual(this.navigateUp, elementDetailsState.navigateUp) && Intrinsics.areEqual(this.onCheckedChanged, elementDetailsState.onCheckedChanged) && Intrinsics.areEqual(this.onIncrement, elementDetailsState.onIncrement) && Intrinsics.areEqual(this.onDecrement, elementDetailsState.onDecrement) && Intrinsics.areEqual(this.onRollClick, elementDetailsState.onRollClick) && Intrinsics.areEqual(this.changeShortInfo, elementDetailsState.changeShortInfo) && Intrinsics.areEqual(this.headerProperty, elementDetailsState.headerProperty) && Intrinsics.areEqual(this.resetHeaderProperty, elementDetailsState.resetHeaderProperty) && Intrinsics.areEqual(this.onHeaderPropertyClick, elementDetailsState.onHeaderPropertyClick)) {
            return true;
        }
        return false;
    }

    public final Function0<Unit> getNavigateUp() {
        return this.navigateUp;
    }

    public final Function1<Bonus, Unit> getOnBonusClick() {
        return this.onBonusClick;
    }

    public final Function2<PropertyWithResult, Boolean, Unit> getOnCheckedChanged() {
        return this.onCheckedChanged;
    }

    public final Function1<PropertyWithResult, Unit> getOnDecrement() {
        return this.onDecrement;
    }

    /**
     * May return null, as may getOnRollClick and getResetHeaderProperty.
     */
    public final Function0<Unit> getOnHeaderPropertyClick() {
        return this.onHeaderPropertyClick;
    }

    public final Function1<PropertyWithResult, Unit> getOnIncrement() {
        return this.onIncrement;
    }

    public final Function1<PropertyOverride, Unit> getOnOverrideClick() {
        return this.onOverrideClick;
    }

    public final Function1<PropertyWithResult, Unit> getOnPropertyClick() {
        return this.onPropertyClick;
    }

    public final Function0<Unit> getOnRollClick() {
        return this.onRollClick;
    }

    public final Function0<Unit> getOnSettingsClick() {
        return this.onSettingsClick;
    }

    public final List<PropertyWithResult> getProperties() {
        return this.properties;
    }

    public final List<PropertyOverride> getPropertiesOverrides() {
        return this.propertiesOverrides;
    }

    public final Function0<Unit> getResetHeaderProperty() {
        return this.resetHeaderProperty;
    }

    @Override
    public int hashCode() {
        // Standard 31-based polynomial over the fields in constructor order. The first thirteen
        // fields are hashed directly; the running value is then multiplied by 31 before the
        // nullable onRollClick is added.
        int hashCode = ((((((((((((((((((((((((this.info.hashCode() * 31) + this.propertiesOverrides.hashCode()) * 31) + this.properties.hashCode()) * 31) + this.bonuses.hashCode()) * 31) + this.onPropertyClick.hashCode()) * 31) + this.onBonusClick.hashCode()) * 31) + this.onOverrideClick.hashCode()) * 31) + this.editDescription.hashCode()) * 31) + this.onSettingsClick.hashCode()) * 31) + this.navigateUp.hashCode()) * 31) + this.onCheckedChanged.hashCode()) * 31) + this.onIncrement.hashCode()) * 31) + this.onDecrement.hashCode()) * 31;
        Function0<Unit> rollClick = this.onRollClick;
        // changeShortInfo is hashed directly between the nullable onRollClick and headerProperty
        // terms.
        int hashCode2 = (((((hashCode + (rollClick == null ? 0 : rollClick.hashCode())) * 31) + this.changeShortInfo.hashCode()) * 31) + (this.headerProperty == null ? 0 : this.headerProperty.hashCode())) * 31;
        Function0<Unit> resetHeader = this.resetHeaderProperty;
        int hashCode3 = (hashCode2 + (resetHeader == null ? 0 : resetHeader.hashCode())) * 31;
        Function0<Unit> headerPropertyClick = this.onHeaderPropertyClick;
        // The last field is added without a trailing multiply. Equal states give equal totals
        // because each term follows the same field order that equals compares.
        return hashCode3 + (headerPropertyClick != null ? headerPropertyClick.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, callbacks included, in constructor order; lists print through their
        // own toString.
        return "ElementDetailsState(info=" + this.info + ", propertiesOverrides=" + this.propertiesOverrides + ", properties=" + this.properties + ", bonuses=" + this.bonuses + ", onPropertyClick=" + this.onPropertyClick + ", onBonusClick=" + this.onBonusClick + ", onOverrideClick=" + this.onOverrideClick + ", editDescription=" + this.editDescription + ", onSettingsClick=" + this.onSettingsClick + ", navigateUp=" + this.navigateUp + ", onCheckedChanged=" + this.onCheckedChanged + ", onIncrement=" + this.onIncrement + ", onDecrement=" + this.onDecrement + ", onRollClick=" + this.onRollClick + ", changeShortInfo=" + this.changeShortInfo + ", headerProperty=" + this.headerProperty + ", resetHeaderProperty=" + this.resetHeaderProperty + ", onHeaderPropertyClick=" + this.onHeaderPropertyClick + ")";
    }
}
