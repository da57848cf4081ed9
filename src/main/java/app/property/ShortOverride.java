/*
 * Holds five identifiers as one value: the override's own id, an element id, the property being
 * overridden, a condition property and the property that supplies the replacement. An instance is
 * built once through the constructor and then read through getters. Equality, hashing and the
 * printed form all use the same five fields in constructor order, so two instances with matching
 * ids in every slot count as equal.
 */
package app.property;

import app.features.id.Id;
import kotlin.jvm.internal.Intrinsics;

public final class ShortOverride {
    private final Id conditionProperty;
    private final Id elementId;
    private final Id id;
    private final Id overriddenProperty;
    private final Id propertyToOverrideWith;

    /**
     * Every argument is required. Each one is null-checked before any field is assigned, so a null
     * argument throws an exception naming that parameter and the constructor never returns.
     */
    public ShortOverride(Id id, Id elementId, Id overriddenProperty, Id conditionProperty, Id propertyToOverrideWith) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(overriddenProperty, "overriddenProperty");
        Intrinsics.checkNotNullParameter(conditionProperty, "conditionProperty");
        Intrinsics.checkNotNullParameter(propertyToOverrideWith, "propertyToOverrideWith");
        this.id = id;
        this.elementId = elementId;
        this.overriddenProperty = overriddenProperty;
        this.conditionProperty = conditionProperty;
        this.propertyToOverrideWith = propertyToOverrideWith;
    }

    public final Id getConditionProperty() {
        return this.conditionProperty;
    }

    public final Id getElementId() {
        return this.elementId;
    }

    public final Id getId() {
        return this.id;
    }

    public final Id getOverriddenProperty() {
        return this.overriddenProperty;
    }

    public final Id getPropertyToOverrideWith() {
        return this.propertyToOverrideWith;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortOverride)) {
            return false;
        }
        ShortOverride shortOverride = (ShortOverride) other;
        // Fields are compared in constructor order, not in declaration order. Intrinsics.areEqual
        // delegates to Id.equals, and the first mismatch returns false without checking the
        // remaining fields.
        if (!Intrinsics.areEqual(this.id, shortOverride.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elementId, shortOverride.elementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overriddenProperty, shortOverride.overriddenProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditionProperty, shortOverride.conditionProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.propertyToOverrideWith, shortOverride.propertyToOverrideWith)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Applies the 31-multiplier chain over the five fields in constructor order, with int
        // overflow wrapping silently. If all five ids hash to 1, the steps give 32, 993, 30784 and
        // then 954305.
        return (((((((this.id.hashCode() * 31) + this.elementId.hashCode()) * 31) + this.overriddenProperty.hashCode()) * 31) + this.conditionProperty.hashCode()) * 31) + this.propertyToOverrideWith.hashCode();
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order. Because of this order, the output reads the same
        // way the constructor's arguments are written.
        return "ShortOverride(id=" + this.id + ", elementId=" + this.elementId + ", overriddenProperty=" + this.overriddenProperty + ", conditionProperty=" + this.conditionProperty + ", propertyToOverrideWith=" + this.propertyToOverrideWith + ")";
    }
}
