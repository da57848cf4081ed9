/*
 * Bundles one property's settings with its computed result into an immutable value, and derives
 * six read-only fields from them once, in the constructor. The nested PropertyResult hierarchy
 * holds the result either as Simple, which wraps any CalculationResult, or as Counter, which pairs
 * a current number with a max number; its shared Factory chooses between the two. The derived
 * fields (qualified name, boolean flag, literal, counter, rollable and zero checks) read only
 * constructor arguments, so copy, which calls the constructor, always recomputes them. equals,
 * hashCode and toString cover every constructor argument and skip the derived fields, which stay
 * consistent because each is computed from those arguments.
 */
package app.property;

import app.elements.DisplayStyle;
import app.expression.CalculationResult;
import app.expression.CalculatorFormula;
import app.features.id.Id;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class PropertyWithResult {
    
    @NotNull
    private final Id id;
    
    @NotNull
    private final String name;
    
    /**
     * Raw formula text, kept alongside the parsed formula; the constructor compares it with
     * exactly "true" or "false" to set isFormulaLiteral.
     */
    @NotNull
    private final String formulaRaw;
    
    /**
     * Parsed form of the formula; it may be null, and hashCode then adds 0 for it.
     */
    @Nullable
    private final CalculatorFormula formula;
    
    @Nullable
    private final Id elementId;
    
    /**
     * When true, isRollable is false whatever rollMode or the result's dice say.
     */
    private final boolean fromTemplate;
    
    @Nullable
    private final Id maxValuePropertyId;
    
    /**
     * Optional owner name; when present it becomes the prefix of qualifiedName, and when null
     * qualifiedName is just name.
     */
    @Nullable
    private final String elementName;
    
    /**
     * Its runtime subtype decides isCounter, resultFlag and isZeroResult, and for a Simple result
     * its dice flag feeds isRollable.
     */
    @NotNull
    private final PropertyResult result;
    
    /**
     * Optional second result that feeds no derived field; it only takes part in equality, hashing
     * and toString.
     */
    @Nullable
    private final PropertyResult resultWithoutBonuses;
    
    private final boolean dependsOrAffectsProperty;
    
    /**
     * Compared by reference in equals rather than through equals, so two instances match only when
     * they hold the same DisplayStyle object.
     */
    @NotNull
    private final DisplayStyle uiMode;
    
    @NotNull
    private final String uid;
    
    private final boolean supportFraction;
    
    private final boolean showCounterOverflowError;
    
    /**
     * Optional; any non-null value makes the property rollable unless customization or
     * fromTemplate is set, even when the result has no dice.
     */
    @Nullable
    private final RollMode rollMode;
    
    /**
     * Like fromTemplate, a true value forces isRollable to false.
     */
    private final boolean customization;
    
    private final int dependencyCount;
    
    private final boolean supportReroll;
    
    private final boolean supportRollEdit;
    
    @NotNull
    private final CalculatedProperty calculatedProperty;
    
    @Nullable
    private final Id activeReplacementValuePropertyId;
    
    @Nullable
    private final IncrementDecrementSupport incrementDecrementSupport;
    
    private final boolean isSimpleNumber;
    
    /**
     * Stored as a long; hashCode folds it to an int with Long.hashCode.
     */
    private final long order;
    
    private final boolean explodingDice;
    
    private final boolean preferCalculator;
    
    /**
     * Optional and, like uiMode, compared by reference in equals.
     */
    @Nullable
    private final DisplayStyle maxValueUiMode;
    
    private final boolean visible;
    
    @Nullable
    private final Id visibleWhenId;
    
    /**
     * Kept as the list passed in; equality and hashing defer to the list's own equals and
     * hashCode, so element order and duplicates both count.
     */
    @NotNull
    private final List<String> tags;
    
    /**
     * Built once from elementName and name; read through getQualifiedName and left out of equals
     * and hashCode.
     */
    @NotNull
    private final String qualifiedName;
    
    /**
     * Three states: TRUE or FALSE when the result is a Simple wrapping a BooleanResult, and null
     * for every other result, including any Counter.
     */
    @Nullable
    private final Boolean resultFlag;
    
    /**
     * Derived flag; the match is exact and case-sensitive, so "TRUE" or " true" yields false.
     */
    private final boolean isFormulaLiteral;
    
    /**
     * Derived: true exactly when result is a Counter.
     */
    private final boolean isCounter;
    
    /**
     * Derived in the constructor from customization, fromTemplate, rollMode and the result's dice
     * flag.
     */
    private final boolean isRollable;
    
    /**
     * Derived: true only for a Simple result holding a NumberResult equal to 0.0; a Counter whose
     * current value is 0 still yields false.
     */
    private final boolean isZeroResult;
    
    /**
     * Stores every argument as given, then computes the derived fields from the parameters rather
     * than from other derived fields, so the order of those last assignments does not matter.
     */
    public PropertyWithResult(
        @NotNull Id id, @NotNull String name, @NotNull String formulaRaw,
        @Nullable CalculatorFormula formula, @Nullable Id elementId, boolean fromTemplate,
        @Nullable Id maxValuePropertyId, @Nullable String elementName,
        @NotNull PropertyResult result,
        @Nullable PropertyResult resultWithoutBonuses, boolean dependsOrAffectsProperty,
        @NotNull DisplayStyle uiMode, @NotNull String uid, boolean supportFraction,
        boolean showCounterOverflowError, @Nullable RollMode rollMode,
        boolean customization,
        int dependencyCount,
        boolean supportReroll, boolean supportRollEdit, @NotNull CalculatedProperty calculatedProperty,
        @Nullable Id activeReplacementValuePropertyId,
        @Nullable IncrementDecrementSupport incrementDecrementSupport, boolean isSimpleNumber, long order, boolean explodingDice,
        boolean preferCalculator, @Nullable DisplayStyle maxValueUiMode, boolean visible,
        @Nullable Id visibleWhenId, @NotNull List<String> tags
                                  ) {
        super();
        this.id = id;
        this.name = name;
        this.formulaRaw = formulaRaw;
        this.formula = formula;
        this.elementId = elementId;
        this.fromTemplate = fromTemplate;
        this.maxValuePropertyId = maxValuePropertyId;
        this.elementName = elementName;
        this.result = result;
        this.resultWithoutBonuses = resultWithoutBonuses;
        this.dependsOrAffectsProperty = dependsOrAffectsProperty;
        this.uiMode = uiMode;
        this.uid = uid;
        this.supportFraction = supportFraction;
        this.showCounterOverflowError = showCounterOverflowError;
        this.rollMode = rollMode;
        this.customization = customization;
        this.dependencyCount = dependencyCount;
        this.supportReroll = supportReroll;
        this.supportRollEdit = supportRollEdit;
        this.calculatedProperty = calculatedProperty;
        this.activeReplacementValuePropertyId = activeReplacementValuePropertyId;
        this.incrementDecrementSupport = incrementDecrementSupport;
        this.isSimpleNumber = isSimpleNumber;
        this.order = order;
        this.explodingDice = explodingDice;
        this.preferCalculator = preferCalculator;
        this.maxValueUiMode = maxValueUiMode;
        this.visible = visible;
        this.visibleWhenId = visibleWhenId;
        this.tags = tags;
        // With elementName "Sword" and name "damage" this yields "Sword:damage"; a null
        // elementName leaves just "damage".
        this.qualifiedName = (elementName != null) ? elementName + ":" + name : name;
        // Each instanceof test runs before its cast, so the casts cannot fail; a Simple holding a
        // NumberResult, or any Counter, leaves resultFlag null.
        this.resultFlag = ((result instanceof PropertyResult.Simple) && ((PropertyResult.Simple) result).getResult() instanceof CalculationResult.BooleanResult)
                          ? Boolean.valueOf(((CalculationResult.BooleanResult) ((PropertyResult.Simple) result).getResult()).getValue())
                          : null;
        // Checks the text, not the parsed formula, so a formula that merely evaluates to a
        // boolean, such as a comparison, does not count as a literal.
        this.isFormulaLiteral = formulaRaw.equals("true") || formulaRaw.equals("false");
        this.isCounter = result instanceof PropertyResult.Counter;
        // Example: with customization and fromTemplate false and rollMode null, a Simple result
        // whose getHasDice is true gives true, while a Counter result gives false, because only
        // Simple results are asked about dice; setting customization or fromTemplate gives false
        // in every case.
        this.isRollable = !customization && !fromTemplate &&
                          (rollMode != null || (result instanceof PropertyResult.Simple && ((PropertyResult.Simple) result).getResult().getHasDice()));
        // Uses ==, so -0.0 counts as zero and NaN does not; Simple results that are not numbers
        // take the false branch.
        this.isZeroResult = ((result instanceof PropertyResult.Simple) && ((PropertyResult.Simple) result).getResult() instanceof CalculationResult.NumberResult)
                            ? (((CalculationResult.NumberResult) ((PropertyResult.Simple) result).getResult()).getValue() == 0.0)
                            : false;
    }
    
    public final boolean isSupportReroll() {
        return this.supportReroll;
    }
    
    @NotNull
    public final String getFormulaRaw() {
        return this.formulaRaw;
    }

    public final boolean getDependsOrAffectsProperty() {
        return this.dependsOrAffectsProperty;
    }

    @NotNull
    public final String getUid() {
        return this.uid;
    }

    public final boolean isSupportRollEdit() {
        return this.supportRollEdit;
    }
    
    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }
    
    @NotNull
    public final DisplayStyle getUiMode() {
        return this.uiMode;
    }
    
    /**
     * Returns the same field as isFromTemplate; both accessors exist side by side.
     */
    public final boolean getFromTemplate() { return this.fromTemplate; }

    public final boolean isVisible() {
        return this.visible;
    }
    
    @Nullable
    public final Id getVisibleWhenId() {
        return this.visibleWhenId;
    }
    
    public final boolean isCounter() {
        return this.isCounter;
    }
    
    public final boolean isFormulaLiteral() {
        return this.isFormulaLiteral;
    }
    
    public final boolean isSimpleNumber() {
        return this.isSimpleNumber;
    }
    
    public final boolean isZeroResult() {
        return this.isZeroResult;
    }
    
    /**
     * Takes every field explicitly, with no defaults, and passes them straight to the constructor,
     * so the derived fields are recomputed from the new values; for example, passing a Counter
     * result yields a copy whose isCounter is true and whose resultFlag is null.
     */
    @NotNull
    public final PropertyWithResult copy(
        @NotNull Id id, @NotNull String name, @NotNull String formulaRaw,
        @Nullable CalculatorFormula formula, @Nullable Id elementId, boolean fromTemplate, @Nullable Id maxValuePropertyId, @Nullable String elementName,
        @NotNull PropertyResult result, @Nullable PropertyResult resultWithoutBonuses, boolean dependsOrAffectsProperty,
        @NotNull DisplayStyle uiMode, @NotNull String uid, boolean supportFraction, boolean showCounterOverflowError, @Nullable RollMode rollMode,
        boolean customization, int dependencyCount, boolean supportReroll, boolean supportRollEdit, @NotNull CalculatedProperty calculatedProperty,
        @Nullable Id activeReplacementValuePropertyId, @Nullable IncrementDecrementSupport incrementDecrementSupport, boolean isSimpleNumber, long order, boolean explodingDice,
        boolean preferCalculator, @Nullable DisplayStyle maxValueUiMode, boolean visible, @Nullable Id visibleWhenId,
        @NotNull List<String> tags
                                   ) {
        return new PropertyWithResult(
            id, name, formulaRaw, formula, elementId, fromTemplate, maxValuePropertyId, elementName, result, resultWithoutBonuses, dependsOrAffectsProperty,
            uiMode, uid, supportFraction, showCounterOverflowError, rollMode, customization, dependencyCount, supportReroll, supportRollEdit,
            calculatedProperty, activeReplacementValuePropertyId, incrementDecrementSupport, isSimpleNumber, order, explodingDice, preferCalculator,
            maxValueUiMode, visible, visibleWhenId, tags
                                     );
    }
    
    @Nullable
    public final Id getActiveReplacementValuePropertyId() {
        return this.activeReplacementValuePropertyId;
    }
    
    @NotNull
    public final CalculatedProperty getCalculatedProperty() {
        return this.calculatedProperty;
    }
    
    public final boolean isRollable() {
        return this.isRollable;
    }
    
    public final boolean getCustomization() {
        return this.customization;
    }
    
    public final int getDependencyCount() {
        return this.dependencyCount;
    }
    
    @Nullable
    public final Id getElementId() {
        return this.elementId;
    }
    
    @Nullable
    public final String getElementName() {
        return this.elementName;
    }
    
    public final boolean isExplodingDice() {
        return this.explodingDice;
    }
    
    @Nullable
    public final CalculatorFormula getFormula() {
        return this.formula;
    }
    
    /**
     * Same value as getFromTemplate.
     */
    public final boolean isFromTemplate() {
        return this.fromTemplate;
    }
    
    @NotNull
    public final String getQualifiedName() {
        return this.qualifiedName;
    }
    
    @NotNull
    public final Id getId() {
        return this.id;
    }
    
    @Nullable
    public final IncrementDecrementSupport getIncrementDecrementSupport() {
        return this.incrementDecrementSupport;
    }
    
    @Nullable
    public final Id getMaxValuePropertyId() {
        return this.maxValuePropertyId;
    }
    
    @Nullable
    public final DisplayStyle getMaxValueUiMode() {
        return this.maxValueUiMode;
    }
    
    @NotNull
    public final String getName() {
        return this.name;
    }
    
    public final long getOrder() {
        return this.order;
    }
    
    public final boolean isPreferCalculator() {
        return this.preferCalculator;
    }
    
    @NotNull
    public final PropertyResult getResult() {
        return this.result;
    }
    
    @Nullable
    public final Boolean getResultFlag() {
        return this.resultFlag;
    }
    
    @Nullable
    public final PropertyResult getResultWithoutBonuses() {
        return this.resultWithoutBonuses;
    }
    
    @Nullable
    public final RollMode getRollMode() {
        return this.rollMode;
    }
    
    public final boolean isShowCounterOverflowError() {
        return this.showCounterOverflowError;
    }
    
    public final boolean isSupportFraction() {
        return this.supportFraction;
    }
    
    /**
     * Returns true at once on identity and rejects null or any other type; otherwise it compares
     * fields in declaration order and stops at the first mismatch. Object fields go through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PropertyWithResult) {
                PropertyWithResult that = (PropertyWithResult) other;
                if (!Intrinsics.areEqual(id, that.id)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(name, that.name)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(formulaRaw, that.formulaRaw)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(formula, that.formula)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(elementId, that.elementId)) {
                    return false;
                }
                
                if (fromTemplate != that.fromTemplate) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(maxValuePropertyId, that.maxValuePropertyId)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(elementName, that.elementName)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(result, that.result)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(resultWithoutBonuses, that.resultWithoutBonuses)) {
                    return false;
                }
                
                if (dependsOrAffectsProperty != that.dependsOrAffectsProperty) {
                    return false;
                }
                
                // Reference comparison, as with maxValueUiMode below, unlike the areEqual calls
                // used for the other object fields.
                if (uiMode != that.uiMode) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(uid, that.uid)) {
                    return false;
                }
                
                if (supportFraction != that.supportFraction) {
                    return false;
                }
                
                if (showCounterOverflowError != that.showCounterOverflowError) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(rollMode, that.rollMode)) {
                    return false;
                }
                
                if (customization != that.customization) {
                    return false;
                }
                
                if (dependencyCount != that.dependencyCount) {
                    return false;
                }
                
                if (supportReroll != that.supportReroll) {
                    return false;
                }
                
                if (supportRollEdit != that.supportRollEdit) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(calculatedProperty, that.calculatedProperty)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(activeReplacementValuePropertyId, that.activeReplacementValuePropertyId)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(incrementDecrementSupport, that.incrementDecrementSupport)) {
                    return false;
                }
                
                if (isSimpleNumber != that.isSimpleNumber) {
                    return false;
                }
                
                if (order != that.order) {
                    return false;
                }
                
                if (explodingDice != that.explodingDice) {
                    return false;
                }
                
                if (preferCalculator != that.preferCalculator) {
                    return false;
                }
                
                if (maxValueUiMode != that.maxValueUiMode) {
                    return false;
                }
                
                if (visible != that.visible) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(visibleWhenId, that.visibleWhenId)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(tags, that.tags)) {
                    return false;
                }
                
                // Reached only when every stored argument matches; the derived fields need no
                // check because they are computed from these.
                return true;
            }
            
            return false;
        }
        
        return true;
    }
    
    /**
     * Folds the same fields in the same order as equals, multiplying by 31 at each step, so
     * instances that are equal hash alike; a null reference adds 0 and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int hash = id.hashCode();
        hash = 31 * hash + name.hashCode();
        hash = 31 * hash + formulaRaw.hashCode();
        hash = 31 * hash + (formula == null ? 0 : formula.hashCode());
        hash = 31 * hash + (elementId == null ? 0 : elementId.hashCode());
        // Booleans add 1 or 0; for example, a running hash of 5 with fromTemplate true becomes
        // 31*5+1 = 156.
        hash = 31 * hash + (fromTemplate ? 1 : 0);
        hash = 31 * hash + (maxValuePropertyId == null ? 0 : maxValuePropertyId.hashCode());
        hash = 31 * hash + (elementName == null ? 0 : elementName.hashCode());
        hash = 31 * hash + result.hashCode();
        hash = 31 * hash + (resultWithoutBonuses == null ? 0 : resultWithoutBonuses.hashCode());
        hash = 31 * hash + (dependsOrAffectsProperty ? 1 : 0);
        hash = 31 * hash + uiMode.hashCode();
        hash = 31 * hash + uid.hashCode();
        hash = 31 * hash + (supportFraction ? 1 : 0);
        hash = 31 * hash + (showCounterOverflowError ? 1 : 0);
        hash = 31 * hash + (rollMode == null ? 0 : rollMode.hashCode());
        hash = 31 * hash + (customization ? 1 : 0);
        hash = 31 * hash + dependencyCount;
        hash = 31 * hash + (supportReroll ? 1 : 0);
        hash = 31 * hash + (supportRollEdit ? 1 : 0);
        hash = 31 * hash + calculatedProperty.hashCode();
        hash = 31 * hash + (activeReplacementValuePropertyId == null ? 0 : activeReplacementValuePropertyId.hashCode());
        hash = 31 * hash + (incrementDecrementSupport == null ? 0 : incrementDecrementSupport.hashCode());
        hash = 31 * hash + (isSimpleNumber ? 1 : 0);
        // Long.hashCode folds the value as (int)(order ^ (order >>> 32)), so orders that differ
        // only above bit 31 still change the hash.
        hash = 31 * hash + Long.hashCode(order);
        hash = 31 * hash + (explodingDice ? 1 : 0);
        hash = 31 * hash + (preferCalculator ? 1 : 0);
        hash = 31 * hash + (maxValueUiMode == null ? 0 : maxValueUiMode.hashCode());
        hash = 31 * hash + (visible ? 1 : 0);
        hash = 31 * hash + (visibleWhenId == null ? 0 : visibleWhenId.hashCode());
        hash = 31 * hash + tags.hashCode();
        return hash;
    }
    
    /**
     * Lists every constructor argument in declaration order as name=value pairs; null fields print
     * as "null" through string concatenation, and derived fields are omitted.
     */
    @NotNull
    @Override
    public String toString() {
        return "PropertyWithResult(id=" + id + ", " + "name=" + name + ", " + "formulaRaw=" + formulaRaw + ", " + "formula=" + formula + ", " +
               "elementId=" + elementId + ", " + "fromTemplate=" + fromTemplate + ", " + "maxValuePropertyId=" + maxValuePropertyId + ", " +
               "elementName=" + elementName + ", " + "result=" + result + ", " + "resultWithoutBonuses=" + resultWithoutBonuses + ", " +
               "dependsOrAffectsProperty=" + dependsOrAffectsProperty + ", " + "uiMode=" + uiMode + ", " + "uid=" + uid + ", " +
               "supportFraction=" + supportFraction + ", " + "showCounterOverflowError=" + showCounterOverflowError + ", " + "rollMode=" + rollMode +
               ", " + "customization=" + customization + ", " + "dependencyCount=" + dependencyCount + ", " + "supportReroll=" + supportReroll + ", " +
               "supportRollEdit=" + supportRollEdit + ", " + "calculatedProperty=" + calculatedProperty + ", " +
               "activeReplacementValuePropertyId=" + activeReplacementValuePropertyId + ", " +
               "incrementDecrementSupport=" + incrementDecrementSupport + ", " + "isSimpleNumber=" + isSimpleNumber + ", " + "order=" + order + ", " +
               "explodingDice=" + explodingDice + ", " + "preferCalculator=" + preferCalculator + ", " + "maxValueUiMode=" + maxValueUiMode + ", " +
               "visible=" + visible + ", " + "visibleWhenId=" + visibleWhenId + ", " + "tags=" + tags + ")";
    }
    
    /**
     * Its private constructor means only classes nested in PropertyWithResult can extend it; here
     * those are Simple and Counter, and getPrimaryResult gives callers one value to read from
     * either.
     */
    public abstract static class PropertyResult {
        
        /**
         * The single Factory instance; Factory's private constructor leaves this field as the way
         * to reach create.
         */
        @NotNull
        public static final Factory FACTORY = new Factory();
        
        private PropertyResult() {
        }
        
        // The value shown for the property: the plain result, or a counter's current value.
        @NotNull
        public abstract CalculationResult getPrimaryResult();
        
        /**
         * Wraps any CalculationResult, including numbers, booleans and results with dice;
         * getResult and getPrimaryResult return the same object.
         */
        public static final class Simple extends PropertyResult {
            @NotNull
            private final CalculationResult result;
            
            public Simple(@NotNull CalculationResult result) {
                super();
                this.result = result;
            }
            
            @NotNull
            @Override
            public CalculationResult getPrimaryResult() {
                return this.result;
            }
            
            @NotNull
            public final CalculationResult getResult() {
                return this.result;
            }
            
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                
                // A Counter never equals a Simple, even when its current value equals this result.
                if (!(other instanceof Simple)) {
                    return false;
                }
                if (!Intrinsics.areEqual(result, ((Simple) other).result)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                return result.hashCode();
            }
            
            @NotNull
            @Override
            public String toString() {
                return "Simple(result=" + result + ")";
            }
        }
        
        
        /**
         * Holds two number results; current is the primary result, while max is reached only
         * through getMax.
         */
        public static final class Counter extends PropertyResult {
            @NotNull
            private final CalculationResult.NumberResult current;
            
            @NotNull
            private final CalculationResult.NumberResult max;
            
            public Counter(@NotNull CalculationResult.NumberResult current, @NotNull CalculationResult.NumberResult max) {
                super();
                this.current = current;
                this.max = max;
            }
            
            @NotNull
            @Override
            public CalculationResult getPrimaryResult() {
                return this.current;
            }
            
            @NotNull
            public final CalculationResult.NumberResult getCurrent() {
                return this.current;
            }
            
            @NotNull
            public final CalculationResult.NumberResult getMax() {
                return this.max;
            }
            
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                
                if (!(other instanceof Counter)) {
                    return false;
                }
                Counter that = (Counter) other;
                if (!Intrinsics.areEqual(current, that.current)) {
                    return false;
                }
                if (!Intrinsics.areEqual(max, that.max)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                // Combines current, then max, with multiplier 31, in the same order that equals
                // compares them.
                int hash = current.hashCode();
                return 31 * hash + max.hashCode();
            }
            
            @NotNull
            @Override
            public String toString() {
                return "Counter(current=" + current + ", " + "max=" + max + ")";
            }
        }
        
        public static final class Factory {
            private Factory() {
            }
            
            /**
             * Returns a Counter only when max is non-null and both values are NumberResult;
             * otherwise it returns a Simple wrapping current and drops max. Examples: numbers 3
             * and 10 give Counter(3, 10), a number with a null max gives Simple(number), and a
             * boolean current with a number max gives Simple(boolean).
             */
            @NotNull
            public final PropertyResult create(@NotNull CalculationResult current, @Nullable CalculationResult max) {
                return (max != null && (current instanceof CalculationResult.NumberResult) && (max instanceof CalculationResult.NumberResult))
                       ? new Counter(
                           (CalculationResult.NumberResult) current,
                           (CalculationResult.NumberResult) max
                                    )
                       : new Simple(
                           current
                                   );
            }
        
        }
    }
    
    /**
     * Pairs a target property id with a double value; immutable and compared by value.
     */
    public static final class IncrementDecrementSupport {
        @NotNull
        private final Id targetProperty;
        
        private final double currentValue;
        
        public IncrementDecrementSupport(@NotNull Id targetProperty, double currentValue) {
            this.targetProperty = targetProperty;
            this.currentValue = currentValue;
        }
        
        public final double getCurrentValue() {
            return this.currentValue;
        }
        
        @NotNull
        public final Id getTargetProperty() {
            return this.targetProperty;
        }
        
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IncrementDecrementSupport)) {
                return false;
            }
            IncrementDecrementSupport that = (IncrementDecrementSupport) other;
            if (!Intrinsics.areEqual(targetProperty, that.targetProperty)) {
                return false;
            }
            // Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which
            // keeps equals consistent with Double.hashCode below.
            return Double.compare(currentValue, that.currentValue) == 0;
        }
        
        @Override
        public int hashCode() {
            int hash = targetProperty.hashCode();
        
            return (31 * hash + Double.hashCode(currentValue));
        }
        
        @NotNull
        @Override
        public String toString() {
            return "IncrementDecrementSupport(targetProperty=" + targetProperty + ", currentValue=" + currentValue + ")";
        }
    }
    
}
