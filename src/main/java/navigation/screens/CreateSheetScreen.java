package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

/**
 * Screen whose result is an Id. from, name and asTemplate must be present when decoding, while
 * instanceId is optional. All four take part in equals and hashCode. from may be null: no
 * constructor checks it, and hashCode maps it to 0.
 */
@vc.h_2
public final /* data */ class CreateSheetScreen extends Screen
        implements ResultScreen<Id> {
    public static final Companion Companion = new Companion(null);
    private final boolean asTemplate;
    private final From from;
    private final String instanceId;
    private final String name;

    public CreateSheetScreen(int mask, From from, String name, boolean asTemplate, String instanceId, a2_2 marker) {
        super(mask, marker);
        // Bits 1, 2 and 4 (from, name, asTemplate) must all be set, otherwise the mask and the
        // required value 7 go to p1_2.a. For example, mask 11 (binary 1011) gives 11 & 7 = 3, so
        // asTemplate is missing.
        if ((mask & 7) != (7 & 7)) {
            p1_2.a(mask, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.from = from;
        this.name = name;
        this.asTemplate = asTemplate;
        // Bit 8 stands for instanceId. When it is clear, a new id is generated.
        if ((mask & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    public CreateSheetScreen(From from, String name, boolean asTemplate, String instanceId) {
        super(null);
        gc.r_2.i(name, "name");
        gc.r_2.i(instanceId, "instanceId");
        this.from = from;
        this.name = name;
        this.asTemplate = asTemplate;
        this.instanceId = instanceId;
    }

    public CreateSheetScreen(From from, String name, boolean asTemplate, String instanceId, int defaultsMask, gc.j_2 marker) {
        // Only bit 8 of defaultsMask is used. The other arguments are always passed through
        // unchanged.
        this(from, name, asTemplate, (defaultsMask & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public static final void write(CreateSheetScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        Screen.write(self, output, serialDesc);
        // Indices 0 to 2 are written every time, in descriptor order.
        output.F(serialDesc, 0, From.Companion.serializer(), self.from);
        output.B(serialDesc, 1, self.name);
        output.u(serialDesc, 2, self.asTemplate);
        // instanceId is left out only when the output check fails and the id equals a freshly
        // produced default.
        if (!output.x(serialDesc, 3) ? !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.newInstanceId()) : true) {
            output.B(serialDesc, 3, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CreateSheetScreen)) {
            return false;
        }
        CreateSheetScreen createSheetScreen = (CreateSheetScreen) object;
        if (!gc.r_2.e(this.from, createSheetScreen.from)) {
            return false;
        }
        if (!gc.r_2.e(this.name, createSheetScreen.name)) {
            return false;
        }
        if (this.asTemplate != createSheetScreen.asTemplate) {
            return false;
        }
        if (!gc.r_2.e(this.getInstanceId(), createSheetScreen.getInstanceId())) {
            return false;
        }
        return true;
    }

    public final boolean getAsTemplate() {
        return this.asTemplate;
    }

    public final From getFrom() {
        return this.from;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // Fold with multiplier 31 in field order: ((fromHash * 31 + nameHash) * 31 + (asTemplate ?
        // 1 : 0)) * 31 + instanceIdHash, where a null from counts as 0. Keep this in step with
        // equals.
        int fromHash = this.from == null ? 0 : this.from.hashCode();
        int partial = 31 * (31 * fromHash + this.name.hashCode());
        int asTemplateHash = this.asTemplate ? 1 : 0;
        if (asTemplateHash != 0) {
            asTemplateHash = 1;
        }
        return (partial + asTemplateHash) * 31 + this.getInstanceId().hashCode();
    }

    public String toString() {
        return "CreateSheetScreen(from=" + this.from + ", name=" + this.name + ", asTemplate=" + this.asTemplate + ", instanceId=" + this.getInstanceId() + ')';
    }

    /**
     * The source a new sheet is built from. Asset and Sheet are the only subclasses registered in
     * FromSerializerProvider.
     */
    @vc.h_2
    public static abstract /* sealed */ class From {
        public static final Companion Companion = new Companion(null);
        /**
         * Created once and shared. Companion.serializer() reads it through getValue().
         */
        private static final tb.k_2<vc.b_2<Object>> serializerLazy = tb.l_2.b(tb.o_2.PUBLICATION, FromSerializerProvider.INSTANCE);

        private From() {
        }

        public From(int mask, a2_2 marker) {
        }

        public From(gc.j_2 marker) {
            this();
        }

        public static final tb.k_2 lazySerializer() {
            return serializerLazy;
        }

        public static final void write(From self, yc.d_2 output, xc.f_2 serialDesc) {
            // From has no properties of its own to write.
        }

        @vc.h_2
        public static final class Asset
        extends From {
            public static final Companion Companion = new Companion(null);
            private final String category;
            private final String fileName;

            public Asset(int mask, String fileName, String category, a2_2 marker) {
                super(mask, marker);
                // Both fileName (bit 1) and category (bit 2) are required, so the mask must
                // contain 3.
                if ((mask & 3) != (3 & 3)) {
                    p1_2.a(mask, 3, Serializer.INSTANCE.getDescriptor());
                }
                this.fileName = fileName;
                this.category = category;
            }

            public Asset(String fileName, String category) {
                super(null);
                gc.r_2.i(fileName, "fileName");
                gc.r_2.i(category, "category");
                this.fileName = fileName;
                this.category = category;
            }

            public static final void write(Asset self, yc.d_2 output, xc.f_2 serialDesc) {
                From.write(self, output, serialDesc);
                output.B(serialDesc, 0, self.fileName);
                output.B(serialDesc, 1, self.category);
            }

            public final String getCategory() {
                return this.category;
            }

            public final String getFileName() {
                return this.fileName;
            }

            public static final class Companion {
                private Companion() {
                }

                public Companion(gc.j_2 marker) {
                    this();
                }

                public final vc.b_2<Asset> serializer() {
                    return Serializer.INSTANCE;
                }
            }

            public static final class Serializer
            implements zc.j0_2<Asset> {
                public static final Serializer INSTANCE;
                public static final xc.f_2 descriptor;

                static {
                    Serializer serializer;
                    INSTANCE = serializer = new Serializer();
                    // fileName takes index 0 and category index 1, and both are required. write
                    // and deserialize use the same indices.
                    q1_2 pluginGenerated = new q1_2("com.example.charactersheet.navigation.screens.CreateSheetScreen.From.Asset", serializer, 2);
                    pluginGenerated.m("fileName", false);
                    pluginGenerated.m("category", false);
                    descriptor = pluginGenerated;
                }

                private Serializer() {
                }

                @Override
                public vc.b_2<?>[] childSerializers() {
                    f2_2 stringSerializer = f2_2.a;
                    return new vc.b_2[]{stringSerializer, stringSerializer};
                }

                @Override
                public Asset deserialize(yc.e_2 decoder) {
                    gc.r_2.i(decoder, "decoder");
                    xc.f_2 descriptor = this.getDescriptor();
                    yc.c_2 input = decoder.b(descriptor);
                    String fileName = null;
                    String category = null;
                    int reading = 1;
                    int mask = 0;
                    if (input.v()) {
                        fileName = input.q(descriptor, 0);
                        category = input.q(descriptor, 1);
                        mask = 3;
                    } else {
                        while (reading != 0) {
                            int index = input.s(descriptor);
                            if (index == -1) {
                                reading = 0;
                                continue;
                            }
                            // Index 1 is category and index 0 is fileName. Any other index throws
                            // vc.o_2.
                            if (index != 0) {
                                if (index != 1) {
                                    throw new vc.o_2(index);
                                }
                                category = input.q(descriptor, 1);
                                mask |= 2;
                                continue;
                            }
                            fileName = input.q(descriptor, 0);
                            mask |= 1;
                        }
                    }
                    input.d(descriptor);
                    return new Asset(mask, fileName, category, null);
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
                public void serialize(yc.f_2 encoder, Asset value) {
                    gc.r_2.i(encoder, "encoder");
                    gc.r_2.i(value, "value");
                    xc.f_2 descriptor = this.getDescriptor();
                    yc.d_2 output = encoder.b(descriptor);
                    Asset.write(value, output, descriptor);
                    output.d(descriptor);
                }
            }

        }

        @vc.h_2
        public static final class Sheet
        extends From {
            public static final Companion Companion = new Companion(null);
            private final Id id;

            public Sheet(int mask, Id id, a2_2 marker) {
                super(mask, marker);
                // id is required. A mask without bit 1 is passed to p1_2.a.
                if ((mask & 1) != (1 & 1)) {
                    p1_2.a(mask, 1, Serializer.INSTANCE.getDescriptor());
                }
                this.id = id;
            }

            public Sheet(Id id) {
                super(null);
                gc.r_2.i(id, "id");
                this.id = id;
            }

            public static final void write(Sheet self, yc.d_2 output, xc.f_2 serialDesc) {
                From.write(self, output, serialDesc);
                output.z(serialDesc, 0, Id.IdSerializer.INSTANCE, self.id);
            }

            public final Id getId() {
                return this.id;
            }

            public static final class Companion {
                private Companion() {
                }

                public Companion(gc.j_2 marker) {
                    this();
                }

                public final vc.b_2<Sheet> serializer() {
                    return Serializer.INSTANCE;
                }
            }

            public static final class Serializer
            implements zc.j0_2<Sheet> {
                public static final Serializer INSTANCE;
                public static final xc.f_2 descriptor;

                static {
                    Serializer serializer;
                    INSTANCE = serializer = new Serializer();
                    q1_2 pluginGenerated = new q1_2("com.example.charactersheet.navigation.screens.CreateSheetScreen.From.Sheet", serializer, 1);
                    pluginGenerated.m("id", false);
                    descriptor = pluginGenerated;
                }

                private Serializer() {
                }

                @Override
                public vc.b_2<?>[] childSerializers() {
                    vc.b_2<?>[] serializers = new vc.b_2[]{Id.IdSerializer.INSTANCE};
                    return serializers;
                }

                @Override
                public Sheet deserialize(yc.e_2 decoder) {
                    gc.r_2.i(decoder, "decoder");
                    xc.f_2 descriptor = this.getDescriptor();
                    yc.c_2 input = decoder.b(descriptor);
                    Object id = null;
                    int reading = 1;
                    int mask = 0;
                    if (input.v()) {
                        id = input.A(descriptor, 0, Id.IdSerializer.INSTANCE, null);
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
                            id = input.A(descriptor, 0, Id.IdSerializer.INSTANCE, id);
                            mask |= 1;
                        }
                    }
                    input.d(descriptor);
                    return new Sheet(mask, (Id) id, null);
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
                public void serialize(yc.f_2 encoder, Sheet value) {
                    gc.r_2.i(encoder, "encoder");
                    gc.r_2.i(value, "value");
                    xc.f_2 descriptor = this.getDescriptor();
                    yc.d_2 output = encoder.b(descriptor);
                    Sheet.write(value, output, descriptor);
                    output.d(descriptor);
                }
            }

        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(gc.j_2 marker) {
                this();
            }

            private final tb.k_2 getSerializerLazy() {
                return From.lazySerializer();
            }

            /**
             * Cast from the untyped shared value, which holds the serializer built by
             * FromSerializerProvider.
             */
            public final vc.b_2<From> serializer() {
                return (vc.b_2) getSerializerLazy().getValue();
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(gc.j_2 marker) {
            this();
        }

        public final vc.b_2<CreateSheetScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer
    implements zc.j0_2<CreateSheetScreen> {
        public static final Serializer INSTANCE;
        public static final xc.f_2 descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // The order of the m() calls fixes indices 0 to 3. Only instanceId (index 3) is
            // flagged true, because it is the one field with a default.
            q1_2 pluginGenerated = new q1_2("com.example.charactersheet.navigation.screens.CreateSheetScreen", serializer, 4);
            pluginGenerated.m("from", false);
            pluginGenerated.m("name", false);
            pluginGenerated.m("asTemplate", false);
            pluginGenerated.m("instanceId", true);
            descriptor = pluginGenerated;
        }

        private Serializer() {
        }

        @Override
        public vc.b_2<?>[] childSerializers() {
            // Entries follow the field indices: from, name, asTemplate, instanceId.
            vc.b_2<?>[] serializers = new vc.b_2[]{wc.a_2.t(From.Companion.serializer()), f2_2.a, zc.i_2.a, f2_2.a};
            return serializers;
        }

        @Override
        public CreateSheetScreen deserialize(yc.e_2 decoder) {
            gc.r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 input = decoder.b(descriptor);
            Object from = null;
            String name = null;
            String instanceId = null;
            boolean asTemplate = false;
            int reading = 1;
            int mask = 0;
            // This branch reads all four fields in order and sets mask 15, marking every field
            // present.
            if (input.v()) {
                from = input.j(descriptor, 0, From.Companion.serializer(), null);
                name = input.q(descriptor, 1);
                asTemplate = input.k(descriptor, 2);
                instanceId = input.q(descriptor, 3);
                mask = 15;
            } else {
                // Here fields may arrive in any order. Each one sets its bit so the constructor
                // can detect any required field that is missing.
                while (reading != 0) {
                    int index = input.s(descriptor);
                    if (index == -1) {
                        reading = 0;
                        continue;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new vc.o_2(index);
                                }
                                instanceId = input.q(descriptor, 3);
                                mask |= 8;
                                continue;
                            }
                            asTemplate = input.k(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        name = input.q(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    from = input.j(descriptor, 0, From.Companion.serializer(), from);
                    mask |= 1;
                }
            }
            input.d(descriptor);
            // The cast to From lets null through, which fits a nullable from.
            return new CreateSheetScreen(mask, (From) from, name, asTemplate, instanceId, null);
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
        public void serialize(yc.f_2 encoder, CreateSheetScreen value) {
            gc.r_2.i(encoder, "encoder");
            gc.r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            CreateSheetScreen.write(value, output, descriptor);
            output.d(descriptor);
        }
    }

}
