@file:JvmName("Operators")

package operators

import sql.Column
import sql.Condition
import sql.condition.EqualsKt
import sql.condition.IsNotNullKt
import sql.condition.AndKt

// The condition helpers under the names these callers import.

infix fun Column.eqNumber(v: Number?): Condition = EqualsKt.eqNumber(this, v)
fun Column.isNotNull(): Condition = IsNotNullKt.isNotNull(this)
infix fun Condition.and(right: Condition): Condition = AndKt.and(this, right)
