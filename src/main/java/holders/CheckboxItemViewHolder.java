/*
 * Shows a simple row with a title, an optional subtitle, an error line and either a value or a
 * checkbox, plus a drag handle for reordering. The constructor wires row click, optional long
 * click, checkbox changes and the handle's long press; every callback looks up the bound item when
 * it fires and does nothing without one. bind fills every view from the item while
 * suppressCheckListener is set, so only user toggles reach onCheckedChange.
 */
package holders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;


import app.binding.SimpleRowBinding;

import app.elements.ListItem;

import dice.format.DescriptionFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.property.PropertyWithResult;

import app.ui.BaseHolder;

import app.util.ViewExtensionsKt;

public final class CheckboxItemViewHolder extends BaseHolder<ListItem.RowItem> {
    private final SimpleRowBinding binding;
    // Set while binding so that setting the checkbox state does not reach the callback.
    private boolean suppressCheckListener;

    public CheckboxItemViewHolder(SimpleRowBinding binding,
            Function1 onClick,
                                                  Function1 onLongClick,
                                                  Function2 onCheckedChange, ItemTouchHelper itemTouchHelper, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask nulls one argument before delegating: 2 onClick, 4 onLongClick, 8
        // onCheckedChange, 16 the touch helper; the marker is never read.
        this(binding, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? null : onLongClick, (mask & 8) != 0 ? null : onCheckedChange, (mask & 16) != 0 ? null : itemTouchHelper);
    }

    public CheckboxItemViewHolder(SimpleRowBinding binding, Function1<? super ListItem.RowItem, Unit> onClick,
            Function1<? super ListItem.RowItem, Unit> onLongClick,
            Function2<? super ListItem.RowItem, ? super Boolean, Unit> onCheckedChange, ItemTouchHelper itemTouchHelper) {
        super(binding.getRoot(), null, 2, null);
        this.binding = binding;
        if (onLongClick != null) {
            // Attached only when a callback exists, which is why onRootLongClick invokes it
            // unchecked.
            binding.getRoot().setOnLongClickListener(view -> onRootLongClick(this, onLongClick, view));
        }
        binding.getRoot().setOnClickListener(view -> onRootClick(this, onClick, view));
        binding.checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(this, onCheckedChange, compoundButton, isChecked));
        ImageView imageView = binding.dragHandle;
        ViewExtensionsKt.setOnLongPressListener(imageView, new CheckboxItemDragStarter(itemTouchHelper, this));
    }

    private static final boolean onRootLongClick(CheckboxItemViewHolder checkboxItemViewHolder, Function1 onLongClick, View view) {
        ListItem.RowItem item = checkboxItemViewHolder.getItem();
        if (item == null) {
            // Consumes the long press even when no item is bound.
            return true;
        }
        onLongClick.invoke(item);
        return true;
    }

    private static final void onRootClick(CheckboxItemViewHolder checkboxItemViewHolder, Function1 onClick, View view) {
        ListItem.RowItem item = checkboxItemViewHolder.getItem();
        if (item != null && onClick != null) {
            onClick.invoke(item);
        }
    }

    private static final void onCheckedChanged(CheckboxItemViewHolder checkboxItemViewHolder, Function2 onCheckedChange,
                                             CompoundButton compoundButton, boolean isChecked) {
        if (!checkboxItemViewHolder.suppressCheckListener) {
            ListItem.RowItem item = checkboxItemViewHolder.getItem();
            if (item != null && onCheckedChange != null) {
                onCheckedChange.invoke(item, Boolean.valueOf(isChecked));
            }
        }
    }

    @Override
    protected void bind(ListItem.RowItem rowItem) {
        CharSequence charSequence;
        // Must be set before setChecked below and cleared only at the end, since a changed checked
        // state calls the listener immediately.
        this.suppressCheckListener = true;
        this.binding.title.setText(rowItem.getTitle());
        DescriptionFormatter descriptionFormatter = DescriptionFormatter.instance;
        CharSequence formatInfo = descriptionFormatter.formatInfo(rowItem.getAdditionalInfo());
        this.binding.subtitle.setText(formatInfo);
        View view = this.binding.subtitle;
        // The subtitle shows only when the formatted additional info has non-whitespace text.
        view.setVisibility(StringsKt.isBlank(formatInfo) ^ true ? View.VISIBLE : View.GONE);
        this.binding.error.setText(rowItem.getError());
        String error = rowItem.getError();
        // Unlike BaseItemViewHolder, a blank error string counts as no error and stays hidden.
        this.binding.error.setVisibility(true ^ (error == null || StringsKt.isBlank(error)) ? View.VISIBLE : View.GONE);
        this.binding.checkbox.setVisibility(rowItem.getResultIfSimpleFlag() != null ? View.VISIBLE : View.GONE);
        Boolean resultIfSimpleFlag = rowItem.getResultIfSimpleFlag();
        // A null flag unchecks the hidden checkbox so no earlier tick survives recycling.
        this.binding.checkbox.setChecked(resultIfSimpleFlag != null ? resultIfSimpleFlag.booleanValue() : false);
        int i = 0;
        // The value and the checkbox are exclusive: a non-null flag shows the checkbox, a null
        // flag shows the value.
        this.binding.value.setVisibility(rowItem.getResultIfSimpleFlag() == null ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.value;
        PropertyWithResult primaryProperty3 = rowItem.getPrimaryProperty();
        TextView textView2 = textView;
        if (primaryProperty3 != null) {
            charSequence = DescriptionFormatter.formatProperty$default(descriptionFormatter, primaryProperty3, false, false, 6, null);
        } else charSequence = null;
        // With no primary property the value is set to null, clearing text left from an earlier
        // item.
        textView2.setText(charSequence);
        // i starts as View.VISIBLE (0) and becomes 8, View.GONE, outside edit mode, so the drag
        // handle appears only while editing.
        if (!rowItem.isEditMode()) {
            i = 8;
        }
        this.binding.dragHandle.setVisibility(i);
        this.itemView.setClickable(rowItem.getOnClick() != null || rowItem.isEditMode());
        this.suppressCheckListener = false;
    }
}
