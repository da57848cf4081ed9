/*
 * Describes a screen that yields a String result, through ResultScreen, for the element named by
 * forElementId, and serializes it with kotlinx.serialization. write encodes forElementId on every
 * call and instanceId only under its condition. Serializer.deserialize reads the elements in
 * sequential or indexed order and records them in a seen mask. It builds the object through the
 * marker constructor, which requires forElementId and defaults instanceId.
 */
package navigation.screens;

import app.features.id.Id;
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
import app.util.Defaults;

@Serializable
public final class GetDescriptionFromImageScreen extends Screen implements ResultScreen<String> {

    /**
     * Gives callers the Serializer singleton through
     * GetDescriptionFromImageScreen.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Target element, required element 0 in the serial form.
     */
    private final Id forElementId;
    /**
     * Optional element 1, taken from Defaults.instanceIds when the input lacks it.
     */
    private final String instanceId;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<GetDescriptionFromImageScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override // screens.Screen
    public String getInstanceId() {
        return this.instanceId;
    }

    /**
     * Writes the base Screen fields first, then forElementId at index 0 on every call.
     */
    public static final void write(GetDescriptionFromImageScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.forElementId);
        // instanceId is written when the format asks for defaults, or when it differs from what
        // Defaults.instanceIds.next() returns at this call.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.instanceIds.next())) {
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    /**
     * Bit value 1 (forElementId) must be set and bit value 2 (instanceId) is optional. For
     * example, seen 1 takes a default instanceId, seen 3 keeps the decoded one, and seen 2 throws
     * a missing-field exception for forElementId.
     */
    public GetDescriptionFromImageScreen(int seen, Id forElementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.forElementId = forElementId;
        if ((seen & 2) == 0) {
            this.instanceId = Defaults.instanceIds.next();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Stateless singleton that reads and writes this screen through the two-element descriptor
     * below.
     */
    public static final class Serializer implements GeneratedSerializer<GetDescriptionFromImageScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            // forElementId is declared required and instanceId optional; the order of the
            // addElement calls fixes their indices as 0 and 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.GetDescriptionFromImageScreen", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("forElementId", false);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Array positions match element indices 0 and 1.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public GetDescriptionFromImageScreen deserialize(Decoder decoder) {
            Object forElementId;
            String instanceId;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            // The sequential path reads both elements and sets seen to 3 outright.
            if (beginStructure.decodeSequentially()) {
                forElementId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = beginStructure.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                String readInstanceId = null;
                boolean decoding = true;
                int readSeen = 0;
                Object readForElementId = null;
                // The indexed path ORs 1 for forElementId and 2 for instanceId in whatever order
                // they arrive, stops at index -1, and throws UnknownFieldException on any other
                // index.
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex == 0) {
                        readForElementId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, readForElementId);
                        readSeen |= 1;
                    } else if (decodeElementIndex == 1) {
                        readInstanceId = beginStructure.decodeStringElement(desc, 1);
                        readSeen |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                instanceId = readInstanceId;
                forElementId = readForElementId;
                seen = readSeen;
            }
            beginStructure.endStructure(desc);
            // The structure is closed before construction, and the mask then decides whether
            // construction fails or fills in instanceId.
            GetDescriptionFromImageScreen getDescriptionFromImageScreen = new GetDescriptionFromImageScreen(seen, (Id) forElementId, instanceId, null);
            return getDescriptionFromImageScreen;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, GetDescriptionFromImageScreen getDescriptionFromImageScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(getDescriptionFromImageScreen, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            GetDescriptionFromImageScreen.write(getDescriptionFromImageScreen, beginStructure, desc);
            beginStructure.endStructure(desc);
        }
    }
}
