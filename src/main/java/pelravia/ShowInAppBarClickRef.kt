/*
 * No-argument callback that calls the presenter's onShowInAppBarClick each time it runs.
 */
package pelravia

class ShowInAppBarClickRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.onShowInAppBarClick() }
}
