/*
 * Shared base for rows that show a title, a value and an error line: the constructor wires row
 * clicks and the drag handle, and subclasses call bindItem from their own bind to fill these
 * views. titleText and valueText are the hooks subclasses override to change the text while
 * bindItem keeps the visibility rules.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.elements.ListItem;

import dice.format.DescriptionFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.property.PropertyWithResult;

import app.ui.BaseHolder;

import app.util.ViewExtensionsKt;

public class BaseItemViewHolder<T extends ListItem.ShieldBaseItem> extends BaseHolder<T> {
    private final View dragHandle;
    private final TextView title;
    private final TextView value;
    private final TextView error;

    public BaseItemViewHolder(View itemView, View dragHandle, TextView title, TextView value, TextView error, Function1<? super T, Unit> onClick, Function1<? super T, Unit> onLongClick, ItemTouchHelper itemTouchHelper) {
        super(itemView, null, 2, null);
        this.dragHandle = dragHandle;
        this.title = title;
        this.value = value;
        this.error = error;
        if (onLongClick != null) {
            // Registered only when a callback exists, so onItemLongClick need not check it for
            // null.
            itemView.setOnLongClickListener(view -> onItemLongClick(this, onLongClick, view));
        }
        itemView.setOnClickListener(view -> onItemClick(this, onClick, view));
        ViewExtensionsKt.setOnLongPressListener(dragHandle, new BaseItemDragStarter(itemTouchHelper, this));
    }

    private static final boolean onItemLongClick(BaseItemViewHolder baseItemViewHolder, Function1 onLongClick, View view) {
        ListItem.ShieldBaseItem item = (ListItem.ShieldBaseItem) baseItemViewHolder.getItem();
        if (item == null) {
            // The press is reported as consumed even when no item is bound yet.
            return true;
        }
        onLongClick.invoke(item);
        return true;
    }

    private static final void onItemClick(BaseItemViewHolder baseItemViewHolder, Function1 onClick, View view) {
        ListItem.ShieldBaseItem item = (ListItem.ShieldBaseItem) baseItemViewHolder.getItem();
        if (item != null && onClick != null) {
            onClick.invoke(item);
        }
    }

    protected void bindItem(T item) {
        this.title.setText(titleText(item));
        this.value.setText(valueText(item));
        // The value and error lines are exclusive: any non-null error, even a blank one, hides the
        // value and shows the error instead.
        this.value.setVisibility(item.getError() == null ? View.VISIBLE : View.GONE);
        this.error.setText(item.getError());
        this.error.setVisibility(item.getError() != null ? View.VISIBLE : View.GONE);
        this.dragHandle.setVisibility(item.isEditMode() ? View.VISIBLE : View.GONE);
        // Clickability is recomputed on every bind, since a recycled holder may still carry the
        // state of a previous item.
        this.itemView.setClickable(item.getOnClick() != null || item.isEditMode());
    }

    protected CharSequence titleText(T item) {
        return item.getTitle();
    }

    protected CharSequence valueText(T item) {
        CharSequence charSequence;
        PropertyWithResult primaryProperty = item.getPrimaryProperty();
        // Falls back to "?" when there is no primary property or the formatter returns null for
        // it.
        if (primaryProperty == null || (charSequence = DescriptionFormatter.formatProperty$default(DescriptionFormatter.instance, primaryProperty, false, false, 6, null)) == null) {
            charSequence = "?";
        }
        return charSequence;
    }

    // Subclasses provide the binding; they call bindItem for the shared views.
    @Override
    protected void bind(T item) {
        throw new AbstractMethodError();
    }
}
