/*
 * Callback that forwards the chosen ElementClickStrategy unchanged to the presenter's
 * selectClickStrategy.
 */
package pelravia

import app.elements.ElementClickStrategy

class ClickStrategyRef(private val presenter: PelraViaPresenter) : (ElementClickStrategy) -> Unit {
    override fun invoke(strategy: ElementClickStrategy) { this.presenter.selectClickStrategy(strategy) }
}
