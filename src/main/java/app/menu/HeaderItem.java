/*
 * Immutable value for a section header: a required title plus an optional action icon resource id
 * and an optional action callback, which HeaderViewHolder shows as a button only when both are
 * present. label mirrors title. Equality and hashing cover title, icon and action, with a missing
 * icon or action hashing as 0.
 */
package app.menu;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class HeaderItem {
    private final Function0<Unit> action;
    private final Integer actionIconRes;
    private final String label;
    private final String title;

    public HeaderItem(String title, Integer actionIconRes, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.actionIconRes = actionIconRes;
        this.action = action;
        this.label = title;
    }

    /** A plain title-only header (the Kotlin call with both defaults). */
    public HeaderItem(String title) {
        this(title, null, null);
    }

    /**
     * Mask bits choose defaults: bit 2 drops num and bit 4 drops function0, each becoming null;
     * e.g. mask 6 gives a title-only header like the one-argument constructor, and mask 4 keeps
     * the icon but has no action.
     */
    public HeaderItem(String str, Integer num, Function0 function0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : function0);
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }

    public final Integer getActionIconRes() {
        return this.actionIconRes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "Header(title=" + this.title + ", actionIconRes=" + this.actionIconRes + ", action=" + this.action + ")";
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        Integer num = this.actionIconRes;
        // For title hash 2, icon hash 3 and no action this gives (2 * 31 + 3) * 31 + 0 = 2015.
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Function0<Unit> function0 = this.action;
        return hashCode2 + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) other;
        if (!Intrinsics.areEqual(this.title, headerItem.title) || !Intrinsics.areEqual(this.actionIconRes, headerItem.actionIconRes) || !Intrinsics.areEqual(this.action, headerItem.action)) {
            return false;
        }
        return true;
    }
}
