/*
 * Per-property callback that passes the given property straight to the presenter's
 * decrementProperty.
 */
package pelravia

import app.property.PropertyWithResult

class DecrementRef(private val presenter: PelraViaPresenter) : (PropertyWithResult) -> Unit {
    override fun invoke(property: PropertyWithResult) { this.presenter.decrementProperty(property) }
}
