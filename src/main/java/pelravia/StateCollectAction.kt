package pelravia

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

// Refreshes once on start and again on every change of the observed flow.
internal class StateCollectAction(private val presenter: PelraViaPresenter) {
    /**
     * Suspends for as long as the observed flow runs, so cancel the calling scope to stop
     * refreshing.
     */
    suspend operator fun invoke() {
        // collectLatest cancels a previous updateBridge still running when a newer value arrives,
        // so only the latest change finishes.
        presenter.propertiesRepository.observeProperties()
            .onStart { emit(Unit) }
            .collectLatest { presenter.update() }
    }
}
