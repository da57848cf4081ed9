package app.elementdetails;

import gc.r_2;

/**
 * Description text tagged SHORT or FULL. name is derived from type, so equals, hashCode and
 * toString leave it out.
 */
public final class ElementDescription {
    private final String description;
    private final String name;
    private final DescriptionType type;

    public enum DescriptionType {
        SHORT,
        FULL
    }

    public ElementDescription(String description, DescriptionType type) {
        r_2.i(description, "description");
        r_2.i(type, "type");
        this.description = description;
        this.type = type;
        // Enum constant name, e.g. FULL gives "FULL". Renaming a constant changes getName().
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
        ElementDescription elementDescription = (ElementDescription) obj;
        if (r_2.e(this.description, elementDescription.description) && this.type == elementDescription.type) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.description.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "ElementDescription(description=" + this.description + ", type=" + this.type + ")";
    }
}
