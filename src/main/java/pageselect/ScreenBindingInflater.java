package pageselect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.ScreenPageSelectionBinding;

/**
 * Function object for ScreenPageSelectionBinding.inflate, handed to BindingInflater when the view
 * is built; it holds no state, so one INSTANCE serves all.
 */
final class ScreenBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScreenBindingInflater INSTANCE = new ScreenBindingInflater();

    ScreenBindingInflater() {
        super(3, ScreenPageSelectionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/charactersheet/databinding/ScreenPageSelectionBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // A null third argument throws on unboxing.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final ScreenPageSelectionBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ScreenPageSelectionBinding.inflate(p0, p1, p2);
    }
}
