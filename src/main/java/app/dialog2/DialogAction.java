/*
 * Immutable value describing one entry of the action sheet: an icon resource id, a label and a
 * no-argument callback to run when the entry is chosen. Equality and hashing cover all three
 * fields. Two actions with the same icon and text but different callback objects are therefore
 * unequal, unless the callback's own equals says otherwise.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class DialogAction {
    private final int iconRes;
    @NotNull private final String text;
    @NotNull private final Function0<Unit> onClick;

    public DialogAction(int iconRes, @NotNull String text, @NotNull Function0<Unit> onClick) {
        this.iconRes = iconRes;
        this.text = text;
        this.onClick = onClick;
    }

    public final int getIconRes() {
        return iconRes;
    }

    @NotNull
    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    @NotNull
    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialogAction)) return false;

        DialogAction other = (DialogAction) o;

        if (iconRes != other.iconRes) return false;
        if (!text.equals(other.text)) return false;
        if (!onClick.equals(other.onClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: iconRes 2, a text hash of 5 and a callback hash of 7 give (2*31+5)*31+7 =
        // 67*31+7 = 2084.
        return (iconRes * 31 + text.hashCode()) * 31 + onClick.hashCode();
    }

    @Override
    public String toString() {
        return "DialogAction(iconRes=" + iconRes + ", text=" + text + ", onClick=" + onClick + ")";
    }
}
