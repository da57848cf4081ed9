/*
 * Boolean callback that passes each value to the presenter's changePrimaryPropertyAsHeader.
 */
package pelravia

class HeaderPropertyRef(private val presenter: PelraViaPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { this.presenter.changePrimaryPropertyAsHeader(value) }
}
