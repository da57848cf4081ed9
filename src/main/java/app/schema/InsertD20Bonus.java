/*
 * Insert callback for the formula table that writes the text "d20" and uses the captured element
 * id as the element reference.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.InsertBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InsertD20Bonus extends Lambda implements Function2 {

    final long elementId;

    InsertD20Bonus(long elementId) {
        super(2);
        this.elementId = elementId;
    }

    /**
     * Both columns are set on every call. The element id is a primitive long and cannot be null.
     */
    public final void invoke(InsertBuilder it, BonusMigrations.FormulaTable it2) {
        it.setText(it2.getText(), "d20");
        it.setLong(it2.getElementRef(), elementId);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((InsertBuilder) o, (BonusMigrations.FormulaTable) o1);
        return Unit.INSTANCE;
    }
}
