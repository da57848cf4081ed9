/*
 * Wraps ScreenPropertySettingsBinding.inflate as a three-argument function object, so
 * PropertySettingsView can hand the shared INSTANCE to its BindingInflater and get back the
 * screen's binding.
 */
package app.propertysettings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ScreenPropertySettingsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PropertySettingsBindingInflater extends FunctionReferenceImpl implements Function3 {

	public static final PropertySettingsBindingInflater INSTANCE = new PropertySettingsBindingInflater();

	PropertySettingsBindingInflater() {
		// Arity 3, the owning class, the method name and its JVM signature describe the referenced
		// method when it is inspected reflectively.
		super(
			3,
			ScreenPropertySettingsBinding.class,
			"inflate",
			"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenPropertySettingsBinding;",
			0);
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		// The third argument is unboxed from Boolean, so a null there throws NullPointerException.
		return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
	}

	public final ScreenPropertySettingsBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
		Intrinsics.checkNotNullParameter(p0, "p0");
		return ScreenPropertySettingsBinding.inflate(p0, p1, p2);
	}
}
