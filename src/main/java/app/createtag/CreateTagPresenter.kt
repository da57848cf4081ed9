/*
 * Drives the create-tag screen: it loads tag suggestions for the screen's sheet and property,
 * keeps the typed text, and publishes a fresh CreateTagState on every change whose callbacks route
 * back into this presenter, with saving adding the tag and then closing the screen.
 */
package app.createtag

import app.transaction.TransactionScope
import presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.CreateTagScreen
import tags.PropertyTagsRepository

class CreateTagPresenter(
    private val screenCoroutineScope: TransactionScope,
    private val repository: PropertyTagsRepository,
    private val screen: CreateTagScreen,
    private val router: Router
) : BasePresenter<CreateTagState>(), CoroutineScope by screenCoroutineScope {

    private lateinit var suggestions: List<String>
    private var input: String = ""

    init {
        launch {
            // render runs only after this assignment, since the state it builds reads suggestions.
            suggestions = repository.getSuggestions(screen.sheetId, screen.propertyId)
            render()
        }
    }

    private fun cancel() {
        router.close(screen)
    }

    private fun onInputChanged(value: String) {
        input = value
        render()
    }

    private fun save() {
        launch {
            // Surrounding whitespace is dropped, so "  red " is stored as "red".
            val value = input.trim()
            repository.addTag(screen.sheetId, screen.propertyId, value)
            // Closing waits until addTag returns, as both run in sequence within this coroutine.
            router.close(screen)
        }
    }

    private fun render() {
        setState(
            CreateTagState(
                input,
                suggestions,
                ::onInputChanged,
                // Saving is only offered once something other than whitespace was typed
                if (input.isBlank()) null else ::save,
                ::cancel
            )
        )
    }
}
