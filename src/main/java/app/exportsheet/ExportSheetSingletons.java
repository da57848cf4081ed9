/*
 * Holds one object that ComposableLambdaKt.c builds around ButtonContentLambda.INSTANCE when the
 * class loads. ExportSheetRenderer reads it through getButtonLambda. Its integer matches
 * ButtonContentLambda's ComposerKt.Z call.
 */
package app.exportsheet;

import b0.Composer;

import kotlin.jvm.functions.Function3;

import i0.ComposableLambdaKt;

import s.RowScope;

import kotlin.Unit;

public final class ExportSheetSingletons {
    public static final ExportSheetSingletons INSTANCE = new ExportSheetSingletons();
    public static Function3<RowScope, Composer, Integer, Unit> buttonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.c(2011858855, false, ButtonContentLambda.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getButtonLambda() {
        return buttonLambda;
    }
}
