/*
 * Shows a sheet element's properties either as a browsable list or as a picker, depending on which
 * PropertiesScreen subtype it gets. loadProperties reads from the repository, filters and sorts
 * into propertiesState. A combined flow of propertiesState and queryState re-filters that list on
 * every change and renders it via applyProperties and updateView. Repository change notifications
 * trigger a reload. Row clicks open details or return the chosen id, and the create action runs a
 * creation flow that can continue into settings.
 */
package app.propertieslist

import android.content.res.Resources
import app.features.id.Id
import logging.Logger
import presenter.BasePresenter
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.AppDispatchers
import com.talrera.charactersheet.R
import formula.FormulaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import navigation.BackPressHandler
import navigation.Router
import navigation.screens.CreatePropertyScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertySettingsScreen

class PropertiesListPresenter(
    private val screen: PropertiesScreen,
    private val propertiesRepository: PropertiesRepository,
    private val router: Router,
    private val resources: Resources,
    private val formulasRepository: FormulaRepository,
    private val screenLifecycle: TransactionRunner,
    private val screenCoroutineScope: TransactionScope,
) : BasePresenter<PropertiesListState>(),
    BackPressHandler,
    CoroutineScope by screenCoroutineScope {

    /**
     * Always returns false, so this presenter never consumes a back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Stays null until the first list is applied; updateView renders nothing before then.
     */
    private var properties: List<PropertyWithResult>? = null
    private val queryState = MutableStateFlow("")
    private val propertiesState = MutableStateFlow<List<PropertyWithResult>>(emptyList())
    /**
     * Screens that are not a ChooseScreen fall back to ANY, which applies no type filter in
     * loadProperties.
     */
    private val filterMode: PropertiesScreen.ChooseScreen.ChooseType =
        (screen as? PropertiesScreen.ChooseScreen)?.type
            ?: PropertiesScreen.ChooseScreen.ChooseType.ANY
    private val title = (screen as? PropertiesScreen.ChooseScreen)?.title
        ?: resources.getString(R.string.properties)

    init {

        // The full list is loaded and shown once before the combine starts, so the first render
        // does not wait for a flow emission.
        launch(AppDispatchers.INSTANCE.defaultDispatcher) {

            loadProperties()
            applyProperties(
                list = propertiesState.value,
            )

            // collectLatest cancels an unfinished filter pass when a newer query or list arrives.
            combine(queryState, propertiesState) { query, properties ->
                query to properties
            }.collectLatest { (query, properties) ->

                // Properties of the current element first, then names starting with the query
                fun bubbleUpId(i: PropertyWithResult): String {
                    // Produces sort keys compared as strings, for example with query "st":
                    // own-element property "0", other "Strength" "10", other "Fast" (matched via
                    // qualifiedName) "11".
                    if (i.elementId == screen.elementId) {
                        return "0"
                    } else {
                        return "1" + if (i.name.startsWith(query, true)) "0" else "1"
                    }
                }

                val filteredProperties = if (query.isBlank()) {
                    // Sorting by a Boolean descending puts true (current element) first; the
                    // stable sort keeps loadProperties' order within each group.
                    properties.sortedByDescending { it.elementId == screen.elementId }
                } else {
                    // Matching uses qualifiedName, while the starts-with ranking uses only name,
                    // both case-insensitive.
                    properties.filter { it.qualifiedName.contains(query, true) }
                        .sortedBy { bubbleUpId(it) }
                }

                applyProperties(
                    list = filteredProperties,
                )
            }
        }

        launch {
            // onStart emits Unit so the list loads right away, not only after the first change.
            screenLifecycle.runInTransaction {
                propertiesRepository.observeDataChanged()
                    .onStart { emit(Unit) }
                    .collectLatest {
                        loadProperties()
                        // The refresh actually comes from loadProperties writing a new list into
                        // propertiesState; re-setting the same query emits nothing because
                        // StateFlow skips equal values.
                        onQueryChanged(queryState.value)
                    }
            }
        }

    }

    private fun applyProperties(list: List<PropertyWithResult>) {
        properties = list
        // The query is not written back: the user may have typed on while this list was filtered.

        updateView()
    }

    private suspend fun loadProperties() {
        // The repository result is a map; only its values are used.
        propertiesRepository.getAll(screen.sheetId, screen.elementId).values
            .filter {
                // Keeps properties with no element or of this element, plus other elements'
                // properties that are neither customizations nor from a template.
                it.elementId == null || it.elementId == screen.elementId
                        || (!it.customization && !it.isFromTemplate)
            }
            .let { properties ->
                when (filterMode) {
                    // Roll picking keeps only properties whose primary result has dice.
                    PropertiesScreen.ChooseScreen.ChooseType.ROLLS_ONLY -> {
                        properties.filter { it.result.primaryResult.hasDice }
                    }
                    PropertiesScreen.ChooseScreen.ChooseType.FLAG -> {
                        properties.filter {
                            it.resultFlag != null
                        }
                    }
                    else -> {
                        properties
                    }
                }
            }
            .sortedBy { it.qualifiedName }
            .sortedByDescending { it.dependencyCount }
            .also {
                propertiesState.value = it
            }
    }

    private fun onPropertyCheckedChanged(propertyWithResult: PropertyWithResult, checked: Boolean) {
        launch {
            // The list is reloaded afterwards so the shown flag reflects the stored value.
            formulasRepository.changeFlagValue(screen.sheetId, propertyWithResult, checked)
            loadProperties()
        }
    }

    private fun onPropertyClick(propertyWithResult: PropertyWithResult) {
        onPropertySelected(propertyWithResult.id)
    }

    private fun onPropertySelected(id: Id?) {

        // The message is built only when a logging tree is present.
        if (Logger.treeCount() > 0) Logger.d(null, "on property selected $id")

        // In list mode a click opens details; in choose mode the id goes back to the caller and
        // the screen closes.
        if (screen is PropertiesScreen.ListScreen) {
            router.navigateTo(
                PropertyDetailsScreen(
                    screen.sheetId,
                    id,
                    screen.elementId, null, 8, null
                )
            )
        } else if (screen is PropertiesScreen.ChooseScreen) {
            router.postResultAndClose(screen as PropertiesScreen.ChooseScreen, id)
        }
    }


    private fun onQueryChanged(query: String) {
        queryState.value = query
    }

    private fun updateView() {
        val properties = this@PropertiesListPresenter.properties ?: return
        val query = queryState.value

        setState(
            PropertiesListState(
                title,
                query,
                ::onQueryChanged,
                properties,
                ::onPropertyClick,
                ::onPropertyCheckedChanged,
                ::showNewPropertyInput,
            )
        )
    }

    /**
     * Passes whether this list is in FLAG mode to the creation screen.
     */
    private fun showNewPropertyInput() {
        launch {
            val newPropertyInputResult = router.navigateForResult(
                from = screen,
                screen = CreatePropertyScreen(
                    screen.sheetId,
                    screen.elementId,
                    filterMode == PropertiesScreen.ChooseScreen.ChooseType.FLAG, false, false, null, 56, null
                ),
            )

            if (Logger.treeCount() > 0) Logger.d(null, "showNewPropertyInput $newPropertyInputResult")

            // A null result ends the flow with no selection.
            if (newPropertyInputResult != null) {

                if (newPropertyInputResult.showSettings) {
                    val settingsResult = router.navigateForResult(
                        from = screen,
                        screen = PropertySettingsScreen(
                            screen.sheetId,
                            newPropertyInputResult.id,
                            screen.elementId, null, 8, null
                        )
                    )
                    // Only when settings return something other than Key.INSTANCE is the new
                    // property selected.
                    if (settingsResult != PropertySettingsScreen.Key.INSTANCE) {
                        onPropertySelected(newPropertyInputResult.id)
                    }
                } else {
                    onPropertySelected(newPropertyInputResult.id)
                }
            }
        }
    }
}
