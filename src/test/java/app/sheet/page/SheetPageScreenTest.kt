/*
 * Runs a sheet page the way its route builds it: a SheetPagePresenter on real repositories over
 * one database, with either the read-only SheetPageView or the PageEditorView inflated into a
 * Robolectric AppCompatActivity. The fake router records every screen it is sent to or asked to
 * close, and confirms only delete prompts. element() puts an element with a literal formula on a
 * page, open() wires the presenter and view and waits for the first page content, and rows() lays
 * out the list at a fixed size so its row views can be read and clicked. Each test cancels the
 * shared scope's job at the end so the presenter's coroutines stop.
 */
package app.sheet.page

import analytics.Analytics
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.DataChangeListener
import app.dialog2.DialogController
import app.elements.ElementClickStrategy
import app.elements.ElementsRepository
import app.expression.Calculator
import app.features.id.Id
import app.pages.PagesRepository
import app.promo.PromoSuggestionManager
import app.property.PropertiesRepository
import app.schema.PropertyTable
import app.schema.SheetTable
import app.transaction.TransactionScope
import app.util.SimpleStorage
import binding.BindingInflaterImpl
import com.talrera.charactersheet.R
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.SilentAnalytics
import db.freeAccount
import db.newDatabase
import db.runOnMain
import formula.FormulaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import navigation.Router
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.PelraViaScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.SheetPageScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sheet.repository.SheetRepository
import sql.condition.eqNumber

/** A sheet page as its route builds it: presenter and view on the real database, in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetPageScreenTest {
    /**
     * Every screen passed to the router in order, including screens passed to close.
     */
    private val opened = mutableListOf<Screen>()
    /**
     * navigateForResult answers POSITIVE for a DeleteConfirmationScreen and null for any other
     * screen; postResultAndClose is ignored.
     */
    private val router = object : Router {
        override fun navigateTo(to: Screen) { opened += to }
        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> {
            opened += screen
            return (if (screen is DeleteConfirmationScreen) DeleteConfirmationScreen.Answer.POSITIVE else null) as TResult?
        }
        override fun close(from: Screen) { opened += from }
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> = Unit
    }
    /**
     * Backing map for the promo storage: unknown long keys read as 0, booleans always read as null
     * and are never stored.
     */
    private val stored = mutableMapOf<String, Long>()
    private val storage = object : SimpleStorage {
        override fun getLong(key: String) = stored[key] ?: 0L
        override fun putLong(key: String, value: Long) { stored[key] = value }
        override fun getBoolean(key: String): Boolean? = null
        override fun putBoolean(key: String, value: Boolean?) = Unit
    }
    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val analytics = Analytics(db, SilentAnalytics)
    private val properties = PropertiesRepository(Calculator(), db, analytics, changes)
    private val elements = ElementsRepository(db, properties, freeAccount(), analytics, changes)
    private val pages = PagesRepository(db, changes)
    private val sheets = SheetRepository(db, changes) { }
    /**
     * The sheet row is inserted directly, named Hero, with template set to 0.
     */
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    /**
     * Presenter work runs on Main under a SupervisorJob, so one failing child does not cancel the
     * others; the tests cancel this job when they end.
     */
    private val scope = object : TransactionScope { override val coroutineContext = SupervisorJob() + Dispatchers.Main }
    /**
     * The activity is only created here; open() starts and resumes it after the view's content is
     * set.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    /**
     * The theme is applied before any view is inflated from this activity.
     */
    private val activity = controller.get().apply { setTheme(R.style.AppTheme) }

    /** An element on the page whose primary property is a literal formula. */
    private suspend fun element(page: Id, title: String, formula: String): Pair<Id, Id> {
        // createFromTemplate with both template arguments null makes an empty element on the page.
        val id = elements.createFromTemplate(sheet, null, null, page)
        val property = properties.createProperty(sheet, title, id, false, false)
        // The formula is written to the table directly, bypassing the repository, so the cache is
        // reset at the end for later reads to see it.
        db.update(PropertyTable.INSTANCE, { it.id eqNumber property.value }) { setText(it.formulaText, formula) }
        elements.saveElement(id)
        elements.renameElement(id, title)
        // The new property becomes the row's primary property, and the PRIMARY_PROPERTY click
        // strategy makes a tap on the row open that property.
        elements.updateElementPrimaryProperty(id, property)
        elements.updateClickStrategy(id, ElementClickStrategy.PRIMARY_PROPERTY)
        properties.resetCache()
        // Returns element id to property id.
        return id to property
    }

    /** Presenter and view as the route builds them; returns the view's list, laid out. */
    private suspend fun open(screen: SheetPageScreen, editor: Boolean): Pair<SheetPagePresenter, View> {
        // The lifecycle is resumed before the presenter receives it.
        val presenter = SheetPagePresenter(
            elements, pages, FormulaRepository(Calculator(), db, properties), properties, router, screen,
            activity.resources, ScreenLifecycleImpl().apply { onResume() }, scope, analytics,
            PromoSuggestionManager(sheets, pages, storage),
        )
        val inflater = BindingInflaterImpl(activity.layoutInflater)
        val dialogs = DialogController(activity, activity)
        // The view object is not kept; the test reaches its views through the inflater's root.
        if (editor) PageEditorView(presenter, inflater, activity.resources, dialogs, activity.lifecycle)
        else SheetPageView(presenter, inflater, activity.resources, dialogs, activity.lifecycle)
        activity.setContentView(inflater.root)
        controller.start().resume()
        // Waits for the first loaded page so callers start from real rows.
        presenter.state.first { it is PageState.PageContent }
        return presenter to inflater.root
    }

    private suspend fun View.rows(): List<View> {
        // Gives pending state updates on Main time to reach the adapter before the list is laid
        // out.
        delay(50)
        val list = findViewById<RecyclerView>(R.id.list)!!
        // With no item animator, moved and removed rows are not left behind as animating children.
        list.itemAnimator = null
        val exactly = View.MeasureSpec.EXACTLY
        // Measuring and laying out at 1080×1920 by hand makes the RecyclerView bind and attach its
        // visible rows, so childCount and getChildAt reflect them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Null when the row has no title view.
     */
    private fun View.title() = findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun pageShowsItsRowsTicksAFlagOpensARowReordersAndDeletesAfterConfirming() = runOnMain {
        pages.create(sheet, "Stats")
        val page = pages.getPages(sheet).single().id
        // The literal "3" gives a number row; the literal "true" in the next line gives a flag row
        // with a checkbox.
        val (_, strength) = element(page, "Strength", "3")
        val (sword, wielded) = element(page, "Wielded", "true")
        val (presenter, root) = open(SheetPageScreen(sheet, page, false, "p"), editor = false)
        var rows = root.rows()
        assertEquals(listOf("Strength", "Wielded"), rows.map { it.title() })

        // The flag row's checkbox stores the new value.
        rows[1].findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        // The write is asynchronous, so this polls, resetting the cache on each pass so the stored
        // formula is read again instead of a cached "true".
        while (properties.getProperty(sheet, wielded, sword)?.formulaRaw != "false") { properties.resetCache(); delay(5) }

        // A tap runs the row's action: here its property's details.
        rows[0].performClick()
        // The tap went through PRIMARY_PROPERTY and opened the details of the Strength property.
        assertEquals(strength, (opened.last() as PropertyDetailsScreen).propertyId)

        // Dropping a dragged row stores the new order.
        (presenter.state.first() as PageState.PageContent).moveElement(0, 1)
        // Waits until the presenter has reloaded the stored order before checking the views.
        presenter.state.first { it is PageState.PageContent && it.elements.map { e -> e.title } == listOf("Wielded", "Strength") }
        assertEquals(listOf("Wielded", "Strength"), root.rows().map { it.title() })

        // A long press opens the options; Delete asks for confirmation, then the row goes.
        root.rows()[1].performLongClick()
        // The long press switches the state to the action list, which is shown as a dialog.
        presenter.state.first { it is PageState.ActionsListing }
        // The action list is the latest dialog's R.id.body list; its height is AT_MOST so it takes
        // only what its rows need.
        val sheetList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.body)!!
        sheetList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        sheetList.layout(0, 0, 1080, 1920)
        val options = (0 until sheetList.childCount).map { sheetList.getChildAt(it) }
        // The option is found by the formatted delete label for the element's title, "Strength".
        options.single { it.findViewById<TextView>(R.id.text)!!.text == activity.getString(R.string.delete_label, "Strength") }.performClick()
        // The router confirms the DeleteConfirmationScreen, so the element is removed and one
        // remains.
        presenter.state.first { it is PageState.PageContent && it.elements.size == 1 }
        assertTrue(opened.any { it is DeleteConfirmationScreen })
        assertEquals(listOf("Wielded"), root.rows().map { it.title() })
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }

    @Test
    fun editorShowsThePageTitleAddsAnElementAndGoesBack() = runOnMain {
        // Editor mode is the third argument of SheetPageScreen, true here.
        pages.create(sheet, "Gear")
        val page = pages.getPages(sheet).single().id
        val screen = SheetPageScreen(sheet, page, true, "e")
        val (_, root) = open(screen, editor = true)
        assertEquals("Gear", root.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The editor's list on an empty page holds a single row: the add-element button.
        val add = root.rows().single().findViewById<TextView>(R.id.button)!!
        assertEquals(activity.getString(R.string.add_element), add.text)
        // With no templates in the sheet the chooser is skipped.
        add.performClick()
        // Polls until the add flow navigates to PelraViaScreen.Create.
        while (opened.none { it is PelraViaScreen.Create }) delay(1)
        val create = opened.filterIsInstance<PelraViaScreen.Create>().single()
        // The create screen is opened for this sheet and page.
        assertEquals(sheet to page, create.sheetId to create.pageId)
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertEquals(screen, opened.last())
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }
}
