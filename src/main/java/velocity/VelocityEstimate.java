/*
 * Immutable result of VelocityTracker's estimate, holding a long velocity value, a confidence, the
 * time span of the samples used, and an offset computed from the newest and oldest points. One
 * shared DEFAULT instance is returned when there is no sample or the polynomial fit throws.
 */
package velocity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import q0.f_2;

final class VelocityEstimate {

    private final long pixelsPerSecond;

    private final float confidence;

    private final long durationMillis;

    private final long offset;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built once at class load with confidence 1 and duration 0. Its velocity and offset come from
     * f_2.b.c(), the same value the tracker uses when fewer than three samples qualify.
     */
    private static final VelocityEstimate DEFAULT = new VelocityEstimate(f_2.b.c(), 1.0f, 0, f_2.b.c(), (DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared DEFAULT through defaultEstimate, so every call yields the same
         * instance.
         */
        public final VelocityEstimate getDefault() {
            return VelocityEstimate.defaultEstimate();
        }
    }

    private VelocityEstimate(long pixelsPerSecond, float confidence, long durationMillis, long offset) {
        this.pixelsPerSecond = pixelsPerSecond;
        this.confidence = confidence;
        this.durationMillis = durationMillis;
        this.offset = offset;
    }

    public VelocityEstimate(long pixelsPerSecond, float confidence, long durationMillis, long offset, DefaultConstructorMarker marker) {
        this(pixelsPerSecond, confidence, durationMillis, offset);
    }

    public static final VelocityEstimate defaultEstimate() {
        return DEFAULT;
    }

    public final long getPixelsPerSecond() {
        return this.pixelsPerSecond;
    }

    /**
     * Velocity and offset are compared through f_2.l, confidence with Float.equals semantics, and
     * duration with plain ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelocityEstimate)) {
            return false;
        }
        VelocityEstimate velocityEstimate = (VelocityEstimate) obj;
        if (!f_2.l(this.pixelsPerSecond, velocityEstimate.pixelsPerSecond)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.confidence), Float.valueOf(velocityEstimate.confidence))) {
            return false;
        }
        if (this.durationMillis != velocityEstimate.durationMillis) {
            return false;
        }
        return f_2.l(this.offset, velocityEstimate.offset);
    }

    public int hashCode() {
        // Folds the four fields with multiplier 31, in the same order that equals checks them.
        return (((((f_2.q(this.pixelsPerSecond) * 31) + Float.floatToIntBits(this.confidence)) * 31) + Long.hashCode(this.durationMillis)) * 31) + f_2.q(this.offset);
    }

    public String toString() {
        return "VelocityEstimate(pixelsPerSecond=" + f_2.v(this.pixelsPerSecond) + ", confidence=" + this.confidence + ", durationMillis=" + this.durationMillis + ", offset=" + f_2.v(this.offset) + ")";
    }
}
