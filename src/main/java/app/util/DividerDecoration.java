/*
 * Draws the R.drawable.list_divider drawable above RecyclerView rows, choosing rows by the exact
 * runtime class of their view holder or of the holder's item. getItemOffsets reserves the
 * divider's height above each matching row, and onDraw paints the divider there, inset by
 * dividerInset on both sides. The Factory methods and the static createForItems build it with one
 * of the two class sets filled and the other empty. When both sets are empty, onDraw treats every
 * visible row after the first as needing a divider.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseHolder;

import com.talrera.charactersheet.R;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final int DEFAULT_SIZE = 8;
    public static final Factory Companion = new Factory(null);
    /**
     * Comes from context.getDrawable; when it is null, no space is reserved and nothing is drawn.
     */
    private final Drawable divider;
    /**
     * Pixel offset resolved from a dimension resource id at construction.
     */
    private final int dividerInset;
    /**
     * Exact holder classes that get a divider; empty when the decoration was built for items.
     */
    private final Set<KClass<? extends BaseHolder<?>>> holderTypes;
    /**
     * Exact item classes whose holders get a divider; empty when the decoration was built for
     * holders.
     */
    private final Set<KClass<?>> itemTypes;

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Bit 4 of i2 marks dividerInset as omitted and replaces it with R.dimen.one_padding.
         */
        public static /* synthetic */ DividerDecoration createForHolders$default(Factory factory, Context context, KClass[] kClassArr, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = R.dimen.one_padding;
            }
            return factory.createForHolders(context, kClassArr, i);
        }

        /**
         * dividerInset here is a dimension resource id, not pixels; the constructor resolves it.
         */
        public final DividerDecoration createForHolders(Context context, KClass<? extends BaseHolder<?>>[] kClassArr, int dividerInset) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(kClassArr, "divideHolders");
            return new DividerDecoration(context, ArraysKt.toSet(kClassArr), SetsKt.emptySet(), dividerInset, null);
        }

        public static /* synthetic */ DividerDecoration createForItems$default(Factory factory, Context context, KClass[] kClassArr, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = R.dimen.one_padding;
            }
            return factory.createForItems(context, kClassArr, i);
        }

        public final DividerDecoration createForItems(Context context, KClass<?>[] kClassArr, int dividerInset) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(kClassArr, "items");
            return new DividerDecoration(context, SetsKt.emptySet(), ArraysKt.toSet(kClassArr), dividerInset, null);
        }

        /** The Kotlin default-arguments form, items as varargs: the inset is R.dimen.one_padding. */
        public static DividerDecoration createForItems(Context context, KClass<?>... items) {
            return Companion.createForItems(context, items, R.dimen.one_padding);
        }
    }

    /** Companion call form: the inset is R.dimen.one_padding. */
    public static DividerDecoration createForItems(Context context, KClass<?>[] items) {
        return Companion.createForItems(context, items, R.dimen.one_padding);
    }

    public /* synthetic */ DividerDecoration(Context context, Set holderTypes, Set itemTypes, int dividerInset, DefaultConstructorMarker $constructor_marker) {
        this(context, holderTypes, itemTypes, dividerInset);
    }

    /**
     * The drawable and the inset are both resolved once, here, from the given context.
     */
    private DividerDecoration(Context context, Set<? extends KClass<? extends BaseHolder<?>>> holderTypes, Set<? extends KClass<?>> itemTypes, int dividerInset) {
        this.holderTypes = (Set<KClass<? extends BaseHolder<?>>>) (Set) holderTypes;
        this.itemTypes = (Set<KClass<?>>) (Set) itemTypes;
        this.divider = context.getDrawable(R.drawable.list_divider);
        this.dividerInset = context.getResources().getDimensionPixelOffset(dividerInset);
    }

    private final boolean shouldDivide(RecyclerView.ViewHolder holder) {
        return matchesHolderType(holder) || matchesItemType(holder);
    }

    private final boolean matchesHolderType(RecyclerView.ViewHolder holder) {
        // Compares the holder's exact class, so a subclass of a listed holder does not match.
        return !this.holderTypes.isEmpty() && CollectionsKt.contains(this.holderTypes, Reflection.getOrCreateKotlinClass(holder.getClass()));
    }

    private final boolean matchesItemType(RecyclerView.ViewHolder holder) {
        // Needs a BaseHolder with a non-null item whose exact class is listed; any other holder
        // returns false.
        if (!this.itemTypes.isEmpty() && (holder instanceof BaseHolder)) {
            Object item = ((BaseHolder) holder).getItem();
            if (!(item != null && this.itemTypes.contains(Reflection.getOrCreateKotlinClass(item.getClass())))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Decides from the child before it whether a visible child gets a divider. The child at index
     * 0 never does. With both type sets empty every later child does; otherwise both the child and
     * its predecessor must pass shouldDivide. For example, with rows A, B and C where A and B
     * match and C does not, only B gets a divider.
     */
    private final boolean needsDividerAt(RecyclerView recyclerView, View view, int childIndex) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        ViewGroup group = recyclerView;
        if (!(childIndex > 0)) {
            group = null;
        }
        View previousChild = group == null ? null : recyclerView.getChildAt(childIndex - 1);
        RecyclerView.ViewHolder holderBefore = previousChild == null ? null : recyclerView.getChildViewHolder(previousChild);
        if (holderBefore == null) {
            return false;
        }
        if (this.holderTypes.isEmpty() && this.itemTypes.isEmpty()) {
            return true;
        }
        Intrinsics.checkNotNullExpressionValue(holder, "holder");
        return shouldDivide(holder) && shouldDivide(holderBefore);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A matching row gets a top offset equal to the divider's intrinsic height (2 px for a 2
        // px drawable). Other rows, and every row when the drawable is missing, get zero.
        if (this.divider == null || !shouldDivide(holder)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, this.divider.getIntrinsicHeight(), 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (this.divider != null) {
            // save and restore bracket the loop, so the canvas state is handed back as it was
            // received.
            canvas.save();
            // For example, a parent width of 1080 with an inset of 16 gives a divider from x 16 to
            // x 1064.
            int left = this.dividerInset;
            int right = parent.getWidth() - this.dividerInset;
            int childCount = parent.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = parent.getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(child, "child");
                if (needsDividerAt(parent, child, index)) {
                    // The divider sits directly above the child, in the space reserved by getItemOffsets
                    int top = child.getTop() - this.divider.getIntrinsicHeight();
                    int bottom = this.divider.getIntrinsicHeight() + top;
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(canvas);
                }
            }
            canvas.restore();
        }
    }
}
