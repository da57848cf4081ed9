package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A RecyclerView holder of one item of type T: [FlexAdapter] hands it each item through
 * {@link #bindHolder}, which keeps the item and calls {@link #bind}. A given onClick receives the
 * bound item when the row is clicked.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    private T item;

    public BaseHolder(View itemView, Function1<? super T, Unit> onClick) {
        super(itemView);
        if (onClick != null) {
            itemView.setOnClickListener(v -> {
                if (item != null) onClick.invoke(item);
            });
        }
    }

    /** The Kotlin default-arguments form: bit 2 of mask leaves onClick out. */
    public BaseHolder(View itemView, Function1<? super T, Unit> onClick, int mask, DefaultConstructorMarker marker) {
        this(itemView, (mask & 2) != 0 ? null : onClick);
    }

    public final T getItem() {
        return item;
    }

    public final Resources getResources() {
        return itemView.getResources();
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    public final void bindHolder(T item) {
        this.item = item;
        bind(item);
    }

    protected abstract void bind(T item);
}
