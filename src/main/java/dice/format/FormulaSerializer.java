package dice.format;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;
import app.expression.Dice;
import app.expression.Operator;

import java.math.BigDecimal;
import java.util.List;

/**
 * Writes a calculation result as formula text that CalculatorFormula.parse reads back: 3, 1.5,
 * true, 2d6, d20, 3d6+3, (2d6+1)*2. format prints numbers as shown on screen ("#.##"), serialize
 * keeps every digit, for text that is stored. Rolled faces are not written. Callers reach it as
 * INSTANCE, instance or by the class (Kotlin); all members are static.
 */
public final class FormulaSerializer {

    public static final FormulaSerializer INSTANCE = new FormulaSerializer();
    public static final FormulaSerializer instance = INSTANCE;

    private FormulaSerializer() {}

    public static String format(CalculationResult result) {
        return write(result, false);
    }

    public static String serialize(CalculationResult result) {
        return write(result, true);
    }

    // Compiled callers pass the default of a second flag (mask 2); no caller sets it.
    public static String format$default(FormulaSerializer serializer, CalculationResult result, boolean flag, int mask, Object marker) {
        return format(result);
    }

    public static String serialize$default(FormulaSerializer serializer, CalculationResult result, boolean flag, int mask, Object marker) {
        return serialize(result);
    }

    private static String write(CalculationResult result, boolean exact) {
        if (result instanceof CalculationResult.NumberResult) {
            return number(((CalculationResult.NumberResult) result).getValue(), exact);
        } else if (result instanceof CalculationResult.BooleanResult) {
            return String.valueOf(((CalculationResult.BooleanResult) result).getValue());
        } else if (result instanceof CalculationResult.DiceResult) {
            Dice dice = ((CalculationResult.DiceResult) result).getValue();
            return (dice.getCount() == 1 ? "" : dice.getCount() == -1 ? "-" : String.valueOf(dice.getCount())) + "d" + dice.getSides();
        } else if (result instanceof CalculationResult.ComplexDiceSumResult || result instanceof CalculationResult.ComplexDiceFormulaResult) {
            // The same parts the formatters show, each written by this serializer.
            List<CalculatorFormula.Part> parts = Operator.Companion.toDiceExpression(result).getFormula().getParts();
            StringBuilder text = new StringBuilder();
            for (CalculatorFormula.Part part : parts) {
                text.append(part instanceof CalculatorFormula.Part.Value
                        ? write(((CalculatorFormula.Part.Value) part).getValue(), exact)
                        : part.getSymbolParts());
            }
            return text.length() == 0 ? "0" : text.toString();
        } else {
            CalculationResult.ErrorResult error = (CalculationResult.ErrorResult) result;
            return error.getSource() != null ? error.getSource() : error.getReason();
        }
    }

    private static String number(double value, boolean exact) {
        if (!exact) {
            return NumberFormatter.instance.format(value);
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Plain digits, no exponent and no trailing ".0": 3.0 gives "3", 1e20 all its digits.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
