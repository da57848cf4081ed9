/*
 * Defines a screen for creating a property that carries a required sheet id and element id, three
 * optional flags and an instance id, and declares Result as the value it yields as a ResultScreen.
 * Serializer.serialize wraps write$Self, which always writes both ids. The flags and instance id
 * are written only when they differ from their defaults or the format asks for defaults.
 * Serializer.deserialize gathers elements into the bitmask seen, one bit per descriptor index. The
 * mask-taking constructor then throws if either id bit is missing and turns every other missing
 * bit into its default.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CreatePropertyScreen extends Screen implements ResultScreen<CreatePropertyScreen.Result> {

    /**
     * Null-checked in the public constructor; on the serializer path the required-field mask check
     * stands in for that.
     */
    private final Id sheetId;

    /**
     * May be null: it is required in the payload, but it is written and read as a nullable Id and
     * the public constructor does not check it.
     */
    private final Id elementId;
    /**
     * Each flag falls back to false when its bit is clear on decode, or when its mask bit is set
     * in the default-argument constructor.
     */
    private final boolean asFlag;
    private final boolean customization;
    private final boolean forceAttachToElement;

    private final String instanceId;

    public static final Companion Companion = new Companion(null);

    // Used by the serializer; each bit of seen marks a field that was decoded, sheetId and elementId are required.
    public CreatePropertyScreen(int seen, Id id, Id id2, boolean asFlag, boolean customization, boolean forceAttachToElement, String str, SerializationConstructorMarker marker) {
        super(seen, marker);
        // Bit values 1 and 2 stand for sheetId and elementId, and both must be present. Example:
        // seen = 5 (sheetId and asFlag only) gives 5 & 3 = 1, not 3, so decoding fails with a
        // missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = id;
        this.elementId = id2;
        // Bit values 4, 8, 16 and 32 follow descriptor indices 2 to 5; a clear bit means the
        // element was absent and its default applies instead of the passed value.
        this.asFlag = (seen & 4) == 0 ? false : asFlag;
        this.customization = (seen & 8) == 0 ? false : customization;
        this.forceAttachToElement = (seen & 16) == 0 ? false : forceAttachToElement;
        this.instanceId = (seen & 32) == 0 ? Defaults.INSTANCE.defaultInstanceId() : str;
    }

    public CreatePropertyScreen(Id id, Id id2, boolean asFlag, boolean customization, boolean forceAttachToElement, String str) {
        super(null);
        Intrinsics.checkNotNullParameter(id, "sheetId");
        Intrinsics.checkNotNullParameter(str, "instanceId");
        this.sheetId = id;
        this.elementId = id2;
        this.asFlag = asFlag;
        this.customization = customization;
        this.forceAttachToElement = forceAttachToElement;
        this.instanceId = str;
    }

    public CreatePropertyScreen(Id id, Id id2, boolean asFlag, boolean customization, boolean forceAttachToElement, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Uses the same bit layout as seen. Example: mask 4|8|16|32 = 60 yields all three flags
        // false and the default instance id, keeping only the two ids from the caller.
        this(id, id2, (mask & 4) != 0 ? false : asFlag, (mask & 8) != 0 ? false : customization, (mask & 16) != 0 ? false : forceAttachToElement,
                (mask & 32) != 0 ? Defaults.INSTANCE.defaultInstanceId() : str);
    }

    public final Id getElementId() {
        return this.elementId;
    }

    public final boolean getAsFlag() {
        return this.asFlag;
    }

    public final boolean getCustomization() {
        return this.customization;
    }

    public final boolean getForceAttachToElement() {
        return this.forceAttachToElement;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    // Optional fields still holding their default values are skipped unless the format asks for them.
    public static final void write$Self(CreatePropertyScreen createPropertyScreen, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(createPropertyScreen, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(createPropertyScreen, output, serialDesc);
        // One Id serializer writes both ids. They have no default, so they are written every time
        // and the reader demands both; elementId goes through the nullable variant because it may
        // be null.
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, idSerializer, createPropertyScreen.sheetId);
        output.encodeNullableSerializableElement(serialDesc, 1, idSerializer, createPropertyScreen.elementId);
        // A flag is skipped only while it holds its default false, unless the format is set to
        // encode defaults; the reader then restores false from the clear bit.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || createPropertyScreen.asFlag) {
            output.encodeBooleanElement(serialDesc, 2, createPropertyScreen.asFlag);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || createPropertyScreen.customization) {
            output.encodeBooleanElement(serialDesc, 3, createPropertyScreen.customization);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || createPropertyScreen.forceAttachToElement) {
            output.encodeBooleanElement(serialDesc, 4, createPropertyScreen.forceAttachToElement);
        }
        // The id is compared by value with the default id; when skipped, the mask constructor
        // restores it on read.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(createPropertyScreen.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 5, createPropertyScreen.getInstanceId());
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<CreatePropertyScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<CreatePropertyScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Indices follow this order: 0 sheetId, 1 elementId, 2 asFlag, 3 customization, 4
            // forceAttachToElement, 5 instanceId. The boolean marks whether an element is
            // optional, which matches the required mask 3 checked in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.talrera.charactersheet.navigation.screens.CreatePropertyScreen", INSTANCE, 6);
            serialDescriptor.addElement("sheetId", false);
            serialDescriptor.addElement("elementId", false);
            serialDescriptor.addElement("asFlag", true);
            serialDescriptor.addElement("customization", true);
            serialDescriptor.addElement("forceAttachToElement", true);
            serialDescriptor.addElement("instanceId", true);
            descriptor = serialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Order and nullability must match the descriptor; index 1 is the nullable form of the
            // Id serializer, to match how elementId is written.
            return new KSerializer[]{idSerializer, BuiltinSerializersKt.getNullable(idSerializer), booleanSerializer, booleanSerializer, booleanSerializer, StringSerializer.INSTANCE};
        }

        @Override
        public CreatePropertyScreen deserialize(Decoder decoder) {
            int seen;
            String str;
            boolean asFlag;
            boolean customization;
            boolean forceAttachToElement;
            Object obj;
            Object obj2;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            SerializationConstructorMarker marker = null;
            // Sequential mode reads all six elements in descriptor order and sets seen to 63, the
            // sum of every bit value from 1 to 32.
            if (composite.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                // null is given as the previous value because nothing has been read yet; the
                // indexed loop instead passes back whatever it holds so far.
                obj = composite.decodeSerializableElement(descriptor2, 0, idSerializer, (Object) null);
                Object decodedElementId = composite.decodeNullableSerializableElement(descriptor2, 1, idSerializer, (Object) null);
                boolean decodedAsFlag = composite.decodeBooleanElement(descriptor2, 2);
                boolean decodedCustomization = composite.decodeBooleanElement(descriptor2, 3);
                boolean decodedForceAttach = composite.decodeBooleanElement(descriptor2, 4);
                str = composite.decodeStringElement(descriptor2, 5);
                obj2 = decodedElementId;
                seen = 63;
                asFlag = decodedAsFlag;
                customization = decodedCustomization;
                forceAttachToElement = decodedForceAttach;
            } else {
                boolean reading = true;
                // These locals start at the defaults, but the constructor ignores any value whose
                // bit stays clear, so they only matter once their case runs.
                boolean readAsFlag = false;
                seen = 0;
                boolean readForceAttach = false;
                boolean readCustomization = false;
                String str2 = null;
                Object obj3 = null;
                Object obj4 = null;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor2);
                    // Each case decodes one element by its index and sets that element's bit; -1
                    // ends the loop, and an index outside 0 to 5 throws UnknownFieldException.
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The value read so far is handed back to the decoder as the previous
                            // value, for the case where the same element appears more than once.
                            obj3 = composite.decodeSerializableElement(descriptor2, 0, Id.IdSerializer.INSTANCE, obj3);
                            seen |= 1;
                            break;
                        case 1:
                            obj4 = composite.decodeNullableSerializableElement(descriptor2, 1, Id.IdSerializer.INSTANCE, obj4);
                            seen |= 2;
                            break;
                        case 2:
                            readAsFlag = composite.decodeBooleanElement(descriptor2, 2);
                            seen |= 4;
                            break;
                        case 3:
                            readCustomization = composite.decodeBooleanElement(descriptor2, 3);
                            seen |= 8;
                            break;
                        case 4:
                            readForceAttach = composite.decodeBooleanElement(descriptor2, 4);
                            seen |= 16;
                            break;
                        case 5:
                            str2 = composite.decodeStringElement(descriptor2, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                str = str2;
                asFlag = readAsFlag;
                customization = readCustomization;
                forceAttachToElement = readForceAttach;
                obj = obj3;
                obj2 = obj4;
            }
            composite.endStructure(descriptor2);
            // The casts hold what the Id serializer produced. A missing sheetId or elementId is
            // caught by the constructor's mask check, not here.
            return new CreatePropertyScreen(seen, (Id) obj, (Id) obj2, asFlag, customization, forceAttachToElement, str, marker);
        }

        @Override
        public void serialize(Encoder encoder, CreatePropertyScreen createPropertyScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(createPropertyScreen, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            CreatePropertyScreen.write$Self(createPropertyScreen, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Pairs an Id, which must not be null, with a showSettings flag; equals and hashCode both use
     * the two fields together.
     */
    public static final class Result {

        private final Id id;
        private final boolean showSettings;

        public Result(Id id, boolean showSettings) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.showSettings = showSettings;
        }

        public final Id getId() {
            return this.id;
        }

        public final boolean getShowSettings() {
            return this.showSettings;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result result = (Result) obj;
            if (!Intrinsics.areEqual(this.id, result.id)) {
                return false;
            }
            return this.showSettings == result.showSettings;
        }

        @Override
        public int hashCode() {
            // Multiplies the id hash by 31 and adds the flag. Example: an id hashing to 10 with
            // showSettings true gives 10 * 31 + 1 = 311.
            return (this.id.hashCode() * 31) + (this.showSettings ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Result(id=" + this.id + ", showSettings=" + this.showSettings + ")";
        }
    }
}
