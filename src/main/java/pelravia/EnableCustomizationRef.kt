/*
 * No-argument callback that calls the presenter's markAsNew each time it runs.
 */
package pelravia

class EnableCustomizationRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.markAsNew() }
}
