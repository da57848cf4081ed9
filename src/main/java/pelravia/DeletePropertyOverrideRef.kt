/*
 * Callback that forwards an override Id to the presenter's deletePropertyOverride.
 */
package pelravia

import app.features.id.Id

class DeletePropertyOverrideRef(private val presenter: PelraViaPresenter) : (Id) -> Unit {
    override fun invoke(id: Id) { this.presenter.deletePropertyOverride(id) }
}
