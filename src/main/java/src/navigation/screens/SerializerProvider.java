package navigation.screens;

import java.lang.annotation.Annotation;

// Builds the polymorphic serializer over all screen variants
final class SerializerProvider extends gc.s_2<vc.b_2<Object>> implements fc.a_2<vc.b_2<Object>> {
    
    /**
     * The single instance handed to lazySerializer in ElementTemplatesListScreen.
     */
    public static final SerializerProvider INSTANCE = new SerializerProvider();
    
    SerializerProvider() {
        super(0);
    }

    @Override
    public final vc.b_2<Object> z() {
        // The class and serializer arrays are paired by position, so a new variant needs an entry
        // at the same index in both.
        return new vc.g_2<>("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen", gc.i0_2.b(ElementTemplatesListScreen.class), new mc.b_2[]{gc.i0_2.b(ElementTemplatesListScreen.ChooseTemplate.class), gc.i0_2.b(ElementTemplatesListScreen.ChooseTemplateOrCategory.class), gc.i0_2.b(ElementTemplatesListScreen.JustList.class)}, new vc.b_2[]{ElementTemplatesListScreen.ChooseTemplate.ChooseTemplateSerializer.INSTANCE, ElementTemplatesListScreen.ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer.INSTANCE, ElementTemplatesListScreen.JustList.JustListSerializer.INSTANCE}, new Annotation[0]);
    }
}
