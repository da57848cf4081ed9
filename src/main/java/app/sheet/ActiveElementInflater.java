/*
 * Adapts the static ItemActiveElementBinding.inflate to a three-argument Kotlin function, so code
 * that expects a Function3 can inflate an active-element row. SheetMainScreenView hands the shared
 * INSTANCE to its elements adapter as the row inflater, and invoke casts the untyped arguments
 * before delegating.
 */
package app.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.ItemActiveElementBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ActiveElementInflater extends FunctionReferenceImpl implements Function3 {
    public static final ActiveElementInflater INSTANCE = new ActiveElementInflater();

    ActiveElementInflater() {
        // Records arity 3 and the target's name and JVM signature as reference metadata; the
        // actual call is made in inflate below.
        super(3, ItemActiveElementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemActiveElementBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The third argument is unboxed from Boolean, so a null there throws before inflation.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final ItemActiveElementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is checked; the parent group is passed on unchecked.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ItemActiveElementBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
