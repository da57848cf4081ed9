/*
 * Fills a new BonusTypeLinkTable row with a bonus type, a bonus type id and a matching rule. When
 * no override is given, the rule defaults to the ordinal of OverrideSelection.USE_GREATEST.
 */
package app.schema;

import app.property.OverrideSelection;

import sql.builder.InsertBuilder;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsertFormulaBonusAction extends Lambda implements Function2 {

    final long bonusType;
    final long bonusTypeId;
    /**
     * Nullable: a null here selects the default rule.
     */
    final Long overrideValue;

    InsertFormulaBonusAction(long bonusType, long bonusTypeId, Long overrideValue) {
        super(2);
        this.bonusType = bonusType;
        this.bonusTypeId = bonusTypeId;
        this.overrideValue = overrideValue;
    }

    public final void insert(InsertBuilder $this$insert, BonusTypeLinkTable it) {
        Intrinsics.checkNotNullParameter($this$insert, "$this$insert");
        Intrinsics.checkNotNullParameter(it, "it");
        $this$insert.setLong(it.bonusTypeColumn(), this.bonusType);
        $this$insert.setLong(it.bonusTypeIdColumn(), this.bonusTypeId);
        ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> onMatchingBonusType = it.onMatchingBonusType();
        Long override = this.overrideValue;
        // The column stores an enum ordinal, so reordering the OverrideSelection constants changes
        // what existing rows mean. With no override the value written is USE_GREATEST.ordinal();
        // with an override of 2 the value written is 2, with no range check.
        $this$insert.setLong(onMatchingBonusType, override != null ? override.longValue() : OverrideSelection.USE_GREATEST.ordinal());
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        insert((InsertBuilder) p1, (BonusTypeLinkTable) p2);
        return Unit.INSTANCE;
    }
}
