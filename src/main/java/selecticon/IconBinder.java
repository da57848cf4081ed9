package selecticon;

import app.binding.ItemPageIconBinding;

import app.sheet.page.PageIconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.pages.SheetIcon;

/**
 * A shared two-argument function that fills one icon row: it maps the SheetIcon to a drawable
 * resource with PageIconsKt.iconRes and sets that resource on the binding's icon image.
 * SelectIconView gives this instance to its adapter's item builder as the row binder, so every row
 * is drawn through it.
 */
final class IconBinder extends Lambda implements Function2 {
    public static final IconBinder INSTANCE = new IconBinder();

    IconBinder() {
        super(2);
    }

    public final void bindIcon(@NotNull ItemPageIconBinding receiver, @NotNull SheetIcon it) {
        Intrinsics.checkNotNullParameter(receiver, "$this$binding");
        Intrinsics.checkNotNullParameter(it, "it");
        receiver.icon.setImageResource(PageIconsKt.iconRes(it));
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Arguments must be an ItemPageIconBinding and a SheetIcon, or a ClassCastException
        // follows. Unit is returned as Kotlin functions expect.
        bindIcon((ItemPageIconBinding) o, (SheetIcon) o1);
        return Unit.INSTANCE;
    }
}
