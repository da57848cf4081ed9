package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import gc.r_2;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

@vc.h_2
public final class SheetTemplateScreen extends MainScreen {
    public static final SheetTemplateScreen.SheetTemplateScreenCompanion Companion = new SheetTemplateScreen.SheetTemplateScreenCompanion((gc.j_2) null);
    private final Id sheetId;
    private final String instanceId;

    // Deserialization constructor: each bit of seen1 marks a field that was read.
    public SheetTemplateScreen(int seen1, Id sheetId, String instanceId, a2_2 serializationConstructorMarker) {
        // Bit 1 stands for sheetId and must be set. For example, seen1 = 1 passes with instanceId
        // defaulted, while seen1 = 2 lacks the id and goes to the failure path.
        if (1 != (seen1 & 1)) {
            p1_2.a(seen1, 1, SheetTemplateScreen.SheetTemplateScreenSerializer.INSTANCE.getDescriptor());
        }

        super(seen1, serializationConstructorMarker);
        this.sheetId = sheetId;
        // A clear bit 2 means instanceId was absent from the input, so it takes the same default
        // as the defaulting constructor.
        if ((seen1 & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.getDefaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }

    }

    public SheetTemplateScreen(Id sheetId, String instanceId) {
        r_2.i(sheetId, "sheetId");
        r_2.i(instanceId, "instanceId");
        super((gc.j_2) null);
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public SheetTemplateScreen(Id sheetId, String instanceId, int mask, gc.j_2 marker) {
        // Only bit 2 is honoured. Mask 2 replaces instanceId with the default and mask 0 keeps the
        // argument. sheetId has no default.
        this(sheetId, (mask & 2) != 0 ? Defaults.INSTANCE.getDefaultInstanceId() : instanceId);
    }

    public static final void write(SheetTemplateScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        r_2.i(self, "self");
        r_2.i(output, "output");
        r_2.i(serialDesc, "serialDesc");
        MainScreen.write(self, output, serialDesc);
        // The id is written at index 0 unconditionally, matching the first descriptor entry.
        output.z(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
        // The instance id is written only when it differs from the default, unless the format asks for defaults.
        if (output.x(serialDesc, 1) || !r_2.e(self.getInstanceId(), Defaults.INSTANCE.getDefaultInstanceId())) {
            output.B(serialDesc, 1, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    @Override
    public Id getSheetId() {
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
            if (!r_2.e(this.getSheetId(), that.getSheetId())) {
                return false;
            } else {
                return r_2.e(this.getInstanceId(), that.getInstanceId());
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, in the same order. Keep both methods in step.
        return this.getSheetId().hashCode() * 31 + this.getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "SheetTemplateScreen(sheetId=" + this.getSheetId() + ", instanceId=" + this.getInstanceId() + ")";
    }

    public static final class SheetTemplateScreenCompanion {
        private SheetTemplateScreenCompanion() {
        }

        public SheetTemplateScreenCompanion(gc.j_2 constructorMarker) {
            this();
        }


        public final vc.b_2<SheetTemplateScreen> serializer() {
            return SheetTemplateScreen.SheetTemplateScreenSerializer.INSTANCE;
        }
    }

    public static final class SheetTemplateScreenSerializer implements zc.j0_2<SheetTemplateScreen> {
        public static final SheetTemplateScreen.SheetTemplateScreenSerializer INSTANCE;
        public static final xc.f_2 descriptor;

        private SheetTemplateScreenSerializer() {
        }

        @Override
        public vc.b_2<?>[] childSerializers() {
            return new vc.b_2[]{Id.IdSerializer.INSTANCE, f2_2.a};
        }

        @Override
        public SheetTemplateScreen deserialize(yc.e_2 decoder) {
            r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 input = decoder.b(descriptor);
            Object sheetId;
            String instanceId;
            int seen;
            // This path reads both indices in order and marks both present: 1 | 2 = 3.
            if (input.v()) {
                sheetId = input.A(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = input.q(descriptor, 1);
                seen = 3;
            } else {
                boolean reading = true;
                instanceId = null;
                seen = 0;
                sheetId = null;

                // Reads fields in arrival order until index -1. Any index above 1 throws, and a
                // repeated index keeps the last value.
                while (reading) {
                    int index = input.s(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new vc.o_2(index);
                            }

                            instanceId = input.q(descriptor, 1);
                            seen |= 2;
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
            // The seen bits let the constructor reject input without a sheetId.
            return new SheetTemplateScreen(seen, (Id) sheetId, instanceId, (a2_2) null);
        }

        @Override
        public void serialize(yc.f_2 encoder, SheetTemplateScreen value) {
            r_2.i(encoder, "encoder");
            r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            SheetTemplateScreen.write(value, output, descriptor);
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
            SheetTemplateScreen.SheetTemplateScreenSerializer serializer = new SheetTemplateScreen.SheetTemplateScreenSerializer();
            INSTANCE = serializer;
            // Entry order fixes sheetId at index 0 and instanceId at index 1. The true flag marks
            // instanceId as optional, matching bit 2.
            q1_2 pluginDescriptor = new q1_2("com.example.charactersheet.navigation.screens.SheetTemplateScreen", serializer, 2);
            pluginDescriptor.m("sheetId", false);
            pluginDescriptor.m("instanceId", true);
            descriptor = pluginDescriptor;
        }
    }
}
