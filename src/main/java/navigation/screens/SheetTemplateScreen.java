/*
 * Models a navigation destination keyed by one sheet id plus an instance id, and converts it to
 * and from kotlinx.serialization formats. The descriptor gives sheetId index 0 and instanceId
 * index 1, and the serializer, write and the bitmask constructor all rely on those positions. The
 * deserializer records which elements it read in a bitmask, and the constructor then requires
 * sheetId and defaults instanceId. The getElementId override returns the sheet id, so the screen
 * answers with the same id through both accessors.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class SheetTemplateScreen extends MainScreen {
    /**
     * Single companion object that hands out the shared serializer.
     */
    public static final SheetTemplateScreen.SheetTemplateScreenCompanion Companion = new SheetTemplateScreen.SheetTemplateScreenCompanion((DefaultConstructorMarker) null);
    private final Id sheetId;
    private final String instanceId;

    // Deserialization constructor: each bit of seen1 marks a field that was read.
    public SheetTemplateScreen(int seen1, Id sheetId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Only bit 1 (sheetId) is required. For example, seen1 = 2, where only instanceId was
        // read, gives 2 & 1 = 0, so the missing-field exception is thrown.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, SheetTemplateScreen.SheetTemplateScreenSerializer.INSTANCE.getDescriptor());
        }

        this.sheetId = sheetId;
        // Bit 2 is clear when instanceId was absent, so the default replaces the argument, which
        // the deserializer leaves null in that case.
        if ((seen1 & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.getDefaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    /**
     * Primary constructor: both parameters are null-checked before assignment.
     */
    public SheetTemplateScreen(Id sheetId, String instanceId) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public SheetTemplateScreen(Id sheetId, String instanceId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 makes instanceId the default whatever was passed; mask 0 keeps the
        // argument.
        this(sheetId, (mask & 2) != 0 ? Defaults.INSTANCE.getDefaultInstanceId() : instanceId);
    }

    public static final void write(SheetTemplateScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The parent writes first through the same output and descriptor, before element 0 here.
        MainScreen.write(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
        // The instance id is written only when it differs from the default, unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.getDefaultInstanceId())) {
            // If instanceId is left out, it decodes back as the same default, because bit 2 stays
            // clear.
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public Id getSheetId() {
        return this.sheetId;
    }

    /** MainScreen's id of the sheet shown; for a template screen it is its sheetId. */
    @Override
    public Id getElementId() {
        return this.sheetId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SheetTemplateScreen)) {
            return false;
        } else {
            SheetTemplateScreen that = (SheetTemplateScreen) other;
            // Sheet ids are compared with Intrinsics.areEqual, which delegates to equals; the
            // instance id must match too.
            if (!Intrinsics.areEqual(this.getSheetId(), that.getSheetId())) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getInstanceId(), that.getInstanceId());
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31 over the same two fields that equals compares, so equal screens hash
        // alike.
        return this.getSheetId().hashCode() * 31 + this.getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "SheetTemplateScreen(sheetId=" + this.getSheetId() + ", instanceId=" + this.getInstanceId() + ")";
    }

    public static final class SheetTemplateScreenCompanion {
        private SheetTemplateScreenCompanion() {
        }

        public SheetTemplateScreenCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }


        public final KSerializer<SheetTemplateScreen> serializer() {
            return SheetTemplateScreen.SheetTemplateScreenSerializer.INSTANCE;
        }
    }

    public static final class SheetTemplateScreenSerializer implements GeneratedSerializer<SheetTemplateScreen> {
        public static final SheetTemplateScreen.SheetTemplateScreenSerializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private SheetTemplateScreenSerializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match descriptor indices 0 and 1.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SheetTemplateScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object sheetId;
            String instanceId;
            int seen;
            // In sequential mode both elements are read in order and both bits are marked (1+2 =
            // 3).
            if (input.decodeSequentially()) {
                sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                // Otherwise elements may arrive in any order; each read ORs in its bit for the
                // constructor's checks.
                boolean reading = true;
                instanceId = null;
                seen = 0;
                sheetId = null;

                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 from decodeElementIndex ends the loop.
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                // Any index other than 0 or 1 is not described and stops decoding.
                                throw new UnknownFieldException(index);
                            }

                            instanceId = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        } else {
                            // The previous value is passed in, and a repeated sheetId overwrites
                            // it.
                            sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }

            // The structure is closed before the constructor runs its missing-field check.
            input.endStructure(descriptor);
            return new SheetTemplateScreen(seen, (Id) sheetId, instanceId, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, SheetTemplateScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // write runs between beginStructure and endStructure so its elements stay inside this
            // structure.
            SheetTemplateScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            SheetTemplateScreen.SheetTemplateScreenSerializer serializer = new SheetTemplateScreen.SheetTemplateScreenSerializer();
            INSTANCE = serializer;
            // The descriptor wraps this same serializer instance and declares exactly two
            // elements.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.SheetTemplateScreen", serializer, 2);
            // Declaration order assigns the indices; false marks sheetId required, and true marks
            // instanceId optional, matching the constructor's bit tests.
            pluginDescriptor.addElement("sheetId", false);
            pluginDescriptor.addElement("instanceId", true);
            descriptor = pluginDescriptor;
        }
    }
}
