/*
 * Returns true when the float in alpha is above 0.5, compared as a double, so 0.5 itself gives
 * false. CalculatorRenderer uses it to turn blinkAlpha into cursorVisible.
 */
package calculator;

import b0.g2_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class IsExpandedSupplier extends Lambda<Boolean> implements Function0<Boolean> {

    final g2_2<Float> alpha;

    IsExpandedSupplier(g2_2<Float> alpha) {
        super(0);
        this.alpha = alpha;
    }

    @Override
    public final Boolean invoke() {
        return ((Number) this.alpha.getValue()).floatValue() > 0.5d;
    }
}
