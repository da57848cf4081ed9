/*
 * Runs a screen where the user picks or types a bonus type name for a sheet. Construction loads
 * the sheet's types, pre-fills the input with the current type's name and publishes state. Input
 * changes republish state. Saving reuses an existing type matched case-insensitively or inserts a
 * new one, then posts its id and name as the result.
 */
package app.bonustype

import app.bonuses.BonusTypesRepository
import app.features.id.Id
import app.transaction.TransactionScope
import presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.SelectBonusTypeScreen

class SelectBonusTypePresenter(
    private val screenCoroutineScope: TransactionScope,
    private val bonusTypesRepository: BonusTypesRepository,
    private val screen: SelectBonusTypeScreen,
    private val router: Router,
) : BasePresenter<SelectBonusTypeState>(), CoroutineScope {

    private lateinit var types: List<Pair<Id, String>>
    private lateinit var input: String

    /**
     * Coroutines launched here run in the screen's transaction scope.
     */
    override val coroutineContext get() = screenCoroutineScope.coroutineContext

    init {
        launch {
            types = bonusTypesRepository.getBonusTypes(screen.getSheetId())
            // If there is no current type id, or no loaded type matches it, the input starts
            // empty.
            input = screen.getCurrentTypeId()?.let {
                types.firstOrNull { option -> option.first == screen.getCurrentTypeId() }?.second
            } ?: ""
            reload()
        }
    }

    private fun cancel() {
        router.close(screen)
    }

    private fun onInputChanged(newInput: String) {
        input = newInput
        reload()
    }

    private fun save() {
        launch {
            val text = input.trim()
            // Typing "gold" reuses an existing "Gold" and posts the stored spelling.
            val bonusType = types.firstOrNull { (_, t) -> t.equals(text, ignoreCase = true) }
                ?: run {
                    // A blank name yields no new bonus type
                    val id = if (text.isBlank()) {
                        null
                    } else {
                        bonusTypesRepository.insertBonusType(screen.getSheetId(), text)
                    }
                    // A blank input posts a null id with an empty name.
                    id to text
                }
            val (id, name) = bonusType
            router.postResultAndClose(screen, id to name)
        }
    }

    private fun reload() = setState(
        SelectBonusTypeState(
            input,
            types.map { it.second },
            this::onInputChanged,
            this::save,
            this::cancel,
        )
    )
}
