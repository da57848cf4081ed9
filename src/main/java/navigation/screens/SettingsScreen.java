package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

/**
 * Screen with an optional sheetId. Both fields are optional when decoding, and equals and hashCode
 * cover sheetId and instanceId.
 */
@vc.h_2
public final /* data */ class SettingsScreen extends Screen {
    public static final Companion Companion = new Companion(null);
    private final String instanceId;
    private final Id sheetId;

    public SettingsScreen() {
        // Mask 3 defaults both fields, so sheetId becomes null and instanceId a newly generated
        // id.
        this(null, null, 3, null);
    }

    public SettingsScreen(int mask, Id id, String instanceId, a2_2 marker) {
        super(mask, marker);
        if ((mask & 0) != 0) {
            p1_2.a(mask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 stands for sheetId and defaults it to null. Bit 2 stands for instanceId and
        // defaults it to a new id.
        this.sheetId = (mask & 1) == 0 ? null : id;
        if ((mask & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    public SettingsScreen(Id sheetId, String instanceId) {
        super(null);
        gc.r_2.i(instanceId, "instanceId");
        this.sheetId = sheetId;
        this.instanceId = instanceId;
    }

    public SettingsScreen(Id id, String instanceId, int defaultsMask, gc.j_2 marker) {
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public static final void write(SettingsScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        Screen.write(self, output, serialDesc);
        int encodeInstanceId = 0;
        // sheetId is written when the output check passes or when it is non-null, so a null value,
        // which is the default, can be left out.
        if (!output.x(serialDesc, 0) ? self.sheetId != null : true) {
            output.F(serialDesc, 0, Id.IdSerializer.INSTANCE, self.sheetId);
        }
        // instanceId follows the same rule, compared against a freshly produced default. The flag
        // is set only here and read just below.
        if (!output.x(serialDesc, 1) ? gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.newInstanceId()) ^ true : true) {
            encodeInstanceId = 1;
        }
        if (encodeInstanceId != 0) {
            output.B(serialDesc, 1, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingsScreen)) {
            return false;
        }
        SettingsScreen settingsScreen = (SettingsScreen) object;
        if (!gc.r_2.e(this.sheetId, settingsScreen.sheetId)) {
            return false;
        }
        if (!gc.r_2.e(this.getInstanceId(), settingsScreen.getInstanceId())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int sheetIdHash;
        Id id = this.sheetId;
        if (id == null) {
            sheetIdHash = 0;
        } else {
            sheetIdHash = id.hashCode();
        }
        // A null sheetId hashes as 0. The result is sheetIdHash * 31 + instanceIdHash, covering
        // the same fields that equals compares.
        return sheetIdHash * 31 + this.getInstanceId().hashCode();
    }

    public String toString() {
        return "SettingsScreen(sheetId=" + this.sheetId + ", instanceId=" + this.getInstanceId() + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(gc.j_2 marker) {
            this();
        }

        public final vc.b_2<SettingsScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer
    implements zc.j0_2<SettingsScreen> {
        public static final Serializer INSTANCE;
        public static final xc.f_2 descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // Both fields are flagged true, matching the defaults in the mask constructor. Indices
            // 0 and 1 must stay in this order for write and deserialize.
            q1_2 pluginGenerated = new q1_2("com.example.charactersheet.navigation.screens.SettingsScreen", serializer, 2);
            pluginGenerated.m("sheetId", true);
            pluginGenerated.m("instanceId", true);
            descriptor = pluginGenerated;
        }

        private Serializer() {
        }

        @Override
        public vc.b_2<?>[] childSerializers() {
            vc.b_2<?>[] serializers = new vc.b_2[]{wc.a_2.t(Id.IdSerializer.INSTANCE), f2_2.a};
            return serializers;
        }

        @Override
        public SettingsScreen deserialize(yc.e_2 decoder) {
            gc.r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 input = decoder.b(descriptor);
            Object sheetId = null;
            String instanceId = null;
            int reading = 1;
            int mask = 0;
            // This branch marks both fields present with mask 3. The loop sets bit 1 for index 0
            // and bit 2 for index 1, and any other index throws vc.o_2.
            if (input.v()) {
                sheetId = input.j(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                instanceId = input.q(descriptor, 1);
                mask = 3;
            } else {
                while (reading != 0) {
                    int index = input.s(descriptor);
                    if (index == -1) {
                        reading = 0;
                        continue;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            throw new vc.o_2(index);
                        }
                        instanceId = input.q(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    sheetId = input.j(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                    mask |= 1;
                }
            }
            input.d(descriptor);
            return new SettingsScreen(mask, (Id) sheetId, instanceId, null);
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
        public void serialize(yc.f_2 encoder, SettingsScreen value) {
            gc.r_2.i(encoder, "encoder");
            gc.r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            SettingsScreen.write(value, output, descriptor);
            output.d(descriptor);
        }
    }

}
