package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One item kind of a [FlexAdapter]: the item class, the key that identifies an item across
 * updates, and the holder factory. An always-changed kind is re-bound on every update.
 */
public final class HolderInfo {
    private final Class<?> itemClass;
    private final Function1<Object, Object> keySelector;
    private final Function2<LayoutInflater, ViewGroup, BaseHolder<?>> createHolder;
    private final boolean alwaysChanged;

    public HolderInfo(Class<?> itemClass, Function1<Object, Object> keySelector, Function2<LayoutInflater, ViewGroup, BaseHolder<?>> createHolder, boolean alwaysChanged) {
        this.itemClass = itemClass;
        this.keySelector = keySelector;
        this.createHolder = createHolder;
        this.alwaysChanged = alwaysChanged;
    }

    public Class<?> getItemClass() {
        return itemClass;
    }

    public Function1<Object, Object> getKeySelector() {
        return keySelector;
    }

    public Function2<LayoutInflater, ViewGroup, BaseHolder<?>> getCreateHolder() {
        return createHolder;
    }

    public boolean isAlwaysChanged() {
        return alwaysChanged;
    }
}
