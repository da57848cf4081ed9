/*
 * Two-argument callback that forwards a property and its new name to the presenter's
 * renameProperty.
 */
package pelravia

import app.property.PropertyWithResult

class RenamePropertyRef(private val presenter: PelraViaPresenter) : (PropertyWithResult, String) -> Unit {
    override fun invoke(property: PropertyWithResult, name: String) { this.presenter.renameProperty(property, name) }
}
