package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import zc.a2_2;
import zc.f2_2;
import zc.p1_2;
import zc.q1_2;

/**
 * Abstract base for the template list screens. Each nested variant carries its own serializer, and
 * the base type is serialized through the serializer held in lazySerializer, which lists all three
 * variants.
 */
@vc.h_2
public abstract class ElementTemplatesListScreen extends Screen {
    public static final ElementTemplatesListScreenCompanion Companion = new ElementTemplatesListScreenCompanion(null);
    /**
     * Wraps SerializerProvider.INSTANCE. The companion's serializer() reads it only through
     * getValue() and casts the result to the base type.
     */
    private static final tb.k_2<vc.b_2<Object>> lazySerializer = tb.l_2.b(tb.o_2.PUBLICATION, SerializerProvider.INSTANCE);

    /**
     * Private, so the nested variants reach it through the marker constructor below by passing
     * null.
     */
    private ElementTemplatesListScreen() {
        super(null);
    }

    /**
     * Used when decoding. seen is the presence bitmask of the decoded elements and is handed to
     * Screen unchanged.
     */
    public ElementTemplatesListScreen(int seen, a2_2 serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
    }

    public ElementTemplatesListScreen(gc.j_2 defaultConstrMarker) {
        this();
    }

    public static final tb.k_2 getLazySerializer() {
        return lazySerializer;
    }

    /**
     * Writes only what Screen writes. Each variant's writeSelf calls this first and then writes
     * its own elements.
     */
    public static final void writeSelf(ElementTemplatesListScreen self, yc.d_2 output, xc.f_2 serialDesc) {
        gc.r_2.i(self, "self");
        gc.r_2.i(output, "output");
        gc.r_2.i(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
    }

    /**
     * Every variant returns its categoryPath field here.
     */
    public abstract String getElementId();

    public abstract Id getSheetId();
            
    @vc.h_2
    public static final class JustList extends ElementTemplatesListScreen {
        public static final JustListCompanion Companion = new JustListCompanion(null);
        private final Id sheetId;
        private final String instanceId;
        private String categoryPath;

        public JustList(Id sheetId, String instanceId) {
            super(null);
            gc.r_2.i(sheetId, "sheetId");
            gc.r_2.i(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.instanceId = instanceId;
        }

        /**
         * Default-argument constructor. Bit 2 of mask stands for the second parameter and replaces
         * instanceId with a new id from Defaults. For example, mask 2 ignores the passed
         * instanceId. sheetId has no default.
         */
        public JustList(Id sheetId, String instanceId, int mask, gc.j_2 defaultConstrMarker) {
            this(sheetId, (mask & 2) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public String getElementId() {
            return this.categoryPath;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        // Optional elements are written only when they differ from their defaults
        public static final void writeSelf(JustList self, yc.d_2 output, xc.f_2 serialDesc) {
            gc.r_2.i(self, "self");
            gc.r_2.i(output, "output");
            gc.r_2.i(serialDesc, "serialDesc");
            ElementTemplatesListScreen.writeSelf(self, output, serialDesc);
            // sheetId is required and is always written. The indices must match the builder order
            // in JustListSerializer: 0 sheetId, 1 instanceId, 2 categoryPath.
            output.z(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // The default for instanceId is a freshly generated id, so the value is compared
            // against a new call to newInstanceId() rather than against a stored constant.
            if (output.x(serialDesc, 1) || !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.B(serialDesc, 1, self.getInstanceId());
            }
            // null is the default for categoryPath, so a null value is omitted unless the check on
            // the left forces it.
            if (output.x(serialDesc, 2) || self.getElementId() != null) {
                output.F(serialDesc, 2, f2_2.a, self.getElementId());
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JustList)) {
                return false;
            }
            JustList that = (JustList) other;
            if (!gc.r_2.e(getSheetId(), that.getSheetId())) {
                return false;
            }
            if (!gc.r_2.e(getInstanceId(), that.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal lists hash alike. For example, a sheetId
            // hash of 2 and an instanceId hash of 5 give 2 * 31 + 5 = 67. Overflow wraps.
            return (getSheetId().hashCode() * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "JustList(sheetId=" + getSheetId() + ", instanceId=" + getInstanceId() + ')';
        }

        // Deserialization constructor: bits of seen mark the elements that were present
        public JustList(int seen, Id sheetId, String instanceId, String categoryPath, a2_2 serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // sheetId (bit 1) is the only required element, matching the false flag in the
            // descriptor. When it is absent, seen, the required mask 0x1 and the descriptor are
            // passed to p1_2.a.
            if (1 != (seen & 1)) {
                p1_2.a(seen, 0x1, JustList.JustListSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            // Absent optional elements get the same defaults as the public constructors: a new
            // instanceId (bit 2) and a null categoryPath (bit 4).
            if ((seen & 2) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            }
            else {
                this.instanceId = instanceId;
            }
            if ((seen & 4) == 0) {
                this.categoryPath = null;
            }
            else {
                this.categoryPath = categoryPath;
            }
        }

        public static final class JustListSerializer implements zc.j0_2<JustList> {
            
            public static final xc.f_2 descriptor;
            public static final JustListSerializer INSTANCE;
            
            private JustListSerializer() {
                super();
            }

            @Override
            public xc.f_2 getDescriptor() {
                return descriptor;
            }

            @Override
            public JustList deserialize(yc.e_2 decoder) {
                gc.r_2.i(decoder, "decoder");
                xc.f_2 descriptor = getDescriptor();
                yc.c_2 composite = decoder.b(descriptor);
                int seen = 0;
                Object sheetId = null;
                String instanceId = null;
                Object categoryPath = null;
                boolean sequential = composite.v();
                // In this branch all three elements are read in index order and counted as
                // present, so seen = 1 | 2 | 4 = 7 and no default applies.
                if (sequential) {
                    sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                    instanceId = composite.q(descriptor, 1);
                    categoryPath = composite.j(descriptor, 2, f2_2.a, null);
                    seen = 7;
                }
                else {
                    boolean reading = true;
                    while (reading) {
                        // Elements may arrive in any order. -1 ends the loop, and an index outside
                        // 0..2 throws vc.o_2 carrying that index.
                        int index = composite.s(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                // Each case sets bit 1 << index, which the constructor reads to
                                // choose between the decoded value and the default.
                                seen |= 1;
                                break;
                            case 1:
                                instanceId = composite.q(descriptor, 1);
                                seen |= 2;
                                break;
                            case 2:
                                categoryPath = composite.j(descriptor, 2, f2_2.a, categoryPath);
                                seen |= 4;
                                break;
                            default:
                                throw new vc.o_2(index);
                        }
                    }
                }
                // Reached from both branches, after the last element and before the object is
                // built.
                composite.d(descriptor);
                return new JustList(seen, (Id)sheetId, instanceId, (String)categoryPath, (a2_2)null);
            }

            @Override
            public void serialize(yc.f_2 encoder, JustList value) {
                gc.r_2.i(encoder, "encoder");
                gc.r_2.i(value, "value");
                xc.f_2 descriptor = getDescriptor();
                yc.d_2 output = encoder.b(descriptor);
                JustList.writeSelf(value, output, descriptor);
                output.d(descriptor);
            }

            @Override
            public vc.b_2<?>[] typeParametersSerializers() {
                return zc.j0_2.a_2.a(this);
            }

            @Override
            public vc.b_2<?>[] childSerializers() {
                // Ordered by element index to match the descriptor. Index 2 (categoryPath, which
                // may be null) wraps the string serializer from index 1.
                vc.b_2<?>[] arr = new vc.b_2<?>[3];
                arr[0] = Id.IdSerializer.INSTANCE;
                arr[1] = f2_2.a;
                arr[2] = wc.a_2.t(arr[1]);
                return arr;
            }
            
            static {
                // Assigned before the builder, because the builder receives INSTANCE.
                INSTANCE = new JustListSerializer();
                // The serial name and the element names are part of the encoded form, and the
                // count 3 matches the elements registered below. Only sheetId is registered with
                // false.
                q1_2 builder = new q1_2("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen.JustList", INSTANCE, 3);
                builder.m("sheetId", false);
                builder.m("instanceId", true);
                builder.m("categoryPath", true);
                descriptor = builder;
            }
        }

        public static final class JustListCompanion {
            private JustListCompanion() {
                super();
            }

            public JustListCompanion(gc.j_2 defaultConstrMarker) {
                this();
            }

            public final vc.b_2<JustList> serializer() {
                return JustList.JustListSerializer.INSTANCE;
            }
        }
    }
    
    @vc.h_2
    public static final class ChooseTemplate extends ElementTemplatesListScreen implements ResultScreen<ChooseTemplate.TemplateChoice> {
        public static final ChooseTemplateCompanion Companion = new ChooseTemplateCompanion(null);
        private final Id sheetId;
        private final String categoryPath;
        private final boolean allowNoTemplate;
        private final String instanceId;

        public ChooseTemplate(Id sheetId, String categoryPath, boolean allowNoTemplate, String instanceId) {
            super(null);
            gc.r_2.i(sheetId, "sheetId");
            gc.r_2.i(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.categoryPath = categoryPath;
            this.allowNoTemplate = allowNoTemplate;
            this.instanceId = instanceId;
        }

        public ChooseTemplate(Id sheetId, String categoryPath, boolean allowNoTemplate, String instanceId, int mask, gc.j_2 defaultConstrMarker) {
            // mask bits follow parameter position: 2 nulls categoryPath, 4 forces allowNoTemplate
            // to false, and 8 generates a new instanceId. For example, mask 12 keeps only the
            // passed sheetId and categoryPath.
            this(sheetId, (mask & 2) != 0 ? null : categoryPath, (mask & 4) != 0 ? false : allowNoTemplate, (mask & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public String getElementId() {
            return this.categoryPath;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        public final boolean getAllowNoTemplate() {
            return this.allowNoTemplate;
        }

        // Optional elements are written only when they differ from their defaults
        public static final void writeSelf(ChooseTemplate self, yc.d_2 output, xc.f_2 serialDesc) {
            gc.r_2.i(self, "self");
            gc.r_2.i(output, "output");
            gc.r_2.i(serialDesc, "serialDesc");
            ElementTemplatesListScreen.writeSelf(self, output, serialDesc);
            output.z(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // Indices differ from JustList here: 1 is categoryPath and 3 is instanceId, following
            // the ChooseTemplateSerializer builder order.
            if (output.x(serialDesc, 1) || self.getElementId() != null) {
                output.F(serialDesc, 1, f2_2.a, self.getElementId());
            }
            // false is the default, so only true is written unless the check on the left forces
            // it.
            if (output.x(serialDesc, 2) || self.allowNoTemplate) {
                output.u(serialDesc, 2, self.allowNoTemplate);
            }
            if (output.x(serialDesc, 3) || !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.B(serialDesc, 3, self.getInstanceId());
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChooseTemplate)) {
                return false;
            }
            ChooseTemplate that = (ChooseTemplate) other;
            if (!gc.r_2.e(getSheetId(), that.getSheetId())) {
                return false;
            }
            if (!gc.r_2.e(getElementId(), that.getElementId())) {
                return false;
            }
            if (this.allowNoTemplate != that.allowNoTemplate) {
                return false;
            }
            if (!gc.r_2.e(getInstanceId(), that.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, sheetId hash 1, null categoryPath, allowNoTemplate true and instanceId
            // hash 2 give ((1 * 31 + 0) * 31 + 1) * 31 + 2 = 29824. A null categoryPath
            // contributes 0.
            int result = ((getSheetId().hashCode() * 31) + (getElementId() == null ? 0 : getElementId().hashCode())) * 31;
            return ((result + (this.allowNoTemplate ? 1 : 0)) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "ChooseTemplate(sheetId=" + getSheetId() + ", categoryPath=" + getElementId() + ", allowNoTemplate=" + this.allowNoTemplate + ", instanceId=" + getInstanceId() + ')';
        }

        // Deserialization constructor: bits of seen mark the elements that were present
        public ChooseTemplate(int seen, Id sheetId, String categoryPath, boolean allowNoTemplate, String instanceId, a2_2 serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // Bits: 1 sheetId (required), 2 categoryPath, 4 allowNoTemplate, 8 instanceId. Missing
            // optional elements get the public-constructor defaults.
            if (1 != (seen & 1)) {
                p1_2.a(seen, 1, ChooseTemplate.ChooseTemplateSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            if ((seen & 2) == 0) {
                this.categoryPath = null;
            }
            else {
                this.categoryPath = categoryPath;
            }
            if ((seen & 4) == 0) {
                this.allowNoTemplate = false;
            }
            else {
                this.allowNoTemplate = allowNoTemplate;
            }
            if ((seen & 8) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            }
            else {
                this.instanceId = instanceId;
            }
        }

        /**
         * Result values of ChooseTemplate. The no-arg constructor is private, and the two nested
         * choices reach it through the marker constructor.
         */
        public static abstract class TemplateChoice {
                        
            private TemplateChoice() {
                super();
            }

            public TemplateChoice(gc.j_2 defaultConstrMarker) {
                this();
            }

            /**
             * A chosen template, identified by id. Equality and hashing use id alone.
             */
            public static final class TemplateChoiceTemplate extends TemplateChoice {
                private final Id id;

                public TemplateChoiceTemplate(Id id) {
                    super(null);
                    gc.r_2.i(id, "id");
                    this.id = id;
                }

                public final Id getId() {
                    return this.id;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof TemplateChoice.TemplateChoiceTemplate)) {
                        return false;
                    }
                    TemplateChoice.TemplateChoiceTemplate that = (TemplateChoice.TemplateChoiceTemplate) other;
                    if (!gc.r_2.e(this.id, that.id)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    return this.id.hashCode();
                }

                @Override
                public String toString() {
                    return "Template(id=" + this.id + ')';
                }
            }

            /**
             * A single shared instance behind a private constructor. It has no equals override, so
             * comparisons rely on identity, which holds because INSTANCE is the only instance.
             */
            public static final class TemplateChoiceNoTemplate extends TemplateChoice {

                public static final TemplateChoiceNoTemplate INSTANCE = new TemplateChoiceNoTemplate();
                
                private TemplateChoiceNoTemplate() {
                    super(null);
                }
            }
        }

        public static final class ChooseTemplateCompanion {
            private ChooseTemplateCompanion() {
                super();
            }
            
            public ChooseTemplateCompanion(gc.j_2 defaultConstrMarker) {
                this();
            }
            
            public final vc.b_2<ChooseTemplate> serializer() {
                return ChooseTemplate.ChooseTemplateSerializer.INSTANCE;
            }
        }

        public static final class ChooseTemplateSerializer implements zc.j0_2<ChooseTemplate> {
            public static final ChooseTemplateSerializer INSTANCE;
            
            public static final xc.f_2 descriptor;
            
            private ChooseTemplateSerializer() {
                super();
            }

            @Override
            public xc.f_2 getDescriptor() {
                return descriptor;
            }

            @Override
            public ChooseTemplate deserialize(yc.e_2 decoder) {
                gc.r_2.i(decoder, "decoder");
                xc.f_2 descriptor = getDescriptor();
                yc.c_2 composite = decoder.b(descriptor);
                // allowNoTemplate stays false when absent, the same as the constructor default.
                boolean allowNoTemplate = false;
                int seen = 0;
                Object sheetId = null;
                Object categoryPath = null;
                String instanceId = null;
                boolean sequential = composite.v();
                if (sequential) {
                    sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                    categoryPath = composite.j(descriptor, 1, f2_2.a, null);
                    allowNoTemplate = composite.k(descriptor, 2);
                    instanceId = composite.q(descriptor, 3);
                    // All four elements are counted as present: 1 | 2 | 4 | 8 = 15.
                    seen = 15;
                }
                else {
                    int index;
                    boolean reading = true;
                    while (reading) {
                        // -1 ends the loop, and an index outside 0..3 throws vc.o_2.
                        index = composite.s(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                seen |= 1;
                                break;
                            case 1:
                                categoryPath = composite.j(descriptor, 1, f2_2.a, categoryPath);
                                seen |= 2;
                                break;
                            case 2:
                                allowNoTemplate = composite.k(descriptor, 2);
                                seen |= 4;
                                break;
                            case 3:
                                instanceId = composite.q(descriptor, 3);
                                seen |= 8;
                                break;
                            default:
                                throw new vc.o_2(index);
                        }
                    }
                }
                composite.d(descriptor);
                return new ChooseTemplate(seen, (Id)sheetId, (String)categoryPath, allowNoTemplate, instanceId, (a2_2)null);
            }

            @Override
            public void serialize(yc.f_2 encoder, ChooseTemplate value) {
                gc.r_2.i(encoder, "encoder");
                gc.r_2.i(value, "value");
                xc.f_2 descriptor = getDescriptor();
                yc.d_2 output = encoder.b(descriptor);
                ChooseTemplate.writeSelf(value, output, descriptor);
                output.d(descriptor);
            }

            @Override
            public vc.b_2<?>[] typeParametersSerializers() {
                return zc.j0_2.a_2.a(this);
            }

            @Override
            public vc.b_2<?>[] childSerializers() {
                // Order must match the descriptor: sheetId, categoryPath (may be null),
                // allowNoTemplate, instanceId.
                vc.b_2<?>[] arr = new vc.b_2<?>[4];
                arr[0] = Id.IdSerializer.INSTANCE;
                arr[1] = wc.a_2.t(f2_2.a);
                arr[2] = zc.i_2.a;
                arr[3] = f2_2.a;
                return arr;
            }
            
            static {
                INSTANCE = new ChooseTemplate.ChooseTemplateSerializer();
                // The element names below and the serial name are part of the encoded form. The
                // count 4 matches the registered elements.
                q1_2 builder = new q1_2("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen.ChooseTemplate", INSTANCE, 4);
                builder.m("sheetId", false);
                builder.m("categoryPath", true);
                builder.m("allowNoTemplate", true);
                builder.m("instanceId", true);
                descriptor = builder;
            }                  
        }
    }
    
    @vc.h_2
    public static final class ChooseTemplateOrCategory extends ElementTemplatesListScreen implements ResultScreen<ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult> {
        public static final ChooseTemplateOrCategoryCompanion Companion = new ChooseTemplateOrCategoryCompanion(null);
        private final Id sheetId;
        private final Id selectedTemplate;
        private final String selectedCategory;
        private final String instanceId;
        private String categoryPath;

        public ChooseTemplateOrCategory(Id sheetId, Id selectedTemplate, String selectedCategory, String instanceId) {
            super(null);
            gc.r_2.i(sheetId, "sheetId");
            gc.r_2.i(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.selectedTemplate = selectedTemplate;
            this.selectedCategory = selectedCategory;
            this.instanceId = instanceId;
        }

        public ChooseTemplateOrCategory(Id sheetId, Id selectedTemplate, String selectedCategory, String instanceId, int mask, gc.j_2 defaultConstrMarker) {
            // mask bit 2 nulls selectedTemplate, 4 nulls selectedCategory, and 8 generates a new
            // instanceId. sheetId has no default.
            this(sheetId, (mask & 2) != 0 ? null : selectedTemplate, (mask & 4) != 0 ? null : selectedCategory, (mask & 8) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public String getElementId() {
            return this.categoryPath;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        // Optional elements are written only when they differ from their defaults
        public static final void writeSelf(ChooseTemplateOrCategory self, yc.d_2 output, xc.f_2 serialDesc) {
            gc.r_2.i(self, "self");
            gc.r_2.i(output, "output");
            gc.r_2.i(serialDesc, "serialDesc");
            ElementTemplatesListScreen.writeSelf(self, output, serialDesc);
            output.z(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // Both selections default to null, so each is written only when set, unless forced.
            if (output.x(serialDesc, 1) || self.selectedTemplate != null) {
                output.F(serialDesc, 1, Id.IdSerializer.INSTANCE, self.selectedTemplate);
            }
            if (output.x(serialDesc, 2) || self.selectedCategory != null) {
                output.F(serialDesc, 2, f2_2.a, self.selectedCategory);
            }
            if (output.x(serialDesc, 3) || !gc.r_2.e(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.B(serialDesc, 3, self.getInstanceId());
            }
            // categoryPath sits last at index 4, after instanceId, matching the builder order.
            if (output.x(serialDesc, 4) || self.getElementId() != null) {
                output.F(serialDesc, 4, f2_2.a, self.getElementId());
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChooseTemplateOrCategory)) {
                return false;
            }
            ChooseTemplateOrCategory that = (ChooseTemplateOrCategory) other;
            if (!gc.r_2.e(getSheetId(), that.getSheetId())) {
                return false;
            }
            if (!gc.r_2.e(this.selectedTemplate, that.selectedTemplate)) {
                return false;
            }
            if (!gc.r_2.e(this.selectedCategory, that.selectedCategory)) {
                return false;
            }
            if (!gc.r_2.e(getInstanceId(), that.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, sheetId hash 1, both selections null and instanceId hash 3 give ((1 *
            // 31 + 0) * 31 + 0) * 31 + 3 = 29794. Null selections contribute 0.
            int result = getSheetId().hashCode() * 31;
            Id id = this.selectedTemplate;
            int result2 = 0;
            int result3;
            if (id == null) {
                result3 = 0;
            }
            else {
                result3 = id.hashCode();
            }
            result3 = (result + result3) * 31;
            String str = this.selectedCategory;
            if (str != null) {
                result2 = str.hashCode();
            }
            return ((result3 + result2) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "ChooseTemplateOrCategory(sheetId=" + getSheetId() + ", selectedTemplate=" + this.selectedTemplate + ", selectedCategory=" + this.selectedCategory + ", instanceId=" + getInstanceId() + ')';
        }

        // Deserialization constructor: bits of seen mark the elements that were present
        public ChooseTemplateOrCategory(int seen, Id sheetId, Id selectedTemplate, String selectedCategory, String instanceId, String categoryPath, a2_2 serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // Bits: 1 sheetId (required), 2 selectedTemplate, 4 selectedCategory, 8 instanceId, 16
            // categoryPath.
            if (1 != (seen & 1)) {
                p1_2.a(seen, 1, ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            if ((seen & 2) == 0) {
                this.selectedTemplate = null;
            }
            else {
                this.selectedTemplate = selectedTemplate;
            }
            if ((seen & 4) == 0) {
                this.selectedCategory = null;
            }
            else {
                this.selectedCategory = selectedCategory;
            }
            if ((seen & 8) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            }
            else {
                this.instanceId = instanceId;
            }
            if ((seen & 16) == 0) {
                this.categoryPath = null;
            }
            else {
                this.categoryPath = categoryPath;
            }
        }

        /**
         * Result of ChooseTemplateOrCategory. All three fields may be null, and equals treats two
         * nulls as equal.
         */
        public static final class ChooseTemplateOrCategoryResult {
            private final String categoryPath;
            private final Id templateId;
            private final String templateName;

            public ChooseTemplateOrCategoryResult(String categoryPath, Id templateId, String templateName) {
                this.categoryPath = categoryPath;
                this.templateId = templateId;
                this.templateName = templateName;
            }

            public final String getCategoryPath() {
                return this.categoryPath;
            }

            public final Id getTemplateId() {
                return this.templateId;
            }

            public final String getTemplateName() {
                return this.templateName;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult)) {
                    return false;
                }
                ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult that = (ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult) other;
                if (!gc.r_2.e(this.categoryPath, that.categoryPath)) {
                    return false;
                }
                if (!gc.r_2.e(this.templateId, that.templateId)) {
                    return false;
                }
                if (!gc.r_2.e(this.templateName, that.templateName)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A null field hashes as 0. For example, null categoryPath, templateId hash 4 and
                // null templateName give (0 * 31 + 4) * 31 + 0 = 124.
                String str = this.categoryPath;
                int result = 0;
                int result2;
                if (str == null) {
                    result2 = 0;
                }
                else {
                    result2 = str.hashCode();
                }
                result2 = 31 * result2;
                Id id = this.templateId;
                int result3;
                if (id == null) {
                    result3 = 0;
                }
                else {
                    result3 = id.hashCode();
                }
                result3 = (result2 + result3) * 31;
                String str2 = this.templateName;
                if (str2 != null) {
                    result = str2.hashCode();
                }
                return result3 + result;
            }

            @Override
            public String toString() {
                return "Result(categoryPath=" + ((Object) this.categoryPath) + ", templateId=" + this.templateId + ", templateName=" + ((Object) this.templateName) + ')';
            }
        }

        public static final class ChooseTemplateOrCategoryCompanion {
            private ChooseTemplateOrCategoryCompanion() {
                super();
            }

            public ChooseTemplateOrCategoryCompanion(gc.j_2 defaultConstrMarker) {
                this();
            }
            
            public final vc.b_2<ChooseTemplateOrCategory> serializer() {
                return ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer.INSTANCE;
            }
        }

        public static final class ChooseTemplateOrCategorySerializer implements zc.j0_2<ChooseTemplateOrCategory> {
                     
            public static final xc.f_2 descriptor;
            public static final ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer INSTANCE;
            
            private ChooseTemplateOrCategorySerializer() {
                super();
            }

            @Override
            public xc.f_2 getDescriptor() {
                return descriptor;
            }

            @Override
            public ChooseTemplateOrCategory deserialize(yc.e_2 decoder) {
                gc.r_2.i(decoder, "decoder");
                xc.f_2 descriptor = getDescriptor();
                yc.c_2 composite = decoder.b(descriptor);
                Object sheetId = null;
                Object selectedTemplate = null;
                Object selectedCategory = null;
                String instanceId = null;
                Object categoryPath = null;
                int seen = 0;
                if (composite.v()) {
                    sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, null);
                    selectedTemplate = composite.j(descriptor, 1, Id.IdSerializer.INSTANCE, null);
                    selectedCategory = composite.j(descriptor, 2, f2_2.a, null);
                    instanceId = composite.q(descriptor, 3);
                    categoryPath = composite.j(descriptor, 4, f2_2.a, null);
                    // All five elements are counted as present: 1 | 2 | 4 | 8 | 16 = 31.
                    seen = 31;
                }
                else {
                    int index;
                    int reading = 1;
                    while (reading != 0) {
                        // -1 ends the loop, and an index outside 0..4 throws vc.o_2.
                        index = composite.s(descriptor);
                        switch (index) {
                            case -1:
                                reading = 0;
                                break;
                            case 0:
                                sheetId = composite.A(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                seen |= 1;
                                break;
                            case 1:
                                selectedTemplate = composite.j(descriptor, 1, Id.IdSerializer.INSTANCE, selectedTemplate);
                                seen |= 2;
                                break;
                            case 2:
                                selectedCategory = composite.j(descriptor, 2, f2_2.a, selectedCategory);
                                seen |= 4;
                                break;
                            case 3:
                                instanceId = composite.q(descriptor, 3);
                                seen |= 8;
                                break;
                            case 4:
                                categoryPath = composite.j(descriptor, 4, f2_2.a, categoryPath);
                                seen |= 16;
                                break;
                            default:
                                throw new vc.o_2(index);
                        }
                    }
                }
                composite.d(descriptor);
                return new ChooseTemplateOrCategory(seen, (Id)sheetId, (Id)selectedTemplate, (String)selectedCategory, instanceId, (String)categoryPath, (a2_2)null);
            }

            @Override
            public void serialize(yc.f_2 encoder, ChooseTemplateOrCategory value) {
                gc.r_2.i(encoder, "encoder");
                gc.r_2.i(value, "value");
                xc.f_2 descriptor = getDescriptor();
                yc.d_2 output = encoder.b(descriptor);
                ChooseTemplateOrCategory.writeSelf(value, output, descriptor);
                output.d(descriptor);
            }

            @Override
            public vc.b_2<?>[] typeParametersSerializers() {
                return zc.j0_2.a_2.a(this);
            }

            @Override
            public vc.b_2<?>[] childSerializers() {
                // Order must match the descriptor. Indices 1, 2 and 4 hold values that may be
                // null, and index 3 is the plain string serializer for instanceId.
                vc.b_2<?>[] arr = new vc.b_2[5];
                arr[0] = Id.IdSerializer.INSTANCE;
                arr[1] = wc.a_2.t(Id.IdSerializer.INSTANCE);
                f2_2 stringSerializer = f2_2.a;
                arr[2] = wc.a_2.t(stringSerializer);
                arr[3] = stringSerializer;
                arr[4] = wc.a_2.t(stringSerializer);
                return arr;
            }
            
            static {
                INSTANCE = new ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer();
                // The element names and the serial name are part of the encoded form. The count 5
                // matches the registered elements.
                q1_2 builder = new q1_2("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen.ChooseTemplateOrCategory", INSTANCE, 5);
                builder.m("sheetId", false);
                builder.m("selectedTemplate", true);
                builder.m("selectedCategory", true);
                builder.m("instanceId", true);
                builder.m("categoryPath", true);
                descriptor = builder;
            }
        }
    }

    public static final class ElementTemplatesListScreenCompanion {
        private ElementTemplatesListScreenCompanion() {
            super();
        }
        
        public ElementTemplatesListScreenCompanion(gc.j_2 defaultConstrMarker) {
            this();
        }
        
        private final tb.k_2 getLazySerializer() {
            return ElementTemplatesListScreen.getLazySerializer();
        }

        /**
         * Dispatches to the three variant serializers listed in SerializerProvider.
         */
        public final vc.b_2<ElementTemplatesListScreen> serializer() {
            return (vc.b_2) this.getLazySerializer().getValue();
        }
    }
}
