/*
 * Boolean callback that passes each value to the presenter's updateShowDescription.
 */
package pelravia

class ShowDescriptionRef(private val presenter: PelraViaPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { this.presenter.updateShowDescription(value) }
}
