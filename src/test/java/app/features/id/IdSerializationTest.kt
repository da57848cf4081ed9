/*
 * Checks that Id's own serializer writes an object with one numeric value field and reads the same
 * Id back from it.
 */
package app.features.id

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IdSerializationTest {
    @Test
    fun idRoundTripsThroughItsSerializer() {
        val text = Json.encodeToString(Id.IdSerializer.INSTANCE, Id(42))
        assertEquals("{\"value\":42}", text)
        assertEquals(Id(42), Json.decodeFromString(Id.IdSerializer.INSTANCE, text))
    }

    @Test
    fun missingValueIsRefused() {
        assertThrows(SerializationException::class.java) {
            // An empty object has no value field, so decoding it must throw rather than yield an
            // Id.
            Json.decodeFromString(Id.IdSerializer.INSTANCE, "{}")
        }
    }
}
