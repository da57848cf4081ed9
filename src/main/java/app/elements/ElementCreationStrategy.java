/*
 * Abstract serializable base with two concrete forms: ChooseFromCategory, which holds a category
 * string, and PredefinedTemplate, which holds an Id and a name. Companion.create picks which form
 * to build, if any, from three optional inputs. Companion.serializer returns one shared
 * polymorphic serializer, which SerializersLazyInitializer builds on first use from both subclass
 * serializers. Each subclass serializer writes through its writeSelf by descriptor index. On read
 * it takes fields either in sequence or index by index, then passes a bit mask of the fields it
 * read to a constructor that throws when a required field is absent.
 */
package app.elements;

import app.features.id.Id;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public abstract class ElementCreationStrategy {
   /**
    * Static entry point for create and serializer, built during class initialization.
    */
   public static final ElementCreationStrategy.ElementCreationStrategyCompanion Companion = new ElementCreationStrategy.ElementCreationStrategyCompanion((DefaultConstructorMarker)null);
   /**
    * PUBLICATION mode lets concurrent first calls each run SerializersLazyInitializer. Every
    * caller then receives the single value that was stored first.
    */
   private static final Lazy<KSerializer<Object>> serializersLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializersLazyInitializer.INSTANCE);

   private ElementCreationStrategy() {
   }

   /**
    * The base declares no fields, so this constructor ignores seen and marker. Each subclass
    * checks its own bits after calling it.
    */
   public ElementCreationStrategy(int seen, SerializationConstructorMarker marker) {
   }

   /**
    * Public route to the private no-argument constructor. The subclasses' ordinary constructors
    * use it and pass null.
    */
   public ElementCreationStrategy(DefaultConstructorMarker marker) {
      this();
   }

   public static final Lazy getSerializersLazy() {
      return serializersLazy;
   }

   /**
    * Encodes nothing beyond the null checks because the base has no fields. Both subclass
    * writeSelf methods call it before writing their own elements.
    */
   public static final void writeSelf(ElementCreationStrategy self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
   }

   /**
    * Form that carries only a category string, and its equality and hash depend on that string
    * alone.
    */
   @Serializable
   public static final class ChooseFromCategory extends ElementCreationStrategy {
      public static final ElementCreationStrategy.ChooseFromCategory.Companion Companion = new ElementCreationStrategy.ChooseFromCategory.Companion((DefaultConstructorMarker)null);
      /**
       * Non-null on both construction paths: the public constructor checks it, and the decoding
       * path throws unless bit 0 shows it was read.
       */
      private final String category;

      // Used by the generated serializer; seen holds one bit per decoded field.
      public ChooseFromCategory(int seen, String category, SerializationConstructorMarker marker) {
         super(seen, marker);
         // Bit 0 marks category, which is required. Example: input with no category field gives
         // seen = 0, and 0 & 1 is not 1, so PluginExceptionsKt.throwMissingFieldException gets the mask, the required mask 1 and the
         // descriptor.
         if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer.INSTANCE.getDescriptor());
         }

         this.category = category;
      }

      /**
       * Direct construction path, where a null category fails in Intrinsics.checkNotNullParameter.
       */
      public ChooseFromCategory(String category) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(category, "category");
         this.category = category;
      }

      /**
       * Element index 0 must match the position of "category" in the descriptor built in the
       * static block below.
       */
      public static final void writeSelf(ElementCreationStrategy.ChooseFromCategory self, CompositeEncoder output, SerialDescriptor serialDesc) {
         Intrinsics.checkNotNullParameter(self, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
         ElementCreationStrategy.writeSelf(self, output, serialDesc);
         output.encodeStringElement(serialDesc, 0, self.category);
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
            if (!Intrinsics.areEqual(this.category, ((ElementCreationStrategy.ChooseFromCategory)other).category)) {
               return false;
            }

            return true;
         }
      }

      /**
       * Returns the category string's own hash, so equal categories give equal hashes as equals
       * requires.
       */
      public int hashCode() {
         return this.category.hashCode();
      }

      public String toString() {
         return "ChooseFromCategory(category=" + this.category + ')';
      }

      /**
       * Stateless singleton whose INSTANCE and descriptor are set once in the static block.
       */
      public static final class ChooseFromCategorySerializer implements GeneratedSerializer<ElementCreationStrategy.ChooseFromCategory> {
         public static final ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer INSTANCE;
         public static final SerialDescriptor descriptor;

         static {
            INSTANCE = new ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer();
            // Declares one element. SealedClassSerializer tells the two forms apart by this serial
            // name, so changing the string changes how this form is named in encoded data.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.elements.ElementCreationStrategy.ChooseFromCategory", INSTANCE, 1);
            // false marks the element as not optional, which matches the required bit checked in
            // the decoding constructor.
            generatedDescriptor.addElement("category", false);
            descriptor = generatedDescriptor;
         }

         private ChooseFromCategorySerializer() {
         }

         public ElementCreationStrategy.ChooseFromCategory deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode the decoder supplies every element in descriptor order, so the
            // single field is read directly and seen stays 1.
            boolean sequential = input.decodeSequentially();
            int seen = 1;
            String category;
            if (sequential) {
               category = input.decodeStringElement(descriptor, 0);
            } else {
               // Starts as null. If input never yields index 0, readFields stays 0 and the
               // constructor's mask check throws.
               category = null;
               int readFields = 0;
               boolean reading = true;

               while(reading) {
                  // Reads indices until -1. Any index other than 0 throws UnknownFieldException.
                  int index = input.decodeElementIndex(descriptor);
                  if (index != -1) {
                     if (index != 0) {
                        throw new UnknownFieldException(index);
                     }

                     // A repeated index 0 overwrites the earlier value, and bit 0 is already set,
                     // so the mask does not change.
                     category = input.decodeStringElement(descriptor, 0);
                     readFields |= 1;
                  } else {
                     reading = false;
                  }
               }

               seen = readFields;
            }

            // Runs only after the loop has received -1, so the structure is closed once all of its
            // elements have been read.
            input.endStructure(descriptor);
            return new ElementCreationStrategy.ChooseFromCategory(seen, category, (SerializationConstructorMarker)null);
         }

         /**
          * Positions line up with descriptor indices, so index 0 is a string.
          */
         public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
         }

         public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         }

         public SerialDescriptor getDescriptor() {
            return descriptor;
         }

         /**
          * Wraps writeSelf between beginStructure and endStructure on the same descriptor.
          */
         public void serialize(Encoder encoder, ElementCreationStrategy.ChooseFromCategory value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ElementCreationStrategy.ChooseFromCategory.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
         }
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         /**
          * Returns the same singleton on every call.
          */
         public final KSerializer<ElementCreationStrategy.ChooseFromCategory> serializer() {
            return ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer.INSTANCE;
         }
      }
   }

   /**
    * Form that names a specific template by Id and name. Both fields are required on every
    * construction path.
    */
   @Serializable
   public static final class PredefinedTemplate extends ElementCreationStrategy {
      public static final ElementCreationStrategy.PredefinedTemplate.Companion Companion = new ElementCreationStrategy.PredefinedTemplate.Companion((DefaultConstructorMarker)null);
      private final Id id;
      private final String name;

      // Used by the generated serializer; seen holds one bit per decoded field.
      public PredefinedTemplate(int seen, Id id, String name, SerializationConstructorMarker marker) {
         super(seen, marker);
         // id (bit 0) and name (bit 1) are both required, giving mask 3. Example: only name
         // decoded gives seen = 2, and 2 & 3 is 2, not 3, so PluginExceptionsKt.throwMissingFieldException is called.
         if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer.INSTANCE.getDescriptor());
         }

         this.id = id;
         this.name = name;
      }

      /**
       * Direct construction path, where a null id or name fails in
       * Intrinsics.checkNotNullParameter.
       */
      public PredefinedTemplate(Id id, String name) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(name, "name");
         this.id = id;
         this.name = name;
      }

      /**
       * Writes index 0 through Id.IdSerializer and index 1 as a plain string, in the order the
       * descriptor lists them.
       */
      public static final void writeSelf(ElementCreationStrategy.PredefinedTemplate self, CompositeEncoder output, SerialDescriptor serialDesc) {
         Intrinsics.checkNotNullParameter(self, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
         ElementCreationStrategy.writeSelf(self, output, serialDesc);
         output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.id);
         output.encodeStringElement(serialDesc, 1, self.name);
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
            if (!Intrinsics.areEqual(this.id, template.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, template.name)) {
               return false;
            } else {
               return true;
            }
         }
      }

      /**
       * Example: an id hashing to 2 and a name hashing to 5 give 2 * 31 + 5 = 67.
       */
      public int hashCode() {
         return this.id.hashCode() * 31 + this.name.hashCode();
      }

      public String toString() {
         return "PredefinedTemplate(id=" + this.id + ", name=" + this.name + ')';
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         public final KSerializer<ElementCreationStrategy.PredefinedTemplate> serializer() {
            return ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer.INSTANCE;
         }
      }

      public static final class PredefinedTemplateSerializer implements GeneratedSerializer<ElementCreationStrategy.PredefinedTemplate> {
         public static final ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer INSTANCE;
         public static final SerialDescriptor descriptor;

         static {
            INSTANCE = new ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer();
            // Declares two required elements: id at index 0 and name at index 1.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.elements.ElementCreationStrategy.PredefinedTemplate", INSTANCE, 2);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            descriptor = generatedDescriptor;
         }

         private PredefinedTemplateSerializer() {
         }

         public ElementCreationStrategy.PredefinedTemplate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Held as Object because the decoded value is cast to Id only when the instance is
            // built.
            Object id;
            String name;
            int seen;
            if (input.decodeSequentially()) {
               // The last argument is the previous value, which is null because nothing has been
               // read yet. seen is then set to 3 directly, since sequential mode supplies both
               // elements.
               id = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, (Object)null);
               name = input.decodeStringElement(descriptor, 1);
               seen = 3;
            } else {
               boolean reading = true;
               seen = 0;
               id = null;
               name = null;

               while(reading) {
                  int index = input.decodeElementIndex(descriptor);
                  if (index != -1) {
                     if (index != 0) {
                        if (index != 1) {
                           // Only indices 0 and 1 are accepted; any other throws UnknownFieldException.
                           throw new UnknownFieldException(index);
                        }

                        name = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                     } else {
                        // Passes the id read so far as the previous value, so a repeated index 0
                        // decodes with the earlier result available.
                        id = input.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, id);
                        seen |= 1;
                     }
                  } else {
                     reading = false;
                  }
               }
            }

            input.endStructure(descriptor);
            // The decoding constructor throws if seen lacks either bit. For example, seen is 1
            // when name was never read.
            return new ElementCreationStrategy.PredefinedTemplate(seen, (Id)id, name, (SerializationConstructorMarker)null);
         }

         public KSerializer<?>[] childSerializers() {
            // Order matches element indices: Id.IdSerializer for index 0 and StringSerializer for
            // index 1.
            return new KSerializer[]{Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
         }

         public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         }

         public SerialDescriptor getDescriptor() {
            return descriptor;
         }

         /**
          * Uses the same begin, writeSelf, end sequence as the other form.
          */
         public void serialize(Encoder encoder, ElementCreationStrategy.PredefinedTemplate value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ElementCreationStrategy.PredefinedTemplate.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
         }
      }
   }

   public static final class ElementCreationStrategyCompanion {
      private ElementCreationStrategyCompanion() {
      }

      public ElementCreationStrategyCompanion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Private pass-through to the static lazy holder.
       */
      private final Lazy getSerializersLazy() {
         return ElementCreationStrategy.getSerializersLazy();
      }

      /**
       * An id and name pair takes priority, and category is ignored in that case. Otherwise a
       * non-blank category gives ChooseFromCategory, and anything else gives null. Examples: (id,
       * "cat", "n") gives PredefinedTemplate; (id, "cat", null) gives ChooseFromCategory because
       * name is missing; (null, "  ", "n") gives null because id is missing and category is blank.
       */
      public final ElementCreationStrategy create(Id id, String category, String name) {
         if (id != null && name != null) {
            return new ElementCreationStrategy.PredefinedTemplate(id, name);
         }

         // A category is only used when it has non-blank text.
         return category != null && !StringsKt.isBlank(category) ? new ElementCreationStrategy.ChooseFromCategory(category) : null;
      }

      /**
       * The first call runs SerializersLazyInitializer, and later calls return the stored
       * serializer cast to the base type.
       */
      public final KSerializer<ElementCreationStrategy> serializer() {
         return (KSerializer)this.getSerializersLazy().getValue();
      }
   }
}
