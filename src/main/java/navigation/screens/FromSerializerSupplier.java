/*
 * Builds the polymorphic serializer for ExportSheetScreen.From, pairing each subclass with its own
 * serializer; From's lazy holder invokes it on first use.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

final class FromSerializerSupplier extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    /**
     * Stateless singleton passed to LazyKt.lazy as the initializer.
     */
    public static final FromSerializerSupplier INSTANCE = new FromSerializerSupplier();

    FromSerializerSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final KSerializer<Object> invoke() {
        // The subclass array and the serializer array are parallel, Asset then Sheet, so entry i
        // of one must correspond to entry i of the other.
        return new SealedClassSerializer("com.example.charactersheet.navigation.screens.ExportSheetScreen.From", Reflection.getOrCreateKotlinClass(ExportSheetScreen.From.class), new KClass[]{Reflection.getOrCreateKotlinClass(ExportSheetScreen.From.Asset.class), Reflection.getOrCreateKotlinClass(ExportSheetScreen.From.Sheet.class)}, new KSerializer[]{ExportSheetScreen.From.Asset.AssetSerializer.INSTANCE, ExportSheetScreen.From.Sheet.SheetSerializer.INSTANCE}, new Annotation[0]);
    }
}
