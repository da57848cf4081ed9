/*
 * Drives the create-property dialog under Robolectric: open builds a presenter and a view over the
 * shared PropertyScreens fixture, shows the root and returns it, and each test clicks widgets on
 * that root and then checks what the router recorded. When a property is created, the test also
 * reads it back from the properties repository. s.idle() runs after clicks and before any
 * assertion on state those clicks change.
 */
package createproperty

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.props.PropertyScreens
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.CreatePropertyScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreatePropertyDialogTest {
    private val s = PropertyScreens()

    /**
     * The presenter must exist before the view, because the view takes it. The view object is not
     * kept, so the root returned by s.show() is the only handle a test has.
     */
    private fun open(screen: CreatePropertyScreen) = run {
        val presenter = CreatePropertyPresenter(s.properties, screen, s.scope, s.router, s.elements)
        CreatePropertyDialogView(s.inflater, presenter, s.activity.lifecycle, s.activity.resources)
        s.show()
    }

    @Test
    fun namedFlagIsCreatedOnTheElementAndReturnedWithTheSettingsChoice() {
        // The second argument is the element, so passing s.element is what makes the attach
        // checkbox appear, labelled "Attach to Armor" and already checked.
        val screen = CreatePropertyScreen(s.sheet, s.element, false, false, false, null, 60, null)
        val root = open(screen)
        val create = root.findViewById<Button>(R.id.create)!!
        val attach = root.findViewById<CheckBox>(R.id.attachToElement)!!
        // Create starts disabled while the name is empty, and it is checked again only after
        // typing and an idle.
        assertFalse(create.isEnabled)
        assertEquals("Attach to Armor", attach.text.toString())
        assertTrue(attach.isChecked && attach.isEnabled)

        root.findViewById<EditText>(R.id.name)!!.setText("Blessed")
        root.findViewById<CheckBox>(R.id.asFlag)!!.performClick()
        root.findViewById<CheckBox>(R.id.openSettings)!!.performClick()
        s.idle()
        assertTrue(create.isEnabled)
        create.performClick()
        s.idle()

        // single() fails unless exactly one result was posted, so a create click that posted twice
        // would fail here.
        val (closed, result) = s.router.results.single()
        assertEquals(screen, closed)
        result as CreatePropertyScreen.Result
        assertTrue(result.showSettings)
        // The id carried in the result, together with the element, finds the stored row, which
        // shows the property was created attached to that element.
        val stored = runOnMain { s.properties.getProperty(s.sheet, result.id, s.element) }!!
        assertEquals("Blessed", stored.name)
        assertEquals(s.element, stored.elementId)
        // Ticking asFlag makes the property a flag, and a new flag reads false.
        assertEquals(false, stored.resultFlag)
    }

    @Test
    fun withoutAnElementTheAttachOptionIsHiddenAndCancelCloses() {
        // A null element hides the attach option entirely, rather than showing it disabled.
        val screen = CreatePropertyScreen(s.sheet, null, false, false, false, null, 60, null)
        val root = open(screen)
        assertFalse(root.findViewById<CheckBox>(R.id.attachToElement)!!.isShown)
        root.findViewById<Button>(R.id.cancel)!!.performClick()
        // Cancel closes the screen without posting any result.
        assertEquals(listOf(screen), s.router.closed)
        assertTrue(s.router.results.isEmpty())
    }
}
