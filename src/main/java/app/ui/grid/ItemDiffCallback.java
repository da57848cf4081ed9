/*
 * Tells RecyclerView's DiffUtil how two item lists differ, using a caller-supplied function that
 * maps each item to a HolderInfo. Two items count as the same only if they map to the identical
 * HolderInfo instance and its key selector yields equal keys; their contents count as the same
 * only if they are also equal and that HolderInfo is not flagged as always changed.
 */
package app.ui.grid;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.HolderInfo;

public final class ItemDiffCallback extends DiffUtil.Callback {
    private final List<Object> oldItems;
    private final List<Object> newItems;
    private final Function1<Object, HolderInfo> holderInfoProvider;

    public ItemDiffCallback(List<? extends Object> oldItems, List<? extends Object> newItems, Function1<Object, HolderInfo> getHolderInfo) {
        this.oldItems = (List<Object>) oldItems;
        this.newItems = (List<Object>) newItems;
        this.holderInfoProvider = getHolderInfo;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        // A null item on either side never matches.
        if (oldItem == null) return false;
        Object newItem = newItems.get(newItemPosition);
        if (newItem == null) return false;
        HolderInfo oldHolderInfo = holderInfoProvider.invoke(oldItem);
        HolderInfo newHolderInfo = holderInfoProvider.invoke(newItem);
        // Items whose holder is flagged as always changed are never treated as unchanged
        return oldHolderInfo == newHolderInfo && !oldHolderInfo.isAlwaysChanged() && Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        if (oldItem == null) return false;
        Object newItem = newItems.get(newItemPosition);
        if (newItem == null) return false;
        HolderInfo oldHolderInfo = holderInfoProvider.invoke(oldItem);
        HolderInfo newHolderInfo = holderInfoProvider.invoke(newItem);
        // HolderInfo is compared by reference, so equal but distinct instances still count as
        // different.
        if (oldHolderInfo != newHolderInfo) return false;
        // Example: keys 5 and 5 from one shared HolderInfo make a match even when other fields
        // differ.
        return Intrinsics.areEqual(oldHolderInfo.getKeySelector().invoke(oldItem), newHolderInfo.getKeySelector().invoke(newItem));
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
