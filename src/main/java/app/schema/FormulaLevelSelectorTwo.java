/*
 * Condition that selects PropertiesRepository rows on one page, by matching the page id column to
 * a value captured at construction.
 */
package app.schema;

import expression.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class FormulaLevelSelectorTwo extends Lambda<Condition> implements Function1<PropertiesRepository, Condition> {

    final long pageId;

    FormulaLevelSelectorTwo(long pageId) {
        super(1);
        this.pageId = pageId;
    }

    @Override
    public final Condition invoke(PropertiesRepository it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Because it filters by page rather than by row id, this condition may match many rows.
        return EqualsKt.eqNumber(it.pageIdColumn(), this.pageId);
    }
}
