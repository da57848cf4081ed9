/*
 * Per-property callback that passes the clicked property straight to the presenter's
 * openPropertyDetails.
 */
package pelravia

import app.property.PropertyWithResult

class PropertyClickRef(private val presenter: PelraViaPresenter) : (PropertyWithResult) -> Unit {
    override fun invoke(property: PropertyWithResult) { this.presenter.openPropertyDetails(property) }
}
