package pelravia

import app.property.PropertyWithResult

// Properties without a result flag come first, then ordered by name.
class HeaderFirstNameComparator : Comparator<PropertyWithResult> {
    /**
     * Keys are strings and so compare case-sensitively: flagless "Zed" gives "0Zed", which sorts
     * before flagged "Abe" as "1Abe".
     */
    override fun compare(o1: PropertyWithResult, o2: PropertyWithResult): Int {
        return compareValues(
            (if (o1.resultFlag == null) "0" else "1") + o1.name,
            (if (o2.resultFlag != null) "1" else "0") + o2.name
        )
    }
}
