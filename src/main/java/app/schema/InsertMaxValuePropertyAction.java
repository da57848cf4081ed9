/*
 * Fills a new PropertyTable row for a counter's max-value property: a fresh uid, the counter's
 * name with " Max Value" appended, and the counter's sheet, support fraction and element.
 */
package app.schema;

import sql.builder.InsertBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.UidFactory;

final class InsertMaxValuePropertyAction extends Lambda implements Function2 {

    final CounterTmp counter;

    InsertMaxValuePropertyAction(CounterTmp counter) {
        super(2);
        this.counter = counter;
    }

    public final void insert(InsertBuilder $this$insert, PropertyTable it) {
        Intrinsics.checkNotNullParameter($this$insert, "$this$insert");
        Intrinsics.checkNotNullParameter(it, "it");
        $this$insert.setText(it.getUid(), UidFactory.Companion.create());
        // For example, a counter named Energy yields the name "Energy Max Value".
        $this$insert.setNullableText(it.getNameColumn(), this.counter.getName() + " Max Value");
        $this$insert.setLong(it.getReferenceColumn(), this.counter.getSheet());
        $this$insert.setNullableLong(it.getSupportFraction(), this.counter.getSupportFraction());
        $this$insert.setNullableLong(it.getDefaultedRefColumn(), this.counter.getElement());
        // The defaulted flag is set only when the counter has an element; otherwise this action
        // leaves the flag unset.
        if (this.counter.getElement() != null) {
            $this$insert.setNullableLong(it.getIsDefaulted(), 1L);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        insert((InsertBuilder) p1, (PropertyTable) p2);
        return Unit.INSTANCE;
    }
}
