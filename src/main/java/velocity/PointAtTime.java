/*
 * Immutable sample pairing a long point with a long time, stored in VelocityTracker's ring buffer.
 * Equality and hashing run point through f_2 and time through plain long operations.
 */
package velocity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import q0.f_2;

final class PointAtTime {

    private final long point;

    private final long time;

    private PointAtTime(long point, long time) {
        this.point = point;
        this.time = time;
    }

    /**
     * The marker argument is ignored; this constructor only forwards to the private one.
     */
    public PointAtTime(long point, long time, DefaultConstructorMarker marker) {
        this(point, time);
    }

    public final long getPoint() {
        return this.point;
    }

    public final long getTime() {
        return this.time;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointAtTime)) {
            return false;
        }
        PointAtTime pointAtTime = (PointAtTime) obj;
        if (!f_2.l(this.point, pointAtTime.point)) {
            return false;
        }
        return this.time == pointAtTime.time;
    }

    public int hashCode() {
        // Computes 31 * f_2.q(point) + Long.hashCode(time), covering the same two fields that
        // equals compares.
        return (f_2.q(this.point) * 31) + Long.hashCode(this.time);
    }

    public String toString() {
        return "PointAtTime(point=" + f_2.v(this.point) + ", time=" + this.time + ")";
    }
}
