/*
 * No-argument callback that calls the presenter's selectSecondaryProperty each time it runs.
 */
package pelravia

class SelectSecondaryRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.selectSecondaryProperty() }
}
