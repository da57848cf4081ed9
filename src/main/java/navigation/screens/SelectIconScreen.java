/*
 * Navigation screen whose only state is instanceId, declared as a ResultScreen with SheetIcon as
 * its type argument. The no-argument and defaults constructors fill instanceId from
 * Defaults.INSTANCE.newInstanceId(). Serializer.deserialize decodes an optional instanceId and
 * passes a presence mask to the mask constructor, which applies the same default when the field
 * was absent. Serialization goes through Serializer.serialize into the static write method after
 * Screen.write.
 */
package navigation.screens;

import app.pages.SheetIcon;
import app.util.Defaults;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

/**
 * Equality and hash depend only on instanceId, so two screens are equal exactly when their ids
 * match.
 */
@Serializable
public final /* data */ class SelectIconScreen extends Screen
        implements ResultScreen<SheetIcon> {
    public static final Companion Companion = new Companion(null);
    private final String instanceId;

    /**
     * Passes defaultsMask 1 to the defaults constructor, which discards the null argument and uses
     * a fresh id from Defaults.
     */
    public SelectIconScreen() {
        this(null, 1, null);
    }

    public SelectIconScreen(int mask, String instanceId, SerializationConstructorMarker marker) {
        super(mask, marker);
        // No field is required, so mask & 0 is always 0 and this check never throws.
        if ((mask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // A clear bit 1 means instanceId was absent from input. For example, an empty object
        // decodes with mask 0 and receives a new id.
        if ((mask & 1) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Direct constructor. instanceId is checked non-null.
     */
    public SelectIconScreen(String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.instanceId = instanceId;
    }

    /**
     * Only bit 1 of defaultsMask is read. When it is set, the instanceId argument is replaced by a
     * new id.
     */
    public SelectIconScreen(String instanceId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public static final void write(SelectIconScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Screen.write(self, output, serialDesc);
        // instanceId is written when the format encodes defaults, or otherwise when it is not
        // equal to the value newInstanceId() returns at this moment.
        if (!output.shouldEncodeElementDefault(serialDesc, 0) ? Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId()) ^ true : true) {
            output.encodeStringElement(serialDesc, 0, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectIconScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getInstanceId(), ((SelectIconScreen) other).getInstanceId())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.getInstanceId().hashCode();
    }

    public String toString() {
        return "SelectIconScreen(instanceId=" + this.getInstanceId() + ')';
    }

    /**
     * Descriptor has one optional element, instanceId at index 0, matching the single bit in the
     * mask.
     */
    public static final class Serializer
    implements GeneratedSerializer<SelectIconScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SelectIconScreen", serializer, 1);
            pluginGenerated.addElement("instanceId", true);
            descriptor = pluginGenerated;
        }

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer[]{StringSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public SelectIconScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String instanceId = null;
            int reading = 1;
            int mask = 0;
            // This branch reads every field in order and marks all of them present. The loop below
            // reads fields in any order until index -1, and any index other than 0 throws UnknownFieldException.
            if (input.decodeSequentially()) {
                instanceId = input.decodeStringElement(descriptor, 0);
                mask = 1;
            } else {
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = 0;
                        continue;
                    }
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    instanceId = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                }
            }
            // The structure is closed before construction. The mask constructor then supplies the
            // default id if bit 1 was not set.
            input.endStructure(descriptor);
            return new SelectIconScreen(mask, instanceId, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Opens the structure, lets write emit the base Screen data and possibly instanceId, then
         * closes it.
         */
        @Override
        public void serialize(Encoder encoder, SelectIconScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SelectIconScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared Serializer.INSTANCE.
         */
        public final KSerializer<SelectIconScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

}
