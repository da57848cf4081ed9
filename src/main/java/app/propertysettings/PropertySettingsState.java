/*
 * Bundles what a property settings screen needs: the property being edited, optional related
 * properties, a tag list, and callbacks that each take a new setting value or report a click. All
 * 29 fields are final and set once in the constructor, which throws on null for 21 of them;
 * baseRollProperty, maxProperty, convertToGlobalProperty, editVisibleWhen, resetVisibleWhen,
 * onVisibleWhenClick, visibleWhenProperty and onChangeExplodingDice may be null. equals, hashCode
 * and toString each walk every field in declaration order, so a new field has to be added to all
 * three and to the constructor. Callbacks take part in equality, so states built with different
 * function objects are unequal even when their properties match.
 */
package app.propertysettings;

import app.elements.DisplayStyle;
import app.property.ExtremeMode;
import app.property.PropertyWithResult;
import app.property.RollType;
import app.property.ScoringRule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tags.Tag;

/**
 * State of the property settings screen: the edited property, related properties and the callbacks it triggers.
 */
public final class PropertySettingsState {
    public final Function1<ScoringRule, Unit> getSetPoolCalculation() {
        return setPoolCalculation;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a change made through it alters
     * this state's equals and hashCode.
     */
    public final List<Tag> getTags() {
        return tags;
    }

    /**
     * May return null, because the constructor does not check visibleWhenProperty.
     */
    public final PropertyWithResult getVisibleWhenProperty() {
        return visibleWhenProperty;
    }

    /**
     * May return null, because the constructor does not check baseRollProperty.
     */
    public final PropertyWithResult getBaseRollProperty() {
        return baseRollProperty;
    }

    public final Function1<Boolean, Unit> getChangeAllowReroll() {
        return changeAllowReroll;
    }

    public final Function1<Boolean, Unit> getChangeAllowRollEdit() {
        return changeAllowRollEdit;
    }

    public final Function1<Boolean, Unit> getChangePreferCalculator() {
        return changePreferCalculator;
    }

    public final Function1<RollType, Unit> getChangeRollMode() {
        return changeRollMode;
    }

    @Override
    public String toString() {
        // Writes every field as name=value in declaration order; callbacks print through their own
        // toString, so the text shows the function objects rather than the settings they change.
        StringBuilder builder = new StringBuilder("PropertySettingsState(property=").append(this.property).append(", baseRollProperty=").append(this.baseRollProperty).append(", maxProperty=").append(this.maxProperty).append(", setDefaultValue=").append(this.setDefaultValue).append(", onFormulaClick=").append(this.onFormulaClick).append(", onDeleteClick=").append(this.onDeleteClick).append(", rename=").append(this.rename).append(", counterDefaultValue=").append(this.counterDefaultValue).append(", changeUiMode=").append(this.changeUiMode).append(", changeSupportFraction=").append(this.changeSupportFraction).append(", changeShowCounterOverflowError=").append(this.changeShowCounterOverflowError).append(", changeRollMode=").append(this.changeRollMode).append(", convertToGlobalProperty=").append(this.convertToGlobalProperty).append(", selectBaseRollProperty=").append(this.selectBaseRollProperty).append(", changeSupportIncrement=").append(this.changeSupportIncrement).append(", setDiceSize=").append(this.setDiceSize).append(", setPoolCalculation=").append(this.setPoolCalculation).append(", changeAllowReroll=").append(this.changeAllowReroll).append(", changeAllowRollEdit=").append(this.changeAllowRollEdit).append(", onCounterMaxClick=").append(this.onCounterMaxClick).append(", onCounterMaxEditClick=").append(this.onCounterMaxEditClick).append(", editVisibleWhen=").append(this.editVisibleWhen).append(", resetVisibleWhen=").append(this.resetVisibleWhen).append(", onVisibleWhenClick=").append(this.onVisibleWhenClick).append(", visibleWhenProperty=").append(this.visibleWhenProperty).append(", onChangeExplodingDice=").append(this.onChangeExplodingDice).append(", changePreferCalculator=").append(this.changePreferCalculator).append(", tags=");
        // Continues the same builder, so the result is one string that ends with editTags and a
        // closing parenthesis.
        builder = builder.append(this.tags).append(", editTags=").append(this.editTags).append(")");
        return builder.toString();
    }

    /**
     * Folds the fields into a polynomial with multiplier 31, in the same order equals compares
     * them, so equal states get equal hashes; int overflow wraps silently and does not affect that
     * rule. Each step adds one field's hash and then multiplies, so the trailing *31 on one line
     * belongs to the field added on the next.
     */
    @Override
    public int hashCode() {
        // Nullable fields contribute 0
        int result = this.property.hashCode() * 31;
        // property was already multiplied by 31 on the line above, so baseRollProperty enters as
        // the second term.
        result = (result + (this.baseRollProperty == null ? 0 : this.baseRollProperty.hashCode())) * 31;
        // The nested parentheses fold ten fields, maxProperty through changeRollMode, and end with
        // a trailing *31 ready for convertToGlobalProperty; only maxProperty in this group can be
        // null.
        result = ((((((((((result + (this.maxProperty == null ? 0 : this.maxProperty.hashCode())) * 31 + this.setDefaultValue.hashCode()) * 31 + this.onFormulaClick.hashCode()) * 31
                + this.onDeleteClick.hashCode()) * 31 + this.rename.hashCode()) * 31 + this.counterDefaultValue.hashCode()) * 31 + this.changeUiMode.hashCode()) * 31 + this.changeSupportFraction.hashCode())
                * 31 + this.changeShowCounterOverflowError.hashCode()) * 31 + this.changeRollMode.hashCode()) * 31;
        // Same pattern for convertToGlobalProperty through onCounterMaxEditClick, where only
        // convertToGlobalProperty needs a null guard, matching the constructor's checks.
        result = (((((((((result + (this.convertToGlobalProperty == null ? 0 : this.convertToGlobalProperty.hashCode())) * 31 + this.selectBaseRollProperty.hashCode()) * 31 + this.changeSupportIncrement.hashCode()) * 31
                + this.setDiceSize.hashCode()) * 31 + this.setPoolCalculation.hashCode()) * 31 + this.changeAllowReroll.hashCode()) * 31 + this.changeAllowRollEdit.hashCode()) * 31 + this.onCounterMaxClick.hashCode()) * 31
                + this.onCounterMaxEditClick.hashCode()) * 31;
        // The four visibility-related fields are all nullable, so each gets its own guarded step.
        result = (result + (this.editVisibleWhen == null ? 0 : this.editVisibleWhen.hashCode())) * 31;
        result = (result + (this.resetVisibleWhen == null ? 0 : this.resetVisibleWhen.hashCode())) * 31;
        result = (result + (this.onVisibleWhenClick == null ? 0 : this.onVisibleWhenClick.hashCode())) * 31;
        result = (result + (this.visibleWhenProperty == null ? 0 : this.visibleWhenProperty.hashCode())) * 31;
        // The last step has no trailing *31. With R as the running result, onChangeExplodingDice
        // null and hashes 2, 3 and 4 for changePreferCalculator, tags and editTags, it returns
        // ((R*31+2)*31+3)*31+4, which is R*29791+2019.
        return (((result + (this.onChangeExplodingDice == null ? 0 : this.onChangeExplodingDice.hashCode())) * 31 + this.changePreferCalculator.hashCode()) * 31 + this.tags.hashCode()) * 31 + this.editTags.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut comes first; instanceof then rejects null and objects of any other
        // type.
        if (this == o) {
            return true;
        } else if (!(o instanceof PropertySettingsState)) {
            return false;
        } else {
            PropertySettingsState other = (PropertySettingsState) o;
            // Fields are compared in declaration order and the first mismatch returns false.
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // nullable fields need no separate null handling.
            if (!Intrinsics.areEqual(this.property, other.property)) {
                return false;
            } else if (!Intrinsics.areEqual(this.baseRollProperty, other.baseRollProperty)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxProperty, other.maxProperty)) {
                return false;
            } else if (!Intrinsics.areEqual(this.setDefaultValue, other.setDefaultValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onFormulaClick, other.onFormulaClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onDeleteClick, other.onDeleteClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rename, other.rename)) {
                return false;
            } else if (this.counterDefaultValue != other.counterDefaultValue) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeUiMode, other.changeUiMode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeSupportFraction, other.changeSupportFraction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeShowCounterOverflowError, other.changeShowCounterOverflowError)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeRollMode, other.changeRollMode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.convertToGlobalProperty, other.convertToGlobalProperty)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectBaseRollProperty, other.selectBaseRollProperty)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeSupportIncrement, other.changeSupportIncrement)) {
                return false;
            } else if (!Intrinsics.areEqual(this.setDiceSize, other.setDiceSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.setPoolCalculation, other.setPoolCalculation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeAllowReroll, other.changeAllowReroll)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeAllowRollEdit, other.changeAllowRollEdit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCounterMaxClick, other.onCounterMaxClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCounterMaxEditClick, other.onCounterMaxEditClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.editVisibleWhen, other.editVisibleWhen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resetVisibleWhen, other.resetVisibleWhen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onVisibleWhenClick, other.onVisibleWhenClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.visibleWhenProperty, other.visibleWhenProperty)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onChangeExplodingDice, other.onChangeExplodingDice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changePreferCalculator, other.changePreferCalculator)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, other.tags)) {
                return false;
            } else {
                // editTags is the last field, so once every earlier field matched its comparison
                // decides the result.
                return Intrinsics.areEqual(this.editTags, other.editTags);
            }
        }
    }

    public final Function1<Boolean, Unit> getChangeShowCounterOverflowError() {
        return changeShowCounterOverflowError;
    }

    public final Function1<Boolean, Unit> getChangeSupportFraction() {
        return changeSupportFraction;
    }

    public final Function1<Boolean, Unit> getChangeSupportIncrement() {
        return changeSupportIncrement;
    }

    public final Function1<DisplayStyle, Unit> getChangeUiMode() {
        return changeUiMode;
    }

    /**
     * May return null, unlike most callbacks here, since the constructor does not check
     * convertToGlobalProperty; callers must test before invoking it.
     */
    public final Function1<String, Unit> getConvertToGlobalProperty() {
        return convertToGlobalProperty;
    }

    /**
     * Never null, because the constructor checks counterDefaultValue.
     */
    public final ExtremeMode getCounterDefaultValue() {
        return counterDefaultValue;
    }

    public final Function0<Unit> getEditTags() {
        return editTags;
    }

    /**
     * May be null, as can getResetVisibleWhen and getOnVisibleWhenClick; callers must check before
     * invoking.
     */
    public final Function0<Unit> getEditVisibleWhen() {
        return editVisibleWhen;
    }

    /**
     * May return null, because the constructor does not check maxProperty.
     */
    public final PropertyWithResult getMaxProperty() {
        return maxProperty;
    }

    /**
     * May return null, because the constructor does not check onChangeExplodingDice.
     */
    public final Function1<Boolean, Unit> getOnChangeExplodingDice() {
        return onChangeExplodingDice;
    }

    public final Function0<Unit> getOnCounterMaxClick() {
        return onCounterMaxClick;
    }

    public final Function0<Unit> getOnCounterMaxEditClick() {
        return onCounterMaxEditClick;
    }

    public final Function0<Unit> getOnDeleteClick() {
        return onDeleteClick;
    }

    public final Function0<Unit> getOnFormulaClick() {
        return onFormulaClick;
    }

    public final Function0<Unit> getOnVisibleWhenClick() {
        return onVisibleWhenClick;
    }

    public final PropertyWithResult getProperty() {
        return property;
    }

    public final Function1<String, Unit> getRename() {
        return rename;
    }

    public final Function0<Unit> getResetVisibleWhen() {
        return resetVisibleWhen;
    }

    public final Function0<Unit> getSelectBaseRollProperty() {
        return selectBaseRollProperty;
    }

    public final Function1<ExtremeMode, Unit> getSetDefaultValue() {
        return setDefaultValue;
    }

    public final Function1<Long, Unit> getSetDiceSize() {
        return setDiceSize;
    }

    /**
     * Parameters follow the field declaration order. Every required argument is checked before any
     * field is assigned, so a null there throws an exception naming that parameter before the
     * object holds any state.
     */
    public PropertySettingsState(PropertyWithResult property, PropertyWithResult baseRollProperty, PropertyWithResult maxProperty, Function1<? super ExtremeMode, Unit> setDefaultValue, Function0<Unit> onFormulaClick, Function0<Unit> onDeleteClick, Function1<? super String, Unit> rename, ExtremeMode counterDefaultValue, Function1<? super DisplayStyle, Unit> changeUiMode, Function1<? super Boolean, Unit> changeSupportFraction, Function1<? super Boolean, Unit> changeShowCounterOverflowError, Function1<? super RollType, Unit> changeRollMode, Function1<? super String, Unit> convertToGlobalProperty, Function0<Unit> selectBaseRollProperty, Function1<? super Boolean, Unit> changeSupportIncrement, Function1<? super Long, Unit> setDiceSize, Function1<? super ScoringRule, Unit> setPoolCalculation, Function1<? super Boolean, Unit> changeAllowReroll, Function1<? super Boolean, Unit> changeAllowRollEdit, Function0<Unit> onCounterMaxClick, Function0<Unit> onCounterMaxEditClick, Function0<Unit> editVisibleWhen, Function0<Unit> resetVisibleWhen, Function0<Unit> onVisibleWhenClick, PropertyWithResult visibleWhenProperty, Function1<? super Boolean, Unit> onChangeExplodingDice, Function1<? super Boolean, Unit> changePreferCalculator, List<Tag> tags, Function0<Unit> editTags) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(setDefaultValue, "setDefaultValue");
        Intrinsics.checkNotNullParameter(onFormulaClick, "onFormulaClick");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Intrinsics.checkNotNullParameter(rename, "rename");
        Intrinsics.checkNotNullParameter(counterDefaultValue, "counterDefaultValue");
        Intrinsics.checkNotNullParameter(changeUiMode, "changeUiMode");
        Intrinsics.checkNotNullParameter(changeSupportFraction, "changeSupportFraction");
        Intrinsics.checkNotNullParameter(changeShowCounterOverflowError, "changeShowCounterOverflowError");
        Intrinsics.checkNotNullParameter(changeRollMode, "changeRollMode");
        Intrinsics.checkNotNullParameter(selectBaseRollProperty, "selectBaseRollProperty");
        Intrinsics.checkNotNullParameter(changeSupportIncrement, "changeSupportIncrement");
        Intrinsics.checkNotNullParameter(setDiceSize, "setDiceSize");
        Intrinsics.checkNotNullParameter(setPoolCalculation, "setPoolCalculation");
        Intrinsics.checkNotNullParameter(changeAllowReroll, "changeAllowReroll");
        Intrinsics.checkNotNullParameter(changeAllowRollEdit, "changeAllowRollEdit");
        Intrinsics.checkNotNullParameter(onCounterMaxClick, "onCounterMaxClick");
        Intrinsics.checkNotNullParameter(onCounterMaxEditClick, "onCounterMaxEditClick");
        Intrinsics.checkNotNullParameter(changePreferCalculator, "changePreferCalculator");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(editTags, "editTags");
        this.property = property;
        this.baseRollProperty = baseRollProperty;
        this.maxProperty = maxProperty;
        // The cast narrows a ? super ExtremeMode parameter to the exact field type; generics are
        // erased, so there is no runtime check, and a function accepting a supertype of
        // ExtremeMode accepts every ExtremeMode a caller of the getter can pass. The later casts
        // follow the same rule for their types.
        this.setDefaultValue = (Function1<ExtremeMode, Unit>) setDefaultValue;
        this.onFormulaClick = onFormulaClick;
        this.onDeleteClick = onDeleteClick;
        this.rename = (Function1<String, Unit>) rename;
        this.counterDefaultValue = counterDefaultValue;
        this.changeUiMode = (Function1<DisplayStyle, Unit>) changeUiMode;
        this.changeSupportFraction = (Function1<Boolean, Unit>) changeSupportFraction;
        this.changeShowCounterOverflowError = (Function1<Boolean, Unit>) changeShowCounterOverflowError;
        this.changeRollMode = (Function1<RollType, Unit>) changeRollMode;
        this.convertToGlobalProperty = (Function1<String, Unit>) convertToGlobalProperty;
        this.selectBaseRollProperty = selectBaseRollProperty;
        this.changeSupportIncrement = (Function1<Boolean, Unit>) changeSupportIncrement;
        this.setDiceSize = (Function1<Long, Unit>) setDiceSize;
        this.setPoolCalculation = (Function1<ScoringRule, Unit>) setPoolCalculation;
        this.changeAllowReroll = (Function1<Boolean, Unit>) changeAllowReroll;
        this.changeAllowRollEdit = (Function1<Boolean, Unit>) changeAllowRollEdit;
        this.onCounterMaxClick = onCounterMaxClick;
        this.onCounterMaxEditClick = onCounterMaxEditClick;
        this.editVisibleWhen = editVisibleWhen;
        this.resetVisibleWhen = resetVisibleWhen;
        this.onVisibleWhenClick = onVisibleWhenClick;
        this.visibleWhenProperty = visibleWhenProperty;
        this.onChangeExplodingDice = (Function1<Boolean, Unit>) onChangeExplodingDice;
        this.changePreferCalculator = (Function1<Boolean, Unit>) changePreferCalculator;
        // The list is stored as given, so if it is mutable, later changes by whoever else holds it
        // alter this state's equals and hashCode.
        this.tags = tags;
        this.editTags = editTags;
    }

    /**
     * The property being edited; the only PropertyWithResult field the constructor requires.
     */
    private final PropertyWithResult property;

    /**
     * Nullable, unlike property; equals and hashCode handle its absence.
     */
    private final PropertyWithResult baseRollProperty;

    private final PropertyWithResult maxProperty;

    private final Function1<ExtremeMode, Unit> setDefaultValue;

    private final Function0<Unit> onFormulaClick;

    private final Function0<Unit> onDeleteClick;

    private final Function1<String, Unit> rename;

    /**
     * A plain value rather than a callback; setDefaultValue is the separate callback that takes
     * the same ExtremeMode type.
     */
    private final ExtremeMode counterDefaultValue;

    private final Function1<DisplayStyle, Unit> changeUiMode;

    private final Function1<Boolean, Unit> changeSupportFraction;

    private final Function1<Boolean, Unit> changeShowCounterOverflowError;

    private final Function1<RollType, Unit> changeRollMode;

    private final Function1<String, Unit> convertToGlobalProperty;

    private final Function0<Unit> selectBaseRollProperty;

    private final Function1<Boolean, Unit> changeSupportIncrement;

    private final Function1<Long, Unit> setDiceSize;

    private final Function1<ScoringRule, Unit> setPoolCalculation;

    private final Function1<Boolean, Unit> changeAllowReroll;

    private final Function1<Boolean, Unit> changeAllowRollEdit;

    private final Function0<Unit> onCounterMaxClick;

    private final Function0<Unit> onCounterMaxEditClick;

    private final Function0<Unit> editVisibleWhen;

    private final Function0<Unit> resetVisibleWhen;

    private final Function0<Unit> onVisibleWhenClick;

    /**
     * Nullable, and it pairs with the three nullable visibility callbacks above it.
     */
    private final PropertyWithResult visibleWhenProperty;

    private final Function1<Boolean, Unit> onChangeExplodingDice;

    private final Function1<Boolean, Unit> changePreferCalculator;

    /**
     * Never null after construction; getTags hands out this same reference.
     */
    private final List<Tag> tags;

    private final Function0<Unit> editTags;
}
