/*
 * Describes a navigation screen for creating a sheet. It holds an optional source (a From that is
 * either an Asset file or an existing Sheet id), a name, a template flag and an instanceId, and
 * implements ResultScreen with Id as its type argument. Instances come from the direct
 * constructor, from the defaults constructor that fills instanceId, or from
 * Serializer.deserialize. deserialize collects fields into locals plus a presence mask and passes
 * both to the mask constructor. Serializing goes through Serializer.serialize into the static
 * write method, which lets Screen.write emit base data first and then writes the four elements by
 * index.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * Equality, hash and text form all cover the four properties. instanceId is the only one that may
 * be absent from serialized input.
 */
@Serializable
public final /* data */ class CreateSheetScreen extends Screen
        implements ResultScreen<Id> {
    /**
     * Entry point for serializer(), which returns the shared Serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean asTemplate;
    /**
     * May be null. It is written and read as a nullable element, so a null source survives a round
     * trip.
     */
    private final From from;
    /**
     * Never null after construction. The direct constructor checks it, and the mask constructor
     * substitutes Defaults.INSTANCE.newInstanceId() when bit 8 is clear.
     */
    private final String instanceId;
    private final String name;

    /**
     * Used by Serializer.deserialize. Each set bit marks an element read from input, from bit 1
     * for from through bit 8 for instanceId. The marker argument selects this signature and is
     * passed on to Screen.
     */
    public CreateSheetScreen(int mask, From from, String name, boolean asTemplate, String instanceId, SerializationConstructorMarker marker) {
        super(mask, marker);
        // Bits 1, 2 and 4 (from, name, asTemplate) must all be set, otherwise the mask and the
        // required value 7 go to PluginExceptionsKt.throwMissingFieldException. For example, mask 11 (binary 1011) gives 11 & 7 = 3, so
        // asTemplate is missing.
        if ((mask & 7) != (7 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.from = from;
        this.name = name;
        this.asTemplate = asTemplate;
        // instanceId is optional in the descriptor, so when input lacked it a fresh id is taken
        // from Defaults. For example, mask 7 yields a new id, while mask 15 keeps the decoded one.
        if ((mask & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Direct constructor. name and instanceId are checked by Intrinsics, which throws on null,
     * while from may be null.
     */
    public CreateSheetScreen(From from, String name, boolean asTemplate, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.from = from;
        this.name = name;
        this.asTemplate = asTemplate;
        this.instanceId = instanceId;
    }

    /**
     * When bit 8 of defaultsMask is set, the passed instanceId is ignored and replaced by
     * Defaults.INSTANCE.newInstanceId(), and no other bit is read. For example, defaultsMask 8
     * with a null instanceId still gives a non-null id.
     */
    public CreateSheetScreen(From from, String name, boolean asTemplate, String instanceId, int defaultsMask, DefaultConstructorMarker marker) {
        this(from, name, asTemplate, (defaultsMask & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    /**
     * Writes the elements in descriptor order after the base Screen data. from, name and
     * asTemplate are written every time, so a reader always finds the three required fields.
     */
    public static final void write(CreateSheetScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Screen.write(self, output, serialDesc);
        output.encodeNullableSerializableElement(serialDesc, 0, From.Companion.serializer(), self.from);
        output.encodeStringElement(serialDesc, 1, self.name);
        output.encodeBooleanElement(serialDesc, 2, self.asTemplate);
        // instanceId is written when the format asks for default values, or otherwise only when it
        // differs from what Defaults.INSTANCE.newInstanceId() returns at this call. Skipping it
        // relies on the reader regenerating the id from Defaults.
        if (!output.shouldEncodeElementDefault(serialDesc, 3) ? !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId()) : true) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    /**
     * Compares from (null-safe), name, asTemplate and instanceId in that order and returns false
     * at the first difference. from is compared with its own equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CreateSheetScreen)) {
            return false;
        }
        CreateSheetScreen createSheetScreen = (CreateSheetScreen) object;
        if (!Intrinsics.areEqual(this.from, createSheetScreen.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, createSheetScreen.name)) {
            return false;
        }
        if (this.asTemplate != createSheetScreen.asTemplate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getInstanceId(), createSheetScreen.getInstanceId())) {
            return false;
        }
        return true;
    }

    public final boolean getAsTemplate() {
        return this.asTemplate;
    }

    /**
     * Returns null when the screen was created without a source.
     */
    public final From getFrom() {
        return this.from;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Combines the four properties with multiplier 31 in int arithmetic, which may wrap. Example:
     * from null (0), name "a" (97) and asTemplate true give 31*(31*0+97) = 3007, then (3007+1)*31
     * = 93248, plus the instanceId hash.
     */
    public int hashCode() {
        int fromHash = this.from == null ? 0 : this.from.hashCode();
        int partial = 31 * (31 * fromHash + this.name.hashCode());
        int asTemplateHash = this.asTemplate ? 1 : 0;
        if (asTemplateHash != 0) {
            asTemplateHash = 1;
        }
        return (partial + asTemplateHash) * 31 + this.getInstanceId().hashCode();
    }

    public String toString() {
        return "CreateSheetScreen(from=" + this.from + ", name=" + this.name + ", asTemplate=" + this.asTemplate + ", instanceId=" + this.getInstanceId() + ')';
    }

    /**
     * Base for the two nested source kinds, Asset and Sheet. It carries no state, and its
     * serializer is the lazily built sealed serializer that picks between the serializers of those
     * two kinds.
     */
    @Serializable
    public static abstract /* sealed */ class From {
        public static final Companion Companion = new Companion(null);
        /**
         * With PUBLICATION mode, concurrent first calls may each run FromSerializerProvider, but
         * only the first result is kept and returned afterwards.
         */
        private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FromSerializerProvider.INSTANCE);

        private From() {
        }

        /**
         * Deserialization constructor called by the subclasses. From has no fields, so mask is not
         * checked here.
         */
        public From(int mask, SerializationConstructorMarker marker) {
        }

        public From(DefaultConstructorMarker marker) {
            this();
        }

        public static final Lazy lazySerializer() {
            return serializerLazy;
        }

        public static final void write(From self, CompositeEncoder output, SerialDescriptor serialDesc) {
            // From has no properties of its own to write.
        }

        /**
         * Source backed by a file, identified by fileName and category. Both are required in
         * serialized form.
         */
        @Serializable
        public static final class Asset
        extends From {
            public static final Companion Companion = new Companion(null);
            private final String category;
            private final String fileName;

            public Asset(int mask, String fileName, String category, SerializationConstructorMarker marker) {
                super(mask, marker);
                // Both fields are required: bit 1 is fileName and bit 2 is category. For example,
                // mask 2 gives 2 & 3 = 2, not 3, so the missing fileName is reported through
                // throwMissingFieldException.
                if ((mask & 3) != (3 & 3)) {
                    PluginExceptionsKt.throwMissingFieldException(mask, 3, Serializer.INSTANCE.getDescriptor());
                }
                this.fileName = fileName;
                this.category = category;
            }

            /**
             * Direct constructor. Both strings are checked non-null.
             */
            public Asset(String fileName, String category) {
                super(null);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                Intrinsics.checkNotNullParameter(category, "category");
                this.fileName = fileName;
                this.category = category;
            }

            /**
             * Writes fileName as element 0 and category as element 1, the same indices that the
             * descriptor and deserialize use.
             */
            public static final void write(Asset self, CompositeEncoder output, SerialDescriptor serialDesc) {
                From.write(self, output, serialDesc);
                output.encodeStringElement(serialDesc, 0, self.fileName);
                output.encodeStringElement(serialDesc, 1, self.category);
            }

            public final String getCategory() {
                return this.category;
            }

            public final String getFileName() {
                return this.fileName;
            }

            public static final class Companion {
                private Companion() {
                }

                public Companion(DefaultConstructorMarker marker) {
                    this();
                }

                /**
                 * Returns the shared Asset.Serializer instance.
                 */
                public final KSerializer<Asset> serializer() {
                    return Serializer.INSTANCE;
                }
            }

            /**
             * Single shared instance whose descriptor lists the two required elements. deserialize
             * rebuilds Asset through its mask constructor, so missing fields are reported there.
             */
            public static final class Serializer
            implements GeneratedSerializer<Asset> {
                public static final Serializer INSTANCE;
                public static final SerialDescriptor descriptor;

                static {
                    Serializer serializer;
                    // The descriptor receives this serializer, so INSTANCE is created first. The
                    // element order added below fixes indices 0 and 1 for write and deserialize.
                    INSTANCE = serializer = new Serializer();
                    PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.CreateSheetScreen.From.Asset", serializer, 2);
                    pluginGenerated.addElement("fileName", false);
                    pluginGenerated.addElement("category", false);
                    descriptor = pluginGenerated;
                }

                private Serializer() {
                }

                @Override
                public KSerializer<?>[] childSerializers() {
                    // Same order as the descriptor elements, with one StringSerializer per field.
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new KSerializer[]{stringSerializer, stringSerializer};
                }

                @Override
                public Asset deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = this.getDescriptor();
                    CompositeDecoder input = decoder.beginStructure(descriptor);
                    String fileName = null;
                    String category = null;
                    int reading = 1;
                    int mask = 0;
                    // When the decoder promises sequential order, both elements are read by index
                    // without lookups and mask is set to 3 directly.
                    if (input.decodeSequentially()) {
                        fileName = input.decodeStringElement(descriptor, 0);
                        category = input.decodeStringElement(descriptor, 1);
                        mask = 3;
                    } else {
                        // Otherwise indices arrive in any order until decodeElementIndex returns
                        // -1. A repeated index overwrites the earlier value and sets the same bit
                        // again.
                        while (reading != 0) {
                            int index = input.decodeElementIndex(descriptor);
                            if (index == -1) {
                                reading = 0;
                                continue;
                            }
                            // Index 1 is category and index 0 is fileName. Any other index throws
                            // UnknownFieldException.
                            if (index != 0) {
                                if (index != 1) {
                                    throw new UnknownFieldException(index);
                                }
                                category = input.decodeStringElement(descriptor, 1);
                                mask |= 2;
                                continue;
                            }
                            fileName = input.decodeStringElement(descriptor, 0);
                            mask |= 1;
                        }
                    }
                    // endStructure runs before construction, so any missing-field exception comes
                    // after the input structure is closed.
                    input.endStructure(descriptor);
                    return new Asset(mask, fileName, category, null);
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                @Override
                public void serialize(Encoder encoder, Asset value) {
                    // Opens a structure, leaves the field writing to Asset.write, then closes it.
                    // Each serializer in this file follows the same pattern.
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = this.getDescriptor();
                    CompositeEncoder output = encoder.beginStructure(descriptor);
                    Asset.write(value, output, descriptor);
                    output.endStructure(descriptor);
                }
            }

        }

        /**
         * Source that points at an existing sheet through its Id, serialized with Id.IdSerializer.
         */
        @Serializable
        public static final class Sheet
        extends From {
            public static final Companion Companion = new Companion(null);
            private final Id id;

            public Sheet(int mask, Id id, SerializationConstructorMarker marker) {
                super(mask, marker);
                // id is required. A mask without bit 1 is passed to PluginExceptionsKt.throwMissingFieldException.
                if ((mask & 1) != (1 & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(mask, 1, Serializer.INSTANCE.getDescriptor());
                }
                this.id = id;
            }

            /**
             * Direct constructor. id must be non-null.
             */
            public Sheet(Id id) {
                super(null);
                Intrinsics.checkNotNullParameter(id, "id");
                this.id = id;
            }

            /**
             * Writes the id as element 0 using Id.IdSerializer, matching childSerializers and
             * deserialize.
             */
            public static final void write(Sheet self, CompositeEncoder output, SerialDescriptor serialDesc) {
                From.write(self, output, serialDesc);
                output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.id);
            }

            public final Id getId() {
                return this.id;
            }

            public static final class Companion {
                private Companion() {
                }

                public Companion(DefaultConstructorMarker marker) {
                    this();
                }

                public final KSerializer<Sheet> serializer() {
                    return Serializer.INSTANCE;
                }
            }

            public static final class Serializer
            implements GeneratedSerializer<Sheet> {
                public static final Serializer INSTANCE;
                public static final SerialDescriptor descriptor;

                static {
                    Serializer serializer;
                    INSTANCE = serializer = new Serializer();
                    // One required element, id, at index 0.
                    PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.CreateSheetScreen.From.Sheet", serializer, 1);
                    pluginGenerated.addElement("id", false);
                    descriptor = pluginGenerated;
                }

                private Serializer() {
                }

                @Override
                public KSerializer<?>[] childSerializers() {
                    KSerializer<?>[] serializers = new KSerializer[]{Id.IdSerializer.INSTANCE};
                    return serializers;
                }

                @Override
                public Sheet deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = this.getDescriptor();
                    CompositeDecoder input = decoder.beginStructure(descriptor);
                    // Held as Object and cast to Id only when the Sheet is built.
                    Object id = null;
                    int reading = 1;
                    int mask = 0;
                    if (input.decodeSequentially()) {
                        id = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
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
                            // The previous id is passed in as the old value, which the decoder may
                            // use when the same index appears twice.
                            id = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, id);
                            mask |= 1;
                        }
                    }
                    input.endStructure(descriptor);
                    // If no id was read, mask stays 0, and the mask constructor reports that as a
                    // missing field.
                    return new Sheet(mask, (Id) id, null);
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                @Override
                public void serialize(Encoder encoder, Sheet value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = this.getDescriptor();
                    CompositeEncoder output = encoder.beginStructure(descriptor);
                    Sheet.write(value, output, descriptor);
                    output.endStructure(descriptor);
                }
            }

        }

        /**
         * serializer() forces the lazy holder, so the sealed serializer is built only on first
         * use. The cast narrows its Object type to From.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private final Lazy getSerializerLazy() {
                return From.lazySerializer();
            }

            public final KSerializer<From> serializer() {
                return (KSerializer) getSerializerLazy().getValue();
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns Serializer.INSTANCE for callers that serialize a CreateSheetScreen.
         */
        public final KSerializer<CreateSheetScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Shared serializer whose descriptor marks from, name and asTemplate as required and
     * instanceId as optional, the split that the mask constructor enforces.
     */
    public static final class Serializer
    implements GeneratedSerializer<CreateSheetScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // Element order here fixes indices 0 to 3, which write and deserialize both use.
            PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.CreateSheetScreen", serializer, 4);
            pluginGenerated.addElement("from", false);
            pluginGenerated.addElement("name", false);
            pluginGenerated.addElement("asTemplate", false);
            pluginGenerated.addElement("instanceId", true);
            descriptor = pluginGenerated;
        }

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // from uses the nullable wrapper around From's sealed serializer, so childSerializers
            // agrees with the nullable writes and reads of element 0.
            KSerializer<?>[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(From.Companion.serializer()), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public CreateSheetScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object from = null;
            String name = null;
            String instanceId = null;
            // asTemplate starts false, but a mask without bit 4 is rejected by the constructor, so
            // the default is never kept.
            boolean asTemplate = false;
            int reading = 1;
            int mask = 0;
            // Sequential input supplies all four elements, so mask is 15 and instanceId comes from
            // input rather than from Defaults.
            if (input.decodeSequentially()) {
                from = input.decodeNullableSerializableElement(descriptor, 0, From.Companion.serializer(), null);
                name = input.decodeStringElement(descriptor, 1);
                asTemplate = input.decodeBooleanElement(descriptor, 2);
                instanceId = input.decodeStringElement(descriptor, 3);
                mask = 15;
            } else {
                // Each recognised index sets its bit: 1 for from, 2 for name, 4 for asTemplate, 8
                // for instanceId. For example, input with only from, name and asTemplate ends with
                // mask 7, so the constructor generates instanceId.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = 0;
                        continue;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                instanceId = input.decodeStringElement(descriptor, 3);
                                mask |= 8;
                                continue;
                            }
                            asTemplate = input.decodeBooleanElement(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        name = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    // The previous from is passed as the old value for a repeated index.
                    from = input.decodeNullableSerializableElement(descriptor, 0, From.Companion.serializer(), from);
                    mask |= 1;
                }
            }
            input.endStructure(descriptor);
            // The cast accepts null, which from may validly be.
            return new CreateSheetScreen(mask, (From) from, name, asTemplate, instanceId, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, CreateSheetScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Same open, write, close sequence as the nested serializers.
            CreateSheetScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

}
