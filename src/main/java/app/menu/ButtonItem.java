/*
 * Immutable value for a menu button: a required title, an optional icon resource id and a required
 * click callback, read by ButtonViewHolder when it binds and when its button is tapped. Equality
 * and hashing cover all three fields, so two items with the same title and icon but different
 * callback objects compare unequal.
 */
package app.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final public class ButtonItem {
    private final String title;
    private final Integer iconRes;
    private final Function0<Unit> onClick;

    public ButtonItem(String title, Integer iconRes, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.iconRes = iconRes;
        this.onClick = onClick;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "Button(title=" + this.title + ", iconRes=" + this.iconRes + ", onClick=" + this.onClick + ")";
    }

    @Override
    public int hashCode() {
        // Combines field hashes as ((title * 31 + icon) * 31 + onClick), with 0 for a missing
        // icon; e.g. title hash 5, no icon and onClick hash 7 give (155 + 0) * 31 + 7 = 4812.
        int hashCode = this.title.hashCode() * 31;
        Integer num = this.iconRes;
        return ((hashCode + (num == null ? 0 : num.hashCode())) * 31) + this.onClick.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonItem)) {
            return false;
        }
        ButtonItem buttonItem = (ButtonItem) other;
        if (!Intrinsics.areEqual(this.title, buttonItem.title) || !Intrinsics.areEqual(this.iconRes, buttonItem.iconRes) || !Intrinsics.areEqual(this.onClick, buttonItem.onClick)) {
            return false;
        }
        return true;
    }
}
