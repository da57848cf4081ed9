/*
 * Per-property callback that passes the given property straight to the presenter's deleteProperty.
 */
package pelravia

import app.property.PropertyWithResult

class DeletePropertyRef(private val presenter: PelraViaPresenter) : (PropertyWithResult) -> Unit {
    override fun invoke(property: PropertyWithResult) { this.presenter.deleteProperty(property) }
}
