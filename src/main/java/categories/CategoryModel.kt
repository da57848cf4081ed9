/*
 * Builds a category tree from a list of items and publishes it as a flow of State that reacts to
 * three inputs: the items, the set of expanded category paths, and a search query. The setters
 * update private fields and emit into single-slot shared flows. observe() rebuilds the tree only
 * when the items change, filters it by the query, then collapses sections whose paths are not
 * selected. The selection stays null until the first setItems call, so toggling before then emits
 * nothing.
 */
package categories

import app.util.AppDispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class CategoryModel<T : Any>(
        private val categoryField: (T) -> String?,
        private val getTitle: ((T) -> String)? = null,
        private val rootTitle: String? = null,
        private val expandedByDefault: Boolean = true,
        private val mediumSection: Boolean = false
) {

    data class State<T>(val rootCategory: Category<T>, val canExpandAll: Boolean, val canCollapseAll: Boolean, val query: String?)

    private var selectedCategories: Set<String>? = null
    private var allCategories: Set<String>? = null
    private var allCategoriesCount = 0
    var itemCount = 0
        private set
    private var query: String? = null

    // Collapses every section whose path is not selected
    private fun pruneState(state: Category<T>, query: String?): Category<T> {
        // A null selection counts as not selected, which collapses the section.
        val isSelected = selectedCategories?.contains(state.path) ?: false
        if (isSelected) {
            val newSections = state.visibleCategories.map { section -> pruneState(section, query) }
            // Only a selected section's children are visited. An unselected section keeps its path
            // but drops its items and children. The check reads the field, not the selection value
            // combined in observe().
            return state.copy(state.path, state.visibleItems, newSections, state.canPick())
        } else {
            return state.copy(state.path, emptyList(), emptyList(), state.canPick())
        }
    }

    // Keeps only items and sections matching the query; null when nothing is left
    private fun shakeState(state: Category<T>, query: String?): Category<T>? {
        // The query arrives already lowercased from observe(). A blank query keeps the whole
        // subtree.
        if (query.isNullOrBlank()) return state
        val newSections = state.visibleCategories.mapNotNull { section -> shakeState(section, query) }
        val newItems = if (getTitle != null) {
            // An item survives if its title or its category path contains the query. Without
            // getTitle, every item is kept, so a section with items never drops out.
            state.visibleItems.filter { item -> getTitle.invoke(item).lowercase().contains(query) || categoryField.invoke(item)?.lowercase()?.contains(query) ?: false }
        } else {
            state.visibleItems
        }
        val newState = state.copy(state.path, newItems, newSections, state.canPick())
        // Example: for query "ab", a section with no matching items whose children were all
        // dropped returns null, and its parent's mapNotNull removes it.
        return if (query.isNullOrBlank() || newState.visibleItems.isNotEmpty() || newState.visibleCategories.isNotEmpty()) newState else null
    }

    fun restoreSelectedCategories() {
        selectedCategories = allCategories
        if (allCategories != null)
            // Before the first setItems call, allCategories is null and nothing is emitted.
            selectedCategoriesFlow.tryEmit(allCategories!!)
    }

    fun resetSelectedCategories() {
        selectedCategories = emptySet()
        selectedCategoriesFlow.tryEmit(selectedCategories!!)
    }

    fun setQuery(newQuery: String?) {
        // Entering a search expands every category so that matches inside collapsed sections show.
        // Clearing the query does not collapse them again.
        if (query == null && newQuery != null)
            restoreSelectedCategories()
        query = newQuery
        queryFlow.tryEmit(query)
    }

    fun toggleCategory(category: String) {
        if (selectedCategories != null) {
            if (selectedCategories!!.contains(category))
                selectedCategories = selectedCategories!! - category
            else
                selectedCategories = selectedCategories!! + category
        }
        selectedCategories?.let { selectedCategoriesFlow.tryEmit(it) }
    }

    private val itemsFlow = MutableSharedFlow<List<T>>(1, 0, BufferOverflow.DROP_OLDEST)
    private val selectedCategoriesFlow = MutableSharedFlow<Set<String>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Replay 1 with DROP_OLDEST keeps only the latest value, so tryEmit cannot fail. The initial
     * null lets observe() emit once items and a selection exist, even before setQuery is called.
     */
    private val queryFlow = MutableSharedFlow<String?>(1, 0, BufferOverflow.DROP_OLDEST).apply { tryEmit(null) }

    fun setItems(items: List<T>) {
        // Every prefix of every category path, without the empty root path
        val newAllCategories = items
                .mapNotNull { categoryField(it) }.flatMap { path -> ArrayList<String>().apply { val parts = path.split("/"); (0..parts.size).forEach { i -> add(parts.subList(0, i).joinToString("/")) } } }.toSet() - ""
        // Example: path "a/b" yields "", "a" and "a/b"; the empty path is then removed. The
        // selection changes only when the category set changes. The first time, it takes all
        // categories or none, depending on expandedByDefault. Later, it is intersected with the
        // new set, so vanished paths drop out.
        if (selectedCategories == null || allCategories != newAllCategories) {
            allCategories = newAllCategories
            allCategoriesCount = newAllCategories.size
            selectedCategories = if (selectedCategories == null)
                if (expandedByDefault) newAllCategories else emptySet()
            else
                selectedCategories!!.intersect(newAllCategories)
            selectedCategoriesFlow.tryEmit(selectedCategories!!)
        }
        itemsFlow.tryEmit(items)
    }

    @ExperimentalCoroutinesApi
    fun observe(): Flow<State<T>> {
        return itemsFlow
                .mapLatest { newItems ->
                    itemCount = newItems.size
                    Category.categorize(newItems, categoryField, getTitle, rootTitle, mediumSection)
                }
                .flowOn(AppDispatchers.INSTANCE.defaultDispatcher)
                .combine(selectedCategoriesFlow) { state, categories -> Pair(state, categories) }
                .flatMapLatest { (state, categories) ->
                    queryFlow
                            .distinctUntilChanged()
                            .mapLatest { query ->
                                val result = state.visibleCategories
                                        .mapNotNull { section -> shakeState(section, query?.lowercase()) }
                                        .map { section -> pruneState(section, query?.lowercase()) }
                                // Root items are filtered here because shakeState only runs on
                                // sections. An empty-string query keeps every item, since
                                // contains("") is true.
                                val finalState = state.copy(state.path, if (getTitle == null || query == null) state.visibleItems else state.visibleItems.filter { item -> getTitle.invoke(item).lowercase().contains(query.lowercase()) || categoryField.invoke(item)?.lowercase()?.contains(query.lowercase()) ?: false }, result, state.canPick())
                                // Both flags are false while searching or when there are no
                                // categories. canExpandAll needs at least one unselected path;
                                // canCollapseAll needs at least one selected path.
                                State(finalState, query == null && allCategoriesCount != 0 && categories.size != allCategoriesCount, query == null && allCategoriesCount != 0 && categories.isNotEmpty(), query)
                            }
                }
    }
}
