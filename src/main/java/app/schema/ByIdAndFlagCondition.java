/*
 * Matches property rows that reference the captured id and whose on-roll-add-d20 column equals 1.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.AndKt;
import sql.condition.EqualsKt;
import sql.Condition;

final class ByIdAndFlagCondition extends Lambda<Condition> implements Function1<PropertyTable, Condition> {

    final long id;

    ByIdAndFlagCondition(long id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Condition invoke(PropertyTable it) {
        // Both equalities are joined with AND, so a row must satisfy both to match.
        return AndKt.and(EqualsKt.eqNumber(it.getReferenceColumn(), id), EqualsKt.eqNumber(it.getOnRollAddD20(), 1));
    }
}
