@file:JvmName("Conditions")

package conditions

import sql.Column
import sql.Condition
import sql.condition.EqualsKt

// The condition helpers under the names these callers import.

infix fun Column.eq(v: Number?): Condition = EqualsKt.eqNumber(this, v)
infix fun Column.eqColumn(right: Column): Condition = EqualsKt.eq(this, right)
