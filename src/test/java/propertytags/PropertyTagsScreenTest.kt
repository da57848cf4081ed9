/*
 * Builds the property tags screen from a presenter and PropertyTagsView wired to s's database,
 * router and activity, then checks what its list shows while the presenter's state callbacks
 * change the tag. The property and its "physical" tag are written before the presenter is built,
 * and the view is created before s.show() is called. The repository in tags is the same one the
 * presenter uses, so its writes and the presenter's are read back through one object. rows() turns
 * the laid-out list into title and subtitle pairs for each assertion.
 */
package propertytags

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.props.PropertyScreens
import com.talrera.charactersheet.R
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.CreateTagScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyTagsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tags.PropertyTagsRepository

/** The property tags screen as its route builds it: presenter and PropertyTagsView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertyTagsScreenTest {
    private val s = PropertyScreens()
    /**
     * Passed to the presenter too, so the deletion made through the state callback can be read
     * back with tags.getTags at the end.
     */
    private val tags = PropertyTagsRepository(s.db, s.changes, s.properties)

    /**
     * Idles first so pending state reaches the adapter, then lays the list out, because a
     * RecyclerView has no child rows until layout. A subtitle counts only while VISIBLE, so hidden
     * leftover text reads as null.
     */
    private fun View.rows(): List<Pair<String, String?>> {
        s.idle()
        val list = findViewById<RecyclerView>(R.id.list)!!
        // A measure spec of 0 is UNSPECIFIED; the 1000 by 2000 bounds decide how many rows get
        // laid out and can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val subtitle = row.findViewById<TextView>(R.id.subtitle)!!
            row.findViewById<TextView>(R.id.title)!!.text.toString() to
                subtitle.text?.toString()?.takeIf { subtitle.visibility == View.VISIBLE }
        }
    }

    @Test
    fun listsTagsWithConditionsAndEditsThem() {
        val strength = s.property("Strength", "12")
        // A flag property, so it can be offered by the FLAG chooser below.
        val raging = runOnMain { s.properties.createProperty(s.sheet, "Raging", null, asFlag = true, customization = false) }
        runOnMain { tags.addTag(s.sheet, strength, "physical") }
        val screen = PropertyTagsScreen(s.sheet, strength, null, null, 8, null)
        // The view registers with the activity lifecycle, so it is built before s.show() brings
        // the activity up.
        val presenter = PropertyTagsPresenter(s.scope, tags, screen, s.lifecycle, s.router, s.properties, s.activity.resources)
        PropertyTagsView(presenter, s.activity.lifecycle, s.inflater, s.activity, s.activity.resources)
        val root = s.show()
        assertEquals("Strength", root.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The tag was stored as "physical" and is listed as "Physical", with no subtitle while it
        // has no condition.
        assertEquals(listOf("Physical" to null), root.rows())

        // A flag chosen in the chooser becomes the tag's condition; reset clears it.
        s.router.answers += raging
        // presenter.state.first() is read twice: once for the callback and once for the single tag
        // it acts on.
        runOnMain { presenter.state.first() }.changeCondition.invoke(runOnMain { presenter.state.first() }.tagsList.single())
        assertEquals(listOf("Physical" to "Applied when Raging"), root.rows())
        assertEquals(PropertiesScreen.ChooseScreen.ChooseType.FLAG, (s.router.opened.last() as PropertiesScreen.ChooseScreen).type)
        runOnMain { presenter.state.first() }.let { it.resetCondition.invoke(it.tagsList.single()) }
        assertEquals(listOf("Physical" to null), root.rows())

        // The add button opens CreateTagScreen for this property and leaves the list unchanged.
        root.findViewById<View>(R.id.add)!!.performClick()
        assertEquals(strength, (s.router.opened.last() as CreateTagScreen).propertyId)

        runOnMain { presenter.state.first() }.let { it.deleteTag.invoke(it.tagsList.single()) }
        assertEquals(emptyList<Any>(), root.rows())
        // The deletion also reaches the repository, not just the list shown on screen.
        assertEquals(emptyList<Any>(), runOnMain { tags.getTags(s.sheet, strength, null) })
    }
}
