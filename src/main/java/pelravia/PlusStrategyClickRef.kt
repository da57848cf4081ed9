/*
 * No-argument callback that calls the presenter's selectPlusClickStrategy each time it runs.
 */
package pelravia

class PlusStrategyClickRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.selectPlusClickStrategy() }
}
