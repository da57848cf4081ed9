/*
 * Defines three serializable screens that list element templates for a sheet: a plain list, a
 * picker whose result type is TemplateChoice, and a picker whose result type is
 * ChooseTemplateOrCategoryResult. Each screen holds a required sheetId and an instanceId that
 * defaults to a value from Defaults, plus optional fields, and exposes them through getSheetId,
 * getElementId and the inherited getInstanceId. To encode, a serializer opens a structure and
 * calls the screen's writeSelf, which first runs the base and Screen writeSelf and then writes the
 * screen's own elements by index, skipping any that equal their defaults. To decode, the
 * serializer reads elements into locals while it builds a presence bitmask, then passes both to a
 * constructor that fills absent elements with defaults and rejects a missing sheetId. Each
 * companion returns its own serializer, and the base companion returns the one held lazily.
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
 * Abstract base for the template list screens. Each nested variant carries its own serializer, and
 * the base type is serialized through the serializer held in lazySerializer, which lists all three
 * variants.
 */
@Serializable
public abstract class ElementTemplatesListScreen extends Screen {
    /**
     * The single companion instance, built through its marker constructor. Callers use its
     * serializer() for the abstract base type, which resolves through lazySerializer rather than
     * through any one screen's serializer.
     */
    public static final ElementTemplatesListScreenCompanion Companion = new ElementTemplatesListScreenCompanion(null);
    /**
     * Wraps ElementTemplatesListSerializerProvider.INSTANCE. The companion's serializer() reads it only through
     * getValue() and casts the result to the base type.
     */
    private static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ElementTemplatesListSerializerProvider.INSTANCE);

    /**
     * Private, so the nested variants reach it through the marker constructor below by passing
     * null.
     */
    private ElementTemplatesListScreen() {
        // Calls the one-argument constructor of Screen with null. The public constructors of the
        // screens call super(null), which reaches this constructor through the
        // DefaultConstructorMarker overload below.
        super(null);
    }

    /**
     * Used when decoding. seen is the presence bitmask of the decoded elements and is handed to
     * Screen unchanged.
     */
    public ElementTemplatesListScreen(int seen, SerializationConstructorMarker serializationConstructorMarker) {
        // The deserialization constructor of each screen calls this before it checks its own bits,
        // so Screen handles seen before the screen fills its own fields.
        super(seen, serializationConstructorMarker);
    }

    /**
     * The only non-private way to reach the private no-arg constructor. The marker argument is
     * ignored, so callers pass null.
     */
    public ElementTemplatesListScreen(DefaultConstructorMarker defaultConstrMarker) {
        this();
    }

    /**
     * Lets the companion reach the private static field. Because the Lazy uses PUBLICATION mode,
     * threads that race may each run the provider, but only one resulting value is published and
     * returned from then on.
     */
    public static final Lazy getLazySerializer() {
        return lazySerializer;
    }

    /**
     * Writes only what Screen writes. Each variant's writeSelf calls this first and then writes
     * its own elements.
     */
    public static final void writeSelf(ElementTemplatesListScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Each argument must be non-null. Intrinsics throws, naming the parameter, before anything
        // is written, so a null argument leaves the encoder untouched.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Passes the same encoder and descriptor on to Screen, so whatever Screen writes goes into
        // the same open structure, ahead of the screen's elements.
        Screen.writeSelf(self, output, serialDesc);
    }

    /**
     * Every variant returns its categoryPath field here.
     */
    public abstract String getElementId();

    /**
     * Returns the sheetId that each screen stores. The public constructors reject null for it, and
     * it is the one element that decoded input must contain.
     */
    public abstract Id getSheetId();
            
    /**
     * The plain list screen. It holds sheetId, instanceId and a categoryPath that neither public
     * constructor assigns, so only decoding can set it. equals, hashCode and toString leave
     * categoryPath out.
     */
    @Serializable
    public static final class JustList extends ElementTemplatesListScreen {
        /**
         * Companion whose serializer() returns JustListSerializer.INSTANCE. It is built with the
         * marker constructor because its no-arg constructor is private.
         */
        public static final JustListCompanion Companion = new JustListCompanion(null);
        private final Id sheetId;
        private final String instanceId;
        /**
         * Not final, and assigned only in the deserialization constructor. On objects built
         * through the public constructors it stays null, so getElementId returns null for them.
         */
        private String categoryPath;

        /**
         * Both arguments must be non-null. categoryPath is not touched here and stays null.
         */
        public JustList(Id sheetId, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.instanceId = instanceId;
        }

        /**
         * Default-argument constructor. Bit 2 of mask stands for the second parameter and replaces
         * instanceId with a new id from Defaults. For example, mask 2 ignores the passed
         * instanceId. sheetId has no default.
         */
        public JustList(Id sheetId, String instanceId, int mask, DefaultConstructorMarker defaultConstrMarker) {
            this(sheetId, (mask & 2) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        /**
         * Overrides the accessor from Screen. writeSelf, equals, hashCode and toString all read
         * the id through this getter.
         */
        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        /**
         * Returns categoryPath, which is null unless the element was present when the object was
         * decoded.
         */
        @Override
        public String getElementId() {
            return this.categoryPath;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        // Optional elements are written only when they differ from their defaults
        public static final void writeSelf(JustList self, CompositeEncoder output, SerialDescriptor serialDesc) {
            // The arguments are checked before anything is encoded, so a null argument fails with
            // nothing written.
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The base elements come first, through ElementTemplatesListScreen and then Screen,
            // followed by indices 0 to 2 of this screen.
            ElementTemplatesListScreen.writeSelf(self, output, serialDesc);
            // sheetId is required and is always written. The indices must match the builder order
            // in JustListSerializer: 0 sheetId, 1 instanceId, 2 categoryPath.
            output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // The default for instanceId is a freshly generated id, so the value is compared
            // against a new call to newInstanceId() rather than against a stored constant.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.encodeStringElement(serialDesc, 1, self.getInstanceId());
            }
            // null is the default for categoryPath, so a null value is omitted unless the check on
            // the left forces it.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.getElementId() != null) {
                // categoryPath goes through the string serializer as a nullable element, so when a
                // default is forced, an explicit null is written.
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.getElementId());
            }
        }

        /**
         * Compares sheetId and instanceId only. Two lists that differ only in categoryPath are
         * equal.
         */
        @Override
        public boolean equals(Object other) {
            // A reference to the same object returns true before any field is compared.
            if (this == other) {
                return true;
            }
            // instanceof rejects null and every other type, including the other two screens, even
            // when their sheetId and instanceId match.
            if (!(other instanceof JustList)) {
                return false;
            }
            JustList that = (JustList) other;
            // Intrinsics.areEqual is null-safe: two nulls count as equal, and otherwise it calls
            // equals on the first value.
            if (!Intrinsics.areEqual(getSheetId(), that.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getInstanceId(), that.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal lists hash alike. For example, a sheetId
            // hash of 2 and an instanceId hash of 5 give 2 * 31 + 5 = 67. Overflow wraps.
            return (getSheetId().hashCode() * 31) + getInstanceId().hashCode();
        }

        /**
         * categoryPath is not printed, so the text stays consistent with what equals compares.
         */
        @Override
        public String toString() {
            return "JustList(sheetId=" + getSheetId() + ", instanceId=" + getInstanceId() + ')';
        }

        // Deserialization constructor: bits of seen mark the elements that were present
        public JustList(int seen, Id sheetId, String instanceId, String categoryPath, SerializationConstructorMarker serializationConstructorMarker) {
            // Screen handles its part of seen before the required bit of this screen is checked
            // below.
            super(seen, serializationConstructorMarker);
            // sheetId (bit 1) is the only required element, matching the false flag in the
            // descriptor. When it is absent, seen, the required mask 0x1 and the descriptor are
            // passed to PluginExceptionsKt.throwMissingFieldException.
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0x1, JustList.JustListSerializer.INSTANCE.getDescriptor());
            }
            // sheetId is stored exactly as it was decoded. The presence check above throws
            // MissingFieldException when bit 1 is clear, so execution only reaches this line when
            // the element was read.
            this.sheetId = sheetId;
            // Absent optional elements get the same defaults as the public constructors: a new
            // instanceId (bit 2) and a null categoryPath (bit 4).
            if ((seen & 2) == 0) {
                // Each decoding that lacks instanceId calls newInstanceId again. If the generated
                // ids differ, two decodings of the same input produce unequal objects, because
                // equals compares instanceId.
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            }
            else {
                this.instanceId = instanceId;
            }
            if ((seen & 4) == 0) {
                this.categoryPath = null;
            }
            else {
                this.categoryPath = categoryPath;
            }
        }

        /**
         * The serializer for JustList, a stateless singleton. The static block below sets INSTANCE
         * and its descriptor once, when the class is initialized.
         */
        public static final class JustListSerializer implements GeneratedSerializer<JustList> {
            
            /**
             * Lists three elements in index order. serialize, deserialize, writeSelf and
             * childSerializers all depend on the same index for each element.
             */
            public static final SerialDescriptor descriptor;
            public static final JustListSerializer INSTANCE;
            
            private JustListSerializer() {
                super();
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Builds a JustList from a structure in one of two ways, chosen by the decoder. It
             * then hands the collected values and the bitmask to the deserialization constructor,
             * which applies the defaults.
             */
            @Override
            public JustList deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                // Starts at 0. A bit stays clear for each element that is never read, and the
                // constructor then uses that element's default.
                int seen = 0;
                // The locals are typed Object and are cast back at the end. Any local that is
                // never read stays null and is replaced or rejected in the constructor.
                Object sheetId = null;
                String instanceId = null;
                Object categoryPath = null;
                // decodeSequentially lets a format report that the elements arrive in declaration
                // order with none missing, which skips the index loop entirely.
                boolean sequential = composite.decodeSequentially();
                // In this branch all three elements are read in index order and counted as
                // present, so seen = 1 | 2 | 4 = 7 and no default applies.
                if (sequential) {
                    // Passing null as the previous value means nothing is merged in the sequential
                    // branch.
                    sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                    instanceId = composite.decodeStringElement(descriptor, 1);
                    categoryPath = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                    seen = 7;
                }
                else {
                    boolean reading = true;
                    while (reading) {
                        // Elements may arrive in any order. -1 ends the loop, and an index outside
                        // 0..2 throws UnknownFieldException carrying that index.
                        int index = composite.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                // The current value is passed as the previous one, so if the index
                                // repeats, the decoder receives what was read before.
                                sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                // Each case sets bit 1 << index, which the constructor reads to
                                // choose between the decoded value and the default.
                                seen |= 1;
                                break;
                            case 1:
                                // A repeated instanceId simply replaces the earlier string,
                                // because decodeStringElement takes no previous value.
                                instanceId = composite.decodeStringElement(descriptor, 1);
                                seen |= 2;
                                break;
                            case 2:
                                categoryPath = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, categoryPath);
                                seen |= 4;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                // Reached from both branches, after the last element and before the object is
                // built.
                composite.endStructure(descriptor);
                // The casts restore the Object locals to their real types. The marker is passed as
                // null only to select the deserialization overload of the constructor.
                return new JustList(seen, (Id)sheetId, instanceId, (String)categoryPath, (SerializationConstructorMarker)null);
            }

            @Override
            public void serialize(Encoder encoder, JustList value) {
                // serialize opens a structure, lets writeSelf fill it, and then closes it.
                // endStructure has to come after writeSelf so that the format receives every
                // element before the object is finished.
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                JustList.writeSelf(value, output, descriptor);
                output.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                // Uses the default from the interface, because JustList has no type parameters.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Ordered by element index to match the descriptor. Index 2 (categoryPath, which
                // may be null) wraps the string serializer from index 1.
                KSerializer<?>[] arr = new KSerializer<?>[3];
                // sheetId is not nullable, so Id's serializer is used directly, without the
                // nullable wrapper.
                arr[0] = Id.IdSerializer.INSTANCE;
                arr[1] = StringSerializer.INSTANCE;
                arr[2] = BuiltinSerializersKt.getNullable(arr[1]);
                return arr;
            }
            
            static {
                // Assigned before the builder, because the builder receives INSTANCE.
                INSTANCE = new JustListSerializer();
                // The serial name and the element names are part of the encoded form, and the
                // count 3 matches the elements registered below. Only sheetId is registered with
                // false.
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen.JustList", INSTANCE, 3);
                // false marks sheetId as required. The deserialization constructor enforces this
                // through bit 1 of seen.
                builder.addElement("sheetId", false);
                builder.addElement("instanceId", true);
                builder.addElement("categoryPath", true);
                // Once all three elements are added, the builder itself becomes the descriptor,
                // and getDescriptor returns it from then on.
                descriptor = builder;
            }
        }

        /**
         * Holds serializer() for JustList. Outside code can only reach it through the marker
         * constructor, and the Companion field is its single instance.
         */
        public static final class JustListCompanion {
            private JustListCompanion() {
                super();
            }

            public JustListCompanion(DefaultConstructorMarker defaultConstrMarker) {
                this();
            }

            public final KSerializer<JustList> serializer() {
                return JustList.JustListSerializer.INSTANCE;
            }
        }
    }
    
    /**
     * The picker screen whose result type is TemplateChoice. Unlike the other two screens, its
     * categoryPath is final and set by the public constructor, and equals, hashCode and toString
     * cover all four fields.
     */
    @Serializable
    public static final class ChooseTemplate extends ElementTemplatesListScreen implements ResultScreen<ChooseTemplate.TemplateChoice> {
        /**
         * Companion whose serializer() returns ChooseTemplateSerializer.INSTANCE.
         */
        public static final ChooseTemplateCompanion Companion = new ChooseTemplateCompanion(null);
        private final Id sheetId;
        /**
         * Nullable. The public constructor accepts it without a null check, and getElementId
         * returns it unchanged.
         */
        private final String categoryPath;
        /**
         * Defaults to false, both in the mask constructor and when decoding. It is read through
         * getAllowNoTemplate, and writeSelf, equals, hashCode and toString read the field
         * directly.
         */
        private final boolean allowNoTemplate;
        private final String instanceId;

        /**
         * Only sheetId and instanceId are checked for null. A null categoryPath is accepted and
         * stored.
         */
        public ChooseTemplate(Id sheetId, String categoryPath, boolean allowNoTemplate, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.categoryPath = categoryPath;
            this.allowNoTemplate = allowNoTemplate;
            this.instanceId = instanceId;
        }

        public ChooseTemplate(Id sheetId, String categoryPath, boolean allowNoTemplate, String instanceId, int mask, DefaultConstructorMarker defaultConstrMarker) {
            // mask bits follow parameter position: 2 nulls categoryPath, 4 forces allowNoTemplate
            // to false, and 8 generates a new instanceId. For example, mask 12 keeps only the
            // passed sheetId and categoryPath.
            this(sheetId, (mask & 2) != 0 ? null : categoryPath, (mask & 4) != 0 ? false : allowNoTemplate, (mask & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public String getElementId() {
            return this.categoryPath;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        /**
         * A plain getter. The methods of this class read the field directly instead of calling it.
         */
        public final boolean getAllowNoTemplate() {
            return this.allowNoTemplate;
        }

        // Optional elements are written only when they differ from their defaults
        public static final void writeSelf(ChooseTemplate self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            ElementTemplatesListScreen.writeSelf(self, output, serialDesc);
            // sheetId at index 0 is written with no default check, because it has no default to
            // skip.
            output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // Indices differ from JustList here: 1 is categoryPath and 3 is instanceId, following
            // the ChooseTemplateSerializer builder order.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.getElementId() != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getElementId());
            }
            // false is the default, so only true is written unless the check on the left forces
            // it.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.allowNoTemplate) {
                output.encodeBooleanElement(serialDesc, 2, self.allowNoTemplate);
            }
            // Uses the same comparison against a newly generated id as JustList, here for index 3.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.encodeStringElement(serialDesc, 3, self.getInstanceId());
            }
        }

        /**
         * Compares all four fields in turn, so a difference in any one of them makes the screens
         * unequal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChooseTemplate)) {
                return false;
            }
            ChooseTemplate that = (ChooseTemplate) other;
            if (!Intrinsics.areEqual(getSheetId(), that.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getElementId(), that.getElementId())) {
                return false;
            }
            // The booleans are compared with != directly, so no null handling is needed.
            if (this.allowNoTemplate != that.allowNoTemplate) {
                return false;
            }
            if (!Intrinsics.areEqual(getInstanceId(), that.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, sheetId hash 1, null categoryPath, allowNoTemplate true and instanceId
            // hash 2 give ((1 * 31 + 0) * 31 + 1) * 31 + 2 = 29824. A null categoryPath
            // contributes 0.
            int result = ((getSheetId().hashCode() * 31) + (getElementId() == null ? 0 : getElementId().hashCode())) * 31;
            return ((result + (this.allowNoTemplate ? 1 : 0)) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            // Prints all four fields, matching what equals and hashCode use.
            return "ChooseTemplate(sheetId=" + getSheetId() + ", categoryPath=" + getElementId() + ", allowNoTemplate=" + this.allowNoTemplate + ", instanceId=" + getInstanceId() + ')';
        }

        // Deserialization constructor: bits of seen mark the elements that were present
        public ChooseTemplate(int seen, Id sheetId, String categoryPath, boolean allowNoTemplate, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            // Screen handles seen first, and then the bits of this screen are checked below.
            super(seen, serializationConstructorMarker);
            // Bits: 1 sheetId (required), 2 categoryPath, 4 allowNoTemplate, 8 instanceId. Missing
            // optional elements get the public-constructor defaults.
            if (1 != (seen & 1)) {
                // The required mask here is written as 1, the same value that JustList writes as
                // 0x1.
                PluginExceptionsKt.throwMissingFieldException(seen, 1, ChooseTemplate.ChooseTemplateSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            if ((seen & 2) == 0) {
                this.categoryPath = null;
            }
            else {
                this.categoryPath = categoryPath;
            }
            if ((seen & 4) == 0) {
                this.allowNoTemplate = false;
            }
            else {
                this.allowNoTemplate = allowNoTemplate;
            }
            if ((seen & 8) == 0) {
                // A new id is generated for each decoding that lacks the element, the same as in
                // JustList.
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            }
            else {
                this.instanceId = instanceId;
            }
        }

        /**
         * Result values of ChooseTemplate. The no-arg constructor is private, and the two nested
         * choices reach it through the marker constructor.
         */
        public static abstract class TemplateChoice {
                        
            /**
             * Private, so only the nested classes can extend TemplateChoice.
             */
            private TemplateChoice() {
                super();
            }

            /**
             * The nested choices call super(null), which resolves to this marker overload.
             */
            public TemplateChoice(DefaultConstructorMarker defaultConstrMarker) {
                this();
            }

            /**
             * A chosen template, identified by id. Equality and hashing use id alone.
             */
            public static final class TemplateChoiceTemplate extends TemplateChoice {
                /**
                 * Never null on a constructed object, because the constructor rejects null before
                 * it stores the value.
                 */
                private final Id id;

                public TemplateChoiceTemplate(Id id) {
                    super(null);
                    Intrinsics.checkNotNullParameter(id, "id");
                    this.id = id;
                }

                public final Id getId() {
                    return this.id;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof TemplateChoice.TemplateChoiceTemplate)) {
                        return false;
                    }
                    TemplateChoice.TemplateChoiceTemplate that = (TemplateChoice.TemplateChoiceTemplate) other;
                    // Compares the two ids with areEqual, which calls Id.equals when the first id
                    // is not null.
                    if (!Intrinsics.areEqual(this.id, that.id)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // Hashes id alone, which stays consistent with equals.
                    return this.id.hashCode();
                }

                @Override
                public String toString() {
                    // The printed name is Template, not the full class name.
                    return "Template(id=" + this.id + ')';
                }
            }

            /**
             * A single shared instance behind a private constructor. It has no equals override, so
             * comparisons rely on identity, which holds because INSTANCE is the only instance.
             */
            public static final class TemplateChoiceNoTemplate extends TemplateChoice {

                /**
                 * Created eagerly when the class is initialized. The private constructor prevents
                 * any other instance from being made.
                 */
                public static final TemplateChoiceNoTemplate INSTANCE = new TemplateChoiceNoTemplate();
                
                private TemplateChoiceNoTemplate() {
                    super(null);
                }
            }
        }

        /**
         * Companion whose serializer() returns ChooseTemplateSerializer.INSTANCE. It is reached
         * through the marker constructor.
         */
        public static final class ChooseTemplateCompanion {
            private ChooseTemplateCompanion() {
                super();
            }
            
            public ChooseTemplateCompanion(DefaultConstructorMarker defaultConstrMarker) {
                this();
            }
            
            public final KSerializer<ChooseTemplate> serializer() {
                return ChooseTemplate.ChooseTemplateSerializer.INSTANCE;
            }
        }

        /**
         * The serializer for ChooseTemplate. It decodes in the same two ways as
         * JustListSerializer, but with four elements and a boolean in the middle.
         */
        public static final class ChooseTemplateSerializer implements GeneratedSerializer<ChooseTemplate> {
            /**
             * Both static fields are assigned in the static block. INSTANCE is set first because
             * the descriptor builder receives it.
             */
            public static final ChooseTemplateSerializer INSTANCE;
            
            public static final SerialDescriptor descriptor;
            
            private ChooseTemplateSerializer() {
                super();
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public ChooseTemplate deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                // allowNoTemplate stays false when absent, the same as the constructor default.
                boolean allowNoTemplate = false;
                int seen = 0;
                Object sheetId = null;
                Object categoryPath = null;
                String instanceId = null;
                boolean sequential = composite.decodeSequentially();
                if (sequential) {
                    sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                    categoryPath = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                    // decodeBooleanElement takes no previous value, so it reads a fresh boolean.
                    allowNoTemplate = composite.decodeBooleanElement(descriptor, 2);
                    instanceId = composite.decodeStringElement(descriptor, 3);
                    // All four elements are counted as present: 1 | 2 | 4 | 8 = 15.
                    seen = 15;
                }
                else {
                    // Declared outside the loop but only read inside it, to choose the case and to
                    // report an unknown index.
                    int index;
                    boolean reading = true;
                    while (reading) {
                        // -1 ends the loop, and an index outside 0..3 throws UnknownFieldException.
                        index = composite.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                // The previous sheetId is passed in, so a repeated element can
                                // merge with what was already read.
                                sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                seen |= 1;
                                break;
                            case 1:
                                categoryPath = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, categoryPath);
                                seen |= 2;
                                break;
                            case 2:
                                // A repeated allowNoTemplate element overwrites the earlier value.
                                allowNoTemplate = composite.decodeBooleanElement(descriptor, 2);
                                seen |= 4;
                                break;
                            case 3:
                                instanceId = composite.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                // Closes the structure after either branch. The object is built only after
                // endStructure returns.
                composite.endStructure(descriptor);
                // Passes allowNoTemplate as it was read, or as false when it was absent. The
                // constructor also sets it to false whenever bit 4 is clear.
                return new ChooseTemplate(seen, (Id)sheetId, (String)categoryPath, allowNoTemplate, instanceId, (SerializationConstructorMarker)null);
            }

            @Override
            public void serialize(Encoder encoder, ChooseTemplate value) {
                // Same order as JustList: the argument checks, then writeSelf inside a structure
                // that is opened and closed around it.
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                ChooseTemplate.writeSelf(value, output, descriptor);
                output.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Order must match the descriptor: sheetId, categoryPath (may be null),
                // allowNoTemplate, instanceId.
                KSerializer<?>[] arr = new KSerializer<?>[4];
                arr[0] = Id.IdSerializer.INSTANCE;
                // Index 1 wraps the string serializer because categoryPath may be null. Index 3,
                // which is instanceId, does not.
                arr[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
                arr[2] = BooleanSerializer.INSTANCE;
                arr[3] = StringSerializer.INSTANCE;
                return arr;
            }
            
            static {
                INSTANCE = new ChooseTemplate.ChooseTemplateSerializer();
                // The element names below and the serial name are part of the encoded form. The
                // count 4 matches the registered elements.
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen.ChooseTemplate", INSTANCE, 4);
                // Only sheetId is required. The remaining three elements are registered as
                // optional because they have defaults.
                builder.addElement("sheetId", false);
                builder.addElement("categoryPath", true);
                builder.addElement("allowNoTemplate", true);
                builder.addElement("instanceId", true);
                descriptor = builder;
            }                  
        }
    }
    
    /**
     * The picker screen whose result type is ChooseTemplateOrCategoryResult. It holds two optional
     * selections set by the public constructors, plus a categoryPath that, as in JustList, only
     * decoding sets. equals, hashCode and toString leave categoryPath out.
     */
    @Serializable
    public static final class ChooseTemplateOrCategory extends ElementTemplatesListScreen implements ResultScreen<ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult> {
        /**
         * Companion whose serializer() returns ChooseTemplateOrCategorySerializer.INSTANCE.
         */
        public static final ChooseTemplateOrCategoryCompanion Companion = new ChooseTemplateOrCategoryCompanion(null);
        private final Id sheetId;
        /**
         * Nullable and defaults to null. This class has no getter for it, so writeSelf, equals,
         * hashCode and toString read the field directly.
         */
        private final Id selectedTemplate;
        private final String selectedCategory;
        private final String instanceId;
        /**
         * Not final, and assigned only by the deserialization constructor, from index 4. It is
         * null on objects built through the public constructors.
         */
        private String categoryPath;

        /**
         * Only sheetId and instanceId are checked for null. Both selections may be null, and
         * categoryPath is left unset.
         */
        public ChooseTemplateOrCategory(Id sheetId, Id selectedTemplate, String selectedCategory, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.selectedTemplate = selectedTemplate;
            this.selectedCategory = selectedCategory;
            this.instanceId = instanceId;
        }

        public ChooseTemplateOrCategory(Id sheetId, Id selectedTemplate, String selectedCategory, String instanceId, int mask, DefaultConstructorMarker defaultConstrMarker) {
            // mask bit 2 nulls selectedTemplate, 4 nulls selectedCategory, and 8 generates a new
            // instanceId. sheetId has no default.
            this(sheetId, (mask & 2) != 0 ? null : selectedTemplate, (mask & 4) != 0 ? null : selectedCategory, (mask & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public String getElementId() {
            return this.categoryPath;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        // Optional elements are written only when they differ from their defaults
        public static final void writeSelf(ChooseTemplateOrCategory self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            ElementTemplatesListScreen.writeSelf(self, output, serialDesc);
            // Index 0 is always written, because sheetId has no default.
            output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // Both selections default to null, so each is written only when set, unless forced.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.selectedTemplate != null) {
                // The Id serializer is used through the nullable element call, so when the default
                // is forced, a null Id is written.
                output.encodeNullableSerializableElement(serialDesc, 1, Id.IdSerializer.INSTANCE, self.selectedTemplate);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.selectedCategory != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.selectedCategory);
            }
            // instanceId sits at index 3 and is compared against a newly generated id before it is
            // written.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.encodeStringElement(serialDesc, 3, self.getInstanceId());
            }
            // categoryPath sits last at index 4, after instanceId, matching the builder order.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.getElementId() != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.getElementId());
            }
        }

        /**
         * Compares sheetId, both selections and instanceId. categoryPath is not compared, so
         * screens that differ only there are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChooseTemplateOrCategory)) {
                return false;
            }
            ChooseTemplateOrCategory that = (ChooseTemplateOrCategory) other;
            if (!Intrinsics.areEqual(getSheetId(), that.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedTemplate, that.selectedTemplate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedCategory, that.selectedCategory)) {
                return false;
            }
            if (!Intrinsics.areEqual(getInstanceId(), that.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, sheetId hash 1, both selections null and instanceId hash 3 give ((1 *
            // 31 + 0) * 31 + 0) * 31 + 3 = 29794. Null selections contribute 0.
            int result = getSheetId().hashCode() * 31;
            Id id = this.selectedTemplate;
            // Starts at 0, so a null selectedCategory adds nothing at the later step where its
            // hash is added.
            int result2 = 0;
            int result3;
            if (id == null) {
                result3 = 0;
            }
            else {
                result3 = id.hashCode();
            }
            // result3 is reused: it first holds the hash of selectedTemplate, then the running
            // total multiplied by 31.
            result3 = (result + result3) * 31;
            String str = this.selectedCategory;
            if (str != null) {
                result2 = str.hashCode();
            }
            // Adds the hash of selectedCategory, multiplies by 31, and adds the hash of instanceId
            // last.
            return ((result3 + result2) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            // categoryPath is not printed, matching equals and hashCode.
            return "ChooseTemplateOrCategory(sheetId=" + getSheetId() + ", selectedTemplate=" + this.selectedTemplate + ", selectedCategory=" + this.selectedCategory + ", instanceId=" + getInstanceId() + ')';
        }

        // Deserialization constructor: bits of seen mark the elements that were present
        public ChooseTemplateOrCategory(int seen, Id sheetId, Id selectedTemplate, String selectedCategory, String instanceId, String categoryPath, SerializationConstructorMarker serializationConstructorMarker) {
            // Screen handles seen before the presence bits of this screen are checked.
            super(seen, serializationConstructorMarker);
            // Bits: 1 sheetId (required), 2 selectedTemplate, 4 selectedCategory, 8 instanceId, 16
            // categoryPath.
            if (1 != (seen & 1)) {
                // A missing sheetId stops construction before any field of this screen is
                // assigned.
                PluginExceptionsKt.throwMissingFieldException(seen, 1, ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            if ((seen & 2) == 0) {
                this.selectedTemplate = null;
            }
            else {
                this.selectedTemplate = selectedTemplate;
            }
            if ((seen & 4) == 0) {
                this.selectedCategory = null;
            }
            else {
                this.selectedCategory = selectedCategory;
            }
            if ((seen & 8) == 0) {
                // A new id is generated each time instanceId is absent from the input.
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            }
            else {
                this.instanceId = instanceId;
            }
            // Bit 16 is the highest bit used here and belongs to index 4.
            if ((seen & 16) == 0) {
                this.categoryPath = null;
            }
            else {
                this.categoryPath = categoryPath;
            }
        }

        /**
         * Result of ChooseTemplateOrCategory. All three fields may be null, and equals treats two
         * nulls as equal.
         */
        public static final class ChooseTemplateOrCategoryResult {
            /**
             * categoryPath here is a field of the result and is unrelated to the categoryPath of
             * the screen.
             */
            private final String categoryPath;
            private final Id templateId;
            private final String templateName;

            /**
             * No null checks, so any combination of null fields is accepted and stored.
             */
            public ChooseTemplateOrCategoryResult(String categoryPath, Id templateId, String templateName) {
                this.categoryPath = categoryPath;
                this.templateId = templateId;
                this.templateName = templateName;
            }

            public final String getCategoryPath() {
                return this.categoryPath;
            }

            public final Id getTemplateId() {
                return this.templateId;
            }

            public final String getTemplateName() {
                return this.templateName;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult)) {
                    return false;
                }
                ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult that = (ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult) other;
                // Compares the fields in declaration order. The first mismatch returns false.
                if (!Intrinsics.areEqual(this.categoryPath, that.categoryPath)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.templateId, that.templateId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.templateName, that.templateName)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A null field hashes as 0. For example, null categoryPath, templateId hash 4 and
                // null templateName give (0 * 31 + 4) * 31 + 0 = 124.
                String str = this.categoryPath;
                int result = 0;
                int result2;
                if (str == null) {
                    result2 = 0;
                }
                else {
                    result2 = str.hashCode();
                }
                // Multiplies the hash of categoryPath by 31 before the hash of templateId is
                // added.
                result2 = 31 * result2;
                Id id = this.templateId;
                int result3;
                if (id == null) {
                    result3 = 0;
                }
                else {
                    result3 = id.hashCode();
                }
                result3 = (result2 + result3) * 31;
                String str2 = this.templateName;
                if (str2 != null) {
                    result = str2.hashCode();
                }
                // No final multiplication: the hash of templateName is added last.
                return result3 + result;
            }

            @Override
            public String toString() {
                // Printed under the name Result, and a null field prints as null.
                return "Result(categoryPath=" + ((Object) this.categoryPath) + ", templateId=" + this.templateId + ", templateName=" + ((Object) this.templateName) + ')';
            }
        }

        /**
         * Holds serializer() for ChooseTemplateOrCategory and is reached through its marker
         * constructor.
         */
        public static final class ChooseTemplateOrCategoryCompanion {
            private ChooseTemplateOrCategoryCompanion() {
                super();
            }

            public ChooseTemplateOrCategoryCompanion(DefaultConstructorMarker defaultConstrMarker) {
                this();
            }
            
            public final KSerializer<ChooseTemplateOrCategory> serializer() {
                return ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer.INSTANCE;
            }
        }

        /**
         * The serializer for ChooseTemplateOrCategory. It has five elements and decodes in the
         * same two ways as the other two serializers.
         */
        public static final class ChooseTemplateOrCategorySerializer implements GeneratedSerializer<ChooseTemplateOrCategory> {
                     
            public static final SerialDescriptor descriptor;
            public static final ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer INSTANCE;
            
            private ChooseTemplateOrCategorySerializer() {
                super();
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public ChooseTemplateOrCategory deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                Object sheetId = null;
                Object selectedTemplate = null;
                Object selectedCategory = null;
                String instanceId = null;
                Object categoryPath = null;
                int seen = 0;
                // Takes the sequential branch when the decoder reports complete, in-order input.
                if (composite.decodeSequentially()) {
                    sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                    // Both selections are read through the nullable element call, so an explicit
                    // null in the input sets the bit while the value stays null.
                    selectedTemplate = composite.decodeNullableSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, null);
                    selectedCategory = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                    instanceId = composite.decodeStringElement(descriptor, 3);
                    categoryPath = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                    // All five elements are counted as present: 1 | 2 | 4 | 8 | 16 = 31.
                    seen = 31;
                }
                else {
                    int index;
                    // An int flag: a nonzero value keeps the loop reading and 0 stops it. It plays
                    // the same role as the boolean in the other two serializers.
                    int reading = 1;
                    while (reading != 0) {
                        // -1 ends the loop, and an index outside 0..4 throws UnknownFieldException.
                        index = composite.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = 0;
                                break;
                            case 0:
                                sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                seen |= 1;
                                break;
                            case 1:
                                // The previous selectedTemplate is passed in, so a repeated
                                // element can merge with the earlier value.
                                selectedTemplate = composite.decodeNullableSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, selectedTemplate);
                                seen |= 2;
                                break;
                            case 2:
                                selectedCategory = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, selectedCategory);
                                seen |= 4;
                                break;
                            case 3:
                                instanceId = composite.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                break;
                            case 4:
                                // categoryPath, the last index, sets bit 16, which the constructor
                                // checks before it stores the value.
                                categoryPath = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, categoryPath);
                                seen |= 16;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                // Closes the structure after either branch and before the object is built.
                composite.endStructure(descriptor);
                // Four casts restore the Object locals to their real types. instanceId is already
                // a String.
                return new ChooseTemplateOrCategory(seen, (Id)sheetId, (Id)selectedTemplate, (String)selectedCategory, instanceId, (String)categoryPath, (SerializationConstructorMarker)null);
            }

            @Override
            public void serialize(Encoder encoder, ChooseTemplateOrCategory value) {
                // Same order as the other serializers: the argument checks, then writeSelf inside
                // a structure that is opened and closed around it.
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                ChooseTemplateOrCategory.writeSelf(value, output, descriptor);
                output.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Order must match the descriptor. Indices 1, 2 and 4 hold values that may be
                // null, and index 3 is the plain string serializer for instanceId.
                KSerializer<?>[] arr = new KSerializer[5];
                arr[0] = Id.IdSerializer.INSTANCE;
                arr[1] = BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE);
                // A single StringSerializer reference serves indices 2, 3 and 4, wrapped as
                // nullable for 2 and 4.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                arr[2] = BuiltinSerializersKt.getNullable(stringSerializer);
                arr[3] = stringSerializer;
                arr[4] = BuiltinSerializersKt.getNullable(stringSerializer);
                return arr;
            }
            
            static {
                INSTANCE = new ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer();
                // The element names and the serial name are part of the encoded form. The count 5
                // matches the registered elements.
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen.ChooseTemplateOrCategory", INSTANCE, 5);
                // The position of each addElement call is the index that writeSelf and deserialize
                // use, so reordering these calls would misalign those indices.
                builder.addElement("sheetId", false);
                builder.addElement("selectedTemplate", true);
                builder.addElement("selectedCategory", true);
                builder.addElement("instanceId", true);
                builder.addElement("categoryPath", true);
                descriptor = builder;
            }
        }
    }

    /**
     * Companion for the abstract base. It holds no state and reaches the Lazy field only through
     * ElementTemplatesListScreen.getLazySerializer.
     */
    public static final class ElementTemplatesListScreenCompanion {
        private ElementTemplatesListScreenCompanion() {
            super();
        }
        
        public ElementTemplatesListScreenCompanion(DefaultConstructorMarker defaultConstrMarker) {
            this();
        }
        
        /**
         * Private indirection to the static accessor of the outer class, which returns the shared
         * Lazy.
         */
        private final Lazy getLazySerializer() {
            return ElementTemplatesListScreen.getLazySerializer();
        }

        /**
         * Dispatches to the three variant serializers listed in ElementTemplatesListSerializerProvider.
         */
        public final KSerializer<ElementTemplatesListScreen> serializer() {
            // getValue runs the provider on the first call and returns the cached serializer after
            // that. The raw cast narrows the result to the base type.
            return (KSerializer) this.getLazySerializer().getValue();
        }
    }
}
