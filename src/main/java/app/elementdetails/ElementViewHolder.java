package app.elementdetails;

import android.view.View;

import app.binding.ItemElementDescriptionBinding;
import app.ui.BaseHolder;

import fc.l_2;

import gc.r_2;

import app.coroutines2.i0_2;

/**
 * Row for one element description. A tap anywhere on the row passes the bound item to onEditClick.
 */
public final class ElementViewHolder extends BaseHolder<ElementDescription> {
    private final ItemElementDescriptionBinding binding;

    public ElementViewHolder(ItemElementDescriptionBinding binding, final l_2<? super ElementDescription, i0_2> onEditClick) {
        // No click callback is given to the base class; clicks are handled by the root listener
        // set below.
        super(binding.getRoot(), null, 2, null);
        r_2.i(binding, "binding");
        r_2.i(onEditClick, "onEditClick");
        this.binding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ElementViewHolder.onRootClick(ElementViewHolder.this, onEditClick, view);
            }
        });
    }

    private static final void onRootClick(ElementViewHolder this$0, l_2 onEditClick, View view) {
        r_2.i(this$0, "this$0");
        r_2.i(onEditClick, "$onEditClick");
        ElementDescription item = this$0.getItem();
        // A tap before any item is bound does nothing.
        if (item != null) {
            onEditClick.J(item);
        }
    }

    @Override
    protected void onBind(ElementDescription item) {
        r_2.i(item, "item");
        this.binding.description.setText(item.getDescription());
    }
}
