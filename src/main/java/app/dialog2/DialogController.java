/*
 * Keeps at most one dialog on screen for a lifecycle owner and shows it either as a bottom sheet
 * or as an alert, built from a view binding and a holder. Every show request goes through
 * showDialog. If the dialog on screen has the same binding inflater, style and state class, it is
 * rebound with the new state. Otherwise the old dialog is hidden, a new one is built, and the
 * result is kept in currentDialog. The dismiss listener, hide and the pause observer clear that
 * field. showNameInput feeds the name input layout and an InputDialogState into this path.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import kotlin.reflect.KClass;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;

public final class DialogController {

    /**
     * The single tracked dialog, or null. It is assigned only by the reuse and create branches of
     * showDialog, and cleared by hide, the dismiss listener and the pause observer.
     */
    private DialogState currentDialog;
    private final Context context;

    public DialogController(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        // On every pause of the owner, the shown dialog is dismissed and forgotten, so no dialog
        // stays tracked across a pause.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                DialogState shownState = currentDialog;
                if (shownState != null) {
                    Dialog shownDialog = shownState.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                currentDialog = null;
            }
        });
    }

    /**
     * bindingInflate builds the binding from the context's inflater, createHolder wraps that
     * binding, and createDialog wraps the binding's root view in a Dialog. onDismiss may be null
     * and runs only when this dialog is dismissed while it is still the tracked one.
     */
    private <T, Binding extends ViewBinding> void showDialog(
            T state,
            Function1<? super LayoutInflater, ? extends Binding> bindingInflate,
            DialogState.ShownDialog.Style type,
            KClass<T> stateClass,
            Function0<Unit> onDismiss,
            Function1<? super View, ? extends Dialog> createDialog,
            Function1<? super Binding, ? extends DialogHolder<T>> createHolder) {
        // Reuse compares the inflater function and the state class with equals. Callers that pass
        // the singleton NameInputInflater and the same KClass reach the reuse branch. A new lambda
        // object on each call would create a new dialog every time.
        DialogState active = currentDialog;
        if (active instanceof DialogState.ShownDialog) {
            DialogState.ShownDialog shown = (DialogState.ShownDialog) active;
            // the same kind of dialog is still on screen: rebind it with the new state instead of recreating it
            if (shown.getDialog().isShowing()
                    && Intrinsics.areEqual(shown.getBindingInflate(), bindingInflate)
                    && shown.getType() == type
                    && Intrinsics.areEqual(shown.getStateClass(), stateClass)) {
                if (Logger.treeCount() > 0) {
                    Logger.log(null, "update existing dialog " + type + ", " + stateClass);
                }
                // Mask 62 sets bits 2, 4, 8, 16 and 32, so every field except the state is taken
                // from the shown dialog. The holder, the Dialog and its views stay the same, and
                // only the state is swapped.
                DialogState.ShownDialog updatedDialog =
                        DialogState.ShownDialog.copy$default(shown, state, null, null, null, null, null, 62, null);
                // The holder is rebound on the existing views instead of being recreated, so the
                // views keep anything bind does not overwrite.
                updatedDialog.getHolder().bind(state);
                currentDialog = updatedDialog;
                return;
            }
        }
        if (Logger.treeCount() > 0) {
            Logger.log(null, "create new dialog " + type + ", " + stateClass + ", " + active);
        }
        // Any other tracked dialog is dismissed first, which keeps a single dialog on screen.
        hide();
        LayoutInflater inflater = LayoutInflater.from(context);
        Binding binding = bindingInflate.invoke(inflater);
        View contentView = binding.getRoot();
        DialogHolder<T> holder = createHolder.invoke(binding);
        // The state is bound before the dialog is built and shown, so the content is filled when
        // it first appears.
        holder.bind(state);
        Dialog dialog = createDialog.invoke(contentView);
        // The holder hears about every dismiss. currentDialog and onDismiss are touched only if
        // this exact dialog is still tracked, so dismissing a dialog that was already replaced
        // leaves the newer one tracked.
        dialog.setOnDismissListener(dialogInterface -> {
            holder.onDismiss();
            DialogState shownState = currentDialog;
            if (shownState != null && Intrinsics.areEqual(shownState.getDialog(), dialog)) {
                currentDialog = null;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
        });
        dialog.setOnShowListener(dialogInterface -> holder.onDialogShow(dialog));
        dialog.show();
        // The record is saved after show(). It carries the inflater, style and state class that
        // the next call compares for reuse.
        currentDialog = new DialogState.ShownDialog<>(state, bindingInflate, type, holder, dialog, stateClass);
    }

    /**
     * This overload fills in omitted arguments. Bit 2 of mask gives an empty input, and bit 4
     * gives input type 8193, the same default InputDialogState uses. title and save are always
     * passed through.
     */
    public static void showNameInput$default(DialogController controller, String title, String input, int inputType,
            Function1 save, int mask, Object marker) {
        controller.showNameInput(title, (mask & 2) != 0 ? "" : input, (mask & 4) != 0 ? 8193 : inputType, save);
    }

    /**
     * When nothing is tracked, this only logs, and currentDialog stays null.
     */
    public final void hide() {
        if (Logger.treeCount() > 0) {
            Logger.log(null, "hide " + currentDialog);
        }
        DialogState shownState = currentDialog;
        if (shownState != null) {
            Dialog dialog = shownState.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        currentDialog = null;
    }

    /**
     * Each new dialog is a BottomSheetDialog on the controller's context that holds the binding's
     * root view. A reused one keeps its existing sheet.
     */
    public final <T, Binding extends ViewBinding> void showBottomSheet(
            T state,
            Function1<? super LayoutInflater, ? extends Binding> bindingInflate,
            KClass<T> stateClass,
            Function0<Unit> onDismiss,
            Function1<? super Binding, ? extends DialogHolder<T>> createHolder) {
        showDialog(
                state,
                bindingInflate,
                DialogState.ShownDialog.Style.BOTTOM_SHEET,
                stateClass,
                onDismiss,
                contentView -> {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                    bottomSheetDialog.setContentView(contentView);
                    return bottomSheetDialog;
                },
                createHolder);
    }

    /**
     * Each new dialog is an AlertDialog whose custom view is the binding's root.
     */
    public final <T, Binding extends ViewBinding> void showAlertDialog(
            T state,
            Function1<? super LayoutInflater, ? extends Binding> bindingInflate,
            KClass<T> stateClass,
            String title,
            Function0<Unit> onDismiss,
            Function1<? super Binding, ? extends DialogHolder<T>> createHolder) {
        showDialog(
                state,
                bindingInflate,
                DialogState.ShownDialog.Style.ALERT,
                stateClass,
                onDismiss,
                view -> new AlertDialog.Builder(context)
                        .setView(view)
                        .setTitle(title)
                        .create(),
                createHolder);
        // On the reuse path the builder lambda does not run, so the title is applied again here to
        // keep it matching the latest call. For a new alert this repeats the builder's title.
        DialogState shownState = currentDialog;
        Dialog dialog = shownState != null ? shownState.getDialog() : null;
        AlertDialog alertDialog = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
        if (alertDialog != null) {
            alertDialog.setTitle(title);
        }
    }

    /**
     * The typed text is kept in a local ref. NameUpdater writes every edit into it, and the save
     * action hides the dialog before it hands the latest text to save.
     */
    public final void showNameInput(String title, String input, int inputType, Function1<? super String, Unit> save) {
        ObjectRef<String> nameRef = new ObjectRef<>();
        nameRef.element = input;

        // Mask 120 sets bits 8, 16, 32 and 64. Checkbox text, hint, checkbox callback and checkbox
        // state take their defaults, so the checkbox stays hidden. Bit 128 is clear, so the given
        // inputType is used.
        InputDialogState state = new InputDialogState(
                nameRef.element,
                new NameUpdater(nameRef),
                () -> {
                    hide();
                    save.invoke(nameRef.element);
                    return Unit.INSTANCE;
                },
                null, null, null, false, inputType, 120, null);

        showAlertDialog(
                state,
                NameInputInflater.INSTANCE,
                Reflection.getOrCreateKotlinClass(InputDialogState.class),
                title,
                () -> {
                    hide();
                    return Unit.INSTANCE;
                },
                NameInputHolderFactory.INSTANCE);
    }

    /**
     * A name input driven by the caller's state: edits go to its onNameChanged, save to its
     * onSaveClick, and a dismiss by the user to onDismiss.
     */
    public final void showNameInput(String title, InputDialogState state, Function0<Unit> onDismiss) {
        showAlertDialog(state, NameInputInflater.INSTANCE, Reflection.getOrCreateKotlinClass(InputDialogState.class), title, onDismiss, NameInputHolderFactory.INSTANCE);
    }

    /**
     * The private constructor means only nested classes can extend this. getDialog is all that
     * hide, the pause observer and the dismiss listener need.
     */
    private abstract static class DialogState {

        private DialogState() {
        }

        public abstract Dialog getDialog();

        /**
         * Immutable record of the shown dialog. It also carries the three values that showDialog
         * compares for reuse: bindingInflate, type and stateClass.
         */
        public static final class ShownDialog<T> extends DialogState {
            private final T state;
            private final Function1<LayoutInflater, Object> bindingInflate;
            private final Style type;
            private final DialogHolder<T> holder;
            private final Dialog dialog;
            private final KClass<T> stateClass;

            public ShownDialog(T state, Function1<? super LayoutInflater, ?> bindingInflate, Style type,
                    DialogHolder<T> holder, Dialog dialog, KClass<T> stateClass) {
                super();
                this.state = state;
                // The unchecked cast only widens the generic type. The stored inflater is used
                // only for comparison, hashing, copying and display.
                this.bindingInflate = (Function1<LayoutInflater, Object>) (Function1<?, ?>) bindingInflate;
                this.type = type;
                this.holder = holder;
                this.dialog = dialog;
                this.stateClass = stateClass;
            }

            // each set bit of mask keeps the matching value of the given dialog
            public static ShownDialog copy$default(ShownDialog shown, Object state, Function1 bindingInflate,
                    Style type, DialogHolder holder, Dialog dialog, KClass stateClass, int mask, Object marker) {
                return shown.copy(
                        (mask & 1) != 0 ? shown.state : state,
                        (mask & 2) != 0 ? shown.bindingInflate : bindingInflate,
                        (mask & 4) != 0 ? shown.type : type,
                        (mask & 8) != 0 ? shown.holder : holder,
                        (mask & 0x10) != 0 ? shown.getDialog() : dialog,
                        (mask & 0x20) != 0 ? shown.stateClass : stateClass);
            }

            @Override
            public Dialog getDialog() {
                return dialog;
            }

            public final ShownDialog<T> copy(T state, Function1<? super LayoutInflater, ?> bindingInflate,
                    Style type, DialogHolder<T> holder, Dialog dialog, KClass<T> stateClass) {
                return new ShownDialog<>(state, bindingInflate, type, holder, dialog, stateClass);
            }

            public final Function1<LayoutInflater, Object> getBindingInflate() {
                return bindingInflate;
            }

            public final DialogHolder<T> getHolder() {
                return holder;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ShownDialog)) {
                    return false;
                }
                ShownDialog other = (ShownDialog) o;
                if (!Intrinsics.areEqual(state, other.state)) {
                    return false;
                }
                if (!Intrinsics.areEqual(bindingInflate, other.bindingInflate)) {
                    return false;
                }
                if (type != other.type) {
                    return false;
                }
                if (!Intrinsics.areEqual(holder, other.holder)) {
                    return false;
                }
                if (!Intrinsics.areEqual(getDialog(), other.getDialog())) {
                    return false;
                }
                if (!Intrinsics.areEqual(stateClass, other.stateClass)) {
                    return false;
                }
                return true;
            }

            public final KClass<T> getStateClass() {
                return stateClass;
            }

            public final Style getType() {
                return type;
            }

            @Override
            public int hashCode() {
                return ((((state.hashCode() * 31 + bindingInflate.hashCode()) * 31 + type.hashCode()) * 31
                        + holder.hashCode()) * 31 + getDialog().hashCode()) * 31 + stateClass.hashCode();
            }

            @Override
            public String toString() {
                return "CustomView(state=" + state + ", bindingInflate=" + bindingInflate + ", type=" + type
                        + ", holder=" + holder + ", dialog=" + getDialog() + ", stateClass=" + stateClass + ")";
            }

            /**
             * The style is part of the reuse key, so switching between a bottom sheet and an alert
             * always builds a new dialog.
             */
            public enum Style {
                BOTTOM_SHEET,
                ALERT
            }
        }
    }

    /**
     * Contract for the object that owns a dialog's views. bind runs when the dialog is created and
     * on every reuse with the newest state. onDialogShow runs from the dialog's show listener, and
     * onDismiss runs on every dismiss.
     */
    public interface DialogHolder<T> {

        void bind(T state);

        void onDialogShow(Dialog dialog);

        void onDismiss();

        /**
         * Empty bodies that implementations delegate to when they need no show or dismiss
         * handling.
         */
        final class DefaultImpls {
            public static <T> void onDismiss(DialogHolder<T> holder) {
            }

            public static <T> void onDialogShow(DialogHolder<T> holder, Dialog dialog) {
            }
        }
    }
}
