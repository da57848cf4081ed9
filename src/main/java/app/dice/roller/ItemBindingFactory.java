/*
 * Wraps ItemDiceRollBinding.inflate as a shared three-argument Kotlin function, which
 * DiceRollerScreen gives to the adapter builder to inflate one dice roll row.
 */
package app.dice.roller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemDiceRollBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ItemBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * One instance serves every row; it binds no receiver because the inflate it calls is static.
     */
    public static final ItemBindingFactory INSTANCE = new ItemBindingFactory();
    ItemBindingFactory() {
        super(3, ItemDiceRollBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemDiceRollBinding;", 0);
    }

    public final ItemDiceRollBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return ItemDiceRollBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null there throws NullPointerException.
        return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
    }
}
