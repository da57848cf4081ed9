/*
 * Boolean callback that passes each value to the presenter's changeAlwaysShowPlus.
 */
package pelravia

class AlwaysShowPlusRef(private val presenter: PelraViaPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { this.presenter.changeAlwaysShowPlus(value) }
}
