/*
 * Reads one row of the property and formula join into a CounterTmp for FeatureBonusMigration. All
 * values except the element and the support fraction are read as required.
 */
package app.schema;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.read.ReadScope;

final class FormulaEntityMapper extends Lambda<CounterTmp> implements Function3<ReadScope, PropertyTable, BonusMigrations.FormulaTable, CounterTmp> {

    public static final FormulaEntityMapper INSTANCE = new FormulaEntityMapper();

    FormulaEntityMapper() {
        super(3);
    }

    @Override
    public final CounterTmp invoke(ReadScope $this$into, PropertyTable p, BonusMigrations.FormulaTable f) {
        Intrinsics.checkNotNullParameter($this$into, "$this$into");
        Intrinsics.checkNotNullParameter(p, "p");
        Intrinsics.checkNotNullParameter(f, "f");
        long id = $this$into.readId(p.getId());
        String text = $this$into.readString(f.getText());
        Long value = $this$into.readNullableLong(p.getCounterValue());
        // The counter value column is nullable, yet the value must be present here, and a null
        // throws. FeatureBonusMigration filters on isNotNull for this column, so its rows pass the
        // check.
        Intrinsics.checkNotNull(value);
        long counterValue = value.longValue();
        long sheet = $this$into.readLong(p.getReferenceColumn());
        String name = $this$into.readString(p.getNameColumn());
        Long element = $this$into.readNullableLong(p.getDefaultedRefColumn());
        Long supportFraction = $this$into.readNullableLong(p.getSupportFraction());
        // The constructor order differs from the read order: element comes before name.
        return new CounterTmp(id, text, counterValue, sheet, element, name, supportFraction);
    }
}
