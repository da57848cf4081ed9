/*
 * Binds a CategoryItem into an expandable category row. The last path segment becomes the
 * capitalized title, the start padding grows with nesting depth, the arrow icon follows the
 * expanded flag, and the pick button shows only for pickable items. A tap on the pick button sends
 * the currently bound item to onItemPicked. The general item-click callback goes to BaseHolder.
 */
package app.category;

import android.view.View;

import app.binding.ItemExpandableCategoryBinding;

import app.ui.BaseHolder;

import com.talrera.charactersheet.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CategoryViewHolder extends BaseHolder<CategoryItem> {
    /**
     * Pixel width of one indentation level, read once from resources when the holder is built.
     */
    private final int arrowWidth;
    private final ItemExpandableCategoryBinding binding;
    private final Function1<CategoryItem, Unit> onItemPicked;

    /**
     * Runs on each pick-button tap. It looks up the bound item at that moment and does nothing if
     * no item is bound or no pick callback was given.
     */
    private static final void handlePick$lambda$0(CategoryViewHolder viewHolder, View it) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        CategoryItem item = viewHolder.getItem();
        if (item != null) {
            Function1<CategoryItem, Unit> function1 = viewHolder.onItemPicked;
            if (function1 != null) {
                function1.invoke(item);
            }
        }
    }

    public CategoryViewHolder(ItemExpandableCategoryBinding binding, Function1<? super CategoryItem, Unit> onItemClick, Function1<? super CategoryItem, Unit> onItemPicked) {
        super(binding.getRoot(), onItemClick);
        this.binding = binding;
        // The cast narrows the wildcard type to the field's exact type. It is unchecked and has no
        // runtime effect.
        this.onItemPicked = (Function1<CategoryItem, Unit>) onItemPicked;
        this.arrowWidth = getResources().getDimensionPixelOffset(R.dimen.category_arrow_width);
        binding.pick.setOnClickListener(view -> handlePick$lambda$0(this, view));
    }

    @Override
    protected void bind(CategoryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CharSequence path = item.getPath();
        // Nesting depth is the number of '/' separators in the path
        int i = 0;
        for (int pos = 0; pos < path.length(); pos++) {
            if (path.charAt(pos) == '/') {
                i++;
            }
        }
        // Splitting with limit 0 keeps every segment, trailing empty ones included. So
        // "gear/weapons/melee" gives the title "Melee" at depth 2, while a path ending in '/' gets
        // an empty title.
        List<String> iterable = StringsKt.split(item.getPath(), new String[]{"/"}, false, 0);
        String str = (String) CollectionsKt.lastOrNull(iterable);
        this.binding.title.setText(str != null ? StringsKt.capitalize(str) : null);
        View paddingRelative = this.itemView;
        Intrinsics.checkNotNullExpressionValue(paddingRelative, "itemView");
        // Only the start padding is replaced; top, end and bottom keep their current values. Depth
        // 0, a path with no '/', means no indent.
        paddingRelative.setPaddingRelative(i * this.arrowWidth, paddingRelative.getPaddingTop(), paddingRelative.getPaddingEnd(), paddingRelative.getPaddingBottom());
        this.binding.icon.setImageResource(item.getExpanded() ? R.drawable.ic_arrow_drop_down : R.drawable.ic_arrow_drop_up);
        View imageView2 = this.binding.pick;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.pick");
        // GONE rather than INVISIBLE, so rows that can't be picked don't keep space for the
        // button.
        imageView2.setVisibility(item.getCanPick() ? View.VISIBLE : View.GONE);
    }
}
