package pageselect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemMainMenuPageBinding;

import fc.Function3;

import gc.Intrinsics;
import gc.o_2;

/**
 * Function object for ItemMainMenuPageBinding.inflate, passed to the adapter as the row inflater;
 * it holds no state, so one INSTANCE is shared.
 */
final class MenuItemInflater extends o_2 implements Function3 {
    public static final MenuItemInflater INSTANCE = new MenuItemInflater();

    MenuItemInflater() {
        super(3, ItemMainMenuPageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/charactersheet/databinding/ItemMainMenuPageBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The third argument is unboxed, so a null Boolean throws.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final ItemMainMenuPageBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.i(p0, "p0");
        return ItemMainMenuPageBinding.inflate(p0, p1, p2);
    }
}
