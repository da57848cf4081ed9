package app.prinorel

/**
 * The outcome of one roll on the dice roller screen: a number, a pool counted by face category,
 * or an error text.
 */
sealed class RollResult {
    data class SingleResult(val value: Double) : RollResult()

    /**
     * Pool counts, built as (ones, highest faces, 2..sides/2, sides/2+1..sides-1, sides) and shown
     * in the columns 1 (value1), 2..S/2 (value2), S/2+1..S-1 (value3) and S (value4).
     */
    data class MultiDiceResult(
        val value1: Int,
        val value4: Int,
        val value2: Int,
        val value3: Int,
        val sides: Int,
    ) : RollResult()

    data class ErrorResult(val message: String) : RollResult()
}
