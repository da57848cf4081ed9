/*
 * Callback that forwards a clicked PropertyOverride, received as template, to the presenter's
 * openTemplate.
 */
package pelravia

import app.override.PropertyOverride

class ReplacementClickRef(private val presenter: PelraViaPresenter) : (PropertyOverride) -> Unit {
    override fun invoke(template: PropertyOverride) { this.presenter.openTemplate(template) }
}
