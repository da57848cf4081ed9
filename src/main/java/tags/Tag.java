/*
 * Value type for a tag: an Id, a display name and an optional condition. equals compares all three
 * fields, and hashCode combines them with multiplier 31, treating only condition as nullable.
 */
package tags;

import app.features.id.Id;
import app.property.PropertyWithResult;

import kotlin.jvm.internal.Intrinsics;

public final class Tag {
    private final Id id;

    private final String name;

    /**
     * Nullable. When it is null, PropertyTagsView hides the subtitle and leaves the
     * reset-condition entry out of the menu.
     */
    private final PropertyWithResult condition;

    public Tag(Id id, String name, PropertyWithResult condition) {
        this.id = id;
        this.name = name;
        this.condition = condition;
    }

    public PropertyWithResult getCondition() {
        return condition;
    }

    public Id getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag other = (Tag) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(condition, other.condition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id and name are hashed without null checks, so both must be non-null, while a null
        // condition adds 0. Equal tags give equal hashes because the same three fields are used.
        int result = (id.hashCode() * 31 + name.hashCode()) * 31;
        PropertyWithResult condition = this.condition;
        return result + (condition == null ? 0 : condition.hashCode());
    }

    @Override
    public String toString() {
        return "Tag(id=" + id + ", name=" + name + ", condition=" + condition + ")";
    }
}
