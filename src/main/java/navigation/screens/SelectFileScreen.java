/*
 * Defines a screen that yields a Uri and whose only state is an instance id, serialized through
 * Serializer. write$Self writes the id only when it differs from Defaults.defaultInstanceId() or
 * the format asks for defaults. deserialize reads the id sequentially or by index and records it
 * as bit value 1 of seen, so the mask constructor can fall back to the default id. Equality,
 * hashing and toString depend on the instance id alone.
 */
package navigation.screens;

import android.net.Uri;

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
public final class SelectFileScreen extends Screen implements ResultScreen<Uri> {

    /**
     * Never null once built; as the only field, it alone decides equality.
     */
    private final String instanceId;

    public static final Companion Companion = new Companion(null);

    // Used by the serializer; each bit of seen marks a field that was decoded.
    public SelectFileScreen(int seen, String str, SerializationConstructorMarker marker) {
        super(seen, marker);
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // With bit value 1 clear, the null str is replaced by the default id.
        this.instanceId = (seen & 1) == 0 ? Defaults.INSTANCE.defaultInstanceId() : str;
    }

    public SelectFileScreen() {
        // Mask 1 marks the id as omitted, giving a screen with the default instance id.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public SelectFileScreen(String str) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "instanceId");
        this.instanceId = str;
    }

    public SelectFileScreen(String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Resolves the default before delegating, so the null passed by the no-argument
        // constructor never reaches the public constructor's null check.
        this((mask & 1) != 0 ? Defaults.INSTANCE.defaultInstanceId() : str);
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    // The instance id is skipped while it still equals the default, unless the format asks for it.
    public static final void write$Self(SelectFileScreen selectFileScreen, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(selectFileScreen, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(selectFileScreen, output, serialDesc);
        // An id equal to the default is left out unless the format encodes defaults; decoding
        // restores it through the mask constructor.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(selectFileScreen.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 0, selectFileScreen.getInstanceId());
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<SelectFileScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<SelectFileScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        static {
            // instanceId is optional at index 0, so an empty object decodes to a screen with the
            // default id.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.talrera.charactersheet.navigation.screens.SelectFileScreen", INSTANCE, 1);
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
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public SelectFileScreen deserialize(Decoder decoder) {
            String str;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            SerializationConstructorMarker marker = null;
            // Sequential formats supply the element in order, so it is read without an index
            // lookup and seen becomes 1.
            if (composite.decodeSequentially()) {
                str = composite.decodeStringElement(descriptor2, 0);
                seen = 1;
            } else {
                boolean reading = true;
                seen = 0;
                str = null;
                while (reading) {
                    // -1 ends the loop; any index other than 0 throws UnknownFieldException.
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
            // The structure is closed before the screen is built from str and the mask.
            composite.endStructure(descriptor2);
            return new SelectFileScreen(seen, str, marker);
        }

        @Override
        public void serialize(Encoder encoder, SelectFileScreen selectFileScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(selectFileScreen, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            SelectFileScreen.write$Self(selectFileScreen, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectFileScreen)) {
            return false;
        }
        // Two screens are equal exactly when their instance ids are equal, however each one was
        // constructed.
        return Intrinsics.areEqual(getInstanceId(), ((SelectFileScreen) obj).getInstanceId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since the hash is that of the id alone.
        return getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "SelectFileScreen(instanceId=" + getInstanceId() + ")";
    }
}
