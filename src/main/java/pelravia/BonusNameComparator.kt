/*
 * Orders bonuses by value property name, with a null name sorting first.
 */
package pelravia

import app.bonuses.Bonus

class BonusNameComparator : Comparator<Bonus> {
    override fun compare(o1: Bonus, o2: Bonus): Int {
        return compareValues(o1.valueProperty?.name, o2.valueProperty?.name)
    }
}
