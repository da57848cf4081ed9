/*
 * No-argument callback that calls the presenter's removeSecondaryProperty each time it runs.
 */
package pelravia

class RemoveSecondaryRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.removeSecondaryProperty() }
}
