/*
 * Defines a navigation destination declared as a ResultScreen with an Id type argument, holding a
 * required sheetId and an optional instanceId, plus its kotlinx.serialization serializer. The
 * static write emits the Screen part, then sheetId at index 0, then instanceId at index 1 unless
 * it matches the default. Serializer.deserialize reads elements into a two-bit mask. The seen-mask
 * constructor rejects input lacking sheetId and fills a missing instanceId from Defaults. Both
 * fields are final and exposed through getters.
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
public final class SheetPageSelectionScreen extends Screen implements ResultScreen<Id> {
    /**
     * Gives access to Serializer.INSTANCE through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final String instanceId;
    /**
     * Required element at descriptor index 0, encoded with Id.IdSerializer on every write.
     */
    private final Id sheetId;

    /**
     * Called from Serializer.deserialize. Bit 0 of seen covers sheetId and bit 1 covers
     * instanceId, matching the descriptor order.
     */
    public SheetPageSelectionScreen(int seen, Id sheetId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // bit 0 of seen: sheetId (required), bit 1: instanceId
        if (1 != (seen & 1)) {
            // The required mask is 1. Example: seen = 2 means only instanceId arrived, so seen & 1
            // is 0 and decoding fails, naming sheetId as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        if ((seen & 2) == 0) {
            // Example: seen = 1 means instanceId was absent, so the default replaces the null that
            // deserialize passed.
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * checkNotNullParameter makes both arguments mandatory on this path and throws on either being
     * null.
     */
    public SheetPageSelectionScreen(Id sheetId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    /**
     * Bit 1 of defaultsMask marks instanceId as omitted. Example: mask 2 uses the default whatever
     * instanceId holds, while mask 0 forwards the argument to the null check in the two-argument
     * constructor.
     */
    public SheetPageSelectionScreen(Id sheetId, String instanceId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(sheetId, (defaultsMask & 2) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    /**
     * Screen.write goes first, then sheetId at index 0, then the conditional instanceId at index
     * 1. These indices must stay in step with the descriptor and the decoder's switch.
     */
    public static final void write(SheetPageSelectionScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.sheetId);
        // instanceId is skipped when it equals the default, unless defaults are encoded
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            // When default encoding is off and instanceId equals the default, this is skipped.
            // Decoding then leaves bit 1 clear, and the constructor puts the same default back.
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<SheetPageSelectionScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer. Its descriptor is created once in the static block and reused for
     * every encode and decode.
     */
    public static final class Serializer implements GeneratedSerializer<SheetPageSelectionScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The count 2 equals the number of addElement calls that follow. Their order assigns
            // sheetId to index 0 and instanceId to index 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetPageSelectionScreen", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("sheetId", false);
            // Optional, so input lacking instanceId is accepted and the default is filled in by
            // the seen-mask constructor.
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
            // Ordered by descriptor index: Id.IdSerializer for sheetId, the string serializer for
            // instanceId.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SheetPageSelectionScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Object sheetId;
            String instanceId;
            int seen;
            if (beginStructure.decodeSequentially()) {
                sheetId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = beginStructure.decodeStringElement(desc, 1);
                // In sequential mode both elements are read in order, so seen = 3 sets both
                // presence bits at once.
                seen = 3;
            } else {
                boolean reading = true;
                seen = 0;
                sheetId = null;
                instanceId = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        // A return of -1 signals the end of the structure and stops the loop.
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // The previous sheetId is handed back to the decoder on a repeated index
                        // 0, and bit 0 is set either way.
                        sheetId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, sheetId);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        instanceId = beginStructure.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else {
                        // Indices other than 0 and 1 are not in the descriptor, so decoding stops
                        // here with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(desc);
            // The cast from Object happens only after reading finishes. A null sheetId can reach
            // here only when bit 0 is clear, and then the constructor throws.
            return new SheetPageSelectionScreen(seen, (Id) sheetId, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, SheetPageSelectionScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // Elements are written inside the structure opened just above, which is then closed.
            SheetPageSelectionScreen.write(value, beginStructure, desc);
            beginStructure.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
