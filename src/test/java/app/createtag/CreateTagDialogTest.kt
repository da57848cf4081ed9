/*
 * Drives the tag creation dialog in Robolectric over real properties and a real tag repository.
 * One property is tagged first; the dialog for another property must offer that tag, ignore blank
 * input and save the trimmed input with a capital first letter.
 */
package app.createtag

import android.widget.AutoCompleteTextView
import android.widget.Button
import app.props.PropertyScreens
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.CreateTagScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tags.PropertyTagsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateTagDialogTest {
    private val s = PropertyScreens()
    private val tags = PropertyTagsRepository(s.db, s.changes, s.properties)

    @Test
    fun suggestsTheSheetsOtherTagsAndSavesTheTrimmedInput() {
        // Two properties on one sheet, so a tag on one can be suggested for the other.
        val strength = s.property("Strength", "12")
        val speed = s.property("Speed", "3")
        // The tag is stored in lower case here.
        runOnMain { tags.addTag(s.sheet, speed, "fast") }
        val screen = CreateTagScreen(s.sheet, strength, null, 4, null)
        val presenter = CreateTagPresenter(s.scope, tags, screen, s.router)
        CreateTagView(s.activity, s.inflater, presenter, s.activity.lifecycle)
        val root = s.show()
        val input = root.findViewById<AutoCompleteTextView>(R.id.input)!!
        // Suggestions come from other tags on the sheet and are shown with a capital first letter.
        assertEquals(listOf("Fast"), (0 until input.adapter.count).map { input.adapter.getItem(it) })

        val save = root.findViewById<Button>(R.id.save)!!
        input.setText("   ")
        save.performClick()
        s.idle()
        // Blank input is refused: the dialog stays open and nothing reaches the router.
        assertEquals(emptyList<Any>(), s.router.closed)

        input.setText("  physical ")
        save.performClick()
        s.idle()
        // A valid save closes exactly this screen once.
        assertEquals(listOf(screen), s.router.closed)
        // "  physical " is stored trimmed and capitalized.
        assertEquals(listOf("Physical"), runOnMain { tags.getTags(s.sheet, strength, null) }.map { it.name })
    }
}
