package app.sheet.editor

import app.elements.ElementsRepository
import app.transaction.TransactionScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.ElementDescriptionScreen

/**
 * The full-screen description editor: loads the element's name and description, keeps the text as
 * it is typed, and on close (back or save) stores it and closes the screen.
 */
class ElementDescriptionViewModel(
    private val elementsRepository: ElementsRepository,
    private val router: Router,
    private val screen: ElementDescriptionScreen,
    private val scope: TransactionScope,
) {
    private var title = ""
    private val text = MutableStateFlow<String?>(null)

    /** null until the element has been loaded. */
    val state: Flow<ElementDescriptionState?> =
        text.map { current -> current?.let { ElementDescriptionState(title, it, ::onTextChanged, ::close) } }

    init {
        scope.launch {
            val element = elementsRepository[screen.elementId]
            title = element?.name.orEmpty()
            text.value = element?.description.orEmpty()
        }
    }

    private fun onTextChanged(value: String) {
        text.value = value
    }

    fun close() {
        scope.launch {
            text.value?.let { elementsRepository.updateDescription(screen.elementId, it) }
            router.close(screen)
        }
    }
}
