/*
 * Value holding a formula's text and an optional CalculationResult. Equality, hash and string form
 * cover both, while only the text has a getter.
 */
package formula;

import app.expression.CalculationResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Formula {
    private final String text;
    private final CalculationResult result;

    /**
     * text must be non-null; the result may be null.
     */
    public Formula(String text, CalculationResult calculationResult) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.result = calculationResult;
    }

    public Formula(String text) {
        this(text, null);
    }

    /**
     * Default-argument entry point: bit 2 of mask replaces the result with null, so mask 2 behaves
     * like Formula(text).
     */
    public Formula(String text, CalculationResult calculationResult, int mask, DefaultConstructorMarker marker) {
        this(text, (mask & 2) != 0 ? null : calculationResult);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Formula)) {
            return false;
        }
        Formula formula = (Formula) obj;
        if (!Intrinsics.areEqual(this.text, formula.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, formula.result);
    }

    @Override
    public int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        CalculationResult calculationResult = this.result;
        // A null result adds 0, so a formula without a result hashes to text.hashCode() * 31.
        return hashCode + (calculationResult == null ? 0 : calculationResult.hashCode());
    }

    @Override
    public String toString() {
        return "Formula(text=" + this.text + ", result=" + this.result + ")";
    }
}
