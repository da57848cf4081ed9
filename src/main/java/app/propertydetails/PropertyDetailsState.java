/*
 * Gathers everything a property details view uses into one immutable value: the property itself,
 * its bonuses, the dependsOn and affects lists, its overrides and tags. It also holds the
 * callbacks invoked on property clicks, checkbox changes, bonus and override clicks, value clicks,
 * counter steps, settings, rolls, navigation and tag editing. The nested CounterCallbacks pairs
 * the increment and decrement actions. Thirteen constructor arguments are null-checked, while
 * counterCallbacks, resetCounter, onRollClick and goToElement may be null. equals, hashCode and
 * toString each cover all seventeen fields, callbacks included.
 */
package app.propertydetails;

import app.bonuses.Bonus;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;
import tags.Tag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PropertyDetailsState {
    private final List<PropertyWithResult> affects;
    private final List<Bonus> bonuses;
    /**
     * Nullable: the constructor does not check it, and hashCode maps null to 0.
     */
    private final CounterCallbacks counterCallbacks;
    private final List<PropertyWithResult> dependsOn;
    private final Function0<Unit> editTags;
    /**
     * May be null, because it is assigned without a check; callers must test it before invoking.
     */
    private final Function0<Unit> goToElement;
    private final Function1<Bonus, Unit> onBonusClick;
    private final Function1<PropertyOverride, Unit> onOverrideClick;
    /**
     * Receives the property and its new checked state; the constructor requires it to be non-null.
     */
    private final Function2<PropertyWithResult, Boolean, Unit> onPropertyCheckedChanged;
    private final Function1<PropertyWithResult, Unit> onPropertyClick;
    /**
     * Optional like goToElement; a null value contributes 0 to hashCode.
     */
    private final Function0<Unit> onRollClick;
    private final Function0<Unit> onSettingsClick;
    private final Function0<Unit> onValueClick;
    /**
     * Elements are PropertyOverride values, so comparing this list in equals relies on
     * PropertyOverride.equals across its six fields.
     */
    private final List<PropertyOverride> overrides;
    private final PropertyWithResult property;
    /**
     * Optional; not null-checked in the constructor.
     */
    private final Function0<Unit> resetCounter;
    private final List<Tag> tags;

    /**
     * Pairs the two counter actions. Both must be non-null, and equality depends on each
     * callback's own equals, so two holders match only when both callbacks do.
     */
    public static final class CounterCallbacks {
        private final Function0<Unit> decrementCounter;
        private final Function0<Unit> incrementCounter;

        public CounterCallbacks(Function0<Unit> incrementCounter, Function0<Unit> decrementCounter) {
            Intrinsics.checkNotNullParameter(incrementCounter, "incrementCounter");
            Intrinsics.checkNotNullParameter(decrementCounter, "decrementCounter");
            this.incrementCounter = incrementCounter;
            this.decrementCounter = decrementCounter;
        }

        public final Function0<Unit> getDecrementCounter() {
            return this.decrementCounter;
        }

        public final Function0<Unit> getIncrementCounter() {
            return this.incrementCounter;
        }

        /**
         * Checks increment first, then decrement. A null other fails the instanceof test and
         * returns false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CounterCallbacks)) {
                return false;
            }
            CounterCallbacks o = (CounterCallbacks) other;
            if (!Intrinsics.areEqual(this.incrementCounter, o.incrementCounter)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.decrementCounter, o.decrementCounter)) {
                return false;
            }
            return true;
        }

        /**
         * Both fields are non-null here, so no zero fallback is needed. For example, increment
         * hash 2 and decrement hash 3 give 2*31+3 = 65.
         */
        public int hashCode() {
            return (this.incrementCounter.hashCode() * 31) + this.decrementCounter.hashCode();
        }

        public String toString() {
            return "CounterCallbacks(incrementCounter=" + this.incrementCounter + ", decrementCounter=" + this.decrementCounter + ")";
        }
    }

    /**
     * Parameters come in a different order from the field declarations. Callers pass them
     * positionally in this order, where onValueClick precedes counterCallbacks and tags follows
     * goToElement.
     */
    public PropertyDetailsState(PropertyWithResult property, List<Bonus> bonuses, List<PropertyWithResult> dependsOn, List<PropertyWithResult> affects, List<PropertyOverride> overrides, Function1<? super PropertyWithResult, Unit> onPropertyClick, Function2<? super PropertyWithResult, ? super Boolean, Unit> onPropertyCheckedChanged, Function1<? super Bonus, Unit> onBonusClick, Function1<? super PropertyOverride, Unit> onOverrideClick, Function0<Unit> onValueClick, CounterCallbacks counterCallbacks, Function0<Unit> resetCounter, Function0<Unit> onSettingsClick, Function0<Unit> onRollClick, Function0<Unit> goToElement, List<Tag> tags, Function0<Unit> editTags) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(bonuses, "bonuses");
        Intrinsics.checkNotNullParameter(dependsOn, "dependsOn");
        Intrinsics.checkNotNullParameter(affects, "affects");
        Intrinsics.checkNotNullParameter(overrides, "overrides");
        Intrinsics.checkNotNullParameter(onPropertyClick, "onPropertyClick");
        Intrinsics.checkNotNullParameter(onPropertyCheckedChanged, "onPropertyCheckedChanged");
        Intrinsics.checkNotNullParameter(onBonusClick, "onBonusClick");
        Intrinsics.checkNotNullParameter(onOverrideClick, "onOverrideClick");
        Intrinsics.checkNotNullParameter(onValueClick, "onValueClick");
        Intrinsics.checkNotNullParameter(onSettingsClick, "onSettingsClick");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(editTags, "editTags");
        // Lists are stored as passed, not copied, so later changes to a caller's list show up in
        // this state's equals, hashCode and toString.
        this.property = property;
        this.bonuses = bonuses;
        this.dependsOn = dependsOn;
        this.affects = affects;
        this.overrides = overrides;
        // Narrows the wildcard parameter types to the field types with an unchecked cast. This
        // works because a function accepting a supertype of PropertyWithResult also accepts
        // PropertyWithResult, and erasure means no runtime check occurs.
        this.onPropertyClick = (Function1<PropertyWithResult, Unit>) onPropertyClick;
        this.onPropertyCheckedChanged = (Function2<PropertyWithResult, Boolean, Unit>) onPropertyCheckedChanged;
        this.onBonusClick = (Function1<Bonus, Unit>) onBonusClick;
        this.onOverrideClick = (Function1<PropertyOverride, Unit>) onOverrideClick;
        this.onValueClick = onValueClick;
        // counterCallbacks, resetCounter, onRollClick and goToElement are assigned without a null
        // check and may be null.
        this.counterCallbacks = counterCallbacks;
        this.resetCounter = resetCounter;
        this.onSettingsClick = onSettingsClick;
        this.onRollClick = onRollClick;
        this.goToElement = goToElement;
        this.tags = tags;
        this.editTags = editTags;
    }

    public final List<PropertyWithResult> getAffects() {
        return this.affects;
    }

    public final List<Bonus> getBonuses() {
        return this.bonuses;
    }

    /**
     * Null if the constructor received null, so check it before calling either counter action.
     */
    public final CounterCallbacks getCounterCallbacks() {
        return this.counterCallbacks;
    }

    public final List<PropertyWithResult> getDependsOn() {
        return this.dependsOn;
    }

    public final Function0<Unit> getEditTags() {
        return this.editTags;
    }

    /**
     * May return null; check before invoking.
     */
    public final Function0<Unit> getGoToElement() {
        return this.goToElement;
    }

    /**
     * Compares all seventeen fields in constructor order, callbacks included, so equality depends
     * on each callback's own equals. Two states with matching data but different callback
     * instances may compare unequal. Lists use List.equals, element by element in order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyDetailsState)) {
            return false;
        }
        PropertyDetailsState o = (PropertyDetailsState) other;
        if (!Intrinsics.areEqual(this.property, o.property)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bonuses, o.bonuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dependsOn, o.dependsOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.affects, o.affects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overrides, o.overrides)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPropertyClick, o.onPropertyClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPropertyCheckedChanged, o.onPropertyCheckedChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onBonusClick, o.onBonusClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onOverrideClick, o.onOverrideClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onValueClick, o.onValueClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterCallbacks, o.counterCallbacks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resetCounter, o.resetCounter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSettingsClick, o.onSettingsClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRollClick, o.onRollClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goToElement, o.goToElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, o.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editTags, o.editTags)) {
            return false;
        }
        return true;
    }

    public final Function1<Bonus, Unit> getOnBonusClick() {
        return this.onBonusClick;
    }

    public final Function1<PropertyOverride, Unit> getOnOverrideClick() {
        return this.onOverrideClick;
    }

    public final Function2<PropertyWithResult, Boolean, Unit> getOnPropertyCheckedChanged() {
        return this.onPropertyCheckedChanged;
    }

    public final Function1<PropertyWithResult, Unit> getOnPropertyClick() {
        return this.onPropertyClick;
    }

    /**
     * Null when constructed with null.
     */
    public final Function0<Unit> getOnRollClick() {
        return this.onRollClick;
    }

    public final Function0<Unit> getOnSettingsClick() {
        return this.onSettingsClick;
    }

    public final Function0<Unit> getOnValueClick() {
        return this.onValueClick;
    }

    public final List<PropertyOverride> getOverrides() {
        return this.overrides;
    }

    public final PropertyWithResult getProperty() {
        return this.property;
    }

    /**
     * Null when constructed with null.
     */
    public final Function0<Unit> getResetCounter() {
        return this.resetCounter;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    /**
     * Combines the fields in the same order as equals, with the 31 multiplier and in int
     * arithmetic that may wrap. Each of the four nullable fields adds 0 when null. goToElement is
     * followed by two more multiplications by 31, so, all else equal, a goToElement hash of 5 adds
     * 5*961 = 4805 compared with a null goToElement.
     */
    public int hashCode() {
        int hashCode2 = ((((((((((((((this.property.hashCode() * 31) + this.bonuses.hashCode()) * 31) + this.dependsOn.hashCode()) * 31) + this.affects.hashCode()) * 31) + this.overrides.hashCode()) * 31) + this.onPropertyClick.hashCode()) * 31) + this.onPropertyCheckedChanged.hashCode()) * 31) + this.onBonusClick.hashCode()) * 31;
        int i = 0;
        int hashCode3 = (((hashCode2 + this.onOverrideClick.hashCode()) * 31) + this.onValueClick.hashCode()) * 31;
        CounterCallbacks counterCallbacks2 = this.counterCallbacks;
        // When present, counterCallbacks contributes its CounterCallbacks.hashCode, which is built
        // from both callbacks.
        int hashCode4 = (hashCode3 + (counterCallbacks2 == null ? 0 : counterCallbacks2.hashCode())) * 31;
        Function0<Unit> function02 = this.resetCounter;
        int hashCode5 = (((hashCode4 + (function02 == null ? 0 : function02.hashCode())) * 31) + this.onSettingsClick.hashCode()) * 31;
        Function0<Unit> function03 = this.onRollClick;
        int hashCode6 = (hashCode5 + (function03 == null ? 0 : function03.hashCode())) * 31;
        Function0<Unit> function04 = this.goToElement;
        if (function04 != null) {
            i = function04.hashCode();
        }
        // The final steps fold in goToElement, tags and editTags; tags and editTags are non-null,
        // so they contribute directly.
        return ((((hashCode6 + i) * 31) + this.tags.hashCode()) * 31) + this.editTags.hashCode();
    }

    /**
     * Prints every field, including each callback's own toString and "null" for absent optional
     * ones.
     */
    public String toString() {
        return "PropertyDetailsState(property=" + this.property + ", bonuses=" + this.bonuses + ", dependsOn=" + this.dependsOn + ", affects=" + this.affects + ", overrides=" + this.overrides + ", onPropertyClick=" + this.onPropertyClick + ", onPropertyCheckedChanged=" + this.onPropertyCheckedChanged + ", onBonusClick=" + this.onBonusClick + ", onOverrideClick=" + this.onOverrideClick + ", onValueClick=" + this.onValueClick + ", counterCallbacks=" + this.counterCallbacks + ", resetCounter=" + this.resetCounter + ", onSettingsClick=" + this.onSettingsClick + ", onRollClick=" + this.onRollClick + ", goToElement=" + this.goToElement + ", tags=" + this.tags + ", editTags=" + this.editTags + ")";
    }
}
