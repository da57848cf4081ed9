/*
 * Builds the polymorphic serializer for CalculatorScreen as a zero-argument function that
 * CalculatorScreen's lazy holder calls on first use. The SealedClassSerializer pairs each subclass
 * with a serializer by array position, so the two arrays must stay aligned.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

final class SerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    /**
     * Set in the static block and passed to LazyKt.lazy by CalculatorScreen.
     */
    public static final SerializerProvider INSTANCE;

    SerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // Registers CalculatorInputScreen and FormulaEditorScreen as the two subclasses it can
        // encode and decode.
        return (KSerializer)(new SealedClassSerializer("com.example.charactersheet.navigation.screens.CalculatorScreen", Reflection.getOrCreateKotlinClass(CalculatorScreen.class), new KClass[]{Reflection.getOrCreateKotlinClass(CalculatorInputScreen.class), Reflection.getOrCreateKotlinClass(FormulaEditorScreen.class)}, new KSerializer[]{CalculatorInputScreen.Serializer.INSTANCE, FormulaEditorScreen.Serializer.INSTANCE}, new Annotation[0]));
    }

    static {
        INSTANCE = new SerializerProvider();
    }
}
