/*
 * Supplies the screen's root binding on demand: invoke hands a function reference to
 * ScreenSheetBinding.inflate to the stored BindingInflater and casts whatever it returns.
 * SheetMainScreenView wraps an instance in a Kotlin lazy delegate, so inflation runs on the first
 * binding access rather than when this object is built.
 */
package app.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.BindingInflater;

import app.binding.ScreenSheetBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BindingInitializer extends Lambda<ScreenSheetBinding> implements Function0<ScreenSheetBinding> {
    /**
     * Set once in the constructor; it is the object that actually performs the inflation with the
     * reference it is given.
     */
    private final BindingInflater inflater;

    BindingInitializer(BindingInflater bindingInflater) {
        super(0);
        this.inflater = bindingInflater;
    }

    @Override
    public final ScreenSheetBinding invoke() {
        // A fresh reference object is built on each invoke, which under the lazy delegate happens
        // once per successful initialization.
        final class ScreenInflater extends FunctionReferenceImpl implements Function3 {

            ScreenInflater() {
                super(3, ScreenSheetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSheetBinding;", 0);
            }

            @Override
            public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
                return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
            }

            public final ScreenSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                return ScreenSheetBinding.inflate(layoutInflater, viewGroup, attachToParent);
            }
        }
        // The result is cast to ScreenSheetBinding, so an inflater that returned another type
        // would fail here with ClassCastException.
        return (ScreenSheetBinding) this.inflater.inflate(new ScreenInflater());
    }
}
