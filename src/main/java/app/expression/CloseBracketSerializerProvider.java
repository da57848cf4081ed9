/*
 * Builds, when first asked, the serializer for the closing-bracket singleton. That serializer
 * encodes no fields and always decodes to the same instance, so identity checks on the bracket
 * keep working.
 */
package app.expression;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

final class CloseBracketSerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final CloseBracketSerializerProvider INSTANCE = new CloseBracketSerializerProvider();

    CloseBracketSerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        return new ObjectSerializer<>("com.example.charactersheet.features.calculator.CalculatorFormula.Part.CloseBracket", CalculatorFormula.Part.CloseBracket.INSTANCE, new Annotation[0]);
    }
}
