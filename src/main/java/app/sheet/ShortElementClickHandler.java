package app.sheet;

import androidx.viewbinding.ViewBinding;

import app.elements.ShortElement;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * A bound function reference to SheetMainScreenView.shortElementClick: the elements adapter calls
 * invoke with the tapped row's binding and element, and the call is forwarded to the view instance
 * held as the receiver. The receiver is the constructor's argument and is cast back to
 * SheetMainScreenView on each click.
 */
final class ShortElementClickHandler extends FunctionReferenceImpl implements Function2 {
    ShortElementClickHandler(Object obj) {
        super(2, obj, SheetMainScreenView.class, "shortElementClick", "shortElementClick(Landroidx/viewbinding/ViewBinding;Lcom/talrera/charactersheet/features/elements/ShortElement;)V", 0);
    }

    @Override
    public Object invoke(Object viewBinding, Object shortElement) {
        handleClick((ViewBinding) viewBinding, (ShortElement) shortElement);
        return Unit.INSTANCE;
    }

    public final void handleClick(ViewBinding viewBinding, ShortElement shortElement) {
        Intrinsics.checkNotNullParameter(viewBinding, "p0");
        // Both arguments must be non-null before the call is forwarded to the view.
        Intrinsics.checkNotNullParameter(shortElement, "p1");
        ((SheetMainScreenView) this.receiver).shortElementClick(viewBinding, shortElement);
    }
}
