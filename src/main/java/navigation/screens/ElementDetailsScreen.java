package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import gc.r_2;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

@vc.h_2
public final class ElementDetailsScreen extends Screen {
    public static final ElementDetailsScreen.ElementDetailsScreenCompanion Companion = new ElementDetailsScreen.ElementDetailsScreenCompanion((gc.j_2) null);
    private final Id sheetId;
    private final Id elementId;
    private final boolean customize;
    private final String instanceId;

    // Deserialization constructor: each bit of seen1 marks a field that was read.
    public ElementDetailsScreen(int seen1, Id sheetId, Id elementId, boolean customize, String instanceId, a2_2 serializationConstructorMarker) {
        // Bits 1 and 2 stand for sheetId and elementId, and both must be set. For example, seen1 =
        // 7 passes with customize read and instanceId defaulted, while seen1 = 13 lacks bit 2 and
        // goes to the failure path.
        if (3 != (seen1 & 3)) {
            p1_2.a(seen1, 3, ElementDetailsScreen.ElementDetailsScreenSerializer.INSTANCE.getDescriptor());
        }

        super(seen1, serializationConstructorMarker);
        this.sheetId = sheetId;
        this.elementId = elementId;
        // A clear bit 4 means customize was absent from the input, so it takes the same false
        // default as the defaulting constructor.
        if ((seen1 & 4) == 0) {
            this.customize = false;
        } else {
            this.customize = customize;
        }

        if ((seen1 & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.getDefaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    public ElementDetailsScreen(Id sheetId, Id elementId, boolean customize, String instanceId) {
        r_2.i(sheetId, "sheetId");
        r_2.i(elementId, "elementId");
        r_2.i(instanceId, "instanceId");
        super((gc.j_2) null);
        this.sheetId = sheetId;
        this.elementId = elementId;
        this.customize = customize;
        this.instanceId = instanceId;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public ElementDetailsScreen(Id sheetId, Id elementId, boolean customize, String instanceId, int mask, gc.j_2 marker) {
        // Bit 4 selects the false default for customize and bit 8 the default instance id. Mask 12
        // replaces both arguments and mask 0 keeps both. These bits must match the ones the
        // deserialization constructor tests.
        this(sheetId, elementId, (mask & 4) != 0 ? false : customize, (mask & 8) != 0 ? Defaults.INSTANCE.getDefaultInstanceId() : instanceId);
    }

    /**
     * Indices 0 to 3 must match the order registered in the descriptor and read in deserialize.
     * The two ids are written unconditionally.
     */
    public static final void write(ElementDetailsScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        r_2.i(self, "self");
        r_2.i(output, "output");
        r_2.i(serialDesc, "serialDesc");
        Screen.write(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        output.z(serialDesc, 0, idSerializer, self.sheetId);
        output.z(serialDesc, 1, idSerializer, self.elementId);
        // Optional fields are written only when they differ from their defaults, unless the format asks for defaults.
        if (output.x(serialDesc, 2) || self.customize) {
            output.u(serialDesc, 2, self.customize);
        }

        // An instance id equal to the default is left out and restored as the default on read, so
        // the decoded screen still equals the original.
        if (output.x(serialDesc, 3) || !r_2.e(self.getInstanceId(), Defaults.INSTANCE.getDefaultInstanceId())) {
            output.B(serialDesc, 3, self.getInstanceId());
        }
    }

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
            if (!r_2.e(this.sheetId, that.sheetId)) {
                return false;
            } else if (!r_2.e(this.elementId, that.elementId)) {
                return false;
            } else if (this.customize != that.customize) {
                return false;
            } else {
                return r_2.e(this.getInstanceId(), that.getInstanceId());
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, in the same order, with factor 31. Keep both methods
        // in step when adding a field.
        return ((this.sheetId.hashCode() * 31 + this.elementId.hashCode()) * 31 + (this.customize ? 1 : 0)) * 31 + this.getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "ElementDetailsScreen(sheetId=" + this.sheetId + ", elementId=" + this.elementId + ", customize=" + this.customize + ", instanceId=" + this.getInstanceId() + ")";
    }

    public static final class ElementDetailsScreenCompanion {
        private ElementDetailsScreenCompanion() {
        }

        public ElementDetailsScreenCompanion(gc.j_2 constructorMarker) {
            this();
        }

        public final vc.b_2<ElementDetailsScreen> serializer() {
            return ElementDetailsScreen.ElementDetailsScreenSerializer.INSTANCE;
        }
    }

    public static final class ElementDetailsScreenSerializer implements zc.j0_2<ElementDetailsScreen> {
        public static final ElementDetailsScreen.ElementDetailsScreenSerializer INSTANCE;
        public static final xc.f_2 descriptor;

        private ElementDetailsScreenSerializer() {
        }

        @Override
        public vc.b_2<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // Entries follow indices 0 to 3: the two Id serializers, then the boolean and the
            // string.
            return new vc.b_2[]{idSerializer, idSerializer, zc.i_2.a, f2_2.a};
        }

        @Override
        public ElementDetailsScreen deserialize(yc.e_2 decoder) {
            r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 input = decoder.b(descriptor);
            Object sheetId;
            Object elementId;
            String instanceId;
            boolean customize;
            int seen;
            // This path reads all four indices in order without the loop and marks every field
            // present: 1 | 2 | 4 | 8 = 15.
            if (input.v()) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = input.A(descriptor, 0, idSerializer, null);
                elementId = input.A(descriptor, 1, idSerializer, null);
                customize = input.k(descriptor, 2);
                instanceId = input.q(descriptor, 3);
                seen = 15;
            } else {
                boolean reading = true;
                customize = false;
                sheetId = null;
                elementId = null;
                instanceId = null;
                seen = 0;

                // Reads fields in arrival order until index -1. Any index above 3 throws. A
                // repeated index overwrites the earlier value, and for the ids that earlier value
                // is passed back in.
                while (reading) {
                    int index = input.s(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new vc.o_2(index);
                                    }

                                    instanceId = input.q(descriptor, 3);
                                    seen |= 8;
                                } else {
                                    customize = input.k(descriptor, 2);
                                    seen |= 4;
                                }
                            } else {
                                elementId = input.A(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                                seen |= 2;
                            }
                        } else {
                            sheetId = input.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }

            input.d(descriptor);
            // Missing required fields are not checked here; the seen bits let the constructor
            // reject them.
            return new ElementDetailsScreen(seen, (Id) sheetId, (Id) elementId, customize, instanceId, (a2_2) null);
        }

        @Override
        public void serialize(yc.f_2 encoder, ElementDetailsScreen value) {
            r_2.i(encoder, "encoder");
            r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            ElementDetailsScreen.write(value, output, descriptor);
            output.d(descriptor);
        }

        @Override
        public vc.b_2<?>[] typeParametersSerializers() {
            return zc.j0_2.a_2.a(this);
        }

        @Override
        public xc.f_2 getDescriptor() {
            return descriptor;
        }

        static {
            ElementDetailsScreen.ElementDetailsScreenSerializer serializer = new ElementDetailsScreen.ElementDetailsScreenSerializer();
            INSTANCE = serializer;
            // Entry order fixes the indices 0 to 3. The true flags mark customize and instanceId
            // as optional, matching bits 4 and 8.
            q1_2 pluginDescriptor = new q1_2("com.example.charactersheet.navigation.screens.ElementDetailsScreen", serializer, 4);
            pluginDescriptor.m("sheetId", false);
            pluginDescriptor.m("elementId", false);
            pluginDescriptor.m("customize", true);
            pluginDescriptor.m("instanceId", true);
            descriptor = pluginDescriptor;
        }
    }
}
