/*
 * Defines a navigation destination keyed by a required elementId of type Id and an optional
 * instanceId string, plus its kotlinx.serialization serializer. On encode, Serializer.serialize
 * calls the static write, which emits the Screen part, then elementId at index 0 unconditionally,
 * then instanceId at index 1 unless it equals the default. On decode, deserialize records elements
 * read in a two-bit mask. The seen-mask constructor rejects input lacking elementId and fills a
 * missing instanceId from Defaults. equals, hashCode and toString combine both fields.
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
public final class ElementDescriptionScreen extends Screen {
    /**
     * Exposes Serializer.INSTANCE through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Required element at descriptor index 0, encoded with Id.IdSerializer and never skipped.
     */
    private final Id elementId;
    private final String instanceId;

    /**
     * Serializer.deserialize calls this with bit 0 set if elementId was read and bit 1 set if
     * instanceId was read.
     */
    public ElementDescriptionScreen(int seen, Id elementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // bit 0 of seen: elementId (required), bit 1: instanceId
        if (1 != (seen & 1)) {
            // The 1 is the mask of required bits. Example: input holding only instanceId gives
            // seen = 2, seen & 1 = 0, so decoding fails and reports elementId as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        // No null check is made here. In the decoding path, passing the bit-0 test above means the
        // decoder supplied elementId.
        this.elementId = elementId;
        if ((seen & 2) == 0) {
            // Example: seen = 1 means only elementId was read, so instanceId takes the default
            // rather than the null passed in.
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Both arguments are checked, so checkNotNullParameter throws on a null elementId or
     * instanceId.
     */
    public ElementDescriptionScreen(Id elementId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.elementId = elementId;
        this.instanceId = instanceId;
    }

    /**
     * Bit 1 stands for instanceId as the second parameter. elementId has no default, so bit 0 is
     * never consulted. Example: mask 2 discards the instanceId argument and uses the default.
     */
    public ElementDescriptionScreen(Id elementId, String instanceId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(elementId, (defaultsMask & 2) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    /**
     * Writes in index order: Screen's elements first, then elementId at 0, then instanceId at 1.
     * The decoder's index-driven loop depends on these indices matching the descriptor.
     */
    public static final void write(ElementDescriptionScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write(self, output, serialDesc);
        // Always written because the descriptor marks elementId as not optional. Omitting it would
        // make the seen-mask constructor reject the result on decode.
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.elementId);
        // instanceId is skipped when it equals the default, unless defaults are encoded
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            // Example: with default encoding off and instanceId equal to the default, index 1 is
            // absent from the output, and decoding restores the same default through bit 1 of
            // seen.
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getElementId() {
        return this.elementId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementDescriptionScreen)) {
            return false;
        }
        ElementDescriptionScreen elementDescriptionScreen = (ElementDescriptionScreen) obj;
        if (!Intrinsics.areEqual(this.elementId, elementDescriptionScreen.elementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(getInstanceId(), elementDescriptionScreen.getInstanceId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, consistent with equals. Example: an elementId
        // hash of 2 and an instanceId hash of 5 give 2 * 31 + 5 = 67.
        return (this.elementId.hashCode() * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "ElementDescriptionScreen(elementId=" + this.elementId + ", instanceId=" + getInstanceId() + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ElementDescriptionScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor is built once in the static block and shared by all
     * calls.
     */
    public static final class Serializer implements GeneratedSerializer<ElementDescriptionScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The count 2 matches the two addElement calls. Their order fixes elementId at index 0
            // and instanceId at index 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ElementDescriptionScreen", serializer, 2);
            // The false flag makes elementId required, which matches the required mask of 1 used
            // in the seen-mask constructor.
            pluginGeneratedSerialDescriptor.addElement("elementId", false);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions follow descriptor indices: Id.IdSerializer for index 0 and the string
            // serializer for index 1.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ElementDescriptionScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Object elementId;
            String instanceId;
            int seen;
            if (beginStructure.decodeSequentially()) {
                elementId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = beginStructure.decodeStringElement(desc, 1);
                // Sequential mode reads both elements in order, so seen = 3 (binary 11) marks both
                // as present.
                seen = 3;
            } else {
                boolean reading = true;
                seen = 0;
                elementId = null;
                instanceId = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // The value decoded so far is passed back as the previous value, so a
                        // repeated index 0 goes through the same serializer again. The bit stays
                        // set either way.
                        elementId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, elementId);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        instanceId = beginStructure.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else {
                        // An index outside 0 and 1 is not in the descriptor, so decoding stops
                        // with UnknownFieldException rather than skipping it.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(desc);
            // elementId is held as Object during decoding and cast here. If it is still null, bit
            // 0 is clear and the constructor throws before the null is stored.
            return new ElementDescriptionScreen(seen, (Id) elementId, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, ElementDescriptionScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // Encoding happens between beginStructure and endStructure so the format sees one
            // complete structure.
            ElementDescriptionScreen.write(value, beginStructure, desc);
            beginStructure.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
