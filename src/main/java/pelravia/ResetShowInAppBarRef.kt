/*
 * No-argument callback that calls the presenter's resetShowInAppBar each time it runs.
 */
package pelravia

class ResetShowInAppBarRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.resetShowInAppBar() }
}
