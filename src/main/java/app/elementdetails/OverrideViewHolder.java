/*
 * Renders one PropertyOverride into a SimpleRowBinding row. The title names the replaced and
 * replacing properties, and the value shows both formatted results when neither has an error. The
 * subtitle names the condition, and the error line shows the first applicable problem.
 * useShortName, fixed at construction, switches titles and condition names between short and
 * qualified forms. Item clicks go through BaseHolder, long clicks through a listener attached only
 * when a callback is given, and every bind rewrites all texts and enabled states from the item.
 */
package app.elementdetails;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.binding.SimpleRowBinding;
import app.expression.CalculationResult;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;
import app.ui.BaseHolder;

import com.talrera.charactersheet.R;

import dice.format.DescriptionFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class OverrideViewHolder extends BaseHolder<PropertyOverride> {
    private final SimpleRowBinding binding;
    private final boolean useShortName;

    /**
     * Default-argument entry point. Bit 4 of mask drops onLongItemClick and bit 8 sets
     * useShortName to true. onItemClick passes through whatever the mask is, and the constructor
     * below rejects it when null. Example: mask 12 gives no long-click listener and short names.
     */
    public OverrideViewHolder(SimpleRowBinding binding, Function1 onItemClick, Function1 onLongItemClick, boolean useShortName, int mask, DefaultConstructorMarker marker) {
        this(binding, onItemClick, (mask & 4) != 0 ? null : onLongItemClick, (mask & 8) != 0 ? true : useShortName);
    }

    public OverrideViewHolder(SimpleRowBinding binding, Function1<? super PropertyOverride, Unit> onItemClick, final Function1<? super PropertyOverride, Unit> onLongItemClick, boolean useShortName) {
        super(binding.getRoot(), onItemClick);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.useShortName = useShortName;
        if (onLongItemClick != null) {
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    return OverrideViewHolder.onRootLongClick(OverrideViewHolder.this, onLongItemClick, view);
                }
            });
        }
        TextView subtitle = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(subtitle, "binding.subtitle");
        // The subtitle is made visible once here and bind never hides it; each bind gives it the
        // replacement_subtitle text.
        subtitle.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true in both branches, so the long press counts as handled even when no item is
     * bound.
     */
    private static final boolean onRootLongClick(OverrideViewHolder this$0, Function1 onLongItemClick, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PropertyOverride item = this$0.getItem();
        if (item != null) {
            onLongItemClick.invoke(item);
            return true;
        }
        return true;
    }

    @Override
    protected void bind(PropertyOverride item) {
        String string;
        Intrinsics.checkNotNullParameter(item, "item");
        SimpleRowBinding simpleRowBinding = this.binding;
        TextView title = simpleRowBinding.title;
        String str = null;
        // Short mode formats replacement_title with the original property's name and the
        // replacement's name. A missing property puts null into the format arguments.
        if (this.useShortName) {
            Resources resources = getResources();
            Object[] objArr = new Object[2];
            PropertyWithResult originalProperty = item.getOriginalProperty();
            objArr[0] = originalProperty != null ? originalProperty.getName() : null;
            PropertyWithResult originalProperty2 = item.getOriginalProperty();
            String name = originalProperty2 != null ? originalProperty2.getName() : null;
            PropertyWithResult overrideWith = item.getOverrideWith();
            // Same short names would be ambiguous, so the replacement then shows its qualified name.
            String overrideName;
            if (Intrinsics.areEqual(name, overrideWith != null ? overrideWith.getName() : null)) {
                PropertyWithResult overrideWith4 = item.getOverrideWith();
                overrideName = overrideWith4 != null ? overrideWith4.getQualifiedName() : null;
            } else {
                PropertyWithResult overrideWith4 = item.getOverrideWith();
                overrideName = overrideWith4 != null ? overrideWith4.getName() : null;
            }
            objArr[1] = overrideName;
            string = resources.getString(R.string.replacement_title, objArr);
        } else {
            // Long mode shows only the replacement's qualified name, or null when there is no
            // replacement.
            PropertyWithResult overrideWith2 = item.getOverrideWith();
            string = overrideWith2 != null ? overrideWith2.getQualifiedName() : null;
        }
        title.setText(string);
        PropertyWithResult.PropertyResult result3;
        PropertyWithResult originalProperty3 = item.getOriginalProperty();
        // An ErrorResult on either side is kept for the value and error decisions below; any other
        // or missing result counts as no error.
        CalculationResult result4 = (originalProperty3 == null || (result3 = originalProperty3.getResult()) == null) ? null : result3.getPrimaryResult();
        CalculationResult.ErrorResult errorResult = result4 instanceof CalculationResult.ErrorResult ? (CalculationResult.ErrorResult) result4 : null;
        PropertyWithResult.PropertyResult result5;
        PropertyWithResult overrideWith3 = item.getOverrideWith();
        CalculationResult result7 = (overrideWith3 == null || (result5 = overrideWith3.getResult()) == null) ? null : result5.getPrimaryResult();
        CalculationResult.ErrorResult errorResult2 = result7 instanceof CalculationResult.ErrorResult ? (CalculationResult.ErrorResult) result7 : null;
        TextView value = simpleRowBinding.value;
        // The from-to value needs both sides free of errors; otherwise the value is cleared and
        // the error line carries the reason.
        if (errorResult == null && errorResult2 == null) {
            Resources resources = getResources();
            Object[] objArr2 = new Object[2];
            DescriptionFormatter formatter = DescriptionFormatter.instance;
            PropertyWithResult originalProperty4 = item.getOriginalProperty();
            // Mask 30 (2 + 4 + 8 + 16) marks all four boolean arguments as defaulted, so the false
            // literals are ignored and formatPropertyValue's own defaults apply. A null result is
            // passed when the property is missing.
            objArr2[0] = DescriptionFormatter.formatPropertyValue$default(formatter, originalProperty4 != null ? originalProperty4.getResult() : null, false, false, false, false, 30, null);
            PropertyWithResult overrideWith5 = item.getOverrideWith();
            objArr2[1] = DescriptionFormatter.formatPropertyValue$default(formatter, overrideWith5 != null ? overrideWith5.getResult() : null, false, false, false, false, 30, null);
            value.setText(resources.getString(R.string.override_from_to, objArr2));
        } else {
            value.setText((String) null);
        }
        TextView subtitle = simpleRowBinding.subtitle;
        Resources resources2 = getResources();
        Object[] objArr3 = new Object[1];
        String conditionName;
        // The condition is named the same way as the title: short name in short mode, qualified
        // name otherwise.
        if (!this.useShortName) {
            PropertyWithResult conditionProperty = item.getConditionProperty();
            conditionName = conditionProperty != null ? conditionProperty.getQualifiedName() : null;
        } else {
            PropertyWithResult conditionProperty = item.getConditionProperty();
            conditionName = conditionProperty != null ? conditionProperty.getName() : null;
        }
        objArr3[0] = conditionName;
        subtitle.setText(resources2.getString(R.string.replacement_subtitle, objArr3));
        TextView error = simpleRowBinding.error;
        // Error text precedence. If the original, the condition or the replacement is missing, the
        // text is replacement_calculation_error. Otherwise, too many active overrides gives
        // only_one_active_replacement_supported. Otherwise the original's error reason is used,
        // then the replacement's. If none applies, the text is null, which hides the line below.
        if (item.getOriginalProperty() != null && item.getConditionProperty() != null && item.getOverrideWith() != null) {
            if (!item.isToManyActiveOverrides()) {
                String reason;
                // An original error with a null reason falls through to the replacement's reason.
                if (errorResult != null && (reason = errorResult.getReason()) != null) {
                    str = reason;
                } else if (errorResult2 != null) {
                    str = errorResult2.getReason();
                }
            } else {
                str = getResources().getString(R.string.only_one_active_replacement_supported);
            }
        } else {
            str = getResources().getString(R.string.replacement_calculation_error);
        }
        error.setText(str);
        // Dimming follows isConditionMet for title, value and subtitle; the error view's enabled
        // state is not touched.
        simpleRowBinding.title.setEnabled(item.isConditionMet());
        simpleRowBinding.value.setEnabled(item.isConditionMet());
        simpleRowBinding.subtitle.setEnabled(item.isConditionMet());
        Intrinsics.checkNotNullExpressionValue(error, "binding.error");
        CharSequence text = simpleRowBinding.error.getText();
        // VISIBLE (0) only for non-null text that fails StringsKt.isBlank, otherwise GONE (8).
        error.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
    }
}
