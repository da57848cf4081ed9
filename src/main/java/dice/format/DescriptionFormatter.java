/*
 * Turns calculator results, properties, bonuses and overrides into display text, using red
 * foreground spans to mark errors. formatResult is the central dispatcher: dice go to describeDie,
 * dice sums go to formatRoll, and formulas go to formatFormula and formatTerm, which call back
 * into formatResult for nested values. Property text passes from formatProperty to
 * formatPropertyValue and then to formatDots or formatValue. formatInfo assembles property, bonus
 * and override entries, plus short info and description, into one block. Only the shared instance
 * exists, and the $default helpers fill omitted arguments from a bit mask.
 */
package dice.format;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.bonuses.Bonus;
import app.elements.DisplayStyle;
import app.elements.ElementAdditionalInfo;
import app.expression.CalculationResult;
import app.expression.CalculatorFormula;
import app.expression.Dice;
import app.expression.Operator;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;
import app.property.PropertyWithResult.PropertyResult;
import app.util.CharSequenceJoinKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class DescriptionFormatter {

    /**
     * This is the single instance: the constructor is private, and the static overloads,
     * formatBonus and formatValue all call through it.
     */
    public static final DescriptionFormatter instance = new DescriptionFormatter();

    private DescriptionFormatter() {}

    /**
     * Lets the separate DieLabelMapper class reach the private describeDie.
     */
    public static final CharSequence access$describeDie(DescriptionFormatter formatter, Dice die, boolean absolute) {
        return formatter.describeDie(die, absolute);
    }

    // Applies the default arguments selected by the bit mask.
    public static CharSequence formatPropertyValue$default(DescriptionFormatter formatter, PropertyResult result, boolean dots, boolean alwaysWithPlusOnCurrent, boolean alwaysWithPlusOnMax, boolean showCounterOverflowError, int mask, Object marker) {
        // Bits 2, 4, 8 and 16 reset dots, both plus flags and the overflow check to false, so mask
        // 30 turns every flag off.
        return formatter.formatPropertyValue(result, (mask & 2) != 0 ? false : dots, (mask & 4) != 0 ? false : alwaysWithPlusOnCurrent, (mask & 8) != 0 ? false : alwaysWithPlusOnMax,
                (mask & 0x10) != 0 ? false : showCounterOverflowError);
    }

    // Applies the default arguments selected by the bit mask.
    public static CharSequence formatProperty$default(DescriptionFormatter formatter, PropertyWithResult property, boolean forceDotsMode, boolean alwaysWithPlusOnCurrent, int mask, Object marker) {
        // Bit 2 defaults forceDotsMode to true and bit 4 defaults alwaysWithPlusOnCurrent to
        // false; formatInfo passes 6, which matches the one-argument static formatProperty.
        return formatter.formatProperty(property, (mask & 2) != 0 ? true : forceDotsMode, (mask & 4) != 0 ? false : alwaysWithPlusOnCurrent);
    }

    /**
     * Builds a sum as signed terms in a fixed order: an optional nested formula result, which
     * always counts as positive, then the kept dice, then a nonzero bonus.
     */
    private CharSequence formatRoll(CalculationResult.ComplexDiceSumResult sum) {
        CalculationResult.ComplexDiceFormulaResult formula = sum.getComplexFormula();
        // Dice pass PositiveDieFilter, are ordered highest value first by DieValueComparator, and
        // become (positive count, absolute label) pairs through DieLabelMapper.
        List values = CollectionsKt.plus(
                CollectionsKt.listOfNotNull(formula != null ? TuplesKt.to(true, formatResult(formula)) : null),
                SequencesKt.map(SequencesKt.sortedWith(SequencesKt.filter(CollectionsKt.asSequence(sum.getDice()), DescriptionFormatter$PositiveDieFilter.instance), new DescriptionFormatter$DieValueComparator()), DescriptionFormatter$DieLabelMapper.instance)
        );
        // The bonus is formatted from its absolute value with the sign kept in the pair, so -2.5
        // becomes (false, 2.5); a bonus of exactly 0 adds no term.
        List old = CollectionsKt.plus(values, CollectionsKt.listOfNotNull(sum.getBonus() != ((double) 0) ? TuplesKt.to(sum.getBonus() > ((double) 0), NumberFormatter.instance.format(Math.abs(sum.getBonus()))) : null));
        // Every term becomes its sign followed by its text.
        ArrayList list = new ArrayList();
        for (Object o : old) {
            Pair it = (Pair) o;
            Collection receiver = list;
            CharSequence[] charSequenceArr = new CharSequence[2];
            charSequenceArr[0] = ((Boolean) it.component1()) ? "+" : "-";
            charSequenceArr[1] = (CharSequence) it.component2();
            CollectionsKt.addAll(receiver, SequencesKt.sequenceOf(charSequenceArr));
        }
        // The leading sign is dropped and only written back when the first term is negative.
        List list2 = CollectionsKt.drop(list, 1);
        Pair firstPair = (Pair) CollectionsKt.firstOrNull(old);
        // An empty term list counts as not negative.
        boolean sumIsNegative = firstPair != null ? !((Boolean) firstPair.getFirst()).booleanValue() : false;
        if (sumIsNegative) {
            // Example: a lone die with count -1 on a d6 gives the list minus, d6 label; dropping
            // leaves the label, and a minus, a non-breaking space and the label are joined.
            return CharSequenceJoinKt.joinSpanned$default(
                    CollectionsKt.plus(CollectionsKt.listOf("-"), list2),
                    (CharSequence) "\u00a0", (CharSequence) null, (CharSequence) null, (Function1) null, 14, (Object) null
            );
        }
        // Example: 2d6 rolling 5 and 3 with a bonus of -1 gives 2d6(5,3), minus, 1, separated by
        // non-breaking spaces; the remaining join arguments keep their defaults.
        CharSequence joined = CharSequenceJoinKt.joinSpanned$default(list2, (CharSequence) "\u00a0", (CharSequence) null, (CharSequence) null, (Function1) null, 14, (Object) null);
        // With no formula, no kept dice and a zero bonus, the joined text is blank, so "0" is
        // shown instead.
        return !StringsKt.isBlank(joined) ? joined : "0";
    }

    /**
     * Operators show their label and brackets their symbol. A value shows its UI name (a
     * reference's "{name}") and otherwise its formatted result.
     */
    private CharSequence formatTerm(CalculatorFormula.Part part) {
        if (part instanceof CalculatorFormula.Part.Operator) {
            return ((CalculatorFormula.Part.Operator) part).getValue().getLabel();
        } else if (part instanceof CalculatorFormula.Part.Value) {
            CalculatorFormula.Part.Value value = (CalculatorFormula.Part.Value) part;
            String text = value.getUiNameInternal();
            return text != null ?
                    text :
                    formatResult(value.getValue());
        } else if (Intrinsics.areEqual(part, CalculatorFormula.Part.OpenBracket.INSTANCE) || Intrinsics.areEqual(part, CalculatorFormula.Part.CloseBracket.INSTANCE)) {
            return part.getSymbolParts();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private String propertyName(PropertyWithResult property, ElementAdditionalInfo origin) {
        // The qualified name is used only when the property belongs to a different element than
        // the one described and its element name differs from its own name; a property of the
        // described element always shows its plain name.
        String type_name = !Intrinsics.areEqual(property.getElementId(), origin.getElementId()) && !Intrinsics.areEqual(property.getElementName(), property.getName()) ?
                property.getQualifiedName() :
                property.getName();
        return type_name;
    }

    /**
     * Draws small non-negative values as a row of dots, and otherwise falls back to formatValue
     * with no plus signs.
     */
    private CharSequence formatDots(PropertyResult result) {
        boolean isCounter = result instanceof PropertyResult.Counter;
        Double current = null;
        Double maxCount;
        // maxCount comes from a counter's maximum or from a simple result, where true counts as 1,
        // false as 0, and any non-number result as null, which forces the fallback.
        if (isCounter) {
            maxCount = ((PropertyResult.Counter) result).getMax().getValue();
        } else {
            if (!(result instanceof PropertyResult.Simple)) {
                throw new NoWhenBranchMatchedException();
            }
            CalculationResult value = ((PropertyResult.Simple) result).getResult();
            if (value instanceof CalculationResult.BooleanResult) {
                maxCount = ((CalculationResult.BooleanResult) value).getValue() ? 1.0 : 0.0;
            } else if (value instanceof CalculationResult.NumberResult) {
                maxCount = ((CalculationResult.NumberResult) value).getValue();
            } else {
                maxCount = null;
            }
        }
        // Only counters have a current value; a simple result draws maxCount filled dots and no
        // hollow ones.
        if (isCounter) {
            current = ((PropertyResult.Counter) result).getCurrent().numericValue();
        } else if (!(result instanceof PropertyResult.Simple)) {
            throw new NoWhenBranchMatchedException();
        }
        // Both values must lie from 0 up to below 15, which caps a row at 14 dots. A counter at 20
        // of 20 uses formatValue instead, and a counter at 0 of 0 gives empty text.
        if (maxCount != null && maxCount >= 0.0 && maxCount < 15.0 && (current == null || current >= 0.0 && current < 15.0)) {
            // Filled dots for the current value, hollow dots for the rest up to the maximum.
            Collection emptyDots;
            // When current exceeds max, no hollow dots are drawn, so 7 of 5 shows seven filled
            // dots.
            if (current != null && maxCount > current) {
                // The int cast cuts off fractions: current 2.5 of max 4 gives one hollow dot from
                // 1.5, then two filled dots.
                Iterable emptyRange = RangesKt.until(0, (int) (maxCount - current));
                emptyDots = new ArrayList(CollectionsKt.collectionSizeOrDefault(emptyRange, 10));
                Iterator iterator = emptyRange.iterator();
                while (iterator.hasNext()) {
                    ((IntIterator) iterator).nextInt();
                    emptyDots.add("\u25cb");
                }
            } else {
                emptyDots = CollectionsKt.emptyList();
            }
            Iterable filledRange = RangesKt.until(0, (int) (current != null ? current.doubleValue() : maxCount.doubleValue()));
            Collection filledDots = new ArrayList(CollectionsKt.collectionSizeOrDefault(filledRange, 10));
            Iterator iterator = filledRange.iterator();
            while (iterator.hasNext()) {
                ((IntIterator) iterator).nextInt();
                filledDots.add("\u25cf");
            }
            // Mask 62 sets every default bit, so this is a plain join with non-breaking spaces; a
            // counter at 3 of 5 reads as three filled dots followed by two hollow ones.
            return joinToString$default(
                    CollectionsKt.plus(filledDots, emptyDots),
                    (CharSequence) "\u00a0",
                    (CharSequence) null,
                    (CharSequence) null,
                    0,
                    (CharSequence) null,
                    (Function1) null,
                    62,
                    (Object) null
            );
        }
        return formatValue(
                result,
                false,
                false
        );
    }

    /**
     * Writes a counter as its current value, a slash between non-breaking spaces, then its max,
     * and a simple result as just its text; the shared append at the end writes the max or the
     * simple result through calculationResult.
     */
    private CharSequence formatValue(PropertyResult result, boolean alwaysWithPlusOnCurrent, boolean alwaysWithPlusOnMax) {
        SpannableStringBuilder view;
        DescriptionFormatter descriptionFormatter;
        CalculationResult calculationResult;
        if (result instanceof PropertyResult.Counter) {
            view = new SpannableStringBuilder();
            // A plus is added only for a strictly positive value, so 0 and negatives keep their
            // own text; with both flags set, a counter at 3 of 5 reads +3 / +5.
            if (alwaysWithPlusOnCurrent && ((PropertyResult.Counter) result).getCurrent().getValue() > 0.0) {
                view.append("+");
            }
            descriptionFormatter = instance;
            PropertyResult.Counter counter = (PropertyResult.Counter) result;
            view.append(descriptionFormatter.formatResult(counter.getCurrent()));
            view.append("\u00a0/\u00a0");
            if (alwaysWithPlusOnMax && counter.getMax().getValue() > 0.0) {
                view.append("+");
            }
            calculationResult = counter.getMax();
        } else if (result instanceof PropertyResult.Simple) {
            calculationResult = ((PropertyResult.Simple) result).getResult();
            String modifierString = "";
            // For simple results only a positive NumberResult gets the plus; booleans, dice and
            // other results never do.
            if (alwaysWithPlusOnCurrent && calculationResult instanceof CalculationResult.NumberResult && ((CalculationResult.NumberResult) calculationResult).getValue() > 0.0) {
                modifierString = "+";
            }
            view = new SpannableStringBuilder();
            view.append(modifierString);
            descriptionFormatter = instance;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        view.append(descriptionFormatter.formatResult(calculationResult));
        return view;
    }

    // CollectionsKt.joinToString with the defaults of the mask bits 2 to 32 (prefix, postfix,
    // limit, truncated, transform); javac cannot call Kotlin's own synthetic $default.
    private static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }

    // Applies the default arguments selected by the bit mask.
    static CharSequence formatValue$default(DescriptionFormatter formatter, PropertyResult result, boolean alwaysWithPlusOnCurrent, boolean alwaysWithPlusOnMax, int mask, Object marker) {
        // formatBonus passes mask 4, so alwaysWithPlusOnMax falls back to false while its true for
        // alwaysWithPlusOnCurrent is kept.
        return formatter.formatValue(result, (mask & 2) != 0 ? false : alwaysWithPlusOnCurrent, (mask & 4) != 0 ? false : alwaysWithPlusOnMax);
    }

    /**
     * Writes a die as its count and faces, followed by the rolled faces in brackets when there are
     * any; absolute drops the count's sign for callers that write the sign themselves.
     */
    private CharSequence describeDie(Dice die, boolean absolute) {
        CharSequence value = null;
        Collection receiver = die.getRolledFaces();
        // A null or empty face list leaves value null, so only the notation, such as 2d6, is
        // written.
        if (receiver != null) {
            receiver = !receiver.isEmpty() ? receiver : null;
            if (receiver != null) {
                // Faces are joined with commas inside parentheses, with DieFaceColorizer for this
                // die passed as the transform, giving text like (1,6,4).
                value = CharSequenceJoinKt.joinSpanned(
                        receiver,
                        (CharSequence) ",",
                        (CharSequence) "(",
                        (CharSequence) ")",
                        new DescriptionFormatter$DieFaceColorizer(die)
                );
            }
        }

        int dieCount = absolute ? Math.abs(die.getCount()) : die.getCount();
        String dieString;
        // A count of 1 omits the number (d6) and -1 keeps only the minus (-d6); every other count,
        // including 0 and -2, is written in full, as 0d6 or -2d6.
        switch (dieCount) {
            case -1:
                StringBuilder sb = new StringBuilder();
                sb.append("-d");
                dieString = sb.append(die.getFaces()).toString();
                break;
            case 1:
                dieString = 'd' + String.valueOf(die.getFaces());
                break;
            default:
                dieString = dieCount + "d" + die.getFaces();
                break;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(dieString);
        if (value != null) {
            builder.append(value);
        }
        return builder;
    }

    // Applies the default arguments selected by the bit mask.
    static CharSequence describeDie$default(DescriptionFormatter formatter, Dice die, boolean absolute, int mask, Object marker) {
        // Bit 2 defaults absolute to false, the signed form that formatResult also uses.
        return formatter.describeDie(die, (mask & 2) != 0 ? false : absolute);
    }

    /**
     * Entry point for a property's value: it chooses dots or plain text, then colors the whole
     * text red when it shows an error.
     */
    public CharSequence formatPropertyValue(PropertyResult result, boolean dots, boolean alwaysWithPlusOnCurrent, boolean alwaysWithPlusOnMax, boolean showCounterOverflowError) {
        // A missing result gives empty text.
        if (result == null) {
            return "";
        }
        CharSequence text1 = dots ? formatDots(result) : formatValue(result, alwaysWithPlusOnCurrent, alwaysWithPlusOnMax);
        PropertyResult.Counter counter = result instanceof PropertyResult.Counter ? (PropertyResult.Counter) result : null;
        // Overflow is checked only when the property asks for it; a counter is flagged when
        // current is above max or below zero, such as 6 of 5 or -1 of 5.
        boolean illegalvalue = counter != null && showCounterOverflowError
                && (counter.getCurrent().getValue() > counter.getMax().getValue() || counter.getCurrent().getValue() < 0.0);
        // An ErrorResult as the primary result turns red whatever the overflow setting.
        if (illegalvalue || result.getPrimaryResult() instanceof CalculationResult.ErrorResult) {
            SpannableString span = new SpannableString(text1);
            span.setSpan(new ForegroundColorSpan(Color.RED), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1 = span;
        }
        return text1;
    }

    /** Kotlin call forms with the default arguments of formatProperty and formatPropertyValue. */
    public static CharSequence formatProperty(PropertyWithResult property) {
        return instance.formatProperty(property, true, false);
    }

    public static CharSequence formatProperty(PropertyWithResult property, boolean forceDotsMode) {
        return instance.formatProperty(property, forceDotsMode, false);
    }

    public static CharSequence formatPropertyValue(PropertyResult result, boolean dots) {
        // Every flag other than dots is false, so there are no plus signs and no overflow
        // coloring.
        return instance.formatPropertyValue(result, dots, false, false, false);
    }

    public CharSequence formatProperty(PropertyWithResult property, boolean forceDotsMode, boolean alwaysWithPlusOnCurrent) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Dots are drawn only when the caller allows them and the display style is DOTS. A true
        // alwaysWithPlusOnCurrent forces the plus on both the current and the max value; otherwise
        // each follows its own WITH_SIGN style.
        return formatPropertyValue(
                property.getResult(),
                forceDotsMode && property.getUiMode() == DisplayStyle.DOTS,
                alwaysWithPlusOnCurrent || property.getUiMode() == DisplayStyle.WITH_SIGN,
                alwaysWithPlusOnCurrent || property.getMaxValueUiMode() == DisplayStyle.WITH_SIGN,
                property.isShowCounterOverflowError()
        );
    }

    /**
     * Formats the value of the bonus's source property with a plus before a positive value, such
     * as +2; a bonus without a source property or result gives empty text.
     */
    public CharSequence formatBonus(Bonus bonus) {
        Intrinsics.checkNotNullParameter(bonus, "bonus");
        PropertyWithResult sourceProperty = bonus.getValueProperty();
        if (sourceProperty != null) {
            PropertyResult result = sourceProperty.getResult();
            if (result != null) {
                CharSequence text = formatValue$default(instance, result, true, false, 4, null);
                if (text != null) {
                    return text;
                }
            }
        }

        return "";
    }

    /**
     * Dispatches on the result subtype and returns the text directly or through the matching
     * helper; an unknown subtype throws.
     */
    public CharSequence formatResult(CalculationResult result) {
        CharSequence format;
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof CalculationResult.DiceResult) {
            // Dice keep their signed count here, so a count of -1 on a d8 reads -d8.
            format = describeDie(((CalculationResult.DiceResult) result).getValue(), false);
        } else if (result instanceof CalculationResult.BooleanResult) {
            format = String.valueOf(((CalculationResult.BooleanResult) result).getValue());
        } else if (result instanceof CalculationResult.ComplexDiceSumResult) {
            format = formatRoll((CalculationResult.ComplexDiceSumResult) result);
        } else if (result instanceof CalculationResult.ComplexDiceFormulaResult) {
            format = formatFormula(((CalculationResult.ComplexDiceFormulaResult) result).getFormula());
        } else if (result instanceof CalculationResult.ErrorResult) {
            // An error shows its reason text unchanged; formatPropertyValue is where the red color
            // is added.
            format = ((CalculationResult.ErrorResult) result).getReason();
        } else if (result instanceof CalculationResult.NumberResult) {
            // Numbers use the shared #.## format, so 3.0 reads 3 and 1.256 reads 1.26.
            String format2 = NumberFormatter.instance.getDecimalFormat().format(((CalculationResult.NumberResult) result).getValue());
            Intrinsics.checkNotNullExpressionValue(format2, "NumberFormatter.format.format(result.value)");
            format = format2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return format;
    }

    /**
     * Joins formula parts with non-breaking spaces, leaving the space out wherever parts should
     * touch.
     */
    public CharSequence formatFormula(CalculatorFormula formula) {
        Intrinsics.checkNotNullParameter(formula, "formula");
        SpannableStringBuilder view = new SpannableStringBuilder();
        int i = 0;
        for (Object element : formula.getParts()) {
            int index = i + 1;
            CalculatorFormula.Part part = (CalculatorFormula.Part) element;
            // getOrNull gives null for positions before the start, so the first part has no
            // previous part and the second has none before that.
            CalculatorFormula.Part prev = (CalculatorFormula.Part) CollectionsKt.getOrNull(formula.getParts(), i - 1);
            CalculatorFormula.Part prevPrev = (CalculatorFormula.Part) CollectionsKt.getOrNull(formula.getParts(), i - 2);
            // No space goes before the first part, before a closing bracket, or after an opening
            // bracket.
            boolean notFirst = prev != null;
            boolean notClosedBracket = !(part instanceof CalculatorFormula.Part.CloseBracket);
            boolean prevNotOpenedBracket = !(prev instanceof CalculatorFormula.Part.OpenBracket);
            // No space after a unary or dice operator, and none before a dice operator.
            if (notFirst && notClosedBracket && prevNotOpenedBracket
                    && !(prev instanceof CalculatorFormula.Part.Operator
                    && (((CalculatorFormula.Part.Operator) prev).isUnaryAfter(prevPrev) || ((CalculatorFormula.Part.Operator) prev).getValue() == Operator.DICE))
                    && (!(part instanceof CalculatorFormula.Part.Operator) || ((CalculatorFormula.Part.Operator) part).getValue() != Operator.DICE)) {
                // Example: the parts 2, a DICE operator and 6 are written with no spaces between
                // them, while a non-DICE operator after them gets a space before it.
                view.append("\u00a0");
            }
            CharSequence formattedTerm = formatTerm(part);
            view.append(formattedTerm);
            i = index;
        }
        return view;
    }

    /**
     * Builds an element's summary: its properties in their own order, then its bonuses sorted by
     * target name, then its overrides. These are comma-separated name or name-value entries,
     * followed by the short info and the description on lines of their own.
     */
    public CharSequence formatInfo(ElementAdditionalInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        Iterable properties = info.getProperties();
        Collection propertyValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(properties, 10));
        for (Object item : properties) {
            PropertyWithResult property = (PropertyWithResult) item;
            String str = property.getName();
            // A flag property that is on (getResultFlag() equals Boolean.TRUE) is listed by name
            // only, with no value.
            Boolean bool = !Intrinsics.areEqual(property.getResultFlag(), Boolean.TRUE) ?
                    true :
                    null;
            // Non-flag properties and flags that are off keep their value; mask 6 in the call
            // below formats them with dots allowed and no forced plus.
            PropertyWithResult property2 = (bool == null || !bool.booleanValue()) ? null : property;
            propertyValues.add(TuplesKt.to(str, (property2 != null ? formatProperty$default(instance, property2, false, false, 6, null) : (CharSequence) null)));
        }
        Iterable bonuses = info.getBonuses();
        Collection bonusPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(bonuses, 10));
        for (Object item : bonuses) {
            Bonus it = (Bonus) item;
            // Each bonus is labeled with its target property's name, qualified when that property
            // belongs to another element; an empty formatBonus text still prints the name and a
            // colon.
            bonusPairs.add(TuplesKt.to(propertyName(it.getTargetProperty(), info), formatBonus(it)));
        }
        // Only the bonuses are sorted; properties and overrides keep their input order.
        List bonusValues = CollectionsKt.sortedWith(bonusPairs, new DescriptionFormatter$PairLabelComparator());
        Iterable overrides = info.getOverrides();
        Collection overrideValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(overrides, 10));
        for (Object item : overrides) {
            PropertyOverride override = (PropertyOverride) item;
            PropertyWithResult property3 = override.getOriginalProperty();
            ObjectRef value = new ObjectRef();
            FormulaSerializer formulaSerializer = FormulaSerializer.instance;
            // checkNotNull throws a NullPointerException when the override has no original
            // property, and the same holds for overrideWith below.
            Intrinsics.checkNotNull(property3);
            String str2 = formulaSerializer.serialize(property3.getResult().getPrimaryResult());
            PropertyWithResult overrideWith = override.getOverrideWith();
            Intrinsics.checkNotNull(overrideWith);
            // The entry reads as the serialized original primary result, an arrow, then the
            // serialized replacement, with non-breaking spaces around the arrow.
            value.element = str2 + "\u00a0->\u00a0" + formulaSerializer.serialize(overrideWith.getResult().getPrimaryResult());
            // An override that reports too many active overrides turns its whole entry red.
            if (override.isToManyActiveOverrides()) {
                SpannableString string = new SpannableString((CharSequence) value.element);
                string.setSpan(new ForegroundColorSpan(Color.RED), 0, ((CharSequence) value.element).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                value.element = string;
            }
            overrideValues.add(TuplesKt.to(propertyName(property3, info), value.element));
        }
        SpannableStringBuilder view = new SpannableStringBuilder();
        boolean first = true;
        // Entries are separated by a comma and a space. A null value prints the name alone;
        // otherwise the entry is the name, a colon, a non-breaking space and the value, as in
        // Strength: 3, Armor: +1.
        for (Pair pair : (List<Pair>) CollectionsKt.plus(
                CollectionsKt.plus(propertyValues, bonusValues),
                overrideValues
        )) {
            String description = (String) pair.component1();
            CharSequence value2 = (CharSequence) pair.component2();
            if (first) {
                first = false;
            } else {
                view.append(", ");
            }
            view.append(description);
            if (value2 != null) {
                view.append(":\u00a0");
                view.append(value2);
            }
        }
        String shortInfo = info.getShortInfo();
        // Short info and description are added only when non-blank, each starting a new line
        // unless nothing was written before it, so an element with no entries starts directly with
        // its short info.
        if (!(shortInfo != null ?
                StringsKt.isBlank(shortInfo) : true)) {
            if (!StringsKt.isBlank(view)) {
                view.append("\n");
            }
            view.append(info.getShortInfo());
        }
        String description = info.getDescription();
        if (!(description != null ?
                StringsKt.isBlank(description) : true)) {
            if (!StringsKt.isBlank(view)) {
                view.append("\n");
            }
            view.append(info.getDescription());
        }
        return view;
    }
}
