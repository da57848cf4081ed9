/*
 * Binds a ButtonItem to a button view: bind sets the title and the optional icon, and a tap on the
 * button runs the callback of the item the holder currently has.
 */
package app.menu;

import android.view.View;

import app.binding.ActionItemBinding;
import app.ui.BaseHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ButtonViewHolder extends BaseHolder<ButtonItem> {
    private final ActionItemBinding binding;

    public ButtonViewHolder(final ActionItemBinding binding) {
        super(binding.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(binding, "view");
        this.binding = binding;
        // The listener is set once per holder and reads the item at tap time, so it follows every
        // rebind; it does nothing while no item is held.
        binding.button.setOnClickListener(view -> onButtonClick(ButtonViewHolder.this, view));
    }

    private static final void onButtonClick(ButtonViewHolder holder, View view) {
        Function0<Unit> onClick;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        ButtonItem item = holder.getItem();
        if (item != null && (onClick = item.getOnClick()) != null) {
            onClick.invoke();
        }
    }

    @Override
    protected void bind(ButtonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.button.setText(item.getTitle());
        if (item.getIconRes() != null) {
            this.binding.button.setIconResource(item.getIconRes());
        } else {
            // Clearing the icon keeps a reused view from showing a previously bound item's icon.
            this.binding.button.setIcon(null);
        }
    }
}
