package app.expression;

import gc.i0_2;
import gc.s_2;

import java.lang.annotation.Annotation;

import vc.g_2;

/**
 * Supplies the base serializer that CalculationResult.serializerLazy holds.
 */
final class SerializerProvider extends s_2<vc.b_2<Object>> implements fc.a_2<vc.b_2<Object>> {
	public static final SerializerProvider INSTANCE = new SerializerProvider();

	SerializerProvider() {
		super(0);
	}

	@Override
	public final vc.b_2<Object> z() {
		// The class array and the serializer array are index-aligned, so the i-th class uses the
		// i-th serializer. A new kind needs an entry at the same position in both.
		return new g_2<>("com.example.charactersheet.features.calculator.CalculationResult", i0_2.b(CalculationResult.class), new mc.b_2[]{i0_2.b(CalculationResult.BooleanResult.class), i0_2.b(CalculationResult.ComplexDiceFormulaResult.class), i0_2.b(CalculationResult.ComplexDiceSumResult.class), i0_2.b(CalculationResult.DiceResult.class), i0_2.b(CalculationResult.ErrorResult.class), i0_2.b(CalculationResult.NumberResult.class)}, new vc.b_2[]{CalculationResult.BooleanResult.BooleanSerializer.INSTANCE, CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer.INSTANCE, CalculationResult.ComplexDiceSumResult.ComplexDiceSumSerializer.INSTANCE, CalculationResult.DiceResult.DiceSerializer.INSTANCE, CalculationResult.ErrorResult.ErrorSerializer.INSTANCE, CalculationResult.NumberResult.NumberSerializer.INSTANCE}, new Annotation[0]);
	}
}
