/*
 * String callback that passes the entered path to the presenter's editCategoryPath.
 */
package pelravia

class EditCategoryPathRef(private val presenter: PelraViaPresenter) : (String) -> Unit {
    override fun invoke(path: String) { this.presenter.editCategoryPath(path) }
}
