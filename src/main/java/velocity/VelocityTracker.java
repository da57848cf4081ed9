/*
 * Keeps the latest 20 samples in a ring buffer and derives a velocity from them. addSample
 * advances index before writing, so index names the newest slot. currentVelocity calls estimate,
 * which walks back from that slot and fits a degree-2 polynomial per axis once at least three
 * samples qualify. lastTimestamp is only stored for callers.
 */
package velocity;

import b2.w_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import q0.f_2;
import q0.g_2;

import kotlin.collections.ArraysKt;

public final class VelocityTracker {

    private final PointAtTime[] samples;

    private int index;

    private long lastTimestamp;

    public VelocityTracker() {
        Object[] array = new PointAtTime[20];
        for (int i = 0; i < 20; i++) {
            array[i] = null;
        }
        this.samples = (PointAtTime[]) array;
        this.lastTimestamp = f_2.b.c();
    }

    private final VelocityEstimate estimate() {
        List<Float> xs = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        List<Float> times = new ArrayList<>();
        int position = this.index;
        PointAtTime newest = this.samples[position];
        // Before any addSample, the newest slot is null and the shared default estimate is
        // returned.
        if (newest == null) {
            return VelocityEstimate.Companion.getDefault();
        }
        PointAtTime previous = newest;
        int count = 0;
        // Walk backwards through the ring buffer, starting at the newest sample.
        while (true) {
            PointAtTime sample = this.samples[position];
            if (sample == null) {
                break;
            }
            float age = newest.getTime() - sample.getTime();
            float delta = Math.abs(sample.getTime() - previous.getTime());
            // Stops at a sample more than 100 time units older than the newest, or more than 40
            // apart from the previously accepted one. With the newest at 30, samples at 20 and 10
            // qualify, but a next one at -40 fails on its 50-unit gap.
            if (age > 100.0f || delta > 40.0f) {
                break;
            }
            long point = sample.getPoint();
            xs.add(Float.valueOf(f_2.o(point)));
            ys.add(Float.valueOf(f_2.p(point)));
            times.add(Float.valueOf(-age));
            // Wraps from slot 0 to slot 19; the cap of 20 stops the walk before it revisits the
            // newest slot.
            if (position == 0) {
                position = 20;
            }
            position--;
            if (++count >= 20) {
                previous = sample;
                break;
            }
            previous = sample;
        }
        // previous now holds the oldest accepted sample, so the duration spans newest to oldest.
        // With fewer than three samples no fit is tried, and the confidence is 1.
        if (count < 3) {
            return new VelocityEstimate(f_2.b.c(), 1.0f, newest.getTime() - previous.getTime(), f_2.s(newest.getPoint(), previous.getPoint()), (DefaultConstructorMarker) null);
        }
        try {
            PolynomialFit xFit = LeastSquares.polyFit(times, xs, 2);
            PolynomialFit yFit = LeastSquares.polyFit(times, ys, 2);
            return new VelocityEstimate(g_2.a(((Number) xFit.getCoefficients().get(1)).floatValue() * 1000.0f, ((Number) yFit.getCoefficients().get(1)).floatValue() * 1000.0f), xFit.getConfidence() * yFit.getConfidence(), newest.getTime() - previous.getTime(), f_2.s(newest.getPoint(), previous.getPoint()), (DefaultConstructorMarker) null);
        } catch (IllegalArgumentException unused) {
            return VelocityEstimate.Companion.getDefault();
        }
    }

    public final void addSample(long time, long position) {
        this.index = (this.index + 1) % 20;
        this.samples[this.index] = new PointAtTime(position, time, (DefaultConstructorMarker) null);
    }

    public final long currentVelocity() {
        long velocity = estimate().getPixelsPerSecond();
        return w_2.a(f_2.o(velocity), f_2.p(velocity));
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    /**
     * Leaves index and lastTimestamp unchanged.
     */
    public final void clear() {
        ArraysKt.q(this.samples, (Object) null, 0, 0, 6, (Object) null);
    }

    public final void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }
}
