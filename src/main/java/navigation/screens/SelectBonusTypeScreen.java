/*
 * Describes a navigation destination for choosing a bonus type within a sheet. It holds the sheet
 * Id, an optional current type Id and an instance id, and through ResultScreen it declares a pair
 * of Id and String as its result type. Callers build it with the public constructors; the nested
 * Serializer decodes into a seen mask that the decoding constructor checks and completes. Element
 * indices 0 to 2 must agree across write, deserialize, childSerializers and createDescriptor.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlin.Pair;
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

@Serializable
public final class SelectBonusTypeScreen extends Screen implements ResultScreen<Pair<? extends Id, ? extends String>> {
    public static final SelectBonusTypeScreen.Companion Companion = new SelectBonusTypeScreen.Companion((DefaultConstructorMarker)null);
    /**
     * May be null. Unlike elementId in CalculatorInputScreen, it has no default, so decoded input
     * must still contain it, even if only as null.
     */
    private final Id currentTypeId;
    private final String instanceId;
    private final Id sheetId;

    /**
     * Intrinsics rejects a null sheetId or instanceId; currentTypeId is stored as given.
     */
    public SelectBonusTypeScreen(Id sheetId, Id currentTypeId, String instanceId) {
        super((DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.currentTypeId = currentTypeId;
        this.instanceId = instanceId;
    }

    public SelectBonusTypeScreen(Id sheetId, Id currentTypeId, String instanceId, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        // Only bit 4 matters: it replaces instanceId with a new id from Defaults. Bits 1 and 2
        // have no effect, because sheetId and currentTypeId have no defaults.
        this(sheetId, currentTypeId, (defaultsMask & 4) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public final Id getCurrentTypeId() {
        return this.currentTypeId;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    /**
     * Called by serialize inside an open structure. sheetId and currentTypeId are always written,
     * while instanceId is conditional.
     */
    public static final void write(SelectBonusTypeScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
        // Uses the nullable encoder so that a null type id is still written out and satisfies bit
        // 1 on decode.
        output.encodeNullableSerializableElement(serialDesc, 1, Id.IdSerializer.INSTANCE, self.currentTypeId);
        boolean shouldWrite;
        // instanceId is left out only when the format declines defaults and it equals the result
        // of a new newInstanceId() call.
        if (!output.shouldEncodeElementDefault(serialDesc, 2) && Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }

        if (shouldWrite) {
            output.encodeStringElement(serialDesc, 2, self.getInstanceId());
        }

    }

    /**
     * Decoding constructor. Bit 0 of seen1 is sheetId, bit 1 is currentTypeId and bit 2 is
     * instanceId; the mask is also passed on to Screen.
     */
    public SelectBonusTypeScreen(int seen1, Id sheetId, Id currentTypeId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // sheetId and currentTypeId are required
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, SelectBonusTypeScreen.Serializer.INSTANCE.getDescriptor());
        }

        this.sheetId = sheetId;
        this.currentTypeId = currentTypeId;
        // A missing instanceId is replaced with a newly created one.
        if ((seen1 & 4) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    /**
     * Compares sheetId, then currentTypeId (null-aware), then instanceId. Screens that differ only
     * in instance id are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectBonusTypeScreen)) {
            return false;
        } else {
            SelectBonusTypeScreen otherScreen = (SelectBonusTypeScreen)other;
            if (!Intrinsics.areEqual(this.sheetId, otherScreen.sheetId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentTypeId, otherScreen.currentTypeId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getInstanceId(), otherScreen.getInstanceId());
            }
        }
    }

    /**
     * Combines the three hashes with multiplier 31 and uses 0 for a null currentTypeId, which
     * keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = this.sheetId.hashCode();
        result = result * 31 + (this.currentTypeId == null ? 0 : this.currentTypeId.hashCode());
        result = result * 31 + this.getInstanceId().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SelectBonusTypeScreen(sheetId=" + this.sheetId + ", currentTypeId=" + this.currentTypeId + ", instanceId=" + this.getInstanceId() + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the singleton Serializer used for both encoding and decoding.
         */
        public final KSerializer<SelectBonusTypeScreen> serializer() {
            return SelectBonusTypeScreen.Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<SelectBonusTypeScreen> {
        public static final SerialDescriptor descriptor;
        public static final SelectBonusTypeScreen.Serializer INSTANCE = new SelectBonusTypeScreen.Serializer();

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the structure in either decoding mode and hands the values and seen mask to the
         * decoding constructor, which enforces the required fields.
         */
        @Override
        public SelectBonusTypeScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String instanceId = null;
            Object sheetId = null;
            Object currentTypeId = null;
            boolean reading = true;
            int seenMask = 0;
            // In sequential mode all three elements are read in order, and mask 7 (bits 0 to 2)
            // marks each one as seen.
            if (input.decodeSequentially()) {
                sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                currentTypeId = input.decodeNullableSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, null);
                instanceId = input.decodeStringElement(descriptor, 2);
                seenMask = 7;
            } else {
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        // -1 (DECODE_DONE) ends the loop; any index outside 0 to 2 raises
                        // UnknownFieldException.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // Passes the value from an earlier occurrence of the same index as
                            // previousValue.
                            sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            seenMask |= 1;
                            break;
                        case 1:
                            currentTypeId = input.decodeNullableSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, currentTypeId);
                            seenMask |= 2;
                            break;
                        case 2:
                            instanceId = input.decodeStringElement(descriptor, 2);
                            seenMask |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Missing required fields are detected only after this call, inside the constructor.
            input.endStructure(descriptor);
            // Locals for elements that never appeared are still null here; the constructor throws
            // or fills in a default based on the mask.
            return new SelectBonusTypeScreen(seenMask, (Id)sheetId, (Id)currentTypeId, instanceId, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, SelectBonusTypeScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SelectBonusTypeScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Holds one serializer per element index; currentTypeId's serializer is wrapped as
            // nullable to match its null value.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), StringSerializer.INSTANCE};
        }

        private static final SerialDescriptor createDescriptor() {
            // Declares three elements, of which only instanceId is optional. This matches the mask
            // 3 check in the decoding constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SelectBonusTypeScreen", SelectBonusTypeScreen.Serializer.INSTANCE, 3);
            serialDescriptor.addElement("sheetId", false);
            serialDescriptor.addElement("currentTypeId", false);
            serialDescriptor.addElement("instanceId", true);
            return serialDescriptor;
        }

        static {
            // INSTANCE is assigned earlier in textual order, so createDescriptor can pass the
            // finished singleton into the descriptor.
            descriptor = createDescriptor();
        }
    }
}
