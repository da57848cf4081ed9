package app.schema

/** BonusTable, under the name some callers use (as a value: import app.schema.BonusTable.INSTANCE as BonusValueTable). */
typealias BonusValueTable = BonusTable
