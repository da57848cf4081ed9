/*
 * Wraps one long in an immutable value that serializes as a structure with a single required
 * element, "value", at index 0. Writing runs serialize, which opens the structure, calls writeSelf
 * and then closes it. Reading takes element 0 directly when the decoder is sequential; otherwise
 * it loops over element indices and sets one bit in a mask per decoded field. The three-argument
 * constructor then throws if bit 0 is unset.
 */
package app.features.id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class Id {
    public static final Companion Companion = new Companion(null);
    /**
     * Sole state. It is element 0 in the descriptor and the only input to equals, hashCode and
     * toString.
     */
    private final long value;

    // Deserialization constructor; seen1 holds one bit per decoded field.
    public Id(int seen1, long value2, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for "value". With no value in the input, seen1 is 0, 0 & 1 fails the check,
        // and the throw happens before assignment, so the decoder's placeholder 0 never becomes an
        // Id.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, IdSerializer.INSTANCE.getDescriptor());
        }
        this.value = value2;
    }

    public Id(long value2) {
        this.value = value2;
    }

    /**
     * Must run between beginStructure and endStructure on the same descriptor, as serialize
     * arranges.
     */
    public static final void writeSelf(Id self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeLongElement(serialDesc, 0, self.value);
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Id)) {
            return false;
        }
        Id id = (Id) other;
        return this.value == id.value;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because equal longs hash alike; for example, 5L gives 5.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Id(value=" + this.value + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<Id> serializer() {
            return IdSerializer.INSTANCE;
        }
    }

    public static final class IdSerializer implements GeneratedSerializer<Id> {
        /**
         * This field is initialised before the static block runs, so the descriptor below receives
         * this instance rather than null. Keep this field above the block.
         */
        public static final IdSerializer INSTANCE = new IdSerializer();
        public static final SerialDescriptor descriptor;

        static {
            // The 1 is the element count. addElement's false marks "value" as required, which is
            // why deserialization demands bit 0.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.id.Id", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private IdSerializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder $encoder, Id value) {
            Intrinsics.checkNotNullParameter($encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output$iv = $encoder.beginStructure(serialDesc);
            Id.writeSelf(value, output$iv, serialDesc);
            output$iv.endStructure(serialDesc);
        }

        @Override
        public Id deserialize(Decoder decoder) {
            int seen1;
            long value;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int index = 1;
            // A sequential decoder delivers elements in order, so element 0 is read straight away
            // and marked seen without asking for indices.
            if (input.decodeSequentially()) {
                seen1 = 1;
                value = input.decodeLongElement(serialDesc, 0);
            } else {
                int seen12 = 0;
                long value2 = 0;
                // Read elements until the decoder reports the end (-1).
                while (index != 0) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        index = 0;
                    } else if (decodeElementIndex == 0) {
                        // A repeated "value" overwrites value2 and leaves the bit set, so the last
                        // one wins.
                        value2 = input.decodeLongElement(serialDesc, 0);
                        seen12 |= 1;
                    } else {
                        // Only index 0 exists in the descriptor, so any other index is rejected.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                seen1 = seen12;
                value = value2;
            }
            // Closes the structure before the constructor checks seen1.
            input.endStructure(serialDesc);
            return new Id(seen1, value, null);
        }
    }
}
