package app.elements

import app.property.PropertyWithResult

// Properties without a result flag come first, then ordered by title
class RecordOrderComparator<T> : Comparator<PropertyWithResult> {
    /**
     * A 0 or 1 prefix turns both keys into one string comparison; null arguments throw.
     */
    override fun compare(property: PropertyWithResult?, element: PropertyWithResult?): Int =
            ((if (property!!.resultFlag == null) "0" else "1") + property.title).compareTo(((if (element!!.resultFlag == null) "0" else "1") + element.title))
}
