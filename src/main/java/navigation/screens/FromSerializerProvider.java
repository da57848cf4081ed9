/*
 * Supplies, on first use of From's lazy serializer, one SealedClassSerializer that maps the
 * subclasses Asset and Sheet to their own serializers under From's serial name.
 */
package navigation.screens;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

// Creates the polymorphic serializer covering the subclasses of CreateSheetScreen.From.
final class FromSerializerProvider
extends Lambda<KSerializer<Object>>
implements Function0<KSerializer<Object>> {
    public static final FromSerializerProvider INSTANCE = new FromSerializerProvider();

    FromSerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The subclass array and the serializer array are matched by position, so Asset pairs with
        // Asset.Serializer and Sheet with Sheet.Serializer.
        return new SealedClassSerializer<>("com.example.charactersheet.navigation.screens.CreateSheetScreen.From", Reflection.getOrCreateKotlinClass(CreateSheetScreen.From.class), new KClass[]{Reflection.getOrCreateKotlinClass(CreateSheetScreen.From.Asset.class), Reflection.getOrCreateKotlinClass(CreateSheetScreen.From.Sheet.class)}, new KSerializer[]{CreateSheetScreen.From.Asset.Serializer.INSTANCE, CreateSheetScreen.From.Sheet.Serializer.INSTANCE}, new Annotation[0]);
    }
}
