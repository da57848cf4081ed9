/*
 * Describes a navigation screen for one property of a sheet, together with its
 * kotlinx.serialization support. Each screen holds two required ids (sheet and property), an
 * optional id of the element it was opened from, and an instance id that falls back to
 * Defaults.INSTANCE.generateInstanceId(). PropertyDetailsScreenSerializer.serialize opens a
 * structure and hands off to the static write, which emits the required ids and may skip optional
 * ones that hold their default. deserialize gathers elements into locals plus a bit mask and
 * passes both to the mask-taking constructor, which rejects input lacking a required id and fills
 * defaults for the rest. Companion exposes the single serializer instance.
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
 * Details of a specific property of the character.
 */
@Serializable
public final class PropertyDetailsScreen extends Screen {
    /**
     * Static entry point whose serializer() returns PropertyDetailsScreenSerializer.INSTANCE, the
     * same object that builds the descriptor.
     */
    public static final PropertyDetailsScreen.PropertyDetailsScreenCompanion Companion = new PropertyDetailsScreen.PropertyDetailsScreenCompanion(null);

    private final Id sheetId;
    private final Id propertyId;
    /**
     * Optional and nullable; it is null when absent from the input, and write can leave it out
     * when null.
     */
    private final Id fromElementId;
    /**
     * Non-null after every constructor: the public constructor checks it, and the serializer path
     * generates one when bit 8 is missing.
     */
    private final String instanceId;

    // Used by the serializer; bits of seenMask mark the fields that were present in the input
    public PropertyDetailsScreen(int seenMask, Id sheetId, Id propertyId, Id fromElementId, String instanceId, SerializationConstructorMarker marker) {
        // The mask goes to Screen first; only after that does this class check its own bits.
        super(seenMask, marker);
        // Bits 1 and 2 are the required sheetId and propertyId. With seenMask 5, 5 & 3 is 1, so
        // propertyId is absent and the mask goes to PluginExceptionsKt.throwMissingFieldException before any field is set.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PropertyDetailsScreenSerializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        // Bit 4 is fromElementId. When unseen the field is null whatever argument was passed, and
        // deserialize passes null in that case anyway.
        if ((seenMask & 4) == 0) {
            this.fromElementId = null;
        } else {
            this.fromElementId = fromElementId;
        }
        // Bit 8 is instanceId. When unseen a new id comes from Defaults.INSTANCE, because the
        // argument from deserialize is null then.
        if ((seenMask & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.generateInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * sheetId, propertyId and instanceId must be non-null and are checked before any field is set;
     * fromElementId may be null.
     */
    public PropertyDetailsScreen(Id sheetId, Id propertyId, Id fromElementId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.fromElementId = fromElementId;
        this.instanceId = instanceId;
    }

    /**
     * Applies defaults chosen by mask: bit 4 replaces fromElementId with null and bit 8 replaces
     * instanceId with a generated one. With mask 12 both passed values are ignored, and with mask
     * 0 both are kept; the marker only distinguishes this signature.
     */
    public PropertyDetailsScreen(Id sheetId, Id propertyId, Id fromElementId, String instanceId, int mask, DefaultConstructorMarker marker) {
        this(sheetId, propertyId, (mask & 4) != 0 ? null : fromElementId, (mask & 8) != 0 ? Defaults.INSTANCE.generateInstanceId() : instanceId);
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public final Id getPropertyId() {
        return this.propertyId;
    }

    public final Id getFromElementId() {
        return this.fromElementId;
    }

    /**
     * Writes into a structure the caller has already begun and will end, as serialize does, using
     * descriptor indices 0 sheetId, 1 propertyId, 2 fromElementId and 3 instanceId.
     */
    public static void write(PropertyDetailsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Screen's part is written before index 0 of this class.
        Screen.writeSelf(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        Id sheetIdValue = self.sheetId;
        byte defaultFlag = 0;
        // Both required ids are encoded on every call, with no default check.
        output.encodeSerializableElement(serialDesc, 0, idSerializer, sheetIdValue);
        output.encodeSerializableElement(serialDesc, 1, idSerializer, self.propertyId);
        byte writeFromElementId = 0;
        // fromElementId is written only if the format asks for defaults at index 2 or the value is
        // non-null. A skipped null reads back as null, because bit 4 stays unset.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.fromElementId != null) {
            writeFromElementId = 1;
        }

        if (writeFromElementId != 0) {
            output.encodeNullableSerializableElement(serialDesc, 2, idSerializer, self.fromElementId);
        }

        // instanceId is written when the format encodes defaults or when it differs from the
        // string that Defaults.INSTANCE.generateInstanceId() returns at this call. If it is
        // skipped, reading leaves bit 8 unset and the constructor produces a generated id in its
        // place.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.generateInstanceId())) {
            defaultFlag = 1;
        }

        if (defaultFlag != 0) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PropertyDetailsScreen)) {
            return false;
        } else {
            PropertyDetailsScreen screen = (PropertyDetailsScreen)other;
            if (!Intrinsics.areEqual(this.sheetId, screen.sheetId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.propertyId, screen.propertyId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromElementId, screen.fromElementId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getInstanceId(), screen.getInstanceId());
            }
        }
    }

    @Override
    public int hashCode() {
        int fromElementHash = 0;
        // Folds the fields with multiplier 31. For hashes s, p and i with fromElementId null, the
        // result is ((s*31+p)*31+0)*31+i, and int overflow wraps.
        int result = (this.sheetId.hashCode() * 31 + this.propertyId.hashCode()) * 31;
        if (this.fromElementId != null) {
            fromElementHash = this.fromElementId.hashCode();
        }

        return (result + fromElementHash) * 31 + this.getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "PropertyDetailsScreen(sheetId=" + this.sheetId + ", propertyId=" + this.propertyId + ", fromElementId=" + this.fromElementId + ", instanceId=" + this.getInstanceId() + ")";
    }

    /**
     * Singleton serializer. The element order in its descriptor must match the indices used by
     * write and deserialize.
     */
    public static final class PropertyDetailsScreenSerializer implements GeneratedSerializer<PropertyDetailsScreen> {
        public static final PropertyDetailsScreenSerializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private PropertyDetailsScreenSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // Positions match descriptor indices: Id for sheetId and propertyId, nullable Id for
            // fromElementId, and String for instanceId.
            return new KSerializer[]{idSerializer, idSerializer, BuiltinSerializersKt.getNullable(idSerializer), StringSerializer.INSTANCE};
        }

        @Override
        public PropertyDetailsScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean sequential = composite.decodeSequentially();
            Object sheetId = null;
            Object propertyId;
            Object fromElementId;
            int mask;
            String instanceId;
            // When the decoder reports sequential mode, all four elements are read in index order
            // without index lookups, and mask becomes 15, so the constructor applies no default.
            if (sequential) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = composite.decodeSerializableElement(descriptor, 0, idSerializer, null);
                propertyId = composite.decodeSerializableElement(descriptor, 1, idSerializer, null);
                fromElementId = composite.decodeNullableSerializableElement(descriptor, 2, idSerializer, null);
                instanceId = composite.decodeStringElement(descriptor, 3);
                mask = 15;
            } else {
                boolean readNext = true;
                mask = 0;
                propertyId = null;
                fromElementId = null;
                instanceId = null;
                while (readNext) {
                    // Fields may arrive in any order. -1 ends the object, each known index sets
                    // its bit in mask, and an index outside 0 to 3 throws UnknownFieldException.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        // A repeated index is decoded again, with the stored value handed in as
                        // the previous one; its result replaces that value, and the bit simply
                        // stays set.
                        sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                        mask |= 1;
                    } else if (index == 1) {
                        propertyId = composite.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, propertyId);
                        mask |= 2;
                    } else if (index == 2) {
                        fromElementId = composite.decodeNullableSerializableElement(descriptor, 2, Id.IdSerializer.INSTANCE, fromElementId);
                        mask |= 4;
                    } else if (index == 3) {
                        instanceId = composite.decodeStringElement(descriptor, 3);
                        mask |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the object is built, so a missing-field exception
            // from the constructor comes after endStructure.
            composite.endStructure(descriptor);
            // Ids that never arrived are still null here; the mask tells the constructor which of
            // them count.
            return new PropertyDetailsScreen(mask, (Id)sheetId, (Id)propertyId, (Id)fromElementId, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, PropertyDetailsScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PropertyDetailsScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // The singleton is created before the descriptor so the descriptor can refer to it.
            // The four names are then added in index order, and the boolean marks an element as
            // optional, which leaves sheetId and propertyId required, matching mask 3 in the
            // constructor.
            PropertyDetailsScreenSerializer serializer = new PropertyDetailsScreenSerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertyDetailsScreen", serializer, 4);
            builder.addElement("sheetId", false);
            builder.addElement("propertyId", false);
            builder.addElement("fromElementId", true);
            builder.addElement("instanceId", true);
            descriptor = builder;
        }
    }

    public static final class PropertyDetailsScreenCompanion {
        private PropertyDetailsScreenCompanion() {
        }

        /**
         * Returns the same instance that the nested serializer's static block created.
         */
        public final KSerializer<PropertyDetailsScreen> serializer() {
            return PropertyDetailsScreen.PropertyDetailsScreenSerializer.INSTANCE;
        }

        /**
         * Marker constructor used only to build the static Companion field.
         */
        public PropertyDetailsScreenCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
