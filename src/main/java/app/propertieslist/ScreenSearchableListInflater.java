/*
 * Wraps the static inflate method of ScreenSearchableListBinding as a three-argument function.
 * PropertiesListScreen hands it to its BindingInflater to build the whole screen layout. One
 * shared instance is created when the class is loaded.
 */
package app.propertieslist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ScreenSearchableListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ScreenSearchableListInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScreenSearchableListInflater INSTANCE;

    ScreenSearchableListInflater() {
        super(3, ScreenSearchableListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSearchableListBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ScreenSearchableListBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        // Only the LayoutInflater is checked for null. The parent may be null, and the attach flag
        // is passed through unchanged.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ScreenSearchableListBinding.inflate(p0, parent, attachToParent);
    }

    static {
        ScreenSearchableListInflater screenInflater = new ScreenSearchableListInflater();
        INSTANCE = screenInflater;
    }
}
