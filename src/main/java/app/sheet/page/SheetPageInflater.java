/*
 * Wraps the static FragmentSheetPageBinding.inflate as a three-argument Kotlin function object;
 * SheetPageView hands the shared INSTANCE to BindingInflater.inflateBinding to build its layout.
 */
package app.sheet.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentSheetPageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SheetPageInflater extends FunctionReferenceImpl implements Function3 {
    public static final SheetPageInflater INSTANCE = new SheetPageInflater();

    SheetPageInflater() {
        // Arity 3, owner class, method name and descriptor identify the method this reference
        // points at.
        super(3, FragmentSheetPageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/FragmentSheetPageBinding;", 0);
    }

    public final FragmentSheetPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentSheetPageBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts and unboxes the untyped arguments; a null Boolean would throw NullPointerException
        // here.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
