/*
 * Holds one composable lambda instance, built at class initialization from PreparingSheetLambda.
 * Every caller of getPreviewContent therefore receives the same object, which content in
 * CreateSheetRenderer draws.
 */
package app.createsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateSheetSingletons {
    public static final CreateSheetSingletons INSTANCE = new CreateSheetSingletons();
    /**
     * The double cast only changes the static type to a Function2 over Composer, Integer and Unit;
     * the object is the one composableLambdaInstance returns.
     */
    public static Function2<Composer, Integer, Unit> previewContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1103226272, false, PreparingSheetLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getPreviewContent() {
        return previewContent;
    }
}
