/*
 * Reads a property row's counterMax column as a nullable Long.
 */
package app.property

import app.schema.PropertyTable
import reader.ReadScope

internal object IdReader : (ReadScope, PropertyTable) -> Long? {
  override fun invoke(scope: ReadScope, it: PropertyTable): Long? {
    return scope.readLong(it.counterMax)
  }
}
