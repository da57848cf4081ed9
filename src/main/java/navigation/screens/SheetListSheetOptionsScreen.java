/*
 * Holds the arguments of an options screen for one named sheet as an immutable value and converts
 * it to and from kotlinx.serialization formats. The value has a required sheet name, two flags
 * that default to false and an instance id. It is a ResultScreen parameterized by the nested
 * Action enum, and the enum's five constants are not among the serialized elements. Encoding runs
 * serialize, then write$Self; decoding runs deserialize, then the seen-mask constructor. That
 * constructor requires sheetName and fills an absent flag with false and an absent instance id
 * from Defaults.defaultInstanceId().
 */
package navigation.screens;

import app.util.Defaults;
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
public final class SheetListSheetOptionsScreen extends Screen implements ResultScreen<SheetListSheetOptionsScreen.Action> {
    /**
     * Shared holder of serializer(). It is built through the marker constructor because the
     * no-argument constructor is private.
     */
    public static final SheetListSheetOptionsScreen.Companion Companion = new SheetListSheetOptionsScreen.Companion(null);
    private final String instanceId;
    private final String sheetName;
    /**
     * Both flags default to false. A false flag is omitted unless defaults are forced, and an
     * absent element decodes to false, so both values round-trip.
     */
    private final boolean isTemplate;
    private final boolean isAsset;

    // Used by the serializer; each bit of seen1 marks an element that was present in the input.
    public SheetListSheetOptionsScreen(int seen1, String sheetName, boolean isTemplate, boolean isAsset, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Only sheetName (bit value 1) is required. For example, seen1 = 14 carries bits 2, 4 and
        // 8 but not 1, so decoding fails before any field is set.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetName = sheetName;
        // An absent flag becomes false even if true was passed in.
        if ((seen1 & 2) == 0) {
            this.isTemplate = false;
        } else {
            this.isTemplate = isTemplate;
        }
        if ((seen1 & 4) == 0) {
            this.isAsset = false;
        } else {
            this.isAsset = isAsset;
        }
        // An absent instance id is taken from Defaults.defaultInstanceId(), the same value
        // write$Self treats as the default.
        if ((seen1 & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Only the two strings are null-checked; the flags take any value.
     */
    public SheetListSheetOptionsScreen(String sheetName, boolean isTemplate, boolean isAsset, String instanceId) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(sheetName, "sheetName");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetName = sheetName;
        this.isTemplate = isTemplate;
        this.isAsset = isAsset;
        this.instanceId = instanceId;
    }

    // Substitutes the default value for each argument whose bit is set in mask.
    public SheetListSheetOptionsScreen(String sheetName, boolean isTemplate, boolean isAsset, String instanceId, int mask, DefaultConstructorMarker marker) {
        // Bit value 1 is not tested because sheetName has no default. For example, mask 6 (2|4)
        // forces both flags to false but keeps the given instanceId.
        this(sheetName, (mask & 2) != 0 ? false : isTemplate, (mask & 4) != 0 ? false : isAsset, (mask & 8) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    // Optional elements are written only when they differ from their defaults or the format asks for defaults.
    public static final void write$Self(SheetListSheetOptionsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
        output.encodeStringElement(serialDesc, 0, self.sheetName);
        // Because the default is false, the flag's own value serves as the test for whether it
        // differs from the default.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.isTemplate) {
            output.encodeBooleanElement(serialDesc, 1, self.isTemplate);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.isAsset) {
            output.encodeBooleanElement(serialDesc, 2, self.isAsset);
        }
        // An instance id equal to Defaults.defaultInstanceId() is left out, and decoding restores
        // it from the same call.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final String getSheetName() {
        return this.sheetName;
    }

    public final boolean isAsset() {
        return this.isAsset;
    }

    public final boolean isTemplate() {
        return this.isTemplate;
    }

    @Override
    public String toString() {
        return "SheetListSheetOptionsScreen(sheetName=" + this.sheetName + ", isTemplate=" + this.isTemplate + ", isAsset=" + this.isAsset + ", instanceId=" + getInstanceId() + ")";
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, and the int arithmetic wraps on overflow. For a name hash h,
        // isTemplate true, isAsset false and an id hash i, the result is ((h*31 + 1)*31 + 0)*31 +
        // i.
        return (((((this.sheetName.hashCode() * 31) + (this.isTemplate ? 1 : 0)) * 31) + (this.isAsset ? 1 : 0)) * 31) + getInstanceId().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SheetListSheetOptionsScreen)) {
            return false;
        }
        SheetListSheetOptionsScreen this_ = this;
        SheetListSheetOptionsScreen that = (SheetListSheetOptionsScreen) other;
        // Compares the same four fields as hashCode and stops at the first difference.
        return Intrinsics.areEqual(this_.sheetName, that.sheetName) && this_.isTemplate == that.isTemplate && this_.isAsset == that.isAsset && Intrinsics.areEqual(this_.getInstanceId(), that.getInstanceId());
    }

    /**
     * Not part of the serial descriptor; the class uses it only as the type argument of
     * ResultScreen.
     */
    public enum Action {
        Delete,
        Copy,
        Edit,
        Export,
        Rename
    }

    public static final class Serializer implements GeneratedSerializer<SheetListSheetOptionsScreen> {
        /**
         * Must stay above the static block, which hands INSTANCE to the descriptor. Swapping them
         * would pass null.
         */
        public static final SheetListSheetOptionsScreen.Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private Serializer() {
        }

        static {
            // The serial name is a fixed string, not the Java class name. The count 4 must match
            // the addElement calls below.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetListSheetOptionsScreen", INSTANCE, 4);
            // Only sheetName is non-optional, matching the required bit value 1 in the seen-mask
            // constructor. The names act as keys in named formats such as JSON.
            serialDesc.addElement("sheetName", false);
            serialDesc.addElement("isTemplate", true);
            serialDesc.addElement("isAsset", true);
            serialDesc.addElement("instanceId", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // All four serializers are non-nullable and listed in element order, which must match
            // the descriptor and the encode and decode calls.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SheetListSheetOptionsScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String sheetName;
            String instanceId;
            boolean isTemplate;
            boolean isAsset;
            int seen;
            // The decoder takes this path only when every element comes in index order, so all
            // four are read and seen is 15.
            if (input.decodeSequentially()) {
                sheetName = input.decodeStringElement(descriptor, 0);
                isTemplate = input.decodeBooleanElement(descriptor, 1);
                isAsset = input.decodeBooleanElement(descriptor, 2);
                instanceId = input.decodeStringElement(descriptor, 3);
                seen = 15;
            } else {
                // These starting values never reach the object for absent elements, because the
                // constructor chooses the defaults from seen.
                sheetName = null;
                instanceId = null;
                boolean reading = true;
                isAsset = false;
                isTemplate = false;
                seen = 0;
                // Reads until decodeElementIndex returns -1 and records one bit per element. A
                // repeated element overwrites the earlier value, and an index outside 0 to 3
                // throws UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            sheetName = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            isTemplate = input.decodeBooleanElement(descriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            isAsset = input.decodeBooleanElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            instanceId = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(descriptor);
            // Missing-field checking and default filling happen in this constructor, not here.
            return new SheetListSheetOptionsScreen(seen, sheetName, isTemplate, isAsset, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, SheetListSheetOptionsScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SheetListSheetOptionsScreen.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<SheetListSheetOptionsScreen> serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
