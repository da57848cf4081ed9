/*
 * Wraps ScreenDiceRollerBinding.inflate as a shared three-argument Kotlin function that
 * DiceRollerScreen passes to its BindingInflater to build the whole screen layout.
 */
package app.dice.roller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ScreenDiceRollerBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ScreenBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * A single instance is enough because it binds no receiver; the inflate it calls is static.
     */
    public static final ScreenBindingFactory INSTANCE = new ScreenBindingFactory();
    ScreenBindingFactory() {
        super(3, ScreenDiceRollerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenDiceRollerBinding;", 0);
    }

    public final ScreenDiceRollerBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return ScreenDiceRollerBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null there throws NullPointerException.
        return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
    }
}
