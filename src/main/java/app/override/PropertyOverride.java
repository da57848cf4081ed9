/*
 * Holds one override record: the override's id, its element's id, the original property, the
 * property it is overridden with, an optional condition property and a toManyActiveOverrides flag.
 * Instances are immutable values, and equals, hashCode and toString cover all six fields.
 * isConditionMet reads the condition property's result flag and treats any missing piece as not
 * met.
 */
package app.override;

import app.features.id.Id;

import app.property.PropertyWithResult;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyOverride {
    private final Id id;
    private final Id elementId;
    private final boolean toManyActiveOverrides;
    private final PropertyWithResult originalProperty;
    private final PropertyWithResult overrideWith;
    private final PropertyWithResult conditionProperty;

    /**
     * Only id and elementId are null-checked. The three properties may be null: equals and
     * hashCode handle that, and isConditionMet reads a null condition as not met.
     */
    public PropertyOverride(Id id, Id elementId, boolean toManyActiveOverrides, PropertyWithResult originalProperty, PropertyWithResult overrideWith, PropertyWithResult conditionProperty) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        this.id = id;
        this.elementId = elementId;
        this.toManyActiveOverrides = toManyActiveOverrides;
        this.originalProperty = originalProperty;
        this.overrideWith = overrideWith;
        this.conditionProperty = conditionProperty;
    }

    // False when there is no condition property or it has no flag.
    public final boolean isConditionMet() {
        PropertyWithResult propertyRef = this.conditionProperty;
        if (propertyRef != null) {
            Boolean resultFlag = propertyRef.getResultFlag();
            // A present condition with a null flag is also not met, so only an explicit true
            // returns true.
            if (resultFlag != null) {
                return resultFlag.booleanValue();
            }
        }
        return false;
    }

    public final PropertyWithResult getConditionProperty() {
        return this.conditionProperty;
    }

    public final Id getElementId() {
        return this.elementId;
    }

    public final Id getId() {
        return this.id;
    }

    public final PropertyWithResult getOriginalProperty() {
        return this.originalProperty;
    }

    public final PropertyWithResult getOverrideWith() {
        return this.overrideWith;
    }

    public final boolean isToManyActiveOverrides() {
        return this.toManyActiveOverrides;
    }

    /**
     * Compares field by field in declaration order. Intrinsics.areEqual counts two nulls as equal,
     * so two overrides that both lack the same property still match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyOverride)) {
            return false;
        }
        PropertyOverride o = (PropertyOverride) other;
        if (!Intrinsics.areEqual(this.id, o.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elementId, o.elementId)) {
            return false;
        }
        if (this.toManyActiveOverrides != o.toManyActiveOverrides) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalProperty, o.originalProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overrideWith, o.overrideWith)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditionProperty, o.conditionProperty)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with the usual 31 multiplier in int arithmetic that may wrap. The flag
        // adds 1 or 0, and each null property adds 0. Example: id hash 1, elementId hash 2, flag
        // true and all properties null give ((1*31+2)*31+1)*31 = 31744, then 984064, then 30505984
        // as the result.
        int result = ((((this.id.hashCode() * 31) + this.elementId.hashCode()) * 31) + (this.toManyActiveOverrides ? 1 : 0)) * 31;
        PropertyWithResult propertyRef = this.originalProperty;
        int i = 0;
        int hashCode = (result + (propertyRef == null ? 0 : propertyRef.hashCode())) * 31;
        PropertyWithResult propertyRef2 = this.overrideWith;
        int hashCode2 = (hashCode + (propertyRef2 == null ? 0 : propertyRef2.hashCode())) * 31;
        PropertyWithResult propertyRef3 = this.conditionProperty;
        if (propertyRef3 != null) {
            i = propertyRef3.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "PropertyOverride(id=" + this.id + ", elementId=" + this.elementId + ", toManyActiveOverrides=" + this.toManyActiveOverrides + ", originalProperty=" + this.originalProperty + ", overrideWith=" + this.overrideWith + ", conditionProperty=" + this.conditionProperty + ")";
    }
}
