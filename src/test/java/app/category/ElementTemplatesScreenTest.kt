/*
 * Exercises the element templates list as the app builds it, with a presenter and
 * ElementTemplatesView over templates written straight into ElementTable. template inserts rows;
 * open builds the screen and idles until the list has an adapter. rows and titles force a layout
 * and read the title of each row. menu and popup fire toolbar and popup items by index. The first
 * test walks folding, expanding, search, creating, renaming and deleting; the second checks that
 * chooser mode posts the picked template or the no-template choice.
 */
package app.category

import android.app.Application
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DialogController
import app.elements.ElementUiMode
import app.features.id.Id
import app.props.PropertyScreens
import app.schema.ElementTable
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.ElementTemplatesListScreen.ChooseTemplate.TemplateChoice
import navigation.screens.PelraViaScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The element templates list as its route builds it: presenter and ElementTemplatesView, on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementTemplatesScreenTest {
    /**
     * Supplies the database, sheet, router, scope and activity for every step, and is closed after
     * each test.
     */
    private val s = PropertyScreens()

    @After
    fun tearDown() = s.close()

    /**
     * Writes the sheet id into the element id column with order 0 and row UI mode; a null category
     * path puts the template outside every category, and "gear/light" nests Light under Gear.
     */
    private fun template(title: String, category: String?) = Id(s.db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), s.sheet.value); setText(it.titleColumnKey(), title); setLong(it.orderKeyColumn(), 0)
        setLong(it.uiModeColumn(), ElementUiMode.ROW.code); setText(it.templateCategoryPathColumn(), category)
    })

    private fun open(screen: ElementTemplatesListScreen): Pair<ElementTemplatesListPresenter, View> {
        val presenter = ElementTemplatesListPresenter(screen, s.elements, s.router, s.lifecycle, s.scope, s.activity.resources)
        ElementTemplatesView(presenter, s.inflater, s.activity, DialogController(s.activity, s.activity), s.activity.resources, s.activity.lifecycle)
        val root = s.show()
        // Idles at most 100 times until the view has set an adapter; if it never does, the later
        // lookups fail instead of hanging.
        repeat(100) { if (root.findViewById<RecyclerView>(R.id.list)!!.adapter == null) s.idle() }
        return presenter to root
    }

    private fun View.rows(): List<View> {
        s.idle()
        val list = findViewById<RecyclerView>(R.id.list)!!
        // The list is measured and laid out in a fixed 1000 by 4000 box so the RecyclerView
        // creates its child views; until that happens childCount is zero.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Only child views that exist count, so a row outside the laid-out box would not be
        // listed.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row without a title view yields null, which can never match an expected title.
     */
    private fun View.titles() = rows().map { it.findViewById<TextView>(R.id.title)?.text?.toString() }

    /** Waits for the list to settle on [expected] titles. */
    private fun View.assertTitles(expected: List<String>) {
        // Each titles() call idles once, so this allows up to 100 passes and returns as soon as
        // the list matches; otherwise the final assertion shows the difference.
        repeat(100) { if (titles() == expected) return }
        assertEquals(expected, titles())
    }

    private fun View.menu(index: Int) {
        val menu = findViewById<Toolbar>(R.id.toolbar)!!.menu as MenuBuilder
        // Items are chosen by position; as the asserted titles below show, index 1 expands every
        // category, index 0 folds them again and index 2 opens the search.
        menu.performItemAction(menu.getItem(index), 0)
        s.idle()
    }

    private fun popup(index: Int) {
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The framework popup's menu is an internal class, so performItemAction is reached through
        // reflection.
        menu.javaClass.getMethod("performItemAction", MenuItem::class.java, Int::class.javaPrimitiveType).invoke(menu, menu.getItem(index), 0)
        // The popup is closed by hand because performing an item does not dismiss it here.
        ShadowPopupMenu.getLatestPopupMenu().dismiss()
        s.idle()
    }

    @Test
    fun listFoldsSearchesWithCapitalsCreatesRenamesAndDeletes() {
        val torch = template("Torch", "gear/light")
        template("Rope", null)
        template("Sword", "weapons")
        // Folded view first: top-level templates, then one heading per top-level category.
        val (presenter, root) = open(ElementTemplatesListScreen.JustList(s.sheet, "t"))

        // Category names are shown with a capital first letter, so "gear" is listed as "Gear",
        // after the uncategorized Rope.
        root.assertTitles(listOf("Rope", "Gear", "Weapons"))
        root.menu(1)
        // Expanded, each category is followed by its subcategories and templates: Gear, Light,
        // Torch, then Weapons, Sword.
        root.assertTitles(listOf("Rope", "Gear", "Light", "Torch", "Weapons", "Sword"))
        root.menu(0)
        root.assertTitles(listOf("Rope", "Gear", "Weapons"))

        root.menu(2)
        root.findViewById<MaterialSearchView>(R.id.search)!!.setQuery("Torch", false)
        // A search result keeps the headings on its path, so Torch comes with Gear and Light.
        root.assertTitles(listOf("Gear", "Light", "Torch"))
        // a template outside any category is found whatever the letters' case
        root.findViewById<MaterialSearchView>(R.id.search)!!.setQuery("rope", false)
        root.assertTitles(listOf("Rope"))
        // Back closes the open search and is consumed, so true comes back; the list returns to its
        // expanded six titles.
        assertEquals(true, presenter.onBackPressed())
        repeat(100) { if (root.titles().size != 6) s.idle() }
        assertEquals(6, root.titles().size)

        root.findViewById<View>(R.id.createNew)!!.performClick()
        // Creating a template navigates away instead of changing the list.
        repeat(100) { if (s.router.opened.isEmpty()) s.idle() }
        assertTrue(s.router.opened.single() is PelraViaScreen.Create)

        root.rows().first { it.findViewById<TextView>(R.id.title)?.text == "Torch" }.performLongClick()
        // Popup item 1 renames: it opens a name dialog whose saved text becomes the template's
        // title.
        popup(1)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input)!!.setText("Lantern")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveButton)!!.performClick()
        repeat(100) { if ("Lantern" !in root.titles()) s.idle() }
        assertTrue("Lantern" in root.titles())
        // The rename is written to the database under the same id.
        assertEquals("Lantern", runOnMain { s.elements.get(torch) }!!.name)

        // The answer is queued before the delete so the confirmation screen is answered positively
        // at once.
        s.router.answers += DeleteConfirmationScreen.Answer.POSITIVE
        root.rows().first { it.findViewById<TextView>(R.id.title)?.text == "Lantern" }.performLongClick()
        // Popup item 2 deletes after asking for confirmation through the router.
        popup(2)
        assertTrue(s.router.opened.last() is DeleteConfirmationScreen)
        // With Torch gone, Gear and Light have no template left and disappear, while Weapons stays
        // expanded.
        root.assertTitles(listOf("Rope", "Weapons", "Sword"))
        assertNull(runOnMain { s.elements.get(torch) })
        // Closes any dialog left over from the rename, if one is still open.
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    @Test
    fun chooserReturnsTheClickedTemplateOrNone() {
        val torch = template("Torch", "gear")
        val screen = ElementTemplatesListScreen.ChooseTemplate(s.sheet, null, true, "c")
        val root = open(screen).second
        // The chooser hides the create button.
        assertEquals(View.GONE, root.findViewById<View>(R.id.createNew)!!.visibility)
        // Clicking the Gear heading expands it so the Torch row exists for the next click.
        root.rows().first { it.findViewById<TextView>(R.id.title)?.text == "Gear" }.performClick()
        root.rows().first { it.findViewById<TextView>(R.id.title)?.text == "Torch" }.performClick()
        root.findViewById<View>(R.id.noTemplate)!!.performClick()
        // Idles until both clicks have posted a result, at most 100 times.
        repeat(100) { if (s.router.results.size < 2) s.idle() }
        assertEquals(torch, (s.router.results[0].second as TemplateChoice.TemplateChoiceTemplate).id)
        // The no-template button posts the shared NoTemplate instance, not an id.
        assertEquals(TemplateChoice.TemplateChoiceNoTemplate.INSTANCE, s.router.results[1].second)
    }
}
