/*
 * One row of the action sheet: it shows an action's icon and text and runs the action's callback
 * when the row is tapped. The click listener is set only once, in the constructor, and it looks up
 * the bound item at tap time. A recycled holder therefore runs the callback of whichever item it
 * was last bound to.
 */
package app.dialog2;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.binding.BottomSheetOptionBinding;

import kotlin.Unit;

import app.ui.BaseHolder;

import org.jetbrains.annotations.NotNull;

public final class ActionViewHolder extends BaseHolder<DialogAction> {
    @NotNull private final BottomSheetOptionBinding binding;

    public ActionViewHolder(@NotNull BottomSheetOptionBinding binding) {
        super(binding.getRoot(), null, 2, null);
        this.binding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ActionViewHolder.onItemClick(ActionViewHolder.this, view);
            }
        });
    }

    /**
     * Reads the item when the tap happens rather than capturing it at construction, and does
     * nothing while the holder has no item.
     */
    private static final void onItemClick(ActionViewHolder actionViewHolder, View view) {

        DialogAction action = actionViewHolder.getItem();
        if (action != null) {
            Function0<Unit> onClick = action.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    protected void bind(@NotNull DialogAction item) {
        this.binding.icon.setImageResource(item.getIconRes());
        this.binding.text.setText(item.getText());
    }
}
