package pageselect

import androidx.lifecycle.viewModelScope
import app.pages.PageShort
import app.pages.PagesRepository
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.SheetPageSelectionScreen
import presenter.BasePresenter

/**
 * The "more" sheet of the sheet screen: lists the sheet's pages and returns the id of the one
 * clicked to the screen that asked.
 */
class PageSelectionPresenter(
    private val pagesRepository: PagesRepository,
    private val router: Router,
    private val screen: SheetPageSelectionScreen,
) : BasePresenter<PageSelectionState>() {

    init {
        viewModelScope.launch {
            setState(PageSelectionState(pagesRepository.getPages(screen.sheetId), ::onPageClick))
        }
    }

    private fun onPageClick(page: PageShort) {
        router.postResultAndClose(screen, page.id)
    }
}
