/*
 * Holds the arguments of a Screen subclass (a sheet id, a property id and an instance id) and
 * makes them serializable with kotlinx.serialization. CreateTagScreenSerializer.serialize opens a
 * structure and hands off to the static write, which calls Screen.writeSelf and then emits
 * elements 0 to 2. deserialize reads those elements back and records which ones arrived in a bit
 * mask. It passes the mask to the serialization constructor, which rejects a missing sheetId or
 * propertyId and replaces a missing instanceId with a fresh one from Defaults. The descriptor,
 * childSerializers, write and deserialize are tied together by element index, so all four must
 * keep the same order.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CreateTagScreen extends Screen {

    /**
     * Singleton companion; its serializer() returns CreateTagScreenSerializer.INSTANCE, which is
     * how callers get this type's serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * sheetId (index 0, bit 1) and propertyId (index 1, bit 2) are required when decoding, while
     * instanceId (index 2, bit 4) is optional and gets a default.
     */
    private final Id sheetId;
    private final Id propertyId;
    /**
     * Read through getInstanceId, which overrides the Screen accessor; equals, hashCode and
     * toString also use that getter.
     */
    private final String instanceId;

    // Used by the serializer: each bit of seen marks a field that was decoded.
    public CreateTagScreen(int seen, Id sheetId, Id propertyId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // 3 is the mask for sheetId and propertyId, and both bits must be set. For example, seen =
        // 5 (sheetId and instanceId only) gives 5 & 3 = 1, which is not 3, so
        // throwMissingFieldException is called with the mask, the required mask 3 and the
        // descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateTagScreenSerializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        // When the input has no instanceId, the null argument is not kept and a new id from
        // Defaults is stored.
        if ((seen & 4) == 0) {
            this.instanceId = Defaults.INSTANCE.createInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Throws if any of the three arguments is null, so every instance built here has all fields
     * set.
     */
    public CreateTagScreen(Id sheetId, Id propertyId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.instanceId = instanceId;
    }

    // Falls back to a fresh instance id when bit 4 of seen is set.
    public CreateTagScreen(Id sheetId, Id propertyId, String instanceId, int seen, DefaultConstructorMarker marker) {
        // For example, seen = 4 ignores whatever instanceId was passed, including null, and uses a
        // newly created id.
        this(sheetId, propertyId, (seen & 4) != 0 ? Defaults.INSTANCE.createInstanceId() : instanceId);
    }

    /**
     * Calls Screen.writeSelf first, then writes sheetId and propertyId with IdSerializer at
     * indices 0 and 1. Both are written every time because neither has a default.
     */
    public static final void write(CreateTagScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, idSerializer, self.sheetId);
        output.encodeSerializableElement(serialDesc, 1, idSerializer, self.propertyId);

        // The instance id is only written when requested or when it differs from a default one.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.createInstanceId())) {
            output.encodeStringElement(serialDesc, 2, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getPropertyId() {
        return this.propertyId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateTagScreen)) {
            return false;
        }
        CreateTagScreen that = (CreateTagScreen) other;
        if (!Intrinsics.areEqual(this.sheetId, that.sheetId)) {
            return false;
        }
        return Intrinsics.areEqual(this.propertyId, that.propertyId) && Intrinsics.areEqual(getInstanceId(), that.getInstanceId());
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with a multiplier of 31, over the same fields equals
        // compares. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((this.sheetId.hashCode() * 31) + this.propertyId.hashCode()) * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "CreateTagScreen(sheetId=" + this.sheetId + ", propertyId=" + this.propertyId + ", instanceId=" + getInstanceId() + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<CreateTagScreen> serializer() {
            return CreateTagScreenSerializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor is built once, in the static block below.
     */
    public static final class CreateTagScreenSerializer implements GeneratedSerializer<CreateTagScreen> {
        public static final CreateTagScreenSerializer INSTANCE = new CreateTagScreenSerializer();

        public static final SerialDescriptor descriptor;

        private CreateTagScreenSerializer() {
        }

        static {
            // Three elements; the second argument of addElement marks an element as optional, so
            // only instanceId may be absent. This matches the required mask 3 in the serialization
            // constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.CreateTagScreen", INSTANCE, 3);
            serialDesc.addElement("sheetId", false);
            serialDesc.addElement("propertyId", false);
            serialDesc.addElement("instanceId", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers in element order: IdSerializer for indices 0 and 1, and StringSerializer
            // for index 2.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public CreateTagScreen deserialize(Decoder decoder) {
            Id sheetId = null;
            Id propertyId;
            String instanceId;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);

            // When the decoder says elements come in order, all three are read by index and seen
            // is set to 7 (every bit), so no field falls back to a default.
            if (composite.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = composite.decodeSerializableElement(descriptor, 0, idSerializer, null);
                propertyId = composite.decodeSerializableElement(descriptor, 1, idSerializer, null);
                instanceId = composite.decodeStringElement(descriptor, 2);
                seen = 7;
            } else {
                boolean reading = true;
                seen = 0;
                propertyId = null;
                instanceId = null;
                // Otherwise the decoder names each element as it arrives. -1 ends the loop, and
                // any index outside 0 to 2 throws UnknownFieldException. A repeated index is
                // decoded again, replacing the earlier value and setting the same bit.
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value decoded so far is passed as the previous value; it is null the
                        // first time this index is seen.
                        sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                        seen |= 1;
                    } else if (index == 1) {
                        propertyId = composite.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, propertyId);
                        seen |= 2;
                    } else if (index != 2) {
                        throw new UnknownFieldException(index);
                    } else {
                        instanceId = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                    }
                }
            }
            composite.endStructure(descriptor);
            // The mask decides validity, not the null checks: the constructor throws if bit 1 or
            // bit 2 is clear.
            return new CreateTagScreen(seen, sheetId, propertyId, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, CreateTagScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            CreateTagScreen.write(value, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }
}
