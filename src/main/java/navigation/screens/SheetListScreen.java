/*
 * Defines an abstract, serializable Screen subclass with two concrete cases. Sheets holds an
 * instance id, and Templates holds a createSheet flag and an instance id; each has its own
 * singleton serializer. The base type is serialized through a polymorphic serializer that
 * SheetListScreenSerializerFactory builds lazily and that is reached through Companion.serializer.
 * Each subclass's write calls SheetListScreen.write, which calls Screen.writeSelf, before writing
 * its own elements. On decode, each subclass records the elements present in a bit mask, and its
 * serialization constructor replaces absent ones: false for createSheet and a fresh id from
 * Defaults for instanceId; no element of either subclass is required.
 */
package navigation.screens;

import app.util.Defaults;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public abstract class SheetListScreen extends Screen {

    /**
     * The companion's serializer() returns the polymorphic serializer for the base type.
     */
    public static final Companion Companion = new Companion(null);
    // The polymorphic serializer is built on first use.
    private static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SheetListScreenSerializerFactory.instance);

    /**
     * Private; subclasses reach it through the DefaultConstructorMarker overload, as
     * Sheets(String) and Templates(boolean, String) do with super(null).
     */
    private SheetListScreen() {
        super(null);
    }

    /**
     * Called by the subclass serialization constructors to pass the decoded mask up to Screen.
     */
    public SheetListScreen(int seen, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
    }

    public SheetListScreen(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getLazySerializer() {
        return lazySerializer;
    }

    /**
     * Writes only what Screen.writeSelf writes, since the base type has no elements of its own.
     * Both subclass write methods call it first, so the shared part comes before their elements.
     */
    public static final void write(SheetListScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
    }

    /**
     * Concrete case whose only state is an instance id.
     */
    @Serializable
    public static final class Sheets extends SheetListScreen {
        public static final Companion Companion = new Companion(null);
        private final String instanceId;

        public Sheets() {
            // Calls the defaulting constructor with seen = 1, so the null argument is replaced by
            // a fresh id.
            this(null, 1, null);
        }

        // Used by the serializer: each bit of seen marks a field that was decoded.
        public Sheets(int seen, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            if ((seen & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0, SheetsSerializer.INSTANCE.getDescriptor());
            }
            // Bit 1 stands for instanceId. For example, an input with no elements gives seen = 0
            // and a newly created id.
            if ((seen & 1) == 0) {
                this.instanceId = Defaults.INSTANCE.createInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        /**
         * Throws if instanceId is null.
         */
        public Sheets(String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.instanceId = instanceId;
        }

        // Falls back to a fresh instance id when bit 1 of seen is set.
        public Sheets(String instanceId, int seen, DefaultConstructorMarker marker) {
            this((seen & 1) != 0 ? Defaults.INSTANCE.createInstanceId() : instanceId);
        }

        public static final void write(Sheets self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

            SheetListScreen.write(self, output, serialDesc);

            // Writes element 0 only when the encoder wants default values, or when the id does not
            // equal an id Defaults creates at this moment.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.createInstanceId())) {
                output.encodeStringElement(serialDesc, 0, self.getInstanceId());
            }
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Sheets)) {
                return false;
            }
            Sheets that = (Sheets) other;
            return Intrinsics.areEqual(getInstanceId(), that.getInstanceId());
        }

        @Override
        public int hashCode() {
            return getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "Sheets(instanceId=" + getInstanceId() + ")";
        }

        public static final class SheetsSerializer implements GeneratedSerializer<Sheets> {
            public static final SheetsSerializer INSTANCE = new SheetsSerializer();
            public static final SerialDescriptor descriptor;

            private SheetsSerializer() {
            }

            static {
                // A single optional element, instanceId, at index 0. Its serial name differs from
                // the base type and from Templates, so the sealed serializer can tell the cases
                // apart.
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetListScreen.Sheets", INSTANCE, 1);
                serialDesc.addElement("instanceId", true);
                descriptor = serialDesc;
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
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public Sheets deserialize(Decoder decoder) {
                String instanceId;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                // Starts at 1 for the sequential path, which always reads element 0; the indexed
                // path resets it to 0.
                int seen = 1;

                if (composite.decodeSequentially()) {
                    instanceId = composite.decodeStringElement(descriptor, 0);
                } else {
                    boolean reading = true;
                    seen = 0;
                    instanceId = null;
                    while (reading) {
                        // Reads until -1 and throws UnknownFieldException on any index other than
                        // 0.
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index != 0) {
                            throw new UnknownFieldException(index);
                        } else {
                            instanceId = composite.decodeStringElement(descriptor, 0);
                            seen |= 1;
                        }
                    }
                }
                composite.endStructure(descriptor);
                // Passes the mask on, so a clear bit 1 produces a fresh id.
                return new Sheets(seen, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, Sheets value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                Sheets.write(value, composite, descriptor);
                composite.endStructure(descriptor);
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final KSerializer<Sheets> serializer() {
                return SheetsSerializer.INSTANCE;
            }
        }
    }

    /**
     * Concrete case with a createSheet flag, which defaults to false, and an instance id.
     */
    @Serializable
    public static final class Templates extends SheetListScreen {
        public static final Companion Companion = new Companion(null);
        private final boolean createSheet;
        private final String instanceId;

        public Templates() {
            // seen = 3 sets both default bits, so both passed values are replaced: createSheet
            // becomes false and instanceId a fresh id.
            this(false, null, 3, null);
        }

        // Used by the serializer: each bit of seen marks a field that was decoded.
        public Templates(int seen, boolean createSheet, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            if ((seen & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0, TemplatesSerializer.INSTANCE.getDescriptor());
            }
            // Bit 1 stands for createSheet and bit 2 for instanceId. For example, seen = 2 keeps
            // the decoded id but sets createSheet to false.
            if ((seen & 1) == 0) {
                this.createSheet = false;
            } else {
                this.createSheet = createSheet;
            }
            if ((seen & 2) == 0) {
                this.instanceId = Defaults.INSTANCE.createInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        public Templates(boolean createSheet, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.createSheet = createSheet;
            this.instanceId = instanceId;
        }

        // Falls back to the defaults for the arguments whose bit is set in seen.
        public Templates(boolean createSheet, String instanceId, int seen, DefaultConstructorMarker marker) {
            // For example, seen = 1 gives (false, instanceId), while seen = 2 keeps the given flag
            // and creates a new id.
            this((seen & 1) != 0 ? false : createSheet, (seen & 2) != 0 ? Defaults.INSTANCE.createInstanceId() : instanceId);
        }

        public static final void write(Templates self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

            SheetListScreen.write(self, output, serialDesc);

            // false is the default, so a false flag is left out unless the encoder asks for
            // defaults; true is written every time.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.createSheet) {
                output.encodeBooleanElement(serialDesc, 0, self.createSheet);
            }
            // instanceId at index 1 follows the same rule as in Sheets: it is written when
            // defaults are requested, or when it does not equal an id created now.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.createInstanceId())) {
                output.encodeStringElement(serialDesc, 1, self.getInstanceId());
            }
        }

        public final boolean getCreateSheet() {
            return this.createSheet;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Templates)) {
                return false;
            }
            Templates that = (Templates) other;
            if (this.createSheet != that.createSheet) {
                return false;
            }
            return Intrinsics.areEqual(getInstanceId(), that.getInstanceId());
        }

        @Override
        public int hashCode() {
            // true counts as 1 and false as 0. For example, createSheet = true with an id hashing
            // to 5 gives 1*31 + 5 = 36.
            int hash = this.createSheet ? 1 : 0;
            return (hash * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "Templates(createSheet=" + this.createSheet + ", instanceId=" + getInstanceId() + ")";
        }

        public static final class TemplatesSerializer implements GeneratedSerializer<Templates> {
            public static final TemplatesSerializer INSTANCE = new TemplatesSerializer();
            public static final SerialDescriptor descriptor;

            private TemplatesSerializer() {
            }

            static {
                // Element 0 is createSheet and element 1 is instanceId, both optional. write,
                // deserialize and childSerializers use the same indices.
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetListScreen.Templates", INSTANCE, 2);
                serialDesc.addElement("createSheet", true);
                serialDesc.addElement("instanceId", true);
                descriptor = serialDesc;
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public Templates deserialize(Decoder decoder) {
                boolean createSheet;
                String instanceId;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);

                // Sequential decoding reads both elements and sets seen = 3, so neither one falls
                // back to its default.
                if (composite.decodeSequentially()) {
                    createSheet = composite.decodeBooleanElement(descriptor, 0);
                    instanceId = composite.decodeStringElement(descriptor, 1);
                    seen = 3;
                } else {
                    boolean reading = true;
                    createSheet = false;
                    seen = 0;
                    instanceId = null;
                    // Indexed decoding: -1 ends the loop, indices 0 and 1 set bits 1 and 2, and
                    // any other index throws UnknownFieldException.
                    while (reading) {
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            createSheet = composite.decodeBooleanElement(descriptor, 0);
                            seen |= 1;
                        } else if (index != 1) {
                            throw new UnknownFieldException(index);
                        } else {
                            instanceId = composite.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        }
                    }
                }
                composite.endStructure(descriptor);
                // The constructor turns clear bits into false or a fresh id.
                return new Templates(seen, createSheet, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, Templates value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                Templates.write(value, composite, descriptor);
                composite.endStructure(descriptor);
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final KSerializer<Templates> serializer() {
                return TemplatesSerializer.INSTANCE;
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
         * Returns the shared Lazy holder; creating it does not build the serializer.
         */
        private final Lazy get_cachedSerializer() {
            return SheetListScreen.getLazySerializer();
        }

        /**
         * The first call runs SheetListScreenSerializerFactory.invoke through the lazy holder, and
         * later calls reuse the stored serializer. The result is cast to the base type's
         * serializer.
         */
        public final KSerializer<SheetListScreen> serializer() {
            return (KSerializer) get_cachedSerializer().getValue();
        }
    }
}
