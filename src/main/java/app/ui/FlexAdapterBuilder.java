package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;

/**
 * Collects one item type per item class (its view binding, click and bind callbacks and the id
 * that keeps an item's row across updates) and builds the {@link FlexAdapter}.
 */
public final class FlexAdapterBuilder {
    private final boolean hasStableIds;
    private final List<FlexAdapter.ItemType<?, ?>> types = new ArrayList<>();

    FlexAdapterBuilder(boolean hasStableIds) {
        this.hasStableIds = hasStableIds;
    }

    public FlexAdapter build() {
        return new FlexAdapter(new ArrayList<>(types), hasStableIds);
    }

    /** Describes the rows of items of one class. */
    public class ItemBinder<T> {
        final KClass<T> itemClass;
        Function1<? super T, ?> idOf;

        FlexAdapterBuilder outer() {
            return FlexAdapterBuilder.this;
        }

        public ItemBinder(KClass<T> itemClass) {
            this.itemClass = itemClass;
        }

        /** Items with equal ids are the same row; without an id the item itself is compared. */
        public ItemBinder<T> withId(Function1<? super T, ?> idOf) {
            this.idOf = idOf;
            return this;
        }

        /**
         * Adds the item type: inflate makes a row's binding, onCreate (may be null) runs once per
         * new row, onClick (may be null) gets a tapped row's binding and item, bind fills a row.
         */
        public <B extends ViewBinding> FlexAdapterBuilder map(
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate,
                Function2<B, T, Unit> onClick,
                Function1<B, Unit> onCreate,
                Function2<B, T, Unit> bind) {
            types.add(new FlexAdapter.ItemType<>(itemClass, idOf, inflate, onClick, onCreate, bind));
            return FlexAdapterBuilder.this;
        }

        /**
         * map with Kotlin's default-argument mask: bits 2, 4 and 8 mean onClick, onCreate and bind
         * were omitted (null). The int before the mask is a slot callers always leave at its
         * default (bit 16); it is not used.
         */
        public static <T, B extends ViewBinding> FlexAdapterBuilder map$default(
                FlexAdapterBuilder.ItemBinder<T> binder,
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate,
                Function2<B, T, Unit> onClick,
                Function1<B, Unit> onCreate,
                Function2<B, T, Unit> bind,
                int unused,
                int mask,
                Object marker) {
            return binder.map(inflate,
                    (mask & 2) != 0 ? null : onClick,
                    (mask & 4) != 0 ? null : onCreate,
                    (mask & 8) != 0 ? null : bind);
        }
    }

    /** ItemBinder as the properties list names it: rows made by a {@link BaseHolder}. */
    public final class ItemTypeBuilder<T> extends ItemBinder<T> {
        public ItemTypeBuilder(KClass<T> itemClass) {
            super(itemClass);
        }

        public ItemTypeBuilder<T> withKey(Function1<? super T, ?> idOf) {
            withId(idOf);
            return this;
        }

        /**
         * Adds the item type whose rows are the holders holderOf makes from each inflated binding.
         * The int before holderOf is a slot callers leave at its default (mask bit 2); not used.
         */
        @SuppressWarnings("unchecked")
        public static <T, B extends ViewBinding> FlexAdapterBuilder withHolder(
                ItemTypeBuilder<T> binder,
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ?> inflate,
                int unused,
                Function1<? super B, ? extends BaseHolder<T>> holderOf,
                int mask,
                Object marker) {
            // The binding inflate makes is the one holderOf takes.
            binder.outer().types.add(new FlexAdapter.ItemType<T, B>(binder.itemClass, binder.idOf,
                    (Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B>) inflate, holderOf));
            return binder.outer();
        }
    }

    /** ItemBinder as the property tags list names it. */
    public final class ItemBuilder<T> extends ItemBinder<T> {
        public ItemBuilder(KClass<T> itemClass) {
            super(itemClass);
        }

        public ItemBuilder<T> itemId(Function1<? super T, ?> idOf) {
            withId(idOf);
            return this;
        }

        /** map$default under this name. */
        public static <T, B extends ViewBinding> FlexAdapterBuilder bind(
                ItemBuilder<T> binder,
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate,
                Function2<B, T, Unit> onClick, Function1<B, Unit> onCreate, Function2<B, T, Unit> bind,
                int unused, int mask, Object marker) {
            return ItemBinder.map$default(binder, inflate, onClick, onCreate, bind, unused, mask, marker);
        }
    }

    /** ItemBinder as the property settings tag list names it. */
    public final class ItemType<T> extends ItemBinder<T> {
        public ItemType(KClass<T> itemClass) {
            super(itemClass);
        }

        public ItemType<T> keyBy(Function1<? super T, ?> idOf) {
            withId(idOf);
            return this;
        }

        /** map$default under this name. */
        public static <T, B extends ViewBinding> FlexAdapterBuilder bind$default(
                ItemType<T> binder,
                Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate,
                Function2<B, T, Unit> onClick, Function1<B, Unit> onCreate, Function2<B, T, Unit> bind,
                int unused, int mask, Object marker) {
            return ItemBinder.map$default(binder, inflate, onClick, onCreate, bind, unused, mask, marker);
        }
    }
}
