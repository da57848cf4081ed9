/*
 * Describes a formula-editor navigation screen for one property of a sheet, holding sheetId,
 * propertyId, a title, an optional elementId and an instanceId, with value equality over all five
 * and a kotlinx.serialization form. write emits the three required elements every time and the two
 * optional ones only under the conditions it checks. Serializer.deserialize gathers elements into
 * a five-bit seen mask, and the marker constructor enforces the required ones and fills defaults
 * for the rest. equals, hashCode and toString read sheetId, title, elementId and instanceId
 * through the getters that override the base classes.
 */
package navigation.screens;

import app.features.id.Id;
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
import app.util.Defaults;

@Serializable
public final class FormulaEditorScreen extends CalculatorScreen {

    /**
     * Gives callers the Serializer singleton through FormulaEditorScreen.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Optional and nullable, element 3 in the serial form; it is null when the input omits it.
     */
    private final Id elementId;
    /**
     * Element 4, optional; when the input omits it, the value comes from Defaults.instanceIds.
     */
    private final String instanceId;
    /**
     * Required element 1; unlike the other fields it has no overriding getter and is read directly
     * in equals, hashCode and toString.
     */
    private final Id propertyId;
    /**
     * Required element 0 in the serial form.
     */
    private final Id sheetId;
    /**
     * Required element 2, encoded as a plain string.
     */
    private final String title;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<FormulaEditorScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override // screens.Screen
    public String getInstanceId() {
        return this.instanceId;
    }

    @Override // navigation.screens.CalculatorScreen
    public Id getElementId() {
        return this.elementId;
    }

    @Override // navigation.screens.CalculatorScreen
    public Id getSheetId() {
        return this.sheetId;
    }

    @Override // navigation.screens.CalculatorScreen
    public String getTitle() {
        return this.title;
    }

    public final Id getPropertyId() {
        return this.propertyId;
    }

    @Override
    public String toString() {
        // Lists the fields in serial-index order, not declaration order; a null elementId prints
        // as null through string concatenation.
        return "FormulaEditorScreen(sheetId=" + getSheetId() + ", propertyId=" + this.propertyId + ", title=" + getTitle() + ", elementId=" + getElementId() + ", instanceId=" + getInstanceId() + ")";
    }

    @Override
    public int hashCode() {
        // Folds the five fields in the same order as equals using the multiply-by-31 scheme. A
        // null elementId contributes 0, so screens that are equal under equals always get equal
        // hashes.
        return (((((((getSheetId().hashCode() * 31) + this.propertyId.hashCode()) * 31) + getTitle().hashCode()) * 31) + (getElementId() == null ? 0 : getElementId().hashCode())) * 31) + getInstanceId().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then compares the fields in serial-index order and returns at the
        // first difference. Intrinsics.areEqual treats two nulls as equal, which covers an absent
        // elementId.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormulaEditorScreen)) {
            return false;
        }
        FormulaEditorScreen formulaEditorScreen = (FormulaEditorScreen) other;
        if (!Intrinsics.areEqual(getSheetId(), formulaEditorScreen.getSheetId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.propertyId, formulaEditorScreen.propertyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), formulaEditorScreen.getTitle())) {
            return false;
        }
        if (!Intrinsics.areEqual(getElementId(), formulaEditorScreen.getElementId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getInstanceId(), formulaEditorScreen.getInstanceId())) {
            return false;
        }
        return true;
    }

    /**
     * Calls CalculatorScreen.write first so base elements precede these. Indices 0 to 2 (sheetId,
     * propertyId, title) are written on every call; the two optional elements follow their own
     * conditions.
     */
    public static final void write(FormulaEditorScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        CalculatorScreen.write(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
        output.encodeSerializableElement(serialDesc, 1, Id.IdSerializer.INSTANCE, self.propertyId);
        output.encodeStringElement(serialDesc, 2, self.getTitle());
        // A null elementId is left out unless the format asks for defaults. On read its bit value
        // 8 is then absent, and the constructor sets it back to null.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.getElementId() != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, Id.IdSerializer.INSTANCE, self.getElementId());
        }
        // instanceId is written under the same rule as in the other screens: defaults requested,
        // or a value differing from what Defaults.instanceIds.next() returns at this call.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.instanceIds.next())) {
            output.encodeStringElement(serialDesc, 4, self.getInstanceId());
        }
    }

    /**
     * elementId is the only parameter not checked for null, matching its nullable serializer.
     */
    public FormulaEditorScreen(Id sheetId, Id propertyId, String title, Id elementId, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.title = title;
        this.elementId = elementId;
        this.instanceId = instanceId;
    }

    public /* synthetic */ FormulaEditorScreen(Id sheetId, Id propertyId, String title, Id elementId, String instanceId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits follow parameter position: 8 is the fourth parameter (elementId) and 16 the
        // fifth (instanceId). For example, mask 24 replaces both with null and
        // Defaults.instanceIds.next(), and mask 8 replaces only elementId.
        this(sheetId, propertyId, title, (mask & 8) != 0 ? null : elementId, (mask & 16) != 0 ? Defaults.instanceIds.next() : instanceId);
    }

    public FormulaEditorScreen(int seen, Id sheetId, Id propertyId, String title, Id elementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // seen & 7 must equal 7: bit values 1, 2 and 4 stand for sheetId, propertyId and title.
        // For example, seen 5 lacks propertyId, so 5 & 7 = 5 and the missing-field exception names
        // propertyId.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.title = title;
        // Bit value 8 absent means elementId was not in the input, so it becomes null. Bit value
        // 16 absent likewise gives instanceId a fresh default.
        if ((seen & 8) == 0) {
            this.elementId = null;
        } else {
            this.elementId = elementId;
        }
        if ((seen & 16) == 0) {
            this.instanceId = Defaults.instanceIds.next();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Stateless singleton that reads and writes FormulaEditorScreen through the five-element
     * descriptor below.
     */
    public static final class Serializer implements GeneratedSerializer<FormulaEditorScreen> {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            // The first three elements are required (false) and the last two optional (true). The
            // count 5 must match the number of addElement calls, and the order fixes the indices
            // used by write and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.FormulaEditorScreen", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("sheetId", false);
            pluginGeneratedSerialDescriptor.addElement("propertyId", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("elementId", true);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // elementId's serializer is wrapped with getNullable so null is representable;
            // positions match element indices 0 to 4.
            return new KSerializer[]{idSerializer, idSerializer, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(idSerializer), StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public FormulaEditorScreen deserialize(Decoder decoder) {
            Object sheetId;
            Object elementId;
            Object propertyId;
            String instanceId;
            String title;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            // The sequential path reads all five elements in index order and sets seen to 31,
            // every bit from 1 to 16. elementId uses the nullable decode so an explicit null is
            // accepted.
            if (beginStructure.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                Object decodedSheetId = beginStructure.decodeSerializableElement(desc, 0, idSerializer, null);
                Object decodedPropertyId = beginStructure.decodeSerializableElement(desc, 1, idSerializer, null);
                String decodedTitle = beginStructure.decodeStringElement(desc, 2);
                Object decodedElementId = beginStructure.decodeNullableSerializableElement(desc, 3, idSerializer, null);
                String decodedInstanceId = beginStructure.decodeStringElement(desc, 4);
                seen = 31;
                sheetId = decodedSheetId;
                instanceId = decodedInstanceId;
                elementId = decodedElementId;
                propertyId = decodedPropertyId;
                title = decodedTitle;
            } else {
                Object readSheetId = null;
                Object readPropertyId = null;
                String readTitle = null;
                Object readElementId = null;
                String readInstanceId = null;
                int readSeen = 0;
                boolean decoding = true;
                // Each index ORs its bit into the mask: 0→1, 1→2, 2→4, 3→8, 4→16. For example,
                // input with only sheetId, propertyId and title ends at 7, so the constructor
                // defaults elementId and instanceId. Any index outside 0 to 4 throws
                // UnknownFieldException.
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex == 0) {
                        readSheetId = beginStructure.decodeSerializableElement(desc, 0, Id.IdSerializer.INSTANCE, readSheetId);
                        readSeen |= 1;
                    } else if (decodeElementIndex == 1) {
                        readPropertyId = beginStructure.decodeSerializableElement(desc, 1, Id.IdSerializer.INSTANCE, readPropertyId);
                        readSeen |= 2;
                    } else if (decodeElementIndex == 2) {
                        readTitle = beginStructure.decodeStringElement(desc, 2);
                        readSeen |= 4;
                    } else if (decodeElementIndex == 3) {
                        readElementId = beginStructure.decodeNullableSerializableElement(desc, 3, Id.IdSerializer.INSTANCE, readElementId);
                        readSeen |= 8;
                    } else if (decodeElementIndex == 4) {
                        readInstanceId = beginStructure.decodeStringElement(desc, 4);
                        readSeen |= 16;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                String lastInstanceId = readInstanceId;
                Object lastElementId = readElementId;
                instanceId = lastInstanceId;
                seen = readSeen;
                Object lastPropertyId = readPropertyId;
                title = readTitle;
                elementId = lastElementId;
                sheetId = readSheetId;
                propertyId = lastPropertyId;
            }
            beginStructure.endStructure(desc);
            // The mask travels with the values so the constructor can tell an absent elementId
            // from an explicitly null one; both end up null.
            FormulaEditorScreen formulaEditorScreen = new FormulaEditorScreen(seen, (Id) sheetId, (Id) propertyId, title, (Id) elementId, instanceId, null);
            return formulaEditorScreen;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, FormulaEditorScreen formulaEditorScreen) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(formulaEditorScreen, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            FormulaEditorScreen.write(formulaEditorScreen, beginStructure, desc);
            beginStructure.endStructure(desc);
        }
    }
}
