/*
 * Shows an ElementDescription's text in a row and reports clicks on the whole row to onEditClick
 * with the bound item.
 */
package app.elementdetails;

import android.view.View;

import app.binding.ItemElementDescriptionBinding;
import app.ui.BaseHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ElementViewHolder extends BaseHolder<ElementDescription> {
    private final ItemElementDescriptionBinding binding;

    public ElementViewHolder(ItemElementDescriptionBinding binding, final Function1<? super ElementDescription, Unit> onEditClick) {
        // Uses BaseHolder's default-argument constructor with mask 2, so its second argument takes
        // its default rather than the null passed here.
        super(binding.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onEditClick, "onEditClick");
        this.binding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ElementViewHolder.onRootClick(ElementViewHolder.this, onEditClick, view);
            }
        });
    }

    /**
     * A click before any item is bound does nothing.
     */
    private static final void onRootClick(ElementViewHolder this$0, Function1 onEditClick, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(onEditClick, "$onEditClick");
        ElementDescription item = this$0.getItem();
        if (item != null) {
            onEditClick.invoke(item);
        }
    }

    @Override
    protected void bind(ElementDescription item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the description text is shown; the description type does not change the row.
        this.binding.description.setText(item.getDescription());
    }
}
