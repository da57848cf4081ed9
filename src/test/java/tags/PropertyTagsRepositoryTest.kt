/*
 * Tests PropertyTagsRepository on a fresh database together with a PropertiesRepository that
 * shares its change listener. Tag names are normalized for display and for matching, tags are
 * owned by the sheet but conditioned per property, and suggestions skip tags already attached. A
 * coroutine on Main counts each emission of subscribeToChanges, and it is cancelled before the
 * count is checked.
 */
package tags

import db.SilentAnalytics
import android.app.Application
import analytics.Analytics
import analytics.PlatformAnalytics
import app.data.DataChangeListener
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.PropertyTable
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyTagsRepositoryTest {
    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val platform = SilentAnalytics
    private val properties = PropertiesRepository(Calculator(), db, Analytics(db, platform), changes)
    private val repository = PropertyTagsRepository(db, changes, properties)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })

    /**
     * Creates the property through the repository, writes its formula straight into PropertyTable,
     * then calls resetCache after that direct write.
     */
    private fun property(name: String, formula: String, asFlag: Boolean = false) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = asFlag, customization = false)
    }.also { id -> db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setText(it.formulaText, formula) }; runOnMain { properties.resetCache() } }

    private fun tags(property: Id) = runOnMain { repository.getTags(sheet, property, null) }

    @Test
    fun tagsAreAddedSuggestedConditionedAndRemoved() {
        val stealth = property("Stealth", "3")
        val athletics = property("Athletics", "1")
        val hidden = property("Hidden", "true", asFlag = true)
        var notified = 0
        // Counts every change notification until it is cancelled at the end of the test.
        val observer = GlobalScope.launch(Dispatchers.Main) { repository.subscribeToChanges().collect { notified++ } }
        runOnMain {
            // Surrounding spaces are trimmed, and the name is shown capitalized as "Skill".
            repository.addTag(sheet, stealth, "  Skill ")
            repository.addTag(sheet, stealth, "dex")
            // Matched case-insensitively to the existing "skill", so athletics gets the same tag
            // id and no new tag.
            repository.addTag(sheet, athletics, "SKILL")
            // A blank name adds no tag and sends no notification.
            repository.addTag(sheet, athletics, "  ")
        }
        assertEquals(listOf("Skill", "Dex"), tags(stealth).map { it.name })
        // "SKILL" reused the owner's "skill" tag, so it is already attached and not suggested.
        val skill = tags(athletics).single()
        assertEquals(tags(stealth).first().id, skill.id)
        // Skill is already attached to athletics, so only Dex is left to suggest.
        assertEquals(listOf("Dex"), runOnMain { repository.getSuggestions(sheet, athletics) })

        runOnMain { repository.setTagCondition(skill.id, athletics, hidden) }
        // The condition's resultFlag is true because Hidden's formula is "true".
        assertEquals(true, tags(athletics).single().condition!!.resultFlag)
        // The same tag on stealth keeps no condition, so conditions belong to each property and
        // tag pair.
        assertEquals(null, tags(stealth).first().condition)
        runOnMain { repository.setTagCondition(skill.id, athletics, null) }
        assertEquals(null, tags(athletics).single().condition)

        runOnMain { repository.removeTag(skill.id, athletics) }
        assertTrue(tags(athletics).isEmpty())
        // After removal both sheet tags are suggested again; they are compared as a set because
        // their order is not asserted.
        assertEquals(setOf("Skill", "Dex"), runOnMain { repository.getSuggestions(sheet, athletics) }.toSet())
        // Every write but the blank name told the observers.
        runOnMain { observer.cancel() }
        // Three non-blank adds, setting and clearing the condition, and one removal make 6.
        assertEquals(6, notified)
    }
}
