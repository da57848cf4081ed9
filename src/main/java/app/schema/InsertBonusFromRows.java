/*
 * Copies each formula row's text onto the property row whose id equals that formula's element
 * reference.
 */
package app.schema;

import database.schema.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sql.read.ReadScope;
import kotlin.Unit;

final class InsertBonusFromRows extends Lambda implements Function2 {

    final Database db;

    InsertBonusFromRows(Database db) {
        super(2);
        this.db = db;
    }

    public final void invoke(ReadScope it, BonusMigrations.FormulaTable it2) {
        // The element reference is read as nullable, so a formula row with no element does not
        // fail the read.
        Long elementId = it.readLongOrNull(it2.getElementRef());
        String text = it.readStringOrNull(it2.getText());
        // Rows with a null reference are skipped. A null text is still written, which sets the
        // formula-text column to NULL.
        if (elementId != null) {
            db.update(PropertyTable.INSTANCE, new SetIdCondition(elementId), new SetStringValue(text));
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((ReadScope) o, (BonusMigrations.FormulaTable) o1);
        return Unit.INSTANCE;
    }
}
