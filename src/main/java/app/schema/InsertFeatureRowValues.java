/*
 * Column setter for one row of the new bonus table.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.InsertBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InsertFeatureRowValues extends Lambda implements Function2 {

    /**
     * InsertFeatureBonuses constructs this object only when bonusId and valueProp are non-null, so
     * these two fields are set in practice.
     */
    final Long bonusId;
    final Long valueProp;
    /**
     * Primitive long, read with readLong, so it is never null.
     */
    final long bonusLookup;
    final Long conditionReference;
    final String bonusType;

    InsertFeatureRowValues(Long bonusId, Long valueProp, long bonusLookup, Long conditionReference, String bonusType) {
        super(2);
        this.bonusId = bonusId;
        this.valueProp = valueProp;
        this.bonusLookup = bonusLookup;
        this.conditionReference = conditionReference;
        this.bonusType = bonusType;
    }

    public final void invoke(InsertBuilder it, BonusTable it2) {
        // Each captured value goes into its matching column, in the same order in which
        // InsertFeatureBonuses read them.
        it.setLong(it2.bonusIdColumn(), bonusId);
        // valueProp goes into the value-prop column and bonusLookup (the element) into the bonus
        // value column.
        it.setNumber(it2.valuePropColumn(), valueProp);
        it.setNumber(it2.bonusValueColumn(), bonusLookup);
        // A null conditionReference or bonusType is passed straight to the builder, carrying the
        // missing value into the new row.
        it.setLong(it2.conditionReferenceColumn(), conditionReference);
        it.setString(it2.bonusTypeColumn(), bonusType);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Erased Function2 entry point. It casts both arguments, so wrong types throw
        // ClassCastException.
        invoke((InsertBuilder) o, (BonusTable) o1);
        return Unit.INSTANCE;
    }
}
