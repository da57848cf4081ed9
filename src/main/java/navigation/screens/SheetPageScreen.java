/*
 * Holds the arguments of a screen for one page of a sheet as an immutable value and converts it to
 * and from kotlinx.serialization formats. The value has required sheet and page ids, an edit flag
 * that defaults to false and an instance id. Encoding runs serialize, then write$Self, which
 * writes the parent's elements and then these four in index order. Decoding runs deserialize, then
 * the seen-mask constructor. That constructor demands both ids and supplies false or
 * Defaults.defaultInstanceId() for absent optional elements.
 */
package navigation.screens;

import app.features.id.Id;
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
public final class SheetPageScreen extends Screen {
    /**
     * Shared holder of serializer(). It is built through the marker constructor because the
     * no-argument constructor is private.
     */
    public static final SheetPageScreen.Companion Companion = new SheetPageScreen.Companion(null);
    private final String instanceId;
    private final boolean editMode;
    private final Id pageId;
    private final Id sheetId;

    /**
     * All three references are null-checked, and the flag is a primitive.
     */
    public SheetPageScreen(Id sheetId, Id pageId, boolean editMode, String instanceId) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.pageId = pageId;
        this.editMode = editMode;
        this.instanceId = instanceId;
    }

    // Substitutes the default value for each argument whose bit is set in mask.
    public SheetPageScreen(Id sheetId, Id pageId, boolean editMode, String instanceId, int mask, DefaultConstructorMarker marker) {
        // Bit values 1 and 2 are ignored because both ids are required. For example, mask 12 (4|8)
        // yields editMode false and the default instance id, whatever was passed.
        this(sheetId, pageId, (mask & 4) != 0 ? false : editMode, (mask & 8) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public final Id getPageId() {
        return this.pageId;
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    @Override
    public String toString() {
        return "SheetPageScreen(sheetId=" + this.sheetId + ", pageId=" + this.pageId + ", editMode=" + this.editMode + ", instanceId=" + this.getInstanceId() + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with editMode counting as 1 or 0. The int arithmetic
        // wraps on overflow.
        int result = this.sheetId.hashCode();
        result = result * 31 + this.pageId.hashCode();
        result = result * 31 + (this.editMode ? 1 : 0);
        result = result * 31 + this.getInstanceId().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SheetPageScreen)) {
            return false;
        } else {
            SheetPageScreen this_ = this;
            SheetPageScreen that = (SheetPageScreen) other;
            // Compares fields in serial element order and returns false at the first mismatch.
            if (!Intrinsics.areEqual(this_.sheetId, that.sheetId)) {
                return false;
            } else if (!Intrinsics.areEqual(this_.pageId, that.pageId)) {
                return false;
            } else if (this_.editMode != that.editMode) {
                return false;
            } else {
                return Intrinsics.areEqual(this_.getInstanceId(), that.getInstanceId());
            }
        }
    }

    // Used by the serializer; each bit of seen1 marks an element that was present in the input.
    public SheetPageScreen(int seen1, Id sheetId, Id pageId, boolean editMode, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Bits 1 and 2 (mask 3) must both be set. For example, seen1 = 13 (1|4|8) lacks pageId; 13
        // & 3 = 1, which is not 3, so the exception fires before any field is assigned.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, SheetPageScreen.Serializer.INSTANCE.getDescriptor());
        }

        this.sheetId = sheetId;
        this.pageId = pageId;
        // An absent flag becomes false even if true was passed.
        if ((seen1 & 4) == 0) {
            this.editMode = false;
        } else {
            this.editMode = editMode;
        }

        // An absent instance id is taken from Defaults.defaultInstanceId(), the value write$Self
        // treats as the default.
        if ((seen1 & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    // Optional elements are written only when they differ from their defaults or the format asks for defaults.
    public static final void write$Self(SheetPageScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        // Both ids are required and are written every time, sheetId at index 0 and then pageId at
        // index 1.
        output.encodeSerializableElement(serialDesc, 0, idSerializer, self.sheetId);
        output.encodeSerializableElement(serialDesc, 1, idSerializer, self.pageId);
        // With false as the default, only a true flag is written unless the format forces
        // defaults. A missing element decodes back to false.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.editMode) {
            output.encodeBooleanElement(serialDesc, 2, self.editMode);
        }

        // An instance id equal to Defaults.defaultInstanceId() is omitted, and decoding restores
        // it from the same call.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<SheetPageScreen> serializer() {
            return SheetPageScreen.Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class Serializer implements GeneratedSerializer<SheetPageScreen> {
        /**
         * Must precede the static block, which hands INSTANCE to the descriptor. Reordering them
         * would pass null.
         */
        public static final SheetPageScreen.Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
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
            // One Id serializer serves both required ids, and neither is wrapped as nullable. The
            // order must match descriptor indices 0 to 3.
            return new KSerializer[]{idSerializer, idSerializer, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SheetPageScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object sheetId;
            Object pageId;
            String instanceId;
            boolean editMode;
            int seen;
            // The decoder takes this path only when all elements come in index order, so all four
            // are read and seen is 15.
            if (input.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = input.decodeSerializableElement(descriptor, 0, idSerializer, null);
                pageId = input.decodeSerializableElement(descriptor, 1, idSerializer, null);
                editMode = input.decodeBooleanElement(descriptor, 2);
                instanceId = input.decodeStringElement(descriptor, 3);
                seen = 15;
            } else {
                boolean reading = true;
                editMode = false;
                sheetId = null;
                pageId = null;
                instanceId = null;
                seen = 0;

                // Reads until decodeElementIndex returns -1, setting bit 1, 2, 4 or 8 for elements
                // 0 to 3. Any other index throws UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                        seen |= 1;
                        break;
                    case 1:
                        pageId = input.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, pageId);
                        seen |= 2;
                        break;
                    case 2:
                        editMode = input.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        instanceId = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
            // If either id is missing, its bit is clear and the constructor throws, so a null id
            // is never stored.
            return new SheetPageScreen(seen, (Id) sheetId, (Id) pageId, editMode, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, SheetPageScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SheetPageScreen.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // The serial name is a fixed string, not the Java class name. The count 4 must match
            // the addElement calls.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetPageScreen", INSTANCE, 4);
            // The two ids are non-optional, which is the mask 3 the seen-mask constructor checks.
            // The names act as keys in named formats such as JSON.
            serialDesc.addElement("sheetId", false);
            serialDesc.addElement("pageId", false);
            serialDesc.addElement("editMode", true);
            serialDesc.addElement("instanceId", true);
            descriptor = serialDesc;
        }
    }
}
