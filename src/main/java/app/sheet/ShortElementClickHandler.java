package app.sheet;

import androidx.viewbinding.ViewBinding;

import app.elements.ShortElement;

import fc.p_2;

import gc.o_2;
import gc.r_2;

import app.coroutines2.i0_2;

final class ShortElementClickHandler extends o_2 implements p_2<ViewBinding, ShortElement, i0_2> {
    /**
     * obj is the SheetMainScreenView whose shortElementClick receives every element click.
     */
    ShortElementClickHandler(Object obj) {
        super(2, obj, SheetMainScreenView.class, "shortElementClick", "shortElementClick(Landroidx/viewbinding/ViewBinding;Lcom/talrera/charactersheet/features/elements/ShortElement;)V", 0);
    }

    @Override
    public i0_2 p0(ViewBinding viewBinding, ShortElement shortElement) {
        handleClick(viewBinding, shortElement);
        return i0_2.a;
    }

    /**
     * Both the binding and the element must be non-null before the click is passed on.
     */
    public final void handleClick(ViewBinding viewBinding, ShortElement shortElement) {
        r_2.i(viewBinding, "p0");
        r_2.i(shortElement, "p1");
        ((SheetMainScreenView) this.w).shortElementClick(viewBinding, shortElement);
    }
}
