/*
 * Wraps the static ScreenSheetPageEditorBinding.inflate as a three-argument Kotlin function
 * object, so PageEditorView can pass the shared INSTANCE to BindingInflater.inflateBinding; invoke
 * unboxes the generic arguments and forwards them to the typed inflate.
 */
package app.sheet.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ScreenSheetPageEditorBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PageEditorInflater extends FunctionReferenceImpl implements Function3 {
    public static final PageEditorInflater INSTANCE = new PageEditorInflater();

    PageEditorInflater() {
        // Arity 3, the owner class, the name and the JVM descriptor describe which method this
        // reference points at.
        super(3, ScreenSheetPageEditorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSheetPageEditorBinding;", 0);
    }

    public final ScreenSheetPageEditorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ScreenSheetPageEditorBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped; a null third argument would throw NullPointerException when
        // unboxed.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
