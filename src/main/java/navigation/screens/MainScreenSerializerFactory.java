/*
 * Supplies, as a no-argument function, the sealed-class serializer for MainScreen, with
 * SheetScreen and SheetTemplateScreen as its subclasses. MainScreen's lazy field calls invoke to
 * build it.
 */
package navigation.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.jvm.internal.Reflection;

final class MainScreenSerializerFactory extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final MainScreenSerializerFactory INSTANCE = new MainScreenSerializerFactory();

    MainScreenSerializerFactory() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The class array and the serializer array are paired by position, so SheetScreen goes
        // with SheetScreen.Serializer. A new subclass must be added to both arrays at the same
        // index.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.MainScreen", Reflection.getOrCreateKotlinClass(MainScreen.class), new KClass[]{Reflection.getOrCreateKotlinClass(SheetScreen.class), Reflection.getOrCreateKotlinClass(SheetTemplateScreen.class)}, new KSerializer[]{SheetScreen.Serializer.INSTANCE, SheetTemplateScreen.SheetTemplateScreenSerializer.INSTANCE}, new Annotation[0]);
    }
}
