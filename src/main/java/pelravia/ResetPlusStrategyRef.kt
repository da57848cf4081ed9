/*
 * No-argument callback that calls the presenter's resetPlusClickStrategy each time it runs.
 */
package pelravia

class ResetPlusStrategyRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.resetPlusClickStrategy() }
}
