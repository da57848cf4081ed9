/*
 * Shows a shield row: BaseItemViewHolder fills the title, value, error and drag handle, and bind
 * adds a secondary value line taken from the item's secondary property. Clicks, long clicks and
 * drags are wired entirely by the base constructor.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.binding.ItemShieldBinding;

import app.elements.ListItem;

import dice.format.DescriptionFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.property.PropertyWithResult;

public final class DetailTextItemViewHolder extends BaseItemViewHolder<ListItem.ShieldBaseItem.ShieldItem> {
    private final ItemShieldBinding binding;

    public DetailTextItemViewHolder(ItemShieldBinding binding, Function1 onClick, Function1 onLongClick, ItemTouchHelper itemTouchHelper, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask nulls one argument before delegating: 2 onClick, 4 onLongClick, 8
        // the touch helper; the marker is never read.
        this(binding, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? null : onLongClick, (mask & 8) != 0 ? null : itemTouchHelper);
    }

    public DetailTextItemViewHolder(ItemShieldBinding binding, Function1<? super ListItem.ShieldBaseItem.ShieldItem, Unit> onClick, Function1<? super ListItem.ShieldBaseItem.ShieldItem, Unit> onLongClick, ItemTouchHelper itemTouchHelper) {
        super(binding.getRoot(), binding.dragHandle, binding.title, binding.value, binding.error, onClick, onLongClick, itemTouchHelper);
        this.binding = binding;
    }

    @Override
    protected void bind(ListItem.ShieldBaseItem.ShieldItem shieldItem) {
        super.bindItem(shieldItem);
        // The secondary line shows only when the item has a secondary property; otherwise its text
        // is set to null as well, so no stale text stays behind.
        this.binding.secondaryValue.setVisibility(shieldItem.getSecondaryProperty() != null ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.secondaryValue;
        PropertyWithResult secondaryProperty = shieldItem.getSecondaryProperty();
        TextView textView2 = textView;
        DescriptionFormatter obj = DescriptionFormatter.instance;
        textView2.setText(secondaryProperty != null ? DescriptionFormatter.formatProperty$default(obj, secondaryProperty, false, false, 6, null) : null);
    }
}
