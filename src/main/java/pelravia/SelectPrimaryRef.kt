/*
 * No-argument callback that calls the presenter's selectPrimaryProperty each time it runs.
 */
package pelravia

class SelectPrimaryRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.selectPrimaryProperty() }
}
