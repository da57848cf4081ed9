/*
 * Update action that replaces the text of FormulaTable rows with a counter's current value written
 * as a string.
 */
package app.schema;

import sql.builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetFormulaTextAction extends Lambda implements Function2 {

    final CounterTmp counter;

    SetFormulaTextAction(CounterTmp counter) {
        super(2);
        this.counter = counter;
    }

    public final void update(UpdateBuilder $this$update, BonusMigrations.FormulaTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // String.valueOf turns, for example, a current value of 42 into "42", so the formula text
        // becomes that plain number.
        $this$update.setNullableText(it.getText(), String.valueOf(this.counter.getCurrent()));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (BonusMigrations.FormulaTable) p2);
        return Unit.INSTANCE;
    }
}
