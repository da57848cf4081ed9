/*
 * Immutable value for one category row: a slash-separated path, an expanded flag, a pickable flag
 * and an optional type. The constructor also builds pathAndType once from path and type. equals,
 * hashCode and toString cover only the four given fields, so the derived string never affects
 * equality.
 */
package app.category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    private final boolean canPick;
    private final boolean expanded;
    /**
     * Slash-separated; CategoryViewHolder takes its last segment as the row title and its '/'
     * count as the nesting depth.
     */
    private final String path;
    private final String pathAndType;
    private final String type;

    // Default-argument constructor: bit 8 of the mask leaves the type unset
    public CategoryItem(String path, boolean expanded, boolean canPick, String type, int i, DefaultConstructorMarker marker) {
        // Only that one bit is tested, so any other mask value passes all four arguments through
        // unchanged.
        this(path, expanded, canPick, (i & 8) != 0 ? null : type);
    }

    public CategoryItem(String path, boolean expanded, boolean canPick, String type) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.expanded = expanded;
        this.canPick = canPick;
        // The raw, possibly null type is what equals and hashCode compare, not the concatenated
        // string.
        this.type = type;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path);
        // A null type adds nothing, and no separator is ever inserted: path "weapons" with type
        // "sword" gives "weaponssword", while path "weapons" with a null type gives just
        // "weapons".
        if (type == null) {
            type = "";
        }
        stringBuilder.append(type);
        this.pathAndType = stringBuilder.toString();
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final boolean getCanPick() {
        return this.canPick;
    }

    public final String getPathAndType() {
        return this.pathAndType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CategoryItem)) {
            return false;
        }
        CategoryItem other = (CategoryItem) object;
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (this.expanded != other.expanded) {
            return false;
        }
        if (this.canPick != other.canPick) {
            return false;
        }
        return Intrinsics.areEqual(this.type, other.type);
    }

    @Override
    public int hashCode() {
        int n = this.path.hashCode() * 31;
        boolean bl = this.expanded;
        if (bl) {
            bl = true;
        }
        // Each boolean adds 1 or 0 to the usual 31-multiplier chain, in the same field order that
        // equals checks.
        int n2 = (n + (bl ? 1 : 0)) * 31;
        n = this.canPick ? 1 : 0;
        int n3 = (n2 + n) * 31;
        String string = this.type;
        // A null type adds 0, matching Intrinsics.areEqual, which treats two null types as equal.
        return n3 + (string == null ? 0 : string.hashCode());
    }

    @Override
    public String toString() {
        return "CategoryItem(path=" + this.path + ", expanded=" + this.expanded + ", canPick=" + this.canPick + ", type=" + this.type + ')';
    }
}
