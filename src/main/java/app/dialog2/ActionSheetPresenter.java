/*
 * Shows a list of DialogAction entries in a bottom sheet. The constructor builds one adapter with
 * a single item type: each row is inflated as a BottomSheetOptionBinding and wrapped in an
 * ActionViewHolder. It then attaches the adapter to the binding's body list. bind replaces the
 * adapter's items with the state's actions, and the show and dismiss callbacks pass straight to
 * the interface defaults.
 */
package app.dialog2;

import android.app.Dialog;

import kotlin.jvm.internal.Reflection;

import app.binding.BottomSheetOptionBinding;
import app.binding.PageEditorBottomSheetOptionsBinding;

import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import org.jetbrains.annotations.NotNull;

public final class ActionSheetPresenter implements DialogController.DialogHolder<ActionSheetState> {
    private final FlexAdapter adapter;

    public ActionSheetPresenter(@NotNull PageEditorBottomSheetOptionsBinding binding) {
        // default-argument forms of the builder functions
        FlexAdapterBuilder builder = FlexAdapters.builder$default(false, 1, null);
        // Kept in a field so that bind can swap the items later without rebuilding the adapter or
        // attaching it to the list again.
        this.adapter = FlexAdapterBuilder.ItemTypeBuilder.withHolder(builder.new ItemTypeBuilder<>(Reflection.getOrCreateKotlinClass(DialogAction.class)), BottomSheetOptionBinding::inflate, 0, ActionViewHolder::new, 2, null).build();
        binding.body.setAdapter(this.adapter);
    }

    @Override
    public void onDialogShow(@NotNull Dialog dialog) {
        DialogController.DialogHolder.DefaultImpls.onDialogShow(this, dialog);
    }

    @Override
    public void bind(@NotNull ActionSheetState state) {
        // Each call replaces the whole list with the new state's actions, so an empty action list
        // leaves the sheet with no rows.
        this.adapter.setItems(state.getActions());
    }

    @Override
    public void onDismiss() {
        DialogController.DialogHolder.DefaultImpls.onDismiss(this);
    }
}
