package selecticon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.pages.SheetIcon;

/**
 * Immutable state for the icon selection screen: the icons to show and the callback to run when
 * one is clicked. SelectIconViewModel builds it, and SelectIconView reads it both in render and in
 * its click handler. equals, hashCode and toString follow data-class rules over both fields, so
 * two states are equal only when their lists are equal and their callbacks are equal by the
 * callbacks' own equals.
 */
public final class SelectIconState {

    /**
     * Список иконок
     */
    @NotNull
    private final List<SheetIcon> icons;
    /**
     * Реакция на нажатие
     */
    @NotNull
    private final Function1<SheetIcon, Unit> onIconClick;

    public SelectIconState(@NotNull List<? extends SheetIcon> icons, @NotNull Function1<? super SheetIcon, Unit> onIconClick) {
        Intrinsics.checkNotNullParameter(icons, "icons");
        Intrinsics.checkNotNullParameter(onIconClick, "onIconClick");
        // These casts only narrow generic types. The caller's list and function objects are stored
        // as given.
        this.icons = (List<SheetIcon>) icons;
        this.onIconClick = (Function1<SheetIcon, Unit>) onIconClick;
    }

    @NotNull
    public final List<SheetIcon> getIcons() {
        return this.icons;
    }

    @NotNull
    public final Function1<SheetIcon, Unit> getOnIconClick() {
        return this.onIconClick;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectIconState)) {
            return false;
        } else {
            SelectIconState otherState = (SelectIconState) other;
            // The list is compared first, so a state with different icons is rejected without
            // consulting the callback.
            if (!Intrinsics.areEqual(this.icons, otherState.icons)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onIconClick, otherState.onIconClick)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The icons hash is multiplied by 31 and the callback hash is added. For example, hashes 2
        // and 5 give 2*31+5 = 67. int overflow simply wraps.
        return ((this.icons.hashCode() * 31) + this.onIconClick.hashCode());
    }

    @NotNull
    public String toString() {
        return "SelectIconState(icons=" + this.icons + ", onIconClick=" + this.onIconClick + ")";
    }

}
