/*
 * No-argument callback that calls the presenter's onSaveClick each time it runs.
 */
package pelravia

class SaveClickRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.onSaveClick() }
}
