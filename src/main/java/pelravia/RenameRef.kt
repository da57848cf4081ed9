/*
 * String callback that passes the new name to the presenter's rename.
 */
package pelravia

class RenameRef(private val presenter: PelraViaPresenter) : (String) -> Unit {
    override fun invoke(name: String) { this.presenter.rename(name) }
}
