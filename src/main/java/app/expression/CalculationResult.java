/*
 * Models the outcome of evaluating a calculator expression as a closed family of result kinds:
 * boolean, number, single dice, dice sum, dice formula and error, each a nested subclass of an
 * abstract base. The base orders results and converts them to numbers or truth values.
 * numericValue, compareTo and isFalsy branch on the concrete subclass with instanceof, so adding a
 * kind means extending those checks. Each subclass has a GeneratedSerializer that writes its
 * fields through write$Self and reads them back into a constructor taking a bit mask of the fields
 * seen, filling defaults for absent ones. The base Companion hands out a polymorphic serializer
 * that SerializerProvider builds lazily over all six subclass serializers.
 */
package app.expression;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public abstract class CalculationResult implements Comparable<CalculationResult> {

	/**
	 * Single Companion whose serializer() returns the polymorphic serializer for the whole family;
	 * each subclass has its own Companion returning its concrete serializer instead.
	 */
	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	/**
	 * Built from SerializerProvider.INSTANCE through LazyKt.lazy. Companion.serializer reads it, so a
	 * new subclass must be listed in SerializerProvider before the base serializer can handle it.
	 */
	private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

	/**
	 * Private, so results are created only through the nested subclasses, which reach it through
	 * the DefaultConstructorMarker overload.
	 */
	private CalculationResult() {
	}

	// Used by the generated serializers; seen is the bit mask of the fields read.
	public CalculationResult(int seen, SerializationConstructorMarker serializationConstructorMarker) {
	}

	/**
	 * Overload whose marker is never read, letting the nested subclasses call the private
	 * constructor; they pass null.
	 */
	public CalculationResult(DefaultConstructorMarker marker) {
		this();
	}

	/**
	 * Returns the Lazy itself, not the serializer, so nothing is built until getValue is called on
	 * it.
	 */
	public static final Lazy getSerializerLazy() {
		return serializerLazy;
	}

	/**
	 * Base step of every subclass's write$Self: it checks its arguments for null and writes
	 * nothing, since the base declares no serialized fields. Each subclass calls it before writing
	 * its own elements.
	 */
	public static final void write$Self(CalculationResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
	}

	/**
	 * DiceResult and both complex kinds default this to true, while BooleanResult, NumberResult
	 * and ErrorResult default it to false; none of the equals or hashCode methods look at it.
	 */
	public abstract boolean getHasDice();

	/**
	 * Only the scalar kinds map to a double: BooleanResult gives 1.0 or 0.0 and NumberResult gives
	 * its value, while DiceResult, both complex kinds and ErrorResult yield null. compareTo turns
	 * that null into negative infinity.
	 */
	public final Double numericValue() {
		double result;
		if(this instanceof BooleanResult)
			result = ((BooleanResult)this).getValue() ? 1.0D : 0.0D;
		else
			if(this instanceof NumberResult)
				result = ((NumberResult)this).getValue();
			else
				return null;
		return result;
	}

	// numericValue as the Kotlin callers read it, as a property.
	public final Double getNumericValue() {
		return numericValue();
	}

	/**
	 * Orders results in tiers: the two complex dice kinds rank highest and tie with each other,
	 * DiceResults come next, and booleans, numbers and errors form the lowest tier, ordered by
	 * numericValue. For example, NumberResult(3.0) against a DiceResult gives -1, and a
	 * ComplexDiceSumResult against a ComplexDiceFormulaResult gives 0 whatever their contents.
	 */
	@Override
	public int compareTo(CalculationResult other) {
		Intrinsics.checkNotNullParameter(other, "other");
		// Branch for a non-complex receiver; a complex receiver skips straight to the final
		// return.
		if(!(this instanceof ComplexDiceFormulaResult) && !(this instanceof ComplexDiceSumResult)) {
			// Any complex result outranks a non-complex receiver.
			if ((other instanceof ComplexDiceFormulaResult) || (other instanceof ComplexDiceSumResult)) {
				return -1;
			}
			// Two DiceResults are ordered by passing their sortKey values to Intrinsics.compare. A DiceResult
			// ranks above any non-complex result that is not dice.
			if (this instanceof DiceResult) {
				if (other instanceof DiceResult) {
					return Intrinsics.compare(((DiceResult) this).getValue().sortKey(), ((DiceResult) other).getValue().sortKey());
				} else
					return 1;
			} else {
				if (other instanceof DiceResult) {
					return -1;
				}
				// A null numericValue (an error) becomes negative infinity, so errors sort below
				// every number and boolean. Example: BooleanResult(true) gives 1.0 and
				// NumberResult(0.5) gives 0.5, so the boolean is greater; ErrorResult against
				// NumberResult(-1e9) gives -1. Double.compare also puts NaN above positive
				// infinity and treats two NaNs as equal.
				Double thisValue = this.numericValue();
				double thisNumber = thisValue != null ? thisValue : Double.NEGATIVE_INFINITY;
				Double otherValue = other.numericValue();
				double otherNumber = otherValue != null ? otherValue : Double.NEGATIVE_INFINITY;
				return Double.compare(thisNumber, otherNumber);
			}
		}
		// Reached only when the receiver is complex: it equals another complex result and is
		// greater than anything else.
		return (other instanceof ComplexDiceFormulaResult) || (other instanceof ComplexDiceSumResult) ? 0 : 1;
	}

	/**
	 * A false BooleanResult and a NumberResult equal to 0.0 are falsy, and dice, complex dice and
	 * error results never are. Because the test uses ==, -0.0 counts as falsy while NaN does not.
	 * A subclass not named in these checks ends in NoWhenBranchMatchedException.
	 */
	public final boolean isFalsy() {
		if(this instanceof BooleanResult)
			return ((BooleanResult)this).getValue() ? false : true;
		else if(this instanceof NumberResult)
			return ((NumberResult)this).getValue() == 0.0D ? true : false;
		else if(!(this instanceof DiceResult) && !(this instanceof ComplexDiceFormulaResult) && !(this instanceof ComplexDiceSumResult))
			if(this instanceof ErrorResult)
				return false;
			else
				throw new NoWhenBranchMatchedException();
		else
			return false;
	}

	/**
	 * Boolean outcome whose equality and hash use only value, so two BooleanResults with the same
	 * value but different hasDice compare equal.
	 */
	@Serializable
	public static final class BooleanResult extends CalculationResult {

		public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

		private final boolean value;
		/**
		 * The public constructor leaves this false; the deserializing constructor takes the
		 * decoded flag when bit 2 of seen is set.
		 */
		private boolean hasDice;

		/**
		 * Bit 1 is value, bit 2 is hasDice. Bit 1 is required: without it PluginExceptionsKt.throwMissingFieldException receives seen,
		 * the required mask 1 and the descriptor. A missing hasDice becomes false, the same
		 * default that write$Self leaves out.
		 */
		public BooleanResult(int seen, boolean value, boolean hasDice, SerializationConstructorMarker serializationConstructorMarker) {
			super(seen, serializationConstructorMarker);
			if(1 != (seen & 1)) {
				PluginExceptionsKt.throwMissingFieldException(seen, 1, BooleanSerializer.INSTANCE.getDescriptor());
			}
			this.value = value;
			if((seen & 2) == 0) {
				this.hasDice = false;
			} else {
				this.hasDice = hasDice;
			}
		}

		/**
		 * Runtime constructor; hasDice keeps its field default of false.
		 */
		public BooleanResult(boolean value) {
			super((DefaultConstructorMarker)null);
			this.value = value;
		}

		/**
		 * Writes value at index 0 unconditionally, then hasDice at index 1 only when the format
		 * asks for defaults or the flag differs from its false default. Example:
		 * BooleanResult(true), under a format that omits defaults, encodes just value.
		 */
		public static final void write$Self(CalculationResult.BooleanResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
			Intrinsics.checkNotNullParameter(self, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
			CalculationResult.write$Self(self, output, serialDesc);
			output.encodeBooleanElement(serialDesc, 0, self.value);
			if(output.shouldEncodeElementDefault(serialDesc, 1) || self.getHasDice()) {
				output.encodeBooleanElement(serialDesc, 1, self.getHasDice());
			}
		}

		@Override
		public boolean getHasDice() {
			return this.hasDice;
		}

		public final boolean getValue() {
			return this.value;
		}

		@Override
		public String toString() {
			// The text omits hasDice, matching equals and hashCode.
			return "Boolean(value=" + this.value + ")";
		}

		@Override
		public int hashCode() {
			// Only 1 or 0, consistent with equals comparing value alone.
			return this.value ? 1 : 0;
		}

		@Override
		public boolean equals(Object other) {
			// Identity short-circuits; otherwise only another BooleanResult with the same value is
			// equal.
			if(this != other) {
				if(other instanceof BooleanResult) {
					if(this.value == ((BooleanResult)other).value) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		/**
		 * Serializer with two elements, index 0 value (required) and index 1 hasDice (optional).
		 * serialize delegates to write$Self, and deserialize passes its seen mask to the masked
		 * constructor, which enforces the required bit.
		 */
		public static final class BooleanSerializer implements GeneratedSerializer<CalculationResult.BooleanResult> {
			/**
			 * Sole instance, as the constructor is private; Companion.serializer and
			 * SerializerProvider both hand out this object.
			 */
			public static final CalculationResult.BooleanResult.BooleanSerializer INSTANCE = new CalculationResult.BooleanResult.BooleanSerializer();
			public static final SerialDescriptor descriptor;

			static {
				// The order of addElement calls fixes the indexes used by write$Self and
				// deserialize; the second argument marks an element optional, which is what lets
				// hasDice be absent.
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculationResult.Boolean", INSTANCE, 2);
				serialDescriptor.addElement("value", false);
				serialDescriptor.addElement("hasDice", true);
				descriptor = serialDescriptor;
			}

			private BooleanSerializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				// One child serializer per element, in descriptor order.
				return new KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
			}

			@Override
			public CalculationResult.BooleanResult deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = getDescriptor();
				CompositeDecoder input = decoder.beginStructure(descriptor);
				boolean value;
				boolean hasDice;
				int seen;
				// Sequential decoding delivers every element in order, so all are read and seen
				// becomes 3, bits 1 and 2.
				if(input.decodeSequentially()) {
					value = input.decodeBooleanElement(descriptor, 0);
					hasDice = input.decodeBooleanElement(descriptor, 1);
					seen = 3;
				} else {
					// Placeholders for elements that may never arrive; the masked constructor
					// decides from seen whether to keep them.
					value = false;
					hasDice = false;
					seen = 0;
					boolean exit = false;
					// The loop accepts field indexes in any order, and each sets its own bit in
					// seen. -1 ends the loop, and an index beyond the descriptor throws UnknownFieldException.
					while(!exit) {
						int index = input.decodeElementIndex(descriptor);
						switch(index) {
							case -1:
								exit = true;
								break;
							case 0:
								value = input.decodeBooleanElement(descriptor, 0);
								seen |= 1;
								break;
							case 1:
								hasDice = input.decodeBooleanElement(descriptor, 1);
								seen |= 2;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
				}
				// The structure is closed before the object is built, so the decoder finishes
				// consuming it even if the constructor then throws.
				input.endStructure(descriptor);
				// The SerializationConstructorMarker is never read, so null is passed.
				return new CalculationResult.BooleanResult(seen, value, hasDice, null);
			}

			@Override
			public void serialize(Encoder encoder, CalculationResult.BooleanResult value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = getDescriptor();
				CompositeEncoder output = encoder.beginStructure(descriptor);
				CalculationResult.BooleanResult.write$Self(value, output, descriptor);
				output.endStructure(descriptor);
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				// BooleanResult has no type parameters, so the interface default is used.
				return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			}
		}

		/**
		 * Gives callers the concrete BooleanSerializer directly rather than the polymorphic base
		 * serializer.
		 */
		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final KSerializer<CalculationResult.BooleanResult> serializer() {
				return BooleanSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Numeric outcome held as a double. equals uses Double.compare, so NaN equals NaN and 0.0
	 * differs from -0.0, unlike the == test in isFalsy.
	 */
	@Serializable
	public static final class NumberResult extends CalculationResult {

		public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

		private final double value;
		private boolean hasDice;

		/**
		 * Runtime constructor; hasDice stays false.
		 */
		public NumberResult(double value) {
			super((DefaultConstructorMarker)null);
			this.value = value;
		}

		/**
		 * Bit 1 (value) is required and bit 2 (hasDice) is optional, defaulting to false. Example:
		 * seen = 1 keeps value and sets hasDice false, while seen = 2 leaves bit 1 clear and
		 * reaches throwMissingFieldException.
		 */
		public NumberResult(int seen, double value, boolean hasDice, SerializationConstructorMarker serializationConstructorMarker) {
			super(seen, serializationConstructorMarker);
			if(1 != (seen & 1)) {
				PluginExceptionsKt.throwMissingFieldException(seen, 1, NumberSerializer.INSTANCE.getDescriptor());
			}
			this.value = value;
			if((seen & 2) == 0) {
				this.hasDice = false;
			} else {
				this.hasDice = hasDice;
			}
		}

		/**
		 * Same layout as BooleanResult's write$Self, but value is written as a double; hasDice
		 * appears only when true or when defaults are requested.
		 */
		public static final void write$Self(CalculationResult.NumberResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
			Intrinsics.checkNotNullParameter(self, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
			CalculationResult.write$Self(self, output, serialDesc);
			output.encodeDoubleElement(serialDesc, 0, self.value);
			if(output.shouldEncodeElementDefault(serialDesc, 1) || self.getHasDice()) {
				output.encodeBooleanElement(serialDesc, 1, self.getHasDice());
			}
		}

		@Override
		public boolean getHasDice() {
			return this.hasDice;
		}

		public final double getValue() {
			return this.value;
		}

		@Override
		public String toString() {
			return "Number(value=" + this.value + ")";
		}

		@Override
		public int hashCode() {
			// The boxed Double hash derives from the value's bit pattern, so it agrees with the
			// Double.compare test in equals.
			Double boxed = Double.valueOf(this.value);
			return boxed.hashCode();
		}

		@Override
		public boolean equals(Object other) {
			if(this != other) {
				if(other instanceof NumberResult) {
					if(Double.compare(this.value, ((NumberResult)other).value) == 0) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		/**
		 * Same two-element layout as BooleanSerializer, with value decoded as a double.
		 */
		public static final class NumberSerializer implements GeneratedSerializer<CalculationResult.NumberResult> {
			public static final CalculationResult.NumberResult.NumberSerializer INSTANCE = new CalculationResult.NumberResult.NumberSerializer();
			public static final SerialDescriptor descriptor;

			static {
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculationResult.Number", INSTANCE, 2);
				serialDescriptor.addElement("value", false);
				serialDescriptor.addElement("hasDice", true);
				descriptor = serialDescriptor;
			}

			private NumberSerializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				return new KSerializer[]{DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE};
			}

			@Override
			public CalculationResult.NumberResult deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = getDescriptor();
				CompositeDecoder input = decoder.beginStructure(descriptor);
				boolean hasDice;
				int seen;
				double value;
				// Sequential path: both elements are read and seen is 3.
				if(input.decodeSequentially()) {
					value = input.decodeDoubleElement(descriptor, 0);
					hasDice = input.decodeBooleanElement(descriptor, 1);
					seen = 3;
				} else {
					hasDice = false;
					// 0.0 is only a placeholder; if index 0 never arrives, bit 1 stays clear and
					// the constructor rejects the input.
					value = 0.0D;
					seen = 0;
					boolean exit = false;
					while(!exit) {
						int index = input.decodeElementIndex(descriptor);
						switch(index) {
							case -1:
								exit = true;
								break;
							case 0:
								value = input.decodeDoubleElement(descriptor, 0);
								seen |= 1;
								break;
							case 1:
								hasDice = input.decodeBooleanElement(descriptor, 1);
								seen |= 2;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
				}
				input.endStructure(descriptor);
				return new CalculationResult.NumberResult(seen, value, hasDice, null);
			}

			@Override
			public void serialize(Encoder encoder, CalculationResult.NumberResult value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = getDescriptor();
				CompositeEncoder output = encoder.beginStructure(descriptor);
				CalculationResult.NumberResult.write$Self(value, output, descriptor);
				output.endStructure(descriptor);
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			}
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final KSerializer<CalculationResult.NumberResult> serializer() {
				return NumberSerializer.INSTANCE;
			}
		}
	}

	/**
	 * A single Dice wrapped as a result. hasDice defaults to true here, so write$Self emits the
	 * flag only when it is false.
	 */
	@Serializable
	public static final class DiceResult extends CalculationResult {

		public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

		/**
		 * The Dice returned by both getValue and getDice.
		 */
		private final Dice value;
		private final boolean hasDice;

		/**
		 * Bit 1 (value) is required. When bit 2 is clear, hasDice becomes true, the opposite
		 * default from BooleanResult and NumberResult.
		 */
		public DiceResult(int seen, Dice value, boolean hasDice, SerializationConstructorMarker serializationConstructorMarker) {
			super(seen, serializationConstructorMarker);
			if(1 != (seen & 1)) {
				PluginExceptionsKt.throwMissingFieldException(seen, 1, DiceSerializer.INSTANCE.getDescriptor());
			}
			this.value = value;
			if((seen & 2) == 0) {
				this.hasDice = true;
			} else {
				this.hasDice = hasDice;
			}
		}

		/**
		 * Runtime constructor that marks the result as containing dice.
		 */
		public DiceResult(Dice value) {
			super((DefaultConstructorMarker)null);
			this.value = value;
			this.hasDice = true;
		}

		/**
		 * value goes through Dice.Serializer at index 0. hasDice is written only when the format
		 * encodes defaults or the flag is false, so a deserialized result carrying false keeps it
		 * on a round trip.
		 */
		public static final void write$Self(CalculationResult.DiceResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
			Intrinsics.checkNotNullParameter(self, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
			CalculationResult.write$Self(self, output, serialDesc);
			output.encodeSerializableElement(serialDesc, 0, Dice.Serializer.INSTANCE, self.value);
			if(output.shouldEncodeElementDefault(serialDesc, 1) || !self.getHasDice()) {
				output.encodeBooleanElement(serialDesc, 1, self.getHasDice());
			}
		}

		@Override
		public boolean getHasDice() {
			return this.hasDice;
		}

		/**
		 * Builds the result through the runtime constructor, so the copy's hasDice is true even
		 * when this one's is false.
		 */
		public final CalculationResult.DiceResult copy(Dice value) {
			Intrinsics.checkNotNullParameter(value, "value");
			return new CalculationResult.DiceResult(value);
		}

		public final Dice getValue() {
			return this.value;
		}

		public final Dice getDice() {
			return this.value;
		}

		@Override
		public String toString() {
			return "Dice(value=" + this.value + ")";
		}

		@Override
		public int hashCode() {
			// Hash and equality depend only on the Dice, through its own hashCode and equals.
			return this.value.hashCode();
		}

		@Override
		public boolean equals(Object other) {
			if(this != other) {
				if(other instanceof DiceResult) {
					if(Intrinsics.areEqual(this.value, ((DiceResult)other).value)) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		/**
		 * Serializer for DiceResult: index 0 is the Dice (required, through Dice.Serializer) and
		 * index 1 is hasDice (optional).
		 */
		public static final class DiceSerializer implements GeneratedSerializer<CalculationResult.DiceResult> {
			public static final CalculationResult.DiceResult.DiceSerializer INSTANCE = new CalculationResult.DiceResult.DiceSerializer();
			public static final SerialDescriptor descriptor;

			static {
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculationResult.Dice", INSTANCE, 2);
				serialDescriptor.addElement("value", false);
				serialDescriptor.addElement("hasDice", true);
				descriptor = serialDescriptor;
			}

			private DiceSerializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				// Child serializers in descriptor order: the Dice, then the flag.
				return new KSerializer[]{Dice.Serializer.INSTANCE, BooleanSerializer.INSTANCE};
			}

			@Override
			public CalculationResult.DiceResult deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = getDescriptor();
				CompositeDecoder input = decoder.beginStructure(descriptor);
				Object value;
				boolean hasDice;
				int seen;
				if(input.decodeSequentially()) {
					// Sequential path: null is the previous value because nothing has been read
					// yet; seen becomes 3.
					value = input.decodeSerializableElement(descriptor, 0, Dice.Serializer.INSTANCE, null);
					hasDice = input.decodeBooleanElement(descriptor, 1);
					seen = 3;
				} else {
					hasDice = false;
					seen = 0;
					value = null;
					boolean exit = false;
					while(!exit) {
						int index = input.decodeElementIndex(descriptor);
						switch(index) {
							case -1:
								exit = true;
								break;
							case 0:
								// The earlier value is passed as the previous value, so on a
								// repeated index 0 the decoder can merge with or replace what it
								// already read.
								value = input.decodeSerializableElement(descriptor, 0, Dice.Serializer.INSTANCE, value);
								seen |= 1;
								break;
							case 1:
								hasDice = input.decodeBooleanElement(descriptor, 1);
								seen |= 2;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
				}
				input.endStructure(descriptor);
				// value stays an Object until this cast. When index 0 was never read, bit 1 is
				// clear and the constructor calls PluginExceptionsKt.throwMissingFieldException.
				return new CalculationResult.DiceResult(seen, (Dice)value, hasDice, null);
			}

			@Override
			public void serialize(Encoder encoder, CalculationResult.DiceResult value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = getDescriptor();
				CompositeEncoder output = encoder.beginStructure(descriptor);
				CalculationResult.DiceResult.write$Self(value, output, descriptor);
				output.endStructure(descriptor);
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			}
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final KSerializer<CalculationResult.DiceResult> serializer() {
				return DiceSerializer.INSTANCE;
			}
		}
	}

	/**
	 * A sum of several Dice plus a fixed bonus, optionally tied to a ComplexDiceFormulaResult. All
	 * four serialized fields are optional, and equals and hashCode use dice, bonus and
	 * complexFormula while ignoring hasDice.
	 */
	@Serializable
	public static final class ComplexDiceSumResult extends CalculationResult {

		public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

		/**
		 * Dice terms; an empty list when absent.
		 */
		private final List<Dice> dice;
		/**
		 * Constant added to the dice; 0.0 when absent.
		 */
		private final double bonus;
		/**
		 * Nested formula result, or null when absent.
		 */
		private final CalculationResult.ComplexDiceFormulaResult complexFormula;
		private final boolean hasDice;

		public ComplexDiceSumResult() {
			// 7 is 1 | 2 | 4, so all three defaults apply: dice from CollectionsKt.i(), bonus 0.0 and a null
			// complexFormula.
			this(null, 0.0D, null, 7, null);
		}

		/**
		 * Each bit of seen picks the decoded value or a default: 1 dice (empty list), 2 bonus
		 * (0.0), 4 complexFormula (null), 8 hasDice (true). Example: seen = 5 keeps the decoded
		 * dice and formula, sets bonus to 0.0 and sets hasDice to true.
		 */
		public ComplexDiceSumResult(int seen, List dice, double bonus, CalculationResult.ComplexDiceFormulaResult complexFormula, boolean hasDice, SerializationConstructorMarker serializationConstructorMarker) {
			super(seen, serializationConstructorMarker);
			// The required mask is 0, as no field is required, so PluginExceptionsKt.throwMissingFieldException is never reached.
			if((seen & 0) != 0) {
				PluginExceptionsKt.throwMissingFieldException(seen, 0, ComplexDiceSumSerializer.INSTANCE.getDescriptor());
			}
			this.dice = (seen & 1) == 0 ? CollectionsKt.emptyList() : dice;
			if((seen & 2) == 0) {
				this.bonus = 0.0D;
			} else {
				this.bonus = bonus;
			}
			if((seen & 4) == 0) {
				this.complexFormula = null;
			} else {
				this.complexFormula = complexFormula;
			}
			if((seen & 8) == 0) {
				this.hasDice = true;
			} else {
				this.hasDice = hasDice;
			}
		}

		/**
		 * Runtime constructor; hasDice is set to true here.
		 */
		public ComplexDiceSumResult(List<Dice> dice, double bonus, CalculationResult.ComplexDiceFormulaResult complexFormula) {
			super((DefaultConstructorMarker)null);
			this.dice = dice;
			this.bonus = bonus;
			this.complexFormula = complexFormula;
			this.hasDice = true;
		}

		// Bits of mask select the defaults: 1 empty dice, 2 zero bonus, 4 no formula.
		public ComplexDiceSumResult(List dice, double bonus, CalculationResult.ComplexDiceFormulaResult complexFormula, int mask, DefaultConstructorMarker marker) {
			this((mask & 1) != 0 ? CollectionsKt.emptyList() : dice, (mask & 2) != 0 ? 0.0D : bonus, (mask & 4) != 0 ? null : complexFormula);
		}

		/**
		 * Default-argument bridge for copy: each set bit of mask replaces the passed argument with
		 * result's own field, 1 dice, 2 bonus, 4 complexFormula. Example: mask 6 keeps the
		 * caller's dice but reuses result's bonus and formula. marker is not read.
		 */
		public static CalculationResult.ComplexDiceSumResult copy$default(CalculationResult.ComplexDiceSumResult result, List dice, double bonus, CalculationResult.ComplexDiceFormulaResult complexFormula, int mask, Object marker) {
			if((mask & 1) != 0) {
				dice = result.dice;
			}

			if((mask & 2) != 0) {
				bonus = result.bonus;
			}

			if((mask & 4) != 0) {
				complexFormula = result.complexFormula;
			}

			return result.copy(dice, bonus, complexFormula);
		}

		/**
		 * Each element is skipped when it matches its default, unless the format asks for
		 * defaults: dice is written when it is not equal to an empty list, bonus when
		 * Double.compare finds it different from 0.0, complexFormula when it is non-null, and
		 * hasDice when it is false. Example: a result with empty dice, bonus 2.0 and no formula
		 * writes only bonus.
		 */
		public static final void write$Self(CalculationResult.ComplexDiceSumResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
			Intrinsics.checkNotNullParameter(self, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
			CalculationResult.write$Self(self, output, serialDesc);
			if(output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.dice, CollectionsKt.emptyList())) {
				output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(Dice.Serializer.INSTANCE), self.dice);
			}
			// Because of Double.compare, -0.0 counts as different from 0.0 and is written.
			if(output.shouldEncodeElementDefault(serialDesc, 1) || Double.compare(self.bonus, 0.0D) != 0) {
				output.encodeDoubleElement(serialDesc, 1, self.bonus);
			}
			if(output.shouldEncodeElementDefault(serialDesc, 2) || self.complexFormula != null) {
				// The element may hold null, so it uses the nullable form with the formula's own
				// serializer.
				output.encodeNullableSerializableElement(serialDesc, 2, CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer.INSTANCE, self.complexFormula);
			}
			if(output.shouldEncodeElementDefault(serialDesc, 3) || !self.getHasDice()) {
				output.encodeBooleanElement(serialDesc, 3, self.getHasDice());
			}
		}

		public final List<Dice> getDice() {
			return this.dice;
		}

		public final double getBonus() {
			return this.bonus;
		}

		public final CalculationResult.ComplexDiceFormulaResult getComplexFormula() {
			return this.complexFormula;
		}

		@Override
		public boolean getHasDice() {
			return this.hasDice;
		}

		/**
		 * Rejects a null dice list. Like DiceResult.copy, it builds through the runtime
		 * constructor, so hasDice becomes true.
		 */
		public final CalculationResult.ComplexDiceSumResult copy(List<Dice> dice, double bonus, CalculationResult.ComplexDiceFormulaResult complexFormula) {
			Intrinsics.checkNotNullParameter(dice, "dice");
			return new CalculationResult.ComplexDiceSumResult(dice, bonus, complexFormula);
		}

		@Override
		public String toString() {
			return "ComplexDiceSum(dice=" + this.dice + ", bonus=" + this.bonus + ", complexFormula=" + this.complexFormula + ")";
		}

		@Override
		public int hashCode() {
			// With dice hash d, bonus hash b and formula hash f (0 for a null formula), the result
			// is (d*31 + b)*31 + f.
			int result = this.dice.hashCode();
			result = (result * 31 + Double.hashCode(this.bonus)) * 31;
			CalculationResult.ComplexDiceFormulaResult formula = this.complexFormula;
			return result + (formula == null ? 0 : formula.hashCode());
		}

		@Override
		public boolean equals(Object other) {
			if(this != other) {
				if(other instanceof ComplexDiceSumResult) {
					// bonus is compared with Double.compare, consistent with the Double.hashCode
					// used in hashCode.
					if(Intrinsics.areEqual(this.dice, ((ComplexDiceSumResult)other).dice) && Double.compare(this.bonus, ((ComplexDiceSumResult)other).bonus) == 0 && Intrinsics.areEqual(this.complexFormula, ((ComplexDiceSumResult)other).complexFormula)) {
						return true;
					}

					return false;
				}

				return false;
			} else {
				return true;
			}
		}

		/**
		 * Four optional elements, indexes 0 to 3: dice, bonus, complexFormula, hasDice.
		 */
		public static final class ComplexDiceSumSerializer implements GeneratedSerializer<CalculationResult.ComplexDiceSumResult> {
			public static final CalculationResult.ComplexDiceSumResult.ComplexDiceSumSerializer INSTANCE = new CalculationResult.ComplexDiceSumResult.ComplexDiceSumSerializer();
			public static final SerialDescriptor descriptor;

			static {
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculationResult.ComplexDiceSum", INSTANCE, 4);
				serialDescriptor.addElement("dice", true);
				serialDescriptor.addElement("bonus", true);
				serialDescriptor.addElement("complexFormula", true);
				serialDescriptor.addElement("hasDice", true);
				descriptor = serialDescriptor;
			}

			private ComplexDiceSumSerializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				// The complexFormula child is wrapped with getNullable because the element may be
				// null.
				return new KSerializer[]{new ArrayListSerializer<>(Dice.Serializer.INSTANCE), DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer.INSTANCE), BooleanSerializer.INSTANCE};
			}

			@Override
			public CalculationResult.ComplexDiceSumResult deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = getDescriptor();
				CompositeDecoder input = decoder.beginStructure(descriptor);
				Object dice;
				boolean hasDice;
				Object formula;
				int seen;
				double bonus;
				if(input.decodeSequentially()) {
					// Sequential path reads all four elements, so seen becomes 15.
					dice = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Dice.Serializer.INSTANCE), null);
					bonus = input.decodeDoubleElement(descriptor, 1);
					formula = input.decodeNullableSerializableElement(descriptor, 2, CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer.INSTANCE, null);
					hasDice = input.decodeBooleanElement(descriptor, 3);
					seen = 15;
				} else {
					bonus = 0.0D;
					hasDice = false;
					// dice and formula start null. If their indexes never arrive, the constructor
					// replaces dice with an empty list and keeps formula null.
					dice = null;
					formula = null;
					seen = 0;
					boolean exit = false;
					while(!exit) {
						int index = input.decodeElementIndex(descriptor);
						switch(index) {
							case -1:
								exit = true;
								break;
							case 0:
								dice = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Dice.Serializer.INSTANCE), dice);
								seen |= 1;
								break;
							case 1:
								bonus = input.decodeDoubleElement(descriptor, 1);
								seen |= 2;
								break;
							case 2:
								formula = input.decodeNullableSerializableElement(descriptor, 2, CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer.INSTANCE, formula);
								seen |= 4;
								break;
							case 3:
								hasDice = input.decodeBooleanElement(descriptor, 3);
								seen |= 8;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
				}
				input.endStructure(descriptor);
				// Casts from the Object holders; a null dice is replaced only when bit 1 of seen
				// is clear.
				return new CalculationResult.ComplexDiceSumResult(seen, (List)dice, bonus, (CalculationResult.ComplexDiceFormulaResult)formula, hasDice, null);
			}

			@Override
			public void serialize(Encoder encoder, CalculationResult.ComplexDiceSumResult value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = getDescriptor();
				CompositeEncoder output = encoder.beginStructure(descriptor);
				CalculationResult.ComplexDiceSumResult.write$Self(value, output, descriptor);
				output.endStructure(descriptor);
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			}
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final KSerializer<CalculationResult.ComplexDiceSumResult> serializer() {
				return ComplexDiceSumSerializer.INSTANCE;
			}
		}
	}

	/**
	 * A dice result that keeps a CalculatorFormula together with an int lastPriority. Both are
	 * required when deserializing, and hasDice defaults to true.
	 */
	@Serializable
	public static final class ComplexDiceFormulaResult extends CalculationResult {

		public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

		private final CalculatorFormula formula;
		private final int lastPriority;
		private final boolean hasDice;

		/**
		 * Required mask 3 demands bits 1 and 2, formula and lastPriority. For instance seen = 1
		 * gives 1 & 3 = 1, not 3, so throwMissingFieldException is reached. Bit 4 (hasDice)
		 * defaults to true.
		 */
		public ComplexDiceFormulaResult(int seen, CalculatorFormula formula, int lastPriority, boolean hasDice, SerializationConstructorMarker serializationConstructorMarker) {
			super(seen, serializationConstructorMarker);
			if(3 != (seen & 3)) {
				PluginExceptionsKt.throwMissingFieldException(seen, 3, ComplexDiceFormulaSerializer.INSTANCE.getDescriptor());
			}
			this.formula = formula;
			this.lastPriority = lastPriority;
			if((seen & 4) == 0) {
				this.hasDice = true;
			} else {
				this.hasDice = hasDice;
			}
		}

		/**
		 * Runtime constructor; hasDice is set to true.
		 */
		public ComplexDiceFormulaResult(CalculatorFormula formula, int lastPriority) {
			super((DefaultConstructorMarker)null);
			this.formula = formula;
			this.lastPriority = lastPriority;
			this.hasDice = true;
		}

		/**
		 * mask bit 1 keeps result's formula and bit 2 its lastPriority before delegating to copy;
		 * marker is not read.
		 */
		public static CalculationResult.ComplexDiceFormulaResult copy$default(CalculationResult.ComplexDiceFormulaResult result, CalculatorFormula formula, int lastPriority, int mask, Object marker) {
			if((mask & 1) != 0) {
				formula = result.formula;
			}

			if((mask & 2) != 0) {
				lastPriority = result.lastPriority;
			}

			return result.copy(formula, lastPriority);
		}

		/**
		 * formula and lastPriority are written unconditionally; hasDice is written only when false
		 * or when defaults are requested.
		 */
		public static final void write$Self(CalculationResult.ComplexDiceFormulaResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
			Intrinsics.checkNotNullParameter(self, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
			CalculationResult.write$Self(self, output, serialDesc);
			output.encodeSerializableElement(serialDesc, 0, CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, self.formula);
			output.encodeIntElement(serialDesc, 1, self.lastPriority);
			if(output.shouldEncodeElementDefault(serialDesc, 2) || !self.getHasDice()) {
				output.encodeBooleanElement(serialDesc, 2, self.getHasDice());
			}
		}

		public final CalculatorFormula getFormula() {
			return this.formula;
		}

		public final int getLastPriority() {
			return this.lastPriority;
		}

		@Override
		public boolean getHasDice() {
			return this.hasDice;
		}

		/**
		 * Rejects a null formula and builds through the runtime constructor, so the copy's hasDice
		 * is true.
		 */
		public final CalculationResult.ComplexDiceFormulaResult copy(CalculatorFormula formula, int lastPriority) {
			Intrinsics.checkNotNullParameter(formula, "formula");
			return new CalculationResult.ComplexDiceFormulaResult(formula, lastPriority);
		}

		@Override
		public String toString() {
			return "ComplexDiceFormula(formula=" + this.formula + ", lastPriority=" + this.lastPriority + ")";
		}

		@Override
		public int hashCode() {
			// Example: formula hash 10 and lastPriority 2 give 10*31 + 2 = 312.
			return this.formula.hashCode() * 31 + this.lastPriority;
		}

		@Override
		public boolean equals(Object other) {
			if(this != other) {
				if(other instanceof ComplexDiceFormulaResult) {
					if(Intrinsics.areEqual(this.formula, ((ComplexDiceFormulaResult)other).formula) && this.lastPriority == ((ComplexDiceFormulaResult)other).lastPriority) {
						return true;
					}

					return false;
				}

				return false;
			} else {
				return true;
			}
		}

		/**
		 * Three elements: formula and lastPriority are required, hasDice is optional.
		 */
		public static final class ComplexDiceFormulaSerializer implements GeneratedSerializer<CalculationResult.ComplexDiceFormulaResult> {
			public static final CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer INSTANCE = new CalculationResult.ComplexDiceFormulaResult.ComplexDiceFormulaSerializer();
			public static final SerialDescriptor descriptor;

			static {
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculationResult.ComplexDiceFormula", INSTANCE, 3);
				serialDescriptor.addElement("formula", false);
				serialDescriptor.addElement("lastPriority", false);
				serialDescriptor.addElement("hasDice", true);
				descriptor = serialDescriptor;
			}

			private ComplexDiceFormulaSerializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
			}

			@Override
			public CalculationResult.ComplexDiceFormulaResult deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = getDescriptor();
				CompositeDecoder input = decoder.beginStructure(descriptor);
				Object formula;
				boolean hasDice;
				int lastPriority;
				int seen;
				// Sequential path reads all three elements, so seen becomes 7.
				if(input.decodeSequentially()) {
					formula = input.decodeSerializableElement(descriptor, 0, CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, null);
					lastPriority = input.decodeIntElement(descriptor, 1);
					hasDice = input.decodeBooleanElement(descriptor, 2);
					seen = 7;
				} else {
					hasDice = false;
					seen = 0;
					formula = null;
					// Placeholders only; the constructor rejects the result unless bits 1 and 2
					// were both set.
					lastPriority = 0;
					boolean exit = false;
					while(!exit) {
						int index = input.decodeElementIndex(descriptor);
						switch(index) {
							case -1:
								exit = true;
								break;
							case 0:
								formula = input.decodeSerializableElement(descriptor, 0, CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, formula);
								seen |= 1;
								break;
							case 1:
								lastPriority = input.decodeIntElement(descriptor, 1);
								seen |= 2;
								break;
							case 2:
								hasDice = input.decodeBooleanElement(descriptor, 2);
								seen |= 4;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
				}
				input.endStructure(descriptor);
				// The cast of the formula holder happens before the constructor checks seen
				// against the required mask 3.
				return new CalculationResult.ComplexDiceFormulaResult(seen, (CalculatorFormula)formula, lastPriority, hasDice, null);
			}

			@Override
			public void serialize(Encoder encoder, CalculationResult.ComplexDiceFormulaResult value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = getDescriptor();
				CompositeEncoder output = encoder.beginStructure(descriptor);
				CalculationResult.ComplexDiceFormulaResult.write$Self(value, output, descriptor);
				output.endStructure(descriptor);
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			}
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final KSerializer<CalculationResult.ComplexDiceFormulaResult> serializer() {
				return ComplexDiceFormulaSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Carries an error message and an optional source string instead of a value. numericValue
	 * returns null for it, so compareTo puts it lowest among the non-dice kinds, and isFalsy
	 * reports false.
	 */
	@Serializable
	public static final class ErrorResult extends CalculationResult {

		public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

		private final String reason;
		private final String source;
		/**
		 * Stays false after the public constructors; only deserialization with bit 4 of seen set
		 * can make it true.
		 */
		private boolean hasDice;

		/**
		 * Bit 1 (reason) is required, bit 2 (source) is optional with null as default, and bit 4
		 * (hasDice) is optional with false as default.
		 */
		public ErrorResult(int seen, String reason, String source, boolean hasDice, SerializationConstructorMarker serializationConstructorMarker) {
			super(seen, serializationConstructorMarker);
			if(1 != (seen & 1)) {
				PluginExceptionsKt.throwMissingFieldException(seen, 1, ErrorSerializer.INSTANCE.getDescriptor());
			}
			this.reason = reason;
			if((seen & 2) == 0) {
				this.source = null;
			} else {
				this.source = source;
			}
			if((seen & 4) == 0) {
				this.hasDice = false;
			} else {
				this.hasDice = hasDice;
			}
		}

		/**
		 * Single-argument form with no source.
		 */
		public ErrorResult(String reason) {
			this(reason, null);
		}

		/**
		 * Runtime constructor; hasDice keeps its field default of false.
		 */
		public ErrorResult(String reason, String source) {
			super((DefaultConstructorMarker)null);
			this.reason = reason;
			this.source = source;
		}

		// Bit 2 of mask leaves the source out.
		public ErrorResult(String reason, String source, int mask, DefaultConstructorMarker marker) {
			this(reason, (mask & 2) != 0 ? null : source);
		}

		/**
		 * reason is written unconditionally as a string. source is written only when non-null or
		 * when defaults are requested, through a nullable serializer. hasDice is written only when
		 * true or when defaults are requested.
		 */
		public static final void write$Self(CalculationResult.ErrorResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
			Intrinsics.checkNotNullParameter(self, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
			CalculationResult.write$Self(self, output, serialDesc);
			output.encodeStringElement(serialDesc, 0, self.reason);
			if(output.shouldEncodeElementDefault(serialDesc, 1) || self.source != null) {
				output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.source);
			}
			if(output.shouldEncodeElementDefault(serialDesc, 2) || self.getHasDice()) {
				output.encodeBooleanElement(serialDesc, 2, self.getHasDice());
			}
		}

		public final String getReason() {
			return this.reason;
		}

		public final String getSource() {
			return this.source;
		}

		@Override
		public boolean getHasDice() {
			return this.hasDice;
		}

		@Override
		public String toString() {
			return "Error(reason=" + this.reason + ", source=" + this.source + ")";
		}

		@Override
		public int hashCode() {
			// reason's hash times 31 plus source's hash, with 0 for a null source.
			int result = this.reason.hashCode() * 31;
			String source = this.source;
			return result + (source != null ? source.hashCode() : 0);
		}

		@Override
		public boolean equals(Object other) {
			if(this != other) {
				if(other instanceof ErrorResult) {
					// reason and source are compared with Intrinsics.areEqual, which treats two
					// null sources as equal; hasDice is not compared.
					if(Intrinsics.areEqual(this.reason, ((ErrorResult)other).reason) && Intrinsics.areEqual(this.source, ((ErrorResult)other).source)) {
						return true;
					}

					return false;
				}

				return false;
			} else {
				return true;
			}
		}

		/**
		 * Three elements: reason is required, while source (nullable) and hasDice are optional.
		 */
		public static final class ErrorSerializer implements GeneratedSerializer<CalculationResult.ErrorResult> {
			public static final CalculationResult.ErrorResult.ErrorSerializer INSTANCE = new CalculationResult.ErrorResult.ErrorSerializer();
			public static final SerialDescriptor descriptor;

			static {
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculationResult.Error", INSTANCE, 3);
				serialDescriptor.addElement("reason", false);
				serialDescriptor.addElement("source", true);
				serialDescriptor.addElement("hasDice", true);
				descriptor = serialDescriptor;
			}

			private ErrorSerializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				// source uses getNullable so that a null can be encoded and decoded.
				return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
			}

			@Override
			public CalculationResult.ErrorResult deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = getDescriptor();
				CompositeDecoder input = decoder.beginStructure(descriptor);
				Object source;
				String reason;
				boolean hasDice;
				int seen;
				if(input.decodeSequentially()) {
					reason = input.decodeStringElement(descriptor, 0);
					// Sequential path reads all three elements, so seen becomes 7.
					source = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
					hasDice = input.decodeBooleanElement(descriptor, 2);
					seen = 7;
				} else {
					hasDice = false;
					// If index 0 never arrives, reason stays null and bit 1 stays clear, so the
					// constructor calls PluginExceptionsKt.throwMissingFieldException.
					reason = null;
					source = null;
					seen = 0;
					boolean exit = false;
					while(!exit) {
						int index = input.decodeElementIndex(descriptor);
						switch(index) {
							case -1:
								exit = true;
								break;
							case 0:
								reason = input.decodeStringElement(descriptor, 0);
								seen |= 1;
								break;
							case 1:
								source = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, source);
								seen |= 2;
								break;
							case 2:
								hasDice = input.decodeBooleanElement(descriptor, 2);
								seen |= 4;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
				}
				input.endStructure(descriptor);
				// source is cast from its Object holder and may be null.
				return new CalculationResult.ErrorResult(seen, reason, (String)source, hasDice, null);
			}

			@Override
			public void serialize(Encoder encoder, CalculationResult.ErrorResult value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = getDescriptor();
				CompositeEncoder output = encoder.beginStructure(descriptor);
				CalculationResult.ErrorResult.write$Self(value, output, descriptor);
				output.endStructure(descriptor);
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			}
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final KSerializer<CalculationResult.ErrorResult> serializer() {
				return ErrorSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Entry point for the polymorphic serializer covering every result kind.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Reads the shared Lazy through the outer class's static accessor.
		 */
		private final Lazy getCachedSerializer() {
			return CalculationResult.getSerializerLazy();
		}

		/**
		 * On first use, getValue builds the SealedClassSerializer through SerializerProvider. In
		 * PUBLICATION mode, concurrent first calls may each build one, but all callers receive the
		 * single published instance. The cast narrows it to KSerializer<CalculationResult>.
		 */
		public final KSerializer<CalculationResult> serializer() {
			return (KSerializer)getCachedSerializer().getValue();
		}
	}
}
