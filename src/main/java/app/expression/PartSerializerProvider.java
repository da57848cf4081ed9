/*
 * Builds the sealed serializer for formula parts on first use, for the lazy cache in Part. It
 * pairs each of the four part classes with its own serializer, so an encoded part records its kind
 * and decodes back to that kind. The two brackets use object serializers that always return their
 * singletons.
 */
package app.expression;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

final class PartSerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final PartSerializerProvider INSTANCE = new PartSerializerProvider();

    PartSerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The class array and the serializer array must stay aligned index by index: the class at
        // position i is handled by the serializer at position i.
        return new SealedClassSerializer<>("com.example.charactersheet.features.calculator.CalculatorFormula.Part",
                Reflection.getOrCreateKotlinClass(CalculatorFormula.Part.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(CalculatorFormula.Part.CloseBracket.class), Reflection.getOrCreateKotlinClass(CalculatorFormula.Part.OpenBracket.class), Reflection.getOrCreateKotlinClass(CalculatorFormula.Part.Operator.class), Reflection.getOrCreateKotlinClass(CalculatorFormula.Part.Value.class)},
                new KSerializer[]{new ObjectSerializer("com.example.charactersheet.features.calculator.CalculatorFormula.Part.CloseBracket", CalculatorFormula.Part.CloseBracket.INSTANCE, new Annotation[0]), new ObjectSerializer("com.example.charactersheet.features.calculator.CalculatorFormula.Part.OpenBracket", CalculatorFormula.Part.OpenBracket.INSTANCE, new Annotation[0]), CalculatorFormula.Part.Operator.OperatorSerializer.INSTANCE, CalculatorFormula.Part.Value.ValueSerializer.INSTANCE},
                new Annotation[0]);
    }
}
