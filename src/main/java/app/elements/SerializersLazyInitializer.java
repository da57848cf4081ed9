package app.elements;

import gc.i0_2;
import gc.s_2;

import java.lang.annotation.Annotation;

final class SerializersLazyInitializer extends s_2<vc.b_2<Object>> implements fc.a_2<vc.b_2<Object>> {
   public static final SerializersLazyInitializer INSTANCE = new SerializersLazyInitializer();

   SerializersLazyInitializer() {
      super(0);
   }

   /**
    * Lists ChooseFromCategory and PredefinedTemplate with their serializers in the same order. A
    * new variant needs an entry in both arrays at the same position.
    */
   public final vc.b_2<Object> z() {
      return (vc.b_2)(new vc.g_2("com.example.charactersheet.features.elements.ElementCreationStrategy", i0_2.b(ElementCreationStrategy.class), new mc.b_2[]{i0_2.b(ElementCreationStrategy.ChooseFromCategory.class), i0_2.b(ElementCreationStrategy.PredefinedTemplate.class)}, new vc.b_2[]{ElementCreationStrategy.ChooseFromCategory.ChooseFromCategorySerializer.INSTANCE, ElementCreationStrategy.PredefinedTemplate.PredefinedTemplateSerializer.INSTANCE}, new Annotation[0]));
   }
}
