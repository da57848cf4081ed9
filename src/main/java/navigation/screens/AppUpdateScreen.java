/*
 * Describes a navigation screen that carries only an instance id and can be written and read
 * through kotlinx.serialization. AppUpdateScreenSerializer.deserialize records which fields were
 * read in a bitmask and hands it to the mask-taking constructor. That constructor lets Screen
 * handle its own part and uses an id from Defaults.INSTANCE.generate() when none was read.
 * serialize delegates to writeSelf between a beginStructure and endStructure pair. The
 * constructors that take a DefaultConstructorMarker apply the same generated-id default when the
 * caller leaves the id out.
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
public final class AppUpdateScreen extends Screen {
    private final String instanceId;

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    public AppUpdateScreen(int seen, String instanceId, SerializationConstructorMarker $marker) {
        super(seen, $marker);
        // No field of this class is required, so the required mask is 0 and this missing-field
        // check can never fire.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, AppUpdateScreenSerializer.INSTANCE.getDescriptor());
        }
        // Bit 1 of seen marks instanceId as decoded; with seen = 0 a new id is generated instead
        // of keeping the null passed in.
        if ((seen & 1) == 0) {
            this.instanceId = Defaults.INSTANCE.generate();
        } else {
            this.instanceId = instanceId;
        }
    }

    public AppUpdateScreen(String instanceId) {
        super(null);
        // Rejects a null id from direct callers; only the mask constructors fall back to a
        // generated one.
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.instanceId = instanceId;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructorMarker) {
            this();
        }

        public final KSerializer<AppUpdateScreen> serializer() {
            return AppUpdateScreenSerializer.INSTANCE;
        }
    }

    public static final class AppUpdateScreenSerializer implements GeneratedSerializer<AppUpdateScreen> {
        public static final AppUpdateScreenSerializer INSTANCE;

        private AppUpdateScreenSerializer() {
        }

        static {
            AppUpdateScreenSerializer $this$apply = new AppUpdateScreenSerializer();
            // The descriptor has one element at index 0, and marking instanceId optional (true) is
            // what allows input without it.
            PluginGeneratedSerialDescriptor GeneratedDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.AppUpdateScreen", $this$apply, 1);
            GeneratedDescriptor.addElement("instanceId", true);

            descriptor = GeneratedDescriptor;
            INSTANCE = $this$apply;
        }

        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AppUpdateScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder $this$decodeStructure = decoder.beginStructure(desc);
            boolean decoding = true;
            int mask = 0;
            String instanceId = null;

            // When the decoder reports that elements arrive in declared order, element 0 is read
            // directly and the mask set to 1. Otherwise indices are read until -1 ends the
            // structure, and any index other than 0 raises UnknownFieldException.
            if ($this$decodeStructure.decodeSequentially()) {
                instanceId = $this$decodeStructure.decodeStringElement(desc, 0);
                mask = 1;
            } else {

                while (decoding) {
                    int index = $this$decodeStructure.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;

                        case 0:

                            instanceId = $this$decodeStructure.decodeStringElement(desc, 0);
                            mask |= 1;
                            break;

                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            $this$decodeStructure.endStructure(desc);
            return new AppUpdateScreen(mask, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, AppUpdateScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            AppUpdateScreen.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final void writeSelf(AppUpdateScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        // The id is written when the format asks for default values to be encoded, or when the id
        // differs from what Defaults.INSTANCE.generate() returns at this moment.
        boolean xor0 = !(!output.shouldEncodeElementDefault(serialDesc, 0) && Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.generate()));
        if (xor0) {
            output.encodeStringElement(serialDesc, 0, self.getInstanceId());
        }
    }

    public AppUpdateScreen(String instanceId, int $mask, DefaultConstructorMarker $marker) {
        // Bit 1 of $mask means the caller omitted instanceId, so the passed value is ignored; for
        // example, $mask = 1 with null yields a generated id.
        this((($mask & 1) != 0) ? Defaults.INSTANCE.generate() : instanceId);
    }

    /**
     * Passes mask 1, so the id is always generated.
     */
    public AppUpdateScreen() {
        this(null, 1, null);
    }
}
