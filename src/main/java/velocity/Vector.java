/*
 * Fixed-length float vector, zero-filled at creation, supplying dot products and the Euclidean
 * norm.
 */
package velocity;

import kotlin.jvm.internal.Intrinsics;

final class Vector {

    private final int size;

    private final Float[] values;

    public Vector(int size) {
        this.size = size;
        Float[] array = new Float[size];
        for (int i = 0; i < size; i++) {
            array[i] = Float.valueOf(0.0f);
        }
        this.values = array;
    }

    public final float getValue(int index) {
        return this.values[index].floatValue();
    }

    public final float norm() {
        // Square root of the vector dotted with itself: (3, 4) gives sqrt(25) = 5.
        return (float) Math.sqrt((double) dot(this));
    }

    public final void setValue(int index, float value) {
        this.values[index] = Float.valueOf(value);
    }

    /**
     * Loops over this vector's size, so the argument needs at least that many entries or indexing
     * throws.
     */
    public final float dot(Vector vector) {
        Intrinsics.checkNotNullParameter(vector, "a");
        float sum = 0.0f;
        for (int i = 0; i < this.size; i++) {
            sum += getValue(i) * vector.getValue(i);
        }
        return sum;
    }
}
