/*
 * No-argument callback that calls the presenter's changeShowInAppBar on each invocation.
 */
package pelravia

class ChangeShowInAppBarRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.changeShowInAppBar() }
}
