/*
 * Inflates the real page selection and icon selection layouts in an AppCompatActivity and checks
 * what their RecyclerViews show and return on a click. Each test builds its presenter or view
 * model, waits for its first state and attaches the view through a BindingInflaterImpl. Then show
 * sets the content, resumes the activity, and measures and lays out the list at 1080 by 1920 so
 * its children exist. The router ignores navigation and keeps only what postResultAndClose
 * receives, which is what a click yields.
 */
package app.sheet

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.DataChangeListener
import app.features.id.Id
import app.pages.PagesRepository
import app.pages.SheetIcon
import app.schema.SheetTable
import binding.BindingInflaterImpl
import com.talrera.charactersheet.R
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.Router
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.SelectIconScreen
import navigation.screens.SheetPageSelectionScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import pageselect.PageSelectionPresenter
import pageselect.PageSelectionView
import selecticon.SelectIconView
import selecticon.SelectIconViewModel
import app.transaction.TransactionScope
import kotlinx.coroutines.Dispatchers

/** The "more" page list and the icon grid as the user sees them: real layouts in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageListViewsTest {
    /**
     * Results are kept in posting order, and both tests read the whole list.
     */
    private val results = mutableListOf<Any?>()
    private val router = object : Router {
        override fun navigateTo(to: Screen) = Unit
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = null
        override fun close(from: Screen) = Unit
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { results += result }
    }
    // Views are built before the screen resumes, as in a fragment's onCreateView.
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    /**
     * The theme is set on the already created activity before any layout is inflated.
     */
    private val activity = controller.get().apply { setTheme(R.style.AppTheme) }

    /** Lets the view render its state, then lays the list out on a phone-sized screen. */
    private suspend fun RecyclerView.show(): RecyclerView {
        activity.setContentView(rootView)
        controller.start().resume()
        // The 50 ms pause lets the view collect its state and fill the adapter before the measure
        // below.
        kotlinx.coroutines.delay(50)
        val exactly = android.view.View.MeasureSpec.EXACTLY
        // Exact specs fix the list at a phone size whatever the window, so the items are laid out.
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        layout(0, 0, 1080, 1920)
        return this
    }

    @Test
    fun moreShowsEveryPageAndAClickReturnsIt() = runOnMain {
        val db = newDatabase()
        val pages = PagesRepository(db, DataChangeListener())
        val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
        // Pages are created in this order, and the titles checked below follow it.
        listOf("Stats", "Gear", "Spells").forEach { pages.create(sheet, it) }
        val presenter = PageSelectionPresenter(pages, router, SheetPageSelectionScreen(sheet, "p"))
        // Waiting for the first state means the pages are loaded before the view attaches.
        presenter.state.first()
        val inflater = BindingInflaterImpl(activity.layoutInflater)
        PageSelectionView(presenter, activity.lifecycle, inflater)
        val list = inflater.root.findViewById<RecyclerView>(R.id.list)!!.show()
        // Only laid-out children are read; all three rows fit in 1920 pixels.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(listOf("Stats", "Gear", "Spells"), titles)
        // Clicking the second row posts the id of the second page the repository returns.
        list.getChildAt(1).performClick()
        assertEquals(listOf<Any?>(pages.getPages(sheet)[1].id), results)
    }

    @Test
    fun iconGridReturnsTheTappedIcon() = runOnMain {
        // The scope runs on the main dispatcher with no job of its own.
        val scope = object : TransactionScope { override val coroutineContext = Dispatchers.Main }
        val model = SelectIconViewModel(router, SelectIconScreen("i"), scope)
        val inflater = BindingInflaterImpl(activity.layoutInflater)
        SelectIconView(model, inflater, activity, activity.lifecycle)
        model.state.first()
        val list = inflater.root.findViewById<RecyclerView>(R.id.list)!!.show()
        // The third cell gives SheetIcon.values()[2], so the grid follows enum order.
        list.getChildAt(2).performClick()
        assertEquals(listOf<Any?>(SheetIcon.values()[2]), results)
    }
}
