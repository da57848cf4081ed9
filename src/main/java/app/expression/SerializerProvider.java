/*
 * Supplies the polymorphic serializer for CalculationResult as a zero-argument function; its
 * invoke builds a SealedClassSerializer that pairs each subclass's KClass with that subclass's own
 * GeneratedSerializer instance.
 */
package app.expression;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import java.lang.annotation.Annotation;

import kotlinx.serialization.SealedClassSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

final class SerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
	/**
	 * The single instance passed to LazyKt.lazy in CalculationResult.
	 */
	public static final SerializerProvider INSTANCE = new SerializerProvider();

	SerializerProvider() {
		super(0);
	}

	@Override
	public final KSerializer<Object> invoke() {
		// The class array and serializer array are matched by position, so they must keep the same
		// order and length.
		return new SealedClassSerializer<>("com.example.charactersheet.features.calculator.CalculationResult", Reflection.getOrCreateKotlinClass(CalculationResult.class), new KClass[]{Reflection.getOrCreateKotlinClass(CalculationResult.BooleanResult.class), Reflection.getOrCreateKotlinClass(CalculationResult.ComplexDiceFormulaResult.class), Reflection.getOrCreateKotlinClass(CalculationResult.ComplexDiceSumResult.class), Reflection.getOrCreateKotlinClass(CalculationResult.DiceResult.class), Reflection.getOrCreateKotlinClass(CalculationResult.ErrorResult.class), Reflection.getOrCreateKotlinClass(CalculationResult.NumberResult.class)}, new KSerializer[]{CalculationResult.BooleanResult.BooleanSerializer.INSTANCE, CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer.INSTANCE, CalculationResult.ComplexDiceSumResult.ComplexDiceSumSerializer.INSTANCE, CalculationResult.DiceResult.DiceSerializer.INSTANCE, CalculationResult.ErrorResult.ErrorSerializer.INSTANCE, CalculationResult.NumberResult.NumberSerializer.INSTANCE}, new Annotation[0]);
	}
}
