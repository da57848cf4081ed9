package app.category

import db.SilentAnalytics
import db.freeAccount
import analytics.Analytics
import analytics.PlatformAnalytics
import android.app.Application
import app.data.DataChangeListener
import app.elements.ElementTemplateShort
import app.elements.ElementUiMode
import app.elements.ElementsRepository
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.ElementTable
import app.schema.SheetTable
import app.transaction.TransactionScope
import categories.Category
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import navigation.Router
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.ElementTemplatesListScreen.ChooseTemplate.TemplateChoice
import navigation.screens.PelraViaScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The element templates presenter as its route builds it, on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementTemplatesScreenTest {
    private class RecordingRouter(val answer: Any?) : Router {
        val opened = mutableListOf<Screen>()
        val results = mutableListOf<Any?>()
        override fun navigateTo(to: Screen) { opened += to }
        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> { opened += screen; return answer as TResult? }
        override fun close(from: Screen) = Unit
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { results += result }
    }

    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val analytics = Analytics(db, SilentAnalytics)
    private val properties = PropertiesRepository(Calculator(), db, analytics, changes)
    private val elements = ElementsRepository(db, properties, freeAccount(), analytics, changes)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    private val scope = object : TransactionScope {
        override val coroutineContext = SupervisorJob() + Dispatchers.Main
    }

    @After
    fun stop() = scope.coroutineContext[Job]!!.cancel()

    private fun template(title: String, category: String?) = Id(db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), sheet.value); setText(it.titleColumnKey(), title); setLong(it.orderKeyColumn(), 0)
        setLong(it.uiModeColumn(), ElementUiMode.ROW.code); setText(it.templateCategoryPathColumn(), category)
    })

    private fun presenter(screen: ElementTemplatesListScreen, router: Router) = ElementTemplatesListPresenter(
        screen, elements, router, ScreenLifecycleImpl().apply { onResume() }, scope, org.robolectric.RuntimeEnvironment.getApplication().resources,
    )

    private fun Category<ElementTemplateShort>.names(): List<String> =
        visibleItems.map { it.name } + visibleCategories.flatMap { it.names() }

    private fun ElementTemplatesListState.names() = templatesWithoutCategory.map { it.name } + categories.flatMap { it.names() }

    private suspend fun ElementTemplatesListPresenter.stateWhere(check: (ElementTemplatesListState) -> Boolean) =
        withTimeout(5000) { state.first(check) }

    @Test
    fun listGroupsByCategoryFoldsSearchesWithCapitalsAndManagesTemplates() = runOnMain {
        val torch = template("Torch", "gear/light")
        template("Rope", null)
        template("Sword", "weapons")
        val router = RecordingRouter(DeleteConfirmationScreen.Answer.POSITIVE)
        val presenter = presenter(ElementTemplatesListScreen.JustList(sheet, "t"), router)

        // Categories start folded.
        var state = presenter.stateWhere { it.categories.size == 2 }
        assertEquals(listOf("Rope"), state.names())
        state.expandAll!!.invoke()
        state = presenter.stateWhere { it.names().size == 3 }
        assertEquals(listOf("Torch", "Sword"), state.categories.flatMap { it.names() })
        state.collapseAll!!.invoke()
        state = presenter.stateWhere { it.names() == listOf("Rope") }

        // A capitalised query finds the template inside its category.
        state.activateSearch.invoke()
        state.onSearchQueryChanged("Torch")
        state = presenter.stateWhere { it.searchQuery == "Torch" }
        assertEquals(listOf("Torch"), state.names())
        assertEquals(true, presenter.onBackPressed())
        state = presenter.stateWhere { it.searchQuery == null && it.names().size == 3 }
        assertEquals(null, state.expandAll)

        state.createTemplate!!.invoke()
        assertTrue(router.opened.single() is PelraViaScreen.Create)
        state.renameTemplate(state.categories.flatMap { it.allItems() }.first { it.name == "Torch" }, "Lantern")
        state = presenter.stateWhere { "Lantern" in it.names() }
        assertEquals("Lantern", elements.get(torch)!!.name)
        state.deleteTemplate(state.categories.flatMap { it.allItems() }.first { it.name == "Lantern" })
        state = presenter.stateWhere { it.names().size == 2 }
        assertNull(elements.get(torch))
        assertTrue(router.opened.last() is DeleteConfirmationScreen)
    }

    private fun Category<ElementTemplateShort>.allItems(): List<ElementTemplateShort> =
        visibleItems + visibleCategories.flatMap { it.allItems() }

    @Test
    fun chooserReturnsTheClickedTemplateOrNone() = runOnMain {
        val torch = template("Torch", "gear")
        val router = RecordingRouter(null)
        val presenter = presenter(ElementTemplatesListScreen.ChooseTemplate(sheet, null, true, "c"), router)
        presenter.stateWhere { it.categories.isNotEmpty() }.toggleCategory("gear")
        val state = presenter.stateWhere { it.names().isNotEmpty() }
        assertNull(state.createTemplate)
        state.onTemplateClick(state.categories.single().allItems().single())
        state.chooseNoTemplate!!.invoke()
        assertEquals(torch, (router.results[0] as TemplateChoice.TemplateChoiceTemplate).id)
        assertEquals(TemplateChoice.TemplateChoiceNoTemplate.INSTANCE, router.results[1])
    }
}
