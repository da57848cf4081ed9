/*
 * Immutable value describing one sheet template: display name, asset file name, category and an
 * optional language. Equality, hashing and the text form use all four fields, and the flag
 * constructor fills in defaults before delegating to the main one.
 */
package templates.assets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateAsset {
    private final String name;
    private final String assetFileName;
    private final String category;
    private final String language;

    public TemplateAsset(final String name, final String assetFileName, final String category, final String lang) {
        this.name = name;
        this.assetFileName = assetFileName;
        this.category = category;
        this.language = lang;
    }

    // Substitutes the default category and language for the arguments flagged in mask.
    public TemplateAsset(String name, String assetFileName, String category, String language, int mask, DefaultConstructorMarker marker) {
        // Bit 4 swaps category for an empty string and bit 8 swaps language for null; mask 12 sets
        // both, while mask 8 keeps the given category and only clears language.
        this(name, assetFileName, (mask & 4) != 0 ? "" : category, (mask & 8) != 0 ? null : language);
    }

    public final String getAssetFileName() {
        return this.assetFileName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "TemplateAsset(name=" + this.name + ", assetFileName=" + this.assetFileName + ", category=" + this.category + ", language=" + this.language + ')';
    }

    @Override
    public int hashCode() {
        // Name, file name and category are hashed without null checks, so each must be non-null
        // here; a null in any of them throws NullPointerException.
        int result = this.name.hashCode();
        result = result * 31 + this.assetFileName.hashCode();
        result = result * 31 + this.category.hashCode();
        String lang = this.language;
        // A null language adds 0, which matches equals treating two null languages as equal.
        result = result * 31 + (lang == null ? 0 : lang.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TemplateAsset) {
                TemplateAsset asset = (TemplateAsset) other;
                if (Intrinsics.areEqual(this.name, asset.name) && Intrinsics.areEqual(this.assetFileName, asset.assetFileName) && Intrinsics.areEqual(this.category, asset.category) && Intrinsics.areEqual(this.language, asset.language)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
