/*
 * Immutable value pairing an element Id with a title string. Two instances are equal only when
 * both the id and the title match, so the same id under a different title yields an unequal value
 * with, in general, a different hash.
 */
package app.elements;

import app.features.id.Id;

import org.jetbrains.annotations.NotNull;

public final class ShortElement {
    @NotNull private final Id id;
    @NotNull private final String title;

    public ShortElement(@NotNull Id id, @NotNull String title) {
        this.id = id;
        this.title = title;
    }

    @NotNull
    public final Id getId() {
        return id;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShortElement)) return false;

        ShortElement other = (ShortElement) o;

        // The id is compared before the title, so a differing id returns false without the title
        // being checked.
        if (!id.equals(other.id)) return false;
        if (!title.equals(other.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: an id hash of 2 and a title hash of 5 give 2*31+5 = 67.
        return id.hashCode() * 31 + title.hashCode();
    }

    @Override
    public String toString() {
        return "ShortElement(id=" + id + ", title=" + title + ")";
    }
}
