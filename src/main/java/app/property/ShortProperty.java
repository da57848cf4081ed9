/*
 * Describes one property as a flat record of 24 final fields: its naming and ids, a formula, the
 * owning element, display and roll settings, counter settings, an ordering key and an optional
 * visibility condition. The constructor and copy both reject null for six values: id, name,
 * formula, uiMode, uid and fullName. The other reference fields may be null. copy$default fills in
 * each argument whose mask bit is set from an existing instance and then calls copy, so every
 * derived instance passes through the same null checks. equals, hashCode and toString each cover
 * all 24 fields in constructor order.
 */
package app.property;

import app.elements.DisplayStyle;
import app.features.id.Id;
import kotlin.jvm.internal.Intrinsics;

public final class ShortProperty {
    /**
     * Fields are declared alphabetically, but every method that lists them (the constructor, copy,
     * copy$default, equals, hashCode, toString) uses constructor order. Keep that order when
     * adding a field.
     */
    private final Id baseRollId;
    private final boolean counterAllowIncrement;
    private final Id counterMaxProperty;
    private final boolean customization;
    private final Id elementId;
    private final String elementName;
    private final boolean explodingDice;
    private final String formula;
    private final boolean fromTemplate;
    private final String fullName;
    private final Id id;
    private final String name;
    /**
     * A primitive long, so it always has a value. Unlike the nullable fields, it needs no null
     * branch in equals or hashCode.
     */
    private final long order;
    private final ScoringRule poolCalculationStrategy;
    /**
     * A boxed Long that may be null. equals compares it with Intrinsics.areEqual, which uses
     * Long.equals, so two separately boxed values of 1000 still match even though they are
     * different objects.
     */
    private final Long poolDiceSize;
    private final boolean preferCalculator;
    private final RollType rollMode;
    private final boolean showCounterOverflowError;
    private final boolean supportFraction;
    private final boolean supportReroll;
    private final boolean supportRollEdit;
    private final DisplayStyle uiMode;
    private final String uid;
    private final Id visibleWhen;

    /**
     * The parameter order here is the contract that copy, copy$default and the mask bits depend
     * on. Reordering parameters would silently change which field each bit keeps.
     */
    public ShortProperty(Id id, String name, String formula, Id elementId, String elementName, DisplayStyle uiMode, String uid, boolean supportFraction, boolean showCounterOverflowError, RollType rollMode, ScoringRule poolCalculationStrategy, Id baseRollId, Long poolDiceSize, boolean customization, boolean supportReroll, boolean supportRollEdit, Id counterMaxProperty, boolean counterAllowIncrement, String fullName, boolean fromTemplate, long order, Id visibleWhen, boolean explodingDice, boolean preferCalculator) {
        // Only these six are checked. elementId, elementName, rollMode, poolCalculationStrategy,
        // baseRollId, poolDiceSize, counterMaxProperty and visibleWhen are stored as given,
        // including null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(formula, "formula");
        Intrinsics.checkNotNullParameter(uiMode, "uiMode");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.id = id;
        this.name = name;
        this.formula = formula;
        this.elementId = elementId;
        this.elementName = elementName;
        this.uiMode = uiMode;
        this.uid = uid;
        this.supportFraction = supportFraction;
        this.showCounterOverflowError = showCounterOverflowError;
        this.rollMode = rollMode;
        this.poolCalculationStrategy = poolCalculationStrategy;
        this.baseRollId = baseRollId;
        this.poolDiceSize = poolDiceSize;
        this.customization = customization;
        this.supportReroll = supportReroll;
        this.supportRollEdit = supportRollEdit;
        this.counterMaxProperty = counterMaxProperty;
        this.counterAllowIncrement = counterAllowIncrement;
        this.fullName = fullName;
        this.fromTemplate = fromTemplate;
        this.order = order;
        this.visibleWhen = visibleWhen;
        this.explodingDice = explodingDice;
        this.preferCalculator = preferCalculator;
    }

    public final Id getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final RollType getRollMode() {
        return this.rollMode;
    }

    public final ScoringRule getPoolCalculationStrategy() {
        return this.poolCalculationStrategy;
    }

    public final Id getBaseRollId() {
        return this.baseRollId;
    }

    public final Long getPoolDiceSize() {
        return this.poolDiceSize;
    }

    public final boolean isCustomization() {
        return this.customization;
    }

    public final boolean isSupportReroll() {
        return this.supportReroll;
    }

    public final boolean isSupportRollEdit() {
        return this.supportRollEdit;
    }

    public final Id getCounterMaxProperty() {
        return this.counterMaxProperty;
    }

    public final boolean isCounterAllowIncrement() {
        return this.counterAllowIncrement;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getFormula() {
        return this.formula;
    }

    public final Id getElementId() {
        return this.elementId;
    }

    public final String getElementName() {
        return this.elementName;
    }

    public final DisplayStyle getUiMode() {
        return this.uiMode;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean isSupportFraction() {
        return this.supportFraction;
    }

    public final boolean isShowCounterOverflowError() {
        return this.showCounterOverflowError;
    }

    public final boolean isFromTemplate() {
        return this.fromTemplate;
    }

    public final long getOrder() {
        return this.order;
    }

    public final Id getVisibleWhen() {
        return this.visibleWhen;
    }

    public final boolean isExplodingDice() {
        return this.explodingDice;
    }

    public final boolean isPreferCalculator() {
        return this.preferCalculator;
    }

    /**
     * Builds a fresh instance purely from its arguments and never reads the receiver's fields. The
     * null checks are repeated here because copy can be called directly with any values.
     */
    public final ShortProperty copy(Id id, String name, String formula, Id elementId, String elementName, DisplayStyle uiMode, String uid, boolean supportFraction, boolean showCounterOverflowError, RollType rollMode, ScoringRule poolCalculationStrategy, Id baseRollId, Long poolDiceSize, boolean customization, boolean supportReroll, boolean supportRollEdit, Id counterMaxProperty, boolean counterAllowIncrement, String fullName, boolean fromTemplate, long order, Id visibleWhen, boolean explodingDice, boolean preferCalculator) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(formula, "formula");
        Intrinsics.checkNotNullParameter(uiMode, "uiMode");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        return new ShortProperty(id, name, formula, elementId, elementName, uiMode, uid, supportFraction, showCounterOverflowError, rollMode, poolCalculationStrategy, baseRollId, poolDiceSize, customization, supportReroll, supportRollEdit, counterMaxProperty, counterAllowIncrement, fullName, fromTemplate, order, visibleWhen, explodingDice, preferCalculator);
    }

    // Each set bit in mask keeps the current value of the matching parameter.
    public static /* synthetic */ ShortProperty copy$default(ShortProperty shortProperty, Id id, String name, String formula, Id elementId, String elementName, DisplayStyle uiMode, String uid, boolean supportFraction, boolean showCounterOverflowError, RollType rollMode, ScoringRule poolCalculationStrategy, Id baseRollId, Long poolDiceSize, boolean customization, boolean supportReroll, boolean supportRollEdit, Id counterMaxProperty, boolean counterAllowIncrement, String fullName, boolean fromTemplate, long order, Id visibleWhen, boolean explodingDice, boolean preferCalculator, int mask, Object marker) {
        // Bit positions follow parameter order, from bit 0 (value 1) for id up to bit 23 (value
        // 8388608) for preferCalculator. For example, to change only order, pass every bit except
        // 1048576: 16777215 minus 1048576 gives a mask of 15728639.
        if ((mask & 1) != 0) {
            id = shortProperty.id;
        }
        if ((mask & 2) != 0) {
            name = shortProperty.name;
        }
        if ((mask & 4) != 0) {
            formula = shortProperty.formula;
        }
        if ((mask & 8) != 0) {
            elementId = shortProperty.elementId;
        }
        if ((mask & 16) != 0) {
            elementName = shortProperty.elementName;
        }
        if ((mask & 32) != 0) {
            uiMode = shortProperty.uiMode;
        }
        if ((mask & 64) != 0) {
            uid = shortProperty.uid;
        }
        if ((mask & 128) != 0) {
            supportFraction = shortProperty.supportFraction;
        }
        if ((mask & 256) != 0) {
            showCounterOverflowError = shortProperty.showCounterOverflowError;
        }
        if ((mask & 512) != 0) {
            rollMode = shortProperty.rollMode;
        }
        if ((mask & 1024) != 0) {
            poolCalculationStrategy = shortProperty.poolCalculationStrategy;
        }
        if ((mask & 2048) != 0) {
            baseRollId = shortProperty.baseRollId;
        }
        if ((mask & 4096) != 0) {
            poolDiceSize = shortProperty.poolDiceSize;
        }
        if ((mask & 8192) != 0) {
            customization = shortProperty.customization;
        }
        if ((mask & 16384) != 0) {
            supportReroll = shortProperty.supportReroll;
        }
        // The operands are written in the other order here, but the test is the same as for the
        // lower bits.
        if ((32768 & mask) != 0) {
            supportRollEdit = shortProperty.supportRollEdit;
        }
        if ((65536 & mask) != 0) {
            counterMaxProperty = shortProperty.counterMaxProperty;
        }
        if ((131072 & mask) != 0) {
            counterAllowIncrement = shortProperty.counterAllowIncrement;
        }
        if ((262144 & mask) != 0) {
            fullName = shortProperty.fullName;
        }
        if ((524288 & mask) != 0) {
            fromTemplate = shortProperty.fromTemplate;
        }
        if ((1048576 & mask) != 0) {
            order = shortProperty.order;
        }
        if ((2097152 & mask) != 0) {
            visibleWhen = shortProperty.visibleWhen;
        }
        if ((4194304 & mask) != 0) {
            explodingDice = shortProperty.explodingDice;
        }
        // This is the highest bit used. Any bits above 8388608 have no effect.
        if ((mask & 8388608) != 0) {
            preferCalculator = shortProperty.preferCalculator;
        }
        // The merged values go through copy's null checks. A null passed for a required parameter
        // whose mask bit is clear therefore throws, rather than falling back to the existing
        // value.
        return shortProperty.copy(id, name, formula, elementId, elementName, uiMode, uid, supportFraction, showCounterOverflowError, rollMode, poolCalculationStrategy, baseRollId, poolDiceSize, customization, supportReroll, supportRollEdit, counterMaxProperty, counterAllowIncrement, fullName, fromTemplate, order, visibleWhen, explodingDice, preferCalculator);
    }

    /**
     * Checks identity first and then the runtime type. After that, it compares fields in
     * constructor order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortProperty)) {
            return false;
        }
        ShortProperty shortProperty = (ShortProperty) other;
        if (!Intrinsics.areEqual(this.id, shortProperty.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, shortProperty.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formula, shortProperty.formula)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elementId, shortProperty.elementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elementName, shortProperty.elementName)) {
            return false;
        }
        // uiMode is compared with !=, which tests reference identity, not equals. The same applies
        // to rollMode and poolCalculationStrategy below, and for those two a null matches only
        // another null.
        if (this.uiMode != shortProperty.uiMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, shortProperty.uid)) {
            return false;
        }
        if (this.supportFraction != shortProperty.supportFraction) {
            return false;
        }
        if (this.showCounterOverflowError != shortProperty.showCounterOverflowError) {
            return false;
        }
        if (this.rollMode != shortProperty.rollMode) {
            return false;
        }
        if (this.poolCalculationStrategy != shortProperty.poolCalculationStrategy) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal.
        // It calls equals only when the first value is non-null.
        if (!Intrinsics.areEqual(this.baseRollId, shortProperty.baseRollId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poolDiceSize, shortProperty.poolDiceSize)) {
            return false;
        }
        if (this.customization != shortProperty.customization) {
            return false;
        }
        if (this.supportReroll != shortProperty.supportReroll) {
            return false;
        }
        if (this.supportRollEdit != shortProperty.supportRollEdit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterMaxProperty, shortProperty.counterMaxProperty)) {
            return false;
        }
        if (this.counterAllowIncrement != shortProperty.counterAllowIncrement) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, shortProperty.fullName)) {
            return false;
        }
        if (this.fromTemplate != shortProperty.fromTemplate) {
            return false;
        }
        // Primitive values are compared directly, so no boxing or null handling is involved.
        if (this.order != shortProperty.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visibleWhen, shortProperty.visibleWhen)) {
            return false;
        }
        if (this.explodingDice != shortProperty.explodingDice) {
            return false;
        }
        if (this.preferCalculator != shortProperty.preferCalculator) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, nullable fields contribute 0 when null.
        int result = ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.formula.hashCode()) * 31;
        // Because null contributes 0, a null elementId and an Id whose hashCode is 0 hash
        // identically. equals still tells them apart, so only the hash collides.
        Id elementId = this.elementId;
        result = (result + (elementId == null ? 0 : elementId.hashCode())) * 31;
        String elementName = this.elementName;
        // Several fields are folded into one statement here. Each still adds its term and is then
        // multiplied by 31, exactly as the separate statements do.
        result = (((((((result + (elementName == null ? 0 : elementName.hashCode())) * 31) + this.uiMode.hashCode()) * 31) + this.uid.hashCode()) * 31) + (this.supportFraction ? 1 : 0)) * 31;
        result = (result + (this.showCounterOverflowError ? 1 : 0)) * 31;
        RollType rollMode = this.rollMode;
        result = (result + (rollMode == null ? 0 : rollMode.hashCode())) * 31;
        ScoringRule poolCalculationStrategy = this.poolCalculationStrategy;
        result = (result + (poolCalculationStrategy == null ? 0 : poolCalculationStrategy.hashCode())) * 31;
        Id baseRollId = this.baseRollId;
        result = (result + (baseRollId == null ? 0 : baseRollId.hashCode())) * 31;
        Long poolDiceSize = this.poolDiceSize;
        result = (result + (poolDiceSize == null ? 0 : poolDiceSize.hashCode())) * 31;
        result = (result + (this.customization ? 1 : 0)) * 31;
        result = (result + (this.supportReroll ? 1 : 0)) * 31;
        result = (result + (this.supportRollEdit ? 1 : 0)) * 31;
        Id counterMaxProperty = this.counterMaxProperty;
        result = (result + (counterMaxProperty == null ? 0 : counterMaxProperty.hashCode())) * 31;
        result = (((result + (this.counterAllowIncrement ? 1 : 0)) * 31) + this.fullName.hashCode()) * 31;
        // Long.hashCode folds the high and low 32 bits together. An order of 5 contributes 5, and
        // an order of 4294967296 contributes 1.
        result = (((result + (this.fromTemplate ? 1 : 0)) * 31) + Long.hashCode(this.order)) * 31;
        Id visibleWhen = this.visibleWhen;
        result = (result + (visibleWhen != null ? visibleWhen.hashCode() : 0)) * 31;
        result = (result + (this.explodingDice ? 1 : 0)) * 31;
        // The last term is added without a final multiply. Flipping only preferCalculator
        // therefore changes the hash by exactly 1, while flipping only explodingDice changes it by
        // 31, before any overflow wraps.
        return result + (this.preferCalculator ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists all fields in constructor order. Nullable fields that are absent print as the text
        // null.
        return "ShortProperty(id=" + this.id + ", name=" + this.name + ", formula=" + this.formula + ", elementId=" + this.elementId + ", elementName=" + this.elementName
                + ", uiMode=" + this.uiMode + ", uid=" + this.uid + ", supportFraction=" + this.supportFraction + ", showCounterOverflowError=" + this.showCounterOverflowError
                + ", rollMode=" + this.rollMode + ", poolCalculationStrategy=" + this.poolCalculationStrategy + ", baseRollId=" + this.baseRollId + ", poolDiceSize=" + this.poolDiceSize
                + ", customization=" + this.customization + ", supportReroll=" + this.supportReroll + ", supportRollEdit=" + this.supportRollEdit + ", counterMaxProperty="
                + this.counterMaxProperty + ", counterAllowIncrement=" + this.counterAllowIncrement + ", fullName=" + this.fullName + ", fromTemplate=" + this.fromTemplate + ", order=" + this.order
                + ", visibleWhen=" + this.visibleWhen + ", explodingDice=" + this.explodingDice + ", preferCalculator=" + this.preferCalculator + ")";
    }
}
