package app.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dragdrop.AppTheme
import app.dragdrop.DragDropText
import app.features.id.Id
import app.pages.PageShort
import app.sheet.page.PageIconsKt
import com.talrera.charactersheet.R

/**
 * Draws the bottom page menu: a bar with as many page buttons as fit, plus a "more" button when
 * some pages do not fit.
 */
object MainMenuRenderer {

    /**
     * pages, onPageClick and onShowMoreClick are checked on entry; currentPageId is not.
     */
    @Composable
    @JvmStatic
    fun renderMainMenu(pages: List<PageShort>, currentPageId: Id?, onPageClick: (PageShort) -> Unit, onShowMoreClick: () -> Unit) {
        // Width of one button slot. MainMenuPagesContent divides the available width by it to get
        // the slot count.
        val itemWidth = 72.dp
        AppTheme.AppThemeContent {
            // Surface of the bottom menu bar that hosts the page buttons
            Surface(Modifier.height(64.dp).fillMaxWidth(), color = MaterialTheme.colors.primarySurface) {
                // Bar content. It carries the menu arguments down to MainMenuPagesContent unchanged
                BoxWithConstraints(Modifier.fillMaxSize()) {
                    // Truncated toward zero. If boxScope.a() is 300, then 300 / 72 ≈ 4.17 gives 4 slots.
                    val itemsVisible = (maxWidth / itemWidth).toInt()
                    // Linear search for the current page. It ends at -1 when no page id matches
                    // currentPageId, and then neither a page button nor "more" shows as selected.
                    val indexOfSelected = pages.indexOfFirst { it.id == currentPageId }
                    // When not all pages fit, the last slot is taken by the "more" button
                    val mainMenuButtonsCount = if (itemsVisible >= pages.size) pages.size else maxOf(itemsVisible - 1, 0)
                    // With 4 slots and 6 pages, 3 page buttons plus "more" are shown. With 4 slots and 4
                    // pages, all four show and "more" is left out. An empty list gives no buttons.
                    val buttons = pages.subList(0, mainMenuButtonsCount)
                    Row(Modifier.fillMaxWidth()) {
                        for (page in buttons) {
                            @Suppress("UNCHECKED_CAST")
                            renderMenuItem(PageIconsKt.iconRes(page.icon), page.title, page.id == currentPageId, PageClickAction(onPageClick, page) as () -> Unit)
                        }
                        if (buttons.size < pages.size) {
                            // The "more" button is selected when the current page is one of the hidden ones
                            renderMenuItem(R.drawable.ic_menu, stringResource(R.string.more), indexOfSelected >= buttons.size, onShowMoreClick)
                        }
                    }
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun RowScope.renderMenuItem(icon: Int, title: String, selected: Boolean, onClick: () -> Unit) {
        // Selected items are drawn with high content alpha, the others with medium
        CompositionLocalProvider(LocalContentAlpha provides if (selected) ContentAlpha.high else ContentAlpha.medium) {
            // Clickable column with the icon above the title
            Column(
                Modifier.weight(1f).fillMaxHeight().clickable(onClick = onClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painterResource(icon), title, Modifier.size(32.dp))
                DragDropText.render(AnnotatedString(title), 8f, 11f, Modifier.height(16.dp).fillMaxWidth(), textAlign = TextAlign.Center)
            }
        }
    }
}
