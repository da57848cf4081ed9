/*
 * Wraps ItemTagWithDetailsBinding.inflate as a three-argument function object, so it can be passed
 * to the tag list adapter in PropertyTagsView as the factory for each row binding.
 */
package propertytags;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import databinding.ItemTagWithDetailsBinding;

final class ItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

    ItemBindingInflater() {
        // Arity 3 plus the owner class, method name and JVM signature describe the referenced
        // inflate method to the Kotlin function-reference machinery.
        super(3, ItemTagWithDetailsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemTagWithDetailsBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped arguments are cast to the real parameter types, and the Boolean is unboxed,
        // so a null third argument throws.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ItemTagWithDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ItemTagWithDetailsBinding.inflate(inflater, parent, attachToParent);
    }
}
