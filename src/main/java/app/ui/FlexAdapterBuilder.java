package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * Collects the item kinds of a [FlexAdapter]. Each kind starts as an inner ItemBinder of its item
 * class, may get a key ({@link ItemBinder#withId}; by default the item itself) and is registered
 * with a view binding and its bind function ({@link ItemBinder#register}) or a holder factory.
 */
public final class FlexAdapterBuilder {
    private final boolean detectMoves;
    private final List<HolderInfo> kinds = new ArrayList<>();

    FlexAdapterBuilder(boolean detectMoves) {
        this.detectMoves = detectMoves;
    }

    public FlexAdapter build() {
        return new FlexAdapter(new ArrayList<>(kinds), detectMoves);
    }

    public class ItemBinder<T> {
        final Class<T> itemClass;
        Function1<Object, Object> key = item -> item;

        public ItemBinder(KClass<T> kClass) {
            this.itemClass = JvmClassMappingKt.getJavaClass(kClass);
        }

        @SuppressWarnings("unchecked")
        public ItemBinder<T> withId(Function1<? super T, ? extends Object> id) {
            this.key = item -> ((Function1<Object, Object>) (Function1) id).invoke(item);
            return this;
        }

        public ItemBinder<T> itemId(Function1<? super T, ? extends Object> id) {
            return withId(id);
        }

        public ItemBinder<T> keyBy(Function1<? super T, ? extends Object> id) {
            return withId(id);
        }

        /** For a kind shown at most once: every item of it has the same key. */
        public ItemBinder<T> single() {
            this.key = item -> itemClass;
            return this;
        }

        /** Rows inflated with inflate, each held by the holder holderOf makes of its binding. */
        public <B extends ViewBinding> FlexAdapterBuilder bind(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function1<? super B, ? extends BaseHolder<T>> holderOf) {
            return withHolder((inflater, parent) -> holderOf.invoke(inflate.invoke(inflater, parent, false)));
        }

        /** Registers holders made by createHolder(inflater, parent). */
        public FlexAdapterBuilder withHolder(Function2<LayoutInflater, ViewGroup, ? extends BaseHolder<T>> createHolder) {
            kinds.add(new HolderInfo(itemClass, key, (Function2) createHolder, false));
            return FlexAdapterBuilder.this;
        }

        /**
         * Rows inflated with inflate, bound with bind; onClick gets clicks on the row's root,
         * onLongClick long clicks.
         */
        public <B extends ViewBinding> FlexAdapterBuilder binding(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function2<? super B, ? super T, Unit> onClick, Function2<? super B, ? super T, Unit> onLongClick, Function2<? super B, ? super T, Unit> bind) {
            return withHolder((inflater, parent) -> {
                B b = inflate.invoke(inflater, parent, false);
                BindingViewHolder<T, B> holder = new BindingViewHolder<>(b, onClick, bind);
                if (onLongClick != null) {
                    b.getRoot().setOnLongClickListener(v -> {
                        T item = holder.getItem();
                        if (item != null) onLongClick.invoke(b, item);
                        return item != null;
                    });
                }
                return holder;
            });
        }

        /**
         * Kotlin default-arguments form of binding(inflate, onClick, onLongClick, bind): mask bit 2
         * leaves out onClick, bit 4 onLongClick. The int before the mask is not used: a kind's
         * view type is its place in the builder.
         */
        public <B extends ViewBinding> FlexAdapterBuilder map(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function2<? super B, ? super T, Unit> onClick, Function1<? super B, Unit> onCreate, Function2<? super B, ? super T, Unit> bind) {
            return binding((LayoutInflater inflater, ViewGroup parent, Boolean attach) -> {
                B b = inflate.invoke(inflater, parent, attach);
                if (onCreate != null) onCreate.invoke(b);
                return b;
            }, onClick, null, bind);
        }

        public static <T, B extends ViewBinding> FlexAdapterBuilder register(ItemBinder<T> binder, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function2<? super B, ? super T, Unit> onClick, Function2<? super B, ? super T, Unit> onLongClick, Function2<? super B, ? super T, Unit> bind, int viewType, int mask, DefaultConstructorMarker marker) {
            return binder.binding(inflate, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? null : onLongClick, bind);
        }

        public static <T, B extends ViewBinding> FlexAdapterBuilder map$default(ItemBinder<T> binder, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function2<? super B, ? super T, Unit> onClick, Function2<? super B, ? super T, Unit> onLongClick, Function2<? super B, ? super T, Unit> bind, int viewType, int mask, DefaultConstructorMarker marker) {
            return register(binder, inflate, onClick, onLongClick, bind, viewType, mask, marker);
        }

        public static <T, B extends ViewBinding> FlexAdapterBuilder bindingWithDefaults(ItemBinder<T> binder, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function2<? super B, ? super T, Unit> onClick, Function2<? super B, ? super T, Unit> onLongClick, Function2<? super B, ? super T, Unit> bind, int viewType, int mask, DefaultConstructorMarker marker) {
            return register(binder, inflate, onClick, onLongClick, bind, viewType, mask, marker);
        }
    }

    /** The same kind builder under the name some views use. */
    public class ItemTypeBuilder<T> extends ItemBinder<T> {
        public ItemTypeBuilder(KClass<T> kClass) {
            super(kClass);
        }

        public ItemTypeBuilder<T> withKey(Function1<? super T, ? extends Object> id) {
            withId(id);
            return this;
        }

        public static <T, B extends ViewBinding> FlexAdapterBuilder withHolder(ItemTypeBuilder<T> binder, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, int viewType, Function1<? super B, ? extends BaseHolder<T>> holderOf, int mask, Object marker) {
            return binder.withHolder((inflater, parent) -> holderOf.invoke(inflate.invoke(inflater, parent, false)));
        }
    }

    public class ItemBuilder<T> extends ItemBinder<T> {
        public ItemBuilder(KClass<T> kClass) {
            super(kClass);
        }

        public static <T, B extends ViewBinding> FlexAdapterBuilder withItem(ItemBuilder<T> binder, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate, Function2<? super B, ? super T, Unit> onClick, Function2<? super B, ? super T, Unit> onLongClick, Function2<? super B, ? super T, Unit> bind, int viewType, int mask, DefaultConstructorMarker marker) {
            return ItemBinder.register(binder, inflate, onClick, onLongClick, bind, viewType, mask, marker);
        }
    }
}
