/*
 * Maps a ShortElement to its id; SheetMainScreenView passes the shared INSTANCE to the adapter
 * builder through withId, so rows are identified by element id and a null element is rejected
 * first.
 */
package app.sheet;

import app.elements.ShortElement;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ElementIdSelector extends Lambda<Object> implements Function1<ShortElement, Object> {
    public static final ElementIdSelector INSTANCE = new ElementIdSelector();

    ElementIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(ShortElement shortElement) {
        Intrinsics.checkNotNullParameter(shortElement, "it");
        return shortElement.getId();
    }
}
