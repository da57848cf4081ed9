/*
 * Stores a set of ints as values, never mutating: each change returns a new IntSet, or the same
 * instance when nothing changes. A 128-value window starting at offset is kept in two words
 * (lowBits for offset..offset+63, highBits for the next 64), and values below the window go in the
 * sorted sparse array. Adding a value past the window slides the window upward, flushing window
 * bits into sparse before retrying. Lookups, removal and iteration all dispatch on index minus
 * offset. The or and andNot methods combine bit words directly only when both sets share offset
 * and the same sparse array; otherwise they add or remove values one at a time.
 */
package util.bits

import java.util.Arrays.binarySearch

/**
 * Immutable set of ints: two 64-bit words of bits starting at [offset],
 * plus a sorted array holding the values below [offset].
 */
class IntSet private constructor(
    private val highBits: Long,
    private val lowBits: Long,
    private val offset: Int,
    private val sparse: IntArray?
) : Iterable<Int> {

    //region Creation

    companion object {
        /**
         * Shared empty instance. IntSet does not override equals, so the empty checks in or and
         * andNot match only this exact object, not a set that became empty through remove.
         */
        val empty = IntSet(0, 0, 0, null)
    }

    fun add(index: Int): IntSet {
        // i is the position relative to the window: 0..63 maps to lowBits, 64..127 to highBits,
        // negative goes to sparse, and 128 or more forces the window to move.
        val i = index - offset
        return when {

            //Optimization: We already have index in bits, return itself
            i in 0..63 -> if (lowBits and (1L shl i) == 0L) {
                return IntSet(highBits, lowBits.or(1L shl i), offset, sparse)
            } else {
                this
            }

            //Optimization: We already have index in bits, return itself
            i in 64..127 -> if (highBits and (1L shl (i - 64)) == 0L) {
                return IntSet(highBits.or(1L shl (i - 64)), lowBits, offset, sparse)
            } else {
                this
            }

            //Expand offset
            i >= 128 -> {

                // No need to do anything, index is already a part of set
                if (index in this) return this

                var high = highBits
                var low = lowBits
                var newOffset = this.offset

                // Loop trough all chunks with indexes greater than offset,
                // and consolidate data into new sparse array
                var newSparse: MutableList<Int>? = null
                // max is the new window start, index+1 rounded down to a multiple of 64. Adding
                // 200 to the empty set gives max 192; the loop moves offset to 192, and the
                // retried add sets bit 8 of lowBits.
                val max = (index + 1) / 64 * 64
                loop@ while (newOffset < max) {
                    if (low != 0L) {
                        // sparse is copied only once, and only if some window bits actually need
                        // flushing; otherwise the existing array is reused as is.
                        val list = newSparse ?: mutableListOf<Int>().also { created ->
                            sparse?.forEach { created.add(it) }
                        }
                        newSparse = list
                        repeat(64) { i ->
                            if (low and (1L shl i) != 0L) {
                                // Window values are all at or above the old offset, and so above
                                // every existing sparse value, and they are appended in ascending
                                // order. This keeps the list sorted without a sort.
                                list.add(i + newOffset)
                            }
                        }
                    }
                    when {
                        // A non-empty high word slides down to become the next low word, so it
                        // gets flushed on the next pass if the window still has to move.
                        high != 0L -> {
                            newOffset += 64
                            low = high
                            high = 0
                        }
                        else -> {
                            // Once nothing higher is set, the window can jump straight to max with
                            // empty words.
                            newOffset = max
                            low = 0
                            break
                        }
                    }
                }

                // Now we are ready to make new offset
                return IntSet(high, low, newOffset, newSparse?.toIntArray() ?: sparse).add(index)
            }

            // Already in sparse
            sparse != null && binarySearch(sparse, index) >= 0 -> this

            else -> {
                // To keep sparse array sorted we are inserting item
                // into the sorted place of new array

                //We are creating new sparse array
                if (sparse == null) {
                    // The first value below the window creates a one-element sparse array. Sparse
                    // is therefore never an empty array, since remove drops it to null when the
                    // last value goes.
                    IntSet(highBits, lowBits, offset, intArrayOf(index))
                } else {
                    val i2 = binarySearch(sparse, index)
                    // A miss from binarySearch returns -(insertion point) - 1, so this recovers
                    // the insertion point. With sparse [1, 5] and index 3, i2 is -2 and
                    // insertIndex is 1, giving [1, 3, 5].
                    val insertIndex = -(i2 + 1)
                    val newArray = IntArray(sparse.size + 1)
                    sparse.copyInto(newArray, 0, 0, insertIndex)
                    sparse.copyInto(newArray, insertIndex + 1, insertIndex, sparse.size)
                    newArray[insertIndex] = index
                    IntSet(highBits, lowBits, offset, newArray)
                }
            }
        }
    }

    //endregion

    override fun iterator(): Iterator<Int> = sequence {
        // Yields in ascending order: sparse values lie below offset, then the low word, then the
        // high word.
        sparse?.forEach { yield(it) }
        if (lowBits != 0L) {
            repeat(64) {
                if ((lowBits and (1L shl it)) != 0L) {
                    yield(offset + it)
                }
            }
        }
        if (highBits != 0L) {
            repeat(64) {
                if ((highBits and (1L shl it)) != 0L) {
                    yield(it + 64 + offset)
                }
            }
        }
    }.iterator()

    /**
     * The 0..63 case is matched first, so the MIN_VALUE..0 range is effectively reached only for
     * negative positions. Positions of 128 or more are never in the set.
     */
    operator fun contains(index: Int): Boolean = when (val i = index - offset) {
        in 0..63 -> (1L shl i) and lowBits != 0L
        in 64..127 -> (1L shl (i - 64)) and highBits != 0L
        in Int.MIN_VALUE..0 -> sparse?.let { binarySearch(it, index) >= 0 } ?: false
        else -> false
    }

    fun firstValue(or: Int): Int = when {
        // Sparse values are all below offset and sorted, so sparse[0] is the smallest. The or
        // argument is returned only when the set is empty.
        sparse != null -> sparse[0]
        lowBits != 0L -> offset + lowestBitSet(lowBits)
        highBits != 0L -> offset + 64 + lowestBitSet(highBits)
        else -> or
    }

    fun andNot(bits: IntSet): IntSet = when {
        bits == IntSet.empty -> this
        this == IntSet.empty -> IntSet.empty
        // A shared offset and the identical sparse array mean every sparse value of this is also
        // in bits, so clearing the bits and dropping sparse gives the exact difference.
        bits.offset == offset && bits.sparse === sparse -> IntSet(
            highBits and bits.highBits.inv(),
            lowBits and bits.lowBits.inv(),
            offset,
            null
        )
        else -> bits.fold(this) { it: IntSet, index: Int -> it.remove(index) }
    }

    fun or(bits: IntSet): IntSet = when {
        bits == IntSet.empty -> this
        this == IntSet.empty -> bits
        bits.offset == offset && bits.sparse === sparse -> IntSet(
            highBits or bits.highBits,
            lowBits or bits.lowBits,
            offset,
            sparse
        )
        // Each element of one set is folded into the other. When this has no sparse array, this's
        // values are added into bits; otherwise bits' values are added into this.
        sparse == null -> this.fold(bits) { it: IntSet, index: Int -> it.add(index) }
        else -> bits.fold(this) { it: IntSet, index: Int -> it.add(index) }
    }

    fun remove(index: Int): IntSet {
        val i = index - offset
        when {
            i in 0..63 -> {
                val l = 1L shl i
                if (lowBits and l != 0L) return IntSet(highBits, lowBits.and(l.inv()), offset, sparse)
            }
            i in 64..127 -> {
                val l = 1L shl (i - 64)
                if (highBits and l != 0L) return IntSet(highBits.and(l.inv()), lowBits, offset, sparse)
            }
            // The 128-and-above case and the not-found cases fall through to return this
            // unchanged.
            i < 0 -> if (sparse != null) {
                val i2 = binarySearch(sparse, index)
                if (i2 >= 0) {
                    val size = sparse.size - 1
                    if (size == 0) return IntSet(highBits, lowBits, offset, null)
                    val newArray = IntArray(size)
                    if (i2 > 0) sparse.copyInto(newArray, 0, 0, i2)
                    // Copies the tail after the removed slot. Removing 3 from [1, 3, 5] gives i2 =
                    // 1 and size = 2; [1] is copied first, then 5 lands at position 1.
                    if (i2 < size) sparse.copyInto(newArray, i2, i2 + 1, size + 1)
                    return IntSet(highBits, lowBits, offset, newArray)
                }
            }
        }
        return this
    }

    override fun toString() = buildString {
        // The inherited toString gives the class name and hash code, and the values follow in
        // iteration order.
        append(super.toString())
        append(" [")
        append(map { it.toString() }.joinToString())
        append(']')
    }


}

/** Index of the lowest set bit of a non-zero word (the IntSet calls it only for non-zero words). */
private fun lowestBitSet(bits: Long): Int = java.lang.Long.numberOfTrailingZeros(bits)
