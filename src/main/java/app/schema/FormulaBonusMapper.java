/*
 * Reads one row of a bonus, formula and property join into a Bonus. Ids come from the formula and
 * bonus tables, the lookup from the bonus table, name, reference and support fraction from the
 * property table, and text from the formula table.
 */
package app.schema;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mapping.ReadScope;

final class FormulaBonusMapper extends Lambda<Bonus> implements Function4<ReadScope, BonusMigrations.FeatureBonusTable, BonusMigrations.FormulaTable, PropertyTable, Bonus> {

    public static final FormulaBonusMapper INSTANCE = new FormulaBonusMapper();

    FormulaBonusMapper() {
        super(4);
    }

    @Override
    public final Bonus invoke(ReadScope $this$into, BonusMigrations.FeatureBonusTable bonuses, BonusMigrations.FormulaTable formulas, PropertyTable property) {
        Intrinsics.checkNotNullParameter($this$into, "$this$into");
        Intrinsics.checkNotNullParameter(bonuses, "bonuses");
        Intrinsics.checkNotNullParameter(formulas, "formulas");
        Intrinsics.checkNotNullParameter(property, "property");
        // Only the support fraction is read as nullable; every other column is read as a non-null
        // value, so a null in any of them fails the read.
        return new Bonus($this$into.readId(formulas.getId()), $this$into.readId(bonuses.getId()), $this$into.readLong(bonuses.getBonusLookup()), $this$into.readString(property.getNameColumn()), $this$into.readLong(property.getReferenceColumn()), $this$into.readNullableLong(property.getSupportFraction()), $this$into.readString(formulas.getText()));
    }
}
