@file:JvmName("Operators")

package sql.operators

import sql.Column
import sql.Condition
import sql.condition.AndKt
import sql.condition.EqualsKt
import sql.condition.IsNotNullKt
import sql.condition.IsNullKt
import sql.condition.OrKt

// The condition helpers under the names these callers import; eq takes a column or a number.

infix fun Column.eq(v: Number?): Condition = EqualsKt.eqNumber(this, v)
infix fun Column.eq(right: Column): Condition = EqualsKt.eq(this, right)
fun Column.isNull(): Condition = IsNullKt.isNull(this)
fun Column.isNotNull(): Condition = IsNotNullKt.isNotNull(this)
infix fun Condition.and(right: Condition): Condition = AndKt.and(this, right)
infix fun Condition.or(right: Condition): Condition = OrKt.or(this, right)
