package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

/**
 * Details of a specific property of the character.
 */
@vc.h_2
public final class PropertyDetailsScreen extends Screen {
    public static final PropertyDetailsScreen.PropertyDetailsScreenCompanion Companion = new PropertyDetailsScreen.PropertyDetailsScreenCompanion(null);

    private final Id sheetId;
    private final Id propertyId;
    private final Id fromElementId;
    private final String instanceId;

    // Used by the serializer; bits of seenMask mark the fields that were present in the input
    public PropertyDetailsScreen(int seenMask, Id sheetId, Id propertyId, Id fromElementId, String instanceId, a2_2 marker) {
        // Bits 1 and 2 are the required sheetId and propertyId. With seenMask 5, 5 & 3 is 1, so
        // propertyId is absent and the mask goes to p1_2.a before any field is set.
        if (3 != (seenMask & 3)) {
            p1_2.a(seenMask, 3, PropertyDetailsScreenSerializer.INSTANCE.getDescriptor());
        }
        super(seenMask, marker);
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        // A fromElementId absent from the input becomes null, the same value that write normally
        // leaves out.
        if ((seenMask & 4) == 0) {
            this.fromElementId = null;
        } else {
            this.fromElementId = fromElementId;
        }
        // An absent instanceId is replaced by whatever Defaults.generateInstanceId returns at
        // decode time.
        if ((seenMask & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.generateInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    public PropertyDetailsScreen(Id sheetId, Id propertyId, Id fromElementId, String instanceId) {
        gc.r_2.i(sheetId, "sheetId");
        gc.r_2.i(propertyId, "propertyId");
        gc.r_2.i(instanceId, "instanceId");
        super(null);
        this.sheetId = sheetId;
        this.propertyId = propertyId;
        this.fromElementId = fromElementId;
        this.instanceId = instanceId;
    }

    /**
     * Here a set bit means the argument was omitted, the reverse of the serializer constructor.
     * Bit 4 forces fromElementId to null and bit 8 generates an instanceId, and the passed values
     * are ignored.
     */
    public PropertyDetailsScreen(Id sheetId, Id propertyId, Id fromElementId, String instanceId, int mask, gc.j_2 marker) {
        if ((mask & 4) != 0) {
            fromElementId = null;
        }

        if ((mask & 8) != 0) {
            instanceId = Defaults.INSTANCE.generateInstanceId();
        }

        this(sheetId, propertyId, fromElementId, instanceId);
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final Id getSheetId() {
        return this.sheetId;
    }

    public final Id getPropertyId() {
        return this.propertyId;
    }

    public final Id getFromElementId() {
        return this.fromElementId;
    }

    /**
     * Indices 0 to 3 must match the order of the m calls in the serializer's static block and of
     * childSerializers. sheetId and propertyId are always written.
     */
    public static void write(PropertyDetailsScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        gc.r_2.i(self, "self");
        gc.r_2.i(output, "output");
        gc.r_2.i(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
        Id sheetIdValue = self.sheetId;
        byte defaultFlag = 0;
        output.z(serialDesc, 0, idSerializer, sheetIdValue);
        output.z(serialDesc, 1, idSerializer, self.propertyId);
        byte writeFromElementId = 0;
        // fromElementId is written when it is non-null or when output.x returns true for index 2.
        // Otherwise a null is left out and read back as null.
        if (output.x(serialDesc, 2) || self.fromElementId != null) {
            writeFromElementId = 1;
        }

        if (writeFromElementId != 0) {
            output.F(serialDesc, 2, idSerializer, self.fromElementId);
        }

        // instanceId is compared against a newly generated id. It is left out only when output.x
        // is false for index 3 and the two strings are equal.
        if (output.x(serialDesc, 3) || !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.generateInstanceId())) {
            defaultFlag = 1;
        }

        if (defaultFlag != 0) {
            output.B(serialDesc, 3, self.getInstanceId());
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PropertyDetailsScreen)) {
            return false;
        } else {
            PropertyDetailsScreen screen = (PropertyDetailsScreen)other;
            if (!gc.r_2.e(this.sheetId, screen.sheetId)) {
                return false;
            } else if (!gc.r_2.e(this.propertyId, screen.propertyId)) {
                return false;
            } else if (!gc.r_2.e(this.fromElementId, screen.fromElementId)) {
                return false;
            } else {
                // instanceId takes part in equality, so screens for the same sheet and property
                // with different instance ids are not equal.
                return gc.r_2.e(this.getInstanceId(), screen.getInstanceId());
            }
        }
    }

    @Override
    public int hashCode() {
        int fromElementHash = 0;
        // A null fromElementId contributes 0. With hashes 1, 2, null and 3 the result is
        // ((1*31+2)*31+0)*31+3 = 31716. Larger hashes wrap around in int arithmetic.
        int result = (this.sheetId.hashCode() * 31 + this.propertyId.hashCode()) * 31;
        if (this.fromElementId != null) {
            fromElementHash = this.fromElementId.hashCode();
        }

        return (result + fromElementHash) * 31 + this.getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "PropertyDetailsScreen(sheetId=" + this.sheetId + ", propertyId=" + this.propertyId + ", fromElementId=" + this.fromElementId + ", instanceId=" + this.getInstanceId() + ")";
    }

    public static final class PropertyDetailsScreenSerializer implements zc.j0_2<PropertyDetailsScreen> {
        public static final PropertyDetailsScreenSerializer INSTANCE;
        public static final xc.f_2 descriptor;

        private PropertyDetailsScreenSerializer() {
        }

        @Override
        public xc.f_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public vc.b_2<?>[] childSerializers() {
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // Order must match descriptor indices: sheetId, propertyId, fromElementId, instanceId.
            return new vc.b_2[]{idSerializer, idSerializer, wc.a_2.t(idSerializer), f2_2.a};
        }

        @Override
        public PropertyDetailsScreen deserialize(yc.e_2 decoder) {
            gc.r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 composite = decoder.b(descriptor);
            boolean sequential = composite.v();
            Object sheetId = null;
            Object propertyId;
            Object fromElementId;
            int mask;
            String instanceId;
            // When v() is true, all four fields are read in index order. Mask 15 then marks every
            // one as present, so no default is applied.
            if (sequential) {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                sheetId = composite.A(descriptor, 0, idSerializer, null);
                propertyId = composite.A(descriptor, 1, idSerializer, null);
                fromElementId = composite.j(descriptor, 2, idSerializer, null);
                instanceId = composite.q(descriptor, 3);
                mask = 15;
            } else {
                boolean readNext = true;
                mask = 0;
                propertyId = null;
                fromElementId = null;
                instanceId = null;
                while (readNext) {
                    // Fields may arrive in any order. -1 ends the object, each known index sets
                    // its bit in mask, and an index outside 0 to 3 throws vc.o_2.
                    int index = composite.s(descriptor);
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                        mask |= 1;
                    } else if (index == 1) {
                        propertyId = composite.A(descriptor, 1, Id.IdSerializer.INSTANCE, propertyId);
                        mask |= 2;
                    } else if (index == 2) {
                        fromElementId = composite.j(descriptor, 2, Id.IdSerializer.INSTANCE, fromElementId);
                        mask |= 4;
                    } else if (index == 3) {
                        instanceId = composite.q(descriptor, 3);
                        mask |= 8;
                    } else {
                        throw new vc.o_2(index);
                    }
                }
            }

            composite.d(descriptor);
            return new PropertyDetailsScreen(mask, (Id)sheetId, (Id)propertyId, (Id)fromElementId, instanceId, null);
        }

        @Override
        public void serialize(yc.f_2 encoder, PropertyDetailsScreen value) {
            gc.r_2.i(encoder, "encoder");
            gc.r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            PropertyDetailsScreen.write(value, output, descriptor);
            output.d(descriptor);
        }

        @Override
        public vc.b_2<?>[] typeParametersSerializers() {
            return zc.j0_2.a_2.a(this);
        }

        static {
            PropertyDetailsScreenSerializer serializer = new PropertyDetailsScreenSerializer();
            INSTANCE = serializer;
            // The field count 4 and the order of the m calls fix the indices used by write and
            // deserialize. The second argument is true only for fromElementId and instanceId, the
            // two fields that have defaults.
            q1_2 builder = new q1_2("com.example.charactersheet.navigation.screens.PropertyDetailsScreen", serializer, 4);
            builder.m("sheetId", false);
            builder.m("propertyId", false);
            builder.m("fromElementId", true);
            builder.m("instanceId", true);
            descriptor = builder;
        }
    }

    public static final class PropertyDetailsScreenCompanion {
        private PropertyDetailsScreenCompanion() {
        }

        public final vc.b_2<PropertyDetailsScreen> serializer() {
            return PropertyDetailsScreen.PropertyDetailsScreenSerializer.INSTANCE;
        }

        public PropertyDetailsScreenCompanion(gc.j_2 marker) {
            this();
        }
    }
}
