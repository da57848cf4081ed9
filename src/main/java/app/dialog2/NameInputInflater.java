/*
 * Singleton function that inflates the name input binding from a LayoutInflater. The same instance
 * is passed on every showNameInput call, so the controller's inflater check matches and an open
 * name dialog is rebound instead of rebuilt.
 */
package app.dialog2;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.PageEditorNameInputBinding;

final class NameInputInflater extends FunctionReferenceImpl implements Function1 {
    public static final NameInputInflater INSTANCE = new NameInputInflater();

    NameInputInflater() {
        super(1, PageEditorNameInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/talrera/charactersheet/databinding/PageEditorNameInputBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        return PageEditorNameInputBinding.inflate((LayoutInflater) p0);
    }
}
