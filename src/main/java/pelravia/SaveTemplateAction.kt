package pelravia

import app.features.id.Id

/**
 * Runs after "save as template" has stored the copy [id]: the copy is saved, so it is a finished
 * element and never a draft that closing a screen would delete.
 */
internal class SaveTemplateAction(private val presenter: PelraViaPresenter, private val id: Id) {
    suspend operator fun invoke() {
        presenter.elementsRepository.saveElement(id)
    }
}
