/*
 * Shows a header row with a title, optional subtitle, value, error line, an add button and a drag
 * handle. The constructor wires the add button, row click, optional long click and the handle's
 * long press; each handler reads the currently bound item and skips the callback when there is
 * none. bind then sets every view from the header item, including whether the add button shows.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.binding.ItemHeaderBinding;

import app.elements.ListItem;

import dice.format.DescriptionFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.property.PropertyWithResult;

import app.ui.BaseHolder;

import app.util.ViewExtensionsKt;

public final class ValueItemViewHolder extends BaseHolder<ListItem.HeaderItem> {
    private final ItemHeaderBinding binding;

    public ValueItemViewHolder(ItemHeaderBinding binding,
            Function1 onClick,
                                               Function1 onLongClick,
                                               Function1 onAdd,
                                               ItemTouchHelper itemTouchHelper, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask nulls one argument before delegating: 2 onClick, 4 onLongClick, 8
        // onAdd, 16 the touch helper; mask 8 therefore builds a header without an add callback.
        // The marker is never read.
        this(binding, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? null : onLongClick, (mask & 8) != 0 ? null : onAdd, (mask & 16) != 0 ? null : itemTouchHelper);
    }

    public ValueItemViewHolder(ItemHeaderBinding binding, Function1<? super ListItem.HeaderItem, Unit> onClick, Function1<? super ListItem.HeaderItem, Unit> onLongClick, Function1<? super ListItem.HeaderItem, Unit> onAdd, ItemTouchHelper itemTouchHelper) {
        super(binding.getRoot(), null, 2, null);
        this.binding = binding;
        View view = binding.add;
        // This first visibility follows whether onAdd exists, but bind overwrites it from
        // isAllowPlus, so after binding the item alone decides; a visible add button with no onAdd
        // then does nothing on click.
        view.setVisibility(onAdd != null ? View.VISIBLE : View.GONE);
        binding.add.setOnClickListener(v -> onAddClick(this, onAdd, v));
        binding.getRoot().setOnClickListener(v -> onRootClick(this, onClick, v));
        if (onLongClick != null) {
            binding.getRoot().setOnLongClickListener(v -> onRootLongClick(this, onLongClick, v));
        }
        ImageView imageView = binding.dragHandle;
        ViewExtensionsKt.setOnLongPressListener(imageView, new ValueItemDragStarter(itemTouchHelper, this));
    }

    private static final void onAddClick(ValueItemViewHolder valueItemViewHolder, Function1 onAdd, View view) {
        ListItem.HeaderItem item = valueItemViewHolder.getItem();
        if (item != null && onAdd != null) {
            onAdd.invoke(item);
        }
    }

    private static final void onRootClick(ValueItemViewHolder valueItemViewHolder, Function1 onClick, View view) {
        ListItem.HeaderItem item = valueItemViewHolder.getItem();
        if (item != null && onClick != null) {
            onClick.invoke(item);
        }
    }

    private static final boolean onRootLongClick(ValueItemViewHolder valueItemViewHolder, Function1 onLongClick, View view) {
        ListItem.HeaderItem item = valueItemViewHolder.getItem();
        if (item == null) {
            // Reports the long press as consumed even without a bound item.
            return true;
        }
        onLongClick.invoke(item);
        return true;
    }

    @Override
    protected void bind(ListItem.HeaderItem headerItem) {
        CharSequence charSequence;
        this.binding.dragHandle.setVisibility(headerItem.isEditMode() ? View.VISIBLE : View.GONE);
        this.binding.header.setText(headerItem.getTitle());
        DescriptionFormatter descriptionFormatter = DescriptionFormatter.instance;
        CharSequence formatInfo = descriptionFormatter.formatInfo(headerItem.getAdditionalInfo());
        this.binding.subtitle.setText(formatInfo);
        View view = this.binding.subtitle;
        // The subtitle shows only when the formatted additional info contains non-whitespace text.
        view.setVisibility(StringsKt.isBlank(formatInfo) ^ true ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.value;
        PropertyWithResult primaryProperty2 = headerItem.getPrimaryProperty();
        TextView textView2 = textView;
        if (primaryProperty2 != null) {
            charSequence = DescriptionFormatter.formatProperty$default(descriptionFormatter, primaryProperty2, false, false, 6, null);
        } else charSequence = null;
        // A null primary property sets the value text to null and, on the next line, hides the
        // value view.
        textView2.setText(charSequence);
        this.binding.value.setVisibility(headerItem.getPrimaryProperty() != null ? View.VISIBLE : View.GONE);
        this.binding.error.setText(headerItem.getError());
        String error = headerItem.getError();
        // Hidden for a null or blank error string, shown otherwise.
        this.binding.error.setVisibility(true ^ (error == null || StringsKt.isBlank(error)) ? View.VISIBLE : View.GONE);
        this.binding.add.setVisibility(headerItem.isAllowPlus() ? View.VISIBLE : View.GONE);
        // The row counts as clickable when it has an onClick action or is in edit mode, recomputed
        // on every bind for recycled holders.
        this.itemView.setClickable(headerItem.getOnClick() != null || headerItem.isEditMode());
    }
}
