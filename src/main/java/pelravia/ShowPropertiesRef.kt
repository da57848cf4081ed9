/*
 * Boolean callback that passes each value to the presenter's updateShowProperties.
 */
package pelravia

class ShowPropertiesRef(private val presenter: PelraViaPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { this.presenter.updateShowProperties(value) }
}
