/*
 * Shows a screen that lists element templates. Each state it receives becomes a flat list of loose
 * templates and category headers with their contents, plus toolbar items, search-view status and
 * an optional rename dialog. User actions from list holders, menus and the search view are sent
 * back through nullable callbacks on the latest state. When a callback is null, the matching
 * control is hidden or the action does nothing. A suppression flag stops the search view's own
 * callbacks from echoing back while render pushes state into it.
 */
package app.category

import android.app.Activity
import android.content.res.Resources
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import app.binding.ItemElementTemplateBinding
import app.binding.ItemEmptyStubBinding
import app.binding.ItemExpandableCategoryBinding
import app.binding.PageEditorNameInputBinding
import app.binding.ScreenElementTemplatesBinding
import app.dialog2.DialogController
import app.dialog2.InputDialogState
import app.dialog2.NameInputHolder
import app.elements.ElementTemplateShort
import binding.BindingInflater
import app.menu.EmptyStubItem
import app.menu.EmptyStubViewHolder
import presenter.StateEmitter
import app.ui.FlexAdapter
import app.ui.FlexAdapters
import app.util.DividerDecoration
import util.RecyclerSetup
import categories.Category
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.talrera.charactersheet.R
import com.talrera.mvp.state.StateView

class ElementTemplatesView(
    stateEmitter: StateEmitter<ElementTemplatesListState>,
    inflater: BindingInflater,
    activity: Activity,
    private val dialogHelper: DialogController,
    private val resources: Resources,
    lifecycle: Lifecycle
) : StateView<ElementTemplatesListState>(stateEmitter, lifecycle) {

    /**
     * The query last sent to or applied from the state. Render calls setQuery only when the
     * state's query differs from this value.
     */
    private var currentQuery: String? = ""
    /**
     * Reads the latest state from StateView. It is null before the first state arrives, so every
     * handler calls through ?. and does nothing until then.
     */
    private val state2: ElementTemplatesListState? get() = state

    // Set while the state is applied to the search view, so its callbacks are ignored
    private var suppressEvents: Boolean = false
    private val view: ScreenElementTemplatesBinding =
        inflater.inflateBinding(ScreenElementTemplatesBinding::inflate)

    /**
     * A hint row that render puts at the top of the list only when canChooseTemplate is true.
     */
    private val suggestion = EmptyStubItem(
        resources.getString(R.string.template_selection_suggestion), null
    )

    /**
     * Built once at construction. It is attached to the list in render, not in init.
     */
    private val adapter = buildAdapter()

    /**
     * Registers three row kinds with stable ids: templates keyed by elementId, category headers by
     * pathAndType and stub rows by label.
     */
    private fun buildAdapter(): FlexAdapter {
        return FlexAdapters.builder()
            .ItemBinder(ElementTemplateShort::class)
            .withId { it.elementId }
            .withHolder { i, p ->
                TemplateViewHolder(ItemElementTemplateBinding.inflate(i, p, false), ::onTemplateClick, ::onTemplatePicked, ::onTemplateLongClick)
            }
            .ItemBinder(CategoryItem::class)
            .withId { it.pathAndType }
            .withHolder { i, p ->
                CategoryViewHolder(ItemExpandableCategoryBinding.inflate(i, p, false), ::toggleCategory, ::onCategoryPicked)
            }
            .ItemBinder(EmptyStubItem::class)
            .withId { it.label }
            .withHolder { i, p -> EmptyStubViewHolder(ItemEmptyStubBinding.inflate(i, p, false)) }
            .build()
    }

    /**
     * The collapse, expand and search items are added in that order. Render shows collapse and
     * expand only when their state callbacks are non-null.
     */
    private val collapseItem = view.toolbar.menu.add(R.string.collapse_all)
        .apply {
            setIcon(R.drawable.ic_collapse)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                state2?.collapseAll?.invoke()
                true
            }
        }

    private val expandItem = view.toolbar.menu.add(R.string.expand_all)
        .apply {
            setIcon(R.drawable.ic_expand)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                state2?.expandAll?.invoke()
                true
            }
        }

    private val searchItem = view.toolbar.menu.add(R.string.search_hint)
        .apply {
            setIcon(R.drawable.ic_search)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                state2?.activateSearch?.invoke()
                true
            }
        }.also {
            // Links the search view to this toolbar item.
            view.search.setMenuItem(it)
            currentQuery = ""
        }

    init {
        val list = view.list
        RecyclerSetup.setup(list)

        view.createNew.setOnClickListener {
            state2?.createTemplate?.invoke()
        }
        view.toolbar.setNavigationOnClickListener {
            // Skips the back action once the activity is already finishing.
            if (!activity.isFinishing) {
                activity.onBackPressed()
            }
        }
        // Draws dividers only for template and category holders, so the stub rows get none.
        view.list.addItemDecoration(
            DividerDecoration.Companion.createForHolders(
                activity,
                arrayOf(TemplateViewHolder::class, CategoryViewHolder::class), R.dimen.one_padding
            )
        )
        view.search.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                // Only user edits are forwarded. Edits caused by render's setQuery arrive while
                // suppressEvents is true and are dropped.
                if (!suppressEvents) {
                    currentQuery = query.orEmpty()
                    state2?.onSearchQueryChanged?.invoke(query.orEmpty())
                }
                return true
            }

            // Submit is consumed and does nothing, because filtering already follows every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
        })
        view.search.setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewShown() {
                if (!suppressEvents) {
                    // Opening and closing by the user are reported so the state can track them.
                    // Render's own showSearch and closeSearch calls are ignored here.
                    state2?.activateSearch?.invoke()
                }
            }

            override fun onSearchViewClosed() {
                if (!suppressEvents) {
                    state2?.closeSearch?.invoke()
                }
            }

        })

        view.noTemplate.setOnClickListener {
            state2?.chooseNoTemplate?.invoke()
        }
    }

    /**
     * Flattens the category tree depth-first: the header, then the category's visible items, then
     * its visible subcategories, each expanded the same way. For example, A holding x and y plus
     * subcategory B holding z gives [A, x, y, B, z]. A header is marked as having content if it
     * has any visible child.
     */
    private fun buildItems(category: List<Category<ElementTemplateShort>>): List<Any> {
        return category.flatMap { c ->
            val head = CategoryItem(
                c.path,
                c.visibleCategories.isNotEmpty() || c.visibleItems.isNotEmpty(),
                c.canPick(), null
            )
            listOf(head) + c.visibleItems + buildItems(c.visibleCategories)
        }
    }

    private fun onCategoryPicked(category: CategoryItem) {
        state2?.onCategoryPicked?.invoke(category.path)
    }

    private fun onTemplateClick(template: ElementTemplateShort) {
        state2?.onTemplateClick?.invoke(template)
    }

    private fun onTemplateLongClick(
        view: View,
        template: ElementTemplateShort
    ) {
        val current = state2
        // No menu appears unless the current state offers at least one of copy, rename or delete.
        if (current?.renameTemplate == null
            && current?.deleteTemplate == null
            && current?.copyTemplate == null
        ) {
            return
        }
        val menu = PopupMenu(view.context, view, Gravity.END)

        // Each entry is added only when its callback exists, in the order copy, rename, delete.
        menu.menu?.takeIf { current?.copyTemplate != null }
            ?.add(resources.getString(R.string.copy_label, template.name))
            ?.setOnMenuItemClickListener {
                // Reads state2 again at click time. If a newer state no longer offers the action,
                // the click does nothing.
                state2?.copyTemplate?.invoke(template)
                true
            }

        menu.menu?.takeIf { current?.renameTemplate != null }
            ?.add(resources.getString(R.string.rename_label, template.name))
            ?.setOnMenuItemClickListener { item ->
                val name = resources.getString(R.string.rename_label, template.name)
                // The typed name is passed to the state's renameTemplate, if one is set when the
                // dialog returns.
                dialogHelper.showNameInput(name, template.name, 8193) {
                    state2?.renameTemplate?.invoke(template, it)
                }
                true
            }

        menu.menu?.takeIf { current?.deleteTemplate != null }
            ?.add(resources.getString(R.string.delete_label, template.name))
            ?.setOnMenuItemClickListener {
                state2?.deleteTemplate?.invoke(template)
                true
            }
        menu.show()
    }

    private fun onTemplatePicked(template: ElementTemplateShort) {
        state2?.onTemplatePicked?.invoke(template)
    }

    /**
     * Renders the state's rename overlay as an input dialog. The text is kept in a local variable
     * so that complete gets the last edit. Each keystroke is reported through update with the
     * action's id, and closing the dialog calls dismiss.
     */
    private fun showRenameDialog(action: ElementTemplatesListState.TemplateAction.RenameTemplate) {
        var input = action.input
        val dialogState = InputDialogState(
            input,
            {
                input = it
                action.update(action.id, input)
            },
            {
                action.complete(action.id, input)
            }, null, null, null, false, 8193
        )
        val name = resources.getString(R.string.rename_label, action.oldName)

        dialogHelper.showAlertDialog(
            dialogState,
            PageEditorNameInputBinding::inflate,
            InputDialogState::class,
            name,
            { action.dismiss() },
            ::NameInputHolder
        )
    }

    private fun toggleCategory(category: CategoryItem) {
        state2?.toggleCategory?.invoke(category.path)
    }

    override fun render(state: ElementTemplatesListState) {
        // Rows are ordered as the optional suggestion, then uncategorized templates, then the
        // flattened category tree.
        adapter.setItems(
            listOfNotNull(
                if (state.canChooseTemplate) suggestion else null,
                *state.templatesWithoutCategory.toTypedArray(),
                *buildItems(state.categories).toTypedArray()
            )
        )

        view.createNew.visibility = if (state.createTemplate != null) View.VISIBLE else View.GONE
        view.noTemplate.visibility = if (state.chooseNoTemplate != null) View.VISIBLE else View.GONE

        // The suggestion row does not count here. The empty view shows only when there are no
        // loose templates and no categories.
        view.empty.visibility = if (state.templatesWithoutCategory.isEmpty()
                && state.categories.isEmpty()) View.VISIBLE else View.GONE
        expandItem.isVisible = state.expandAll != null
        collapseItem.isVisible = state.collapseAll != null

        // Set so that the listener callbacks caused by the following calls are ignored. It is
        // cleared right after them.
        suppressEvents = true
        if (currentQuery != state.searchQuery) {
            view.search.setQuery(state.searchQuery, false)
            currentQuery = state.searchQuery
        }
        // A null searchQuery means the search is closed. Any non-null query, including "", means
        // it is open, so showSearch or closeSearch runs only when the view disagrees with the
        // state.
        if (view.search.isSearchOpen() != (state.searchQuery != null)) {
            if (state.searchQuery != null) {
                view.search.showSearch()
            } else {
                view.search.closeSearch()
            }
        }
        suppressEvents = false

        // A rename overlay shows the dialog. With no overlay, any dialog is hidden, so the state
        // alone decides whether a dialog is visible.
        when (val overlay = state.overlay) {
            is ElementTemplatesListState.TemplateAction.RenameTemplate -> {
                showRenameDialog(overlay)
            }
            null -> {
                dialogHelper.hide()
            }
        }

        // The adapter is attached on the first render, after it has been given items. Later
        // renders skip this step.
        if (view.list.adapter != adapter) {
            view.list.adapter = adapter
        }
    }
}
