/*
 * Holds the coefficient list and confidence of a fit from LeastSquares.polyFit. VelocityTracker
 * reads the entry at index 1 of two such fits and multiplies their confidences.
 */
package velocity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PolynomialFit {

    private final List<Float> coefficients;

    private final float confidence;

    public PolynomialFit(List<Float> coefficients, float confidence) {
        Intrinsics.checkNotNullParameter(coefficients, "coefficients");
        // Stored by reference, not copied, so later changes to the passed list show through
        // getCoefficients.
        this.coefficients = coefficients;
        this.confidence = confidence;
    }

    public final List<Float> getCoefficients() {
        return this.coefficients;
    }

    public final float getConfidence() {
        return this.confidence;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolynomialFit)) {
            return false;
        }
        PolynomialFit polynomialFit = (PolynomialFit) obj;
        // Intrinsics.areEqual falls back to Float.equals, so NaN confidences count as equal and
        // 0.0f differs from -0.0f, matching floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(this.coefficients, polynomialFit.coefficients) || !Intrinsics.areEqual(Float.valueOf(this.confidence), Float.valueOf(polynomialFit.confidence))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.coefficients.hashCode() * 31) + Float.floatToIntBits(this.confidence);
    }

    public String toString() {
        return "PolynomialFit(coefficients=" + this.coefficients + ", confidence=" + this.confidence + ")";
    }
}
