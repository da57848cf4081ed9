/*
 * Binds an InputDialogState to the name input layout and turns the user's actions into the state's
 * callbacks. The constructor installs every listener once, and each listener reads the latest
 * state stored by bind. Rebinding with a new state therefore redirects them without adding new
 * listeners. Saving happens through either the button or the keyboard's done action, and both call
 * onSaveClick.
 */
package app.dialog2;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.binding.PageEditorNameInputBinding;

import app.util.ViewExtensionsKt;

import kotlin.Unit;

import app.dialog2.DialogController.DialogHolder;

public final class NameInputHolder implements DialogHolder<InputDialogState> {
    private final PageEditorNameInputBinding binding;
    /**
     * Stays false until the first bind finishes. It decides whether new text is selected whole or
     * the cursor goes to the end.
     */
    private boolean hasBound;
    /**
     * Null before the first bind. Every listener returns without doing anything while it is null.
     */
    private InputDialogState state;
    private boolean updating;

    public NameInputHolder(PageEditorNameInputBinding binding) {
        this.binding = binding;
        binding.saveButton.setOnClickListener(view -> onSaveClick(this, view));
        TextView input = binding.input;
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s10) {
                if (NameInputHolder.this.updating) {
                    return;
                }
                // User edits reach onNameChanged as the full current text. A null Editable is
                // reported as an empty string.
                InputDialogState state = NameInputHolder.this.state;
                Function1<String, Unit> onNameChanged = state != null ? state.getOnNameChanged() : null;
                if (onNameChanged == null) {
                    return;
                }
                String string = s10 != null ? s10.toString() : null;
                if (string == null) {
                    string = "";
                }
                onNameChanged.invoke(string);
            }

            @Override
            public void beforeTextChanged(CharSequence s10, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s10, int start, int before, int count) {
            }
        });
        binding.input.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(this, textView, actionId, keyEvent));
        binding.checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(this, compoundButton, isChecked));
    }

    private static void onSaveClick(NameInputHolder nameInputHolder, View view) {
        Function0<Unit> onSaveClick;
        InputDialogState inputDialogState = nameInputHolder.state;
        if (inputDialogState == null || (onSaveClick = inputDialogState.getOnSaveClick()) == null) {
            return;
        }
        onSaveClick.invoke();
    }

    private static boolean onEditorAction(NameInputHolder nameInputHolder, TextView textView, int actionId, KeyEvent keyEvent) {
        Function0<Unit> onSaveClick;
        // 6 is the "done" IME action
        if (actionId != 6) {
            return false;
        }
        InputDialogState inputDialogState = nameInputHolder.state;
        if (inputDialogState != null && (onSaveClick = inputDialogState.getOnSaveClick()) != null) {
            onSaveClick.invoke();
        }
        // The done action counts as handled even without a save callback, so the editor does not
        // fall back to its default action.
        return true;
    }

    private static void onCheckedChanged(NameInputHolder nameInputHolder, CompoundButton compoundButton, boolean isChecked) {
        Function1<Boolean, Unit> onCheckboxCheckedChanged;
        if (nameInputHolder.updating) {
            return;
        }
        InputDialogState inputDialogState = nameInputHolder.state;
        if (inputDialogState == null || (onCheckboxCheckedChanged = inputDialogState.getOnCheckboxCheckedChanged()) == null) {
            return;
        }
        onCheckboxCheckedChanged.invoke(Boolean.valueOf(isChecked));
    }

    @Override
    public void onDialogShow(Dialog dialog) {
        EditText input = this.binding.input;
        // This runs from the dialog's show listener, so focus and the keyboard are requested once
        // the dialog is on screen.
        ViewExtensionsKt.requestFocusAndShowKeyboard(input);
    }

    @Override
    public void bind(InputDialogState state) {
        this.state = state;
        if (this.binding.input.getInputType() != state.getInputType()) {
            this.binding.input.setInputType(state.getInputType());
        }
        // Without onSaveClick the button is disabled, but the done action still returns true.
        this.binding.saveButton.setEnabled(state.getOnSaveClick() != null);
        this.binding.input.setHint(state.getInputHint());
        this.binding.checkbox.setText(state.getCheckboxText());
        View checkbox = this.binding.checkbox;
        checkbox.setVisibility((state.getCheckboxText() == null || state.getOnCheckboxCheckedChanged() == null) ? View.GONE : View.VISIBLE);
        // listeners ignore changes made while the state is applied
        this.updating = true;
        this.binding.checkbox.setChecked(state.getCheckboxState());
        Editable text = this.binding.input.getText();
        // Text is replaced only when it differs, so a state that repeats what the user just typed
        // keeps the cursor in place. Example: a first bind with "Hero" selects characters 0 to 4,
        // so typing replaces them. A later bind with "Heroes" while the field shows "Hero" puts
        // the cursor at 6.
        if (!Intrinsics.areEqual(text != null ? text.toString() : null, state.getInput())) {
            this.binding.input.setText(state.getInput());
            if (!this.hasBound) {
                this.binding.input.setSelection(0, state.getInput().length());
            } else {
                this.binding.input.setSelection(state.getInput().length());
            }
        }
        this.hasBound = true;
        // The flag is cleared only after all writes, so the change from setText above never
        // reaches onNameChanged.
        this.updating = false;
    }

    @Override
    public void onDismiss() {
        // There is nothing to release on dismiss, so this delegates to the shared empty default.
        DialogHolder.DefaultImpls.onDismiss(this);
    }
}
