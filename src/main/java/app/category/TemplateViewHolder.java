/*
 * Binds an ElementTemplateShort into a list row. The template name becomes the title, the start
 * indent comes from its category path, and the pick button shows only when the template can be
 * picked. The pick button and a long press on the row each look up the bound item when the event
 * fires. They pass it to callbacks captured by the listeners; plain item clicks go to BaseHolder.
 */
package app.category;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.ItemElementTemplateBinding;

import app.elements.ElementTemplateShort;

import app.ui.BaseHolder;

import com.talrera.charactersheet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateViewHolder extends BaseHolder<ElementTemplateShort> {
    /**
     * Uses the same dimension as CategoryViewHolder, so template indents line up with category
     * indents.
     */
    private final int arrowWidth;
    private final ItemElementTemplateBinding binding;

    private static final void handlePick$lambda$0(TemplateViewHolder viewHolder, Function1 onItemPicked, View it) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        // Throws if the captured pick callback is null. If no item is bound yet, the call is
        // skipped.
        Intrinsics.checkNotNullParameter(onItemPicked, "$onItemPicked");
        ElementTemplateShort elementTemplateShort = (ElementTemplateShort) viewHolder.getItem();
        if (elementTemplateShort != null) {
            onItemPicked.invoke(elementTemplateShort);
        }
    }

    private static final boolean handleLongClick$lambda$1(TemplateViewHolder viewHolder, Function2 onLongClick, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onLongClick, "$onLongClick");
        ElementTemplateShort elementTemplateShort = (ElementTemplateShort) viewHolder.getItem();
        if (elementTemplateShort != null) {
            LinearLayout linearLayout = viewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
            // Passes the row's root view along with the template, so the callback knows which view
            // was pressed.
            onLongClick.invoke(linearLayout, elementTemplateShort);
        }
        // Returns true even when no item is bound, so every long press on the row is reported as
        // consumed.
        return true;
    }

    public TemplateViewHolder(ItemElementTemplateBinding binding, Function1<? super ElementTemplateShort, Unit> onItemClick, Function1<? super ElementTemplateShort, Unit> onItemPicked, Function2<? super View, ? super ElementTemplateShort, Unit> onLongClick) {
        super(binding.getRoot(), onItemClick);
        this.binding = binding;
        this.arrowWidth = getResources().getDimensionPixelOffset(R.dimen.category_arrow_width);
        // The pick and long-click callbacks are captured by these listeners, not stored in fields,
        // and nothing checks them until an event fires.
        binding.pick.setOnClickListener(view -> handlePick$lambda$0(this, onItemPicked, view));
        binding.getRoot().setOnLongClickListener(view -> handleLongClick$lambda$1(this, onLongClick, view));
    }

    @Override
    protected void bind(ElementTemplateShort item) {
        int value;
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.title.setText(item.getName());
        CharSequence category = item.getCategory();
        // A null or empty category means the template has no category and gets no indent.
        boolean z = category == null || category.length() == 0;
        // Templates inside a category are indented one level deeper than the category itself
        if (z) {
            value = 0;
        } else {
            value = 1;
            // Worked example: category "armor" gives 0 slashes, so 1 + 0 = 1 level. Category
            // "armor/heavy" gives 1 + 1 = 2 levels, one step right of the "armor/heavy" category
            // row, which CategoryViewHolder indents by one level.
            int i = 0;
            for (int pos = 0; pos < category.length(); pos++) {
                if (category.charAt(pos) == '/') {
                    i++;
                }
            }
            value = i + value;
        }
        View paddingRelative = this.itemView;
        Intrinsics.checkNotNullExpressionValue(paddingRelative, "itemView");
        // Only the start padding changes; top, end and bottom keep their current values.
        paddingRelative.setPaddingRelative(value * this.arrowWidth, paddingRelative.getPaddingTop(), paddingRelative.getPaddingEnd(), paddingRelative.getPaddingBottom());
        View imageView = this.binding.pick;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.pick");
        // GONE rather than INVISIBLE, so rows that can't be picked don't keep space for the
        // button.
        imageView.setVisibility(item.isCanPick() ? View.VISIBLE : View.GONE);
    }
}
