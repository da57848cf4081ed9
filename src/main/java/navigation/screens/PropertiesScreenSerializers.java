/*
 * Builds on demand the sealed-class serializer for PropertiesScreen, with ChooseScreen and
 * ListScreen as its two subclasses. PropertiesScreen's lazy field calls invoke to create it.
 */
package navigation.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.jvm.internal.Reflection;

final class PropertiesScreenSerializers extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final PropertiesScreenSerializers INSTANCE = new PropertiesScreenSerializers();

    PropertiesScreenSerializers() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // Subclasses and their serializers are paired by array position, ChooseScreen first and
        // ListScreen second. A new subclass must go into both arrays at the same index.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.PropertiesScreen", Reflection.getOrCreateKotlinClass(PropertiesScreen.class), new KClass[]{Reflection.getOrCreateKotlinClass(PropertiesScreen.ChooseScreen.class), Reflection.getOrCreateKotlinClass(PropertiesScreen.ListScreen.class)}, new KSerializer[]{PropertiesScreen.ChooseScreen.Serializer.INSTANCE, PropertiesScreen.ListScreen.Serializer.INSTANCE}, new Annotation[0]);
    }
}
