/*
 * Value object holding a page's id, sheet id, title, numeric order and SheetIcon in final fields.
 * equals and hashCode cover all five fields. equals compares ids and title through
 * Intrinsics.areEqual, order numerically, and icon by reference, which is exact for enum
 * constants.
 */
package app.pages;

import app.features.id.Id;

import kotlin.jvm.internal.Intrinsics;

public final class PageShort {
    private final Id id;
    private final Id sheetId;
    private final String title;
    private final long order;
    private final SheetIcon icon;

    /**
     * Every reference argument is passed to Intrinsics.checkNotNullParameter together with its parameter name. order
     * is a primitive and is stored as given.
     */
    public PageShort(Id id, Id sheetId, String title, long order, SheetIcon icon) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.sheetId = sheetId;
        this.title = title;
        this.order = order;
        this.icon = icon;
    }

    public final SheetIcon getIcon() {
        return icon;
    }

    public final Id getId() {
        return id;
    }

    public final long getOrder() {
        return order;
    }

    public final Id getSheetId() {
        return sheetId;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageShort)) {
            return false;
        }
        PageShort o = (PageShort) other;
        if (!Intrinsics.areEqual(this.id, o.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sheetId, o.sheetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }
        if (this.order != o.order) {
            return false;
        }
        return this.icon == o.icon;
    }

    @Override
    public int hashCode() {
        // The constructor's checks rule out null references, so each field's hashCode is called
        // directly. The fields are folded in the same order as equals with a multiply-by-31 chain.
        // Long.hashCode XORs the order's high and low 32 bits, so an order of 1 contributes 1.
        return (((((((this.id.hashCode() * 31) + this.sheetId.hashCode()) * 31) + this.title.hashCode()) * 31) + Long.hashCode(this.order)) * 31) + this.icon.hashCode();
    }

    @Override
    public String toString() {
        // Field names and values appear in declaration order, and the values come from each
        // field's own toString.
        return "PageShort(id=" + this.id + ", sheetId=" + this.sheetId + ", title=" + this.title + ", order=" + this.order + ", icon=" + this.icon + ")";
    }
}
