/*
 * Describes a navigation destination whose only state is an instance id. The no-argument
 * constructor goes through the defaults constructor with mask 1, so the id comes from Defaults.
 * The nested Serializer decodes into a seen mask, and the decoding constructor supplies a new id
 * when the field is missing. Encoding writes Screen's part first and then the id at element index
 * 0.
 */
package navigation.screens;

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
public final class CommunityScreen extends Screen {
    public static final CommunityScreen.Companion Companion = new CommunityScreen.Companion((DefaultConstructorMarker)null);
    private final String instanceId;

    /**
     * Rejects a null instanceId through Intrinsics before storing it.
     */
    public CommunityScreen(String instanceId) {
        super((DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.instanceId = instanceId;
    }

    /**
     * Only bit 1 matters: it replaces the argument with a new id from Defaults. With mask 1, a
     * null argument still ends up as a non-null id.
     */
    public CommunityScreen(String instanceId, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this((defaultsMask & 1) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    /**
     * Called by serialize between beginStructure and endStructure. Screen's part goes first so
     * element order matches the descriptor.
     */
    public static final void write(CommunityScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
        boolean shouldWrite;
        // Index 0 is left out only when the format declines defaults and the stored id equals the
        // result of a new newInstanceId() call.
        if (!output.shouldEncodeElementDefault(serialDesc, 0) && Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }

        if (shouldWrite) {
            output.encodeStringElement(serialDesc, 0, self.getInstanceId());
        }

    }

    /**
     * Decoding constructor; bit 0 of seen1 marks instanceId as present in the input.
     */
    public CommunityScreen(int seen1, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // No property is required
        if (0 != (seen1 & 0)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, CommunityScreen.Serializer.INSTANCE.getDescriptor());
        }

        // A missing id is replaced with a newly created one instead of staying null.
        if ((seen1 & 1) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    /**
     * Passes null together with mask 1, so the defaults constructor always creates the id.
     */
    public CommunityScreen() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the singleton Serializer used for both encoding and decoding.
         */
        public final KSerializer<CommunityScreen> serializer() {
            return CommunityScreen.Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<CommunityScreen> {
        public static final SerialDescriptor descriptor;
        public static final CommunityScreen.Serializer INSTANCE = new CommunityScreen.Serializer();

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CommunityScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String instanceId = null;
            boolean reading = true;
            int seenMask = 0;
            // In sequential mode the one element is read directly and mask 1 marks it as seen.
            if (input.decodeSequentially()) {
                instanceId = input.decodeStringElement(descriptor, 0);
                seenMask = 1;
            } else {
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 ends the loop; any index other than 0 raises UnknownFieldException.
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }

                        instanceId = input.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                    }
                }
            }

            input.endStructure(descriptor);
            // instanceId is still null here if the element never appeared; the constructor then
            // replaces it because bit 0 is clear.
            return new CommunityScreen(seenMask, instanceId, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, CommunityScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            CommunityScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer, for element index 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        private static final SerialDescriptor createDescriptor() {
            // Declares a single element, marked optional, so an empty structure still decodes.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.CommunityScreen", CommunityScreen.Serializer.INSTANCE, 1);
            serialDescriptor.addElement("instanceId", true);
            return serialDescriptor;
        }

        static {
            // INSTANCE is assigned earlier in textual order, so createDescriptor can pass the
            // finished singleton into the descriptor.
            descriptor = createDescriptor();
        }
    }
}
