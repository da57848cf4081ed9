/*
 * Pairs a ViewBinding with a bind function: bind(T) passes the binding and the item to that
 * function to fill the views. An optional click callback on the binding's root view receives the
 * binding and the holder's current item.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<T, Binding extends ViewBinding> extends BaseHolder<T> {

    private final Binding binding;

    private final Function2<Binding, T, Unit> bindItem;

    public BindingViewHolder(Binding binding, Function2<? super Binding, ? super T, Unit> onItemClick, Function2<? super Binding, ? super T, Unit> bind) {
        // getRoot() runs before the null check below, so a null binding throws here first.
        super(binding.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        this.bindItem = (Function2<Binding, T, Unit>) (Function2) bind;
        if (onItemClick != null) {
            // Clicks on the root view are forwarded with the currently bound item, if any.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    T item = BindingViewHolder.this.getItem();
                    if (item != null) {
                        onItemClick.invoke(BindingViewHolder.this.binding, item);
                    }
                }
            });
        }
    }

    @Override // app.ui.BaseHolder
    protected void bind(T t) {
        // Delegates entirely to the constructor's bind function.
        this.bindItem.invoke(this.binding, t);
    }
}
