/*
 * Builds the sealed serializer that BonusDetailsScreen's lazy field requests on first use. It
 * pairs each subclass with its serializer by position, Create with CreateSerializer and Existing
 * with ExistingSerializer. Because of that pairing, both arrays must keep the same length and
 * order.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

final class BonusDetailsScreenSupplier extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final BonusDetailsScreenSupplier INSTANCE = new BonusDetailsScreenSupplier();

    BonusDetailsScreenSupplier() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The empty annotation array adds no class annotations to the sealed descriptor.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.BonusDetailsScreen", Reflection.getOrCreateKotlinClass(BonusDetailsScreen.class), new KClass[]{Reflection.getOrCreateKotlinClass(BonusDetailsScreen.Create.class), Reflection.getOrCreateKotlinClass(BonusDetailsScreen.Existing.class)}, new KSerializer[]{BonusDetailsScreen.Create.CreateSerializer.INSTANCE, BonusDetailsScreen.Existing.ExistingSerializer.INSTANCE}, new Annotation[0]);
    }
}
