/*
 * Defines a navigation screen whose only state is an instance id, and lets any
 * kotlinx.serialization format write it and read it back. Serializer.serialize opens a structure
 * and hands it to write$Self. write$Self lets Screen write its own part first, then adds
 * instanceId only when the id differs from Defaults.defaultInstanceId() or the format asks for
 * defaults. Serializer.deserialize reads the element either sequentially or by index and records
 * it as bit value 1 in seen. It then passes that mask to the serializer constructor, which uses
 * the default id whenever the bit is clear.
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
public final class CommunityTemplatesScreen extends Screen {

    /**
     * Never null once built: the public constructor checks it, and the serializer path holds
     * either a decoded string element or the default id.
     */
    private final String instanceId;

    /**
     * Exposes serializer() so callers reach Serializer.INSTANCE through the class; it holds no
     * state of its own.
     */
    public static final Companion Companion = new Companion(null);

    // Used by the serializer; each bit of seen marks a field that was decoded.
    public CommunityTemplatesScreen(int seen, String str, SerializationConstructorMarker marker) {
        // The same mask and marker go to Screen before this class looks at its own bit.
        super(seen, marker);
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Example: a payload with no instanceId leaves seen at 0, so the id comes from Defaults
        // rather than from the null str.
        this.instanceId = (seen & 1) == 0 ? Defaults.INSTANCE.defaultInstanceId() : str;
    }

    public CommunityTemplatesScreen() {
        // Mask 1 marks the id as omitted, so this builds the same screen as passing
        // Defaults.INSTANCE.defaultInstanceId() directly.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public CommunityTemplatesScreen(String str) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "instanceId");
        this.instanceId = str;
    }

    public CommunityTemplatesScreen(String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is set, the default id replaces str before the public constructor's
        // null check runs, so the null passed by the no-argument constructor never reaches that
        // check.
        this((mask & 1) != 0 ? Defaults.INSTANCE.defaultInstanceId() : str);
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    // The instance id is skipped while it still equals the default, unless the format asks for it.
    public static final void write$Self(CommunityTemplatesScreen communityTemplatesScreen, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(communityTemplatesScreen, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(communityTemplatesScreen, output, serialDesc);
        // shouldEncodeElementDefault is asked first, so a format set to write defaults always gets
        // the id. Otherwise only a non-default id is written, and on read the mask constructor
        // restores the default when the element is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(communityTemplatesScreen.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 0, communityTemplatesScreen.getInstanceId());
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<CommunityTemplatesScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<CommunityTemplatesScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the element indices used by write$Self and
            // deserialize. The count 1 must equal the number of elements added.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.talrera.charactersheet.navigation.screens.CommunityTemplatesScreen", INSTANCE, 1);
            // true marks instanceId as optional, which is why an absent value does not raise a
            // missing-field error.
            serialDescriptor.addElement("instanceId", true);
            descriptor = serialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public CommunityTemplatesScreen deserialize(Decoder decoder) {
            String str;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            SerializationConstructorMarker marker = null;
            // In sequential mode the format supplies every element in order, so the string is read
            // directly and seen is set to 1 without asking for indices.
            if (composite.decodeSequentially()) {
                str = composite.decodeStringElement(descriptor2, 0);
                seen = 1;
            } else {
                boolean reading = true;
                seen = 0;
                str = null;
                while (reading) {
                    // -1 means the structure has ended; any index other than 0 is rejected with
                    // UnknownFieldException.
                    int index = composite.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        str = composite.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the screen is built from the collected mask.
            composite.endStructure(descriptor2);
            return new CommunityTemplatesScreen(seen, str, marker);
        }

        @Override
        public void serialize(Encoder encoder, CommunityTemplatesScreen communityTemplatesScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(communityTemplatesScreen, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            CommunityTemplatesScreen.write$Self(communityTemplatesScreen, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
