/*
 * Holds the no-argument initializer that PropertyOverrideScreen passes to LazyKt.lazy. Its invoke
 * returns a SealedClassSerializer under the base type's serial name that maps CreateOverride and
 * OverrideDetails to their serializer singletons.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

// Builds the polymorphic serializer of PropertyOverrideScreen on first use
final class SerializerLazyInit extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final SerializerLazyInit INSTANCE;

    SerializerLazyInit() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The class array and the serializer array are matched by position, so both must list the
        // subclasses in the same order.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.PropertyOverrideScreen",
                Reflection.getOrCreateKotlinClass(PropertyOverrideScreen.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(PropertyOverrideScreen.CreateOverride.class), Reflection.getOrCreateKotlinClass(PropertyOverrideScreen.OverrideDetails.class)},
                new KSerializer[]{PropertyOverrideScreen.CreateOverride.CreateOverrideSerializer.INSTANCE, PropertyOverrideScreen.OverrideDetails.OverrideDetailsSerializer.INSTANCE},
                new Annotation[0]);
    }

    static {
        SerializerLazyInit lazyInit = new SerializerLazyInit();
        INSTANCE = lazyInit;
    }
}
