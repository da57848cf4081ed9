package app.expression

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.math.abs
import kotlin.random.Random

/**
 * count dice of sides faces, as in 2d6; a negative count is subtracted. rolls holds the faces
 * once rolled (an exploding die adds one more face for each highest face it shows, and drop
 * operators remove faces, so the list may be longer or shorter than count).
 *
 * resolve() remembers its roll in this instance, so a formula whose dice were rolled by the
 * calculator shows their faces afterwards (values, rolledFaces), for the roll history and the
 * reroll screen. withFlag() gives a fresh, unrolled copy, which is how every new roll starts.
 */
@Serializable(with = Dice.Serializer::class)
class Dice(
    val count: Int,
    val sides: Int,
    val rolls: List<Int>? = null,
    val exploding: Boolean = false,
) {
    private var rolled: List<Int>? = null

    /** Sides under the names the calculator and the formatter use. */
    val value: Int get() = sides
    val faces: Int get() = sides
    val index: Int get() = count

    /** The faces shown: the given rolls, else those of the last resolve(). */
    val values: List<Int>? get() = rolls ?: rolled
    val rolledFaces: List<Int>? get() = values

    /** Signed sum of the faces, null while unrolled. */
    val total: Double?
        get() = values?.let { faces -> (if (count < 0) -faces.sum() else faces.sum()).toDouble() }

    operator fun component1(): Int = count
    operator fun component2(): Int = sides

    fun copy(
        count: Int = this.count,
        sides: Int = this.sides,
        rolls: List<Int>? = this.values,
        exploding: Boolean = this.exploding,
        value: Int = sides,
        values: List<Int>? = rolls,
    ): Dice = Dice(count, value, values, exploding)

    /** A fresh, unrolled copy carrying the exploding flag. */
    fun withFlag(exploding: Boolean): Dice = Dice(count, sides, null, exploding)

    /**
     * The value without rolling: the total once rolled, else the value of dice that can show one
     * number only (no dice, or one-sided ones). Null when a roll is needed.
     */
    fun singleValue(): Double? = total ?: when {
        count == 0 -> 0.0
        sides == 1 -> count.toDouble()
        else -> null
    }

    /**
     * Rolls the dice once (later calls give the same faces) and returns them as rolled dice.
     * diceNormal false, or the exploding flag, makes every highest face roll again and add. Dice
     * without faces cannot be rolled: null.
     */
    fun resolve(diceNormal: Boolean): Dice? {
        if (values != null) return Dice(count, sides, values, exploding)
        if (sides < 1) return null
        val explode = (exploding || !diceNormal) && sides > 1
        val faces = buildList {
            repeat(abs(count)) {
                var face = Random.nextInt(1, sides + 1)
                add(face)
                while (explode && face == sides) {
                    face = Random.nextInt(1, sides + 1)
                    add(face)
                }
            }
        }
        rolled = faces
        return Dice(count, sides, faces, exploding)
    }

    /** Orders dice by their mean (this is twice the mean: count * (sides + 1) / 2). */
    fun sortKey(): Int = count * (sides + 1)

    override fun equals(other: Any?): Boolean = other is Dice && other.count == count &&
        other.sides == sides && other.values == values && other.exploding == exploding

    override fun hashCode(): Int = ((count * 31 + sides) * 31 + values.hashCode()) * 31 + exploding.hashCode()

    override fun toString(): String = "Dice(count=$count, sides=$sides, rolls=$values, exploding=$exploding)"

    @Serializable
    @SerialName("com.example.charactersheet.features.calculator.Dice")
    private class Surrogate(
        val count: Int,
        val sides: Int,
        val rolls: List<Int>? = null,
        val exploding: Boolean = false,
    )

    /** Writes the faces shown (values), so a rolled formula keeps them on its way between screens. */
    object Serializer : KSerializer<Dice> {
        override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

        override fun serialize(encoder: Encoder, value: Dice) =
            encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.count, value.sides, value.values, value.exploding))

        override fun deserialize(decoder: Decoder): Dice =
            decoder.decodeSerializableValue(Surrogate.serializer()).let { Dice(it.count, it.sides, it.rolls, it.exploding) }
    }
}
