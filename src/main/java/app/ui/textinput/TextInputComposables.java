/*
 * Holds the two button-label composables as lambda singletons created once when the class loads,
 * each wrapped under the same key that its content class uses for tracing. Getters return the
 * shared static instances.
 */
package app.ui.textinput;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextInputComposables {
    public static final TextInputComposables instance = new TextInputComposables();

    /**
     * Wrapping the singleton means every caller composes the same lambda object instead of
     * allocating one per use.
     */
    public static Function3<RowScope, Composer, Integer, Unit> cancelButton = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
        -873292783,
        false,
        CancelButtonContent.instance
    );

    public static Function3<RowScope, Composer, Integer, Unit> saveButton = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
        1203214024,
        false,
        SaveButtonContent.instance
    );

    public final Function3<RowScope, Composer, Integer, Unit> getCancelButton() {
        return cancelButton;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getSaveButton() {
        return saveButton;
    }
}
