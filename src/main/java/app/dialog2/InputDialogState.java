/*
 * Immutable value that describes one name input dialog: the text to show, the input type, an
 * optional hint and checkbox, and the callbacks the holder calls for edits, save and checkbox
 * toggles. Equality covers every field, including the callback objects. Two states with the same
 * text but separately created lambdas compare unequal unless those lambdas define equals.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class InputDialogState {
    private final boolean checkboxState;
    private final String checkboxText;
    /**
     * Expected to be non-null: hashCode calls it directly, and the holder reads its length to
     * place the selection.
     */
    private final String input;
    private final String inputHint;
    private final int inputType;
    /**
     * The holder shows the checkbox only when both this callback and checkboxText are non-null.
     */
    private final Function1<Boolean, Unit> onCheckboxCheckedChanged;
    private final Function1<String, Unit> onNameChanged;
    /**
     * When null, the holder disables the save button, and the keyboard's done action does nothing.
     */
    private final Function0<Unit> onSaveClick;

    public InputDialogState(String input, Function1<? super String, Unit> onNameChanged, Function0<Unit> onSaveClick, String checkboxText, String inputHint, Function1<? super Boolean, Unit> onCheckboxCheckedChanged, boolean checkboxState, int inputType) {
        this.input = input;
        this.onNameChanged = (Function1<String, Unit>) onNameChanged;
        this.onSaveClick = onSaveClick;
        this.checkboxText = checkboxText;
        this.inputHint = inputHint;
        this.onCheckboxCheckedChanged = (Function1<Boolean, Unit>) onCheckboxCheckedChanged;
        this.checkboxState = checkboxState;
        this.inputType = inputType;
    }

    // each set bit of mask replaces the matching argument with its default value
    public InputDialogState(String input, Function1 onNameChanged, Function0 onSaveClick, String checkboxText, String inputHint, Function1 onCheckboxCheckedChanged, boolean checkboxState, int inputType, int mask, DefaultConstructorMarker marker) {
        // Example: showNameInput passes mask 120. Bits 8 to 64 are set, so there is no checkbox
        // text, hint or checkbox callback, and the box is unchecked. Bit 128 is clear, so the
        // given inputType is kept. input, onNameChanged and onSaveClick are always taken as given.
        this(input, onNameChanged, onSaveClick, (mask & 8) != 0 ? null : checkboxText, (mask & 16) != 0 ? null : inputHint, (mask & 32) != 0 ? null : onCheckboxCheckedChanged, (mask & 64) != 0 ? false : checkboxState, (mask & 128) != 0 ? 8193 : inputType);
    }

    public final boolean getCheckboxState() {
        return this.checkboxState;
    }

    public final String getCheckboxText() {
        return this.checkboxText;
    }

    public final String getInput() {
        return this.input;
    }

    public final String getInputHint() {
        return this.inputHint;
    }

    public final int getInputType() {
        return this.inputType;
    }

    public final Function1<Boolean, Unit> getOnCheckboxCheckedChanged() {
        return this.onCheckboxCheckedChanged;
    }

    public final Function1<String, Unit> getOnNameChanged() {
        return this.onNameChanged;
    }

    public final Function0<Unit> getOnSaveClick() {
        return this.onSaveClick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputDialogState)) {
            return false;
        }
        InputDialogState other = (InputDialogState) o;
        if (!Intrinsics.areEqual(this.input, other.input)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onNameChanged, other.onNameChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSaveClick, other.onSaveClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkboxText, other.checkboxText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputHint, other.inputHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckboxCheckedChanged, other.onCheckboxCheckedChanged)) {
            return false;
        }
        if (this.checkboxState != other.checkboxState) {
            return false;
        }
        return this.inputType == other.inputType;
    }

    /**
     * Nullable fields count as 0. input and onNameChanged are hashed directly, as the equals order
     * does.
     */
    public int hashCode() {
        int result = ((this.input.hashCode() * 31) + this.onNameChanged.hashCode()) * 31;
        result = (result + (this.onSaveClick == null ? 0 : this.onSaveClick.hashCode())) * 31;
        result = (result + (this.checkboxText == null ? 0 : this.checkboxText.hashCode())) * 31;
        result = (result + (this.inputHint == null ? 0 : this.inputHint.hashCode())) * 31;
        result = (result + (this.onCheckboxCheckedChanged != null ? this.onCheckboxCheckedChanged.hashCode() : 0)) * 31;
        return ((result + (this.checkboxState ? 1 : 0)) * 31) + this.inputType;
    }

    public String toString() {
        return "InputDialog(input=" + this.input + ", onNameChanged=" + this.onNameChanged + ", onSaveClick=" + this.onSaveClick + ", checkboxText=" + this.checkboxText + ", inputHint=" + this.inputHint + ", onCheckboxCheckedChanged=" + this.onCheckboxCheckedChanged + ", checkboxState=" + this.checkboxState + ", inputType=" + this.inputType + ")";
    }
}
