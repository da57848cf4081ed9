/*
 * Fills a new FormulaTable row with a property id as its element reference and a formula text.
 * FeatureBonusMigration uses it to attach the max formula to the max-value property it has just
 * inserted.
 */
package app.schema;

import sql.builder.InsertBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsertFormulaAction extends Lambda implements Function2 {

    final long propertyId;
    final String formula;

    InsertFormulaAction(long propertyId, String formula) {
        super(2);
        this.propertyId = propertyId;
        this.formula = formula;
    }

    public final void insert(InsertBuilder $this$insert, BonusMigrations.FormulaTable it) {
        Intrinsics.checkNotNullParameter($this$insert, "$this$insert");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both values are written through the nullable setters; the long property id is boxed to
        // fit.
        $this$insert.setNullableLong(it.getElementRef(), this.propertyId);
        $this$insert.setNullableText(it.getText(), this.formula);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke casts its untyped arguments, so passing the wrong type fails with a
        // ClassCastException.
        insert((InsertBuilder) p1, (BonusMigrations.FormulaTable) p2);
        return Unit.INSTANCE;
    }
}
