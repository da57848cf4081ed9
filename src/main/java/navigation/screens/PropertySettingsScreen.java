/*
 * Describes a navigation destination for one property's settings on a sheet and converts it to and
 * from kotlinx.serialization form. It holds a sheet id, a property id, an optional element id and
 * an instance id. Serializer.serialize opens a structure and hands the writing to
 * write$Self$app_release, which writes the Screen base fields and then this class's elements at
 * indices 0 to 3. Serializer.deserialize reads those indices into locals and records each one it
 * sees in a bit mask. It passes the mask to the marker constructor, which rejects a missing
 * sheetId or propertyId and fills in absent optional fields with defaults.
 */
package navigation.screens;

import app.features.id.Id;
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

/**
 * Marked for kotlinx.serialization, and implements ResultScreen with the nested Key singleton as
 * its type argument.
 */
@Serializable
public final class PropertySettingsScreen extends Screen implements ResultScreen<PropertySettingsScreen.Key> {
    /**
     * Shared Companion whose serializer() hands callers the single Serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final Id sheetId;
    private final Id propertyId;
    /**
     * May be null; it is null when no element is given, and also when bit 4 is absent from a
     * decoded mask.
     */
    private final Id elementId;
    /**
     * Never null through either constructor; when the serialized form lacks it,
     * Defaults.INSTANCE.newInstanceId() supplies it.
     */
    private final String instanceId;

    /**
     * Writes in a fixed order: the Screen base fields first, then sheetId and propertyId every
     * time, then the optional pair under the conditions below. It must run between beginStructure
     * and endStructure on the same descriptor, as serialize arranges.
     */
    public static final void write$Self$app_release(PropertySettingsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
        // One Id serializer serves all three Id elements, and elementId goes through the nullable
        // encode call so that a null can be written.
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, idSerializer, self.sheetId);
        output.encodeSerializableElement(serialDesc, 1, idSerializer, self.propertyId);
        // Optional fields are only written when they differ from their defaults
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.elementId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, idSerializer, self.elementId);
        }
        // The comparison value is obtained fresh from Defaults.INSTANCE.newInstanceId() on each
        // call, and the string is written when the format asks for defaults or the two differ.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }
    }

    /**
     * Deserialization constructor in which bit n of i says whether element n was read. Example: a
     * mask of 3 passes the check, leaves elementId null and takes a new instanceId, while a mask
     * of 5 gives 5 & 3 = 1 and throws a missing-field exception naming this descriptor.
     */
    public PropertySettingsScreen(int i, Id sheetId, Id propertyId, Id elementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        // The mask and marker go to the Screen constructor before any of this class's fields are
        // set.
        super(i, serializationConstructorMarker);
        // sheetId and propertyId (bits 0 and 1) are required
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        if ((i & 4) == 0) {
            this.elementId = null;
        } else {
            this.elementId = elementId;
        }
        // The default id is computed only when bit 8 is clear, so a decoded instanceId is kept as
        // read.
        if ((i & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getElementId() {
        return this.elementId;
    }

    public final Id getPropertyId() {
        return this.propertyId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertySettingsScreen)) {
            return false;
        }
        PropertySettingsScreen other = (PropertySettingsScreen) obj;
        // All four fields are compared, so two screens naming the same sheet, property and element
        // but carrying different instance ids are not equal.
        if (!Intrinsics.areEqual(this.sheetId, other.sheetId) || !Intrinsics.areEqual(this.propertyId, other.propertyId) || !Intrinsics.areEqual(this.elementId, other.elementId) || !Intrinsics.areEqual(getInstanceId(), other.getInstanceId())) {
            return false;
        }
        return true;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    @Override
    public int hashCode() {
        // sheetId and propertyId are dereferenced directly because the public constructor rejects
        // null for them, and a null elementId adds 0. Example: hashes 1, 2, null and 3 give
        // ((1*31+2)*31+0)*31+3 = 31716.
        int result = ((this.sheetId.hashCode() * 31) + this.propertyId.hashCode()) * 31;
        Id id = this.elementId;
        return ((result + (id == null ? 0 : id.hashCode())) * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "PropertySettingsScreen(sheetId=" + this.sheetId + ", propertyId=" + this.propertyId + ", elementId=" + this.elementId + ", instanceId=" + getInstanceId() + ")";
    }

    /**
     * sheetId, propertyId and instanceId are checked non-null, while elementId may be null.
     */
    public PropertySettingsScreen(Id sheetId, Id propertyId, Id id, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.elementId = id;
        this.instanceId = instanceId;
    }

    /**
     * Defaulting constructor in which bit 4 of i replaces elementId with null and bit 8 replaces
     * instanceId with a new id, and any other bit is ignored. Example: i = 12 keeps only the two
     * required ids.
     */
    public PropertySettingsScreen(Id sheetId, Id propertyId, Id elementId, String instanceId, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(sheetId, propertyId, (i & 4) != 0 ? null : elementId, (i & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    /**
     * Singleton with a private constructor; in this code its only use is as the ResultScreen type
     * argument.
     */
    public static final class Key {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }

    public static final class Serializer implements GeneratedSerializer<PropertySettingsScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor receives
            // the serializer. The flags mark sheetId and propertyId required and the other two
            // optional, matching the mask check of 3.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertySettingsScreen", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("sheetId", false);
            pluginGeneratedSerialDescriptor.addElement("propertyId", false);
            pluginGeneratedSerialDescriptor.addElement("elementId", true);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // The order must match the descriptor indices 0 to 3, and only elementId gets the
            // nullable wrapper.
            return new KSerializer[]{idSerializer, idSerializer, BuiltinSerializersKt.getNullable(idSerializer), StringSerializer.INSTANCE};
        }

        /**
         * Reads the four elements either in one fixed pass or by index, then leaves required-field
         * checks and defaults to the marker constructor.
         */
        @Override
        public PropertySettingsScreen deserialize(Decoder decoder) {
            String instanceId;
            Object propertyId;
            Object elementId;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Object sheetId = null;
            // Sequential mode reads every element in index order, so all four bits are set and the
            // mask is 15.
            if (input.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = input.decodeSerializableElement(serialDescriptor, 0, idSerializer, null);
                Object readPropertyId = input.decodeSerializableElement(serialDescriptor, 1, idSerializer, null);
                Object readElementId = input.decodeNullableSerializableElement(serialDescriptor, 2, idSerializer, null);
                instanceId = input.decodeStringElement(serialDescriptor, 3);
                elementId = readElementId;
                propertyId = readPropertyId;
                mask = 15;
            } else {
                String readInstanceId = null;
                Object readElementId = null;
                Object readPropertyId = null;
                boolean reading = true;
                int readMask = 0;
                // Loops until decodeElementIndex returns -1. Each element read sets its bit, and
                // the value read so far is passed as the previous value.
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        sheetId = input.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                        readMask |= 1;
                    } else if (index == 1) {
                        readPropertyId = input.decodeSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, readPropertyId);
                        readMask |= 2;
                    } else if (index == 2) {
                        readElementId = input.decodeNullableSerializableElement(serialDescriptor, 2, Id.IdSerializer.INSTANCE, readElementId);
                        readMask |= 4;
                    } else {
                        // Any index other than -1 and 0 to 3 aborts decoding with
                        // UnknownFieldException.
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        readInstanceId = input.decodeStringElement(serialDescriptor, 3);
                        readMask |= 8;
                    }
                }
                instanceId = readInstanceId;
                mask = readMask;
                Object decodedElementId = readElementId;
                propertyId = readPropertyId;
                elementId = decodedElementId;
            }
            // The structure is closed before construction, so a missing-field exception from the
            // constructor comes only after the input has been consumed.
            input.endStructure(serialDescriptor);
            // A required Id still null here has its bit clear, so the constructor's mask check
            // catches it before the field is assigned.
            return new PropertySettingsScreen(mask, (Id) sheetId, (Id) propertyId, (Id) elementId, instanceId, null);
        }

        /**
         * Opens a structure for the descriptor, lets write$Self$app_release write every field,
         * then closes it.
         */
        @Override
        public void serialize(Encoder encoder, PropertySettingsScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            PropertySettingsScreen.write$Self$app_release(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // This class has no type parameters and uses the default from GeneratedSerializer.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public entry used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same Serializer instance that the marker constructor consults for its
         * descriptor.
         */
        public final KSerializer<PropertySettingsScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
