package app.elements;

import app.features.id.Id;

import gc.r_2;

import text.m_2;

import app.coroutines2.o_2;

import zc.a2_2;
import zc.f2_2;
import zc.j0_2;
import zc.p1_2;
import zc.q1_2;

@vc.h_2
public abstract class ElementCreationStrategy {
   /**
    * Serializable base with two variants. The base has no fields; its serializer lists both
    * variants and is held in serializersLazy.
    */
   public static final ElementCreationStrategy.ElementCreationStrategyCompanion Companion = new ElementCreationStrategy.ElementCreationStrategyCompanion((gc.j_2)null);
   private static final tb.k_2<vc.b_2<Object>> serializersLazy = tb.l_2.b(o_2.PUBLICATION, SerializersLazyInitializer.INSTANCE);

   /**
    * Only the nested variants below can reach this constructor.
    */
   private ElementCreationStrategy() {
   }

   /**
    * The path taken by the seen-mask constructors of the variants. The base stores nothing, so
    * seen is checked only in the subclass.
    */
   public ElementCreationStrategy(int seen, a2_2 marker) {
   }

   public ElementCreationStrategy(gc.j_2 marker) {
      this();
   }

   public static final tb.k_2 getSerializersLazy() {
      return serializersLazy;
   }

   /**
    * The base has no fields, so this writes nothing. Each variant calls it before writing its own
    * fields.
    */
   public static final void writeSelf(ElementCreationStrategy self, yc.d_2 output, xc.f_2 serialDesc) {
      r_2.i(self, "self");
      r_2.i(output, "output");
      r_2.i(serialDesc, "serialDesc");
   }

   @vc.h_2
   public static final class ChooseFromCategory extends ElementCreationStrategy {
      public static final ElementCreationStrategy.ChooseFromCategory.Companion Companion = new ElementCreationStrategy.ChooseFromCategory.Companion((gc.j_2)null);
      private final String category;

      // Used by the generated serializer; seen holds one bit per decoded field.
      public ChooseFromCategory(int seen, String category, a2_2 marker) {
         super(seen, marker);
         // Bit 0 marks category, which is required. Example: input with no category field gives
         // seen = 0, and 0 & 1 is not 1, so p1_2.a gets the mask, the required mask 1 and the
         // descriptor.
         if (1 != (seen & 1)) {
            p1_2.a(seen, 1, ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer.INSTANCE.getDescriptor());
         }

         this.category = category;
      }

      public ChooseFromCategory(String category) {
         super((gc.j_2)null);
         r_2.i(category, "category");
         this.category = category;
      }

      public static final void writeSelf(ElementCreationStrategy.ChooseFromCategory self, yc.d_2 output, xc.f_2 serialDesc) {
         r_2.i(self, "self");
         r_2.i(output, "output");
         r_2.i(serialDesc, "serialDesc");
         ElementCreationStrategy.writeSelf(self, output, serialDesc);
         // Index 0 must match the position of category in the descriptor built in the serializer.
         output.B(serialDesc, 0, self.category);
      }

      public final String getCategory() {
         return this.category;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ElementCreationStrategy.ChooseFromCategory)) {
            return false;
         } else {
            if (!r_2.e(this.category, ((ElementCreationStrategy.ChooseFromCategory)other).category)) {
               return false;
            }

            return true;
         }
      }

      public int hashCode() {
         return this.category.hashCode();
      }

      public String toString() {
         return "ChooseFromCategory(category=" + this.category + ')';
      }

      public static final class ChooseFromCategorySerializer implements j0_2<ElementCreationStrategy.ChooseFromCategory> {
         public static final ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer INSTANCE;
         public static final xc.f_2 descriptor;

         static {
            INSTANCE = new ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer();
            // The count 1 must equal the number of m calls that follow: one, for category.
            q1_2 generatedDescriptor = new q1_2("com.example.charactersheet.features.elements.ElementCreationStrategy.ChooseFromCategory", INSTANCE, 1);
            generatedDescriptor.m("category", false);
            descriptor = generatedDescriptor;
         }

         private ChooseFromCategorySerializer() {
         }

         public ElementCreationStrategy.ChooseFromCategory deserialize(yc.e_2 decoder) {
            r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            // The same input is closed by d() after the last field on both paths.
            yc.c_2 input = decoder.b(descriptor);
            boolean sequential = input.v();
            // Preset for the positional path, which always reads category.
            int seen = 1;
            String category;
            if (sequential) {
               // When v() is true, fields are read by position with no index loop.
               category = input.q(descriptor, 0);
            } else {
               category = null;
               int readFields = 0;
               boolean reading = true;

               while(reading) {
                  // Reads indices until -1. Any index other than 0 throws vc.o_2.
                  int index = input.s(descriptor);
                  if (index != -1) {
                     if (index != 0) {
                        throw new vc.o_2(index);
                     }

                     category = input.q(descriptor, 0);
                     readFields |= 1;
                  } else {
                     reading = false;
                  }
               }

               // Only bits set in the loop count. An empty input leaves seen at 0 for the
               // constructor check.
               seen = readFields;
            }

            input.d(descriptor);
            return new ElementCreationStrategy.ChooseFromCategory(seen, category, (a2_2)null);
         }

         public vc.b_2<?>[] childSerializers() {
            // One entry per descriptor field, in the same order.
            return new vc.b_2[]{f2_2.a};
         }

         public vc.b_2<?>[] typeParametersSerializers() {
            return j0_2.a_2.a(this);
         }

         public xc.f_2 getDescriptor() {
            return descriptor;
         }

         public void serialize(yc.f_2 encoder, ElementCreationStrategy.ChooseFromCategory value) {
            r_2.i(encoder, "encoder");
            r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            ElementCreationStrategy.ChooseFromCategory.writeSelf(value, output, descriptor);
            output.d(descriptor);
         }
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(gc.j_2 marker) {
            this();
         }

         public final vc.b_2<ElementCreationStrategy.ChooseFromCategory> serializer() {
            return ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer.INSTANCE;
         }
      }
   }

   @vc.h_2
   public static final class PredefinedTemplate extends ElementCreationStrategy {
      public static final ElementCreationStrategy.PredefinedTemplate.Companion Companion = new ElementCreationStrategy.PredefinedTemplate.Companion((gc.j_2)null);
      private final Id id;
      private final String name;

      // Used by the generated serializer; seen holds one bit per decoded field.
      public PredefinedTemplate(int seen, Id id, String name, a2_2 marker) {
         super(seen, marker);
         // id (bit 0) and name (bit 1) are both required, giving mask 3. Example: only name
         // decoded gives seen = 2, and 2 & 3 is 2, not 3, so p1_2.a is called.
         if (3 != (seen & 3)) {
            p1_2.a(seen, 3, ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer.INSTANCE.getDescriptor());
         }

         this.id = id;
         this.name = name;
      }

      public PredefinedTemplate(Id id, String name) {
         super((gc.j_2)null);
         r_2.i(id, "id");
         r_2.i(name, "name");
         this.id = id;
         this.name = name;
      }

      public static final void writeSelf(ElementCreationStrategy.PredefinedTemplate self, yc.d_2 output, xc.f_2 serialDesc) {
         r_2.i(self, "self");
         r_2.i(output, "output");
         r_2.i(serialDesc, "serialDesc");
         ElementCreationStrategy.writeSelf(self, output, serialDesc);
         // Indices 0 and 1 follow the order of the m calls in the descriptor.
         output.z(serialDesc, 0, Id.IdSerializer.INSTANCE, self.id);
         output.B(serialDesc, 1, self.name);
      }

      public final Id getId() {
         return this.id;
      }

      public final String getName() {
         return this.name;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ElementCreationStrategy.PredefinedTemplate)) {
            return false;
         } else {
            ElementCreationStrategy.PredefinedTemplate template = (ElementCreationStrategy.PredefinedTemplate)other;
            if (!r_2.e(this.id, template.id)) {
               return false;
            } else if (!r_2.e(this.name, template.name)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.id.hashCode() * 31 + this.name.hashCode();
      }

      public String toString() {
         return "PredefinedTemplate(id=" + this.id + ", name=" + this.name + ')';
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(gc.j_2 marker) {
            this();
         }

         public final vc.b_2<ElementCreationStrategy.PredefinedTemplate> serializer() {
            return ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer.INSTANCE;
         }
      }

      public static final class PredefinedTemplateSerializer implements j0_2<ElementCreationStrategy.PredefinedTemplate> {
         public static final ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer INSTANCE;
         public static final xc.f_2 descriptor;

         static {
            INSTANCE = new ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer();
            // The count 2 must equal the number of m calls below.
            q1_2 generatedDescriptor = new q1_2("com.example.charactersheet.features.elements.ElementCreationStrategy.PredefinedTemplate", INSTANCE, 2);
            generatedDescriptor.m("id", false);
            generatedDescriptor.m("name", false);
            descriptor = generatedDescriptor;
         }

         private PredefinedTemplateSerializer() {
         }

         public ElementCreationStrategy.PredefinedTemplate deserialize(yc.e_2 decoder) {
            r_2.i(decoder, "decoder");
            xc.f_2 descriptor = this.getDescriptor();
            yc.c_2 input = decoder.b(descriptor);
            Object id;
            String name;
            int seen;
            // The positional path reads id then name and marks both at once with seen = 3.
            if (input.v()) {
               id = input.A(descriptor, 0, Id.IdSerializer.INSTANCE, (Object)null);
               name = input.q(descriptor, 1);
               seen = 3;
            } else {
               boolean reading = true;
               seen = 0;
               id = null;
               name = null;

               while(reading) {
                  int index = input.s(descriptor);
                  if (index != -1) {
                     if (index != 0) {
                        if (index != 1) {
                           // Only indices 0 and 1 are accepted; any other throws vc.o_2.
                           throw new vc.o_2(index);
                        }

                        name = input.q(descriptor, 1);
                        seen |= 2;
                     } else {
                        // The value read so far is passed back to input.A; on the first read it is
                        // null.
                        id = input.A(descriptor, 0, Id.IdSerializer.INSTANCE, id);
                        seen |= 1;
                     }
                  } else {
                     reading = false;
                  }
               }
            }

            input.d(descriptor);
            return new ElementCreationStrategy.PredefinedTemplate(seen, (Id)id, name, (a2_2)null);
         }

         public vc.b_2<?>[] childSerializers() {
            // Same order as the descriptor: id first, name second.
            return new vc.b_2[]{Id.IdSerializer.INSTANCE, f2_2.a};
         }

         public vc.b_2<?>[] typeParametersSerializers() {
            return j0_2.a_2.a(this);
         }

         public xc.f_2 getDescriptor() {
            return descriptor;
         }

         public void serialize(yc.f_2 encoder, ElementCreationStrategy.PredefinedTemplate value) {
            r_2.i(encoder, "encoder");
            r_2.i(value, "value");
            xc.f_2 descriptor = this.getDescriptor();
            yc.d_2 output = encoder.b(descriptor);
            ElementCreationStrategy.PredefinedTemplate.writeSelf(value, output, descriptor);
            output.d(descriptor);
         }
      }
   }

   public static final class ElementCreationStrategyCompanion {
      private ElementCreationStrategyCompanion() {
      }

      public ElementCreationStrategyCompanion(gc.j_2 marker) {
         this();
      }

      private final tb.k_2 getSerializersLazy() {
         return ElementCreationStrategy.getSerializersLazy();
      }

      public final ElementCreationStrategy create(Id id, String category, String name) {
         // A template needs both id and name. Either one alone is ignored and category is tried
         // instead. Example: id with a null name and a blank category returns null.
         if (id != null && name != null) {
            return new ElementCreationStrategy.PredefinedTemplate(id, name);
         }

         // A category is only used when it has non-blank text.
         return category != null && !m_2.r(category) ? new ElementCreationStrategy.ChooseFromCategory(category) : null;
      }

      /**
       * Returns the serializer built by SerializersLazyInitializer, held in serializersLazy.
       */
      public final vc.b_2<ElementCreationStrategy> serializer() {
         return (vc.b_2)this.getSerializersLazy().getValue();
      }
   }
}
