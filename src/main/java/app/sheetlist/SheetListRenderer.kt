package app.sheetlist

import app.compose.viewModel
import navigation.ScreenViewModelProviders
import navigation.screens.SheetListScreen
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.Header
import app.dragdrop.AppTheme
import categories.Category
import com.talrera.charactersheet.R
import kotlin.math.abs

/**
 * Builds the sheet list screen: finds its view model, reads its state and draws the themed content
 * for it.
 *
 * The entry `render(screen: SheetListScreen)` (ScreenViewModelProviders.providerFor(screen) and
 * provider.provideViewModel(screen), remembered per screen) is added by the navigation side; it
 * hands the view model to [render].
 */
object SheetListRenderer {
    /**
     * Entry of the sheet list route: the view model comes from the screen's provider and is kept by
     * the host, so the view model is always built from this screen.
     */
    @Composable
    @JvmStatic
    fun render(screen: SheetListScreen) {
        val provider = ScreenViewModelProviders.providerFor(screen)
        render(viewModel(SheetListViewModel::class.java) { provider.provideViewModel(screen) })
    }

    /**
     * Draws nothing when the view model's state reads null. The restart callback registered at the
     * end re-enters with the same screen.
     */
    @Composable
    @JvmStatic
    fun render(viewModel: SheetListViewModel) {
        // The state holder is read on every pass. A null value means there is nothing to show yet,
        // so the content call is skipped.
        val unwrapState = unwrapState(viewModel.uiState.collectAsState(null))
        if (unwrapState != null) {
            renderSheetContent(unwrapState)
        }
    }

    /**
     * Lays out the sheet list inside the app theme: a top bar, a section that can hide, and the
     * list body. A drag listener ties scrolling to the expanded flag.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    private fun renderSheetContent(state: SheetListState) {
        // All content is wrapped in AppThemeContent, so colours read further down come from this
        // theme.
        AppTheme.AppThemeContent {
            // When f() returns the k_2.a.a() marker, a new state seeded with TRUE is made
            // and passed to G(). Otherwise the stored state is reused, so the list starts
            // expanded.
            val expandedState = remember { mutableStateOf(true) }
            // The listener is created around the same expandedState object. Both the
            // listener and the visibility host below must see one shared flag.
            val dragListener = remember { SheetDragListener(expandedState) }
            // Mask 3 marks both leading values as defaults, so the list starts from the
            // zero values passed here.
            val listState = rememberLazyListState(0, 0)
            val navigateBack = state.navigateBack
            // The drag listener is attached to the outer modifier. The three slots are the
            // top bar, the hideable section and the list body, and all of them share the
            // same listState and expandedState.
            Scaffold(
                Modifier.nestedScroll(dragListener),
                topBar = { ScaffoldContent(navigateBack, state) },
                floatingActionButton = { ContentAnimatedVisibilityHost(listState, expandedState, state) },
            ) { ListBody(state, listState) }
        }
    }

    /**
     * Public entry point used by ContentAnimatedVisibilityHost to read the shared flag.
     */
    @JvmStatic
    fun isExpanded(expandedState: MutableState<Boolean>): Boolean = readExpanded(expandedState)

    /**
     * Public entry point used by SheetDragListener to write the shared flag.
     */
    @JvmStatic
    fun setExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) = writeExpanded(expandedState, expanded)

    private fun readExpanded(expandedState: MutableState<Boolean>): Boolean = expandedState.value

    private fun writeExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
        expandedState.value = expanded
    }

    /**
     * Returns the holder's current value, which may be null before the view model has published a
     * state.
     */
    private fun unwrapState(state: State<SheetListState?>): SheetListState? = state.value

    @Composable
    @JvmStatic
    fun content(state: SheetListState) = renderSheetContent(state)

    /**
     * Raw-typed bridge to addSections, for callers that pass categories of sheets or of template
     * assets.
     */
    @JvmStatic
    fun <T> addCategories(
        listScope: LazyListScope, categories: List<Category<T>>, onToggle: (String) -> Unit,
        onClick: (T) -> Unit, onLongClick: ((T) -> Unit)?, label: (T) -> String
    ) = addSections(listScope, categories, onToggle, onClick, onLongClick, label)

    /**
     * Adds rows depth-first: a header for each category, then that category's visible items, then
     * its visible subcategories by recursion. Recursion stops when a category has no visible
     * subcategories. An empty list adds nothing.
     */
    private fun <T> addSections(
        listScope: LazyListScope, categories: List<Category<T>>, onToggle: (String) -> Unit,
        onClick: (T) -> Unit, onLongClick: ((T) -> Unit)?, label: (T) -> String
    ) {
        for (category in categories) {
            // Indentation grows with the category depth, i.e. the number of '/' in its path.
            val path: CharSequence = category.path
            // Counts every '/' in the path. For example, "a/b/c" gives depth 2, and a top-level
            // path with no '/' gives 0.
            val depth = path.count { it == '/' }
            // Each level adds 32, so depth 2 gives a header indent of 64.
            val indent = (depth * 32).dp
            // Mask 3 leaves the key and content type as defaults, so each header is keyed by its
            // position.
            listScope.item { CategoryHeader(category, indent, onToggle) }
            // Items sit one step (32) deeper than their header. At depth 1, the header indent is
            // 32 and the items are at 64.
            addItems(listScope, category.visibleItems, onClick, onLongClick, label, indent + 32.dp)
            // Subcategories work out their own indent from their own path, not from how deep the
            // recursion is.
            addSections(listScope, category.visibleCategories, onToggle, onClick, onLongClick, label)
        }
    }

    @Composable
    private fun <T> CategoryHeader(rowCategory: Category<T>, rowIndent: Dp, onToggle: (String) -> Unit) {
        val modifier = Modifier
        // The whole full-width row toggles this category by passing its path to
        // onToggle. Mask 2 leaves only the leading 16 as explicit horizontal
        // padding.
        // Toggles a category by its path. onToggle receives the path string, not the Category.
        val toggle = { onToggle(rowCategory.path) }
        Row(modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp)) {
            // This spacer is what produces the depth indent. Without it, all headers
            // would line up at the left edge.
            Spacer(modifier.width(rowIndent))
            // The arrow icon sits centred in a fixed box built from 24 and 40, so
            // titles line up whatever the icon's size.
            Box(modifier.width(24.dp).height(40.dp), contentAlignment = Alignment.Center) {
                // The drop-down arrow shows only when the category has no visible items
                // and no visible subcategories. Any visible child switches it to the
                // drop-up arrow.
                Icon(
                    painterResource(
                        if (rowCategory.visibleItems.isEmpty() && rowCategory.visibleCategories.isEmpty())
                            R.drawable.ic_arrow_drop_down
                        else
                            R.drawable.ic_arrow_drop_up
                    ), ""
                )
            }
            val spacing = 8
            Spacer(modifier.width(spacing.dp))
            // The title is the last '/'-separated segment of the path. For example,
            // "a/b" gives "b". A null segment becomes an empty title instead of
            // failing.
            val lastSegment = rowCategory.path.split("/").lastOrNull()
            val title = lastSegment?.replaceFirstChar { it.titlecase() }
            // Mask 1 leaves only the second value, 8, as explicit padding.
            Text(title ?: "", modifier.padding(vertical = spacing.dp))
        }
    }

    /**
     * Bit 16 of mask marks indent as defaulted, which replaces it with 0. Callers here pass both 0
     * and mask 16.
     */
    @JvmStatic
    fun <T> addItems(listScope: LazyListScope, items: List<T>, onClick: (T) -> Unit, onLongClick: ((T) -> Unit)?, label: (T) -> String) =
        addItems(listScope, items, onClick, onLongClick, label, 0.dp)

    /**
     * Adds one lazy row per item. The list is read by size once and by index per row, so it must
     * not change while these rows are in use.
     */
    @JvmStatic
    fun <T> addItems(
        listScope: LazyListScope, items: List<T>, onClick: (T) -> Unit,
        onLongClick: ((T) -> Unit)?, label: (T) -> String, indent: Dp
    ) {
        // NullItemLabel returns null for every item, so all rows report the same null content
        // type.
        // (Compose foundation 1.0.0 has no content types for lazy rows, so NullItemLabel is not
        // passed here.)
        // The row count is taken from items.size() now. Rows beyond a later, shorter list would
        // fail in get(index).
        listScope.items(items.size) { index ->
            // The item is fetched by index when the row is drawn. The click actions
            // capture that item, not the index.
            val item = items[index]
            ItemRow(item, onClick, onLongClick, label, indent)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun <T> ItemRow(item: T, onClick: (T) -> Unit, onLongClick: ((T) -> Unit)?, label: (T) -> String, indent: Dp) {
        val modifier = Modifier
        val longClick = onLongClick
        // A null onLongClick passes no long-click handler. A plain click always
        // calls onClick with this row's item.
        val clickableModifier = modifier.fillMaxWidth().combinedClickable(
            // Long-click action bound to one item. It is only created when a long-click function exists.
            onLongClick = if (longClick != null) { { longClick(item) } } else null,
            // Click action bound to one item at the time its row is drawn.
            onClick = { onClick(item) },
        )
        val verticalPadding = 8.dp
        // Each row gets 16 of horizontal and 8 of vertical padding around its
        // indent spacer and label.
        Row(clickableModifier.padding(16.dp, verticalPadding)) {
            Spacer(modifier.width(indent))
            Text(label(item))
        }
    }
}

/**
 * Top bar slot. It holds a title, an optional back icon and the action icons, and has elevation 0.
 */
@Composable
private fun ScaffoldContent(navigateBack: (() -> Unit)?, state: SheetListState) {
    val elevation = 0.dp
    // The back icon slot is left null when navigateBack is null, so no navigation icon appears
    // on the root list.
    val navigationIcon: (@Composable () -> Unit)? = if (navigateBack != null) { { NavigationIconSlot(navigateBack) } } else null
    TopAppBar(
        title = { TitleSlot(state) },
        navigationIcon = navigationIcon,
        actions = { TopBarActions(state) },
        elevation = elevation,
    )
}

/**
 * Shows the templates title in template mode and the sheets title otherwise.
 */
@Composable
private fun TitleSlot(state: SheetListState) {
    // The string is chosen from isTemplates() on every pass, so switching mode changes the
    // title without any other state.
    Text(stringResource(if (state.isTemplates) R.string.templates else R.string.sheets))
}

/**
 * Back icon that calls navigateBack. It is only built when navigateBack is non-null.
 */
@Composable
private fun NavigationIconSlot(navigateBack: () -> Unit) {
    // A new NavigationClickAction is made when P() reports a different navigateBack or when
    // the slot holds the empty marker. Otherwise the stored action is reused.
    // Click action that forwards to the navigateBack function it captures.
    val onClick = remember(navigateBack) { { navigateBack() } }
    IconButton(onClick = onClick, content = SheetListRendererSingletons.backIcon)
}

/**
 * Top bar icons in this order: collapse all, expand all, create from file, settings. Each optional
 * icon is left out when the state's function for it is null.
 */
@Composable
private fun RowScope.TopBarActions(state: SheetListState) {
    val collapseAll = state.collapseAll
    // Like the back icon, each optional action is cached and rebuilt only when P() sees a
    // different function or the slot is empty.
    if (collapseAll != null) {
        // Click action that runs the captured collapse-all function.
        val collapseClick = remember(collapseAll) { { collapseAll() } }
        IconButton(onClick = collapseClick, content = SheetListRendererSingletons.collapseAllIcon)
    }
    val expandAll = state.expandAll
    if (expandAll != null) {
        // Click action that runs the captured expand-all function.
        val expandClick = remember(expandAll) { { expandAll() } }
        IconButton(onClick = expandClick, content = SheetListRendererSingletons.expandAllIcon)
    }
    // Create-from-file is always shown. Its callback is built anew on every pass instead of
    // being cached, and it reads the state's function only when clicked.
    // Reads getOnCreateFromFileClick() at click time. The state must provide a non-null function,
    // because no null check is made here.
    val createFromFileClick = { state.onCreateFromFileClick.invoke() }
    val singletons = SheetListRendererSingletons
    IconButton(onClick = createFromFileClick, content = singletons.createFromFileIcon)
    val onSettingsClick = state.onSettingsClick
    if (onSettingsClick != null) {
        // Click action that runs the captured settings function.
        val settingsClick = remember(onSettingsClick) { { onSettingsClick() } }
        IconButton(onClick = settingsClick, content = singletons.settingsIcon)
    }
}

/**
 * Hosts the create buttons and shows them under an animated visibility that depends on the shared
 * expanded flag and the scroll state.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun ContentAnimatedVisibilityHost(scrollState: LazyListState, expandedState: MutableState<Boolean>, state: SheetListState) {
    // Visible while the flag is expanded or while the scroll state's j() reads 0. Even after a
    // collapsing drag, the buttons come back once the list returns to that position.
    // (Compose animation 1.0.0 has no scale transitions; the buttons fade in and out.)
    AnimatedVisibility(
        SheetListRenderer.isExpanded(expandedState) || scrollState.firstVisibleItemIndex == 0,
        enter = fadeIn(),
        exit = fadeOut(),
    ) { AnimatedVisibilityBody(state) }
}

/**
 * Content of the hideable section. It holds an optional create-sheet action and an optional
 * create-without-template button, and each is left out when its function is null.
 */
@Composable
private fun AnimatedVisibilityBody(state: SheetListState) {
    // The create-sheet action is passed straight through, with its content taken from the
    // shared singletons.
    val onCreateSheetClick = state.onCreateSheetClick
    if (onCreateSheetClick != null) {
        FloatingActionButton(onCreateSheetClick, content = SheetListRendererSingletons.createSheetFabContent)
    }
    // Only added when the state offers createWithoutTemplate. The state decides when this
    // choice exists.
    val createWithoutTemplate = state.createWithoutTemplate
    if (createWithoutTemplate != null) {
        val modifier = Modifier
        // Mask 14 (binary 1110) marks the last three values as defaults, so only the leading
        // 32 is applied as explicit padding.
        val paddedModifier = modifier.padding(start = 32.dp)
        // The box is aligned by m0.b_2.a.i(), which differs from the centred alignment used
        // for the community templates box.
        Box(paddedModifier, contentAlignment = Alignment.TopStart) {
            // Colours are built from the theme value s0_2.a.a(composer, 8).l(), the same call used
            // by the community templates button, so the two match.
            val buttonColors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface)
            // createWithoutTemplate is passed as the click callback, and the content fills the
            // full width inside the padded box.
            Button(
                createWithoutTemplate, modifier.fillMaxWidth(), colors = buttonColors,
                content = SheetListRendererSingletons.createWithoutTemplateContent
            )
        }
    }
}

/**
 * List body. It shows an empty message when there is nothing to list, and the lazy list otherwise.
 */
@Composable
private fun ListBody(state: SheetListState, scrollState: LazyListState) {
    // Empty means there are no visible sheets and no visible sheet categories, and no
    // built-ins would be listed. Built-ins count only in template mode with getBuiltIns()
    // non-null, the same rule SheetLazyColumnBuilder uses to add them.
    if (state.sheets.visibleItems.isEmpty() && state.sheets.visibleCategories.isEmpty() && (state.builtIns == null || !state.isTemplates)) {
        // The empty message is centred in a box that fills the available space.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.character_empty))
        }
    } else {
        // The list fills the width and height and shares the scroll state with the visibility
        // host. Scrolling this list is what drives the create buttons in or out.
        LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(), scrollState) { SheetLazyColumnBuilder(state) }
    }
}

/**
 * Fills the lazy list in a fixed order: list header, optional templates header, top-level sheets,
 * sheet categories, optional built-ins section, optional community templates entry, list footer.
 */
private fun LazyListScope.SheetLazyColumnBuilder(state: SheetListState) {
    val singletons = SheetListRendererSingletons
    item(content = singletons.listHeader)
    // The templates header appears only in template mode and only when there is at least one
    // visible sheet or sheet category under it.
    if (state.isTemplates && (state.sheets.visibleItems.isNotEmpty() || state.sheets.visibleCategories.isNotEmpty())) {
        item(content = singletons.templatesHeader)
    }
    // Top-level sheets get indent 0, both from the value passed and from mask 16 selecting the
    // default.
    SheetListRenderer.addItems(this, state.sheets.visibleItems, state.onSheetClick, state.onSheetLongClick, CategoryNameMapper.INSTANCE)
    SheetListRenderer.addCategories(this, state.sheets.visibleCategories, state.toggleCategory, state.onSheetClick, state.onSheetLongClick, CategoryNameMapperB.INSTANCE)
    val builtIns = state.builtIns
    // Built-ins are added only in template mode. A non-null getBuiltIns() in sheet mode is
    // ignored here.
    if (state.isTemplates && builtIns != null) {
        item(content = singletons.builtInsHeader)
        SheetListRenderer.addItems(this, builtIns.visibleItems, state.onAssetClick, state.onAssetLongClick, TemplateNameMapper.INSTANCE)
        SheetListRenderer.addCategories(this, builtIns.visibleCategories, state.toggleBuiltInsCategory, state.onAssetClick, state.onAssetLongClick, TemplateNameMapperB.INSTANCE)
    }
    val goToCommunityTemplates = state.goToCommunityTemplates
    if (goToCommunityTemplates != null) {
        // Mask 2 keeps the explicit key "community_templates" and defaults only the content
        // type, so this entry keeps one identity wherever it lands.
        item("community_templates") { CommunityTemplatesHeader(goToCommunityTemplates) }
    }
    item(content = singletons.listFooter)
}

/**
 * Full-width, centred entry holding one button that calls goToCommunityTemplates. It is only added
 * when that function is non-null.
 */
@Composable
private fun CommunityTemplatesHeader(goToCommunityTemplates: () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Button colours come from the same theme value used by the create-without-template
        // button.
        Button(
            goToCommunityTemplates,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
            content = SheetListRendererSingletons.communityTemplatesButtonContent
        )
    }
}

// Toggles the expanded flag by vertical scroll direction once the movement exceeds a small threshold; consumes nothing.
class SheetDragListener internal constructor(private val expandedState: MutableState<Boolean>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Moves of 5 or less are ignored. For example, f_2.p(available) of 3 changes nothing, 12
        // sets expanded to true, and -12 sets it to false.
        if (abs(available.y) > 5.0f) {
            SheetListRenderer.setExpanded(expandedState, available.y > 0.0f)
        }
        return Offset.Zero
    }

    /**
     * The remaining callbacks keep the b1.a_2 defaults, so only b() reacts to movement.
     */
}

/** The fixed pieces of the sheet list: icons, headers, footer and button contents. */
internal object SheetListRendererSingletons {
    val backIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back)) }
    val collapseAllIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_unfold_less), stringResource(R.string.sheet_list_collapse_all)) }
    val expandAllIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_unfold_more), stringResource(R.string.sheet_list_expand_all)) }
    val createFromFileIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_file_open), stringResource(R.string.create_from_file)) }
    val settingsIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_settings), stringResource(R.string.settings)) }
    val createSheetFabContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_add), stringResource(R.string.create_sheet)) }
    val createWithoutTemplateContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.create_without_template)) }
    val communityTemplatesButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.community_templates)) }
    val listHeader: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    val templatesHeader: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { Header(stringResource(R.string.my_templates)) }
    val builtInsHeader: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { Header(stringResource(R.string.built_in_templates)) }
    // Room under the last row, so the create buttons do not cover it.
    val listFooter: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { Spacer(Modifier.height(88.dp)) }
}
