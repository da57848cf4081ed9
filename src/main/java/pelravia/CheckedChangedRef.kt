/*
 * Two-argument callback that forwards a property and its enabled flag to the presenter's
 * setPropertyEnabled.
 */
package pelravia

import app.property.PropertyWithResult

class CheckedChangedRef(private val presenter: PelraViaPresenter) : (PropertyWithResult, Boolean) -> Unit {
    override fun invoke(property: PropertyWithResult, enabled: Boolean) { this.presenter.setPropertyEnabled(property, enabled) }
}
