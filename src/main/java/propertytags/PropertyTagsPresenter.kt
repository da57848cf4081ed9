/*
 * Keeps a property's tag list on screen in step with the tags repository and turns user actions
 * into repository calls or navigation. On creation it starts a coroutine that, inside the screen's
 * transaction runner, reloads the tags and the property's qualified name on each repository
 * change. Each reload publishes a new PropertyTagsState that carries the action callbacks. The
 * callbacks never set state themselves; the shown state changes only when the collector reloads.
 */
package propertytags

import android.content.res.Resources
import app.property.PropertiesRepository
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import com.talrera.charactersheet.R
import presenter.BasePresenter
import app.features.id.Id as EntityId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.CreateTagScreen
import navigation.screens.PropertiesScreen.ChooseScreen
import navigation.screens.PropertyTagsScreen
import tags.PropertyTagsRepository
import tags.Tag

class PropertyTagsPresenter(
    private val screenCoroutineScope: TransactionScope,
    private val repository: PropertyTagsRepository,
    private val screen: PropertyTagsScreen,
    private val screenLifecycle: TransactionRunner,
    private val router: Router,
    private val propertiesRepository: PropertiesRepository,
    private val resources: Resources
) : BasePresenter<PropertyTagsState>(), CoroutineScope {

    init {
        launch {
            screenLifecycle.runInTransaction {
                // Emit once on start so the tags are loaded before the first change arrives
                repository.subscribeToChanges()
                    .onStart { emit(Unit) }
                    .collectLatest {
                        val tags = repository.getTags(
                            screen.sheetId,
                            screen.propertyId,
                            screen.fromElement
                        )

                        val propertyWithResult = propertiesRepository
                            .getProperty(screen.sheetId, screen.propertyId, screen.fromElement)

                        // A null property still yields a published state, just with a null name.
                        val propertyName = propertyWithResult?.qualifiedName

                        setState(
                            PropertyTagsState(
                                tags, propertyName, ::deleteTag,
                                ::changeCondition, ::resetCondition,
                                ::createTag
                            )
                        )
                    }
            }
        }
    }

    private fun changeCondition(tag: Tag) {
        launch {
            val selectTextCondition = ChooseScreen(
                screen.sheetId, screen.fromElement,
                resources.getString(R.string.select_tag_condition), ChooseScreen.ChooseType.FLAG, null, 16, null
            )

            // A null result ends the coroutine without writing, leaving the tag's condition as it
            // was.
            val result = router.navigateForResult<EntityId, ChooseScreen>(
                screen, selectTextCondition
            ) ?: return@launch

            repository.setTagCondition(
                tag.id, screen.propertyId,
                result
            )
        }
    }

    private fun createTag() {
        router.navigateTo(CreateTagScreen(screen.sheetId, screen.propertyId, null, 4, null))
    }

    private fun deleteTag(tag: Tag) {
        launch { repository.removeTag(tag.id, screen.propertyId) }
    }

    private fun resetCondition(tag: Tag) {
        // Passing null as the condition is how a tag's condition is cleared.
        launch { repository.setTagCondition(tag.id, screen.propertyId, null) }
    }

    /**
     * The presenter's launches run in the screen scope's context, so they are cancelled along with
     * that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext
}
