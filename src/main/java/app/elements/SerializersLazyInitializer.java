/*
 * Zero-argument function object whose invoke builds the polymorphic serializer for
 * ElementCreationStrategy. The lazy holder in that class calls it on first use.
 */
package app.elements;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

final class SerializersLazyInitializer extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
   public static final SerializersLazyInitializer INSTANCE = new SerializersLazyInitializer();

   SerializersLazyInitializer() {
      super(0);
   }

   /**
    * The subclass array and the serializer array are matched by position, with ChooseFromCategory
    * first and PredefinedTemplate second. A new subtype must go into both arrays at the same
    * index, and no class annotations are passed.
    */
   public final KSerializer<Object> invoke() {
      return (KSerializer)(new SealedClassSerializer("com.example.charactersheet.features.elements.ElementCreationStrategy", Reflection.getOrCreateKotlinClass(ElementCreationStrategy.class), new KClass[]{Reflection.getOrCreateKotlinClass(ElementCreationStrategy.ChooseFromCategory.class), Reflection.getOrCreateKotlinClass(ElementCreationStrategy.PredefinedTemplate.class)}, new KSerializer[]{ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer.INSTANCE, ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer.INSTANCE}, new Annotation[0]));
   }
}
