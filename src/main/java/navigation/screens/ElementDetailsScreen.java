/*
 * Models a navigation destination made of two required ids, a customize flag and an instance id,
 * and converts it to and from kotlinx.serialization formats. The nested serializer's descriptor
 * fixes element indices 0 to 3 for sheetId, elementId, customize and instanceId, and write,
 * deserialize and childSerializers all depend on that order. Decoding collects the values together
 * with a bitmask of which elements appeared, then passes both to the bitmask constructor. That
 * constructor rejects a missing id and fills in defaults for the two optional elements. Encoding
 * leaves out optional elements that hold their default value, unless the format asks for defaults.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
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
public final class ElementDetailsScreen extends Screen {
    /**
     * Single companion object whose serializer() hands out the shared serializer instance.
     */
    public static final ElementDetailsScreen.ElementDetailsScreenCompanion Companion = new ElementDetailsScreen.ElementDetailsScreenCompanion((DefaultConstructorMarker) null);
    private final Id sheetId;
    private final Id elementId;
    private final boolean customize;
    private final String instanceId;

    // Deserialization constructor: each bit of seen1 marks a field that was read.
    public ElementDetailsScreen(int seen1, Id sheetId, Id elementId, boolean customize, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
        // Bits 1 and 2 (mask 3) mark sheetId and elementId, the only required elements. For
        // example, seen1 = 5 means sheetId and customize were read, and 5 & 3 = 1 is not 3, so the
        // missing-field exception is thrown.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ElementDetailsScreen.ElementDetailsScreenSerializer.INSTANCE.getDescriptor());
        }

        this.sheetId = sheetId;
        this.elementId = elementId;
        // Bit 4 is clear when customize was absent from the input, so the field falls back to
        // false and the passed argument is ignored.
        if ((seen1 & 4) == 0) {
            this.customize = false;
        } else {
            this.customize = customize;
        }

        // Bit 8 is clear when instanceId was absent, so the Defaults value replaces the argument,
        // which the deserializer leaves null in that case.
        if ((seen1 & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.getDefaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    /**
     * Primary constructor: the three reference parameters are null-checked before any field is
     * assigned.
     */
    public ElementDetailsScreen(Id sheetId, Id elementId, boolean customize, String instanceId) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(sheetId, "sheetId");
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.elementId = elementId;
        this.customize = customize;
        this.instanceId = instanceId;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public ElementDetailsScreen(Id sheetId, Id elementId, boolean customize, String instanceId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 sets both bits, so customize becomes false and instanceId becomes
        // the default, whatever was passed; mask 4 replaces only customize.
        this(sheetId, elementId, (mask & 4) != 0 ? false : customize, (mask & 8) != 0 ? Defaults.INSTANCE.getDefaultInstanceId() : instanceId);
    }

    public static final void write(ElementDetailsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The base class writes through the same output and descriptor before elements 0 and 1
        // here.
        Screen.write(self, output, serialDesc);
        // Both ids share one serializer instance.
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, idSerializer, self.sheetId);
        output.encodeSerializableElement(serialDesc, 1, idSerializer, self.elementId);
        // Optional fields are written only when they differ from their defaults, unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.customize) {
            // When customize is false and it is left out, it decodes back as false because bit 4
            // stays clear.
            output.encodeBooleanElement(serialDesc, 2, self.customize);
        }

        // An omitted instanceId decodes back to the same default through the bitmask constructor,
        // so leaving it out loses nothing on a round trip.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.getDefaultInstanceId())) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
        }
    }

    /**
     * Overrides the base accessor; equals, hashCode, toString and write all read the instance id
     * through it.
     */
    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getElementId() {
        return this.elementId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ElementDetailsScreen)) {
            return false;
        } else {
            ElementDetailsScreen that = (ElementDetailsScreen) other;
            // Ids are compared with Intrinsics.areEqual, which delegates to equals, so only
            // another ElementDetailsScreen with all four values equal matches.
            if (!Intrinsics.areEqual(this.sheetId, that.sheetId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.elementId, that.elementId)) {
                return false;
            } else if (this.customize != that.customize) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getInstanceId(), that.getInstanceId());
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, using multiplier 31 and customize as 1
        // or 0, so equal screens get equal hashes.
        return ((this.sheetId.hashCode() * 31 + this.elementId.hashCode()) * 31 + (this.customize ? 1 : 0)) * 31 + this.getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "ElementDetailsScreen(sheetId=" + this.sheetId + ", elementId=" + this.elementId + ", customize=" + this.customize + ", instanceId=" + this.getInstanceId() + ")";
    }

    public static final class ElementDetailsScreenCompanion {
        private ElementDetailsScreenCompanion() {
        }

        public ElementDetailsScreenCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<ElementDetailsScreen> serializer() {
            return ElementDetailsScreen.ElementDetailsScreenSerializer.INSTANCE;
        }
    }

    public static final class ElementDetailsScreenSerializer implements GeneratedSerializer<ElementDetailsScreen> {
        public static final ElementDetailsScreen.ElementDetailsScreenSerializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private ElementDetailsScreenSerializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // Order must match descriptor indices 0 to 3: two ids, then the boolean, then the
            // string.
            return new KSerializer[]{idSerializer, idSerializer, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ElementDetailsScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object sheetId;
            Object elementId;
            String instanceId;
            boolean customize;
            int seen;
            // In sequential mode every element is read in index order with no index lookups, so
            // all four bits are marked at once (1+2+4+8 = 15).
            if (input.decodeSequentially()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = input.decodeSerializableElement(descriptor, 0, idSerializer, null);
                elementId = input.decodeSerializableElement(descriptor, 1, idSerializer, null);
                customize = input.decodeBooleanElement(descriptor, 2);
                instanceId = input.decodeStringElement(descriptor, 3);
                seen = 15;
            } else {
                // Otherwise elements may come in any order; each read ORs in its bit so the
                // constructor knows which ones were present.
                boolean reading = true;
                customize = false;
                sheetId = null;
                elementId = null;
                instanceId = null;
                seen = 0;

                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 from decodeElementIndex means no more elements and ends the loop.
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        // Any index outside 0 to 3 is not described, so decoding
                                        // stops with this exception.
                                        throw new UnknownFieldException(index);
                                    }

                                    instanceId = input.decodeStringElement(descriptor, 3);
                                    seen |= 8;
                                } else {
                                    customize = input.decodeBooleanElement(descriptor, 2);
                                    seen |= 4;
                                }
                            } else {
                                // The previous value is passed in, and a repeated elementId
                                // overwrites it.
                                elementId = input.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                                seen |= 2;
                            }
                        } else {
                            // Same as elementId: a repeated sheetId overwrites, and its bit is set
                            // once.
                            sheetId = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }

            // The structure is closed before construction, so a missing-field exception from the
            // constructor comes only after the decoder has finished.
            input.endStructure(descriptor);
            return new ElementDetailsScreen(seen, (Id) sheetId, (Id) elementId, customize, instanceId, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, ElementDetailsScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // write must run between beginStructure and endStructure so that its elements land
            // inside this structure.
            ElementDetailsScreen.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            ElementDetailsScreen.ElementDetailsScreenSerializer serializer = new ElementDetailsScreen.ElementDetailsScreenSerializer();
            INSTANCE = serializer;
            // The descriptor is built around this same serializer instance with room for exactly
            // four elements.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ElementDetailsScreen", serializer, 4);
            // addElement order assigns indices 0 to 3; the flag marks optionality: false for both
            // ids and true for customize and instanceId, matching the bit checks in the bitmask
            // constructor.
            pluginDescriptor.addElement("sheetId", false);
            pluginDescriptor.addElement("elementId", false);
            pluginDescriptor.addElement("customize", true);
            pluginDescriptor.addElement("instanceId", true);
            descriptor = pluginDescriptor;
        }
    }
}
