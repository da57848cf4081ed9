/*
 * Defines a MainScreen destination for one sheet, holding a required sheetId and an optional
 * instanceId, plus its kotlinx.serialization serializer. The sheetId field is exposed through the
 * overridden getElementId, and write, equals, hashCode and toString all read it through that
 * getter. Serializer.serialize calls the static write, which runs MainScreen.write first and then
 * the two elements. Serializer.deserialize builds a presence mask that the seen-mask constructor
 * checks: sheetId must be present, and a missing instanceId is replaced with the default from
 * Defaults.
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
public final class SheetScreen extends MainScreen {
    /**
     * Returns Serializer.INSTANCE via Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final String instanceId;
    /**
     * Required element at descriptor index 0. It is read back through getElementId rather than by
     * its own name.
     */
    private final Id sheetId;

    /**
     * Called from Serializer.deserialize with bit 0 for sheetId and bit 1 for instanceId, the same
     * bit layout the decoder loop builds.
     */
    public SheetScreen(int seen, Id sheetId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // bit 0 of seen: sheetId (required), bit 1: instanceId
        if (1 != (seen & 1)) {
            // Required mask 1. Example: seen = 2, with only instanceId read, fails here because
            // seen & 1 is 0, and sheetId is reported as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        if ((seen & 2) == 0) {
            // Example: seen = 1 leaves bit 1 clear, so the default is stored instead of the
            // decoder's null.
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Both arguments pass through checkNotNullParameter, which throws on null, so getElementId and
     * getInstanceId return non-null on this path.
     */
    public SheetScreen(Id sheetId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    /**
     * Bit 1 of defaultsMask stands for the omitted instanceId. Example: mask 2 always takes the
     * default, and mask 0 keeps the caller's value.
     */
    public SheetScreen(Id sheetId, String instanceId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(sheetId, (defaultsMask & 2) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    /**
     * MainScreen.write runs before this class's elements so the parent part is encoded first.
     * Element indices 0 and 1 must match the descriptor order.
     */
    public static final void write(SheetScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        MainScreen.write(self, output, serialDesc);
        // sheetId is written through getElementId, the getter that returns it, and is always
        // written because it is a required element.
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getElementId());
        // instanceId is skipped when it equals the default, unless defaults are encoded
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            // Skipped when default encoding is off and instanceId equals the default. Decoding
            // then restores that same default through the cleared bit 1.
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    @Override
    public Id getElementId() {
        return this.sheetId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SheetScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(getElementId(), ((SheetScreen) obj).getElementId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getInstanceId(), ((SheetScreen) obj).getInstanceId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * sheet-id hash + instanceId hash, in step with equals.
        // Example: hashes 1 and 4 give 35.
        return (getElementId().hashCode() * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        // Labels the value from getElementId as sheetId, matching the serial element name.
        return "SheetScreen(sheetId=" + getElementId() + ", instanceId=" + getInstanceId() + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<SheetScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer. The static block builds its two-element descriptor once, and every
     * call reuses it.
     */
    public static final class Serializer implements GeneratedSerializer<SheetScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The count 2 matches the two addElement calls. Their order fixes the indices the
            // encoder and decoder use.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetScreen", serializer, 2);
            // The false flag makes sheetId required, matching the required mask 1 checked in the
            // seen-mask constructor.
            pluginGeneratedSerialDescriptor.addElement("sheetId", false);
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
            // Index-aligned with the descriptor: Id.IdSerializer at 0, the string serializer at 1.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SheetScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Object sheetId;
            String instanceId;
            int seen;
            if (beginStructure.decodeSequentially()) {
                sheetId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = beginStructure.decodeStringElement(desc, 1);
                // Sequential decoding supplies both elements, so seen = 3 marks both as present.
                seen = 3;
            } else {
                boolean reading = true;
                seen = 0;
                sheetId = null;
                instanceId = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // On a repeated index 0, the prior value is passed back to the decoder,
                        // and bit 0 stays set.
                        sheetId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, sheetId);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        instanceId = beginStructure.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else {
                        // Any index beyond the two known elements aborts decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(desc);
            // sheetId is cast from Object only after all input is consumed. If it is null, bit 0
            // is clear and the constructor throws first.
            return new SheetScreen(seen, (Id) sheetId, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, SheetScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // The static write runs inside beginStructure and endStructure so the parent and child
            // elements land in one structure.
            SheetScreen.write(value, beginStructure, desc);
            beginStructure.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the library's default implementation applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
