/*
 * Holds the arguments of a navigation screen as an immutable value and converts it to and from
 * kotlinx.serialization formats. The value has a required sheet id, an optional list of property
 * ids, an optional origin element id and an instance id. Encoding runs serialize, then write$Self,
 * which writes the parent's elements and then these four. Decoding runs deserialize, then the
 * seen-mask constructor, which rejects input without sheetId and fills absent optional elements
 * with null or Defaults.defaultInstanceId(). Every path indexes the same four elements 0 to 3 of
 * the Serializer's static descriptor, so those indices must agree everywhere.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DiceRollerScreen extends Screen {
    /**
     * Shared holder of serializer(). It is built through the marker constructor because the
     * no-argument constructor is private.
     */
    public static final DiceRollerScreen.Companion Companion = new DiceRollerScreen.Companion(null);
    private final String instanceId;
    /**
     * Nullable, and null differs from an empty list when encoded. Null is skipped unless defaults
     * are forced and decodes back to null. An empty list is non-null, so it is always written and
     * reads back as empty.
     */
    private final List<Id> propertiesIds;
    private final Id fromElement;
    private final Id sheetId;

    /**
     * A null propertiesIds or fromElement is stored as given; only sheetId and instanceId are
     * rejected when null.
     */
    public DiceRollerScreen(Id sheetId, List<Id> propertiesIds, Id fromElement, String instanceId) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.propertiesIds = propertiesIds;
        this.fromElement = fromElement;
        this.instanceId = instanceId;
    }

    // Substitutes the default value for each argument whose bit is set in mask.
    public DiceRollerScreen(Id sheetId, List propertiesIds, Id fromElement, String instanceId, int mask, DefaultConstructorMarker marker) {
        // Bit value 1 is never tested because sheetId has no default. For example, mask 10 (2|8)
        // keeps fromElement, nulls propertiesIds and takes the instance id from
        // Defaults.defaultInstanceId().
        this(sheetId, (mask & 2) != 0 ? null : propertiesIds, (mask & 4) != 0 ? null : fromElement, (mask & 8) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public final List<Id> getPropertiesIds() {
        return this.propertiesIds;
    }

    public final Id getFromElement() {
        return this.fromElement;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, with a null field counting as 0, so equal screens
        // hash alike. The int arithmetic wraps on overflow.
        int result = this.sheetId.hashCode();
        result = result * 31 + (this.propertiesIds == null ? 0 : this.propertiesIds.hashCode());
        result = result * 31 + (this.fromElement == null ? 0 : this.fromElement.hashCode());
        result = result * 31 + this.getInstanceId().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DiceRollerScreen)) {
            return false;
        } else {
            DiceRollerScreen this_ = this;
            DiceRollerScreen that = (DiceRollerScreen) other;
            // Fields are compared in serial element order and the first mismatch returns false.
            // The list is compared by List equality, so element order matters.
            if (!Intrinsics.areEqual(this_.sheetId, that.sheetId)) {
                return false;
            } else if (!Intrinsics.areEqual(this_.propertiesIds, that.propertiesIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this_.fromElement, that.fromElement)) {
                return false;
            } else {
                return Intrinsics.areEqual(this_.getInstanceId(), that.getInstanceId());
            }
        }
    }

    @Override
    public String toString() {
        return "DiceRollerScreen(sheetId=" + this.sheetId + ", propertiesIds=" + this.propertiesIds + ", fromElement=" + this.fromElement + ", instanceId=" + this.getInstanceId() + ")";
    }

    // Used by the serializer; each bit of seen1 marks an element that was present in the input.
    public DiceRollerScreen(int seen1, Id sheetId, List propertiesIds, Id fromElement, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Element 0 is required. For example, seen1 = 6 means only propertiesIds and fromElement
        // arrived; 6 & 1 = 0, so the exception is thrown before any field is assigned.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, DiceRollerScreen.Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        // An absent element takes its default whatever argument was passed. A present element
        // keeps the decoded value, even an explicit null.
        if ((seen1 & 2) == 0) {
            this.propertiesIds = null;
        } else {
            this.propertiesIds = propertiesIds;
        }

        if ((seen1 & 4) == 0) {
            this.fromElement = null;
        } else {
            this.fromElement = fromElement;
        }

        if ((seen1 & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    // Optional elements are written only when they differ from their defaults or the format asks for defaults.
    public static final void write$Self(DiceRollerScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The parent's elements are written first, through the same encoder and descriptor.
        Screen.write$Self(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, idSerializer, self.sheetId);
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.propertiesIds != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer<>(idSerializer), self.propertiesIds);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.fromElement != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, idSerializer, self.fromElement);
        }

        // An instance id equal to Defaults.defaultInstanceId() is omitted, and decoding restores
        // it from the same call.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<DiceRollerScreen> serializer() {
            return DiceRollerScreen.Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class Serializer implements GeneratedSerializer<DiceRollerScreen> {
        /**
         * Declared before the static block, which hands INSTANCE to the descriptor. Moving it
         * below that block would pass null.
         */
        public static final DiceRollerScreen.Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Must mirror the descriptor's indices and the encode and decode calls. Elements 1 and
            // 2 are nullable, and the list uses an ArrayListSerializer over Id.
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            return new KSerializer[]{idSerializer, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(idSerializer)), BuiltinSerializersKt.getNullable(idSerializer), StringSerializer.INSTANCE};
        }

        @Override
        public DiceRollerScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object sheetId = null;
            Object propertiesIds;
            Object fromElement;
            int seen;
            String instanceId;
            // The decoder takes this path only when it guarantees every element in index order.
            // All four are therefore read and seen is 15 (1|2|4|8).
            if (input.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = input.decodeSerializableElement(descriptor, 0, idSerializer, null);
                propertiesIds = input.decodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer<>(idSerializer), null);
                fromElement = input.decodeNullableSerializableElement(descriptor, 2, idSerializer, null);
                instanceId = input.decodeStringElement(descriptor, 3);
                seen = 15;
            } else {
                boolean reading = true;
                seen = 0;
                propertiesIds = null;
                fromElement = null;
                instanceId = null;

                // Elements arrive in any order until decodeElementIndex returns -1. Each case
                // records its bit in seen, and an index outside 0 to 3 throws
                // UnknownFieldException. A repeated element replaces the earlier local.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                        seen |= 1;
                        break;
                    case 1:
                        propertiesIds = input.decodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer<>(Id.IdSerializer.INSTANCE), propertiesIds);
                        seen |= 2;
                        break;
                    case 2:
                        fromElement = input.decodeNullableSerializableElement(descriptor, 2, Id.IdSerializer.INSTANCE, fromElement);
                        seen |= 4;
                        break;
                    case 3:
                        instanceId = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
            // The constructor uses seen to apply defaults and the sheetId check, so null locals
            // for absent elements are never stored as decoded values.
            return new DiceRollerScreen(seen, (Id) sheetId, (List) propertiesIds, (Id) fromElement, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, DiceRollerScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            DiceRollerScreen.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // The serial name is a fixed string, not the Java class name, so the encoded name
            // stays the same if this class moves. The count 4 must equal the number of addElement
            // calls.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.DiceRollerScreen", INSTANCE, 4);
            // The flag marks an element optional, and only sheetId is required, matching bit value
            // 1 in the seen-mask constructor. The names act as keys in named formats such as JSON,
            // so renaming one stops existing encoded data from decoding.
            serialDesc.addElement("sheetId", false);
            serialDesc.addElement("propertiesIds", true);
            serialDesc.addElement("fromElement", true);
            serialDesc.addElement("instanceId", true);
            descriptor = serialDesc;
        }
    }
}
