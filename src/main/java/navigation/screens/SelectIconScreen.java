package navigation.screens;

import app.pages.SheetIcon;
import app.util.Defaults;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

/**
 * Screen whose result is a SheetIcon. Its only state is instanceId, which alone decides equals and
 * hashCode, so two screens with different ids are never equal.
 */
@vc.h_2
public final /* data */ class SelectIconScreen extends Screen
        implements ResultScreen<SheetIcon> {
    public static final Companion Companion = new Companion(null);
    private final String instanceId;

    public SelectIconScreen() {
        // Mask 1 marks instanceId as defaulted, so the null argument is ignored and the id comes
        // from Defaults.newInstanceId().
        this(null, 1, null);
    }

    /**
     * Called from Serializer.deserialize. Bit 1 of mask is set only when instanceId was read from
     * the input.
     */
    public SelectIconScreen(int mask, String instanceId, a2_2 marker) {
        super(mask, marker);
        if ((mask & 0) != 0) {
            p1_2.a(mask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // A missing instanceId gets a new id on every decode, so two decodes of the same input
        // without it give screens that are not equal.
        if ((mask & 1) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    public SelectIconScreen(String instanceId) {
        super(null);
        gc.r_2.i(instanceId, "instanceId");
        this.instanceId = instanceId;
    }

    public SelectIconScreen(String instanceId, int defaultsMask, gc.j_2 marker) {
        // Bit 1 of defaultsMask replaces the argument with a newly generated id.
        this((defaultsMask & 1) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public static final void write(SelectIconScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        Screen.write(self, output, serialDesc);
        // Field 0 is left out only when the output check fails and the id equals a freshly
        // produced default. In every other case it is written.
        if (!output.x(serialDesc, 0) ? gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.newInstanceId()) ^ true : true) {
            output.B(serialDesc, 0, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectIconScreen)) {
            return false;
        }
        if (!gc.r_2.e(this.getInstanceId(), ((SelectIconScreen) other).getInstanceId())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.getInstanceId().hashCode();
    }

    public String toString() {
        return "SelectIconScreen(instanceId=" + this.getInstanceId() + ')';
    }

    public static final class Serializer
    implements zc.j0_2<SelectIconScreen> {
        public static final Serializer INSTANCE;
        public static final xc.f_2 descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // The order of the m() calls fixes the field indices used by write and deserialize.
            // instanceId is index 0 and is flagged true, which matches the default in the mask
            // constructor.
            q1_2 pluginGenerated = new q1_2("com.example.charactersheet.navigation.screens.SelectIconScreen", serializer, 1);
            pluginGenerated.m("instanceId", true);
            descriptor = pluginGenerated;
        }

        private Serializer() {
        }

        @Override
        public vc.b_2<?>[] childSerializers() {
            vc.b_2<?>[] serializers = new vc.b_2[]{f2_2.a};
            return serializers;
        }

        @Override
        public SelectIconScreen deserialize(yc.e_2 decoder) {
            gc.r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 input = decoder.b(descriptor);
            String instanceId = null;
            int reading = 1;
            int mask = 0;
            // This branch reads every field in order and marks all of them present. The loop below
            // reads fields in any order until index -1, and any index other than 0 throws vc.o_2.
            if (input.v()) {
                instanceId = input.q(descriptor, 0);
                mask = 1;
            } else {
                while (reading != 0) {
                    int index = input.s(descriptor);
                    if (index == -1) {
                        reading = 0;
                        continue;
                    }
                    if (index != 0) {
                        throw new vc.o_2(index);
                    }
                    instanceId = input.q(descriptor, 0);
                    mask |= 1;
                }
            }
            input.d(descriptor);
            return new SelectIconScreen(mask, instanceId, null);
        }

        @Override
        public xc.f_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public vc.b_2<?>[] typeParametersSerializers() {
            return zc.j0_2.a_2.a(this);
        }

        @Override
        public void serialize(yc.f_2 encoder, SelectIconScreen value) {
            gc.r_2.i(encoder, "encoder");
            gc.r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            SelectIconScreen.write(value, output, descriptor);
            output.d(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(gc.j_2 marker) {
            this();
        }

        public final vc.b_2<SelectIconScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

}
