/*
 * Holds a Screen subclass whose only state is an instance id, and sets a two-value Answer enum as
 * its ResultScreen type. It is serialized with kotlinx.serialization: serialize hands off to
 * write, which calls Screen.writeSelf and then emits the instance id as element 0. deserialize
 * reads element 0, if present, into a one-bit mask, and the serialization constructor creates a
 * fresh id when that bit is clear. The only element is optional, so an input with no elements
 * still decodes.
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
public final class DeleteConfirmationScreen extends Screen implements ResultScreen<DeleteConfirmationScreen.Answer> {
    public static final Companion Companion = new Companion(null);
    private final String instanceId;

    /**
     * The two result values; the enum is the type argument of ResultScreen.
     */
    public static enum Answer {
        POSITIVE, NEGATIVE
    }

    public DeleteConfirmationScreen() {
        // Calls the defaulting constructor with seen = 1, so the null passed for instanceId is
        // replaced by a newly created id.
        this(null, 1, null);
    }

    // Used by the serializer: each bit of seen marks a field that was decoded.
    public DeleteConfirmationScreen(int seen, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, DeleteConfirmationScreenSerializer.INSTANCE.getDescriptor());
        }
        // Bit 1 stands for instanceId. For example, an input with no elements gives seen = 0, and
        // a fresh id replaces the null argument.
        if ((seen & 1) == 0) {
            this.instanceId = Defaults.INSTANCE.createInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Throws if instanceId is null; the no-argument and defaulting constructors also end up here.
     */
    public DeleteConfirmationScreen(String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.instanceId = instanceId;
    }

    // Falls back to a fresh instance id when bit 1 of seen is set.
    public DeleteConfirmationScreen(String instanceId, int seen, DefaultConstructorMarker marker) {
        this((seen & 1) != 0 ? Defaults.INSTANCE.createInstanceId() : instanceId);
    }

    public static final void write(DeleteConfirmationScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);

        // Element 0 is the instance id. It is written only when the encoder asks for default
        // values, or when the id does not equal an id Defaults creates at this moment.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.createInstanceId())) {
            output.encodeStringElement(serialDesc, 0, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public static final class DeleteConfirmationScreenSerializer implements GeneratedSerializer<DeleteConfirmationScreen> {
        public static final DeleteConfirmationScreenSerializer INSTANCE = new DeleteConfirmationScreenSerializer();

        public static final SerialDescriptor descriptor;

        private DeleteConfirmationScreenSerializer() {
        }

        static {
            // A single optional element, so descriptor index 0, bit 1 of seen and the one entry in
            // childSerializers all refer to instanceId.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.DeleteConfirmationScreen", INSTANCE, 1);
            serialDesc.addElement("instanceId", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public DeleteConfirmationScreen deserialize(Decoder decoder) {
            String instanceId;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // seen starts at 1 because the sequential path always reads element 0. The indexed
            // path resets it to 0 and sets bit 1 only if element 0 actually arrives.
            int seen = 1;

            if (composite.decodeSequentially()) {
                instanceId = composite.decodeStringElement(descriptor, 0);
            } else {
                boolean reading = true;
                seen = 0;
                instanceId = null;
                // Reads until -1; any index other than 0 throws UnknownFieldException, and a
                // repeated 0 replaces the earlier value.
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        instanceId = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                }
            }
            composite.endStructure(descriptor);
            // Passes the mask to the serialization constructor, which fills in a fresh id when bit
            // 1 is clear.
            return new DeleteConfirmationScreen(seen, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, DeleteConfirmationScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            DeleteConfirmationScreen.write(value, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the singleton serializer for this class.
         */
        public final KSerializer<DeleteConfirmationScreen> serializer() {
            return DeleteConfirmationScreenSerializer.INSTANCE;
        }
    }
}
