package app.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import inflation.BindingInflater;

import app.binding.ScreenSheetBinding;

import fc.a_2;
import fc.q_2;

import gc.o_2;
import gc.r_2;
import gc.s_2;

/**
 * Builds the screen's ScreenSheetBinding by handing ScreenSheetBinding.inflate, wrapped as a
 * three-argument function, to the given BindingInflater.
 */
final class BindingInitializer extends s_2<ScreenSheetBinding> implements a_2<ScreenSheetBinding> {
    private final BindingInflater inflater;

    BindingInitializer(BindingInflater bindingInflater) {
        super(0);
        this.inflater = bindingInflater;
    }

    @Override
    public final ScreenSheetBinding z() {
        // Adapts ScreenSheetBinding.inflate to the function form BindingInflater takes; one shared
        // instance is reused.
        final class ScreenInflater extends o_2 implements q_2<LayoutInflater, ViewGroup, Boolean, ScreenSheetBinding> {
            public static final ScreenInflater INSTANCE = new ScreenInflater();

            ScreenInflater() {
                super(3, ScreenSheetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSheetBinding;", 0);
            }

            @Override
            public ScreenSheetBinding H(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
                return inflate(layoutInflater, viewGroup, bool.booleanValue());
            }

            public final ScreenSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
                r_2.i(layoutInflater, "p0");
                return ScreenSheetBinding.inflate(layoutInflater, viewGroup, attachToParent);
            }
        }
        // The binding returned is whatever the given inflater produces from this function.
        return this.inflater.inflate(ScreenInflater.INSTANCE);
    }
}
