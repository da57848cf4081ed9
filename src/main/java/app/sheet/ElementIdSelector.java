package app.sheet;

import app.elements.ShortElement;

import fc.l_2;

import gc.r_2;
import gc.s_2;

final class ElementIdSelector extends s_2<Object> implements l_2<ShortElement, Object> {
    /**
     * Supplies each element's id as its key in the element adapter.
     */
    public static final ElementIdSelector INSTANCE = new ElementIdSelector();

    ElementIdSelector() {
        super(1);
    }

    @Override
    public final Object J(ShortElement shortElement) {
        r_2.i(shortElement, "it");
        return shortElement.getId();
    }
}
