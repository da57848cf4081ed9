/*
 * Gives Kotlin code infix, extension and two-argument spellings of the condition builders, and
 * each one only forwards to the matching static helper in the Java condition classes. Each
 * two-argument form carries its own @JvmName because an extension such as Column.eq(Column)
 * compiles to a static eq(Column, Column) in ConditionFunctions, which would clash with the plain
 * eq(left, right).
 */
@file:JvmName("ConditionFunctions")

package sql.condition

import sql.Column

// Kotlin forms of the Java condition helpers (EqualsKt, AndKt, ...): infix, extension and
// two-argument calls all build the same condition objects.

typealias Condition = sql.Condition

infix fun Column.eq(right: Column): Condition = EqualsKt.eq(this, right)
@JvmName("eqOf") fun eq(left: Column, right: Column): Condition = EqualsKt.eq(left, right)

/**
 * The value is nullable and is handed to EqualsKt.eqNumber unchanged, so how a null compares is
 * decided there.
 */
infix fun Column.eqNumber(v: Number?): Condition = EqualsKt.eqNumber(this, v)
@JvmName("eqNumberOf") fun eqNumber(left: Column, v: Number?): Condition = EqualsKt.eqNumber(left, v)

infix fun Column.eqString(v: String?): Condition = EqualsKt.eqString(this, v)
@JvmName("eqStringOf") fun eqString(left: Column, v: String?): Condition = EqualsKt.eqString(left, v)

/**
 * Both a Number and a String overload exist as infix calls, but only the Number one has a
 * two-argument form.
 */
infix fun Column.notEquals(v: Number): Condition = NotEqualsKt.notEquals(this, v)
infix fun Column.notEquals(v: String): Condition = NotEqualsKt.notEquals(this, v)
@JvmName("notEqualsOf") fun notEquals(left: Column, v: Number): Condition = NotEqualsKt.notEquals(left, v)

infix fun Column.greaterThan(v: Number): Condition = GreaterThanKt.greaterThan(this, v)
@JvmName("greaterThanOf") fun greaterThan(left: Column, v: Number): Condition = GreaterThanKt.greaterThan(left, v)

infix fun Column.greaterOrEqual(v: Number): Condition = GreaterEqualKt.greaterOrEqual(this, v)
@JvmName("greaterOrEqualOf") fun greaterOrEqual(left: Column, v: Number): Condition = GreaterEqualKt.greaterOrEqual(left, v)

infix fun Column.like(pattern: String): Condition = LikeKt.like(this, pattern)
@JvmName("likeOf") fun like(left: Column, pattern: String): Condition = LikeKt.like(left, pattern)

fun Column.isNull(): Condition = IsNullKt.isNull(this)
@JvmName("isNullOf") fun isNull(column: Column): Condition = IsNullKt.isNull(column)

fun Column.isNotNull(): Condition = IsNotNullKt.isNotNull(this)
@JvmName("isNotNullOf") fun isNotNull(column: Column): Condition = IsNotNullKt.isNotNull(column)

/**
 * All named infix functions share one precedence and group left to right, so a eq b and c or d
 * builds (a and c) or d; use parentheses or the two-argument forms for another grouping.
 */
infix fun Condition.and(right: Condition): Condition = AndKt.and(this, right)
@JvmName("andOf") fun and(left: Condition, right: Condition): Condition = AndKt.and(left, right)

infix fun Condition.or(right: Condition): Condition = OrKt.or(this, right)
@JvmName("orOf") fun or(left: Condition, right: Condition): Condition = OrKt.or(left, right)
