/*
 * No-argument callback that calls the presenter's close each time it runs.
 */
package pelravia

class CloseRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.close() }
}
