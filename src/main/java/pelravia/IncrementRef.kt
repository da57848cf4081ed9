/*
 * Per-property callback that passes the given property straight to the presenter's
 * incrementProperty.
 */
package pelravia

import app.property.PropertyWithResult

class IncrementRef(private val presenter: PelraViaPresenter) : (PropertyWithResult) -> Unit {
    override fun invoke(property: PropertyWithResult) { this.presenter.incrementProperty(property) }
}
