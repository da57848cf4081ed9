/*
 * Matches property rows whose uid column equals the captured name and whose reference column
 * equals the captured id.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.AndKt;
import sql.condition.EqualsKt;
import sql.Condition;

final class ByNameAndIdCondition extends Lambda<Condition> implements Function1<PropertyTable, Condition> {

    final String name;
    final long id;

    ByNameAndIdCondition(String name, long id) {
        super(1);
        this.name = name;
        this.id = id;
    }

    @Override
    public final Condition invoke(PropertyTable it) {
        // The string and number equalities are joined with AND, so a row matching only one of them
        // is excluded.
        return AndKt.and(EqualsKt.eqString(it.getUid(), name), EqualsKt.eqNumber(it.getReferenceColumn(), id));
    }
}
