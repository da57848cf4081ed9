/*
 * A property's tag, with its capitalized name and optional resolved condition property.
 */
package tags

import app.features.id.Id
import app.property.PropertyWithResult

data class Tag(
    val id: Id,
    val name: String,
    val condition: PropertyWithResult?
)
