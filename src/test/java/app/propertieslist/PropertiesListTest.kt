/*
 * Builds the properties list as its route does: a PropertiesListPresenter and a
 * PropertiesListScreen over PropertyScreens. The test then shows the screen, lays out the search
 * results and reads the row titles. One test checks the list order, search filtering and that a
 * tap opens details through the router. The other checks that the flag chooser lists only the
 * flag, that its checkbox stores the flag, and that a tap on the row returns the chosen id.
 */
package app.propertieslist

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.features.id.Id
import app.props.PropertyScreens
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The properties list as its route builds it: presenter and PropertiesListScreen as the view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertiesListTest {
    private val s = PropertyScreens()

    private fun open(screen: PropertiesScreen): View {
        val presenter = PropertiesListPresenter(screen, s.properties, s.router, s.activity.resources, s.formulas, s.lifecycle, s.scope)
        // The instance isn't kept; it is built only for the binding its constructor makes.
        PropertiesListScreen(s.inflater, presenter, s.activity, s.activity.lifecycle)
        return s.show()
    }

    private fun View.rows(): List<View> {
        // Pending main-thread work is run first, so the rows reflect the latest state.
        s.idle()
        val list = findViewById<RecyclerView>(R.id.searchResults)!!
        // A zero measure spec is UNSPECIFIED; the layout bounds then decide which rows become
        // children.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.titles() = rows().map { it.findViewById<TextView>(R.id.title)!!.text.toString() }

    /**
     * Formulas refer to a property as its uid in braces, as in the property setups below.
     */
    private fun uid(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.uid

    @Test
    fun listShowsTheElementsPropertiesFirstThenMostUsedSearchesAndOpensDetails() {
        val bonus = s.property("Bonus", "1")
        val level = s.property("Level", "3")
        s.property("Attack", "{${uid(level)}} + 2")
        val defense = s.property("Defense", "{${uid(level)}} + {${uid(bonus)}}")
        // Guard belongs to the element, so it lists with the element's name as a prefix.
        s.property("Guard", "1", s.element)
        val root = open(PropertiesScreen.ListScreen(s.sheet, s.element, null, 4, null))

        // The element's property comes first, then by use: Level is referenced twice, Bonus once,
        // and Attack and Defense not at all.
        assertEquals(listOf("Armor:Guard", "Level", "Bonus", "Attack", "Defense"), root.titles())

        // Matching ignores case: "de" finds Defense only.
        root.findViewById<MaterialSearchView>(R.id.search)!!.setQuery("de", false)
        assertEquals(listOf("Defense"), root.titles())
        root.rows().single().performClick()
        assertEquals(defense, (s.router.opened.single() as PropertyDetailsScreen).propertyId)
    }

    @Test
    fun flagChooserListsFlagsTogglesThemAndReturnsTheChosenId() {
        s.property("Level", "3")
        // Only Raging has a boolean formula, so the FLAG chooser lists it and leaves Level out.
        val raging = s.property("Raging", "false")
        val screen = PropertiesScreen.ChooseScreen(s.sheet, null, "Pick", PropertiesScreen.ChooseScreen.ChooseType.FLAG, null, 16, null)
        val root = open(screen)

        assertEquals(listOf("Raging"), root.titles())
        // The checkbox writes the flag through the repository; the row shows it checked after
        // idling.
        root.rows().single().findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        s.idle()
        assertEquals(true, runOnMain { s.properties.getProperty(s.sheet, raging) }!!.resultFlag)
        assertEquals(true, root.rows().single().findViewById<CheckBox>(R.id.checkbox)!!.isChecked)

        // A tap on the row itself, not on its checkbox, hands the screen and the chosen id back as
        // a result.
        root.rows().single().performClick()
        assertEquals(listOf(screen to raging), s.router.results)
    }
}
