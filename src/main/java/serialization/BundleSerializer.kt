package serialization

import android.os.Bundle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * Encodes a value of class [KClass] (a sealed or polymorphic base such as `Screen` included) into a
 * [Bundle] and back, through the class's own serializer.
 */
object BundleSerializer {
    private const val KEY = "value"

    @JvmStatic
    fun <T : Any> encode(format: BundleFormat, value: T, type: KClass<T>): Bundle =
        Bundle().apply { putString(KEY, format.json.encodeToString(serializerOf(type), value)) }

    /** Returns null when the bundle holds no encoded value. [flags] is unused (always 0). */
    @JvmStatic
    fun <T : Any> decode(format: BundleFormat, bundle: Bundle, type: KClass<T>, flags: Int): T? =
        bundle.getString(KEY)?.let { format.json.decodeFromString(serializerOf(type), it) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> serializerOf(type: KClass<T>): KSerializer<T> {
        // Java-written @Serializable classes keep their serializer in Companion.serializer().
        val companion = runCatching { type.java.getField("Companion").get(null) }.getOrNull()
        val method = companion?.javaClass?.methods?.firstOrNull { it.name == "serializer" && it.parameterCount == 0 }
        return (method?.invoke(companion) ?: serializer(type.java)) as KSerializer<T>
    }
}
