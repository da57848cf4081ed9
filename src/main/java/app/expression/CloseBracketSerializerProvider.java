package app.expression;

import fc.Function0;
import gc.Lambda;
import java.lang.annotation.Annotation;
import vc.KSerializer;
import zc.ObjectSerializer;

/**
 * Builds the close-bracket serializer on first use. Decoding yields the singleton instance, so
 * identity comparisons keep holding.
 */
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
