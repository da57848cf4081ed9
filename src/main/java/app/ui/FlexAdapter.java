/*
 * Shows a mixed list in a RecyclerView. Each item's kind is the first registered HolderInfo whose
 * class accepts it, that kind's index in kinds is its view type, and the kind's factory builds the
 * holder. setItems swaps the list and applies a DiffUtil diff of the old and new lists, with
 * holderInfo passed in for keys.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.grid.ItemDiffCallback;

/**
 * A RecyclerView adapter over items of several kinds: each item's class picks its [HolderInfo]
 * (the first registered for that class or a supertype). {@link #setItems} diffs the new list
 * against the shown one by the kinds' keys.
 */
public final class FlexAdapter extends RecyclerView.Adapter<BaseHolder<Object>> {
    private final List<HolderInfo> kinds;
    private final boolean detectMoves;
    private List<Object> items = new ArrayList<>();

    FlexAdapter(List<HolderInfo> kinds, boolean detectMoves) {
        this.kinds = kinds;
        this.detectMoves = detectMoves;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<?> newItems) {
        List<Object> old = items;
        // Copying keeps later edits to the caller's list out of the diff and the bound rows.
        items = new ArrayList<>(newItems);
        // calculateDiff runs on the calling thread before dispatching updates to this adapter.
        DiffUtil.calculateDiff(new ItemDiffCallback(old, items, this::holderInfo), detectMoves).dispatchUpdatesTo(this);
    }

    public void submit(List<?> newItems) {
        setItems(newItems);
    }

    /**
     * Kinds are tried in registration order, so a supertype registered before a subclass takes
     * that subclass's items too; an unregistered item throws.
     */
    HolderInfo holderInfo(Object item) {
        for (HolderInfo info : kinds) {
            if (info.getItemClass().isInstance(item)) return info;
        }
        throw new IllegalArgumentException("No holder registered for " + item.getClass());
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder reads this value back as an index into kinds, e.g. the second
        // registered kind yields type 1.
        return kinds.indexOf(holderInfo(items.get(position)));
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        return (BaseHolder<Object>) kinds.get(viewType).getCreateHolder().invoke(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(BaseHolder<Object> holder, int position) {
        holder.bindHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
