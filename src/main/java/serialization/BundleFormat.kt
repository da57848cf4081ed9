package serialization

import formats.FormatConfig
import kotlinx.serialization.json.Json

/**
 * Stores a serializable value in a [android.os.Bundle] as its JSON text. Screens have properties
 * named "type", so the class is named under another key.
 */
class BundleFormat(val config: FormatConfig) {
    internal val json: Json = Json { encodeDefaults = false; ignoreUnknownKeys = true; classDiscriminator = "screen_class" }
}
