/*
 * Callback that forwards the chosen ElementUiMode to the presenter's selectUiMode.
 */
package pelravia

import app.elements.ElementUiMode

class UiModeRef(private val presenter: PelraViaPresenter) : (ElementUiMode) -> Unit {
    override fun invoke(mode: ElementUiMode) { this.presenter.selectUiMode(mode) }
}
