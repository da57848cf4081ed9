/*
 * Describes a navigation screen tied to a sheet Id, plus an instance id, with
 * kotlinx.serialization support. sheetId is required and instanceId is optional.
 * PrinoRelScreenSerializer.deserialize sets bit 1 for sheetId and bit 2 for instanceId. The mask
 * constructor throws if bit 1 is absent and generates an id through Defaults.INSTANCE.generate()
 * if bit 2 is absent. writeSelf writes the Screen part first, then the sheet Id through
 * Id.IdSerializer, then the instance id when needed. equals, hashCode and toString use both
 * fields.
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
public final class PrinoRelScreen extends Screen {
    private final Id sheetId;
    private final String instanceId;

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    public PrinoRelScreen(Id sheetId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    public final Id getSheetId() {
        return sheetId;
    }

    public PrinoRelScreen(int seen, Id sheetId, String instanceId, SerializationConstructorMarker $marker) {
        super(seen, $marker);
        // sheetId is required, so the check passes only when bit 1 is set. For example, seen = 2
        // (only instanceId read) gives 2 & 1 = 0 and throws a missing-field exception naming this
        // descriptor.
        if ((1 != (seen & 1))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PrinoRelScreenSerializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        // Bit 2 marks the instance id as read; without it a fresh id is generated.
        if ((seen & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.generate();
        } else {
            this.instanceId = instanceId;
        }

    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructorMarker) {
            this();
        }

        public final KSerializer<PrinoRelScreen> serializer() {
            return PrinoRelScreenSerializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrinoRelScreen)) return false;
        PrinoRelScreen it = (PrinoRelScreen) o;
        // Intrinsics.areEqual is a null-tolerant equals; the sheet Id is compared first, then the
        // instance id, so two screens for the same sheet with different instance ids are not
        // equal.
        if (!Intrinsics.areEqual(sheetId, it.sheetId)) return false;
        if (!Intrinsics.areEqual(getInstanceId(), it.getInstanceId())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31 over the same fields equals compares, so
        // equal screens hash alike.
        return (sheetId.hashCode() * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "PrinoRelScreen(sheetId=" + sheetId + ", instanceId=" + getInstanceId() + ")";
    }

    public static final class PrinoRelScreenSerializer implements GeneratedSerializer<PrinoRelScreen> {
        public static final PrinoRelScreenSerializer INSTANCE;

        private PrinoRelScreenSerializer() {
        }

        static {
            PrinoRelScreenSerializer $this$apply = new PrinoRelScreenSerializer();
            // Two elements: index 0 sheetId is required (false) and index 1 instanceId is optional
            // (true). The decoder, writeSelf and childSerializers all use these same indices.
            PluginGeneratedSerialDescriptor GeneratedDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PrinoRelScreen", $this$apply, 2);
            GeneratedDescriptor.addElement("sheetId", false);
            GeneratedDescriptor.addElement("instanceId", true);

            descriptor = GeneratedDescriptor;
            INSTANCE = $this$apply;
        }

        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    Id.IdSerializer.INSTANCE,
                    StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public PrinoRelScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder $this$decodeStructure = decoder.beginStructure(desc);
            boolean decoding = true;
            int mask = 0;
            Id sheetId = null;
            String instanceId = null;

            // In sequential mode both elements are read in order and the mask is set to 3 (bits 1
            // and 2), so both fields count as present.
            if ($this$decodeStructure.decodeSequentially()) {
                sheetId = $this$decodeStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = $this$decodeStructure.decodeStringElement(desc, 1);
                mask = 3;
            } else {

                while (decoding) {
                    int index = $this$decodeStructure.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;

                        case 0:

                            // The previously decoded sheetId is passed as the old value, so a
                            // repeated key is handed the earlier result; the first read passes
                            // null.
                            sheetId = $this$decodeStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, sheetId);
                            mask |= 1;
                            break;

                        case 1:

                            instanceId = $this$decodeStructure.decodeStringElement(desc, 1);
                            mask |= 2;
                            break;

                        // Any index besides -1, 0 and 1 is rejected with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            $this$decodeStructure.endStructure(desc);
            return new PrinoRelScreen(mask, sheetId, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, PrinoRelScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            PrinoRelScreen.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final void writeSelf(PrinoRelScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        // sheetId is written unconditionally since it has no default.
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.sheetId);
        // instanceId is skipped only when the format allows omitting defaults and the id equals
        // the current Defaults.INSTANCE.generate() result.
        boolean xor1 = !(!output.shouldEncodeElementDefault(serialDesc, 1) && Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.generate()));
        if (xor1) {
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    public PrinoRelScreen(Id sheetId, String instanceId, int $mask, DefaultConstructorMarker $marker) {
        // Bit 2 of $mask means the caller left instanceId out, so the passed value is replaced by
        // a generated id.
        this(sheetId, (($mask & 2) != 0) ? Defaults.INSTANCE.generate() : instanceId);
    }
}
