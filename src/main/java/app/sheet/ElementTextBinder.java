package app.sheet;

import binding.ItemActiveElementBinding;
import app.elements.ShortElement;

import fc.p_2;

import gc.r_2;
import gc.s_2;

import app.coroutines2.i0_2;

final class ElementTextBinder extends s_2 implements p_2<ItemActiveElementBinding, ShortElement, i0_2> {
    public static final ElementTextBinder INSTANCE = new ElementTextBinder();

    ElementTextBinder() {
        super(2);
    }

    @Override
    public i0_2 p0(ItemActiveElementBinding itemActiveElementBinding, ShortElement shortElement) {
        bindItem(itemActiveElementBinding, shortElement);
        return i0_2.a;
    }

    /**
     * Sets only the title text from the element; no other part of the row is changed here.
     */
    public final void bindItem(ItemActiveElementBinding itemActiveElementBinding, ShortElement shortElement) {
        r_2.i(itemActiveElementBinding, "$this$binding");
        r_2.i(shortElement, "it");
        itemActiveElementBinding.title.setText(shortElement.getTitle());
    }
}
