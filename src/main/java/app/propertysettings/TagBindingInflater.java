/*
 * Wraps ItemPropertyTagBinding.inflate as a three-argument function object; its shared INSTANCE is
 * given to the tag adapter in PropertySettingsView so each tag row gets its own binding.
 */
package app.propertysettings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemPropertyTagBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TagBindingInflater extends FunctionReferenceImpl implements Function3 {

	public static final TagBindingInflater INSTANCE = new TagBindingInflater();

	TagBindingInflater() {
		// Arity 3, owner class, method name and JVM signature describe the referenced method for
		// reflection.
		super(
			3,
			ItemPropertyTagBinding.class,
			"inflate",
			"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemPropertyTagBinding;",
			0);
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		// A null third argument throws NullPointerException when unboxed.
		return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
	}

	public final ItemPropertyTagBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
		Intrinsics.checkNotNullParameter(p0, "p0");
		return ItemPropertyTagBinding.inflate(p0, p1, p2);
	}
}
