/*
 * Shows a short detail row that, when the item has a Boolean result flag, swaps the value text for
 * a checkbox and moves the secondary property into the title. It builds on BaseItemViewHolder for
 * the title, value, error and drag handle, adds a checkbox listener that forwards user toggles
 * with the bound item, and overrides titleText and valueText to fold the secondary property into
 * one of the two lines.
 */
package holders;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ItemTouchHelper;


import app.binding.ItemRowShortBinding;

import app.elements.ListItem;

import dice.format.DescriptionFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.property.PropertyWithResult;

public final class CheckboxDetailItemViewHolder extends BaseItemViewHolder<ListItem.ShieldBaseItem.ShortRowItem> {
    private final ItemRowShortBinding binding;
    // Set while binding so that setting the checkbox state does not reach the callback.
    private boolean suppressCheckListener;

    public CheckboxDetailItemViewHolder(ItemRowShortBinding binding,
            Function1 onClick,
                                                       Function1 onLongClick,
                                                       Function2 onCheckedChange, ItemTouchHelper itemTouchHelper, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask nulls one argument before delegating: 2 onClick, 4 onLongClick, 8
        // onCheckedChange, 16 the touch helper; mask 24 thus keeps only the click callbacks. The
        // marker is not read.
        this(binding, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? null : onLongClick, (mask & 8) != 0 ? null : onCheckedChange, (mask & 16) != 0 ? null : itemTouchHelper);
    }

    public CheckboxDetailItemViewHolder(ItemRowShortBinding binding, Function1<? super ListItem.ShieldBaseItem.ShortRowItem, Unit> onClick, Function1<? super ListItem.ShieldBaseItem.ShortRowItem, Unit> onLongClick, Function2<? super ListItem.ShieldBaseItem.ShortRowItem, ? super Boolean, Unit> onCheckedChange, ItemTouchHelper itemTouchHelper) {
        super(binding.getRoot(), binding.dragHandle, binding.title, binding.value, binding.error, onClick, onLongClick, itemTouchHelper);
        this.binding = binding;
        binding.checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(this, onCheckedChange, compoundButton, isChecked));
    }

    private static final void onCheckedChanged(CheckboxDetailItemViewHolder checkboxDetailItemViewHolder,
            Function2 onCheckedChange, CompoundButton compoundButton, boolean isChecked) {
        if (!checkboxDetailItemViewHolder.suppressCheckListener) {
            ListItem.ShieldBaseItem.ShortRowItem item = checkboxDetailItemViewHolder.getItem();
            if (item != null && onCheckedChange != null) {
                onCheckedChange.invoke(item, Boolean.valueOf(isChecked));
            }
        }
    }

    @Override
    protected void bind(ListItem.ShieldBaseItem.ShortRowItem shortRowItem) {
        // Raised before any view update and cleared only after setChecked, because setting a
        // different checked state fires the listener at once; resetting it earlier would report
        // bind's own state as a user change.
        this.suppressCheckListener = true;
        super.bindItem(shortRowItem);
        // Runs after bindItem so it overrides the visibility bindItem gave the value line: with a
        // flag present, only the checkbox shows.
        if (shortRowItem.getResultIfSimpleFlag() != null) this.binding.value.setVisibility(View.GONE);
        this.binding.checkbox.setVisibility(shortRowItem.getResultIfSimpleFlag() != null ? View.VISIBLE : View.GONE);
        Boolean resultIfSimpleFlag = shortRowItem.getResultIfSimpleFlag();
        // A null flag leaves the hidden checkbox unchecked, so a recycled holder does not keep an
        // old tick.
        this.binding.checkbox.setChecked(resultIfSimpleFlag != null ? resultIfSimpleFlag.booleanValue() : false);
        this.suppressCheckListener = false;
    }

    @Override
    protected CharSequence titleText(ListItem.ShieldBaseItem.ShortRowItem shortRowItem) {
        CharSequence charSequence;
        PropertyWithResult secondaryProperty = shortRowItem.getSecondaryProperty();
        // With a flag and a secondary property the title becomes "Title (X)", X being the
        // formatted secondary property; otherwise the base title is used. Unlike valueText, a
        // zero-result secondary property still appears here.
        if (shortRowItem.getResultIfSimpleFlag() != null && secondaryProperty != null) {
            SpannableStringBuilder append = new SpannableStringBuilder().append(super.titleText(shortRowItem)).append(" (");
            SpannableStringBuilder append2 = append.append(DescriptionFormatter.formatProperty$default(DescriptionFormatter.instance, secondaryProperty, false, false, 4, null)).append(")");
            return append2;
        } else charSequence = super.titleText(shortRowItem);
        return charSequence;
    }

    @Override
    protected CharSequence valueText(ListItem.ShieldBaseItem.ShortRowItem shortRowItem) {
        PropertyWithResult primaryProperty = shortRowItem.getPrimaryProperty();
        if (primaryProperty != null) {
            DescriptionFormatter descriptionFormatter = DescriptionFormatter.instance;
            CharSequence formatProperty$default = DescriptionFormatter.formatProperty$default(descriptionFormatter, primaryProperty, false, false, 6, null);
            if (formatProperty$default != null) {
                PropertyWithResult secondaryProperty = shortRowItem.getSecondaryProperty();
                if (secondaryProperty != null) {
                    // A secondary property with a zero result is skipped, leaving just the primary
                    // text.
                    PropertyWithResult propertyWithResult = secondaryProperty.isZeroResult() ? null : secondaryProperty;
                    if (propertyWithResult != null) {
                        CharSequence formatProperty$default2 = DescriptionFormatter.formatProperty$default(descriptionFormatter, propertyWithResult, false, false, 4, null);
                        // Yields "(S) P", for example "(X) Y" when the secondary formats to X and
                        // the primary to Y; if the secondary formats to null, only P is returned.
                        return formatProperty$default2 != null ? new SpannableStringBuilder("").append("(").append(formatProperty$default2).append(") ").append(formatProperty$default) : formatProperty$default;
                    }
                }
                return formatProperty$default;
            }
        }
        // "?" covers both a missing primary property and one the formatter returns null for.
        return "?";
    }
}
