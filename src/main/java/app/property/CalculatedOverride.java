/*
 * Immutable value pairing one override's description with whether it is selected and three
 * calculation results: before it, after it, and after it without bonus modifiers. The constructor
 * rejects null for every reference argument and all fields are final, so the getters never return
 * null. equals, hashCode and toString cover the same five fields, so two instances built from
 * equal parts are interchangeable as map keys or set members.
 */
package app.property;

import app.expression.CalculationResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Override with its calculated values
 *  - info: original override
 *  - isActive: if this override is selected
 *  - before/after: values before and after this override
 */
public final class CalculatedOverride {
    private final ShortOverride info;
    private final boolean active;
    private final CalculationResult beforeOverride;
    private final CalculationResult afterOverride;
    private final CalculationResult afterOverrideWithoutBonuses;

    public CalculatedOverride(ShortOverride info, boolean isActive, CalculationResult beforeOverride, CalculationResult afterOverride, CalculationResult afterOverrideWithoutBonuses) {
        // Every reference argument is checked before any field is assigned, so a null fails
        // construction at once rather than later in hashCode, which dereferences each field.
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(beforeOverride, "beforeOverride");
        Intrinsics.checkNotNullParameter(afterOverride, "afterOverride");
        Intrinsics.checkNotNullParameter(afterOverrideWithoutBonuses, "afterOverrideWithoutBonuses");
        this.info = info;
        this.active = isActive;
        this.beforeOverride = beforeOverride;
        this.afterOverride = afterOverride;
        this.afterOverrideWithoutBonuses = afterOverrideWithoutBonuses;
    }

    public final CalculationResult getAfterOverride() {
        return this.afterOverride;
    }

    public final CalculationResult getAfterOverrideWithoutBonuses() {
        return this.afterOverrideWithoutBonuses;
    }

    public final CalculationResult getBeforeOverride() {
        return this.beforeOverride;
    }

    public final ShortOverride getInfo() {
        return this.info;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalculatedOverride)) {
            return false;
        }
        CalculatedOverride calculatedOverride = (CalculatedOverride)other;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // is a null-safe equals.
        if (!Intrinsics.areEqual(this.info, calculatedOverride.info)) {
            return false;
        }
        if (this.active != calculatedOverride.active) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beforeOverride, calculatedOverride.beforeOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afterOverride, calculatedOverride.afterOverride)) {
            return false;
        }
        return Intrinsics.areEqual(this.afterOverrideWithoutBonuses, calculatedOverride.afterOverrideWithoutBonuses);
    }

    @Override
    public int hashCode() {
        int hash = this.info.hashCode();
        int activeHash = this.active ? 1 : 0;
        // Standard 31-multiplier chain with the boolean counted as 1 or 0; e.g. if every field
        // hash were 0 and active were true, hash becomes 31 here and the result is (31*31)*31 =
        // 29791.
        hash = (hash * 31 + activeHash) * 31 + this.beforeOverride.hashCode();
        return (hash * 31 + this.afterOverride.hashCode()) * 31 + this.afterOverrideWithoutBonuses.hashCode();
    }

    @Override
    public String toString() {
        return "CalculatedOverride(info=" + this.info + ", isActive=" + this.active + ", beforeOverride=" + this.beforeOverride + ", afterOverride=" + this.afterOverride + ", afterOverrideWithoutBonuses=" + this.afterOverrideWithoutBonuses + ")";
    }
}
