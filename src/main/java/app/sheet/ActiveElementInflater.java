package app.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.ItemActiveElementBinding;

import fc.q_2;

import gc.o_2;
import gc.r_2;

/**
 * Adapts ItemActiveElementBinding.inflate to the three-argument function form the adapter builder
 * takes.
 */
final class ActiveElementInflater extends o_2 implements q_2<LayoutInflater, ViewGroup, Boolean, ItemActiveElementBinding> {
    public static final ActiveElementInflater INSTANCE = new ActiveElementInflater();

    ActiveElementInflater() {
        super(3, ItemActiveElementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemActiveElementBinding;", 0);
    }

    @Override
    public ItemActiveElementBinding H(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The boxed Boolean is unboxed and passed on as attachToParent.
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final ItemActiveElementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        r_2.i(layoutInflater, "p0");
        return ItemActiveElementBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
