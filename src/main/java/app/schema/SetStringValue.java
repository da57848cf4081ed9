/*
 * Update setter that stores the captured text in a property row's formula-text column.
 * InsertBonusFromRows can pass null here, which sets the column to NULL.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetStringValue extends Lambda implements Function2 {

    final String value;

    SetStringValue(String value) {
        super(2);
        this.value = value;
    }

    public final void invoke(UpdateBuilder it, PropertyTable it2) {
        it.setString(it2.getFormulaText(), value);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (PropertyTable) o1);
        return Unit.INSTANCE;
    }
}
