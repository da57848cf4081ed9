/*
 * Runs a form for creating a property. The entered name and the toggles live in mutable fields,
 * and each change handler sets one field and then calls render, which publishes a new state
 * holding the values and the callbacks. When the screen carries an element id, the first state
 * waits until that element has loaded. Create calls the repository inside this presenter's
 * coroutine scope, then posts the created property with the open-settings choice and closes the
 * screen.
 */
package createproperty

import app.elements.ElementDetails
import app.elements.ElementsRepository
import app.property.PropertiesRepository
import app.transaction.TransactionScope
import presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.CreatePropertyScreen
import kotlin.coroutines.CoroutineContext

class CreatePropertyPresenter(
    private val propertiesRepository: PropertiesRepository,
    private val screen: CreatePropertyScreen,
    private val screenCoroutineScope: TransactionScope,
    private val router: Router,
    private val elementsRepository: ElementsRepository,
) : BasePresenter<CreatePropertyState>(), CoroutineScope {
    /**
     * Keeps the running creation so that repeated create calls do not start a second request.
     */
    private var createJob: Job? = null
    private var openSettings: Boolean = false
    private var savedProperty: ElementDetails? = null
    private var asFlag: Boolean = screen.asFlag
    private var name: String = ""
    /**
     * Starts true only when an element id was supplied.
     */
    private var attachToElement: Boolean = screen.elementId != null

    /**
     * With an element id, nothing is rendered until the element loads, so the first state already
     * includes its name; without one, render runs at once.
     */
    init {
        screen.elementId?.let {
            launch {
                savedProperty = elementsRepository.get(it)
                render()
            }
        } ?: render()
    }

    private fun render() {
        val name = name
        val asFlag = asFlag
        val openSettings = openSettings
        val savedProperty = savedProperty?.name
        val attachToElement = attachToElement
        // onCreate is null while the name is blank, so a name of "  " leaves the state with no
        // create action.
        setState(
            CreatePropertyState(
                name = name,
                asFlag = asFlag,
                openSettings = openSettings,
                savedProperty = savedProperty,
                attachToElement = attachToElement,
                // Attaching can only be toggled when an element is given and attaching is not forced
                onAttachToElement = (::changeAttachToElement).takeIf {
                    screen.elementId != null && !screen.forceAttachToElement
                },
                onNameChange = ::changeName,
                onAsFlagChange = ::changeAsFlag,
                onOpenSettingsChange = ::changeOpenSettings,
                onCancel = ::close,
                onCreate = (::create).takeIf { name.isNotBlank() },
            )
        )
    }

    private fun changeAsFlag(value: Boolean) {
        asFlag = value
        render()
    }

    private fun changeAttachToElement(value: Boolean) {
        attachToElement = value
        render()
    }

    private fun changeName(value: String) {
        name = value
        render()
    }

    private fun changeOpenSettings(value: Boolean) {
        openSettings = value
        render()
    }

    private fun close() {
        router.close(screen)
    }

    private fun create() {
        // A finished or missing job lets a new creation start.
        if (createJob?.isActive == true) return
        createJob = launch {
            // The element id is passed only while attaching is on; otherwise the property is
            // created without an element.
            router.postResultAndClose(
                screen, CreatePropertyScreen.Result(
                    propertiesRepository.createProperty(
                        sheetId = screen.sheetId,
                        name = name,
                        elementId = if (attachToElement) screen.elementId else null,
                        asFlag = asFlag,
                        customization = screen.customization
                    ),
                    openSettings,
                )
            )
        }
    }

    /**
     * Every launch in this presenter runs in the context taken from screenCoroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext

}
