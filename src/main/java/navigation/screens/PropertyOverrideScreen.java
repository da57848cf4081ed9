/*
 * Defines a closed family of two navigation screens about sheet property overrides, plus their
 * kotlinx.serialization support. PropertyOverrideScreen fixes what both share: a sheet id and an
 * element id reached through abstract getters, plus Screen's instance id. CreateOverride adds
 * nothing more, while OverrideDetails adds a required override id and a fromElement flag that
 * defaults to true. Each subclass serializer writes through that subclass's static write, which
 * first calls PropertyOverrideScreen.write. Reading collects elements and a bit mask and hands
 * both to the mask-taking constructor. The base Companion hands out a lazily built polymorphic
 * serializer that covers both subclasses.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

/**
 * Screen with sheet property override details.
 */
@Serializable
public abstract class PropertyOverrideScreen extends Screen {
    /**
     * SerializerLazyInit builds this value on first access. In PUBLICATION mode, concurrent first
     * calls may each run the initializer, but every caller then sees the single value that was
     * stored first.
     */
    private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerLazyInit.INSTANCE);
    public static final PropertyOverrideScreen.PropertyOverrideScreenCompanion Companion = new PropertyOverrideScreen.PropertyOverrideScreenCompanion(null);

    /**
     * Private, so the public marker constructor is the route to it; each subclass reaches it
     * through super(null), which resolves to that one-argument constructor.
     */
    private PropertyOverrideScreen() {
        super(null);
    }

    /**
     * Serializer path: the seen mask is passed on to Screen, and each subclass constructor checks
     * its own bits afterwards.
     */
    public PropertyOverrideScreen(int seenMask, SerializationConstructorMarker marker) {
        super(seenMask, marker);
    }

    /**
     * Static accessor that lets the Companion read the private lazy field.
     */
    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    /**
     * Both subclasses implement this from their own field, and their write, equals, hashCode and
     * toString read the ids through these getters.
     */
    public abstract Id getSheetId();

    public abstract Id getElementId();

    /**
     * First step of each subclass write. It adds no elements of its own and only forwards to
     * Screen.writeSelf, so the subclasses start their own elements at index 0.
     */
    public static void write(PropertyOverrideScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
    }

    /**
     * Marker constructor that each subclass's super(null) selects; it delegates to the private
     * no-argument one.
     */
    public PropertyOverrideScreen(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Create new override for a specific property of the character.
     */
    @Serializable
    public static final class CreateOverride extends PropertyOverrideScreen {
        private final Id sheetId;
        private final Id elementId;
        /**
         * Non-null after construction: it is checked in the public constructor and generated in
         * the serializer path when absent.
         */
        private final String instanceId;
        /**
         * Static entry point whose serializer() returns CreateOverrideSerializer.INSTANCE.
         */
        public static final PropertyOverrideScreen.CreateOverride.CreateOverrideCompanion Companion = new PropertyOverrideScreen.CreateOverride.CreateOverrideCompanion(null);

        // Used by the serializer; bits of seenMask mark the fields that were present in the input
        public CreateOverride(int seenMask, Id sheetId, Id elementId, String instanceId, SerializationConstructorMarker marker) {
            super(seenMask, marker);
            // Bits 1 and 2 are the required sheetId and elementId. With seenMask 2, 2 & 3 is 2, so
            // sheetId is absent and the mask goes to PluginExceptionsKt.throwMissingFieldException.
            if (3 != (seenMask & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 3, CreateOverrideSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            this.elementId = elementId;
            // Here instanceId is the third element, so its bit is 4, not 8 as in OverrideDetails.
            // When unseen, a new id is generated.
            if ((seenMask & 4) == 0) {
                this.instanceId = Defaults.INSTANCE.generateInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        /**
         * All three arguments must be non-null; Intrinsics throws, naming the parameter, before
         * any field is set.
         */
        public CreateOverride(Id sheetId, Id elementId, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(elementId, "elementId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.instanceId = instanceId;
        }

        public CreateOverride(Id sheetId, Id elementId, String instanceId, int mask, DefaultConstructorMarker marker) {
            // Only mask bit 4 matters: with mask 4 the passed instanceId is replaced by a
            // generated one, and with mask 0 it is kept.
            this(sheetId, elementId, (mask & 4) != 0 ? Defaults.INSTANCE.generateInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        @Override
        public Id getElementId() {
            return this.elementId;
        }

        /**
         * Writes into an open structure: the parent step first, then sheetId at index 0 and
         * elementId at index 1 on every call, then instanceId at index 2 only under the condition
         * below.
         */
        public static void write(PropertyOverrideScreen.CreateOverride self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            PropertyOverrideScreen.write(self, output, serialDesc);
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            output.encodeSerializableElement(serialDesc, 0, idSerializer, self.getSheetId());
            output.encodeSerializableElement(serialDesc, 1, idSerializer, self.getElementId());
            byte defaultFlag = 0;
            // The id is written when the format encodes defaults or when it differs from what
            // Defaults.INSTANCE.generateInstanceId() returns at this call. A skipped id leaves bit
            // 4 unset on reading, and a new one is generated then.
            if ((output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.generateInstanceId()))) {
                defaultFlag = 1;
            }

            if (defaultFlag != 0) {
                output.encodeStringElement(serialDesc, 2, self.getInstanceId());
            }

        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PropertyOverrideScreen.CreateOverride)) {
                return false;
            } else {
                PropertyOverrideScreen.CreateOverride screen = (PropertyOverrideScreen.CreateOverride)other;
                if (!Intrinsics.areEqual(this.getSheetId(), screen.getSheetId())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getElementId(), screen.getElementId())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getInstanceId(), screen.getInstanceId());
                }
            }
        }

        @Override
        public int hashCode() {
            // No field is nullable, so each hash is used directly: for hashes s, e and i the
            // result is (s*31+e)*31+i, with int overflow wrapping.
            return (this.getSheetId().hashCode() * 31 + this.getElementId().hashCode()) * 31 + this.getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "CreateOverride(sheetId=" + this.getSheetId() + ", elementId=" + this.getElementId() + ", instanceId=" + this.getInstanceId() + ")";
        }

        /**
         * Singleton serializer with three elements, indexed in the order used by write and
         * deserialize.
         */
        public static final class CreateOverrideSerializer implements GeneratedSerializer<PropertyOverrideScreen.CreateOverride> {
            public static final PropertyOverrideScreen.CreateOverride.CreateOverrideSerializer INSTANCE;
            public static final SerialDescriptor descriptor;

            private CreateOverrideSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                // Positions match the indices: Id, Id, then String for instanceId.
                return new KSerializer[]{idSerializer, idSerializer, StringSerializer.INSTANCE};
            }

            @Override
            public PropertyOverrideScreen.CreateOverride deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                boolean sequential = composite.decodeSequentially();
                Object sheetId = null;
                Object elementId;
                int mask;
                String instanceId;
                // Sequential decoders get all three elements read in order, and mask 7 means no
                // default is generated.
                if (sequential) {
                    Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                    sheetId = composite.decodeSerializableElement(descriptor, 0, idSerializer, null);
                    elementId = composite.decodeSerializableElement(descriptor, 1, idSerializer, null);
                    instanceId = composite.decodeStringElement(descriptor, 2);
                    mask = 7;
                } else {
                    boolean readNext = true;
                    mask = 0;
                    elementId = null;
                    instanceId = null;
                    while (readNext) {
                        // -1 ends the object, and indices 0 to 2 set bits 1, 2 and 4. Any other
                        // index throws UnknownFieldException.
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            readNext = false;
                        } else if (index == 0) {
                            // A repeated index is decoded again and its result replaces the stored
                            // value, while the bit stays set.
                            sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            mask |= 1;
                        } else if (index == 1) {
                            elementId = composite.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                            mask |= 2;
                        } else if (index == 2) {
                            instanceId = composite.decodeStringElement(descriptor, 2);
                            mask |= 4;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                // The structure is closed before construction, so a missing-field exception is
                // thrown after endStructure.
                composite.endStructure(descriptor);
                // Ids that never arrived are still null; the mask tells the constructor whether to
                // reject them.
                return new PropertyOverrideScreen.CreateOverride(mask, (Id)sheetId, (Id)elementId, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, PropertyOverrideScreen.CreateOverride value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                PropertyOverrideScreen.CreateOverride.write(value, output, descriptor);
                output.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            static {
                // Three elements, of which only instanceId is optional, so the constructor
                // requires mask bits 1 and 2.
                CreateOverrideSerializer serializer = new CreateOverrideSerializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertyOverrideScreen.CreateOverride", serializer, 3);
                builder.addElement("sheetId", false);
                builder.addElement("elementId", false);
                builder.addElement("instanceId", true);
                descriptor = builder;
            }
        }

        public static final class CreateOverrideCompanion {
            private CreateOverrideCompanion() {
            }

            /**
             * Returns the singleton that the nested serializer's static block creates.
             */
            public final KSerializer<PropertyOverrideScreen.CreateOverride> serializer() {
                return CreateOverride.CreateOverrideSerializer.INSTANCE;
            }

            public CreateOverrideCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Screen with details of the specific property override.
     */
    @Serializable
    public static final class OverrideDetails extends PropertyOverrideScreen {
        private final Id sheetId;
        private final Id elementId;
        private final Id overrideId;
        /**
         * Defaults to true: input without the element and the default-applying constructor both
         * give true.
         */
        private final boolean fromElement;
        private final String instanceId;
        /**
         * Static entry point whose serializer() returns OverrideDetailsSerializer.INSTANCE.
         */
        public static final PropertyOverrideScreen.OverrideDetails.OverrideDetailsCompanion Companion = new PropertyOverrideScreen.OverrideDetails.OverrideDetailsCompanion(null);

        // Used by the serializer; bits of seenMask mark the fields that were present in the input
        public OverrideDetails(int seenMask, Id sheetId, Id elementId, Id overrideId, boolean fromElement, String instanceId, SerializationConstructorMarker marker) {
            super(seenMask, marker);
            // Bits 1, 2 and 4 are the required sheetId, elementId and overrideId. With seenMask
            // 11, 11 & 7 is 3, so overrideId is absent and the mask goes to PluginExceptionsKt.throwMissingFieldException.
            if (7 != (seenMask & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 7, OverrideDetailsSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.overrideId = overrideId;
            // Bit 8 is fromElement. When absent the flag becomes true, not the false that
            // deserialize starts with.
            if ((seenMask & 8) == 0) {
                this.fromElement = true;
            } else {
                this.fromElement = fromElement;
            }
            // Bit 16 is instanceId. When absent, a new id is generated.
            if ((seenMask & 16) == 0) {
                this.instanceId = Defaults.INSTANCE.generateInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        /**
         * The three ids and instanceId must be non-null; fromElement is a primitive and needs no
         * check.
         */
        public OverrideDetails(Id sheetId, Id elementId, Id overrideId, boolean fromElement, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(elementId, "elementId");
            Intrinsics.checkNotNullParameter(overrideId, "overrideId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.overrideId = overrideId;
            this.fromElement = fromElement;
            this.instanceId = instanceId;
        }

        public OverrideDetails(Id sheetId, Id elementId, Id overrideId, boolean fromElement, String instanceId, int mask, DefaultConstructorMarker marker) {
            // Mask bit 8 forces fromElement to true, and bit 16 replaces instanceId with a
            // generated one. With mask 24 both defaults apply whatever was passed, while mask 8
            // keeps the given instanceId.
            this(sheetId, elementId, overrideId, (mask & 8) != 0 ? true : fromElement, (mask & 16) != 0 ? Defaults.INSTANCE.generateInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        @Override
        public Id getElementId() {
            return this.elementId;
        }

        public final Id getOverrideId() {
            return this.overrideId;
        }

        public final boolean getFromElement() {
            return this.fromElement;
        }

        /**
         * After the parent step, the three required ids go to indices 0 to 2 on every call; the
         * two optional elements follow under their own conditions.
         */
        public static void write(PropertyOverrideScreen.OverrideDetails self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            PropertyOverrideScreen.write(self, output, serialDesc);
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            output.encodeSerializableElement(serialDesc, 0, idSerializer, self.getSheetId());
            output.encodeSerializableElement(serialDesc, 1, idSerializer, self.getElementId());
            output.encodeSerializableElement(serialDesc, 2, idSerializer, self.overrideId);
            byte defaultFlag = 0;
            // fromElement is written only when it is false or the format encodes defaults. A
            // skipped true reads back as true, because bit 8 stays unset.
            if ((output.shouldEncodeElementDefault(serialDesc, 3) || !self.fromElement)) {
                output.encodeBooleanElement(serialDesc, 3, self.fromElement);
            }

            // Same rule as CreateOverride: the id is skipped only when defaults are not encoded
            // and it equals what Defaults.INSTANCE.generateInstanceId() returns now, and reading
            // then yields a newly generated id.
            if ((output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.generateInstanceId()))) {
                defaultFlag = 1;
            }

            if (defaultFlag != 0) {
                output.encodeStringElement(serialDesc, 4, self.getInstanceId());
            }

        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PropertyOverrideScreen.OverrideDetails)) {
                return false;
            } else {
                PropertyOverrideScreen.OverrideDetails screen = (PropertyOverrideScreen.OverrideDetails)other;
                if (!Intrinsics.areEqual(this.getSheetId(), screen.getSheetId())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getElementId(), screen.getElementId())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.overrideId, screen.overrideId)) {
                    return false;
                } else if (this.fromElement != screen.fromElement) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getInstanceId(), screen.getInstanceId());
                }
            }
        }

        @Override
        public int hashCode() {
            int result = (this.getSheetId().hashCode() * 31 + this.getElementId().hashCode()) * 31 + this.overrideId.hashCode();
            // The flag hashes as 1 for true and 0 for false. For hashes s, e, o and i with
            // fromElement true, the result is (((s*31+e)*31+o)*31+1)*31+i.
            int fromElementHash = this.fromElement ? 1 : 0;

            return (result * 31 + fromElementHash) * 31 + this.getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "OverrideDetails(sheetId=" + this.getSheetId() + ", elementId=" + this.getElementId() + ", overrideId=" + this.overrideId + ", fromElement=" + this.fromElement + ", instanceId=" + this.getInstanceId() + ")";
        }

        public static final class OverrideDetailsCompanion {
            private OverrideDetailsCompanion() {
            }

            /**
             * Returns the singleton created in OverrideDetailsSerializer's static block.
             */
            public final KSerializer<PropertyOverrideScreen.OverrideDetails> serializer() {
                return PropertyOverrideScreen.OverrideDetails.OverrideDetailsSerializer.INSTANCE;
            }

            public OverrideDetailsCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Singleton serializer with five elements, indexed in the order used by write and
         * deserialize.
         */
        public static final class OverrideDetailsSerializer implements GeneratedSerializer<PropertyOverrideScreen.OverrideDetails> {
            public static final PropertyOverrideScreen.OverrideDetails.OverrideDetailsSerializer INSTANCE;
            public static final SerialDescriptor descriptor;

            private OverrideDetailsSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                // Positions match the indices: three Id serializers, then Boolean for fromElement
                // and String for instanceId.
                return new KSerializer[]{idSerializer, idSerializer, idSerializer, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            public PropertyOverrideScreen.OverrideDetails deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                Object sheetId;
                Object elementId;
                Object overrideId;
                boolean fromElement;
                String instanceId;
                int mask;
                // Sequential mode reads all five elements in order, and mask 31 leaves neither
                // default to apply.
                if (composite.decodeSequentially()) {
                    Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                    sheetId = composite.decodeSerializableElement(descriptor, 0, idSerializer, null);
                    elementId = composite.decodeSerializableElement(descriptor, 1, idSerializer, null);
                    overrideId = composite.decodeSerializableElement(descriptor, 2, idSerializer, null);
                    fromElement = composite.decodeBooleanElement(descriptor, 3);
                    instanceId = composite.decodeStringElement(descriptor, 4);
                    mask = 31;
                } else {
                    boolean readNext = true;
                    // This false is only a placeholder; the constructor ignores it unless bit 8
                    // gets set.
                    fromElement = false;
                    sheetId = null;
                    elementId = null;
                    overrideId = null;
                    instanceId = null;
                    mask = 0;
                    while (readNext) {
                        // Indices 0 to 4 set bits 1, 2, 4, 8 and 16. -1 ends the object, and any
                        // other index throws UnknownFieldException.
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            readNext = false;
                        } else if (index == 0) {
                            sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            mask |= 1;
                        } else if (index == 1) {
                            elementId = composite.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                            mask |= 2;
                        } else if (index == 2) {
                            overrideId = composite.decodeSerializableElement(descriptor, 2, Id.IdSerializer.INSTANCE, overrideId);
                            mask |= 4;
                        } else if (index == 3) {
                            fromElement = composite.decodeBooleanElement(descriptor, 3);
                            mask |= 8;
                        } else if (index == 4) {
                            instanceId = composite.decodeStringElement(descriptor, 4);
                            mask |= 16;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                // The structure is closed before construction, so a missing required id fails
                // after endStructure.
                composite.endStructure(descriptor);
                return new PropertyOverrideScreen.OverrideDetails(mask, (Id)sheetId, (Id)elementId, (Id)overrideId, fromElement, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, PropertyOverrideScreen.OverrideDetails value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                PropertyOverrideScreen.OverrideDetails.write(value, output, descriptor);
                output.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            static {
                // Five elements with the first three required, which matches the required mask 7
                // in the constructor.
                OverrideDetailsSerializer serializer = new OverrideDetailsSerializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertyOverrideScreen.OverrideDetails", serializer, 5);
                builder.addElement("sheetId", false);
                builder.addElement("elementId", false);
                builder.addElement("overrideId", false);
                builder.addElement("fromElement", true);
                builder.addElement("instanceId", true);
                descriptor = builder;
            }
        }
    }

    /**
     * Hands out the polymorphic serializer for the base type, going through the static accessor to
     * the lazy field.
     */
    public static final class PropertyOverrideScreenCompanion {
        private final Lazy getSerializerLazy() {
            return PropertyOverrideScreen.getSerializerLazy();
        }

        private PropertyOverrideScreenCompanion() {
        }

        /**
         * The lazy holds KSerializer<Object>. The cast works because SerializerLazyInit registers
         * only the two subclasses of this type.
         */
        public final KSerializer<PropertyOverrideScreen> serializer() {
            return (KSerializer)this.getSerializerLazy().getValue();
        }

        public PropertyOverrideScreenCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
