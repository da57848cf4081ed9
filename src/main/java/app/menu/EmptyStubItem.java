/*
 * Immutable value for a placeholder row: display text plus an optional click callback, which
 * EmptyStubViewHolder also uses to decide whether the row is clickable. label mirrors text, and
 * equality and hashing use only text and onClick, so label never affects them.
 */
package app.menu;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class EmptyStubItem {
    private final String label;
    private final Function0<Unit> onClick;
    private final String text;

    public EmptyStubItem(String text, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.onClick = onClick;
        this.label = text;
    }

    /**
     * Bit 2 of the mask selects the default and replaces the given callback with null; e.g. mask 2
     * yields a stub with no callback whatever function0 is, while mask 0 keeps function0.
     */
    public EmptyStubItem(String str, Function0 function0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? null : function0);
    }

    public final String getLabel() {
        return this.label;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "EmptyStub(text=" + this.text + ", onClick=" + this.onClick + ")";
    }

    @Override
    public int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        Function0<Unit> function0 = this.onClick;
        // A missing callback hashes as 0, so the result is then just the text hash times 31.
        return hashCode + (function0 == null ? 0 : function0.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyStubItem)) {
            return false;
        }
        EmptyStubItem emptyStubItem = (EmptyStubItem) other;
        if (!Intrinsics.areEqual(this.text, emptyStubItem.text) || !Intrinsics.areEqual(this.onClick, emptyStubItem.onClick)) {
            return false;
        }
        return true;
    }
}
