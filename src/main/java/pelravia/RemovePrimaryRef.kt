/*
 * No-argument callback that calls the presenter's removePrimaryProperty each time it runs.
 */
package pelravia

class RemovePrimaryRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.removePrimaryProperty() }
}
