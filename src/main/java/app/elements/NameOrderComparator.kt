/*
 * Orders properties by name through compareValues, which puts null names first; a null property
 * throws.
 */
package app.elements

import app.property.PropertyWithResult

class NameOrderComparator<T> : Comparator<PropertyWithResult> {
    override fun compare(property: PropertyWithResult?, element: PropertyWithResult?): Int = compareValues(property!!.name, element!!.name)
}
