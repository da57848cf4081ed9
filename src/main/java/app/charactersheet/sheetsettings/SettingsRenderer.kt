/*
 * Draws the settings list, which always has the app-wide rows and, when the state carries sheet
 * settings, also has the sheet's rows, its pages and an add-page button. SettingsScreen gets the
 * view model, collects its state and draws nothing until a non-null state arrives. SettingsContent
 * builds one LazyColumn whose list state it shares with a drag-and-drop helper. The helper works
 * in list indices, so the code counts the items placed before the pages and turns a drop index
 * back into a page index before calling reorder. Every action is a callback held in the state, so
 * this code only draws rows and forwards clicks.
 */
package app.charactersheet.sheetsettings

import app.compose.viewModel
import androidx.compose.runtime.collectAsState
import navigation.ScreenViewModelProviders
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.Header
import app.compose.MenuItem
import app.dragdrop.DragAndDropHelper
import app.dragdrop.rememberDragAndDrop
import app.features.id.Id
import app.pages.PageShort
import app.screen.screenRoot
import app.sheet.page.PageIconsKt
import com.talrera.charactersheet.R
import logging.Logger
import kotlin.math.roundToInt

/**
 * The settings screen (global, or for one sheet): written from its view model, its state and the
 * decompiled composable singletons of SettingsRenderer.kt (SettingsComposables and the Sticky*,
 * *MenuItem, First5PagesText, ItemDivider, OptionsIconContent and AddPageButton lambdas, folded in
 * here). Navigation's entry, SettingsScreen(screen), collects the view model's state into this.
 */
/** Navigation's entry: the settings view model from the screen's provider, its state drawn once present. */
@Composable
fun SettingsScreen(screen: navigation.screens.SettingsScreen) {
    val provider = ScreenViewModelProviders.providerFor(screen)
    val viewModel = viewModel(SettingsViewModel::class.java) { provider.settingsViewModel(screen) }
    // collectAsState starts from null, so the first frame returns early and shows nothing; the
    // next emission recomposes this with the real state.
    SettingsContent(viewModel.state.collectAsState(null).value ?: return)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingsContent(state: SettingsState) {
    val sheet = state.sheetSettingsState
    screenRoot(
        title = stringResource(R.string.settings),
        subtitle = sheet?.title,
        onNavigationButtonClick = state.closeScreen
    ) { padding ->
        val listState = rememberLazyListState()
        // The helper reads the same list state as the LazyColumn so it can match pointer positions
        // to items; the items it tracks are keyed by page id.
        val dragAndDrop = rememberDragAndDrop<Id>(listState)
        LazyColumn(Modifier.padding(padding), state = listState) {
            // Sticky header content that shows R.string.app_settings through HeaderKt.Header.
            stickyHeader { Header(stringResource(R.string.app_settings)) }
            item { ThemeItem(state.isDarkTheme, state.changeDarkTheme) }
            item { MenuItem(R.drawable.ic_info_outline, stringResource(R.string.community), state.onCommunityClick) }
            item { MenuItem(R.drawable.ic_coins, stringResource(R.string.donates_screen_title), state.onDonateClick) }
            item { MenuItem(R.drawable.ic_history, stringResource(R.string.changelog), state.onChangelogClick) }
            state.onEditSheetTemplatesClick?.let {
                item { MenuItem(R.drawable.ic_edit, stringResource(R.string.edit_sheet_templates), it) }
            }
            // Header, theme, community, donate, changelog and the optional templates entry.
            val appItems = 5 + (if (state.onEditSheetTemplatesClick != null) 1 else 0)
            // appItems is passed on so the page indices line up: with the templates entry offered
            // it is 6, so the sheet header sits at list index 6.
            if (sheet != null) sheetSettings(sheet, appItems, dragAndDrop)
        }
    }
}

/** The theme row; its menu offers dark, light and the system's choice (null). */
@Composable
private fun ThemeItem(isDarkTheme: Boolean?, changeDarkTheme: (Boolean?) -> Unit) {
    // The menu's open flag is local to this row, and both dismissing and choosing an entry clear
    // it.
    var expanded by remember { mutableStateOf(false) }
    val current = when (isDarkTheme) {
        true -> R.string.dark_theme
        false -> R.string.light_theme
        null -> R.string.system_theme
    }
    Box {
        MenuItem(R.drawable.ic_settings, stringResource(R.string.theme) + ": " + stringResource(current)) { expanded = true }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each entry closes the menu first and then hands its Boolean, or null for the system
            // theme, to changeDarkTheme; the current choice gets no mark.
            listOf(true to R.string.dark_theme, false to R.string.light_theme, null to R.string.system_theme).forEach { (value, text) ->
                DropdownMenuItem(onClick = { expanded = false; changeDarkTheme(value) }) {
                    // Text-only menu row for R.string.dark_theme (light_theme, system_theme).
                    Text(stringResource(text), color = MaterialTheme.colors.onSurface)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.sheetSettings(sheet: SettingsState.SheetSettingsState, itemsBefore: Int, dragAndDrop: DragAndDropHelper<Id>) {
    stickyHeader { Header(stringResource(R.string.sheet_settings)) }
    item { MenuItem(R.drawable.ic_token, stringResource(R.string.properties), sheet.goToProperties) }
    item { MenuItem(R.drawable.ic_menu, stringResource(R.string.element_templates), sheet.goToElementTemplates) }
    // The PrinoRel row exists only while its callback is non-null, and firstPageIndex below counts
    // it under that same test, so the two must change together.
    sheet.onPrinoRelClick?.let { item { MenuItem(R.drawable.ic_two_coins, stringResource(R.string.prinorel), it) } }
    item {
        // A null or blank category shows the bare title; otherwise the row reads the title, a
        // colon and the category.
        val category = sheet.category?.takeIf { it.isNotBlank() }
        val title = stringResource(R.string.category)
        MenuItem(R.drawable.ic_title, if (category == null) title else "$title: $category", sheet.onChangeCategoryClick)
    }
    item { MenuItem(R.drawable.ic_arrow_back, stringResource(R.string.save_to_file), sheet.saveToFile) }
    // This row is optional in the same way as PrinoRel and is counted by the same kind of test in
    // firstPageIndex.
    sheet.saveAsTemplate?.let { item { MenuItem(R.drawable.ic_content_copy, stringResource(R.string.save_as_template), it) } }
    stickyHeader { Header(stringResource(R.string.pages)) }
    item {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(
                stringResource(R.string.first_5_main_pages),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
    // The pages follow the items above; a page dragged onto another's place takes its index.
    // Before them: header, properties, templates, PrinoRel, category, save to file, save as
    // template, the pages header and the note, the optional ones only when offered.
    val firstPageIndex = itemsBefore + 7 + (if (sheet.onPrinoRelClick != null) 1 else 0) + (if (sheet.saveAsTemplate != null) 1 else 0)
    // With templates, PrinoRel and save as template all offered, firstPageIndex = 6 + 7 + 1 + 1 =
    // 15, so the first page sits at list index 15. Keying by page id lets rows keep their
    // remembered state when pages move.
    itemsIndexed(sheet.pages, key = { _, page -> page.id.value }) { index, page ->
        PageItem(page, firstPageIndex + index, firstPageIndex, sheet, dragAndDrop)
    }
    item {
        Button(onClick = sheet.createPage, modifier = Modifier.padding(16.dp)) {
            // Logs the text style color, the current content color and the color paired with
            // primary each time this button content composes.
            Logger.log(null, "${LocalTextStyle.current.color}, ${LocalContentColor.current}, ${contentColorFor(MaterialTheme.colors.primary)}")
            Icon(painterResource(R.drawable.ic_add), "")
            Text(stringResource(R.string.add_page))
        }
    }
}

@Composable
private fun PageItem(page: PageShort, listIndex: Int, minIndex: Int, sheet: SettingsState.SheetSettingsState, dragAndDrop: DragAndDropHelper<Id>) {
    // The State keeps following listIndex, so the pointer handler, which starts once per page.id,
    // reads the row's current index after the items move rather than the index it had when it
    // started.
    val index = rememberUpdatedState(listIndex)
    // The offset is non-null only while this row is dragged; the row is then drawn above its
    // neighbours and shifted by the offset's y, rounded to whole pixels.
    val dragOffset = dragAndDrop.getDragOffset(index, page.id)
    var expanded by remember { mutableStateOf(false) }
    Row(
        Modifier
            .zIndex(if (dragOffset != null) 1f else 0f)
            .offset { IntOffset(0, dragOffset?.y?.roundToInt() ?: 0) }
            .pointerInput(page.id) {
                // The helper reports a list index, and subtracting minIndex turns it back into a
                // page index: a drop at list index 17 with firstPageIndex 15 moves the page to
                // position 2.
                dragAndDrop.getPointerInput(index, page.id, minIndex) { sheet.reorder(page.id, it - minIndex) }.invoke(this)
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the icon hands this page to chooseIcon; the icon enum's name serves as its
        // content description.
        Icon(
            painterResource(PageIconsKt.iconRes(page.icon)), page.icon.name,
            Modifier.clickable { sheet.chooseIcon(page) }.padding(16.dp).size(24.dp)
        )
        Text(page.title, Modifier.weight(1f))
        Box {
            IconButton(onClick = { expanded = true }) {
                Icon(painterResource(R.drawable.ic_options_dots), "")
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each entry closes the menu and then calls its action with this page; edit,
                // rename and delete all take the same PageShort.
                listOf(
                    Triple(R.drawable.ic_edit, R.string.edit, sheet.editPage),
                    Triple(R.drawable.ic_title, R.string.rename, sheet.renamePage),
                    Triple(R.drawable.ic_delete, R.string.delete, sheet.deletePage)
                ).forEach { (icon, text, action) ->
                    DropdownMenuItem(onClick = { expanded = false; action(page) }) {
                        Icon(painterResource(icon), "", Modifier.size(24.dp).align(Alignment.CenterVertically))
                        Spacer(Modifier.width(16.dp))
                        Text(stringResource(text), color = MaterialTheme.colors.onSurface)
                    }
                }
            }
        }
    }
}
