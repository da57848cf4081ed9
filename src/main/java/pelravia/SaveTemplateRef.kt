/*
 * String callback that passes the entered name to the presenter's saveAsTemplate.
 */
package pelravia

class SaveTemplateRef(private val presenter: PelraViaPresenter) : (String) -> Unit {
    override fun invoke(name: String) { this.presenter.saveAsTemplate(name) }
}
