/*
 * Bonus callback that hands the given bonus to the presenter's openBonus.
 */
package pelravia

import app.bonuses.Bonus

class BonusClickRef(private val presenter: PelraViaPresenter) : (Bonus) -> Unit {
    override fun invoke(bonus: Bonus) { this.presenter.openBonus(bonus) }
}
