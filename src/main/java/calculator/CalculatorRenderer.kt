package calculator

import app.compose.viewModel
import navigation.ScreenViewModelProviders
import navigation.screens.CalculatorScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dragdrop.AutoSizeText
import app.expression.CalculationResult
import app.expression.CalculatorFormula
import app.expression.Operator
import app.screen.screenRoot
import com.talrera.charactersheet.R
import dice.format.DiceFormatter
import kotlinx.coroutines.delay

/**
 * Draws the calculator screen: the formula with a blinking cursor, the result line, a foldable
 * panel of extra operators and a five-row keypad.
 */
object CalculatorRenderer {
    /**
     * Entry point for a CalculatorScreen: the screen's provider makes the view model, kept by the
     * host, and [render] draws it.
     */
    @Composable
    @JvmStatic
    fun render(screen: CalculatorScreen) {
        val provider = ScreenViewModelProviders.provider(screen)
        // The factory only wraps provider.create(screen); whether and when it runs is up to viewModel.
        render(viewModel(CalculatorViewModel::class.java) { provider.create(screen) })
    }

    // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
    // Draws the calculator screen: the formula with a blinking cursor, the result line, a foldable
    // panel of extra operators and a five-row keypad. Every draw method takes the composer and a
    // changed mask last. When x() returns a scope, the method registers a lambda that re-runs it with
    // the same arguments.
    // One keypad key: a clickable box weighted inside the row scope, with its label drawn in it.
    // changed holds bit 0 plus one 3-bit slot per argument: scope bits 1-3, label 4-6, weight 7-9,
    // enabled 10-12 and onClick 13-15. In defaultBits, bit 31 covers scope and the values 1, 2, 4
    // and 8 cover label, weight, enabled and onClick. For weight and enabled a set bit replaces
    // the argument with 1.0 or true; for the others it only fills the slot with 6.

    /**
     * One keypad key: a clickable box weighted inside the row scope, with its label drawn in it.
     */
    @Composable
    @JvmStatic
    fun calculatorButton(scope: RowScope, label: String, weight: Float = 1.0F, enabled: Boolean = true, onClick: () -> Unit) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // A slot the caller left at 0 is filled here. It gets 6 when defaultBits covers it;
        // otherwise it gets 4 if P(...) returns true and 2 if it returns false, each shifted into
        // the slot.
        // weightDefault and enabledDefault are kept because they decide below whether the argument
        // is replaced, not only how its slot is filled.
        // Mask 0xb6db keeps bit 0 plus the lowest and highest bit of each of the five slots. 9362
        // (0x2492) has only each lowest bit set. So the body is skipped only when every slot is 2
        // or 6, bit 0 is clear and t() returns true; a 4 in any slot forces drawing.
        // Defaults apply only on the drawing path. drawNumber relies on them: it passes weight
        // 0 and enabled false with defaultBits 6, so digits get weight 1.0 and a visible
        // label.
        // The trace call and its closing Y() both sit behind m_2.O() and use the key given to
        // q(...) at the top; keep them paired.
        // The opening run e, e, s, e, e pairs with the closing run K, K, L, K, K after the
        // label, in reverse order. Keep both runs in step when editing.
        // Each value read above goes to l2_2.b with its own nodeCompanion member: measure with
        // d(), density with b(), direction with c() and configuration with f(). Keep these
        // pairs matched.
        // bits >> 3 & 0xe moves the label slot (bits 4-6) into bits 1-3, the text
        // argument's slot of the text call. 0xc00 sets that call's fourth slot, the fixed
        // font size, to 6.
        // When x() returns null no re-run is registered. The lambda passes changed | 1, so bit 0
        // is set and the skip check always fails on a re-run. defaultBits goes along, so the
        // defaults are applied again.
        // Entry point for a CalculatorScreen. It obtains the view model through the screen's provider,
        // ties CloseAction to onBack, collects state() and draws the content only once a state is
        // present.
        with(scope) {
            // p0_2.a applies weight through the row scope, so this must be called inside a row.
            // onClick is attached whatever enabled is.
            Box(Modifier.weight(weight).fillMaxHeight().clickable(onClick = onClick)) {
                // enabled only decides whether the label is drawn. With enabled false the box keeps
                // its size and click handler but shows nothing, as the "." key does while
                // decimalPointAction is null.
                if (enabled) {
                    // Main keys draw their label at size 28 with a colour derived from the theme;
                    // secondary keys use 14.
                    val colors = MaterialTheme.colors
                    Text(label, Modifier.align(Alignment.Center), color = colors.contentColorFor(colors.primarySurface), fontSize = 28.sp)
                }
            }
        }
    }

    /**
     * Entry point for a CalculatorScreen once the screen's provider has made the view model. It
     * ties CloseAction to onBack, collects state() and draws the content only once a state is
     * present.
     */
    @Composable
    @JvmStatic
    fun render(calculatorViewModel: CalculatorViewModel) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // ViewModelFactory only wraps provider.create(screen); whether and when it runs is up to
        // ViewModels.viewModel.
        // Returns the holder's current value, which may be null.
        // Builds the screen root: title, subtitle, a back handler that runs state.backAction(), an
        // optional top-bar action and the body column. Each of the two lambdas is wrapped with the
        // same key its own trace call uses.
        // CloseAction is built anew on every pass and calls calculatorViewModel.onBack(), not
        // state.backAction().
        BackHandler { calculatorViewModel.onBackPressed() }
        val state by calculatorViewModel.state.collectAsState(null)
        // Until state() yields a non-null value nothing is drawn, not even the screen root with
        // its title.
        state?.let { content(it) }
    }

    /**
     * Builds the screen root: title, subtitle, a back handler that runs state.backAction(), an
     * optional top-bar action and the body column.
     */
    @Composable
    @JvmStatic
    fun content(state: CalculatorState) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // Only bits 0, 4 and 6 are tested, so the receiver slot (bits 1-3) is ignored. The
        // top bar is skipped when bit 4 alone of these is set and t() returns true.
        // RunAction is rebuilt only when P(action) returns true or f() gave
        // k_2.a.a(). Otherwise the object from f() is reused.
        // paddingValues fills bits 1-3 when the caller left them 0. Against mask 0x5b, 18
        // skips only when that slot is 2 or 6, bit 4 is set, bits 0 and 6 are clear and
        // t() returns true.
        screenRoot(state.name, state.elementName, { state.backPressed() }, {
            // With no top-bar action no icon is drawn at all, rather than a disabled one.
            val action = state.settings
            if (action != null) {
                val actionValue = remember(action) { RunAction(action) }
                IconButton(onClick = { actionValue.invoke() }) { CalculatorComposables.actionIcon() }
            }
        }) { paddingValues ->
            // Only the second and fourth values come from paddingValues (d() and a()); the
            // other two are given as 0.
            Column(Modifier.fillMaxWidth().fillMaxHeight().padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())) {
                body(this, state)
            }
        }
    }

    @Composable
    private fun body(columnScope: ColumnScope, current: CalculatorState) = with(columnScope) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // |= is used rather than || so that P(...) runs for all five keys on every
        // pass, even after one returns true. BarDrawBehind is rebuilt when any key
        // returns true.
        // PositionWatcher is not cached. It is created anew each pass with the current
        // formula and state, so offsets always map against the text being shown.
        // The colour also depends on isCalculated: a theme colour once calculated, and
        // a colour read through z.p_2.a() otherwise. Each branch opens with its own
        // key, and the one K() after the if follows either.
        // expanded is created once, starting false, when f() gives k_2.a.a(); only
        // ToggleExpanded flips it.
        // gap 16 separates the formula, the result and the keyboard, and is also
        // passed to the padding of both text areas.
        val gap = 16.dp
        Spacer(Modifier.height(gap))
        val cursorPosition = current.cursorPosition
        // With no cursorPosition the cursor goes after the last part: a formula of 3
        // parts gives index 3.
        val index = cursorPosition ?: current.formula.parts.size
        // PositionFormatter tags every part with a "position" annotation holding its
        // number. IndexFormatter adds pendingText with the part numbered index - 1, so
        // the pending text shows at the cursor.
        val formula = DiceFormatter.formatFormula(current.formula, positionFormat, indexFormatter(index, current))
        // Finds the range tagged index - 1, the part just before the cursor. With
        // index 0 no tag matches, indexedPosition stays null and BarDrawBehind puts
        // the cursor at offset 0.
        val indexedPosition = formula.getStringAnnotations("position", 0, formula.length).firstOrNull { it.item == (index - 1).toString() }
        val cursorColor = MaterialTheme.colors.primary
        val cursorWidth = with(LocalDensity.current) { 2.dp.toPx() }
        // blinkAlpha runs between 0 and 1 with Reverse repetition; 500 is the sweep
        // length handed to o.k_2.i.
        // cursorVisible is derived once from blinkAlpha and stored. It is true
        // while the alpha is above 0.5, so the cursor is either fully drawn or not
        // drawn at all, never faded.
        // (A linear sweep crosses 0.5 at its middle, so the cursor turns on 250 ms in and then
        // flips every 500 ms; it is timed here with delays rather than a frame-by-frame alpha.)
        val cursorVisible = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            delay(250)
            while (true) {
                cursorVisible.value = !cursorVisible.value
                delay(500)
            }
        }
        // layoutState starts null and is filled by LayoutCallback once the formula
        // is laid out; until then BarDrawBehind draws nothing.
        val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
        val barDrawBehind = remember(layoutState, indexedPosition, cursorVisible, cursorWidth, cursorColor) {
            barDrawBehind(indexedPosition, layoutState, cursorWidth, cursorColor, cursorVisible)
        }
        // The formula auto-sizes between 6 and 82. AutoSizeText also receives
        // PositionWatcher, which turns a text offset into a cursor move,
        // LayoutCallback and the cursor drawer.
        AutoSizeText.autoSizeText(
            formula, 6.0F, 82.0F, Modifier.fillMaxWidth().fillMaxHeight(0.2F).padding(horizontal = gap),
            textAlign = TextAlign.End, contentAlignment = Alignment.CenterEnd,
            onClick = positionWatcher(formula, current),
            onTextLayout = { layoutState.value = it },
            textModifier = Modifier.drawBehind(barDrawBehind)
        )
        Spacer(Modifier.height(gap))
        // The result line has three cases. Once calculated, it shows "= " followed by
        // the formatted result. Before that, a present result shows without the
        // prefix, and with no result the line is empty.
        val result: CalculationResult? = if (current.isCalculated) current.result else null
        val resultText = if (result != null) AnnotatedString("= ") + DiceFormatter.formatResult(result)
            else current.result?.let { DiceFormatter.formatResult(it) } ?: AnnotatedString("")
        // The colour also depends on isCalculated: a theme colour once calculated, and
        // a colour read through z.p_2.a() otherwise.
        val resultColor = if (current.isCalculated) MaterialTheme.colors.primary else LocalContentColor.current
        // The result auto-sizes between 6 and 48, so it never grows as large as the
        // formula's 82.
        AutoSizeText.autoSizeText(
            resultText, 6.0F, 48.0F, Modifier.fillMaxWidth().fillMaxHeight(0.1F).padding(horizontal = gap), resultColor,
            style = TextStyle.Default, textAlign = TextAlign.End, contentAlignment = Alignment.CenterEnd
        )
        Spacer(Modifier.height(gap))
        val colors = MaterialTheme.colors
        Column(Modifier.fillMaxHeight().fillMaxWidth().background(colors.primarySurface)) {
            keyboard(this, current)
        }
    }

    @Composable
    private fun keyboard(keyboardScope: ColumnScope, current: CalculatorState) = with(keyboardScope) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // MAX and MIN carry their own two-word labels. defaultBits 8 keeps the
        // text and sets the weight to 1.0. changed 3126 (0xc36) puts 6 in the
        // scope, operator and text slots and leaves onInput to be compared.
        // defaultBits 12 with a null text makes the text operator.symbol() and the
        // weight 1.0, so the six comparison keys share the row equally. changed 54
        // (0x36) fixes the scope and operator slots at 6.
        // ToggleExpanded is rebuilt only when P(expanded) returns true or f() gave
        // k_2.a.a().
        // Unlike the other rows, this one is measured with toggleArrangement and
        // toggleAlignment, and with changed 54.
        // This K, K, L, K, K run pairs with the opening of the toggle row. The next
        // run pairs with the opening of the extra column, so the keypad rows below sit
        // directly in the keyboard column.
        // {Property} uses defaultBits 4, so enabled is replaced by true and the weight
        // of 2 is kept. changed 438 (0x1b6) puts 6 in the scope, label and weight
        // slots.
        // defaultBits 6 replaces both the 0 weight and the false enabled, giving
        // weight 1.0 and a visible label.
        // Digits and main operators go through number() and operator() with changed
        // 54. Their scope and value slots are fixed at 6, and onInput is left at 0 to
        // be compared.
        // "." uses defaultBits 2: its weight becomes 1.0, but enabled comes from the
        // state, so the label disappears while decimalPointAction is null.
        // The parentheses keep their 0.5 weight because defaultBits 4 replaces only
        // enabled, so the two together fill one column.
        // The last two runs pair with the openings of the keyboard column and of the
        // body column.
        // A digit key: its label is String.valueOf(number), and a tap sends a Value part holding
        // NumberResult(number) to onInput. Slots: scope bits 1-3, number 4-6, onInput 7-9.
        val colors = MaterialTheme.colors
        // expanded is created once, starting false; only ToggleExpanded flips it.
        val expanded = remember { mutableStateOf(false) }
        val extraBase = Modifier.fillMaxWidth().background(colors.surface)
        // When expanded, the extra column takes weight 2.8 against 1.0 for each of the
        // five keypad rows, i.e. 2.8 of 7.8 in all. When folded it gets no weight.
        Column(if (expanded.value) extraBase.weight(2.8F) else extraBase) {
            // The extra rows exist only while expanded. They weigh 1.0, 0.8 and 0.8 (2.6
            // together); the toggle row below has no weight.
            if (expanded.value) {
                Row(Modifier.fillMaxWidth().weight(1.0F)) {
                    // MAX and MIN carry their own two-word labels.
                    secondaryOperator(this, Operator.MAX, current.input, "at least X")
                    secondaryOperator(this, Operator.MIN, current.input, "up to X")
                    // The drop keys are drawn inline, with two-line labels auto-sized between
                    // 8 and 14 and padding 8. A tap sends DROP_HIGHEST or DROP_LOWEST through
                    // the matching action.
                    val padding = 8.dp
                    AutoSizeText.autoSizeText(
                        AnnotatedString("drop\nhighest X"), 8.0F, 14.0F,
                        Modifier.weight(1.0F).fillMaxHeight().clickable(onClick = DropHighestAction(current).unit()).padding(padding),
                        colors.onSurface, textAlign = TextAlign.Center, contentAlignment = Alignment.Center
                    )
                    AutoSizeText.autoSizeText(
                        AnnotatedString("drop\nlowest X"), 8.0F, 14.0F,
                        Modifier.weight(1.0F).fillMaxHeight().clickable(onClick = DropLowestAction(current).unit()).padding(padding),
                        colors.onSurface, textAlign = TextAlign.Center, contentAlignment = Alignment.Center
                    )
                }
                Row(Modifier.fillMaxWidth().weight(0.8F)) {
                    // A null text makes the text operator.symbol() and the weight 1.0, so the six
                    // comparison keys share the row equally.
                    for (operator in listOf(Operator.EQUAL, Operator.NOT_EQUAL, Operator.LESS_OR_EQUAL, Operator.MORE_OR_EQUAL, Operator.LESS, Operator.MORE)) {
                        secondaryOperator(this, operator, current.input)
                    }
                }
                Row(Modifier.fillMaxWidth().weight(0.8F)) {
                    secondaryOperator(this, Operator.AND, current.input)
                    secondaryOperator(this, Operator.OR, current.input)
                    // true and false are plain secondary buttons, with defaultBits 2 giving
                    // weight 1.0. They insert boolean values rather than operators.
                    secondaryButton(this, "true", onClick = TrueAction(current).unit())
                    secondaryButton(this, "false", onClick = FalseAction(current).unit())
                    secondaryOperator(this, Operator.LOG, current.input)
                    secondaryOperator(this, Operator.POW, current.input)
                }
            }
            // The click is attached to the whole toggle row, not only to its label or
            // arrow.
            val toggle = remember(expanded) { toggleExpanded(expanded) }
            Row(
                Modifier.fillMaxWidth().clickable(onClick = toggle).padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the arrow both follow expanded: less_options with an up arrow
                // while open, more_options with a down arrow while folded.
                Text(stringResource(if (expanded.value) R.string.less_options else R.string.more_options), color = colors.onSurface, fontSize = 16.sp)
                Spacer(Modifier.width(8.dp))
                Icon(painterResource(if (expanded.value) R.drawable.ic_arrow_drop_up else R.drawable.ic_arrow_drop_down), "", tint = colors.onSurface)
            }
        }
        // There are five keypad rows of weight 1.0 each. The key weights in every row
        // add up to 4, so keys line up in columns: {Property} 2 + XdY 1 + backspace 1;
        // three digits + an operator; and "." 1 + "0" 1 + "(" 0.5 + ")" 0.5 + divide
        // 1.
        Row(Modifier.fillMaxWidth().weight(1.0F)) {
            calculatorButton(this, "{Property}", 2.0F, onClick = PropertyAction(current).unit())
            calculatorButton(this, "XdY", onClick = DiceAction(current).unit())
            // Backspace is an icon box rather than a calculatorButton, but it is built the
            // same way: weight 1.0 in the row, with BackspaceAction as the click.
            Box(Modifier.weight(1.0F).fillMaxHeight().clickable(onClick = BackspaceAction(current).unit())) {
                // The icon colour is computed the same way as the main key label colour.
                Icon(painterResource(R.drawable.ic_backspace), "", Modifier.align(Alignment.Center), tint = colors.contentColorFor(colors.primarySurface))
            }
        }
        Row(Modifier.fillMaxWidth().weight(1.0F)) {
            number(this, 1, current.input)
            number(this, 2, current.input)
            number(this, 3, current.input)
            operator(this, Operator.PLUS, current.input)
        }
        Row(Modifier.fillMaxWidth().weight(1.0F)) {
            number(this, 4, current.input)
            number(this, 5, current.input)
            number(this, 6, current.input)
            operator(this, Operator.MINUS, current.input)
        }
        Row(Modifier.fillMaxWidth().weight(1.0F)) {
            number(this, 7, current.input)
            number(this, 8, current.input)
            number(this, 9, current.input)
            operator(this, Operator.MULTIPLY, current.input)
        }
        Row(Modifier.fillMaxWidth().weight(1.0F)) {
            // "." gets weight 1.0, but enabled comes from the state, so the label disappears
            // while decimalPointAction is null.
            calculatorButton(this, ".", enabled = current.decimal != null, onClick = DotAction(current).unit())
            number(this, 0, current.input)
            // The parentheses keep their 0.5 weight, so the two together fill one column.
            calculatorButton(this, "(", 0.5F, onClick = OpenParenAction(current).unit())
            calculatorButton(this, ")", 0.5F, onClick = CloseParenAction(current).unit())
            operator(this, Operator.DIVIDE, current.input)
        }
    }

    /**
     * A digit key: its label is String.valueOf(number), and a tap sends a Value part holding
     * NumberResult(number) to onInput.
     */
    @Composable
    @JvmStatic
    fun number(scope: RowScope, number: Int, onInput: (CalculatorFormula.Part) -> Unit) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // Mask 731 (0x2db) keeps bit 0 plus the lowest and highest bit of the three slots, and 146
        // (0x92) has each lowest bit set. So drawing is skipped only when each slot is 2 or 6, bit
        // 0 is clear and t() returns true.
        // A single | is used so that P(...) runs for both onInput and number on every pass.
        // NumberInput is rebuilt if either returns true.
        // Only the scope slot (bits & 14) is passed on, so the label and onClick slots are 0
        // and compared inside. defaultBits 6 gives weight 1.0 and enabled true.
        // The re-run passes changed | 1, so the skip check fails on it.
        // A main operator key: its label is operator.symbol(), and a tap sends a Part.Operator. It
        // uses the same slot layout and skip rule as drawNumber.
        val value = remember(onInput, number) {
            { onInput(CalculatorFormula.Part.Value(CalculationResult.NumberResult(number.toDouble()))) }
        }
        calculatorButton(scope, number.toString(), onClick = value)
    }

    /**
     * A main operator key: its label is operator.symbol(), and a tap sends a Part.Operator.
     */
    @Composable
    @JvmStatic
    fun operator(scope: RowScope, operator: Operator, onInput: (CalculatorFormula.Part) -> Unit) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // A single | is used so that P(...) runs for both onInput and operator on every pass.
        // A smaller key for the extra panel: weighted in the row scope, clickable, padded by 8, with
        // its label at size 14. Slots: scope bits 1-3, label 4-6, weight 7-9, onClick 10-12. A
        // defaultBits value of 2 replaces weight with 1.0.
        val value = remember(onInput, operator) { { onInput(CalculatorFormula.Part.Operator(operator)) } }
        calculatorButton(scope, operator.symbol, onClick = value)
    }

    /**
     * A smaller key for the extra panel: weighted in the row scope, clickable, padded by 8, with
     * its label at size 14.
     */
    @Composable
    @JvmStatic
    fun secondaryButton(scope: RowScope, label: String, weight: Float = 1.0F, onClick: () -> Unit) = with(scope) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // 5851 (0x16db) against 1170 (0x492) applies the same skip rule as drawNumber over four
        // slots.
        // The re-run passes changed | 1 and the same defaultBits.
        // A secondary key that sends a Part.Operator. text becomes operator.symbol() when defaultBits
        // has 4 set, and weight becomes 1.0 when it has 8 set. Slots: scope bits 1-3, operator 4-6,
        // onInput 7-9, text 10-12, weight 13-15.
        Box(Modifier.weight(weight).fillMaxHeight().clickable(onClick = onClick).padding(8.dp)) {
            Text(label, Modifier.align(Alignment.Center), color = MaterialTheme.colors.onSurface, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }

    /**
     * A secondary key that sends a Part.Operator. text defaults to operator.symbol() and weight
     * to 1.0.
     */
    @Composable
    @JvmStatic
    fun secondaryOperator(scope: RowScope, operator: Operator, onInput: (CalculatorFormula.Part) -> Unit, text: String = operator.symbol, weight: Float = 1.0F) {
        // From the Java drawing of this part (composer groups and change masks have no Kotlin counterpart here):
        // 46811 (0xb6db) against 9362 applies the same skip rule as drawCalculatorButton, over
        // five slots.
        // Defaults are applied on a plain call (bit 0 clear) or when E() returns true. On a
        // re-run the arguments are the finalText and finalWeight captured below, which already
        // hold the defaulted values.
        // The text slot was computed for the caller's argument, not for the symbol. It
        // is cleared to 0 so that drawSecondaryButton compares the text itself.
        // bits >> 6 moves text (bits 10-12) to 4-6 and weight (13-15) to 7-9, which are the
        // label and weight slots of drawSecondaryButton. The onClick slot stays 0 and is
        // compared inside.
        // defaultBits is 0 because weight has already been defaulted here, so
        // drawSecondaryButton takes it as given.
        // The public methods below forward unchanged, changed and defaultBits included, so callers
        // must follow the same slot layout as the private methods.
        val value = remember(onInput, operator) { { onInput(CalculatorFormula.Part.Operator(operator)) } }
        secondaryButton(scope, text, weight, value)
    }

    /**
     * Tags each formatted part with a "position" annotation holding its number as text. drawContent
     * and PositionWatcher look ranges up by that key.
     */
    private val positionFormat: (AnnotatedString.Builder, Int) -> Unit = { builder, position ->
        builder.pushStringAnnotation("position", position.toString())
    }

    /**
     * Adds pendingText with the part numbered index - 1, the one just before the cursor. Example:
     * index 3 puts it with part 2, and index 0 matches no part.
     */
    private fun indexFormatter(index: Int, state: CalculatorState): (AnnotatedString.Builder, Int) -> Unit = { builder, pos ->
        if (pos + 1 == index) {
            builder.append(state.suffix)
        }
        // f() runs for every part, whether or not text was added.
        builder.pop()
    }

    /**
     * Draws the formula cursor from cursorWidth, cursorColor and the bounds returned for the cursor
     * offset. The alpha is 1 or 0 according to cursorVisible.
     */
    private fun barDrawBehind(
        position: AnnotatedString.Range<String>?, layoutState: State<TextLayoutResult?>, cursorWidth: Float, cursorColor: Color, cursorVisible: State<Boolean>
    ): DrawScope.() -> Unit = {
        // Nothing is drawn before LayoutCallback has stored a first layout.
        val layoutResult = layoutState.value
        if (layoutResult != null) {
            // Without a matching range the offset is 0.
            val bounds = layoutResult.getCursorRect(position?.end ?: 0)
            val alpha = if (cursorVisible.value) 1.0F else 0.0F
            drawRect(cursorColor, bounds.topLeft, Size(cursorWidth, bounds.size.height), alpha)
        }
    }

    /**
     * Turns a text offset into a cursor index and reports it through onCursorMoved.
     */
    private fun positionWatcher(formula: AnnotatedString, state: CalculatorState): (Int) -> Unit = { offset ->
        // Takes the "position" ranges from one character before offset to one after.
        val currentPosition = formula.getStringAnnotations("position", offset - 1, offset + 1).sortedBy { it.start }.firstOrNull()
        // A tag that is not a number reports nothing.
        val index = currentPosition?.item?.toIntOrNull()
        if (currentPosition != null && index != null) {
            // Offset 0 on a range starting at 0 gives the tag itself; every other case
            // gives tag + 1. Example: tag "0" gives 0 at offset 0 and 1 elsewhere.
            val shift = if (offset != 0 || currentPosition.start != 0) 1 else 0
            state.editPosition(index + shift)
        }
    }

    /**
     * Flips the expanded flag. The extra rows, the toggle label and the arrow all follow it.
     */
    private fun Function0<*>.unit(): () -> Unit = { invoke() }

    private fun toggleExpanded(expanded: MutableState<Boolean>): () -> Unit = { expanded.value = !expanded.value }
}

/** Composable singletons of the calculator screen. */
object CalculatorComposables {
    /** The top bar's settings icon. */
    val actionIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_settings), "") }
}
