/*
 * Gives each counter property that has a formula its own max-value property. Rows come from
 * PropertyTable joined to FormulaTable on the formula's element reference, filtered to properties
 * with a counter value, and each row is mapped to a CounterTmp. For each counter, the id from
 * BonusMigrations.resolveId is reused, or a new property and formula are inserted. The counter is
 * then pointed at that property, and its own formula text is replaced with its current value.
 */
package app.schema;

import database.schema.Database;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import query.JoinsKt;

final class FeatureBonusMigration extends Lambda implements Function1 {

    public static final FeatureBonusMigration INSTANCE = new FeatureBonusMigration();

    FeatureBonusMigration() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        migrateFeatureBonuses((Database) p1);
        return Unit.INSTANCE;
    }

    public final void migrateFeatureBonuses(Database $this$inTransactionBlocking) {
        Intrinsics.checkNotNullParameter($this$inTransactionBlocking, "$this$inTransactionBlocking");
        // Database.select returns a List, so every matching row is read before the loop starts its
        // inserts and updates.
        for (CounterTmp counter : (List<CounterTmp>) Database.select($this$inTransactionBlocking,
                JoinsKt.wherePair(JoinsKt.joinPair(Database.from($this$inTransactionBlocking, PropertyTable.INSTANCE, false, 2, null), BonusMigrations.FormulaTable.INSTANCE, FormulaBonusPredicate.INSTANCE),
                FormulaPropertyPredicate.INSTANCE), null, FormulaEntityMapper.INSTANCE, 1, null)) {
            String maxFormula = counter.getMaxFormula();
            // A null result sends the counter down the insert branch; otherwise the returned id is
            // used as is.
            Long id = BonusMigrations.resolveId(BonusMigrations.Companion, $this$inTransactionBlocking, maxFormula, counter.getSheet());
            long propertyId;
            if (id != null) {
                propertyId = id;
            } else {
                // No matching property yet: create the max-value property and its formula
                propertyId = $this$inTransactionBlocking.insert(PropertyTable.INSTANCE, new InsertMaxValuePropertyAction(counter));
                // The new formula row's element reference is the id of the property just inserted,
                // which ties the max formula to that property.
                $this$inTransactionBlocking.insert(BonusMigrations.FormulaTable.INSTANCE, new InsertFormulaAction(propertyId, maxFormula));
            }
            // These two updates run on both branches. maxFormula was captured before the next line
            // overwrites the counter's formula text, so on the insert branch the original text
            // survives in the new formula row.
            $this$inTransactionBlocking.update(PropertyTable.INSTANCE, new ByCounterIdCondition(counter), new SetMaxValueRefAction(propertyId));
            $this$inTransactionBlocking.update(BonusMigrations.FormulaTable.INSTANCE, new FormulaElementSelector(counter), new SetFormulaTextAction(counter));
        }
    }
}
