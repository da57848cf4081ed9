/*
 * Wraps ScreenSelectBonusTypeBinding.inflate as a Kotlin three-argument function object, so code
 * expecting a Function3 can create the bonus type screen binding. The shared INSTANCE is what
 * SelectBonusTypeView hands to its BindingInflater.
 */
package app.bonustype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ScreenSelectBonusTypeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SelectBonusTypeBindingInflater extends FunctionReferenceImpl implements Function3 {
	public static final SelectBonusTypeBindingInflater INSTANCE = new SelectBonusTypeBindingInflater();

	SelectBonusTypeBindingInflater() {
		super(3, ScreenSelectBonusTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSelectBonusTypeBinding;", 0);
	}

	@Override
	public Object invoke(Object p0, Object p1, Object p2) {
		// Casts the generic arguments to the inflater, parent and unboxed attach flag; an argument
		// of another type fails with ClassCastException.
		return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
	}

	@NotNull
	public final ScreenSelectBonusTypeBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
		return ScreenSelectBonusTypeBinding.inflate(p0, p1, p2);
	}
}
