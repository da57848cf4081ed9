/*
 * Binds a PropertyWithResult to a row showing its name, formatted value or error reason, tags, and
 * an optional checkbox with increment and decrement buttons. The constructor wires each view once
 * to a handler that looks up the holder's current item when the event arrives, so the same
 * listeners serve every item bound later. bind decides which controls show from the item's data
 * and from which callbacks were supplied, and raises the bindingInProgress flag around its view
 * updates so that setting the checkbox state is not reported to onCheckedChanged as a user toggle.
 */
package app.menu;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.SimpleRowBinding;
import app.expression.CalculationResult;
import app.property.PropertyWithResult;
import app.ui.BaseHolder;

import dice.format.DescriptionFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ItemViewHolder extends BaseHolder<PropertyWithResult> {
    // Suppresses the checkbox callback while bind() updates the views
    private boolean bindingInProgress;
    private final SimpleRowBinding binding;
    /**
     * When true, rows show the qualified name rather than the plain name.
     */
    private final boolean checkable;
    /**
     * Optional; when null the checkbox is never shown.
     */
    private final Function2<PropertyWithResult, Boolean, Unit> onCheckedChanged;
    private final Function1<PropertyWithResult, Unit> onDecrement;
    private final Function1<PropertyWithResult, Unit> onIncrement;

    public ItemViewHolder(SimpleRowBinding binding, boolean checkable, Function1<? super PropertyWithResult, Unit> onItemClick, Function1<? super PropertyWithResult, Unit> onLongClick, Function2<? super PropertyWithResult, ? super Boolean, Unit> onCheckedChanged, Function1<? super PropertyWithResult, Unit> onIncrement, Function1<? super PropertyWithResult, Unit> onDecrement) {
        super(binding.getRoot(), onItemClick);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.checkable = checkable;
        this.onCheckedChanged = (Function2<PropertyWithResult, Boolean, Unit>) onCheckedChanged;
        this.onIncrement = (Function1<PropertyWithResult, Unit>) onIncrement;
        this.onDecrement = (Function1<PropertyWithResult, Unit>) onDecrement;
        // Without a long-click callback no long-click listener is registered on the root view.
        if (onLongClick != null) {
            binding.getRoot().setOnLongClickListener(view -> onLongClick(ItemViewHolder.this, onLongClick, view));
        }
        binding.checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChange(ItemViewHolder.this, compoundButton, isChecked));
        binding.increment.setOnClickListener(view -> onIncrementClick(ItemViewHolder.this, view));
        binding.decrement.setOnClickListener(view -> onDecrementClick(ItemViewHolder.this, view));
    }

    public ItemViewHolder(SimpleRowBinding simpleRowBinding, boolean z, Function1 function1, Function1 function12, Function2 function2, Function1 function13, Function1 function14, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits pick defaults for the optional arguments: bit 2 makes checkable true, and bits
        // 8, 16, 32 and 64 set onLongClick, onCheckedChanged, onIncrement and onDecrement to null;
        // onItemClick has no default. E.g. mask 122 gives a checkable row with only onItemClick.
        this(simpleRowBinding, (i & 2) != 0 ? true : z, function1, (i & 8) != 0 ? null : function12, (i & 16) != 0 ? null : function2, (i & 32) != 0 ? null : function13, (i & 64) != 0 ? null : function14);
    }

    private static final boolean onLongClick(ItemViewHolder holder, Function1 $onLongClick, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        PropertyWithResult item = holder.getItem();
        if (item != null) {
            $onLongClick.invoke(item);
        }
        // Returning true marks the long press as consumed, even when no item is held.
        return true;
    }

    private static final void onCheckedChange(ItemViewHolder holder, CompoundButton checkBox, boolean isChecked) {
        Function2<PropertyWithResult, Boolean, Unit> onCheckedChanged;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        // A toggle is reported only when an item is held and a checked-change callback exists.
        if (!holder.bindingInProgress) {
            PropertyWithResult item = holder.getItem();
            if (item != null && (onCheckedChanged = holder.onCheckedChanged) != null) {
                onCheckedChanged.invoke(item, Boolean.valueOf(isChecked));
            }
        }
    }

    private static final void onIncrementClick(ItemViewHolder holder, View view) {
        Function1<PropertyWithResult, Unit> function1;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        PropertyWithResult item = holder.getItem();
        if (item != null && (function1 = holder.onIncrement) != null) {
            function1.invoke(item);
        }
    }

    private static final void onDecrementClick(ItemViewHolder holder, View view) {
        Function1<PropertyWithResult, Unit> function1;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        PropertyWithResult item = holder.getItem();
        if (item != null && (function1 = holder.onDecrement) != null) {
            function1.invoke(item);
        }
    }

    @Override
    protected void bind(PropertyWithResult item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Raised before any view update because setChecked below fires the checked-change listener
        // synchronously.
        this.bindingInProgress = true;
        this.binding.title.setText(this.checkable ? item.getQualifiedName() : item.getName());
        PropertyWithResult.PropertyResult propertyResult = item.getResult();
        PropertyWithResult propertyWithResult = null;
        // The value text is the formatted property unless the result is a Simple result holding an
        // ErrorResult; in that case the value is cleared and the error reason is shown instead.
        if (!(propertyResult instanceof PropertyWithResult.PropertyResult.Simple) || !(((PropertyWithResult.PropertyResult.Simple) propertyResult).getResult() instanceof CalculationResult.ErrorResult)) {
            propertyWithResult = item;
        }
        this.binding.value.setText(propertyWithResult != null ? DescriptionFormatter.formatProperty$default(DescriptionFormatter.instance, propertyWithResult, false, false, 6, null) : null);
        PropertyWithResult.PropertyResult propertyResult2 = item.getResult();
        // Only a Simple result can carry an error here; any other result kind leaves the error
        // text empty and hidden.
        PropertyWithResult.PropertyResult.Simple simple = propertyResult2 instanceof PropertyWithResult.PropertyResult.Simple ? (PropertyWithResult.PropertyResult.Simple) propertyResult2 : null;
        CalculationResult result = simple != null ? simple.getResult() : null;
        CalculationResult.ErrorResult errorResult = result instanceof CalculationResult.ErrorResult ? (CalculationResult.ErrorResult) result : null;
        this.binding.error.setText(errorResult != null ? errorResult.getReason() : null);
        View view = this.binding.error;
        Intrinsics.checkNotNullExpressionValue(view, "binding.error");
        PropertyWithResult.PropertyResult.Simple simple2 = propertyResult2 instanceof PropertyWithResult.PropertyResult.Simple ? (PropertyWithResult.PropertyResult.Simple) propertyResult2 : null;
        view.setVisibility((simple2 != null && (simple2.getResult() instanceof CalculationResult.ErrorResult)) ? View.VISIBLE : View.GONE);
        Boolean resultFlag = item.getResultFlag();
        Boolean bool2 = null;
        // The checkbox replaces the value only when the item is a formula literal, a
        // checked-change callback exists and resultFlag is not null; e.g. a formula literal with a
        // null resultFlag still shows the value text.
        if (item.isFormulaLiteral() && this.onCheckedChanged != null) {
            bool2 = resultFlag;
        }
        View view2 = this.binding.checkbox;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.checkbox");
        view2.setVisibility(bool2 != null ? View.VISIBLE : View.GONE);
        // Unchecked while hidden, so a reused view does not keep a previous item's checked state.
        this.binding.checkbox.setChecked(bool2 != null ? bool2.booleanValue() : false);
        View view3 = this.binding.value;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.value");
        view3.setVisibility(bool2 == null ? View.VISIBLE : View.GONE);
        // Increment and decrement appear only while the checkbox is hidden and the item reports
        // increment/decrement support, and each button also needs its own callback.
        boolean hasIncrementDecrement = bool2 == null && item.getIncrementDecrementSupport() != null;
        View view4 = this.binding.increment;
        Intrinsics.checkNotNullExpressionValue(view4, "binding.increment");
        view4.setVisibility((hasIncrementDecrement && this.onIncrement != null) ? View.VISIBLE : View.GONE);
        View view5 = this.binding.decrement;
        Intrinsics.checkNotNullExpressionValue(view5, "binding.decrement");
        view5.setVisibility((hasIncrementDecrement && this.onDecrement != null) ? View.VISIBLE : View.GONE);
        // A limit of -1 joins every tag, so the "..." truncation never applies; tags a and b give
        // "a, b".
        this.binding.subtitle.setText(CollectionsKt.joinToString(item.getTags(), ", ", "", "", -1, "...", null));
        View view6 = this.binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(view6, "binding.subtitle");
        CharSequence it = this.binding.subtitle.getText();
        Intrinsics.checkNotNullExpressionValue(it, "binding.subtitle.text");
        // No tags give an empty string, which is blank, so the subtitle is hidden.
        view6.setVisibility(!StringsKt.isBlank(it) ? View.VISIBLE : View.GONE);
        // Cleared last so later user toggles reach onCheckedChanged again.
        this.bindingInProgress = false;
    }
}
