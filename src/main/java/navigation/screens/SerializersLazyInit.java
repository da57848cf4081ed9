package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Builds the polymorphic serializer for PelraViaScreen. The class array and serializer
 * array are matched by position, so Create must stay paired with CreateSerializer and Existing
 * with ExistingSerializer.
 */
final class SerializersLazyInit extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final SerializersLazyInit INSTANCE = new SerializersLazyInit();
    SerializersLazyInit() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        return new SealedClassSerializer<Object>("com.example.charactersheet.navigation.screens.PelraViaScreen", Reflection.getOrCreateKotlinClass(PelraViaScreen.class), new KClass[] {Reflection.getOrCreateKotlinClass(PelraViaScreen.Create.class), Reflection.getOrCreateKotlinClass(PelraViaScreen.Existing.class)}, new KSerializer[] {PelraViaScreen.Create.CreateSerializer.INSTANCE, PelraViaScreen.Existing.ExistingSerializer.INSTANCE}, new Annotation[0]);
    }


}
