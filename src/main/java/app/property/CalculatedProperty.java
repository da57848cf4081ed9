/*
 * Immutable value for one calculated property: its id, uid and full name, an optional formula, the
 * calculated result and the result without bonus modifiers, a toManyOverrides flag and the id of
 * the active override, if any. formula and activeOverrideId may be null, while the constructor and
 * copy reject null for the other references. The mask constructor and copyDefault implement
 * default arguments. The first substitutes fixed defaults. The second takes each masked value from
 * an existing instance and then goes through copy, which validates and builds a new object. equals
 * and hashCode cover all eight fields.
 */
package app.property;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;
import app.features.id.Id;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Property with its calculated values
 *  - id: property id
 *  - result: calculated value
 *  - withoutBonuses: value without bonus modifiers
 */
public final class CalculatedProperty {
    private final Id id;
    private final String uid;
    private final String fullName;
    /**
     * Nullable; it defaults to null through the mask constructor and contributes 0 to hashCode
     * when absent.
     */
    private final CalculatorFormula formula;
    private final CalculationResult result;
    private final CalculationResult withoutBonuses;
    private final boolean toManyOverrides;
    /**
     * Nullable, meaning no override is active; it defaults to null when bit 128 is set in the mask
     * constructor.
     */
    private final Id activeOverrideId;

    public CalculatedProperty(Id id, String uid, String fullName, CalculatorFormula formula, CalculationResult result, CalculationResult withoutBonuses, boolean toManyOverrides, Id activeOverrideId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(withoutBonuses, "withoutBonuses");
        this.id = id;
        this.uid = uid;
        this.fullName = fullName;
        this.formula = formula;
        this.result = result;
        this.withoutBonuses = withoutBonuses;
        this.toManyOverrides = toManyOverrides;
        this.activeOverrideId = activeOverrideId;
    }

    // Applies the default values for the arguments whose bits are set in mask.
    public CalculatedProperty(Id id, String uid, String fullName, CalculatorFormula formula, CalculationResult result, CalculationResult withoutBonuses, boolean toManyOverrides, Id activeOverrideId, int mask, DefaultConstructorMarker marker) {
        // Only bits 8, 64 and 128 are honoured, for the fourth, seventh and eighth parameters;
        // e.g. mask 200 (8+64+128) gives formula null, toManyOverrides false and activeOverrideId
        // null, while id, uid, fullName, result and withoutBonuses pass through and must still be
        // non-null.
        this(id, uid, fullName, (mask & 8) != 0 ? null : formula, result, withoutBonuses, (mask & 64) != 0 ? false : toManyOverrides, (mask & 128) != 0 ? null : activeOverrideId);
    }

    /**
     * Bit 1 << k stands for the (k+1)th field, and each set bit replaces the passed argument with
     * the value held by calculatedProperty. To change only result, a caller passes the new result
     * with mask 0xEF (every bit but 0x10), and the other seven fields come from the old instance.
     */
    public static CalculatedProperty copyDefault(CalculatedProperty calculatedProperty, Id id, String uid, String fullName, CalculatorFormula formula, CalculationResult result, CalculationResult withoutBonuses, boolean toManyOverrides, Id activeOverrideId, int mask, Object handler) {
        if ((mask & 1) != 0) {
            id = calculatedProperty.id;
        }
        if ((mask & 2) != 0) {
            uid = calculatedProperty.uid;
        }
        if ((mask & 4) != 0) {
            fullName = calculatedProperty.fullName;
        }
        if ((mask & 8) != 0) {
            formula = calculatedProperty.formula;
        }
        if ((mask & 0x10) != 0) {
            result = calculatedProperty.result;
        }
        if ((mask & 0x20) != 0) {
            withoutBonuses = calculatedProperty.withoutBonuses;
        }
        if ((mask & 0x40) != 0) {
            toManyOverrides = calculatedProperty.toManyOverrides;
        }
        if ((mask & 0x80) != 0) {
            activeOverrideId = calculatedProperty.activeOverrideId;
        }
        return calculatedProperty.copy(id, uid, fullName, formula, result, withoutBonuses, toManyOverrides, activeOverrideId);
    }

    /**
     * Builds a new instance from the arguments alone, reading no field of the receiver, so the
     * original stays unchanged; the null checks match the constructor's.
     */
    public final CalculatedProperty copy(Id id, String uid, String fullName, CalculatorFormula formula, CalculationResult result, CalculationResult withoutBonuses, boolean toManyOverrides, Id activeOverrideId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(withoutBonuses, "withoutBonuses");
        return new CalculatedProperty(id, uid, fullName, formula, result, withoutBonuses, toManyOverrides, activeOverrideId);
    }

    public final Id getActiveOverrideId() {
        return this.activeOverrideId;
    }

    public final CalculatorFormula getFormula() {
        return this.formula;
    }

    public final String getFullName() {
        return this.fullName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalculatedProperty)) {
            return false;
        }
        CalculatedProperty calculatedProperty = (CalculatedProperty)other;
        // Uses the null-safe areEqual, so two null formulas or two null activeOverrideIds count as
        // equal.
        if (!Intrinsics.areEqual(this.id, calculatedProperty.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, calculatedProperty.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, calculatedProperty.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formula, calculatedProperty.formula)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, calculatedProperty.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.withoutBonuses, calculatedProperty.withoutBonuses)) {
            return false;
        }
        if (this.toManyOverrides != calculatedProperty.toManyOverrides) {
            return false;
        }
        return Intrinsics.areEqual(this.activeOverrideId, calculatedProperty.activeOverrideId);
    }

    public final Id getId() {
        return this.id;
    }

    public final CalculationResult getResult() {
        return this.result;
    }

    public final boolean isToManyOverrides() {
        return this.toManyOverrides;
    }

    @Override
    public int hashCode() {
        int hash = this.id.hashCode();
        hash = (hash * 31 + this.uid.hashCode()) * 31 + this.fullName.hashCode();
        // Nullable fields hash as 0 when null, consistent with equals treating two nulls as equal.
        hash = hash * 31 + (this.formula == null ? 0 : this.formula.hashCode());
        hash = (hash * 31 + this.result.hashCode()) * 31 + this.withoutBonuses.hashCode();
        int toManyOverridesHash = this.toManyOverrides ? 1 : 0;
        // The boolean adds 1 or 0, then one more multiply by 31 makes room for activeOverrideId;
        // e.g. a hash of 0 and a true flag give 31 here, and a null activeOverrideId leaves the
        // result at 31.
        hash = (hash * 31 + toManyOverridesHash) * 31;
        return hash + (this.activeOverrideId == null ? 0 : this.activeOverrideId.hashCode());
    }

    public final String getUid() {
        return this.uid;
    }

    public final CalculationResult getWithoutBonuses() {
        return this.withoutBonuses;
    }

    @Override
    public String toString() {
        return "CalculatedProperty(id=" + this.id + ", uid=" + this.uid + ", fullName=" + this.fullName + ", formula=" + this.formula + ", result=" + this.result + ", withoutBonuses=" + this.withoutBonuses + ", toManyOverrides=" + this.toManyOverrides + ", activeOverrideId=" + this.activeOverrideId + ")";
    }
}
