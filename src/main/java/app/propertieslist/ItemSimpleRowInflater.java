/*
 * Adapts the static inflate method of SimpleRowBinding into a three-argument Kotlin function. The
 * properties list adapter uses it to build a row binding from a LayoutInflater, an optional parent
 * and an attach flag. One shared instance is created when the class loads.
 */
package app.propertieslist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SimpleRowBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ItemSimpleRowInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemSimpleRowInflater INSTANCE;

    ItemSimpleRowInflater() {
        super(3, SimpleRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemSimpleRowBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments to their real types and unboxes the attach flag from
        // Boolean.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final SimpleRowBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked for null, so the parent may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SimpleRowBinding.inflate(p0, parent, attachToParent);
    }

    static {
        ItemSimpleRowInflater rowInflater = new ItemSimpleRowInflater();
        INSTANCE = rowInflater;
    }
}
