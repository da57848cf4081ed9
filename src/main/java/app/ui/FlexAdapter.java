package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * A RecyclerView adapter over items of several classes: each item is shown with the item type
 * registered for its class. setItems diffs the new list against the shown one by item id.
 */
public final class FlexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ItemType<?, ?>> types;
    private List<Object> items = Collections.emptyList();

    FlexAdapter(List<ItemType<?, ?>> types, boolean hasStableIds) {
        this.types = types;
        setHasStableIds(hasStableIds);
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<?> newItems) {
        List<Object> old = items;
        List<Object> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object before = old.get(oldPosition);
                Object after = updated.get(newPosition);
                ItemType<?, ?> type = typeOf(after);
                return type == typeOf(before) && Intrinsics.areEqual(type.idOf(before), type.idOf(after));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return Intrinsics.areEqual(old.get(oldPosition), updated.get(newPosition));
            }
        });
        items = updated;
        diff.dispatchUpdatesTo(this);
    }

    private ItemType<?, ?> typeOf(Object item) {
        for (ItemType<?, ?> type : types) {
            if (type.itemClass.isInstance(item)) {
                return type;
            }
        }
        throw new IllegalArgumentException("No item type registered for " + item.getClass());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.indexOf(typeOf(items.get(position)));
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        Object id = typeOf(item).idOf(item);
        return id == null ? RecyclerView.NO_ID : id.hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return types.get(viewType).createHolder(this, parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseHolder) {
            ((BaseHolder<Object>) holder).bindTo(items.get(position));
        } else {
            ((Holder) holder).bind(items.get(position));
        }
    }

    /** A row: its binding and the item it shows. */
    public abstract static class Holder extends RecyclerView.ViewHolder {
        Holder(ViewBinding binding) {
            super(binding.getRoot());
        }

        abstract void bind(Object item);
    }

    static final class ItemType<T, B extends ViewBinding> {
        final Class<T> itemClass;
        private final Function1<? super T, ?> idOf;
        private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate;
        private final Function2<B, T, Unit> onClick;
        private final Function1<B, Unit> onCreate;
        private final Function2<B, T, Unit> bind;
        private Function1<? super B, ? extends BaseHolder<T>> holderOf;

        ItemType(KClass<T> itemClass, Function1<? super T, ?> idOf,
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate,
                Function1<? super B, ? extends BaseHolder<T>> holderOf) {
            this(itemClass, idOf, inflate, null, null, null);
            this.holderOf = holderOf;
        }

        ItemType(KClass<T> itemClass, Function1<? super T, ?> idOf,
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate,
                Function2<B, T, Unit> onClick, Function1<B, Unit> onCreate, Function2<B, T, Unit> bind) {
            this.itemClass = JvmClassMappingKt.getJavaObjectType(itemClass);
            this.idOf = idOf;
            this.inflate = inflate;
            this.onClick = onClick;
            this.onCreate = onCreate;
            this.bind = bind;
        }

        Object idOf(Object item) {
            return idOf == null ? item : idOf.invoke(itemClass.cast(item));
        }

        RecyclerView.ViewHolder createHolder(FlexAdapter adapter, ViewGroup parent) {
            B binding = inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false);
            if (holderOf != null) {
                // The holder made from the binding sets up its own listeners and binds its items.
                return holderOf.invoke(binding);
            }
            Holder holder = new Holder(binding) {
                @Override
                void bind(Object item) {
                    if (bind != null) {
                        bind.invoke(binding, itemClass.cast(item));
                    }
                }
            };
            if (onCreate != null) {
                onCreate.invoke(binding);
            }
            if (onClick != null) {
                binding.getRoot().setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onClick.invoke(binding, itemClass.cast(adapter.items.get(position)));
                    }
                });
            }
            return holder;
        }
    }
}
