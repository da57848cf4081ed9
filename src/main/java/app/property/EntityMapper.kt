package app.property

import app.features.id.Id
import app.schema.BonusTypeTable
import app.schema.BonusValueTable
import app.schema.ElementTable
import database.read.ReadScope
import database.schema.ColumnDefinition
import database.schema.ColumnType
import database.schema.Nullable2

/**
 * Builds a ShortBonus from one joined row. The bonus type side may be absent.
 */
object EntityMapper : (ReadScope, BonusValueTable, ElementTable, Nullable2<BonusTypeTable>) -> ShortBonus {
    override fun invoke(
        scope: ReadScope,
        bonusValue: BonusValueTable,
        element: ElementTable,
        bonusType: Nullable2<BonusTypeTable>,
    ): ShortBonus {
        // A missing bonus type or null title gives an empty title. The bonus id, condition
        // property and bonus type id are null when their columns are null.
        // valuePropColumn() is the value property, bonusValueColumn() the owning element.
        return ShortBonus(
            Id(scope.readPrimaryKey(bonusValue.idColumn())),
            scope.readLongOrNull(bonusValue.bonusIdColumn())?.let(::Id),
            Id(scope.readLong(bonusValue.bonusValueColumn())),
            scope.readString(element.titleColumnKey()),
            scope.readLongOrNull(bonusValue.conditionReferenceColumn())?.let(::Id),
            Id(scope.readLong(bonusValue.valuePropColumn())),
            scope.readStringOrNull(bonusType.nullOr(ReferenceExtractor)) ?: "",
            scope.readLongOrNull(bonusValue.bonusTypeIdColumn())?.let(::Id)
        )
    }
    /**
     * Bonus type title column, read through the nullable join side.
     */
    object ReferenceExtractor : (BonusTypeTable) -> ColumnDefinition<ColumnType.TextType, *> {
        override fun invoke(bonusType: BonusTypeTable): ColumnDefinition<ColumnType.TextType, *> {
            return bonusType.titleColumn()
        }
    }
}
