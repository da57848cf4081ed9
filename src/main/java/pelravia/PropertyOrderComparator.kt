/*
 * Sorts properties by their order field in ascending order, comparing through compareValues.
 */
package pelravia

import app.property.PropertyWithResult

class PropertyOrderComparator : Comparator<PropertyWithResult> {
    override fun compare(o1: PropertyWithResult, o2: PropertyWithResult): Int {
        return compareValues(o1.order, o2.order)
    }
}
