/*
 * Describes a navigation screen that exports either a sheet, identified by an Id, or a named asset
 * file in a category, and lets it round-trip through kotlinx.serialization. The export source is
 * the From hierarchy with subclasses Sheet and Asset. Serializer writes the from element through a
 * lazily built polymorphic serializer obtained from From.Companion, then the instanceId element,
 * and reads both back in either sequential or indexed order. Each deserialize method collects the
 * indices it read into a bitmask and passes it to a constructor taking
 * SerializationConstructorMarker. That constructor rejects a missing required field and fills in
 * defaults for optional ones.
 */
package navigation.screens;

import app.features.id.Id;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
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
import app.util.Defaults;

@Serializable
public final class ExportSheetScreen extends Screen {

    /**
     * Entry point for looking up this class's serializer; Companion.serializer returns the
     * Serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Identifier returned by getInstanceId; it is optional element 1 in the serial form and is
     * taken from Defaults.instanceIds when the input omits it.
     */
    private final String instanceId;
    /**
     * Export source, required element 0 in the serial form. It is encoded polymorphically so the
     * concrete subclass, Sheet or Asset, survives a round trip.
     */
    private final From from;

    /**
     * Base type of the export source. The no-argument constructor is private and is reached from
     * Sheet and Asset through the DefaultConstructorMarker overload.
     */
    @Serializable
    public static abstract class From {
        public static final FromCompanion Companion = new FromCompanion(null);
        /**
         * Polymorphic serializer for From, built on first access by FromSerializerSupplier. In
         * PUBLICATION mode concurrent first callers may each run the supplier, but only one result
         * is stored and every later access returns that instance.
         */
        private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FromSerializerSupplier.INSTANCE);

        private From() {
        }

        /**
         * Subclass write methods call this before encoding their own elements; From declares no
         * serial fields, so it only checks its arguments and writes nothing.
         */
        public static final void write(From self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        }

        /**
         * Constructor reached from the subclasses' marker constructors during decoding. The seen
         * mask is not checked here because From has no fields of its own; each subclass validates
         * its own bits.
         */
        public From(int seen, SerializationConstructorMarker serializationConstructorMarker) {
        }

        /**
         * Hands the lazy holder to FromCompanion; returning the holder does not by itself build
         * the serializer.
         */
        public static final Lazy getSerializerLazy() {
            return serializerLazy;
        }

        /**
         * Public overload that delegates to the private constructor; both subclass constructors
         * pass null to reach it.
         */
        public /* synthetic */ From(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Export source naming one sheet by its Id; serialized as a structure whose only element,
         * id, is required and sits at index 0.
         */
        @Serializable
        public static final class Sheet extends From {
            public static final SheetCompanion Companion = new SheetCompanion(null);
            private final Id id;

            /**
             * Rejects a null id, so instances built through this constructor always hold a
             * non-null id.
             */
            public Sheet(Id id) {
                super(null);
                Intrinsics.checkNotNullParameter(id, "id");
                this.id = id;
            }

            public final Id getId() {
                return this.id;
            }

            /**
             * Encodes the base part first, then id as element 0 with Id.IdSerializer. The index
             * must match the position given to addElement in SheetSerializer's descriptor.
             */
            public static final void write(Sheet self, CompositeEncoder output, SerialDescriptor serialDesc) {
                Intrinsics.checkNotNullParameter(self, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                From.write(self, output, serialDesc);
                output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.id);
            }

            /**
             * Builds a Sheet from decoded values. Bit value 1 of seen must be set, otherwise
             * throwMissingFieldException reports id as missing using the descriptor's names. For
             * example, seen 0 throws, while seen 1 stores the decoded id.
             */
            public Sheet(int seen, Id id, SerializationConstructorMarker serializationConstructorMarker) {
                super(seen, serializationConstructorMarker);
                if (1 != (seen & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen, 1, SheetSerializer.INSTANCE.getDescriptor());
                }
                this.id = id;
            }

            /**
             * Stateless singleton that reads and writes Sheet through the descriptor built in the
             * static block.
             */
            public static final class SheetSerializer implements GeneratedSerializer<Sheet> {
                public static final SheetSerializer INSTANCE = new SheetSerializer();
                public static final SerialDescriptor descriptor;

                private SheetSerializer() {
                }

                static {
                    // The descriptor has one element. It is declared non-optional (false), so
                    // input lacking id fails in the marker constructor, and the element count 1
                    // passed here must equal the number of addElement calls.
                    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ExportSheetScreen.From.Sheet", INSTANCE, 1);
                    pluginGeneratedSerialDescriptor.addElement("id", false);
                    descriptor = pluginGeneratedSerialDescriptor;
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer
                public KSerializer<?>[] childSerializers() {
                    // Array position matches element index, so position 0 is the serializer for
                    // id.
                    return new KSerializer[]{Id.IdSerializer.INSTANCE};
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer
                public KSerializer<?>[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                /**
                 * When the decoder reports sequential decoding, id is read straight from index 0
                 * and seen is set to 1. Otherwise the loop asks for indices until -1, the
                 * decoder's end-of-structure value. Each index 0 decodes id, passing the earlier
                 * value back in, and ORs 1 into the mask. Any other index throws
                 * UnknownFieldException.
                 */
                @Override // kotlinx.serialization.DeserializationStrategy
                public Sheet deserialize(Decoder decoder) {
                    Object id;
                    int seen;
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor desc = getDescriptor();
                    CompositeDecoder beginStructure = decoder.beginStructure(desc);
                    if (beginStructure.decodeSequentially()) {
                        id = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, null);
                        seen = 1;
                    } else {
                        Object readId = null;
                        boolean decoding = true;
                        int readSeen = 0;
                        while (decoding) {
                            int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                            if (decodeElementIndex == -1) {
                                decoding = false;
                            } else if (decodeElementIndex == 0) {
                                readId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, readId);
                                readSeen |= 1;
                            } else {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                        }
                        id = readId;
                        seen = readSeen;
                    }
                    // The structure is closed only after all elements are read, and before the
                    // object is built, so the decoder finishes consuming it even if construction
                    // then throws.
                    beginStructure.endStructure(desc);
                    // The marker constructor validates the mask; an input with no id element
                    // arrives here with seen 0 and throws there.
                    Sheet sheet = new Sheet(seen, (Id) id, null);
                    return sheet;
                }

                @Override // kotlinx.serialization.SerializationStrategy
                public void serialize(Encoder encoder, Sheet sheet) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(sheet, "value");
                    SerialDescriptor desc = getDescriptor();
                    CompositeEncoder beginStructure = encoder.beginStructure(desc);
                    Sheet.write(sheet, beginStructure, desc);
                    beginStructure.endStructure(desc);
                }
            }

            /**
             * Gives callers Sheet's serializer through Sheet.Companion.serializer().
             */
            public static final class SheetCompanion {
                private SheetCompanion() {
                }

                public /* synthetic */ SheetCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public final KSerializer<Sheet> serializer() {
                    return SheetSerializer.INSTANCE;
                }
            }
        }

        /**
         * Export source naming a file by fileName and category. Both strings are required and are
         * serialized as elements 0 and 1 in that order, which is the reverse of the field
         * declaration order.
         */
        @Serializable
        public static final class Asset extends From {
            public static final AssetCompanion Companion = new AssetCompanion(null);
            private final String category;
            private final String fileName;

            public final String getCategory() {
                return this.category;
            }

            public final String getFileName() {
                return this.fileName;
            }

            /**
             * fileName goes to index 0 and category to index 1, matching AssetSerializer's
             * descriptor; swapping these two calls would swap the values on read.
             */
            public static final void write(Asset self, CompositeEncoder output, SerialDescriptor serialDesc) {
                Intrinsics.checkNotNullParameter(self, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                From.write(self, output, serialDesc);
                output.encodeStringElement(serialDesc, 0, self.fileName);
                output.encodeStringElement(serialDesc, 1, self.category);
            }

            /**
             * Both arguments are checked for null, so an Asset built here always carries two
             * non-null strings.
             */
            public Asset(String fileName, String category) {
                super(null);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                Intrinsics.checkNotNullParameter(category, "category");
                this.fileName = fileName;
                this.category = category;
            }

            /**
             * seen & 3 must equal 3, with bit value 1 for fileName and 2 for category. For
             * example, seen 1, where only fileName was decoded, gives 1 & 3 = 1 and throws with
             * category reported as missing.
             */
            public Asset(int seen, String fileName, String category, SerializationConstructorMarker serializationConstructorMarker) {
                super(seen, serializationConstructorMarker);
                if (3 != (seen & 3)) {
                    PluginExceptionsKt.throwMissingFieldException(seen, 3, AssetSerializer.INSTANCE.getDescriptor());
                }
                this.fileName = fileName;
                this.category = category;
            }

            public static final class AssetSerializer implements GeneratedSerializer<Asset> {
                public static final AssetSerializer INSTANCE = new AssetSerializer();
                public static final SerialDescriptor descriptor;

                private AssetSerializer() {
                }

                static {
                    // Two required elements; the order of the addElement calls fixes fileName at
                    // index 0 and category at index 1.
                    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ExportSheetScreen.From.Asset", INSTANCE, 2);
                    pluginGeneratedSerialDescriptor.addElement("fileName", false);
                    pluginGeneratedSerialDescriptor.addElement("category", false);
                    descriptor = pluginGeneratedSerialDescriptor;
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer
                public KSerializer<?>[] childSerializers() {
                    // The same StringSerializer instance fills both positions, one per element
                    // index.
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new KSerializer[]{stringSerializer, stringSerializer};
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer
                public KSerializer<?>[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                /**
                 * The sequential path reads both strings and sets seen to 3 directly. The indexed
                 * path accepts the elements in any order and ORs 1 for fileName and 2 for
                 * category. For example, input giving category then fileName moves the mask from 0
                 * to 2 to 3; input with only category ends at 2 and fails in the constructor.
                 */
                @Override // kotlinx.serialization.DeserializationStrategy
                public Asset deserialize(Decoder decoder) {
                    String fileName;
                    String category;
                    int seen;
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor desc = getDescriptor();
                    CompositeDecoder beginStructure = decoder.beginStructure(desc);
                    if (beginStructure.decodeSequentially()) {
                        String decodedFileName = beginStructure.decodeStringElement(desc, 0);
                        String decodedCategory = beginStructure.decodeStringElement(desc, 1);
                        seen = 3;
                        fileName = decodedFileName;
                        category = decodedCategory;
                    } else {
                        String readCategory = null;
                        boolean decoding = true;
                        int readSeen = 0;
                        String readFileName = null;
                        while (decoding) {
                            int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                            if (decodeElementIndex == -1) {
                                decoding = false;
                            } else if (decodeElementIndex == 0) {
                                readFileName = beginStructure.decodeStringElement(desc, 0);
                                readSeen |= 1;
                            } else if (decodeElementIndex == 1) {
                                readCategory = beginStructure.decodeStringElement(desc, 1);
                                readSeen |= 2;
                            } else {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                        }
                        fileName = readFileName;
                        category = readCategory;
                        seen = readSeen;
                    }
                    // Closing the structure precedes construction, as in SheetSerializer.
                    beginStructure.endStructure(desc);
                    Asset asset = new Asset(seen, fileName, category, null);
                    return asset;
                }

                @Override // kotlinx.serialization.SerializationStrategy
                public void serialize(Encoder encoder, Asset asset) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(asset, "value");
                    SerialDescriptor desc = getDescriptor();
                    CompositeEncoder beginStructure = encoder.beginStructure(desc);
                    Asset.write(asset, beginStructure, desc);
                    beginStructure.endStructure(desc);
                }
            }

            /**
             * Gives callers Asset's serializer through Asset.Companion.serializer().
             */
            public static final class AssetCompanion {
                private AssetCompanion() {
                }

                public /* synthetic */ AssetCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public final KSerializer<Asset> serializer() {
                    return AssetSerializer.INSTANCE;
                }
            }
        }

        /**
         * Resolves the From serializer through the shared lazy holder, so every call after the
         * first returns the same polymorphic serializer.
         */
        public static final class FromCompanion {
            private FromCompanion() {
            }

            private final Lazy getSerializerLazy() {
                return From.getSerializerLazy();
            }

            /**
             * The holder's value is typed as KSerializer<Object> and is cast to the From type on
             * each call.
             */
            public final KSerializer<From> serializer() {
                return (KSerializer) getSerializerLazy().getValue();
            }

            public /* synthetic */ FromCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the stateless Serializer singleton; every call gets the same instance.
         */
        public final KSerializer<ExportSheetScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override // screens.Screen
    public String getInstanceId() {
        return this.instanceId;
    }

    public final From getFrom() {
        return this.from;
    }

    /**
     * Writes the base Screen fields through Screen.writeSelf, then from as element 0 with the
     * polymorphic From serializer. That serializer records which subclass is present, so
     * deserialize can pick SheetSerializer or AssetSerializer.
     */
    public static final void write(ExportSheetScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, From.Companion.serializer(), self.from);
        // instanceId is skipped when it equals the default value
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.instanceIds.next())) {
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    /**
     * Both arguments are checked for null; callers that want the default instanceId go through the
     * overload with a mask.
     */
    public ExportSheetScreen(From from, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.from = from;
        this.instanceId = instanceId;
    }

    /**
     * Bit value 2 of mask marks instanceId, the second parameter, as omitted, in which case
     * Defaults.instanceIds.next() supplies it. With mask 2 the passed instanceId is ignored; with
     * mask 0 it is used as given.
     */
    public /* synthetic */ ExportSheetScreen(From from, String instanceId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(from, (mask & 2) != 0 ? Defaults.instanceIds.next() : instanceId);
    }

    /**
     * from (bit value 1) is required and instanceId (bit value 2) is optional. So seen 1 takes a
     * fresh value from Defaults.instanceIds, seen 3 keeps the decoded string, and seen 2 throws.
     */
    public ExportSheetScreen(int seen, From from, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // bits of seen mark the fields present in the serialized form
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.from = from;
        if ((seen & 2) == 0) {
            this.instanceId = Defaults.instanceIds.next();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Stateless singleton that reads and writes ExportSheetScreen; Companion.serializer returns
     * it.
     */
    public static final class Serializer implements GeneratedSerializer<ExportSheetScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            // from is declared required (false) and instanceId optional (true); that flag is what
            // lets input omit instanceId without failing.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ExportSheetScreen", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("from", false);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Calling From.Companion.serializer() here forces the lazy From serializer to be built
            // if it was not already; array positions match element indices 0 and 1.
            return new KSerializer[]{From.Companion.serializer(), StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * The sequential path reads both elements and sets seen to 3. The indexed path ORs 1 for
         * from and 2 for instanceId as they arrive and throws UnknownFieldException on any other
         * index. An input holding only from therefore ends with seen 1, and instanceId gets its
         * default in the constructor.
         */
        @Override // kotlinx.serialization.DeserializationStrategy
        public ExportSheetScreen deserialize(Decoder decoder) {
            Object from;
            String instanceId;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            if (beginStructure.decodeSequentially()) {
                from = beginStructure.decodeSerializableElement(desc, 0, From.Companion.serializer(), null);
                instanceId = beginStructure.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                boolean decoding = true;
                String readInstanceId = null;
                int readSeen = 0;
                Object readFrom = null;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex == 0) {
                        readFrom = beginStructure.decodeSerializableElement(desc, 0, From.Companion.serializer(), readFrom);
                        readSeen |= 1;
                    } else if (decodeElementIndex == 1) {
                        readInstanceId = beginStructure.decodeStringElement(desc, 1);
                        readSeen |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                instanceId = readInstanceId;
                from = readFrom;
                seen = readSeen;
            }
            beginStructure.endStructure(desc);
            // The mask decides required-field checking and defaulting; the Object read for from is
            // cast to From without a further check here.
            ExportSheetScreen exportSheetScreen = new ExportSheetScreen(seen, (From) from, instanceId, null);
            return exportSheetScreen;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ExportSheetScreen exportSheetScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(exportSheetScreen, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            ExportSheetScreen.write(exportSheetScreen, beginStructure, desc);
            beginStructure.endStructure(desc);
        }
    }
}
