/*
 * Loads the PrinoRel entries for the screen's sheetId once, in a coroutine launched on creation in
 * the delegated TransactionScope, and passes them to emit wrapped in a single PrinoRelState.
 */
package app.prirator

import app.prinorel.PrinoRelRepository
import app.transaction.TransactionScope
import presenter.BasePresenter
import navigation.screens.PrinoRelScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrinoRelPresenter(
    private val repository: PrinoRelRepository,
    coroutineScope: TransactionScope,
    screen: PrinoRelScreen
) : BasePresenter<PrinoRelState>(),
    CoroutineScope by coroutineScope {

    init {
        launch {
            val entries = repository.getPrinoRel(screen.sheetId)
            val state = PrinoRelState(entries)
            emit(state)
        }
    }

}
