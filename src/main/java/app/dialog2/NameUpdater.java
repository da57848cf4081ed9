package app.dialog2;

import fc.Function1;

import gc.Lambda;
import gc.ObjectRef;

import app.coroutines2.Unit;

/**
 * Stores each text passed to it in nameRef, where the save callback of showNameInput reads it.
 */
final class NameUpdater extends Lambda implements Function1 {
    final ObjectRef<String> nameRef;

    NameUpdater(ObjectRef<String> nameRef) {
        super(1);
        this.nameRef = nameRef;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        this.nameRef.element = it;
    }
}
