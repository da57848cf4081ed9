/*
 * Supplies the serializer for the sealed ElementTemplatesListScreen type as a no-argument
 * function; it encodes each value with its variant's serializer and uses the stored class name to
 * pick the variant when decoding.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

// Builds the polymorphic serializer over all screen variants
final class ElementTemplatesListSerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    
    /**
     * One shared instance; it holds no state, and each call to invoke builds a new, equivalent
     * serializer.
     */
    public static final ElementTemplatesListSerializerProvider INSTANCE = new ElementTemplatesListSerializerProvider();
    
    ElementTemplatesListSerializerProvider() {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The subclass array and the serializer array pair up by index (ChooseTemplate,
        // ChooseTemplateOrCategory, JustList), so reordering one without the other would pair a
        // class with the wrong serializer.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.ElementTemplatesListScreen", Reflection.getOrCreateKotlinClass(ElementTemplatesListScreen.class), new KClass[]{Reflection.getOrCreateKotlinClass(ElementTemplatesListScreen.ChooseTemplate.class), Reflection.getOrCreateKotlinClass(ElementTemplatesListScreen.ChooseTemplateOrCategory.class), Reflection.getOrCreateKotlinClass(ElementTemplatesListScreen.JustList.class)}, new KSerializer[]{ElementTemplatesListScreen.ChooseTemplate.ChooseTemplateSerializer.INSTANCE, ElementTemplatesListScreen.ChooseTemplateOrCategory.ChooseTemplateOrCategorySerializer.INSTANCE, ElementTemplatesListScreen.JustList.JustListSerializer.INSTANCE}, new Annotation[0]);
    }
}
