/*
 * Describes a navigation destination for one property's tags on a sheet and converts it to and
 * from kotlinx.serialization form. It holds a sheet id, a property id, an element id that may be
 * null, and an instance id. Serializer.serialize wraps write$Self$app_release, which writes the
 * Screen base fields, writes the first three elements every time and writes instanceId only under
 * a condition. Serializer.deserialize collects elements into locals with a bit mask and hands them
 * to the marker constructor. Unlike instanceId, fromElement has no default there, so bits 0 to 2
 * must all be set even when the element value is null.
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
 * Marked for kotlinx.serialization; extends Screen but does not implement ResultScreen.
 */
@Serializable
public final class PropertyTagsScreen extends Screen {
    public static final Companion Companion = new Companion(null);
    private final Id sheetId;
    private final Id propertyId;
    /**
     * May be null in memory, but the descriptor marks it required, so its key must be present when
     * decoding.
     */
    private final Id fromElement;
    /**
     * Never null through either constructor; a fresh default from Defaults fills it when it is
     * absent.
     */
    private final String instanceId;

    /**
     * Only fromElement may be null, and the other three arguments are checked non-null.
     */
    public PropertyTagsScreen(Id sheetId, Id propertyId, Id id, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.fromElement = id;
        this.instanceId = instanceId;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getFromElement() {
        return this.fromElement;
    }

    public final Id getPropertyId() {
        return this.propertyId;
    }

    /**
     * Only bit 8 of i is honored, replacing instanceId with a new default id. fromElement passes
     * through as given, so it has no default here. Example: i = 8 keeps the three ids and draws a
     * new instance id.
     */
    public PropertyTagsScreen(Id sheetId, Id propertyId, Id fromElement, String instanceId, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(sheetId, propertyId, fromElement, (i & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyTagsScreen)) {
            return false;
        }
        PropertyTagsScreen other = (PropertyTagsScreen) obj;
        // All four fields are compared, instanceId included, so screens differing only in instance
        // id are unequal.
        if (!Intrinsics.areEqual(this.sheetId, other.sheetId) || !Intrinsics.areEqual(this.propertyId, other.propertyId) || !Intrinsics.areEqual(this.fromElement, other.fromElement) || !Intrinsics.areEqual(getInstanceId(), other.getInstanceId())) {
            return false;
        }
        return true;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    @Override
    public int hashCode() {
        // A null fromElement adds 0. Example: hashes 2, 5, null and 7 give ((2*31+5)*31+0)*31+7 =
        // 64394.
        int result = ((this.sheetId.hashCode() * 31) + this.propertyId.hashCode()) * 31;
        Id id = this.fromElement;
        return ((result + (id == null ? 0 : id.hashCode())) * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        // String concatenation renders a null fromElement as the text null.
        return "PropertyTagsScreen(sheetId=" + this.sheetId + ", propertyId=" + this.propertyId + ", fromElement=" + this.fromElement + ", instanceId=" + getInstanceId() + ")";
    }

    /**
     * Must run between beginStructure and endStructure with the same descriptor. The Screen base
     * fields are written first, then indices 0 to 3 in order.
     */
    public static final void write$Self$app_release(PropertyTagsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, idSerializer, self.sheetId);
        output.encodeSerializableElement(serialDesc, 1, idSerializer, self.propertyId);
        // Written every time, null included, because the descriptor treats fromElement as required
        // and decoding demands its bit.
        output.encodeNullableSerializableElement(serialDesc, 2, idSerializer, self.fromElement);
        // instanceId is only written when it differs from its default
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }
    }

    /**
     * Example: a mask of 3 with fromElement missing gives 3 & 7 = 3, not 7, so it throws. A mask
     * of 7 passes and draws a new default instanceId because bit 8 is clear.
     */
    public PropertyTagsScreen(int i, Id sheetId, Id propertyId, Id fromElement, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        // The mask and marker reach the Screen constructor before the required-field check runs.
        super(i, serializationConstructorMarker);
        // sheetId, propertyId and fromElement (bits 0 to 2) are required
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.fromElement = fromElement;
        if ((i & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    public static final class Serializer implements GeneratedSerializer<PropertyTagsScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor is created with it. Three elements are flagged
            // required and only instanceId optional, matching the mask check of 7.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertyTagsScreen", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("sheetId", false);
            pluginGeneratedSerialDescriptor.addElement("propertyId", false);
            pluginGeneratedSerialDescriptor.addElement("fromElement", false);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        /**
         * Opens a structure, lets write$Self$app_release write every field, then closes it with
         * the same descriptor.
         */
        @Override
        public void serialize(Encoder encoder, PropertyTagsScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PropertyTagsScreen.write$Self$app_release(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The order matches indices 0 to 3. fromElement uses the nullable wrapper although it is
         * required, because its value may be null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            return new KSerializer[]{idSerializer, idSerializer, BuiltinSerializersKt.getNullable(idSerializer), StringSerializer.INSTANCE};
        }

        /**
         * decodedId holds the sheet id while elements are read by index and holds the property id
         * once decoding ends, so the final call takes sheetId and decodedId in that order.
         */
        @Override
        public PropertyTagsScreen deserialize(Decoder decoder) {
            String instanceId;
            Object sheetId;
            Object fromElement;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object decodedId = null;
            // Sequential mode reads all four elements in index order, so the mask is fixed at 15.
            if (input.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = input.decodeSerializableElement(descriptor, 0, idSerializer, null);
                decodedId = input.decodeSerializableElement(descriptor, 1, idSerializer, null);
                Object readFromElement = input.decodeNullableSerializableElement(descriptor, 2, idSerializer, null);
                instanceId = input.decodeStringElement(descriptor, 3);
                fromElement = readFromElement;
                mask = 15;
            } else {
                String readInstanceId = null;
                Object readPropertyId = null;
                Object readFromElement = null;
                boolean reading = true;
                int readMask = 0;
                // Reads until decodeElementIndex returns -1, setting bit 1, 2, 4 or 8 for elements
                // 0 to 3.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, decodedId);
                        readMask |= 1;
                    } else if (index == 1) {
                        readPropertyId = input.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, readPropertyId);
                        readMask |= 2;
                    } else if (index == 2) {
                        readFromElement = input.decodeNullableSerializableElement(descriptor, 2, Id.IdSerializer.INSTANCE, readFromElement);
                        readMask |= 4;
                    } else {
                        // Any index other than -1 and 0 to 3 aborts with UnknownFieldException.
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        readInstanceId = input.decodeStringElement(descriptor, 3);
                        readMask |= 8;
                    }
                }
                instanceId = readInstanceId;
                Object propertyId = readPropertyId;
                fromElement = readFromElement;
                mask = readMask;
                // The saved sheet id moves out of decodedId before decodedId is reused for the
                // property id.
                sheetId = decodedId;
                decodedId = propertyId;
            }
            // Closed before construction, so the constructor's missing-field check sees the
            // complete mask.
            input.endStructure(descriptor);
            return new PropertyTagsScreen(mask, (Id) sheetId, (Id) decodedId, (Id) fromElement, instanceId, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // This class has no type parameters and uses the default from GeneratedSerializer.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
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
         * Returns the same Serializer instance whose descriptor the marker constructor reports in
         * a missing-field exception.
         */
        public final KSerializer<PropertyTagsScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
