/*
 * No-argument callback that calls the presenter's openDescription each time it runs.
 */
package pelravia

class DescriptionClickRef(private val presenter: PelraViaPresenter) : () -> Unit {
    override fun invoke() { this.presenter.openDescription() }
}
