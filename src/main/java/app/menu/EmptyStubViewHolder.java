/*
 * Shows an EmptyStubItem's text and, when the item carries a callback, runs it on a tap of the
 * text view.
 */
package app.menu;

import android.view.View;

import app.binding.ItemEmptyStubBinding;
import app.ui.BaseHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class EmptyStubViewHolder extends BaseHolder<EmptyStubItem> {
    private final ItemEmptyStubBinding binding;

    public EmptyStubViewHolder(ItemEmptyStubBinding binding) {
        super(binding.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Registering a click listener makes the view clickable; bind then resets clickability for
        // each item.
        binding.text.setOnClickListener(view -> onStubClick(EmptyStubViewHolder.this, view));
    }

    private static final void onStubClick(EmptyStubViewHolder holder, View view) {
        Function0<Unit> onClick;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        EmptyStubItem item = holder.getItem();
        if (item != null && (onClick = item.getOnClick()) != null) {
            onClick.invoke();
        }
    }

    @Override
    protected void bind(EmptyStubItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.text.setText(item.getText());
        // Without a callback the text is made non-clickable, so taps give no click feedback and
        // the listener does not fire.
        this.binding.text.setClickable(item.getOnClick() != null);
    }
}
