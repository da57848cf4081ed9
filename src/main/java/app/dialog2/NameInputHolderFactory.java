/*
 * Singleton function that builds a NameInputHolder from an inflated name input binding, used by
 * DialogController as the holder factory. It runs only when a new dialog is built, while reused
 * dialogs keep their holder.
 */
package app.dialog2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.PageEditorNameInputBinding;

final class NameInputHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final NameInputHolderFactory INSTANCE = new NameInputHolderFactory();

    NameInputHolderFactory() {
        super(1, NameInputHolder.class, "<init>", "<init>(Lcom/talrera/charactersheet/databinding/PageEditorNameInputBinding;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        return new NameInputHolder((PageEditorNameInputBinding) p0);
    }
}
