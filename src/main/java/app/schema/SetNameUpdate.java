/*
 * Update setter that writes the captured name into the formula table's text column. Which rows
 * change is decided by the condition passed alongside it.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetNameUpdate extends Lambda implements Function2 {

    final String name;

    SetNameUpdate(String name) {
        super(2);
        this.name = name;
    }

    public final void invoke(UpdateBuilder it, BonusMigrations.FormulaTable it2) {
        it.setText(it2.getText(), name);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (BonusMigrations.FormulaTable) o1);
        return Unit.INSTANCE;
    }
}
