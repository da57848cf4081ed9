/*
 * Edit callback for showNameInput. It stores each new text in the shared ref, so the save action
 * reads the latest typed name instead of the state's initial input.
 */
package app.dialog2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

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
