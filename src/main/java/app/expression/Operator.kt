/*
 * Applies each operator of a dice-and-arithmetic expression to operands popped from the end of an
 * ArrayDeque of CalculationResult values, and returns the result instead of pushing it. evaluate
 * chooses the operation objects for the operator and passes them to applyUnary or applyBinary.
 * Those try, in a fixed order, to get a plain number, boolean or dice result. When no plain result
 * fits, simplify merges operands into a ComplexDiceSumResult of dice, a bonus and an optional
 * formula, or builds a symbolic CalculatorFormula through toDiceExpression and combineExpressions.
 * The left and right priorities decide where brackets go when formulas are rebuilt.
 */
package app.expression

import app.expression.CalculationResult.ComplexDiceSumResult as ComplexSumResult
import kotlin.math.abs
import kotlin.math.log
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Short alias for the symbolic-formula result used all through this enum.
 */
private typealias ComplexFormulaResult = CalculationResult.ComplexDiceFormulaResult

/**
 * symbol is the operator text and label its display text; leftPriority is the binding strength
 * used for binary formulas, and rightPriority is the lastPriority given to a wrapped prefix
 * result. unary marks MINUS and DICE, the only operators that evaluate handles in prefix form.
 * zeroIdentity makes simplify return the left operand unchanged when the right one evaluates to
 * exactly 0.
 */
@Suppress("MemberVisibilityCanBePrivate")
enum class Operator(
    val symbol: String,
    val label: String?,
    private val leftPriority: Int,
    private val rightPriority: Int,
    val unary: Boolean,
    private val zeroIdentity: Boolean,
) {
    PLUS("+", "+", 3, 3, false, true),
    /**
     * A right priority of 7 is above every left priority, which reaches 6 at most, so
     * combineExpressions never brackets a wrapped negation on either side.
     */
    MINUS("-", "−", 3, 7, true, true),
    MULTIPLY("*", "×", 5, 5, false, false),
    DIVIDE("/", "÷", 5, 5, false, false),
    MORE(">", ">", 2, 2, false, false),
    LESS("<", "<", 2, 2, false, false),
    MORE_OR_EQUAL(">=", "≥", 2, 2, false, false),
    LESS_OR_EQUAL("<=", "≤", 2, 2, false, false),
    EQUAL("=", "=", 2, 2, false, false),
    NOT_EQUAL("!=", "≠", 2, 2, false, false),
    AND("and", "and", 1, 1, false, false),
    OR("or", "or", 1, 1, false, false),
    MAX("max", "at least", 1, 1, false, false),
    MIN("min", "up to", 1, 1, false, false),
    /**
     * DICE binds tightest on the left at 6, so a dice term is rebuilt inside sums and products
     * without brackets.
     */
    DICE("d", "d", 6, 8, true, false),
    POW("^", "^", 5, 5, false, false),
    LOG("log", "log", 5, 5, false, false),
    DROP_HIGHEST("drop_highest", "drop highest", 4, 4, false, true),
    DROP_LOWEST("drop_lowest", "drop lowest", 4, 4, false, true),
    ;

    /**
     * Lifts an operand into sum form so PLUS and MINUS can merge it: true becomes bonus 1 and
     * false bonus 0, a number becomes the bonus, a dice value a one-element dice list, and a
     * formula the complexFormula slot. Any other type, such as an error, gives null and stops
     * merging.
     */
    private fun toSumValue(a: CalculationResult): ComplexSumResult? = when (a) {
        is CalculationResult.BooleanResult -> ComplexSumResult(
            bonus = if (a.value) 1.0 else 0.0,
        )

        is CalculationResult.NumberResult -> ComplexSumResult(
            bonus = a.value,
        )

        is CalculationResult.DiceResult -> ComplexSumResult(
            dice = listOf(a.value),
        )

        is ComplexSumResult -> a
        is ComplexFormulaResult -> ComplexSumResult(
            complexFormula = a
        )

        else -> null
    }

    /**
     * Groups dice by sign and side count and adds their counts, so 2d6 and 1d6 become 3d6 while
     * 2d6 and -1d6 stay apart. A count of 0 falls in the non-negative group. groupBy keeps the
     * order in which each key first appears.
     */
    private fun mergeTerms(list: List<Dice>): List<Dice> {
        val map = list.groupBy { (it.count < 0) to it.sides }

        return map.map { (key, value) ->
            Dice(
                value.sumOf { it.count },
                key.second,
                if (value.all { it.rolls != null }) {
                    // Rolls are joined in group order, so the merged die keeps every individual
                    // roll.
                    buildList {
                        value.forEach {
                            addAll(it.rolls ?: emptyList())
                        }
                    }
                } else {
                    // If any member of a group has no rolls, the merged die gets none at all.
                    null
                }
            )
        }
    }

    /**
     * Pops one operand. The branches are tried in order: a numeric operation, then building a die
     * from a non-dice number, then a dice operation, then symbolic wrapping of a sum or formula.
     */
    private fun applyUnary(
        stack: ArrayDeque<CalculationResult>,
        allowDice: Boolean,
        diceNormal: Boolean,
        mathOp: ((Double) -> Double)? = null,
        diceOp: ((Dice) -> Dice)? = null,
        diceOp2: ((Int) -> Dice)? = null,
    ): CalculationResult {
        val a = stack.removeLast()

        // Lazy, so the operand is only converted when a branch needs it; dice are resolved only
        // when allowDice is set.
        val ad by lazy {
            evaluateDouble(a, allowDice, diceNormal)
        }

        val dd by lazy {
            getDiceValue(a)
        }

        // An error operand is returned unchanged, so the first failure reaches the caller.
        if (a is CalculationResult.ErrorResult) {
            return a
        }

        if (mathOp != null && ad != null) {
            return CalculationResult.NumberResult(mathOp(ad!!))
        } else if (diceOp2 != null && ad != null && a !is CalculationResult.DiceResult) {
            return CalculationResult.DiceResult(diceOp2(ad!!.toInt()))
        } else if (dd != null && diceOp != null) {
            return CalculationResult.DiceResult(diceOp(dd!!))
        } else if (a is ComplexSumResult) {
            // A sum that cannot be reduced is wrapped as, for example, −(2d6 + 3), with the whole
            // sum rendered first by toDiceExpression.
            return ComplexFormulaResult(
                CalculatorFormula(
                    buildList {
                        add(CalculatorFormula.Part.Operator(this@Operator))
                        add(CalculatorFormula.Part.OpenBracket.INSTANCE)
                        addAll(toDiceExpression(a).formula.parts)
                        add(CalculatorFormula.Part.CloseBracket.INSTANCE)
                    }
                ),
                rightPriority
            )
        } else if (a is ComplexFormulaResult) {
            return ComplexFormulaResult(
                CalculatorFormula(
                    buildList {
                        add(CalculatorFormula.Part.Operator(this@Operator))
                        add(CalculatorFormula.Part.OpenBracket.INSTANCE)
                        addAll(a.formula.parts)
                        add(CalculatorFormula.Part.CloseBracket.INSTANCE)
                    }
                ),
                rightPriority
            )
        }

        // Reached, for example, when prefix DICE gets a dice value, since no diceOp is supplied
        // for that case.
        return CalculationResult.ErrorResult("Calculation error, incompatible types")
    }

    /**
     * Joins two formulas with this operator. The left side is bracketed only when its priority is
     * strictly lower, the right side also when it is equal. For MINUS at 3 with two PLUS sums at 3
     * this gives a1 + a2 − (b1 + b2). The result takes this operator's left priority.
     */
    private fun combineExpressions(a: CalculationResult.ComplexDiceFormulaResult, b: CalculationResult.ComplexDiceFormulaResult): ComplexFormulaResult {
        return ComplexFormulaResult(
            CalculatorFormula(buildList(a.formula.parts.size + b.formula.parts.size + 3) {
                if (a.lastPriority < leftPriority) {
                    add(CalculatorFormula.Part.OpenBracket.INSTANCE)
                }
                addAll(a.formula.parts)
                if (a.lastPriority < leftPriority) {
                    add(CalculatorFormula.Part.CloseBracket.INSTANCE)
                }

                add(CalculatorFormula.Part.Operator(this@Operator))

                if (b.lastPriority <= leftPriority) {
                    add(CalculatorFormula.Part.OpenBracket.INSTANCE)
                }
                addAll(b.formula.parts)
                if (b.lastPriority <= leftPriority) {
                    add(CalculatorFormula.Part.CloseBracket.INSTANCE)
                }
            }),
            leftPriority,
        )
    }

    /**
     * Fallback when no plain result exists. It first applies identities, then merges sums for PLUS
     * and MINUS, and otherwise builds a formula. Every identity test calls evaluateDouble with
     * allowDice false, so only numbers and booleans count as 0 or 1 here; dice never do.
     */
    private fun simplify(
        a: CalculationResult,
        b: CalculationResult,
    ): CalculationResult {
        // For example, 2d6 + 0 gives 2d6, and drop_lowest 0 returns the dice unchanged.
        if (zeroIdentity) {
            val bd = evaluateDouble(b, false, false)
            if (bd == 0.0) return a
        }
        if (this == PLUS) {
            val ad = evaluateDouble(a, false, false)
            if (ad == 0.0) return b
        }
        if (this == MULTIPLY) {
            val ad = evaluateDouble(a, false, false)
            val bd = evaluateDouble(b, false, false)
            // A zero factor collapses the whole product to the number 0, even when the other side
            // holds dice.
            if (ad == 0.0 || bd == 0.0) return CalculationResult.NumberResult(0.0)
            if (ad == 1.0) return b
            if (bd == 1.0) return a
        }

        val sa = toSumValue(a)
        val sb = toSumValue(b)
        // Sum merging: 2d6 + 3 plus 1d6 + 1 gives dice 3d6 and bonus 4.
        if (sa != null && sb != null && (this == PLUS || this == MINUS)) {
            if (this == PLUS) {
                return ComplexSumResult(
                    dice = mergeTerms(sa.dice.plus(sb.dice)),
                    bonus = sa.bonus + sb.bonus,
                    complexFormula = if (sa.complexFormula == null) {
                        sb.complexFormula
                    } else if (sb.complexFormula == null) {
                        sa.complexFormula
                    } else {
                        combineExpressions(sa.complexFormula, sb.complexFormula)
                    },
                )
            } else if (this == MINUS) {
                // Negating the right dice counts puts them in the negative group of mergeTerms, so
                // 3d6 − 1d6 stays as 3d6 and −1d6.
                val bDice = sb.dice.map { it.copy(count = -it.count) }
                if (sb.complexFormula == null) {
                    if (sa.complexFormula == null) {
                        val dice = mergeTerms(sa.dice.plus(bDice))
                        return ComplexSumResult(
                            dice = dice,
                            bonus = sa.bonus - sb.bonus,
                        )
                    } else {
                        // A left formula is kept, and the dice are appended without merging.
                        return sa.copy(
                            dice = sa.dice.plus(bDice),
                            bonus = sa.bonus - sb.bonus,
                        )
                    }
                }
            }
        }

        // Reached by every other operator, by MINUS when the right operand carries a formula, and
        // when an operand has no sum form. toDiceExpression throws for types it does not handle.
        val aDice = toDiceExpression(a)
        val bDice = toDiceExpression(b)

        return combineExpressions(aDice, bDice)
    }

    /**
     * Adds counts of dice with the same sides and the same sign, judged by count > 0; for example,
     * 2d6 and 3d6 give 5d6. Rolls of the inputs are not passed on. A null result makes applyBinary
     * fall back to simplify.
     */
    private fun mergeDice(a: Dice, b: Dice): Dice? {
        if (a.sides == b.sides && (a.count > 0) == (b.count > 0)) {
            return Dice(a.count + b.count, a.sides)
        }
        return null
    }

    /**
     * Booleans read as 1 or 0 and numbers as they are. A dice value gives a number only when
     * allowDice is set and singleValue() returns one, either directly or after
     * resolve(diceNormal). Sums, formulas and errors always give null.
     */
    private fun evaluateDouble(
        a: CalculationResult,
        allowDice: Boolean,
        diceNormal: Boolean,
    ): Double? {
        return when (a) {
            is CalculationResult.BooleanResult -> if (a.value) 1.0 else 0.0
            is CalculationResult.NumberResult -> a.value
            is CalculationResult.DiceResult -> {
                if (allowDice) {
                    val const = a.value.singleValue()
                    if (const != null) return const
                }
                if (allowDice) {
                    val resolved = a.value.resolve(diceNormal)
                    if (resolved != null) {
                        resolved.singleValue()
                    } else null
                } else null
            }

            else -> null
        }
    }

    /**
     * Only a raw DiceResult has a dice value; sums holding dice do not count.
     */
    private fun getDiceValue(a: CalculationResult): Dice? {
        return if (a is CalculationResult.DiceResult) a.value else null
    }

    /**
     * Pops the right operand first, since it is on top of the stack, then the left. The first
     * branch that fits decides the result, so a mathOp always takes priority over diceOp. With
     * allowDice set, resolvable dice are therefore computed as numbers rather than merged.
     */
    private fun applyBinary(
        stack: ArrayDeque<CalculationResult>,
        allowDice: Boolean,
        diceNormal: Boolean,
        mathOp: ((Double, Double) -> Double)? = null,
        boolOp: ((Double, Double) -> Boolean)? = null,
        binOp: ((Boolean, Boolean) -> Boolean)? = null,
        diceOp: ((Dice, Dice) -> Dice?)? = null,
        diceOp2: ((Int, Int) -> Dice)? = null,
        dropOp: ((Dice, Int) -> CalculationResult?)? = null,
    ): CalculationResult {
        val b = stack.removeLast()
        val a = stack.removeLast()

        val ad by lazy {
            evaluateDouble(a, allowDice, diceNormal)
        }

        val bd by lazy {
            evaluateDouble(b, allowDice, diceNormal)
        }

        val ad2 by lazy {
            getDiceValue(a)
        }

        val bd2 by lazy {
            getDiceValue(b)
        }

        // Error passes through
        if (a is CalculationResult.ErrorResult) return a
        if (b is CalculationResult.ErrorResult) return b

        return if (binOp != null &&
            a is CalculationResult.BooleanResult && b is CalculationResult.BooleanResult
        ) {
            // The boolean operation needs both operands to be real BooleanResult values. AND
            // applied to numbers skips this branch and, with nothing else matching, ends in the
            // type error.
            CalculationResult.BooleanResult(binOp(a.value, b.value))
        } else if (mathOp != null && ad != null && bd != null) {
            // Booleans take part here as 1 or 0, so true + 2 gives 3.
            CalculationResult.NumberResult(mathOp(ad!!, bd!!))
        } else if (boolOp != null && ad != null && bd != null) {
            CalculationResult.BooleanResult(boolOp(ad!!, bd!!))
        } else if (diceOp2 != null && ad != null && bd != null) {
            // Binary DICE: 2 d 6 gives Dice(2, 6), and fractional operands are truncated by toInt.
            CalculationResult.DiceResult(diceOp2(ad!!.toInt(), bd!!.toInt()))
        } else if (diceOp != null && ad2 != null && bd2 != null) {
            val res = diceOp(ad2!!, bd2!!)
            if (res != null) {
                CalculationResult.DiceResult(
                    res,
                )
            } else {
                simplify(a, b)
            }
        } else if (dropOp != null && ad2 != null && bd != null) {
            // Dropping needs a raw dice value on the left and a numeric count on the right. If the
            // dice have no rolls, the drop stays symbolic through simplify.
            dropOp(ad2!!, bd!!.toInt()) ?: simplify(a, b)
        } else if (a is CalculationResult.DiceResult ||
            b is CalculationResult.DiceResult ||
            a is ComplexSumResult ||
            b is ComplexSumResult ||
            a is ComplexFormulaResult ||
            b is ComplexFormulaResult
        ) {
            val res = simplify(
                a, b,
            )
            res
        } else CalculationResult.ErrorResult("Calculation error, incompatible types")
    }

    /**
     * Without an argument this gives the left priority, the one used for binary operators.
     */
    fun getPriority(right: Boolean = false): Int = if (right) rightPriority else leftPriority

    fun isUnary(): Boolean = unary

    /**
     * prefix is read only by MINUS and DICE; every other operator always pops two operands.
     * removeLast throws NoSuchElementException on an empty deque, so the caller must make sure
     * there are enough operands.
     */
    fun evaluate(
        stack: ArrayDeque<CalculationResult>,
        allowDice: Boolean,
        diceNormal: Boolean,
        prefix: Boolean,
    ): CalculationResult {
        return when (this) {
            PLUS -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                mathOp = AddOp,
                diceOp = { a, b ->
                    mergeDice(a, b)
                },
            )

            MINUS -> {
                if (prefix) {
                    applyUnary(
                        stack,
                        allowDice = allowDice,
                        diceNormal = diceNormal,
                        mathOp = NegateOp,
                        diceOp = NegateDice,
                    )
                } else {
                    applyBinary(
                        stack,
                        allowDice = allowDice,
                        diceNormal = diceNormal,
                        mathOp = SubtractOp,
                        diceOp = { a, b ->
                            val bNegated = b.copy(count = -b.count)
                            mergeDice(a, bNegated)
                        },
                    )
                }
            }

            MULTIPLY -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                mathOp = MultiplyOp
            )

            DIVIDE -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                mathOp = DivideOp
            )

            MORE -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                boolOp = GreaterOp
            )

            LESS -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                boolOp = LessOp
            )

            MORE_OR_EQUAL -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                boolOp = GreaterOrEqualOp
            )

            LESS_OR_EQUAL -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                boolOp = LessOrEqualOp
            )

            EQUAL -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                boolOp = EqualOp,
                binOp = BoolEqualOp
            )

            NOT_EQUAL -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                boolOp = NotEqualOp,
                binOp = BoolNotEqualOp
            )

            AND -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                binOp = AndOp
            )

            OR -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                binOp = OrOp
            )

            MAX -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal, mathOp = MaxOp
            )

            MIN -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                mathOp = MinOp
            )

            // Prefix d6 builds Dice(1, 6) from the number 6.
            DICE -> if (prefix) {
                applyUnary(
                    stack,
                    allowDice = allowDice,
                    diceNormal = diceNormal,
                    diceOp2 = SingleDieFactory
                )
            } else {
                applyBinary(
                    stack,
                    allowDice = allowDice,
                    diceNormal = diceNormal,
                    diceOp2 = DiceFactory
                )
            }

            // No mathOp is supplied, so two plain numbers produce the type error.
            DROP_HIGHEST -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                dropOp = DropHighestOp
            )

            DROP_LOWEST -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                dropOp = DropLowestOp
            )

            POW -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                mathOp = PowOp,
            )

            // kotlin.math.log takes the value first and the base second, so 8 log 2 gives 3.0.
            LOG -> applyBinary(
                stack,
                allowDice = allowDice,
                diceNormal = diceNormal,
                mathOp = LogOp,
            )
        }
    }

    /**
     * Each operation is an object that implements the function type, so it can be passed directly
     * as an applyUnary or applyBinary parameter.
     */
    private object AddOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = p1 + p2
    }

    private object SubtractOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = p1 - p2
    }

    private object MultiplyOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = p1 * p2
    }

    private object DivideOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = p1 / p2
    }

    private object GreaterOp : (Double, Double) -> Boolean {
        override fun invoke(p1: Double, p2: Double): Boolean = p1 > p2
    }

    private object LessOp : (Double, Double) -> Boolean {
        override fun invoke(p1: Double, p2: Double): Boolean = p1 < p2
    }

    private object GreaterOrEqualOp : (Double, Double) -> Boolean {
        override fun invoke(p1: Double, p2: Double): Boolean = p1 >= p2
    }

    private object LessOrEqualOp : (Double, Double) -> Boolean {
        override fun invoke(p1: Double, p2: Double): Boolean = p1 <= p2
    }

    private object EqualOp : (Double, Double) -> Boolean {
        /**
         * Exact Double comparison, so a computed 0.1 + 0.2 is not equal to 0.3.
         */
        override fun invoke(p1: Double, p2: Double): Boolean = p1 == p2
    }

    private object BoolEqualOp : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 == p2
    }

    private object NotEqualOp : (Double, Double) -> Boolean {
        override fun invoke(p1: Double, p2: Double): Boolean = p1 != p2
    }

    private object BoolNotEqualOp : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 != p2
    }

    private object AndOp : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 && p2
    }

    private object OrOp : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 || p2
    }

    private object MaxOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = max(p1, p2)
    }

    private object MinOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = min(p1, p2)
    }

    private object PowOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = p1.pow(p2)
    }

    private object LogOp : (Double, Double) -> Double {
        override fun invoke(p1: Double, p2: Double): Double = log(p1, p2)
    }

    private object NegateOp : (Double) -> Double {
        override fun invoke(p1: Double): Double = -p1
    }

    /**
     * Negation flips the count and keeps the sides, so −(2d6) becomes a count of −2.
     */
    private object NegateDice : (Dice) -> Dice {
        override fun invoke(p1: Dice): Dice = p1.copy(count = -p1.count)
    }

    private object SingleDieFactory : (Int) -> Dice {
        override fun invoke(p1: Int): Dice = Dice(1, p1)
    }

    private object DiceFactory : (Int, Int) -> Dice {
        override fun invoke(p1: Int, p2: Int): Dice = Dice(p1, p2)
    }

    /**
     * With rolls [3, 5, 2, 6] and 1, sorting gives [2, 3, 5, 6], and dropLast leaves [2, 3, 5].
     * The count is kept unchanged. A count of 0 or less returns the dice as they are, and missing
     * rolls return null.
     */
    private object DropHighestOp : (Dice, Int) -> CalculationResult? {
        override fun invoke(p1: Dice, p2: Int): CalculationResult? =
            when {
                p2 <= 0 -> CalculationResult.DiceResult(p1)
                p1.rolls != null ->
                    CalculationResult.DiceResult(
                        p1.copy(
                            rolls = p1.rolls.sorted().dropLast(p2),
                        )
                    )

                else -> null
            }
    }

    /**
     * Same rolls with 1 give [3, 5, 6]. Asking to drop more than there are rolls leaves an empty
     * list.
     */
    private object DropLowestOp : (Dice, Int) -> CalculationResult? {
        override fun invoke(p1: Dice, p2: Int): CalculationResult? =
            when {
                p2 <= 0 -> CalculationResult.DiceResult(p1)
                p1.rolls != null ->
                    CalculationResult.DiceResult(
                        p1.copy(
                            rolls = p1.rolls.sorted().drop(p2),
                        )
                    )

                else -> null
            }
    }


    companion object {
        /**
         * Renders any value into a formula. Plain values get priority Int.MAX_VALUE, so
         * combineExpressions never brackets them. A sum is written as its formula, then its dice,
         * then a nonzero bonus, and its priority is PLUS's. For example, dice [2d6, −1d4] with
         * bonus −3 gives 2d6 − 1d4 − 3.
         */
        fun toDiceExpression(input: CalculationResult): CalculationResult.ComplexDiceFormulaResult {
            return when (input) {
                is CalculationResult.BooleanResult, is CalculationResult.NumberResult, is CalculationResult.DiceResult -> {
                    ComplexFormulaResult(
                        CalculatorFormula(
                            buildList {
                                add(CalculatorFormula.Part.Value(input))
                            }
                        ),
                        Int.MAX_VALUE,
                    )
                }

                is ComplexSumResult -> {
                    val parts = buildList {
                        if (input.complexFormula != null) {
                            // A formula joined by comparisons (priority 2) or by and, or, max or
                            // min (1) is bracketed before terms are added after it.
                            val needBrackets = input.complexFormula.lastPriority < PLUS.getPriority()
                            if (needBrackets) {
                                add(CalculatorFormula.Part.OpenBracket.INSTANCE)
                            }
                            addAll(input.complexFormula.formula.parts)

                            if (needBrackets) {
                                add(CalculatorFormula.Part.CloseBracket.INSTANCE)
                            }
                        }

                        for (d in input.dice) {
                            // isNotEmpty checks the parts built so far, so only the first term is
                            // written without a leading operator. A negative first die keeps its
                            // negative count.
                            val inner = if (isNotEmpty()) {
                                if (d.count < 0) {
                                    add(CalculatorFormula.Part.Operator(MINUS))
                                    CalculatorFormula.Part.Value(
                                        CalculationResult.DiceResult(
                                            d.copy(
                                                count = abs(d.count)
                                            )
                                        )
                                    )
                                } else {
                                    add(CalculatorFormula.Part.Operator(PLUS))
                                    CalculatorFormula.Part.Value(
                                        CalculationResult.DiceResult(
                                            d
                                        )
                                    )
                                }
                            } else {
                                CalculatorFormula.Part.Value(
                                    CalculationResult.DiceResult(
                                        d
                                    )
                                )
                            }
                            add(
                                inner
                            )
                        }
                        // A bonus of 0 is left out. A sum with no formula, no dice and bonus 0
                        // therefore gives an empty parts list.
                        if (input.bonus != 0.0) {
                            add(
                                if (isNotEmpty()) {
                                    if (input.bonus < 0) {
                                        add(CalculatorFormula.Part.Operator(MINUS))
                                        CalculatorFormula.Part.Value(
                                            CalculationResult.NumberResult(
                                                abs(input.bonus)
                                            )
                                        )
                                    } else {
                                        add(CalculatorFormula.Part.Operator(PLUS))
                                        CalculatorFormula.Part.Value(
                                            CalculationResult.NumberResult(
                                                input.bonus
                                            )
                                        )
                                    }
                                } else {
                                    CalculatorFormula.Part.Value(
                                        CalculationResult.NumberResult(
                                            input.bonus
                                        )
                                    )
                                }
                            )
                        }
                    }

                    ComplexFormulaResult(
                        CalculatorFormula(parts),
                        PLUS.getPriority()
                    )
                }

                is ComplexFormulaResult -> input
                else -> {
                    // ErrorResult and any other type end here with an IllegalStateException.
                    error("This should never happen")
                }
            }
        }
    }
}
