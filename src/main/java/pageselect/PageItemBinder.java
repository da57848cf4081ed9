/*
 * A Kotlin function object, shared as INSTANCE, that fills one page row. It sets the title from
 * the page and the icon from the resource that PageIconsKt.iconRes returns for the page's icon.
 * The generic invoke casts its two arguments, calls bindItem, and returns Unit.
 */
package pageselect;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.ItemMainMenuPageBinding;

import kotlin.Unit;

import app.pages.PageShort;

import app.sheet.page.PageIconsKt;

final class PageItemBinder extends Lambda implements Function2 {
    public static final PageItemBinder INSTANCE = new PageItemBinder();

    PageItemBinder() {
        super(2);
    }

    public final void bindItem(ItemMainMenuPageBinding binding, PageShort page) {
        // Both checks throw at once on a null argument instead of failing later inside the view
        // calls.
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
        Intrinsics.checkNotNullParameter(page, "it");
        binding.title.setText(page.getTitle());
        binding.icon.setImageResource(PageIconsKt.iconRes(page.getIcon()));
    }

    @Override
    public Object invoke(Object binding, Object page) {
        bindItem((ItemMainMenuPageBinding) binding, (PageShort) page);
        return Unit.INSTANCE;
    }
}
