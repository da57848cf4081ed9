/*
 * Wraps PropertyTagsScreenBinding.inflate as a three-argument function object, which
 * PropertyTagsView passes to BindingInflater.inflateBinding to create the screen's binding.
 */
package propertytags;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.PropertyTagsScreenBinding;

final class ScreenBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScreenBindingInflater INSTANCE = new ScreenBindingInflater();

    ScreenBindingInflater() {
        // Arity 3 plus the owner class, method name and JVM signature describe the referenced
        // inflate method to the Kotlin function-reference machinery.
        super(3, PropertyTagsScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/PropertyTagsScreenBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The arguments are cast to their real types, and the Boolean is unboxed, so a null third
        // argument throws.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final PropertyTagsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PropertyTagsScreenBinding.inflate(inflater, parent, attachToParent);
    }
}
