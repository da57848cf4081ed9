/*
 * Immutable pair of a description text and its DescriptionType, SHORT or FULL, with value equality
 * over those two fields.
 */
package app.elementdetails;

import kotlin.jvm.internal.Intrinsics;

public final class ElementDescription {
    private final String description;
    private final String name;
    private final DescriptionType type;

    public enum DescriptionType {
        SHORT,
        FULL
    }

    /**
     * Both arguments are rejected when null. name is derived from the enum constant, so it is
     * always "SHORT" or "FULL".
     */
    public ElementDescription(String description, DescriptionType type) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(type, "type");
        this.description = description;
        this.type = type;
        this.name = type.name();
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final DescriptionType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementDescription)) {
            return false;
        }
        // name is left out of the comparison because it follows entirely from type.
        ElementDescription elementDescription = (ElementDescription) obj;
        if (Intrinsics.areEqual(this.description, elementDescription.description) && this.type == elementDescription.type) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines description and type with the 31 multiplier, matching the two fields that
        // equals compares.
        return (this.description.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "ElementDescription(description=" + this.description + ", type=" + this.type + ")";
    }
}
