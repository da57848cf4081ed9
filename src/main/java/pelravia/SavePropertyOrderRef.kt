package pelravia

import app.property.PropertyWithResult

/**
 * Callback that passes both property lists to saveProperties in the order received.
 */
class SavePropertyOrderRef(private val presenter: PelraViaPresenter) : (List<PropertyWithResult>, List<PropertyWithResult>) -> Unit {
    override fun invoke(
        o1: List<PropertyWithResult>,
        o2: List<PropertyWithResult>
    ) { this.presenter.saveProperties(o1, o2) }
}
