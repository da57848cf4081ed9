/*
 * Fills an active-element row from its ShortElement by setting the row's title text to the
 * element's title. It is the per-item bind step given to the elements adapter, and invoke returns
 * Unit so it fits Function2.
 */
package app.sheet;

import binding.ItemActiveElementBinding;
import app.elements.ShortElement;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ElementTextBinder extends Lambda<Unit> implements Function2<ItemActiveElementBinding, ShortElement, Unit> {
    public static final ElementTextBinder INSTANCE = new ElementTextBinder();

    ElementTextBinder() {
        super(2);
    }

    @Override
    public Unit invoke(ItemActiveElementBinding itemActiveElementBinding, ShortElement shortElement) {
        bindItem(itemActiveElementBinding, shortElement);
        return Unit.INSTANCE;
    }

    public final void bindItem(ItemActiveElementBinding itemActiveElementBinding, ShortElement shortElement) {
        // Both the row binding and the element must be non-null; either null throws before any
        // view is touched.
        Intrinsics.checkNotNullParameter(itemActiveElementBinding, "$this$binding");
        Intrinsics.checkNotNullParameter(shortElement, "it");
        itemActiveElementBinding.title.setText(shortElement.getTitle());
    }
}
