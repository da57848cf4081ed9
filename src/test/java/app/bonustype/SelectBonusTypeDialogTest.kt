/*
 * Drives the bonus-type selection dialog in Robolectric against a real repository and checks both
 * the posted result and the stored types. Each test goes through save, which builds the screen,
 * presenter and view, shows them, checks the starting text, types new text, clicks save and reads
 * the router's last result. One "Magic" type exists before every test, so reusing a name, adding
 * one and blank input can all be compared against it.
 */
package app.bonustype

import android.widget.AutoCompleteTextView
import android.widget.Button
import app.bonuses.BonusTypesRepository
import app.features.id.Id
import app.props.PropertyScreens
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.SelectBonusTypeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectBonusTypeDialogTest {
    private val s = PropertyScreens()
    private val types = BonusTypesRepository(s.db, s.properties)
    /**
     * JUnit builds a new instance for each test, so every test starts with exactly this one stored
     * type.
     */
    private val magic = runOnMain { types.insertBonusType(s.sheet, "Magic") }

    /** Opens the dialog for a bonus of type [current], types [text] and presses save. */
    private fun save(current: Id?, text: String, shown: String): Pair<*, *> {
        // The presenter and view are wired to each other by construction and need no reference
        // kept here; show() then puts the view on screen.
        val screen = SelectBonusTypeScreen(s.sheet, current, null, 4, null)
        val presenter = SelectBonusTypePresenter(s.scope, types, screen, s.router)
        SelectBonusTypeView(s.activity, s.inflater, presenter, s.activity.lifecycle)
        val root = s.show()
        val input = root.findViewById<AutoCompleteTextView>(R.id.input)!!
        // The input starts with the name of the current type: "Magic" when current is magic, empty
        // when it is null.
        assertEquals(shown, input.text.toString())
        input.setText(text)
        root.findViewById<Button>(R.id.save)!!.performClick()
        // The save runs through the presenter's scope, so the main looper is idled before results
        // are read.
        s.idle()
        // Router results are (screen, value) pairs, and the dialog must close the same screen it
        // was opened for.
        val (closed, result) = s.router.results.last()
        assertEquals(screen, closed)
        return result as Pair<*, *>
    }

    /**
     * Reads only the names, in the order the repository returns them.
     */
    private fun stored() = runOnMain { types.getBonusTypes(s.sheet) }.map { it.second }

    @Test
    fun aMatchIgnoringCaseIsReused() {
        // " magic " is trimmed and matched without regard to case, so the existing id and its
        // stored spelling come back and no second type is written.
        assertEquals(magic to "Magic", save(magic, " magic ", "Magic"))
        assertEquals(listOf("Magic"), stored())
    }

    @Test
    fun aNewNameIsAdded() {
        val (id, name) = save(null, "Luck", "")
        assertEquals("Luck", name)
        // The new type gets a fresh id and is listed after the existing one.
        assertEquals(listOf(magic to "Magic", id to "Luck"), runOnMain { types.getBonusTypes(s.sheet) })
    }

    @Test
    fun aBlankNameAddsNoTypeAndReturnsNone() {
        // Whitespace-only input posts a null id with an empty name and leaves the stored list
        // unchanged.
        assertEquals(null to "", save(null, "  ", ""))
        assertEquals(listOf("Magic"), stored())
    }
}
