/*
 * Supplies, as a zero-argument function, the sealed-class serializer for SheetListScreen, which
 * the lazy field in SheetListScreen builds on first use.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

// Creates the polymorphic serializer covering all SheetListScreen subclasses.
final class SheetListScreenSerializerFactory extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    /**
     * The single shared instance passed to LazyKt.lazy.
     */
    public static final SheetListScreenSerializerFactory instance = new SheetListScreenSerializerFactory();

    SheetListScreenSerializerFactory() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The subclass array and the serializer array run in parallel, so Sheets pairs with
        // SheetsSerializer and Templates with TemplatesSerializer; no class annotations are
        // passed.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.SheetListScreen", Reflection.getOrCreateKotlinClass(SheetListScreen.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(SheetListScreen.Sheets.class), Reflection.getOrCreateKotlinClass(SheetListScreen.Templates.class)},
                new KSerializer[]{SheetListScreen.Sheets.SheetsSerializer.INSTANCE, SheetListScreen.Templates.TemplatesSerializer.INSTANCE}, new Annotation[0]);
    }
}
