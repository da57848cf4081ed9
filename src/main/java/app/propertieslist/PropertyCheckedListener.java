/*
 * Bound function reference that holds a PropertiesListScreen as its receiver. It routes a row's
 * checkbox change to that screen's private onCheckedChanged through the static
 * dispatchCheckedChanged. The screen creates one for its adapter.
 */
package app.propertieslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.property.PropertyWithResult;

final class PropertyCheckedListener extends FunctionReferenceImpl implements Function2 {

    PropertyCheckedListener(Object receiver) {
        super(2, receiver, PropertiesListScreen.class, "onCheckedChanged", "onCheckedChanged(Lcom/talrera/charactersheet/features/property/PropertyWithResult;Z)V", 0);
    }

    @Override
    public Object invoke(Object property, Object isChecked) {
        // Unboxes the checked flag and returns Unit, because a Function2 must return a value.
        this.onChecked((PropertyWithResult) property, (Boolean) isChecked);
        return Unit.INSTANCE;
    }

    public final void onChecked(PropertyWithResult p0, boolean isChecked) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        PropertiesListScreen.dispatchCheckedChanged((PropertiesListScreen) this.receiver, p0, isChecked);
    }
}
