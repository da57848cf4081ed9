/*
 * Navigation screen with an optional sheetId and an instanceId, both optional in serialized form.
 * The no-argument and defaults constructors leave sheetId null and draw instanceId from
 * Defaults.INSTANCE.newInstanceId(). The mask constructor used by Serializer.deserialize applies
 * the same two defaults for each field whose bit is clear. Serializer.serialize delegates to the
 * static write method. After Screen.write, it omits a null sheetId and a default-looking
 * instanceId unless the format asks for defaults.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * Equality and hash cover sheetId (null-safe) and instanceId.
 */
@Serializable
public final /* data */ class SettingsScreen extends Screen {
    public static final Companion Companion = new Companion(null);
    private final String instanceId;
    private final Id sheetId;

    /**
     * defaultsMask 3 sets both bits, so sheetId becomes null and instanceId a fresh id, whatever
     * the null arguments are.
     */
    public SettingsScreen() {
        this(null, null, 3, null);
    }

    public SettingsScreen(int mask, Id id, String instanceId, SerializationConstructorMarker marker) {
        super(mask, marker);
        // No field is required, so mask & 0 is 0 and this check never throws.
        if ((mask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // A clear bit 1 gives null. For example, mask 2 (only instanceId read) yields a null
        // sheetId and keeps the decoded instanceId, while mask 0 also generates instanceId.
        this.sheetId = (mask & 1) == 0 ? null : id;
        if ((mask & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * sheetId may be null. Only instanceId is checked.
     */
    public SettingsScreen(Id sheetId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    /**
     * Bit 1 of defaultsMask forces sheetId to null, and bit 2 replaces instanceId with a new id.
     * For example, defaultsMask 2 keeps the passed sheetId.
     */
    public SettingsScreen(Id id, String instanceId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public static final void write(SettingsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Screen.write(self, output, serialDesc);
        int encodeInstanceId = 0;
        // A null sheetId is skipped unless defaults are encoded. The mask constructor turns a
        // missing bit 1 back into null, so a null sheetId round-trips either way.
        if (!output.shouldEncodeElementDefault(serialDesc, 0) ? self.sheetId != null : true) {
            output.encodeNullableSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.sheetId);
        }
        // instanceId is marked for writing when defaults are encoded or when it differs from the
        // value newInstanceId() returns here. The flag then guards the write below.
        if (!output.shouldEncodeElementDefault(serialDesc, 1) ? Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId()) ^ true : true) {
            encodeInstanceId = 1;
        }
        if (encodeInstanceId != 0) {
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingsScreen)) {
            return false;
        }
        SettingsScreen settingsScreen = (SettingsScreen) object;
        if (!Intrinsics.areEqual(this.sheetId, settingsScreen.sheetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getInstanceId(), settingsScreen.getInstanceId())) {
            return false;
        }
        return true;
    }

    /**
     * Example: a null sheetId gives 0*31 plus the instanceId hash, so the result equals the
     * instanceId hash alone.
     */
    public int hashCode() {
        int sheetIdHash;
        Id id = this.sheetId;
        if (id == null) {
            sheetIdHash = 0;
        } else {
            sheetIdHash = id.hashCode();
        }
        return sheetIdHash * 31 + this.getInstanceId().hashCode();
    }

    public String toString() {
        return "SettingsScreen(sheetId=" + this.sheetId + ", instanceId=" + this.getInstanceId() + ')';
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
        public final KSerializer<SettingsScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer
    implements GeneratedSerializer<SettingsScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SettingsScreen", serializer, 2);
            // Both elements are marked optional, so deserialize can finish with any mask from 0 to
            // 3 without an error.
            pluginGenerated.addElement("sheetId", true);
            pluginGenerated.addElement("instanceId", true);
            descriptor = pluginGenerated;
        }

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // sheetId uses the nullable Id serializer, matching the nullable reads and writes of
            // element 0.
            KSerializer<?>[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), StringSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public SettingsScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object sheetId = null;
            String instanceId = null;
            int reading = 1;
            int mask = 0;
            // This branch marks both fields present with mask 3. The loop sets bit 1 for index 0
            // and bit 2 for index 1, and any other index throws UnknownFieldException.
            if (input.decodeSequentially()) {
                sheetId = input.decodeNullableSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = input.decodeStringElement(descriptor, 1);
                mask = 3;
            } else {
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = 0;
                        continue;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        instanceId = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    // The previous sheetId is passed as the old value for a repeated index.
                    sheetId = input.decodeNullableSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                    mask |= 1;
                }
            }
            input.endStructure(descriptor);
            // The cast allows null. The constructor then fills in whatever the mask shows as
            // missing.
            return new SettingsScreen(mask, (Id) sheetId, instanceId, null);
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
         * Same open, write, close sequence as the other screen serializers.
         */
        @Override
        public void serialize(Encoder encoder, SettingsScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SettingsScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

}
