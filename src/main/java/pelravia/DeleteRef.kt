/*
 * No-argument callback that calls the presenter's deleteElement each time it runs.
 */
package pelravia

class DeleteRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.deleteElement() }
}
