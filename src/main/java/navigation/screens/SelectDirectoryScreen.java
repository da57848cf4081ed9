/*
 * Defines a screen that yields a Uri and carries an optional starting location as a string, plus
 * an instance id. Both fields have defaults, so even an empty payload decodes. write$Self, reached
 * from Serializer.serialize, writes each field only when it differs from its default (null, and
 * Defaults.defaultInstanceId()) or when the format wants defaults. deserialize collects the
 * elements into a bitmask seen, and the mask constructor fills every clear bit with its default.
 * equals, hashCode and toString all use both fields.
 */
package navigation.screens;

import android.net.Uri;

import app.util.Defaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class SelectDirectoryScreen extends Screen implements ResultScreen<Uri> {

    /**
     * Kept as a plain string that may be null; nothing in this class parses it into a Uri.
     */
    private final String initialUri;

    private final String instanceId;

    public static final Companion Companion = new Companion(null);

    // Used by the serializer; each bit of seen marks a field that was decoded.
    public SelectDirectoryScreen(int seen, String str, String str2, SerializationConstructorMarker marker) {
        super(seen, marker);
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit value 1 is initialUri and 2 is instanceId. Example: seen = 2 gives a null initialUri
        // together with the decoded id.
        this.initialUri = (seen & 1) == 0 ? null : str;
        this.instanceId = (seen & 2) == 0 ? Defaults.INSTANCE.defaultInstanceId() : str2;
    }

    public SelectDirectoryScreen() {
        // Mask 3 marks both arguments as omitted, giving a null initialUri and the default
        // instance id.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public SelectDirectoryScreen(String str, String str2) {
        super(null);
        // Only instanceId is checked; a null initialUri is allowed and matches that field's
        // default.
        Intrinsics.checkNotNullParameter(str2, "instanceId");
        this.initialUri = str;
        this.instanceId = str2;
    }

    public SelectDirectoryScreen(String str, String str2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 forces initialUri to null, and bit 2 swaps in the default id before the public
        // constructor's null check runs.
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? Defaults.INSTANCE.defaultInstanceId() : str2);
    }

    public final String getInitialUri() {
        return this.initialUri;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    // Fields still holding their default values are skipped unless the format asks for them.
    public static final void write$Self(SelectDirectoryScreen selectDirectoryScreen, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(selectDirectoryScreen, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(selectDirectoryScreen, output, serialDesc);
        // A null initialUri is skipped. A non-null value goes through the nullable string
        // serializer, matching childSerializers at index 0.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || selectDirectoryScreen.initialUri != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, selectDirectoryScreen.initialUri);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(selectDirectoryScreen.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 1, selectDirectoryScreen.getInstanceId());
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<SelectDirectoryScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<SelectDirectoryScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Both elements are optional, so any subset of them, including none, decodes without a
            // missing-field error.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.talrera.charactersheet.navigation.screens.SelectDirectoryScreen", INSTANCE, 2);
            serialDescriptor.addElement("initialUri", true);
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
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE};
        }

        @Override
        public SelectDirectoryScreen deserialize(Decoder decoder) {
            Object obj;
            int seen;
            String str;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            SerializationConstructorMarker marker = null;
            // Sequential mode reads both elements in order and marks seen = 3.
            if (composite.decodeSequentially()) {
                obj = composite.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, (Object) null);
                str = composite.decodeStringElement(descriptor2, 1);
                seen = 3;
            } else {
                boolean reading = true;
                seen = 0;
                String str2 = null;
                Object obj2 = null;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value read so far is passed back to the decoder as the previous
                        // value for this element.
                        obj2 = composite.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, obj2);
                        seen |= 1;
                    } else if (index == 1) {
                        str2 = composite.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                str = str2;
                obj = obj2;
            }
            composite.endStructure(descriptor2);
            // obj holds the nullable string decoded at index 0; if bit 1 stayed clear, the
            // constructor ignores it and uses null.
            return new SelectDirectoryScreen(seen, (String) obj, str, marker);
        }

        @Override
        public void serialize(Encoder encoder, SelectDirectoryScreen selectDirectoryScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(selectDirectoryScreen, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            SelectDirectoryScreen.write$Self(selectDirectoryScreen, output, descriptor2);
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
        if (!(obj instanceof SelectDirectoryScreen)) {
            return false;
        }
        SelectDirectoryScreen selectDirectoryScreen = (SelectDirectoryScreen) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two screens without an initialUri
        // match whenever their ids do.
        if (!Intrinsics.areEqual(this.initialUri, selectDirectoryScreen.initialUri)) {
            return false;
        }
        return Intrinsics.areEqual(getInstanceId(), selectDirectoryScreen.getInstanceId());
    }

    @Override
    public int hashCode() {
        String str = this.initialUri;
        // A null initialUri contributes 0. Example: null with an id hashing to 7 gives 0 * 31 + 7
        // = 7.
        return ((str == null ? 0 : str.hashCode()) * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "SelectDirectoryScreen(initialUri=" + this.initialUri + ", instanceId=" + getInstanceId() + ")";
    }
}
