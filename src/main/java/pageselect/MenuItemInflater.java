/*
 * A Kotlin function object that stands for ItemMainMenuPageBinding's three-argument inflate and is
 * shared as INSTANCE. PageSelectionView registers it with the page adapter, so each page row's
 * binding comes from this inflate.
 */
package pageselect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemMainMenuPageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MenuItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final MenuItemInflater INSTANCE = new MenuItemInflater();

    MenuItemInflater() {
        // Describes the referenced method by arity, owner class, name and signature, for Kotlin's
        // function-reference support.
        super(3, ItemMainMenuPageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/charactersheet/databinding/ItemMainMenuPageBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The generic entry point casts its arguments. A null third argument fails when it is
        // unboxed to boolean.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final ItemMainMenuPageBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ItemMainMenuPageBinding.inflate(p0, p1, p2);
    }
}
