package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A list row that remembers the item it shows. A click on the row hands that item to onItemClick
 * (when given); subclasses fill the row's views in bind.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    private T item;

    public BaseHolder(View itemView, Function1<? super T, Unit> onItemClick) {
        super(itemView);
        if (onItemClick != null) {
            itemView.setOnClickListener(v -> {
                if (item != null) {
                    onItemClick.invoke(item);
                }
            });
        }
    }

    /** Kotlin's default-argument form: mask bit 2 means onItemClick was omitted (null). */
    public BaseHolder(View itemView, Function1<? super T, Unit> onItemClick, int mask, DefaultConstructorMarker marker) {
        this(itemView, (mask & 2) != 0 ? null : onItemClick);
    }

    /** The item shown, null before the first bind. */
    public final T getItem() {
        return item;
    }

    public final Resources getResources() {
        return itemView.getResources();
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    /** Shows item in this row. */
    public final void bindTo(T item) {
        this.item = item;
        bind(item);
    }

    protected abstract void bind(T item);
}
