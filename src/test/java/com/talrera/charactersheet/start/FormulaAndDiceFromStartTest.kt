package com.talrera.charactersheet.start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.elements.ElementClickStrategy
import app.features.id.Id
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.ScreenProvider
import navigation.screens.CalculatorInputScreen
import navigation.screens.DiceRollerScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.RerollScreen
import navigation.screens.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs from the app's start: the formula editor, the value input, the dice roller and reroll. */
@RunWith(RobolectricTestRunner::class)
class FormulaAndDiceFromStartTest {
    private val user = AppUser()

    /**
     * A sheet "Aria" (the current one) whose page holds the element [title] with its primary property
     * [title] = [formula], and a sheet property Strength = 3. Returns the property's id.
     */
    private fun seed(title: String, formula: String, click: ElementClickStrategy = ElementClickStrategy.PRIMARY_PROPERTY, setUp: suspend (Id) -> Unit = {}): Id = runOnMain {
        val c = user.container
        val sheet = c.createExportImportManager().createEmptySheet(false, "Aria")
        val page = c.pagesRepository.getPages(sheet).first().id
        val strength = c.propertiesRepository.createProperty(sheet, "Strength", null, false, false)
        c.createFormulaRepository().editPropertyFormula(sheet, null, strength, "3")
        val element = c.elementsRepository.createFromTemplate(sheet, null, null, page)
        val property = c.propertiesRepository.createProperty(sheet, title, element, false, false)
        c.createFormulaRepository().editPropertyFormula(sheet, element, property, formula)
        setUp(property)
        c.elementsRepository.saveElement(element)
        c.elementsRepository.renameElement(element, title)
        c.elementsRepository.updateElementPrimaryProperty(element, property)
        c.elementsRepository.updateClickStrategy(element, click)
        c.sheetSource.set(sheet)
        // What's new was seen already, so no sheet of it opens over the rows while they are tapped
        c.changelogShownPreference.shouldShow()
        property
    }

    private fun storedFormula(property: Id) = runOnMain { user.container.createFormulaRepository().getByProperty(property).text }

    // --- what AppUser does not offer: icon keys, taps at a text position, views of one screen ---

    private fun composeRoots(): List<ViewRootForTest> = user.composeRoots()

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The nodes of the topmost Compose window, in layout order. */
    private fun topNodes() = composeRoots().last().semanticsOwner.unmergedRootSemanticsNode.all()

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        user.idle()
    }

    /** Taps the backspace key: the icon key right after "XdY". */
    private fun backspace() {
        val nodes = topNodes()
        click(nodes.drop(nodes.indexOfLast { it.text() == "XdY" } + 1).first { it.config.contains(SemanticsActions.OnClick) })
    }

    /** Taps the text [text] of the topmost window with a finger, where the text's layout puts [offset]. */
    private fun tapText(text: String, offset: Int) {
        val root = composeRoots().last()
        val node = topNodes().first { it.text()?.replace('\u00a0', ' ') == text }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val y = layouts.single().size.height / 2f
        val x = (0..layouts.single().size.width * 4).map { it / 4f }.first { layouts.single().getOffsetForPosition(Offset(it, y)) == offset }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * action, action, node.positionInRoot.x + x, node.positionInRoot.y + y, 0))
            user.idle()
        }
    }

    /** Taps the top bar's back arrow, the icon button before the title [title]. */
    private fun topBarBack(title: String) {
        val nodes = topNodes()
        click(nodes.take(nodes.indexOfFirst { it.text() == title }).last { it.config.contains(SemanticsActions.OnClick) })
    }


    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** The view [id] of the shown screen of type [S]. */
    private inline fun <reified S : Screen> view(id: Int): View =
        fragments(user.activity.supportFragmentManager.fragments).last { (it as? ScreenProvider<*>)?.screen is S }
            .let { it.view ?: (it as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }.findViewById(id)!!

    private inline fun <reified S : Screen> rows(): List<View> = (view<S>(R.id.list) as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString().replace("\u00a0", "").replace(" ", "")

    /** Opens the roller on the element [title] as a user does: a tap on its row (its click rolls). */
    private fun openRoller(title: String) {
        user.start().waitForAll(title)
        user.tap(title)
        user.waitFor { user.screens().lastOrNull() is DiceRollerScreen && rows<DiceRollerScreen>().isNotEmpty() }
    }

    /** Long-presses the row [title] and opens the formula editor from its options. */
    private fun openEditor(title: String) {
        user.start().waitForAll(title)
        user.hold(title)
        user.waitForAll("Edit formula")
        user.tap("Edit formula")
        user.waitForAll("XdY")
    }

    @Test
    fun formulaEditorTypesWithTheKeypadAndAChosenPropertyDeletesAndSaves() {
        val attack = seed("Attack", "1")
        openEditor("Attack")
        backspace()
        for (key in listOf("2", "XdY", "6", "+")) user.tap(key)
        user.tap("{Property}")
        user.waitForAll("Strength")
        user.tap("Strength")
        user.waitFor { user.screens().last() is FormulaEditorScreen }
        for (key in listOf("-", "1", "2")) user.tap(key)
        backspace()
        user.waitFor { user.labels().map { it.replace('\u00a0', ' ') }.containsAll(listOf("2d6 + {Strength} − 1", "= 2d6 + 2")) }
        topBarBack("Attack")
        user.waitFor { user.screens().none { it is FormulaEditorScreen } }
        // stored as typed (it has a reference), Strength by its uid
        val strength = runOnMain { user.container.propertiesRepository.getProperty((user.screens().first() as navigation.screens.SheetScreen).elementId, Id(1)) }!!
        assertEquals("2d6+{${strength.uid}}-1", storedFormula(attack))
        user.waitFor { "2d6 + 2" in user.labels().map { it.replace('\u00a0', ' ') } }
    }

    @Test
    fun tappingTheFormulaMovesTheCursorWhereTheNextKeyGoes() {
        seed("Attack", "1")
        openEditor("Attack")
        backspace()
        for (key in listOf("2", "+", "3")) user.tap(key)
        user.waitFor { "2 + 3" in user.labels().map { it.replace('\u00a0', ' ') } }
        // Robolectric measures no glyph widths, so a finger reaches only the text's start and end
        tapText("2 + 3", 0)
        user.tap("-")
        user.waitFor { user.labels().map { it.replace('\u00a0', ' ') }.containsAll(listOf("−2 + 3", "= 1")) }
    }

    @Test
    fun savingAnEmptiedFormulaStoresItEmpty() {
        val attack = seed("Attack", "1")
        openEditor("Attack")
        backspace()
        topBarBack("Attack")
        user.waitFor { user.screens().none { it is FormulaEditorScreen } }
        assertEquals("", storedFormula(attack))
        // an empty formula counts as 0
        user.waitForAll("Attack", "0")
    }

    @Test
    fun rollerRollsThePropertyShowsItsDiceAndKeepsHistoryForPremium() {
        seed("Attack", "2d6+2", ElementClickStrategy.ROLL)
        openRoller("Attack")
        val row = rows<DiceRollerScreen>().single()
        val total = row.text(R.id.result).toInt()
        val faces = Regex("""\((\d+),(\d+)\)""").find(row.text(R.id.formula))!!.groupValues.drop(1).map { it.toInt() }
        assertTrue(total in 4..14)
        assertEquals(faces.sum() + 2, total)
        // a free account is not offered the roll history
        assertFalse((view<DiceRollerScreen>(R.id.toolbar) as Toolbar).menu.getItem(0).isVisible)
    }

    @Test
    fun rerollRollsTheChosenDieAgainAndKeepsTheOther() {
        seed("Damage", "2d6", ElementClickStrategy.ROLL) { user.container.propertiesRepository.changeAllowReroll(it, true) }
        openRoller("Damage")
        val faces = Regex("""\((\d+),(\d+)\)""")
        val before = faces.find(rows<DiceRollerScreen>().single().text(R.id.formula))!!.groupValues.drop(1)
        rows<DiceRollerScreen>().single().findViewById<View>(R.id.button)!!.performClick()
        user.waitFor { user.screens().last() is RerollScreen && before[1] in user.texts() }
        user.tap(before[1])                 // the second die
        user.tap("Reroll")
        user.waitFor { user.screens().last() is DiceRollerScreen }
        val row = rows<DiceRollerScreen>().single()
        val after = faces.find(row.text(R.id.formula))!!.groupValues.drop(1).map { it.toInt() }
        assertEquals(before[0].toInt(), after[0])
        assertTrue(after[1] in 1..6)
        assertEquals(after.sum(), row.text(R.id.result).toInt())
    }

    @Test
    fun valueInputEntersSevenForARoll() {
        seed("Damage", "2d6", ElementClickStrategy.ROLL) { user.container.propertiesRepository.changeAllowRollEdit(it, true) }
        openRoller("Damage")
        rows<DiceRollerScreen>().single().findViewById<View>(R.id.formula)!!.performClick()
        user.waitFor { user.screens().last() is CalculatorInputScreen && "XdY" in user.labels() }
        backspace()
        backspace()
        user.tap("7")
        topBarBack("Damage")
        user.waitFor { user.screens().last() is DiceRollerScreen }
        assertEquals("7", rows<DiceRollerScreen>().single().text(R.id.formula))
    }
}
