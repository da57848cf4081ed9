/*
 * Binds one DiceRollerState.Roll into a dice-roll list item and routes taps on it back to the
 * screen's callbacks. The constructor attaches five click listeners once. Each listener reads the
 * holder's current item when tapped, so it acts on whatever item was last bound and does nothing
 * while there is none. bind decides visibility, text and clickability from the roll's result: none
 * yet, a single value, a four-bucket multi-dice result, or an error. A pool roll that counts
 * categories but has not been rolled yet gets the four-bucket layout filled with "?" placeholders.
 */
package app.dice.roller;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.ItemDiceRollBinding;
import app.expression.CalculatorFormula;
import app.property.RollMode;
import app.property.ScoringRule;
import app.prinorel.RollResult;
import app.ui.BaseHolder;

import com.talrera.charactersheet.R;

import dice.format.DescriptionFormatter;
import dice.format.FormulaSerializer;
import dice.format.NumberFormatter;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DiceRollViewHolder extends BaseHolder<DiceRollerState.Roll> {
    /**
     * Generated view binding for the item layout; bind and the click handlers reach every child
     * view through it.
     */
    private final ItemDiceRollBinding binding;

    public DiceRollViewHolder(ItemDiceRollBinding binding, final Function1<? super DiceRollerState.Roll, Unit> onRollClick, final Function1<? super DiceRollerState.Roll, Unit> onRerollClick, final Function2<? super DiceRollerState.Roll, ? super Double, Unit> onResultClick, final Function1<? super DiceRollerState.Roll, Unit> onEditFormulaClick, final Function1<? super DiceRollerState.Roll, Unit> onIncreaseClick, final Function1<? super DiceRollerState.Roll, Unit> onDecreaseClick) {
        // The binding's content layout is the root view handed to BaseHolder.
        super(binding.contentLayout, null, 2, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onRollClick, "onRollClick");
        Intrinsics.checkNotNullParameter(onRerollClick, "onRerollClick");
        Intrinsics.checkNotNullParameter(onResultClick, "onResultClick");
        Intrinsics.checkNotNullParameter(onEditFormulaClick, "onEditFormulaClick");
        Intrinsics.checkNotNullParameter(onIncreaseClick, "onIncreaseClick");
        Intrinsics.checkNotNullParameter(onDecreaseClick, "onDecreaseClick");
        ConstraintLayout root = binding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
        // Listeners capture only the callbacks, not an item, so a recycled holder needs no
        // re-registration when it is bound to a different roll.
        binding.button.setOnClickListener(view -> handleButtonClick(this, onRollClick, onRerollClick, view));
        binding.formula.setOnClickListener(view -> handleFormulaClick(this, onEditFormulaClick, view));
        binding.result.setOnClickListener(view -> handleResultClick(this, onResultClick, view));
        binding.decrease.setOnClickListener(view -> handleDecreaseClick(this, onDecreaseClick, view));
        binding.increase.setOnClickListener(view -> handleIncreaseClick(this, onIncreaseClick, view));
    }

    /**
     * One button serves both actions. With no result it fires onRollClick, otherwise
     * onRerollClick, matching the roll/reroll label that bind sets. Without a bound item it does
     * nothing.
     */
    private static final void handleButtonClick(DiceRollViewHolder diceRollViewHolder, Function1 onRollClick, Function1 onRerollClick, View view) {
        Intrinsics.checkNotNullParameter(diceRollViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onRollClick, "$onRollClick");
        Intrinsics.checkNotNullParameter(onRerollClick, "$onRerollClick");
        DiceRollerState.Roll item = diceRollViewHolder.getItem();
        RollResult rollResult = null;
        if (item != null) {
            rollResult = item.getResult();
        }
        DiceRollerState.Roll currentItem = diceRollViewHolder.getItem();
        if (rollResult == null) {
            if (currentItem != null) {
                onRollClick.invoke(currentItem);
            }
        } else if (currentItem != null) {
            onRerollClick.invoke(currentItem);
        }
    }

    /**
     * Forwards the bound item for formula editing. bind makes the formula clickable only while the
     * roll has no result.
     */
    private static final void handleFormulaClick(DiceRollViewHolder diceRollViewHolder, Function1 onEditFormulaClick, View view) {
        Intrinsics.checkNotNullParameter(diceRollViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onEditFormulaClick, "$onEditFormulaClick");
        DiceRollerState.Roll item = diceRollViewHolder.getItem();
        if (item != null) {
            onEditFormulaClick.invoke(item);
        }
    }

    /**
     * Only a SingleResult is forwarded, with its value boxed as a Double. Multi-dice, error and
     * missing results make the tap a no-op, even though bind leaves the result view clickable for
     * any non-null result.
     */
    private static final void handleResultClick(DiceRollViewHolder diceRollViewHolder, Function2 onResultClick, View view) {
        Intrinsics.checkNotNullParameter(diceRollViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onResultClick, "$onResultClick");
        DiceRollerState.Roll item = diceRollViewHolder.getItem();
        RollResult result = item != null ? item.getResult() : null;
        RollResult.SingleResult singleResult = result instanceof RollResult.SingleResult ? (RollResult.SingleResult) result : null;
        if (singleResult != null) {
            onResultClick.invoke(item, Double.valueOf(singleResult.getValue()));
        }
    }

    /**
     * Forwards the item unchanged; changing the count is left to the callback, and bind hides this
     * control once a result exists.
     */
    private static final void handleDecreaseClick(DiceRollViewHolder diceRollViewHolder, Function1 onDecreaseClick, View view) {
        Intrinsics.checkNotNullParameter(diceRollViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onDecreaseClick, "$onDecreaseClick");
        DiceRollerState.Roll item = diceRollViewHolder.getItem();
        if (item != null) {
            onDecreaseClick.invoke(item);
        }
    }

    private static final void handleIncreaseClick(DiceRollViewHolder diceRollViewHolder, Function1 onIncreaseClick, View view) {
        Intrinsics.checkNotNullParameter(diceRollViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onIncreaseClick, "$onIncreaseClick");
        DiceRollerState.Roll item = diceRollViewHolder.getItem();
        if (item != null) {
            onIncreaseClick.invoke(item);
        }
    }

    /**
     * Picks the formula text used when nothing has been rolled yet. Only a pool roll whose
     * property result is falsy and whose strategy is an at-least-one variant shows "0 (" +
     * serialized formula + ")". Every other case uses the description formatter's result text.
     */
    private final CharSequence formatResultSummary(DiceRollerState.Roll roll) {
        return (!(roll.getRollMode() instanceof RollMode.Pool) || !roll.getPropertyResult().isFalsy() || !((RollMode.Pool) roll.getRollMode()).getPoolCalculationStrategy().isAtLeastOne()) ? DescriptionFormatter.instance.formatResult(roll.getFormulaToRoll()) : '0' + " (" + FormulaSerializer.serialize$default(FormulaSerializer.instance, roll.getFormulaToRoll(), false, 2, null) + ")";
    }

    @Override
    protected void bind(DiceRollerState.Roll item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean showDecrease = false;
        // Non-zero while a category-counting pool has not been rolled yet
        int pendingCategories = (!(item.getRollMode() instanceof RollMode.Pool) || item.getResult() != null || (((RollMode.Pool) item.getRollMode()).getPoolCalculationStrategy() != ScoringRule.COUNT_CATEGORIES && ((RollMode.Pool) item.getRollMode()).getPoolCalculationStrategy() != ScoringRule.COUNT_CATEGORIES_AT_LEAST_ONE)) ? 0 : 1;
        // Multi-dice results use the four bucket views instead of the single result view.
        boolean isMultiDice = item.getResult() instanceof RollResult.MultiDiceResult;
        TextView resultView = this.binding.result;
        Intrinsics.checkNotNullExpressionValue(resultView, "binding.result");
        // The single result view shows either a "?" before an ordinary roll or a SingleResult
        // value. It is hidden for errors, multi-dice results and pending category pools.
        resultView.setVisibility((item.getResult() == null && pendingCategories == 0) || item.getResult() instanceof RollResult.SingleResult ? View.VISIBLE : View.GONE);
        TextView errorView = this.binding.error;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.error");
        errorView.setVisibility(item.getResult() instanceof RollResult.ErrorResult ? View.VISIBLE : View.GONE);
        TextView buttonView = this.binding.button;
        Intrinsics.checkNotNullExpressionValue(buttonView, "binding.button");
        // Errors always hide the button. Otherwise it shows for an unrolled item when canRoll is
        // set, and for a rolled item when canReroll is set.
        buttonView.setVisibility(!(item.getResult() instanceof RollResult.ErrorResult) && ((item.getCanRoll() && item.getResult() == null) || (item.getCanReroll() && item.getResult() != null)) ? View.VISIBLE : View.GONE);
        TextView result1View = this.binding.result1;
        Intrinsics.checkNotNullExpressionValue(result1View, "binding.result1");
        // All four bucket values and their four titles share one condition: a multi-dice result,
        // or a category pool still waiting to be rolled.
        result1View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView result2View = this.binding.result2;
        Intrinsics.checkNotNullExpressionValue(result2View, "binding.result2");
        result2View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView result3View = this.binding.result3;
        Intrinsics.checkNotNullExpressionValue(result3View, "binding.result3");
        result3View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView result4View = this.binding.result4;
        Intrinsics.checkNotNullExpressionValue(result4View, "binding.result4");
        result4View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView resultTitle1View = this.binding.resultTitle1;
        Intrinsics.checkNotNullExpressionValue(resultTitle1View, "binding.resultTitle1");
        resultTitle1View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView resultTitle2View = this.binding.resultTitle2;
        Intrinsics.checkNotNullExpressionValue(resultTitle2View, "binding.resultTitle2");
        resultTitle2View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView resultTitle3View = this.binding.resultTitle3;
        Intrinsics.checkNotNullExpressionValue(resultTitle3View, "binding.resultTitle3");
        resultTitle3View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        TextView resultTitle4View = this.binding.resultTitle4;
        Intrinsics.checkNotNullExpressionValue(resultTitle4View, "binding.resultTitle4");
        resultTitle4View.setVisibility(isMultiDice || pendingCategories != 0 ? View.VISIBLE : View.GONE);
        // The formula can be edited only before rolling; the result responds to taps only after.
        this.binding.formula.setClickable(item.getResult() == null);
        this.binding.result.setClickable(item.getResult() != null);
        View increaseView = this.binding.increase;
        Intrinsics.checkNotNullExpressionValue(increaseView, "binding.increase");
        // Increase and decrease appear together, only while the roll is unrolled and adjustable.
        increaseView.setVisibility(item.getCanIncreaseOrDecrease() && item.getResult() == null ? View.VISIBLE : View.GONE);
        View decreaseView = this.binding.decrease;
        Intrinsics.checkNotNullExpressionValue(decreaseView, "binding.decrease");
        if (item.getCanIncreaseOrDecrease() && item.getResult() == null) {
            showDecrease = true;
        }
        decreaseView.setVisibility(showDecrease ? View.VISIBLE : View.GONE);
        this.binding.title.setText(item.getTitle());
        // An empty history shows the formula summary; one rolled formula shows that formula. For
        // more, the last formula is shown with a plural line below it: three formulas give
        // rerollCount 2, which is passed both as the plural quantity and as the format argument.
        if (item.getRolledFormulas().isEmpty()) {
            this.binding.formula.setText(formatResultSummary(item));
        } else if (item.getRolledFormulas().size() == 1) {
            CalculatorFormula calculatorFormula = (CalculatorFormula) CollectionsKt.firstOrNull(item.getRolledFormulas());
            this.binding.formula.setText(calculatorFormula != null ? DescriptionFormatter.instance.formatFormula(calculatorFormula) : null);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            CalculatorFormula lastFormula = (CalculatorFormula) CollectionsKt.lastOrNull(item.getRolledFormulas());
            spannableStringBuilder.append((CharSequence) (lastFormula != null ? DescriptionFormatter.instance.formatFormula(lastFormula) : null));
            int rerollCount = item.getRolledFormulas().size() - 1;
            String quantityString = getResources().getQuantityString(R.plurals.rerolled_times, rerollCount, Integer.valueOf(rerollCount));
            Intrinsics.checkNotNullExpressionValue(quantityString, "resources.getQuantityStr…rerollCount, rerollCount)");
            spannableStringBuilder.append('\n' + quantityString);
            this.binding.formula.setText(spannableStringBuilder);
        }
        // The shared number format renders both the single value and the bucket counts.
        DecimalFormat decimalFormat = NumberFormatter.instance.getDecimalFormat();
        RollResult result = item.getResult();
        if (result instanceof RollResult.ErrorResult) {
            this.binding.error.setText(((RollResult.ErrorResult) item.getResult()).getMessage());
        } else if (result instanceof RollResult.SingleResult) {
            this.binding.result.setText(decimalFormat.format(((RollResult.SingleResult) item.getResult()).getValue()));
        } else if (result instanceof RollResult.MultiDiceResult) {
            this.binding.result1.setText(decimalFormat.format(Integer.valueOf(((RollResult.MultiDiceResult) item.getResult()).getValue1())));
            this.binding.result2.setText(decimalFormat.format(Integer.valueOf(((RollResult.MultiDiceResult) item.getResult()).getValue2())));
            this.binding.result3.setText(decimalFormat.format(Integer.valueOf(((RollResult.MultiDiceResult) item.getResult()).getValue3())));
            this.binding.result4.setText(decimalFormat.format(Integer.valueOf(((RollResult.MultiDiceResult) item.getResult()).getValue4())));
            // Bucket titles come from the die's side count using integer division. With 10 sides
            // the titles are "2-5", "6-9" and "10"; with 7 sides they are "2-3", "4-6" and "7".
            // The first title is never set here.
            this.binding.resultTitle2.setText("2-" + ((RollResult.MultiDiceResult) item.getResult()).getSides() / 2);
            this.binding.resultTitle3.setText((((RollResult.MultiDiceResult) item.getResult()).getSides() / 2) + 1 + "-" + (((RollResult.MultiDiceResult) item.getResult()).getSides() - 1));
            this.binding.resultTitle4.setText(String.valueOf(((RollResult.MultiDiceResult) item.getResult()).getSides()));
        } else if (result == null) {
            if (pendingCategories != 0 && (item.getRollMode() instanceof RollMode.Pool)) {
                // Same ranges as for a rolled result, but taken from the pool's die size using
                // long arithmetic, so titles are visible before the first roll.
                this.binding.resultTitle2.setText("2-" + ((RollMode.Pool) item.getRollMode()).getDiceSize() / 2);
                this.binding.resultTitle3.setText((((RollMode.Pool) item.getRollMode()).getDiceSize() / 2) + 1L + "-" + (((RollMode.Pool) item.getRollMode()).getDiceSize() - 1L));
                this.binding.resultTitle4.setText(String.valueOf(((RollMode.Pool) item.getRollMode()).getDiceSize()));
            }
            // Every value view gets "?", including hidden ones, so switching layouts never shows
            // stale numbers.
            this.binding.result.setText("?");
            this.binding.result1.setText("?");
            this.binding.result2.setText("?");
            this.binding.result3.setText("?");
            this.binding.result4.setText("?");
        }
        // The edit icon appears only when the formula is editable (unrolled and not adjustable).
        // It is cleared explicitly in the other case because a reused holder may still carry it.
        if (item.getResult() != null || item.getCanIncreaseOrDecrease()) {
            this.binding.formula.setCompoundDrawables(null, null, null, null);
        } else {
            this.binding.formula.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_edit), null);
        }
        // The label tracks the same no-result test that handleButtonClick uses to choose between
        // roll and reroll.
        this.binding.button.setText(item.getResult() == null ? R.string.roll : R.string.reroll);
    }
}
