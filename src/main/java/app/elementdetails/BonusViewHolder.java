/*
 * Renders one Bonus into a SimpleRowBinding row. bind fills the title, the formatted value, an
 * error line and a subtitle joined from the bonus type and its condition, then dims the text views
 * when the condition is not met. The item-click callback goes to BaseHolder. A long-click listener
 * is attached to the root only when a long-click callback is given, and it reads the currently
 * bound item through getItem. Each bind recomputes every view from the item, so a recycled row
 * keeps nothing from its previous bonus except the long-click listener set at construction.
 */
package app.elementdetails;

import android.view.View;
import android.widget.TextView;

import app.binding.SimpleRowBinding;
import app.bonuses.Bonus;
import app.expression.CalculationResult;
import app.property.PropertyWithResult;
import app.ui.BaseHolder;

import com.talrera.charactersheet.R;

import dice.format.DescriptionFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Both fields are fixed at construction; useShortName picks the title source on every bind.
 */
public final class BonusViewHolder extends BaseHolder<Bonus> {
    private final SimpleRowBinding binding;
    private final boolean useShortName;

    /**
     * Default-argument entry point. Bit 2 of mask resets useShortName to false, bit 4 drops
     * onItemClick and bit 8 drops onLongItemClick. For example, mask 10 (2 + 8) keeps onItemClick,
     * titles rows with the target property's qualified name and attaches no long-click listener.
     */
    public BonusViewHolder(SimpleRowBinding binding, boolean useShortName, Function1 onItemClick, Function1 onLongItemClick, int mask, DefaultConstructorMarker marker) {
        this(binding, (mask & 2) != 0 ? false : useShortName, (mask & 4) != 0 ? null : onItemClick, (mask & 8) != 0 ? null : onLongItemClick);
    }

    /**
     * onItemClick may be null and is handed to BaseHolder unchecked. onLongItemClick is captured
     * by the listener below, so it cannot be changed after construction.
     */
    public BonusViewHolder(SimpleRowBinding binding, boolean useShortName, Function1<? super Bonus, Unit> onItemClick, final Function1<? super Bonus, Unit> onLongItemClick) {
        super(binding.getRoot(), onItemClick);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.useShortName = useShortName;
        if (onLongItemClick != null) {
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    return BonusViewHolder.onRootLongClick(BonusViewHolder.this, onLongItemClick, view);
                }
            });
        }
    }

    /**
     * Returns true in both branches, so the long press is reported as handled even when no item is
     * bound yet and nothing is invoked.
     */
    private static final boolean onRootLongClick(BonusViewHolder this$0, Function1 onLongItemClick, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Bonus item = this$0.getItem();
        if (item != null) {
            onLongItemClick.invoke(item);
            return true;
        }
        return true;
    }

    @Override
    protected void bind(Bonus item) {
        Boolean resultFlag;
        Intrinsics.checkNotNullParameter(item, "item");
        SimpleRowBinding simpleRowBinding = this.binding;
        // Short mode shows the bonus's element name; otherwise the target property's qualified
        // name is shown.
        simpleRowBinding.title.setText(this.useShortName ? item.getElementName() : item.getTargetProperty().getQualifiedName());
        TextView value = simpleRowBinding.value;
        PropertyWithResult.PropertyResult result;
        PropertyWithResult property = item.getValueProperty();
        // The primary result is null when the bonus has no value property or the property has no
        // result yet. Null is not an ErrorResult, so the value is still formatted in that case.
        CalculationResult result2 = (property == null || (result = property.getResult()) == null) ? null : result.getPrimaryResult();
        // An erroneous result leaves the value empty; the reason goes to the error row.
        Bonus formattedBonus = item;
        if (result2 instanceof CalculationResult.ErrorResult) {
            formattedBonus = null;
        }
        value.setText(formattedBonus != null ? DescriptionFormatter.instance.formatBonus(formattedBonus) : null);

        TextView error = simpleRowBinding.error;
        PropertyWithResult.PropertyResult result3;
        PropertyWithResult property2 = item.getValueProperty();
        // The same primary result is looked up again. Only an ErrorResult yields a reason; any
        // other result, or null, clears the error text.
        CalculationResult result4 = (property2 == null || (result3 = property2.getResult()) == null) ? null : result3.getPrimaryResult();
        CalculationResult.ErrorResult errorResult = result4 instanceof CalculationResult.ErrorResult ? (CalculationResult.ErrorResult) result4 : null;
        error.setText(errorResult != null ? errorResult.getReason() : null);
        Intrinsics.checkNotNullExpressionValue(error, "binding.error");
        // Visibility is decided from the text read back from the view, so it reflects what setText
        // stored, including a null reason.
        CharSequence text = simpleRowBinding.error.getText();
        // The row is VISIBLE (0) only for non-null text that fails StringsKt.isBlank. Otherwise it is GONE
        // (8), so an empty error takes no space.
        error.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);

        PropertyWithResult sourceProperty = item.getConditionProperty();
        // Enabled when the bonus has no condition property. With a condition, only a result flag
        // that is non-null and true enables the row; a flag of null or false dims it.
        boolean enabled = sourceProperty == null || ((resultFlag = sourceProperty.getResultFlag()) != null && resultFlag.booleanValue());
        TextView subtitle = simpleRowBinding.subtitle;
        String resistanceDescription = item.getTypeName();
        // A blank type name becomes null, so filterNotNull drops it and no leading separator
        // appears.
        if (StringsKt.isBlank(resistanceDescription)) {
            resistanceDescription = null;
        }
        String[] strArr = new String[2];
        strArr[0] = resistanceDescription;
        String appliedWhen = null;
        if (sourceProperty != null) {
            String name = sourceProperty.getName();
            if (name != null) {
                // The condition's name is formatted into the applied_when string; a condition
                // without a name contributes nothing.
                appliedWhen = getResources().getString(R.string.applied_when, name);
            }
        }
        strArr[1] = appliedWhen;
        // Nulls are dropped and the rest is joined with ", ", with no prefix, no postfix and no
        // limit (-1). With both parts present, the text is the type name, a comma and the
        // applied-when phrase; with neither, it is empty.
        subtitle.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(strArr), ", ", "", "", -1, "...", null));
        Intrinsics.checkNotNullExpressionValue(subtitle, "binding.subtitle");
        CharSequence text3 = simpleRowBinding.subtitle.getText();
        Intrinsics.checkNotNullExpressionValue(text3, "binding.subtitle.text");
        // GONE (8) when the joined subtitle passes StringsKt.isBlank, otherwise VISIBLE (0).
        subtitle.setVisibility(StringsKt.isBlank(text3) ? View.GONE : View.VISIBLE);

        // Only title, subtitle and value follow the condition; the error view's enabled state is
        // not touched here.
        simpleRowBinding.title.setEnabled(enabled);
        simpleRowBinding.subtitle.setEnabled(enabled);
        simpleRowBinding.value.setEnabled(enabled);
    }
}
