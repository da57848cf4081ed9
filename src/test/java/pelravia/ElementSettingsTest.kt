/*
 * Builds the element-settings presenter and view as its route does, then uses them as a user would
 * on the real database. It creates an element, picks and steps its primary property, renames it
 * through a dialog, sets and clears its app-bar property, and saves. Router answers are queued
 * before the click that asks for a result. After each action, settle keeps idling until the screen
 * or the database shows the change, and each check compares stored values with the text on screen.
 */
package pelravia

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DialogController
import app.features.id.Id
import app.props.PropertyScreens
import app.schema.PageTable
import app.schema.PropertyTable
import com.talrera.charactersheet.R
import db.freeAccount
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.PelraViaScreen
import navigation.screens.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sql.condition.eqNumber

/** Element settings as its route builds presenter and view, on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementSettingsTest {
    private val s = PropertyScreens()

    @Test
    fun createTakesAPrimaryPropertyStepsItIsRenamedShownInTheAppBarAndSaved() {
        val page = Id(s.db.insert(PageTable.INSTANCE) {
            setText(it.nameColumn(), "Gear"); setLong(it.pageIdColumn(), s.sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 1)
        })
        val lit = s.property("Lit", "true")
        val create = PelraViaScreen.Create(s.sheet, page, null, null, "c")
        // Showing it in the app bar is premium: the test turns its own account premium.
        val account = freeAccount().also { it.setPremium(true) }
        val presenter = PelraViaPresenter(s.elements, create, s.router, s.properties, s.lifecycle, s.scope, s.formulas, account, s.activity.resources)
        PelraViaView(presenter, s.inflater, s.activity, DialogController(s.activity, s.activity), s.activity.lifecycle, s.activity.resources)
        val root = s.show()
        // Idles, turns off item animation, and measures and lays the list out at 1000 by 4000, so
        // its rows are real children that can be searched.
        fun rows(): List<View> {
            s.idle()
            val list = root.findViewById<RecyclerView>(R.id.list)!!
            list.itemAnimator = null
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        // rows() is called only for its idle and layout, before the root is searched for the id.
        fun text(id: Int) = rows().let { root.findViewById<TextView>(id)?.text?.toString() }
        fun click(row: View, id: Int) { row.findViewById<View>(id)!!.performClick(); s.idle() }
        // Idles at most 100 times, skipping the idle once check holds. settle never fails by
        // itself; the assertion after it does.
        fun settle(check: () -> Boolean) = repeat(100) { if (!check()) s.idle() }
        fun element(id: Id) = runOnMain { s.elements.get(id) }!!

        settle { text(R.id.titleSubtitle) != null }
        assertEquals("New Element", text(R.id.titleSubtitle))
        // The element being created already has an id in the presenter's first state, and later
        // reads use that id.
        val id = runOnMain { presenter.state.first() }.pageElement.itemId
        val fuel = s.property("Fuel", "3", id)
        // The click below asks the router for a result and receives this queued Fuel id.
        s.router.answers += fuel
        click(root, R.id.primaryProperty)
        settle { text(R.id.primaryPropertySubtitle) == "Fuel" }
        assertEquals(fuel to "Fuel", element(id).primaryPropertyId to text(R.id.primaryPropertySubtitle))

        // Reads Fuel's formula text straight from the property table.
        fun stored() = s.db.into(s.db.from(PropertyTable.INSTANCE).where { PropertyTable.INSTANCE.id eqNumber fuel.value }) { readString(it.formulaText) }.single()
        fun step(button: Int, expected: String): String {
            click(rows().first { it.findViewById<TextView>(R.id.title)?.text == "Fuel" }, button)
            settle { stored() == expected }
            return stored()
        }
        // Stepping 3 up stores "4.0", and stepping back down stores "3.0", so the formula is
        // stored in decimal form.
        assertEquals(listOf("4.0", "3.0"), listOf(step(R.id.increment, "4.0"), step(R.id.decrement, "3.0")))

        click(root, R.id.titleLayout)
        // Clicking the title opens a dialog, and the latest dialog is that rename dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input)!!.setText("Lantern")
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        settle { text(R.id.titleSubtitle) == "Lantern" }
        assertEquals("Lantern" to "Lantern", element(id).name to text(R.id.titleSubtitle))

        s.router.answers += lit
        click(root, R.id.appBarProperty)
        settle { text(R.id.appBarPropertySubtitle) == "Lit" }
        assertEquals(lit to "Lit", element(id).appBarWhen to text(R.id.appBarPropertySubtitle))
        // The clean button clears appBarWhen back to null.
        click(root, R.id.appBarPropertyClean)
        settle { element(id).appBarWhen == null }
        assertEquals(null, element(id).appBarWhen)

        // Saving closes the create screen through the router, and the page then holds the single
        // element, titled Lantern.
        click(root, R.id.save)
        settle { s.router.closed.isNotEmpty() }
        assertEquals(listOf<Screen>(create), s.router.closed)
        assertEquals("Lantern", runOnMain { s.elements.getElements(s.sheet, page) }.single().title)
    }
}
