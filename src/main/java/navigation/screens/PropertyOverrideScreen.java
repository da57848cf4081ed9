package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

/**
 * Screen with sheet property override details.
 */
@vc.h_2
public abstract class PropertyOverrideScreen extends Screen {
    /**
     * serializer() on the companion returns the value held here, built by SerializerLazyInit over
     * both subclasses.
     */
    private static final tb.k_2<vc.b_2<Object>> serializerLazy = tb.l_2.b(tb.o_2.PUBLICATION, SerializerLazyInit.INSTANCE);
    public static final PropertyOverrideScreen.PropertyOverrideScreenCompanion Companion = new PropertyOverrideScreen.PropertyOverrideScreenCompanion(null);

    private PropertyOverrideScreen() {
        super(null);
    }

    public PropertyOverrideScreen(int seenMask, a2_2 marker) {
        super(seenMask, marker);
    }

    public static final tb.k_2 getSerializerLazy() {
        return serializerLazy;
    }

    public abstract Id getSheetId();

    public abstract Id getElementId();

    /**
     * Writes only what Screen.writeSelf writes. Each subclass calls this before writing its own
     * fields.
     */
    public static void write(PropertyOverrideScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        gc.r_2.i(self, "self");
        gc.r_2.i(output, "output");
        gc.r_2.i(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
    }

    public PropertyOverrideScreen(gc.j_2 marker) {
        this();
    }

    /**
     * Create new override for a specific property of the character.
     */
    @vc.h_2
    public static final class CreateOverride extends PropertyOverrideScreen {
        private final Id sheetId;
        private final Id elementId;
        private final String instanceId;
        public static final PropertyOverrideScreen.CreateOverride.CreateOverrideCompanion Companion = new PropertyOverrideScreen.CreateOverride.CreateOverrideCompanion(null);

        // Used by the serializer; bits of seenMask mark the fields that were present in the input
        public CreateOverride(int seenMask, Id sheetId, Id elementId, String instanceId, a2_2 marker) {
            // Bits 1 and 2 are the required sheetId and elementId. With seenMask 2, 2 & 3 is 2, so
            // sheetId is absent and the mask goes to p1_2.a.
            if (3 != (seenMask & 3)) {
                p1_2.a(seenMask, 3, CreateOverrideSerializer.INSTANCE.getDescriptor());
            }
            super(seenMask, marker);
            this.sheetId = sheetId;
            this.elementId = elementId;
            // instanceId is bit 4 here because this class has only three serialized fields.
            if ((seenMask & 4) == 0) {
                this.instanceId = Defaults.INSTANCE.generateInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        public CreateOverride(Id sheetId, Id elementId, String instanceId) {
            gc.r_2.i(sheetId, "sheetId");
            gc.r_2.i(elementId, "elementId");
            gc.r_2.i(instanceId, "instanceId");
            super(null);
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.instanceId = instanceId;
        }

        /**
         * A set bit 4 means instanceId was omitted, and a generated one replaces the passed value.
         */
        public CreateOverride(Id sheetId, Id elementId, String instanceId, int mask, gc.j_2 marker) {
            if ((mask & 4) != 0) {
                instanceId = Defaults.INSTANCE.generateInstanceId();
            }

            this(sheetId, elementId, instanceId);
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
        public Id getElementId() {
            return this.elementId;
        }

        /**
         * The parent write runs first, then indices 0 to 2 in the order of the m calls in
         * CreateOverrideSerializer.
         */
        public static void write(PropertyOverrideScreen.CreateOverride self, yc.d_2 output, xc.f_2 serialDesc) {
            gc.r_2.i(self, "self");
            gc.r_2.i(output, "output");
            gc.r_2.i(serialDesc, "serialDesc");
            PropertyOverrideScreen.write(self, output, serialDesc);
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            output.z(serialDesc, 0, idSerializer, self.getSheetId());
            output.z(serialDesc, 1, idSerializer, self.getElementId());
            byte defaultFlag = 0;
            // instanceId is left out only when output.x is false for index 2 and the id equals a
            // newly generated one.
            if ((output.x(serialDesc, 2) || !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.generateInstanceId()))) {
                defaultFlag = 1;
            }

            if (defaultFlag != 0) {
                output.B(serialDesc, 2, self.getInstanceId());
            }

        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PropertyOverrideScreen.CreateOverride)) {
                return false;
            } else {
                PropertyOverrideScreen.CreateOverride screen = (PropertyOverrideScreen.CreateOverride)other;
                if (!gc.r_2.e(this.getSheetId(), screen.getSheetId())) {
                    return false;
                } else if (!gc.r_2.e(this.getElementId(), screen.getElementId())) {
                    return false;
                } else {
                    // instanceId takes part in equality, so two screens for the same sheet and
                    // element can still differ.
                    return gc.r_2.e(this.getInstanceId(), screen.getInstanceId());
                }
            }
        }

        @Override
        public int hashCode() {
            // With hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
            return (this.getSheetId().hashCode() * 31 + this.getElementId().hashCode()) * 31 + this.getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "CreateOverride(sheetId=" + this.getSheetId() + ", elementId=" + this.getElementId() + ", instanceId=" + this.getInstanceId() + ")";
        }

        public static final class CreateOverrideSerializer implements zc.j0_2<PropertyOverrideScreen.CreateOverride> {
            public static final PropertyOverrideScreen.CreateOverride.CreateOverrideSerializer INSTANCE;
            public static final xc.f_2 descriptor;

            private CreateOverrideSerializer() {
            }

            @Override
            public xc.f_2 getDescriptor() {
                return descriptor;
            }

            @Override
            public vc.b_2<?>[] childSerializers() {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                // Order must match descriptor indices: sheetId, elementId, instanceId.
                return new vc.b_2[]{idSerializer, idSerializer, f2_2.a};
            }

            @Override
            public PropertyOverrideScreen.CreateOverride deserialize(yc.e_2 decoder) {
                gc.r_2.i(decoder, "decoder");
                xc.f_2 descriptor = this.getDescriptor();
                yc.c_2 composite = decoder.b(descriptor);
                boolean sequential = composite.v();
                Object sheetId = null;
                Object elementId;
                int mask;
                String instanceId;
                // Mask 7 marks all three fields as present on the sequential path, so the
                // instanceId default never applies there.
                if (sequential) {
                    Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                    sheetId = composite.A(descriptor, 0, idSerializer, null);
                    elementId = composite.A(descriptor, 1, idSerializer, null);
                    instanceId = composite.q(descriptor, 2);
                    mask = 7;
                } else {
                    boolean readNext = true;
                    mask = 0;
                    elementId = null;
                    instanceId = null;
                    while (readNext) {
                        // -1 ends the object, and indices 0 to 2 set bits 1, 2 and 4. Any other
                        // index throws vc.o_2.
                        int index = composite.s(descriptor);
                        if (index == -1) {
                            readNext = false;
                        } else if (index == 0) {
                            sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            mask |= 1;
                        } else if (index == 1) {
                            elementId = composite.A(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                            mask |= 2;
                        } else if (index == 2) {
                            instanceId = composite.q(descriptor, 2);
                            mask |= 4;
                        } else {
                            throw new vc.o_2(index);
                        }
                    }
                }

                composite.d(descriptor);
                return new PropertyOverrideScreen.CreateOverride(mask, (Id)sheetId, (Id)elementId, instanceId, null);
            }

            @Override
            public void serialize(yc.f_2 encoder, PropertyOverrideScreen.CreateOverride value) {
                gc.r_2.i(encoder, "encoder");
                gc.r_2.i(value, "value");
                xc.f_2 descriptor = this.getDescriptor();
                yc.d_2 output = encoder.b(descriptor);
                PropertyOverrideScreen.CreateOverride.write(value, output, descriptor);
                output.d(descriptor);
            }

            @Override
            public vc.b_2<?>[] typeParametersSerializers() {
                return zc.j0_2.a_2.a(this);
            }

            static {
                CreateOverrideSerializer serializer = new CreateOverrideSerializer();
                INSTANCE = serializer;
                // The field count 3 and the order of the m calls fix the indices. Only instanceId
                // is marked true, matching the one field with a default.
                q1_2 builder = new q1_2("com.example.charactersheet.navigation.screens.PropertyOverrideScreen.CreateOverride", serializer, 3);
                builder.m("sheetId", false);
                builder.m("elementId", false);
                builder.m("instanceId", true);
                descriptor = builder;
            }
        }

        public static final class CreateOverrideCompanion {
            private CreateOverrideCompanion() {
            }

            public final vc.b_2<PropertyOverrideScreen.CreateOverride> serializer() {
                return CreateOverride.CreateOverrideSerializer.INSTANCE;
            }

            public CreateOverrideCompanion(gc.j_2 marker) {
                this();
            }
        }
    }

    /**
     * Screen with details of the specific property override.
     */
    @vc.h_2
    public static final class OverrideDetails extends PropertyOverrideScreen {
        private final Id sheetId;
        private final Id elementId;
        private final Id overrideId;
        private final boolean fromElement;
        private final String instanceId;
        public static final PropertyOverrideScreen.OverrideDetails.OverrideDetailsCompanion Companion = new PropertyOverrideScreen.OverrideDetails.OverrideDetailsCompanion(null);

        // Used by the serializer; bits of seenMask mark the fields that were present in the input
        public OverrideDetails(int seenMask, Id sheetId, Id elementId, Id overrideId, boolean fromElement, String instanceId, a2_2 marker) {
            // Bits 1, 2 and 4 are the required sheetId, elementId and overrideId. With seenMask
            // 11, 11 & 7 is 3, so overrideId is absent and the mask goes to p1_2.a.
            if (7 != (seenMask & 7)) {
                p1_2.a(seenMask, 7, OverrideDetailsSerializer.INSTANCE.getDescriptor());
            }
            super(seenMask, marker);
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.overrideId = overrideId;
            // fromElement defaults to true when absent, which is why write leaves out a true
            // value.
            if ((seenMask & 8) == 0) {
                this.fromElement = true;
            } else {
                this.fromElement = fromElement;
            }
            // instanceId is bit 16 here, the fifth field.
            if ((seenMask & 16) == 0) {
                this.instanceId = Defaults.INSTANCE.generateInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        public OverrideDetails(Id sheetId, Id elementId, Id overrideId, boolean fromElement, String instanceId) {
            gc.r_2.i(sheetId, "sheetId");
            gc.r_2.i(elementId, "elementId");
            gc.r_2.i(overrideId, "overrideId");
            gc.r_2.i(instanceId, "instanceId");
            super(null);
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.overrideId = overrideId;
            this.fromElement = fromElement;
            this.instanceId = instanceId;
        }

        /**
         * Set bits mean omitted arguments: bit 8 restores fromElement to true, and bit 16
         * generates an instanceId.
         */
        public OverrideDetails(Id sheetId, Id elementId, Id overrideId, boolean fromElement, String instanceId, int mask, gc.j_2 marker) {
            if ((mask & 8) != 0) {
                fromElement = true;
            }

            if ((mask & 16) != 0) {
                instanceId = Defaults.INSTANCE.generateInstanceId();
            }

            this(sheetId, elementId, overrideId, fromElement, instanceId);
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
        public Id getElementId() {
            return this.elementId;
        }

        public final Id getOverrideId() {
            return this.overrideId;
        }

        public final boolean getFromElement() {
            return this.fromElement;
        }

        public static void write(PropertyOverrideScreen.OverrideDetails self, yc.d_2 output, xc.f_2 serialDesc) {
            gc.r_2.i(self, "self");
            gc.r_2.i(output, "output");
            gc.r_2.i(serialDesc, "serialDesc");
            PropertyOverrideScreen.write(self, output, serialDesc);
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            output.z(serialDesc, 0, idSerializer, self.getSheetId());
            output.z(serialDesc, 1, idSerializer, self.getElementId());
            // overrideId has no default and is always written at index 2.
            output.z(serialDesc, 2, idSerializer, self.overrideId);
            byte defaultFlag = 0;
            // fromElement is written only when it is false or when output.x returns true for index
            // 3. A missing field decodes as true, so the value survives a round trip.
            if ((output.x(serialDesc, 3) || !self.fromElement)) {
                output.u(serialDesc, 3, self.fromElement);
            }

            // instanceId is left out only when output.x is false for index 4 and the id equals a
            // newly generated one.
            if ((output.x(serialDesc, 4) || !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.generateInstanceId()))) {
                defaultFlag = 1;
            }

            if (defaultFlag != 0) {
                output.B(serialDesc, 4, self.getInstanceId());
            }

        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PropertyOverrideScreen.OverrideDetails)) {
                return false;
            } else {
                PropertyOverrideScreen.OverrideDetails screen = (PropertyOverrideScreen.OverrideDetails)other;
                if (!gc.r_2.e(this.getSheetId(), screen.getSheetId())) {
                    return false;
                } else if (!gc.r_2.e(this.getElementId(), screen.getElementId())) {
                    return false;
                } else if (!gc.r_2.e(this.overrideId, screen.overrideId)) {
                    return false;
                } else if (this.fromElement != screen.fromElement) {
                    return false;
                } else {
                    return gc.r_2.e(this.getInstanceId(), screen.getInstanceId());
                }
            }
        }

        @Override
        public int hashCode() {
            // fromElement hashes as 1 or 0. With hashes 1, 2, 3, fromElement true and instanceId
            // hash 5, the result is (((1026*31)+1)*31)+5 = 986022.
            int result = (this.getSheetId().hashCode() * 31 + this.getElementId().hashCode()) * 31 + this.overrideId.hashCode();
            int fromElementHash = this.fromElement ? 1 : 0;

            return (result * 31 + fromElementHash) * 31 + this.getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "OverrideDetails(sheetId=" + this.getSheetId() + ", elementId=" + this.getElementId() + ", overrideId=" + this.overrideId + ", fromElement=" + this.fromElement + ", instanceId=" + this.getInstanceId() + ")";
        }

        public static final class OverrideDetailsCompanion {
            private OverrideDetailsCompanion() {
            }

            public final vc.b_2<PropertyOverrideScreen.OverrideDetails> serializer() {
                return PropertyOverrideScreen.OverrideDetails.OverrideDetailsSerializer.INSTANCE;
            }

            public OverrideDetailsCompanion(gc.j_2 marker) {
                this();
            }
        }

        public static final class OverrideDetailsSerializer implements zc.j0_2<PropertyOverrideScreen.OverrideDetails> {
            public static final PropertyOverrideScreen.OverrideDetails.OverrideDetailsSerializer INSTANCE;
            public static final xc.f_2 descriptor;

            private OverrideDetailsSerializer() {
            }

            @Override
            public xc.f_2 getDescriptor() {
                return descriptor;
            }

            @Override
            public vc.b_2<?>[] childSerializers() {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                // Order must match indices 0 to 4: three Id fields, then fromElement, then
                // instanceId.
                return new vc.b_2[]{idSerializer, idSerializer, idSerializer, zc.i_2.a, f2_2.a};
            }

            @Override
            public PropertyOverrideScreen.OverrideDetails deserialize(yc.e_2 decoder) {
                gc.r_2.i(decoder, "decoder");
                xc.f_2 descriptor = this.getDescriptor();
                yc.c_2 composite = decoder.b(descriptor);
                Object sheetId;
                Object elementId;
                Object overrideId;
                boolean fromElement;
                String instanceId;
                int mask;
                // The sequential path sets all five bits (31), so the defaults for fromElement and
                // instanceId never apply there.
                if (composite.v()) {
                    Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                    sheetId = composite.A(descriptor, 0, idSerializer, null);
                    elementId = composite.A(descriptor, 1, idSerializer, null);
                    overrideId = composite.A(descriptor, 2, idSerializer, null);
                    fromElement = composite.k(descriptor, 3);
                    instanceId = composite.q(descriptor, 4);
                    mask = 31;
                } else {
                    boolean readNext = true;
                    // false is only a placeholder. If index 3 never arrives, bit 8 stays clear and
                    // the constructor substitutes true.
                    fromElement = false;
                    sheetId = null;
                    elementId = null;
                    overrideId = null;
                    instanceId = null;
                    mask = 0;
                    while (readNext) {
                        // Indices 0 to 4 set bits 1, 2, 4, 8 and 16. -1 ends the object, and any
                        // other index throws vc.o_2.
                        int index = composite.s(descriptor);
                        if (index == -1) {
                            readNext = false;
                        } else if (index == 0) {
                            sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            mask |= 1;
                        } else if (index == 1) {
                            elementId = composite.A(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                            mask |= 2;
                        } else if (index == 2) {
                            overrideId = composite.A(descriptor, 2, Id.IdSerializer.INSTANCE, overrideId);
                            mask |= 4;
                        } else if (index == 3) {
                            fromElement = composite.k(descriptor, 3);
                            mask |= 8;
                        } else if (index == 4) {
                            instanceId = composite.q(descriptor, 4);
                            mask |= 16;
                        } else {
                            throw new vc.o_2(index);
                        }
                    }
                }

                composite.d(descriptor);
                return new PropertyOverrideScreen.OverrideDetails(mask, (Id)sheetId, (Id)elementId, (Id)overrideId, fromElement, instanceId, null);
            }

            @Override
            public void serialize(yc.f_2 encoder, PropertyOverrideScreen.OverrideDetails value) {
                gc.r_2.i(encoder, "encoder");
                gc.r_2.i(value, "value");
                xc.f_2 descriptor = this.getDescriptor();
                yc.d_2 output = encoder.b(descriptor);
                PropertyOverrideScreen.OverrideDetails.write(value, output, descriptor);
                output.d(descriptor);
            }

            @Override
            public vc.b_2<?>[] typeParametersSerializers() {
                return zc.j0_2.a_2.a(this);
            }

            static {
                OverrideDetailsSerializer serializer = new OverrideDetailsSerializer();
                INSTANCE = serializer;
                // The field count 5 and the order of the m calls fix the indices. fromElement and
                // instanceId are marked true, the two fields with defaults.
                q1_2 builder = new q1_2("com.example.charactersheet.navigation.screens.PropertyOverrideScreen.OverrideDetails", serializer, 5);
                builder.m("sheetId", false);
                builder.m("elementId", false);
                builder.m("overrideId", false);
                builder.m("fromElement", true);
                builder.m("instanceId", true);
                descriptor = builder;
            }
        }
    }

    public static final class PropertyOverrideScreenCompanion {
        private final tb.k_2 getSerializerLazy() {
            return PropertyOverrideScreen.getSerializerLazy();
        }

        private PropertyOverrideScreenCompanion() {
        }

        /**
         * Returns the value held by serializerLazy, which covers both subclasses. Each subclass's
         * own companion returns only its concrete serializer.
         */
        public final vc.b_2<PropertyOverrideScreen> serializer() {
            return (vc.b_2)this.getSerializerLazy().getValue();
        }

        public PropertyOverrideScreenCompanion(gc.j_2 marker) {
            this();
        }
    }
}
