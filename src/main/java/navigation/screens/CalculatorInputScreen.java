/*
 * Describes a navigation destination for entering a calculation. It holds a title, the owning
 * sheet's Id, a starting CalculationResult, an optional element Id, a fraction flag and an
 * instance id, and through ResultScreen it declares CalculationResult as its result type. Callers
 * build instances with the public constructors, where a defaults mask fills in the last three
 * properties. The nested Serializer decodes fields into locals, records which ones arrived in a
 * bit mask, and passes that mask to the decoding constructor. Encoding goes through the static
 * write method. Element indices 0 to 5 are shared by write, deserialize, childSerializers and
 * createDescriptor, so they must change together.
 */
package navigation.screens;

import app.expression.CalculationResult;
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
public final class CalculatorInputScreen extends CalculatorScreen implements ResultScreen<CalculationResult> {
    /**
     * Single Companion instance; callers use it to reach this class's serializer.
     */
    public static final CalculatorInputScreen.Companion Companion = new CalculatorInputScreen.Companion((DefaultConstructorMarker)null);
    /**
     * Null when the caller leaves it out, both in the defaults constructor and in the decoding
     * constructor.
     */
    private final Id elementId;
    private final String instanceId;
    private final boolean supportFraction;
    private final Id sheetId;
    private final CalculationResult startWithValue;
    private final String title;

    /**
     * Primary constructor. Intrinsics rejects a null title, sheetId, startWithValue or instanceId
     * straight away, so only elementId may be null.
     */
    public CalculatorInputScreen(String title, Id sheetId, CalculationResult startWithValue, Id elementId, boolean supportFraction, String instanceId) {
        super((DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(startWithValue, "startWithValue");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.title = title;
        this.sheetId = sheetId;
        this.startWithValue = startWithValue;
        this.elementId = elementId;
        this.supportFraction = supportFraction;
        this.instanceId = instanceId;
    }

    /**
     * Defaults constructor. Bit 8 sets elementId to null, bit 16 sets supportFraction to false,
     * and bit 32 asks Defaults for a new instance id. For example, mask 40 (8 + 32) keeps the
     * supportFraction argument, nulls elementId and replaces instanceId. Bits 1, 2 and 4 have no
     * effect because the first three parameters have no default.
     */
    public CalculatorInputScreen(String title, Id sheetId, CalculationResult startWithValue, Id elementId, boolean supportFraction, String instanceId, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this(title, sheetId, startWithValue, (defaultsMask & 8) != 0 ? null : elementId, (defaultsMask & 16) != 0 ? false : supportFraction, (defaultsMask & 32) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Id getSheetId() {
        return this.sheetId;
    }

    public final CalculationResult getStartWithValue() {
        return this.startWithValue;
    }

    @Override
    public Id getElementId() {
        return this.elementId;
    }

    public final boolean getSupportFraction() {
        return this.supportFraction;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    /**
     * Writes into a structure that serialize has already opened and will close. The
     * CalculatorScreen part is written first so that element order matches the descriptor. Indices
     * 0 to 2 are written unconditionally.
     */
    public static final void write(CalculatorInputScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        CalculatorScreen.write$Self(self, output, serialDesc);
        output.encodeStringElement(serialDesc, 0, self.getTitle());
        output.encodeSerializableElement(serialDesc, 1, Id.IdSerializer.INSTANCE, self.getSheetId());
        output.encodeSerializableElement(serialDesc, 2, CalculationResult.Companion.serializer(), self.startWithValue);
        // Optional properties are written only when requested or when they differ from their defaults
        boolean shouldWrite;
        // elementId is skipped only when the format declines defaults for index 3 and the value is
        // null. That null is exactly what the decoding constructor restores when bit 8 is missing.
        if (!output.shouldEncodeElementDefault(serialDesc, 3) && self.getElementId() == null) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }

        if (shouldWrite) {
            output.encodeNullableSerializableElement(serialDesc, 3, Id.IdSerializer.INSTANCE, self.getElementId());
        }

        // A false flag is left out unless defaults are requested; on decode, the missing bit 16
        // brings back false.
        if (!output.shouldEncodeElementDefault(serialDesc, 4) && !self.supportFraction) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }

        if (shouldWrite) {
            output.encodeBooleanElement(serialDesc, 4, self.supportFraction);
        }

        // The stored id is compared with the result of a new call to
        // Defaults.INSTANCE.newInstanceId(). The element is dropped only when the two are equal
        // and the format declines defaults for index 5.
        if (!output.shouldEncodeElementDefault(serialDesc, 5) && Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }

        if (shouldWrite) {
            output.encodeStringElement(serialDesc, 5, self.getInstanceId());
        }

    }

    /**
     * Decoding constructor. seen1 has one bit per element index found in the input: bit 0 for
     * title, bit 1 for sheetId, up to bit 5 for instanceId. The same mask is also passed to the
     * superclass.
     */
    public CalculatorInputScreen(int seen1, String title, Id sheetId, CalculationResult startWithValue, Id elementId, boolean supportFraction, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // title, sheetId and startWithValue are required
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, CalculatorInputScreen.Serializer.INSTANCE.getDescriptor());
        }

        this.title = title;
        this.sheetId = sheetId;
        this.startWithValue = startWithValue;
        // Each absent optional element gets the same default as in the defaults constructor: null,
        // false, or a new instance id.
        if ((seen1 & 8) == 0) {
            this.elementId = null;
        } else {
            this.elementId = elementId;
        }

        if ((seen1 & 16) == 0) {
            this.supportFraction = false;
        } else {
            this.supportFraction = supportFraction;
        }

        if ((seen1 & 32) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    /**
     * Compares all six properties in declaration order. instanceId is included, so two screens
     * with the same inputs but different instance ids are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalculatorInputScreen)) {
            return false;
        } else {
            CalculatorInputScreen otherScreen = (CalculatorInputScreen)other;
            if (!Intrinsics.areEqual(this.getTitle(), otherScreen.getTitle())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getSheetId(), otherScreen.getSheetId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.startWithValue, otherScreen.startWithValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.getElementId(), otherScreen.getElementId())) {
                return false;
            } else if (this.supportFraction != otherScreen.supportFraction) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getInstanceId(), otherScreen.getInstanceId());
            }
        }
    }

    /**
     * Combines the six property hashes with multiplier 31, using 0 for a null elementId and 1 or 0
     * for the flag, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = this.getTitle().hashCode();
        result = result * 31 + this.getSheetId().hashCode();
        result = result * 31 + this.startWithValue.hashCode();
        result = result * 31 + (this.getElementId() == null ? 0 : this.getElementId().hashCode());
        int fractionHash = this.supportFraction ? 1 : 0;

        // This line multiplies by 31 twice: once before adding fractionHash and once more before
        // adding the instanceId hash.
        result = (result * 31 + fractionHash) * 31 + this.getInstanceId().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CalculatorInputScreen(title=" + this.getTitle() + ", sheetId=" + this.getSheetId() + ", startWithValue=" + this.startWithValue + ", elementId=" + this.getElementId() + ", supportFraction=" + this.supportFraction + ", instanceId=" + this.getInstanceId() + ")";
    }

    /**
     * Lets callers get the serializer without referring to the nested Serializer class.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<CalculatorInputScreen> serializer() {
            return CalculatorInputScreen.Serializer.INSTANCE;
        }
    }

    /**
     * The private constructor means INSTANCE is the only instance; it pairs the static descriptor
     * with the encode and decode logic.
     */
    public static final class Serializer implements GeneratedSerializer<CalculatorInputScreen> {
        public static final SerialDescriptor descriptor;
        public static final CalculatorInputScreen.Serializer INSTANCE = new CalculatorInputScreen.Serializer();

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the structure either in one fixed pass or through an index-driven loop, then hands
         * the values and seen mask to the decoding constructor. That constructor does the
         * required-field check and fills in defaults.
         */
        @Override
        public CalculatorInputScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object sheetId = null;
            String title = null;
            Object startWithValue = null;
            Object elementId = null;
            String instanceId = null;
            boolean supportFraction = false;
            int seenMask = 0;
            // In sequential mode all six elements are read in index order. Mask 63 (bits 0 to 5)
            // marks every one as seen, so no defaults are applied.
            if (input.decodeSequentially()) {
                title = input.decodeStringElement(descriptor, 0);
                sheetId = input.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, null);
                startWithValue = input.decodeSerializableElement(descriptor, 2, CalculationResult.Companion.serializer(), null);
                elementId = input.decodeNullableSerializableElement(descriptor, 3, Id.IdSerializer.INSTANCE, null);
                supportFraction = input.decodeBooleanElement(descriptor, 4);
                instanceId = input.decodeStringElement(descriptor, 5);
                seenMask = 63;
            } else {
                boolean reading = true;

                while(reading) {
                    // An index of -1 (DECODE_DONE) ends the loop; any index outside 0 to 5 raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            title = input.decodeStringElement(descriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            // The value from an earlier occurrence of the same index is passed as
                            // previousValue, so the element serializer gets that prior value when
                            // a key repeats.
                            sheetId = input.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, sheetId);
                            seenMask |= 2;
                            break;
                        case 2:
                            startWithValue = input.decodeSerializableElement(descriptor, 2, CalculationResult.Companion.serializer(), startWithValue);
                            seenMask |= 4;
                            break;
                        case 3:
                            elementId = input.decodeNullableSerializableElement(descriptor, 3, Id.IdSerializer.INSTANCE, elementId);
                            seenMask |= 8;
                            break;
                        case 4:
                            supportFraction = input.decodeBooleanElement(descriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            instanceId = input.decodeStringElement(descriptor, 5);
                            seenMask |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // A missing required field is detected only after this call, inside the constructor.
            input.endStructure(descriptor);
            // Locals for elements that never appeared are still null or false here; the
            // constructor either replaces them or throws.
            return new CalculatorInputScreen(seenMask, title, (Id)sheetId, (CalculationResult)startWithValue, (Id)elementId, supportFraction, instanceId, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, CalculatorInputScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            CalculatorInputScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, Id.IdSerializer.INSTANCE, CalculationResult.Companion.serializer(), BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        /**
         * Declares six elements; the flag after each name marks it as optional. Only title,
         * sheetId and startWithValue are required, which matches the mask 7 check in the decoding
         * constructor.
         */
        private static final SerialDescriptor createDescriptor() {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.CalculatorInputScreen", CalculatorInputScreen.Serializer.INSTANCE, 6);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("sheetId", false);
            serialDescriptor.addElement("startWithValue", false);
            serialDescriptor.addElement("elementId", true);
            serialDescriptor.addElement("supportFraction", true);
            serialDescriptor.addElement("instanceId", true);
            return serialDescriptor;
        }

        static {
            // Java runs static initialisers in textual order, so INSTANCE already exists when this
            // runs and createDescriptor can pass it into the descriptor.
            descriptor = createDescriptor();
        }
    }
}
