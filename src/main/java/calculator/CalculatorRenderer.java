/*
 * Builds the calculator screen through composer calls. render gets a CalculatorViewModel through a
 * ScreenViewModelProvider, reads its CalculatorState and passes a non-null state to drawContent.
 * drawContent hands ScreenRoot.screenRoot the title, the subtitle, a back handler and two lambdas;
 * the second lays out the formula with its cursor bar, the result line, an optional block of
 * secondary operators with its toggle row, and five keypad rows. Digit and operator buttons build
 * CalculatorFormula.Part values for the state's onInput, and the other buttons use the small
 * Function0 classes in this package. Each method here that calls composer.q ends by giving the
 * value from composer.x(), when it is non-null, a lambda that calls the same method again with
 * changed | 1.
 */
package calculator;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;

import b0.g2_2;
import b0.i_2;
import b0.k_2;
import b0.l2_2;
import b0.m_2;
import b0.n1_2;
import b0.p1_2;
import b0.u0_2;
import b0.y1_2;

import b2.e_2;
import b2.r_2;
import b2.t_2;

import bb.ViewModels;

import f1.k0_2;
import f1.y_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import h1.f_2;

import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;

import m0.h_2;

import navigation.screens.CalculatorScreen;

import o.l0_2;
import o.m0_2;

import r0.c2_2;

import s.g_2;
import s.h0_2;
import s.j0_2;
import s.n_2;
import s.o0_2;
import s.p0_2;
import s.q0_2;
import s.r0_2;
import s.s0_2;
import s.v0_2;

import s1.e0_2;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;
import app.expression.Operator;

import kotlin.Unit;

import app.screen.ScreenRoot;

import app.dragdrop.AutoSizeText;

import dice.format.DiceFormatter;

import z.d2_2;
import z.j_2;
import z.n0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CalculatorRenderer {

    /**
     * Builds one primary button. scope and weight reach p0_2.a, onClick joins the same modifier
     * chain, and label is passed on only when enabled is true. defaultBits says which arguments to
     * replace: bit 2 sets weight to 1.0 and bit 4 sets enabled to true, while the sign bit and
     * bits 1 and 8 only mark flag slots. Example: digit buttons pass 6, so they get weight 1.0 and
     * always show their label; the "." button passes 2, so its label follows its enabled argument.
     */
    private static final void drawCalculatorButton(q0_2 scope, String label, float weight, boolean enabled, Function0<Unit> onClick, k_2 composer, int changed, int defaultBits) {
        // bits packs one three-bit slot per argument: 0xe for scope, 0x70 for label, 0x380 for
        // weight, 0x1c00 for enabled and 0xe000 for onClick. A slot the caller left at zero is
        // filled from P, g or c on that argument. The call returning true gives the higher value
        // (4, 32, 256, 2048, 16384) and false gives the lower one (2, 16, 128, 1024, 8192). A
        // defaulted argument gets 6, 0x30, 0x180, 0xc00 or 0x6000 instead.
        int bits = changed;
        k_2 composer1 = composer.q(1694061256);
        if ((defaultBits & 0x80000000) != 0) {
            bits = changed | 6;
        } else if ((changed & 0xe) == 0) {
            bits = (composer1.P(scope) ? 4 : 2) | changed;
        }
        if ((defaultBits & 1) != 0) {
            bits |= 0x30;
        } else if ((changed & 0x70) == 0) {
            bits |= composer1.P(label) ? 32 : 16;
        }
        int weightDefault = defaultBits & 2;
        if (weightDefault != 0) {
            bits |= 0x180;
        } else if ((changed & 0x380) == 0) {
            bits |= composer1.g(weight) ? 256 : 128;
        }
        int enabledDefault = defaultBits & 4;
        if (enabledDefault != 0) {
            bits |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            bits |= composer1.c(enabled) ? 2048 : 1024;
        }
        if ((defaultBits & 8) != 0) {
            bits |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            bits |= composer1.P(onClick) ? 16384 : 8192;
        }
        // 0xb6db keeps bit 0 plus the lowest and highest bit of each slot. The result equals 9362
        // (2+16+128+1024+8192) only when bit 0 is clear and every slot has its lowest bit set and
        // its highest bit clear. Lower values and default marks pass that test; higher values fail
        // it. Only in that case, and only if t() returns true, is A() called and the body skipped.
        // The lambda handed over at the end passes changed | 1, so a call made through it never
        // takes this branch.
        if ((0xb6db & bits) == 9362 && composer1.t()) {
            composer1.A();
        } else {
            // Defaults are applied after the flag check, so the replaced values never feed the
            // slots. Callers get weight 1.0 by setting defaultBits bit 2 and enabled true by
            // setting bit 4.
            if (weightDefault != 0) {
                weight = 1.0F;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (m_2.O()) {
                m_2.Z(1694061256, bits, -1, "com.example.charactersheet.screens.calculator.CalculatorButton (CalculatorRenderer.kt:369)");
            }
            // scope and weight go through p0_2.a first, then s0_2.j, then p.m_2.e adds onClick.
            // The block below is built from this one chain, so weight and onClick belong to the
            // same element whether or not the label appears.
            h_2.a_2 companion = h_2.o;
            h_2 buttonModifier = p.m_2.e(s0_2.j(p0_2.a(scope, companion, weight, false, 2, null), 0.0F, 1, null), false, null, null, onClick, 7, null);
            // The steps from here through e(2058660585) form the opening sequence that every
            // measured block in this file repeats. First comes e with a number that depends on the
            // block kind: 733328855 for g_2.h blocks, -483455358 for s.m_2.a blocks and 693286680
            // for o0_2.a blocks. Then come e(-1323940314), three O reads, the v() check, s,
            // o(factory) when m() returns true or F() otherwise, u, four l2_2.b calls in a fixed
            // order, h, and the materializer. Each block ends with the tail K, K, L, K, K, so a
            // block added or removed needs both halves in this order.
            composer1.e(733328855);
            m0.b_2.a_2 alignments = m0.b_2.a;
            k0_2 boxMeasure = g_2.h(alignments.i(), false, composer1, 0);
            composer1.e(-1323940314);
            e_2 density = composer1.O(c1_2.e());
            r_2 layoutDirection = composer1.O(c1_2.k());
            b4_2 viewConfiguration = composer1.O(c1_2.o());
            f_2.a_2 nodeCompanion = f_2.l;
            Function0<f_2> factory = nodeCompanion.a();
            Function3<p1_2<f_2>, k_2, Integer, Unit> materializer = y_2.a(buttonModifier);
            if (!(composer1.v() instanceof b0.f_2)) {
                i_2.c();
            }
            composer1.s();
            if (composer1.m()) {
                composer1.o(factory);
            } else {
                composer1.F();
            }
            composer1.u();
            k_2 updater = l2_2.a(composer1);
            l2_2.b(updater, boxMeasure, nodeCompanion.d());
            l2_2.b(updater, density, nodeCompanion.b());
            l2_2.b(updater, layoutDirection, nodeCompanion.c());
            l2_2.b(updater, viewConfiguration, nodeCompanion.f());
            composer1.h();
            materializer.invoke(p1_2.a(p1_2.b(composer1)), composer1, 0);
            composer1.e(2058660585);
            composer1.e(-2137368960);
            s.h_2 boxScope = s.i_2.a;
            // Only the label depends on enabled. The block, its weight and onClick are built
            // either way, so a button passed enabled false still gets its weight and onClick but
            // no text.
            if (enabled) {
                long fontSize = t_2.e(28);
                z.s0_2 theme = z.s0_2.a;
                // textColor combines theme.a(composer, 8) with j_2.e of that same value. The
                // backspace icon in drawContent uses this exact expression, so it gets the same
                // colour as the button labels.
                long textColor = j_2.a(theme.a(composer1, 8), j_2.e(theme.a(composer1, 8)));
                // bits >> 3 & 0xe moves label's slot (0x70) into the lowest slot, because label is
                // the first argument of d2_2.c. 0xc00 sets the slot of the fourth argument,
                // fontSize.
                d2_2.c(label, boxScope.d(companion, alignments.b()), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer1, bits >> 3 & 0xe | 0xc00, 0, 65520);
            }
            composer1.K();
            composer1.K();
            composer1.L();
            composer1.K();
            composer1.K();
            if (m_2.O()) {
                m_2.Y();
            }
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            // The lambda captures weight and enabled after any default replacement. It still
            // passes the caller's changed | 1 and the same defaultBits, so on that call the same
            // defaults are applied again and the slot checks rerun.
            final float finalWeight = weight;
            final boolean finalEnabled = enabled;
            class CalculatorButtonContent extends Lambda implements Function2 {
                CalculatorButtonContent() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    drawCalculatorButton(scope, label, finalWeight, finalEnabled, onClick, composerArg, changed | 1, defaultBits);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new CalculatorButtonContent());
        }
    }

    /**
     * Public entry for the screen. It gets a CalculatorViewModel for screen, passes CloseAction to
     * a.a_2.a along with false, reads the state, and calls drawContent only for a non-null state.
     * screen must not be null, because checkNotNullParameter throws otherwise.
     */
    public static final void render(final CalculatorScreen screen, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        k_2 composer1 = composer.q(235621980);
        if (m_2.O()) {
            m_2.Z(235621980, changed, -1, "com.example.charactersheet.screens.calculator.CalculatorRenderer (CalculatorRenderer.kt:36)");
        }
        // The provider comes from ScreenViewModelProviders for this screen and is used only inside
        // ViewModelFactory. provider.create(screen) therefore runs only if ViewModels.viewModel
        // invokes that factory.
        final ScreenViewModelProvider provider = ScreenViewModelProviders.provider(screen, composer1, 8);
        class ViewModelFactory extends Lambda<CalculatorViewModel> implements Function0<CalculatorViewModel> {
            ViewModelFactory() {
                super(0);
            }

            @Override
            public final CalculatorViewModel invoke() {
                return provider.create(screen);
            }
        }
        ViewModelFactory localFactory = new ViewModelFactory();
        // e(-188688869) and the K() that follows bracket only the viewModel call. Its Object
        // result is then cast to CalculatorViewModel.
        composer1.e(-188688869);
        Object vm = ViewModels.viewModel(CalculatorViewModel.class, null, localFactory, composer1, 8, 0);
        composer1.K();
        final CalculatorViewModel calculatorViewModel = (CalculatorViewModel) vm;
        class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            public final void invoke() {
                calculatorViewModel.onBack();
            }

            @Override
            public Object invoke() {
                invoke();
                return Unit.INSTANCE;
            }
        }
        // CloseAction forwards to calculatorViewModel.onBack() and is built new on every pass.
        a.a_2.a(false, new CloseAction(), composer1, 0, 1);
        // state() goes through y1_2.a, and readState takes its current value. A null state builds
        // nothing on this pass, but the re-entry lambda below is still handed over.
        CalculatorState state = readState(y1_2.a(calculatorViewModel.state(), null, null, composer1, 56, 2));
        if (state != null) {
            drawContent(state, composer1, 8);
        }
        if (m_2.O()) {
            m_2.Y();
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            class RenderContent extends Lambda implements Function2 {
                RenderContent() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    render(screen, composerArg, changed | 1);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new RenderContent());
        }
    }

    /**
     * Returns the holder's current value, which may be null; render skips drawContent in that
     * case.
     */
    private static final CalculatorState readState(g2_2<CalculatorState> stateHolder) {
        return stateHolder.getValue();
    }

    /**
     * Passes state.title(), state.subtitle(), ContentOnBack and two lambdas to
     * ScreenRoot.screenRoot. i0.c_2.b wraps each lambda with the same number that lambda later
     * passes to m_2.Z: -635892793 for the top bar and -1049891029 for the body. All three Function
     * objects capture the state given here.
     */
    private static final void drawContent(final CalculatorState state, k_2 composer, int changed) {
        k_2 composer1 = composer.q(-1305858515);
        if (m_2.O()) {
            m_2.Z(-1305858515, changed, -1, "com.example.charactersheet.screens.calculator.Content (CalculatorRenderer.kt:47)");
        }
        // Calls state.backAction().z() each time it is invoked, using the state captured by
        // drawContent.
        class ContentOnBack extends Lambda implements Function0 {
            ContentOnBack() {
                super(0);
            }

            public final void invoke() {
                state.backAction().z();
            }

            @Override
            public Object invoke() {
                invoke();
                return Unit.INSTANCE;
            }
        }
        // Top-bar content. It builds nothing when state.topBarAction() returns null; otherwise it
        // hands n0_2.a a RunAction around that action together with
        // CalculatorComposables.INSTANCE.actionIcon().
        class ContentTopBar extends Lambda implements Function3 {
            ContentTopBar() {
                super(3);
            }

            @Override
            public Object invoke(Object arg1, Object arg2, Object arg3) {
                invoke((q0_2) arg1, (k_2) arg2, ((Number) arg3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(q0_2 scope, k_2 composer, int changed) {
                Intrinsics.checkNotNullParameter(scope, "$this$ScreenRoot");
                // 0x51 tests only bit 0 and the lowest and highest bits of the second slot. When
                // the result is 16 and t() returns true, only A() is called.
                if ((changed & 0x51) != 16 || !composer.t()) {
                    if (m_2.O()) {
                        m_2.Z(-635892793, changed, -1, "com.example.charactersheet.screens.calculator.Content.<anonymous> (CalculatorRenderer.kt:52)");
                    }
                    Function0<Unit> action = state.topBarAction();
                    if (action != null) {
                        // A new RunAction is built and passed to G only when P(action) returns
                        // true or f() returns k_2.a.a(); otherwise the object f() returned is
                        // handed on.
                        composer.e(1157296644);
                        boolean changedAction = composer.P(action);
                        Object actionValue = composer.f();
                        if (changedAction || actionValue == k_2.a.a()) {
                            actionValue = new RunAction(action);
                            composer.G(actionValue);
                        }
                        composer.K();
                        // 24576 marks the slot of the fifth argument, the icon from actionIcon().
                        n0_2.a((Function0) actionValue, null, false, null, CalculatorComposables.INSTANCE.actionIcon(), composer, 24576, 14);
                    }
                    if (m_2.O()) {
                        m_2.Y();
                    }
                } else {
                    composer.A();
                }
            }
        }
        // Body content below the top bar. Inside a column built from paddingValues it lays out a
        // gap, the formula with its cursor bar, a gap, the result line and a gap. Then comes a
        // keyboard block that holds the secondary block with its toggle row, followed by the five
        // keypad rows. Every value comes from the state captured by drawContent.
        class ContentBody extends Lambda implements Function3 {
            ContentBody() {
                super(3);
            }

            /**
             * Unboxes the Boolean held by flag; every read of expanded below goes through it.
             */
            private static boolean readFlag(u0_2<Boolean> flag) {
                return flag.getValue().booleanValue();
            }

            @Override
            public Object invoke(Object arg1, Object arg2, Object arg3) {
                invoke((j0_2) arg1, (k_2) arg2, ((Number) arg3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(j0_2 paddingValues, k_2 composer, int changed) {
                Intrinsics.checkNotNullParameter(paddingValues, "it");
                // If the caller left paddingValues' slot at zero, it is filled from P with 4 or 2.
                // 0x5b then keeps bit 0 and the lowest and highest bits of the first two slots. A
                // result of 18 means bit 0 is clear and both slots have their lowest bit set and
                // highest bit clear. Only then, with t() true, is A() called instead of building
                // the body.
                if ((((changed & 0xe) == 0 ? (composer.P(paddingValues) ? 4 : 2) | changed : changed) & 0x5b) != 18 || !composer.t()) {
                    if (m_2.O()) {
                        m_2.Z(-1049891029, changed, -1, "com.example.charactersheet.screens.calculator.Content.<anonymous> (CalculatorRenderer.kt:64)");
                    }
                    h_2.a_2 companion = h_2.o;
                    // Only paddingValues.d() and paddingValues.a() reach the body's modifier, as
                    // the second and fourth values of h0_2.m; the first and third values are 0.
                    h_2 bodyModifier = h0_2.m(s0_2.j(s0_2.n(companion, 0.0F, 1, null), 0.0F, 1, null), 0.0F, paddingValues.d(), 0.0F, paddingValues.a(), 5, null);
                    // current is the state captured by drawContent, and every button below reads
                    // its actions and onInput from it.
                    CalculatorState current = state;
                    composer.e(-483455358);
                    k0_2 columnMeasure = s.m_2.a(s.c_2.a.e(), m0.b_2.a.g(), composer, 0);
                    composer.e(-1323940314);
                    e_2 density = composer.O(c1_2.e());
                    r_2 layoutDirection = composer.O(c1_2.k());
                    b4_2 viewConfiguration = composer.O(c1_2.o());
                    f_2.a_2 nodeCompanion = f_2.l;
                    Function0<f_2> factory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> materializer = y_2.a(bodyModifier);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 updater = l2_2.a(composer);
                    l2_2.b(updater, columnMeasure, nodeCompanion.d());
                    l2_2.b(updater, density, nodeCompanion.b());
                    l2_2.b(updater, layoutDirection, nodeCompanion.c());
                    l2_2.b(updater, viewConfiguration, nodeCompanion.f());
                    composer.h();
                    materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);
                    s.p_2 columnScope = s.p_2.a;
                    // gap (16) sizes the three v0_2.a gaps between formula, result and keyboard.
                    // It is also the first value of h0_2.k for both text lines.
                    float gap = 16;
                    v0_2.a(s0_2.o(companion, b2.h_2.p(gap)), composer, 6);
                    // Example: with three parts and a null cursorPosition, index is 3, one past
                    // the last part position; with cursorPosition 1, index is 1.
                    Integer cursorPosition = current.cursorPosition();
                    int index = cursorPosition == null ? current.formula().parts().size() : cursorPosition.intValue();
                    // PositionFormatter calls builder.g with "position" and each position's
                    // number. IndexFormatter inserts state.pendingText() at position index - 1,
                    // and the search below looks for that same position, so the pending text and
                    // the bar refer to one spot.
                    n1.d_2 formula = DiceFormatter.INSTANCE.formatFormula(current.formula(), PositionFormatter.positionFormat, new IndexFormatter(index, current));
                    // The loop keeps the first range whose e() equals index - 1 as text. Example:
                    // index 3 looks for "2". When nothing matches, indexedPosition stays null and
                    // BarDrawBehind looks up offset 0.
                    n1.d_2.b_2<String> indexedPosition = null;
                    for (n1.d_2.b_2<String> range : formula.f("position", 0, formula.length())) {
                        if (Intrinsics.areEqual(range.e(), String.valueOf(index - 1))) {
                            indexedPosition = range;
                            break;
                        }
                    }
                    // cursorColor is theme value j(). cursorWidth is l0 applied to b2.h_2.p(2) on
                    // the value read by O(c1_2.e()). Both values are keys of the bar cache below.
                    long cursorColor = z.s0_2.a.a(composer, 8).j();
                    float cursorWidth = composer.O(c1_2.e()).l0(b2.h_2.p(2));
                    // blinkAlpha is built from 0.0, 1.0, 500 and Reverse. This code reads it only
                    // through IsExpandedSupplier, which compares it with 0.5.
                    g2_2<Float> blinkAlpha = o.n0_2.a(o.n0_2.c(composer, 0), 0.0F, 1.0F, o.k_2.d(o.k_2.i(500, 0, o.d0_2.b(), 2, null), o.u0_2.Reverse, 0L, 4, null), composer, m0_2.e | 0x1b0 | l0_2.d << 9);
                    // cursorVisible is created only when f() returns k_2.a.a() and is reused
                    // otherwise; it is not rebuilt for a different blinkAlpha. It maps blinkAlpha
                    // to true above 0.5. The bar's alpha is therefore 1 for the upper half of that
                    // range and 0 for the lower half.
                    composer.e(-492369756);
                    Object blink = composer.f();
                    k_2.a_2 composerCompanion = k_2.a;
                    if (blink == composerCompanion.a()) {
                        blink = y1_2.c(new IsExpandedSupplier(blinkAlpha));
                        composer.G(blink);
                    }
                    composer.K();
                    g2_2 cursorVisible = (g2_2) blink;
                    // layoutState starts out holding null and is created only when f() returns
                    // k_2.a.a(). LayoutCallback writes it. Until that callback has run,
                    // BarDrawBehind returns without calling e_2.k.
                    composer.e(-492369756);
                    Object layout = composer.f();
                    if (layout == composerCompanion.a()) {
                        layout = y1_2.g(null, null, 2, null);
                        composer.G(layout);
                    }
                    composer.K();
                    u0_2 layoutState = (u0_2) layout;
                    int formulaAlign = y1.i_2.b.b();
                    m0.b_2 formulaAlignment = m0.b_2.a.c();
                    // formulaModifier gives the formula s0_2.i with 0.2F, twice the 0.1F the
                    // result line gets, and gap as the first h0_2.k value.
                    h_2 formulaModifier = h0_2.k(s0_2.i(s0_2.n(companion, 0.0F, 1, null), 0.2F), b2.h_2.p(gap), 0.0F, 2, null);
                    // BarDrawBehind is rebuilt when P returns true for any of its five keys or
                    // when f() returns k_2.a.a(). invalid uses |= instead of a short-circuit, so P
                    // runs on every key on each pass. The keys are the five values the constructor
                    // captures, with the long cursorColor passed through c2_2.g.
                    composer.e(-568225417);
                    boolean invalid = false;
                    for (Object key : new Object[]{layoutState, indexedPosition, cursorVisible, cursorWidth, c2_2.g(cursorColor)}) {
                        invalid |= composer.P(key);
                    }
                    Object barDrawBehind = composer.f();
                    if (invalid || barDrawBehind == k_2.a.a()) {
                        barDrawBehind = new BarDrawBehind(indexedPosition, layoutState, cursorWidth, cursorColor, cursorVisible);
                        composer.G(barDrawBehind);
                    }
                    composer.K();
                    // indicatorDrawer passes the cached bar object through o0.i_2.a and goes to
                    // autoSizeText together with the formula.
                    h_2 indicatorDrawer = o0.i_2.a(companion, (Function1) barDrawBehind);
                    y1.i_2 formulaTextAlign = y1.i_2.g(formulaAlign);
                    // PositionWatcher is built new on each pass from this pass's formula and
                    // state, so the values it receives are looked up in the current formula.
                    PositionWatcher positionWatcher = new PositionWatcher(formula, current);
                    // LayoutCallback is rebuilt only when P(layoutState) returns true or f()
                    // returns k_2.a.a(). It writes into the same layoutState that the bar object
                    // reads, which links the text layout to the bar.
                    composer.e(1157296644);
                    boolean changedLayout = composer.P(layoutState);
                    Object layoutCallback = composer.f();
                    if (changedLayout || layoutCallback == k_2.a.a()) {
                        layoutCallback = new LayoutCallback(layoutState);
                        composer.G(layoutCallback);
                    }
                    composer.K();
                    // The formula goes to autoSizeText with 6.0 and 82.0, its alignment,
                    // positionWatcher, layoutCallback and indicatorDrawer. The result line below
                    // passes null in those three places.
                    AutoSizeText.autoSizeText(formula, 6.0F, 82.0F, formulaModifier, 0L, null, null, null, formulaTextAlign, null, formulaAlignment, positionWatcher, (Function1) layoutCallback, indicatorDrawer, composer, 3504, 6, 752);
                    v0_2.a(s0_2.o(companion, b2.h_2.p(gap)), composer, 6);
                    // result is non-null only for a calculated state. Example: a calculated state
                    // with a result shows "= " followed by the formatted result. A state that is
                    // not calculated but has a result shows the formatted result alone. No result
                    // gives empty text.
                    CalculationResult result = current.isCalculated() ? current.result() : null;
                    n1.d_2 resultText = result != null ? new n1.d_2("= ", null, null, 6, null).j(DiceFormatter.INSTANCE.formatResult(result)) : current.result() != null ? DiceFormatter.INSTANCE.formatResult(current.result()) : new n1.d_2("", null, null, 6, null);
                    e0_2 resultStyle = e0_2.w.d();
                    y1.i_2.a_2 textAligns = y1.i_2.b;
                    int resultAlign = textAligns.b();
                    m0.b_2.a_2 alignments = m0.b_2.a;
                    m0.b_2 resultAlignment = alignments.c();
                    long resultColor;
                    // A calculated result takes theme value d(); otherwise the colour is u() of
                    // O(z.p_2.a()). The two branches call e with different numbers and share the
                    // single K after the if.
                    if (current.isCalculated()) {
                        composer.e(-186307113);
                        resultColor = z.s0_2.a.a(composer, 8).d();
                    } else {
                        composer.e(-186307084);
                        resultColor = composer.O(z.p_2.a()).u();
                    }
                    composer.K();
                    AutoSizeText.autoSizeText(resultText, 6.0F, 48.0F, h0_2.k(s0_2.i(s0_2.n(companion, 0.0F, 1, null), 0.1F), b2.h_2.p(gap), 0.0F, 2, null), resultColor, null, resultStyle, null, y1.i_2.g(resultAlign), null, resultAlignment, null, null, null, composer, 1576368, 6, 15008);
                    v0_2.a(s0_2.o(companion, b2.h_2.p(gap)), composer, 6);
                    // keyboardBase gets s0_2.n and s0_2.j, and keyboardModifier adds p.g_2.b with
                    // j_2.e of the theme value, the same j_2.e term used in the button label
                    // colour.
                    h_2 keyboardBase = s0_2.n(s0_2.j(companion, 0.0F, 1, null), 0.0F, 1, null);
                    z.s0_2 theme = z.s0_2.a;
                    h_2 keyboardModifier = p.g_2.b(keyboardBase, j_2.e(theme.a(composer, 8)), null, 2, null);
                    composer.e(-483455358);
                    s.c_2 arrangements = s.c_2.a;
                    k0_2 keyboardMeasure = s.m_2.a(arrangements.e(), alignments.g(), composer, 0);
                    composer.e(-1323940314);
                    e_2 keyboardDensity = composer.O(c1_2.e());
                    r_2 keyboardLayoutDirection = composer.O(c1_2.k());
                    b4_2 keyboardViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> keyboardFactory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> keyboardMaterializer = y_2.a(keyboardModifier);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(keyboardFactory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 keyboardUpdater = l2_2.a(composer);
                    l2_2.b(keyboardUpdater, keyboardMeasure, nodeCompanion.d());
                    l2_2.b(keyboardUpdater, keyboardDensity, nodeCompanion.b());
                    l2_2.b(keyboardUpdater, keyboardLayoutDirection, nodeCompanion.c());
                    l2_2.b(keyboardUpdater, keyboardViewConfiguration, nodeCompanion.f());
                    composer.h();
                    keyboardMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);
                    s.p_2 keyboardScope = s.p_2.a;
                    // expanded is created with false, and only when f() returns k_2.a.a(). The
                    // secondary rows are therefore skipped until ToggleExpanded flips it.
                    composer.e(-492369756);
                    Object extraExpanded = composer.f();
                    k_2.a_2 keyboardComposerCompanion = k_2.a;
                    if (extraExpanded == keyboardComposerCompanion.a()) {
                        extraExpanded = y1_2.g(Boolean.FALSE, null, 2, null);
                        composer.G(extraExpanded);
                    }
                    composer.K();
                    u0_2 expanded = (u0_2) extraExpanded;
                    // extraBase gets s0_2.n and p.g_2.b with theme value l(). Only when expanded
                    // is true does n_2.a add 2.8, the same call that gives each keypad row 1.0.
                    h_2 extraBase = p.g_2.b(s0_2.n(companion, 0.0F, 1, null), theme.a(composer, 8).l(), null, 2, null);
                    h_2 extraModifier = readFlag(expanded) ? n_2.a(keyboardScope, extraBase, 2.8F, false, 2, null) : extraBase;
                    composer.e(-483455358);
                    k0_2 extraMeasure = s.m_2.a(arrangements.e(), alignments.g(), composer, 0);
                    composer.e(-1323940314);
                    e_2 extraDensity = composer.O(c1_2.e());
                    r_2 extraLayoutDirection = composer.O(c1_2.k());
                    b4_2 extraViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> extraFactory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> extraMaterializer = y_2.a(extraModifier);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(extraFactory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 extraUpdater = l2_2.a(composer);
                    l2_2.b(extraUpdater, extraMeasure, nodeCompanion.d());
                    l2_2.b(extraUpdater, extraDensity, nodeCompanion.b());
                    l2_2.b(extraUpdater, extraLayoutDirection, nodeCompanion.c());
                    l2_2.b(extraUpdater, extraViewConfiguration, nodeCompanion.f());
                    composer.h();
                    extraMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);
                    // e(-905051760) is called whether or not expanded is true, and it pairs with
                    // the single K after the if in both cases. The three rows inside exist only
                    // while readFlag(expanded) is true.
                    composer.e(-905051760);
                    if (readFlag(expanded)) {
                        // The three secondary rows get 1.0, 0.8 and 0.8 through n_2.a in
                        // keyboardScope; the toggle row after them gets no such value.
                        h_2 aggregationRow = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 1.0F, false, 2, null);
                        composer.e(693286680);
                        k0_2 aggregationRowMeasure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                        composer.e(-1323940314);
                        e_2 aggregationDensity = composer.O(c1_2.e());
                        r_2 aggregationLayoutDirection = composer.O(c1_2.k());
                        b4_2 aggregationViewConfiguration = composer.O(c1_2.o());
                        Function0<f_2> aggregationFactory = nodeCompanion.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> aggregationMaterializer = y_2.a(aggregationRow);
                        if (!(composer.v() instanceof b0.f_2)) {
                            i_2.c();
                        }
                        composer.s();
                        if (composer.m()) {
                            composer.o(aggregationFactory);
                        } else {
                            composer.F();
                        }
                        composer.u();
                        k_2 aggregationUpdater = l2_2.a(composer);
                        l2_2.b(aggregationUpdater, aggregationRowMeasure, nodeCompanion.d());
                        l2_2.b(aggregationUpdater, aggregationDensity, nodeCompanion.b());
                        l2_2.b(aggregationUpdater, aggregationLayoutDirection, nodeCompanion.c());
                        l2_2.b(aggregationUpdater, aggregationViewConfiguration, nodeCompanion.f());
                        composer.h();
                        aggregationMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                        composer.e(2058660585);
                        composer.e(-678309503);
                        r0_2 rowScope = r0_2.a;
                        // defaultBits 8 replaces weight with 1.0 but keeps the given text, so MAX
                        // and MIN show "at least X" and "up to X" instead of their symbols.
                        // changed 3126 marks the scope, operator and text slots, so onInput's slot
                        // is filled from P.
                        secondaryOperator(rowScope, Operator.MAX, current.onInput(), "at least X", 0.0F, composer, 3126, 8);
                        secondaryOperator(rowScope, Operator.MIN, current.onInput(), "up to X", 0.0F, composer, 3126, 8);
                        // The two drop buttons do not use secondaryOperator. Each is an
                        // autoSizeText with 8.0 and 14.0 and a two-line label, with weight 1.0
                        // through p0_2.a and padding 8. Its onClick is DropHighestAction or
                        // DropLowestAction, each holding current.
                        n1.d_2 dropHighestText = new n1.d_2("drop\nhighest X", null, null, 6, null);
                        long dropHighestColor = theme.a(composer, 8).h();
                        int dropHighestAlign = textAligns.a();
                        m0.b_2 dropHighestAlignment = alignments.b();
                        h_2 dropHighestModifier = p.m_2.e(s0_2.j(p0_2.a(rowScope, companion, 1.0F, false, 2, null), 0.0F, 1, null), false, null, null, new DropHighestAction(current), 7, null);
                        float padding = 8;
                        AutoSizeText.autoSizeText(dropHighestText, 8.0F, 14.0F, h0_2.i(dropHighestModifier, b2.h_2.p(padding)), dropHighestColor, null, null, null, y1.i_2.g(dropHighestAlign), null, dropHighestAlignment, null, null, null, composer, 432, 6, 15072);
                        n1.d_2 dropLowestText = new n1.d_2("drop\nlowest X", null, null, 6, null);
                        long dropLowestColor = theme.a(composer, 8).h();
                        int dropLowestAlign = textAligns.a();
                        m0.b_2 dropLowestAlignment = alignments.b();
                        h_2 dropLowestModifier = h0_2.i(p.m_2.e(s0_2.j(p0_2.a(rowScope, companion, 1.0F, false, 2, null), 0.0F, 1, null), false, null, null, new DropLowestAction(current), 7, null), b2.h_2.p(padding));
                        AutoSizeText.autoSizeText(dropLowestText, 8.0F, 14.0F, dropLowestModifier, dropLowestColor, null, null, null, y1.i_2.g(dropLowestAlign), null, dropLowestAlignment, null, null, null, composer, 432, 6, 15072);
                        composer.K();
                        composer.K();
                        composer.L();
                        composer.K();
                        composer.K();
                        h_2 comparisonsRow = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 0.8F, false, 2, null);
                        composer.e(693286680);
                        k0_2 comparisonRowMeasure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                        composer.e(-1323940314);
                        e_2 comparisonDensity = composer.O(c1_2.e());
                        r_2 comparisonLayoutDirection = composer.O(c1_2.k());
                        b4_2 comparisonViewConfiguration = composer.O(c1_2.o());
                        Function0<f_2> comparisonFactory = nodeCompanion.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> comparisonMaterializer = y_2.a(comparisonsRow);
                        if (!(composer.v() instanceof b0.f_2)) {
                            i_2.c();
                        }
                        composer.s();
                        if (composer.m()) {
                            composer.o(comparisonFactory);
                        } else {
                            composer.F();
                        }
                        composer.u();
                        k_2 comparisonUpdater = l2_2.a(composer);
                        l2_2.b(comparisonUpdater, comparisonRowMeasure, nodeCompanion.d());
                        l2_2.b(comparisonUpdater, comparisonDensity, nodeCompanion.b());
                        l2_2.b(comparisonUpdater, comparisonLayoutDirection, nodeCompanion.c());
                        l2_2.b(comparisonUpdater, comparisonViewConfiguration, nodeCompanion.f());
                        composer.h();
                        comparisonMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                        composer.e(2058660585);
                        composer.e(-678309503);
                        // A null text with defaultBits 12 replaces the text with operator.symbol()
                        // and the weight with 1.0. changed 54 marks only the scope and operator
                        // slots, so onInput's slot is filled from P.
                        secondaryOperator(rowScope, Operator.EQUAL, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.NOT_EQUAL, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.LESS_OR_EQUAL, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.MORE_OR_EQUAL, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.LESS, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.MORE, current.onInput(), null, 0.0F, composer, 54, 12);
                        composer.K();
                        composer.K();
                        composer.L();
                        composer.K();
                        composer.K();
                        h_2 logicRow = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 0.8F, false, 2, null);
                        composer.e(693286680);
                        k0_2 logicRowMeasure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                        composer.e(-1323940314);
                        e_2 logicDensity = composer.O(c1_2.e());
                        r_2 logicLayoutDirection = composer.O(c1_2.k());
                        b4_2 logicViewConfiguration = composer.O(c1_2.o());
                        Function0<f_2> logicFactory = nodeCompanion.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> logicMaterializer = y_2.a(logicRow);
                        if (!(composer.v() instanceof b0.f_2)) {
                            i_2.c();
                        }
                        composer.s();
                        if (composer.m()) {
                            composer.o(logicFactory);
                        } else {
                            composer.F();
                        }
                        composer.u();
                        k_2 logicUpdater = l2_2.a(composer);
                        l2_2.b(logicUpdater, logicRowMeasure, nodeCompanion.d());
                        l2_2.b(logicUpdater, logicDensity, nodeCompanion.b());
                        l2_2.b(logicUpdater, logicLayoutDirection, nodeCompanion.c());
                        l2_2.b(logicUpdater, logicViewConfiguration, nodeCompanion.f());
                        composer.h();
                        logicMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                        composer.e(2058660585);
                        composer.e(-678309503);
                        secondaryOperator(rowScope, Operator.AND, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.OR, current.onInput(), null, 0.0F, composer, 54, 12);
                        // true and false use secondaryButton with defaultBits 2, so their weight
                        // becomes 1.0. Their onClick sends a Part.Value holding a BooleanResult
                        // through onInput.
                        secondaryButton(rowScope, "true", 0.0F, new TrueAction(current), composer, 54, 2);
                        secondaryButton(rowScope, "false", 0.0F, new FalseAction(current), composer, 54, 2);
                        secondaryOperator(rowScope, Operator.LOG, current.onInput(), null, 0.0F, composer, 54, 12);
                        secondaryOperator(rowScope, Operator.POW, current.onInput(), null, 0.0F, composer, 54, 12);
                        composer.K();
                        composer.K();
                        composer.L();
                        composer.K();
                        composer.K();
                    }
                    composer.K();
                    s.c_2.e_2 toggleArrangement = arrangements.b();
                    m0.b_2.c_2 toggleAlignment = alignments.e();
                    h_2 toggleBase = s0_2.n(companion, 0.0F, 1, null);
                    // ToggleExpanded is rebuilt only when P(expanded) returns true or f() returns
                    // k_2.a.a(). It is the onClick of the whole toggle row, whose second h0_2.k
                    // value is 4.
                    composer.e(1157296644);
                    boolean changedExpanded = composer.P(expanded);
                    Object toggle = composer.f();
                    if (changedExpanded || toggle == keyboardComposerCompanion.a()) {
                        toggle = new ToggleExpanded(expanded);
                        composer.G(toggle);
                    }
                    composer.K();
                    h_2 toggleModifier = h0_2.k(p.m_2.e(toggleBase, false, null, null, (Function0) toggle, 7, null), 0.0F, b2.h_2.p(4), 1, null);
                    composer.e(693286680);
                    k0_2 toggleRowMeasure = o0_2.a(toggleArrangement, toggleAlignment, composer, 54);
                    composer.e(-1323940314);
                    e_2 toggleDensity = composer.O(c1_2.e());
                    r_2 toggleLayoutDirection = composer.O(c1_2.k());
                    b4_2 toggleViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> toggleFactory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> toggleMaterializer = y_2.a(toggleModifier);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(toggleFactory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 toggleUpdater = l2_2.a(composer);
                    l2_2.b(toggleUpdater, toggleRowMeasure, nodeCompanion.d());
                    l2_2.b(toggleUpdater, toggleDensity, nodeCompanion.b());
                    l2_2.b(toggleUpdater, toggleLayoutDirection, nodeCompanion.c());
                    l2_2.b(toggleUpdater, toggleViewConfiguration, nodeCompanion.f());
                    composer.h();
                    toggleMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);
                    r0_2 rowScope = r0_2.a;
                    // The label and the icon both follow readFlag(expanded): less_options with
                    // ic_arrow_drop_up when true, more_options with ic_arrow_drop_down when false.
                    // Both use theme value h().
                    d2_2.c(k1.e_2.a(readFlag(expanded) ? com.talrera.charactersheet.R.string.less_options : com.talrera.charactersheet.R.string.more_options, composer, 0), null, theme.a(composer, 8).h(), t_2.e(16), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65522);
                    v0_2.a(s0_2.v(companion, b2.h_2.p(8)), composer, 6);
                    z.o0_2.a(k1.c_2.d(readFlag(expanded) ? com.talrera.charactersheet.R.drawable.ic_arrow_drop_up : com.talrera.charactersheet.R.drawable.ic_arrow_drop_down, composer, 0), "", null, theme.a(composer, 8).h(), composer, 56, 4);
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    // This tail ends the extra block, right after the tail that ended the toggle
                    // row, so the toggle row is built inside that block.
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    // Each keypad row gets 1.0 through n_2.a. Row one holds {Property} with weight
                    // 2.0 (defaultBits 4 makes enabled true), XdY with weight 1.0 (defaultBits 6),
                    // and then a backspace icon box with weight 1.0.
                    h_2 keypad1 = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 1.0F, false, 2, null);
                    composer.e(693286680);
                    k0_2 keypadRow1Measure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                    composer.e(-1323940314);
                    e_2 keypadRow1Density = composer.O(c1_2.e());
                    r_2 keypadRow1LayoutDirection = composer.O(c1_2.k());
                    b4_2 keypadRow1ViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> keypadRow1Factory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> keypadRow1Materializer = y_2.a(keypad1);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(keypadRow1Factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 keypadRow1Updater = l2_2.a(composer);
                    l2_2.b(keypadRow1Updater, keypadRow1Measure, nodeCompanion.d());
                    l2_2.b(keypadRow1Updater, keypadRow1Density, nodeCompanion.b());
                    l2_2.b(keypadRow1Updater, keypadRow1LayoutDirection, nodeCompanion.c());
                    l2_2.b(keypadRow1Updater, keypadRow1ViewConfiguration, nodeCompanion.f());
                    composer.h();
                    keypadRow1Materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);
                    calculatorButton(rowScope, "{Property}", 2.0F, false, new PropertyAction(current), composer, 438, 4);
                    calculatorButton(rowScope, "XdY", 0.0F, false, new DiceAction(current), composer, 54, 6);
                    // The backspace box repeats drawCalculatorButton's chain inline (p0_2.a with
                    // 1.0, s0_2.j, then onClick). Instead of text it passes the ic_backspace icon,
                    // using the same colour expression as the button labels.
                    h_2 backspaceModifier = p.m_2.e(s0_2.j(p0_2.a(rowScope, companion, 1.0F, false, 2, null), 0.0F, 1, null), false, null, null, new BackspaceAction(current), 7, null);
                    composer.e(733328855);
                    k0_2 backspaceMeasure = g_2.h(alignments.i(), false, composer, 0);
                    composer.e(-1323940314);
                    e_2 backspaceDensity = composer.O(c1_2.e());
                    r_2 backspaceLayoutDirection = composer.O(c1_2.k());
                    b4_2 backspaceViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> backspaceFactory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> backspaceMaterializer = y_2.a(backspaceModifier);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(backspaceFactory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 backspaceUpdater = l2_2.a(composer);
                    l2_2.b(backspaceUpdater, backspaceMeasure, nodeCompanion.d());
                    l2_2.b(backspaceUpdater, backspaceDensity, nodeCompanion.b());
                    l2_2.b(backspaceUpdater, backspaceLayoutDirection, nodeCompanion.c());
                    l2_2.b(backspaceUpdater, backspaceViewConfiguration, nodeCompanion.f());
                    composer.h();
                    backspaceMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-2137368960);
                    s.h_2 boxScope = s.i_2.a;
                    u0.b_2 backspaceIcon = k1.c_2.d(com.talrera.charactersheet.R.drawable.ic_backspace, composer, 0);
                    long backspaceColor = j_2.a(theme.a(composer, 8), j_2.e(theme.a(composer, 8)));
                    z.o0_2.a(backspaceIcon, "", boxScope.d(companion, alignments.b()), backspaceColor, composer, 56, 0);
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    // This tail ends keypad row one; the tail just above it ended the backspace
                    // box inside that row.
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    h_2 keypad2 = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 1.0F, false, 2, null);
                    composer.e(693286680);
                    k0_2 keypadRow2Measure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                    composer.e(-1323940314);
                    e_2 keypadRow2Density = composer.O(c1_2.e());
                    r_2 keypadRow2LayoutDirection = composer.O(c1_2.k());
                    b4_2 keypadRow2ViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> keypadRow2Factory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> keypadRow2Materializer = y_2.a(keypad2);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(keypadRow2Factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 keypadRow2Updater = l2_2.a(composer);
                    l2_2.b(keypadRow2Updater, keypadRow2Measure, nodeCompanion.d());
                    l2_2.b(keypadRow2Updater, keypadRow2Density, nodeCompanion.b());
                    l2_2.b(keypadRow2Updater, keypadRow2LayoutDirection, nodeCompanion.c());
                    l2_2.b(keypadRow2Updater, keypadRow2ViewConfiguration, nodeCompanion.f());
                    composer.h();
                    keypadRow2Materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);
                    // Digits go through number with changed 54, which marks the scope and number
                    // slots. Operators go through operator the same way, and both send Parts to
                    // current.onInput().
                    number(rowScope, 1, current.onInput(), composer, 54);
                    number(rowScope, 2, current.onInput(), composer, 54);
                    number(rowScope, 3, current.onInput(), composer, 54);
                    operator(rowScope, Operator.PLUS, current.onInput(), composer, 54);
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    h_2 keypad3 = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 1.0F, false, 2, null);
                    composer.e(693286680);
                    k0_2 keypadRow3Measure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                    composer.e(-1323940314);
                    e_2 keypadRow3Density = composer.O(c1_2.e());
                    r_2 keypadRow3LayoutDirection = composer.O(c1_2.k());
                    b4_2 keypadRow3ViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> keypadRow3Factory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> keypadRow3Materializer = y_2.a(keypad3);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(keypadRow3Factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 keypadRow3Updater = l2_2.a(composer);
                    l2_2.b(keypadRow3Updater, keypadRow3Measure, nodeCompanion.d());
                    l2_2.b(keypadRow3Updater, keypadRow3Density, nodeCompanion.b());
                    l2_2.b(keypadRow3Updater, keypadRow3LayoutDirection, nodeCompanion.c());
                    l2_2.b(keypadRow3Updater, keypadRow3ViewConfiguration, nodeCompanion.f());
                    composer.h();
                    keypadRow3Materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);
                    number(rowScope, 4, current.onInput(), composer, 54);
                    number(rowScope, 5, current.onInput(), composer, 54);
                    number(rowScope, 6, current.onInput(), composer, 54);
                    operator(rowScope, Operator.MINUS, current.onInput(), composer, 54);
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    h_2 keypad4 = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 1.0F, false, 2, null);
                    composer.e(693286680);
                    k0_2 keypadRow4Measure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                    composer.e(-1323940314);
                    e_2 keypadRow4Density = composer.O(c1_2.e());
                    r_2 keypadRow4LayoutDirection = composer.O(c1_2.k());
                    b4_2 keypadRow4ViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> keypadRow4Factory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> keypadRow4Materializer = y_2.a(keypad4);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(keypadRow4Factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 keypadRow4Updater = l2_2.a(composer);
                    l2_2.b(keypadRow4Updater, keypadRow4Measure, nodeCompanion.d());
                    l2_2.b(keypadRow4Updater, keypadRow4Density, nodeCompanion.b());
                    l2_2.b(keypadRow4Updater, keypadRow4LayoutDirection, nodeCompanion.c());
                    l2_2.b(keypadRow4Updater, keypadRow4ViewConfiguration, nodeCompanion.f());
                    composer.h();
                    keypadRow4Materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);
                    number(rowScope, 7, current.onInput(), composer, 54);
                    number(rowScope, 8, current.onInput(), composer, 54);
                    number(rowScope, 9, current.onInput(), composer, 54);
                    operator(rowScope, Operator.MULTIPLY, current.onInput(), composer, 54);
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    h_2 keypad5 = n_2.a(keyboardScope, s0_2.n(companion, 0.0F, 1, null), 1.0F, false, 2, null);
                    composer.e(693286680);
                    k0_2 keypadRow5Measure = o0_2.a(arrangements.d(), alignments.h(), composer, 0);
                    composer.e(-1323940314);
                    e_2 keypadRow5Density = composer.O(c1_2.e());
                    r_2 keypadRow5LayoutDirection = composer.O(c1_2.k());
                    b4_2 keypadRow5ViewConfiguration = composer.O(c1_2.o());
                    Function0<f_2> keypadRow5Factory = nodeCompanion.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> keypadRow5Materializer = y_2.a(keypad5);
                    if (!(composer.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(keypadRow5Factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    k_2 keypadRow5Updater = l2_2.a(composer);
                    l2_2.b(keypadRow5Updater, keypadRow5Measure, nodeCompanion.d());
                    l2_2.b(keypadRow5Updater, keypadRow5Density, nodeCompanion.b());
                    l2_2.b(keypadRow5Updater, keypadRow5LayoutDirection, nodeCompanion.c());
                    l2_2.b(keypadRow5Updater, keypadRow5ViewConfiguration, nodeCompanion.f());
                    composer.h();
                    keypadRow5Materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);
                    // The "." button is enabled only when decimalPointAction() is non-null, so its
                    // label disappears when there is no such action; DotAction also does nothing
                    // in that case. defaultBits 2 sets its weight to 1.0.
                    calculatorButton(rowScope, ".", 0.0F, current.decimalPointAction() != null, new DotAction(current), composer, 54, 2);
                    number(rowScope, 0, current.onInput(), composer, 54);
                    // The two bracket buttons take 0.5 each, which together equal the 1.0 of one
                    // digit button. defaultBits 4 sets enabled to true, and changed 438 marks the
                    // scope, label and weight slots.
                    calculatorButton(rowScope, "(", 0.5F, false, new OpenParenAction(current), composer, 438, 4);
                    calculatorButton(rowScope, ")", 0.5F, false, new CloseParenAction(current), composer, 438, 4);
                    operator(rowScope, Operator.DIVIDE, current.onInput(), composer, 54);
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    // These two tails end the keyboard block and then the body column.
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    if (m_2.O()) {
                        m_2.Y();
                    }
                } else {
                    composer.A();
                }
            }
        }
        // 27648 marks the flag slots of the fourth and fifth arguments, the two wrapped lambdas.
        ScreenRoot.screenRoot(state.title(), state.subtitle(), new ContentOnBack(), (Function3) i0.c_2.b(composer1, -635892793, true, new ContentTopBar()), (Function3) i0.c_2.b(composer1, -1049891029, true, new ContentBody()), composer1, 27648, 0);
        if (m_2.O()) {
            m_2.Y();
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            class ContentRender extends Lambda implements Function2 {
                ContentRender() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    drawContent(state, composerArg, changed | 1);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new ContentRender());
        }
    }

    /**
     * Builds a digit button through drawCalculatorButton with String.valueOf(number) as its label.
     * Its lambda sends onInput a Part.Value holding NumberResult(number). The slots are 14 for
     * scope, 112 for number and 896 for onInput.
     */
    private static final void drawNumber(q0_2 scope, final int number, final Function1<? super CalculatorFormula.Part, Unit> onInput, k_2 composer, int changed) {
        k_2 composer1 = composer.q(794731772);
        int bits = changed;
        // Each slot the caller left at zero is filled from P or i, using the higher value when the
        // call returns true: 4 or 2 for scope, 32 or 16 for number, 256 or 128 for onInput.
        if ((changed & 14) == 0) {
            bits |= composer1.P(scope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            bits |= composer1.i(number) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            bits |= composer1.P(onInput) ? 256 : 128;
        }
        // 731 keeps bit 0 and the lowest and highest bits of the three slots. 146 (2+16+128) needs
        // bit 0 clear and each slot's lowest bit set and highest bit clear. With that and t()
        // true, only A() runs; re-entry passes changed | 1 and so never matches.
        if ((bits & 731) != 146 || !composer1.t()) {
            if (m_2.O()) {
                m_2.Z(794731772, bits, -1, "com.example.charactersheet.screens.calculator.Number (CalculatorRenderer.kt:362)");
            }
            String text = String.valueOf(number);
            composer1.e(511388516);
            // The lambda is rebuilt only when P(onInput) or P(number) returns true, or when f()
            // returns k_2.a.a(). The single | makes both P calls happen every time.
            boolean changedInput = composer1.P(onInput) | composer1.P(Integer.valueOf(number));
            Object value = composer1.f();
            if (changedInput || value == k_2.a.a()) {
                class NumberInput extends Lambda implements Function0 {
                    NumberInput() {
                        super(0);
                    }

                    public final void invoke() {
                        // The arguments after the NumberResult match those in TrueAction and
                        // FalseAction, so digits and booleans reach onInput in the same Part.Value
                        // form.
                        onInput.invoke(new CalculatorFormula.Part.Value(new CalculationResult.NumberResult(number), null, null, false, null, 30, null));
                    }

                    @Override
                    public Object invoke() {
                        invoke();
                        return Unit.INSTANCE;
                    }
                }
                value = new NumberInput();
                composer1.G(value);
            }
            composer1.K();
            // bits & 14 forwards only scope's slot, so drawCalculatorButton fills the label and
            // onClick slots itself. defaultBits 6 replaces the 0.0 weight with 1.0 and false with
            // true, so every digit shows its label.
            drawCalculatorButton(scope, text, 0.0F, false, (Function0) value, composer1, bits & 14, 6);
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            composer1.A();
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            class NumberContent extends Lambda implements Function2 {
                NumberContent() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    drawNumber(scope, number, onInput, composerArg, changed | 1);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new NumberContent());
        }
    }

    /**
     * Works like drawNumber, except that the label is operator.symbol() and the lambda sends
     * Part.Operator(operator).
     */
    private static final void drawOperator(q0_2 scope, final Operator operator, final Function1<? super CalculatorFormula.Part, Unit> onInput, k_2 composer, int changed) {
        k_2 composer1 = composer.q(-73815770);
        int bits = changed;
        if ((changed & 14) == 0) {
            bits |= composer1.P(scope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            bits |= composer1.P(operator) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            bits |= composer1.P(onInput) ? 256 : 128;
        }
        if ((bits & 731) != 146 || !composer1.t()) {
            if (m_2.O()) {
                m_2.Z(-73815770, bits, -1, "com.example.charactersheet.screens.calculator.Operator (CalculatorRenderer.kt:355)");
            }
            String text = operator.symbol();
            composer1.e(511388516);
            // As in drawNumber, the single | makes both P calls happen before f() is read.
            boolean changedInput = composer1.P(onInput) | composer1.P(operator);
            Object value = composer1.f();
            if (changedInput || value == k_2.a.a()) {
                class OperatorInput extends Lambda implements Function0 {
                    OperatorInput() {
                        super(0);
                    }

                    public final void invoke() {
                        onInput.invoke(new CalculatorFormula.Part.Operator(operator));
                    }

                    @Override
                    public Object invoke() {
                        invoke();
                        return Unit.INSTANCE;
                    }
                }
                value = new OperatorInput();
                composer1.G(value);
            }
            composer1.K();
            // The forwarding matches drawNumber: only scope's slot is passed, and defaultBits 6
            // gives weight 1.0 and enabled true, so operator symbols always show.
            drawCalculatorButton(scope, text, 0.0F, false, (Function0) value, composer1, bits & 14, 6);
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            composer1.A();
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            class OperatorContent extends Lambda implements Function2 {
                OperatorContent() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    drawOperator(scope, operator, onInput, composerArg, changed | 1);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new OperatorContent());
        }
    }

    /**
     * Builds a smaller button. The label goes out with 14 and theme value h(); onClick and padding
     * 8 share one modifier chain; weight becomes 1.0 when defaultBits has bit 2. There is no
     * enabled flag, so the label is always passed on. The slots are 14 for scope, 112 for label,
     * 896 for weight and 7168 for onClick.
     */
    private static final void drawSecondaryButton(q0_2 scope, final String label, float weight, final Function0<Unit> onClick, k_2 composer, int changed, int defaultBits) {
        int bits = changed;
        k_2 composer1 = composer.q(-991299254);
        // As in drawCalculatorButton, the sign bit and bits 1 and 4 only mark slots (6, 48, 3072).
        // Bit 2 also replaces weight with 1.0 further down.
        if ((defaultBits & Integer.MIN_VALUE) != 0) {
            bits |= 6;
        } else if ((changed & 14) == 0) {
            bits |= composer1.P(scope) ? 4 : 2;
        }
        if ((defaultBits & 1) != 0) {
            bits |= 48;
        } else if ((changed & 112) == 0) {
            bits |= composer1.P(label) ? 32 : 16;
        }
        if ((defaultBits & 2) != 0) {
            bits |= 384;
        } else if ((changed & 896) == 0) {
            bits |= composer1.g(weight) ? 256 : 128;
        }
        if ((defaultBits & 4) != 0) {
            bits |= 3072;
        } else if ((changed & 7168) == 0) {
            bits |= composer1.P(onClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and the lowest and highest bits of the four slots. 1170 (2+16+128+1024)
        // requires bit 0 clear and each slot's lowest bit set and highest bit clear, which
        // re-entry with changed | 1 never meets.
        if ((5851 & bits) != 1170 || !composer1.t()) {
            if ((defaultBits & 2) != 0) {
                weight = 1.0F;
            }
            if (m_2.O()) {
                m_2.Z(-991299254, bits, -1, "com.example.charactersheet.screens.calculator.SecondaryButton (CalculatorRenderer.kt:405)");
            }
            h_2.a_2 companion = h_2.o;
            // Padding 8 comes from h0_2.i, applied after p.m_2.e has added onClick, so it wraps
            // the whole chain.
            h_2 buttonModifier = h0_2.i(p.m_2.e(s0_2.j(p0_2.a(scope, companion, weight, false, 2, null), 0.0F, 1, null), false, null, null, onClick, 7, null), b2.h_2.p(8));
            composer1.e(733328855);
            m0.b_2.a_2 centerAlignment = m0.b_2.a;
            k0_2 boxMeasure = g_2.h(centerAlignment.i(), false, composer1, 0);
            composer1.e(-1323940314);
            e_2 density = composer1.O(c1_2.e());
            r_2 layoutDirection = composer1.O(c1_2.k());
            b4_2 viewConfiguration = composer1.O(c1_2.o());
            f_2.a_2 nodeCompanion = f_2.l;
            Function0<f_2> factory = nodeCompanion.a();
            Function3<p1_2<f_2>, k_2, Integer, Unit> materializer = y_2.a(buttonModifier);
            if (!(composer1.v() instanceof b0.f_2)) {
                i_2.c();
            }
            composer1.s();
            if (composer1.m()) {
                composer1.o(factory);
            } else {
                composer1.F();
            }
            composer1.u();
            k_2 updater = l2_2.a(composer1);
            l2_2.b(updater, boxMeasure, nodeCompanion.d());
            l2_2.b(updater, density, nodeCompanion.b());
            l2_2.b(updater, layoutDirection, nodeCompanion.c());
            l2_2.b(updater, viewConfiguration, nodeCompanion.f());
            composer1.h();
            materializer.invoke(p1_2.a(p1_2.b(composer1)), composer1, 0);
            composer1.e(2058660585);
            composer1.e(-2137368960);
            s.h_2 boxScope = s.i_2.a;
            long fontSize = t_2.e(14);
            long textColor = z.s0_2.a.a(composer1, 8).h();
            // As in drawCalculatorButton, bits >> 3 & 14 moves label's slot into the first slot of
            // d2_2.c, and 0xc00 marks the fontSize slot.
            d2_2.c(label, boxScope.d(companion, centerAlignment.b()), textColor, fontSize, null, null, null, 0L, null, y1.i_2.g(y1.i_2.b.a()), 0L, 0, false, 0, null, null, composer1, (bits >> 3) & 14 | 0xc00, 0, 65008);
            composer1.K();
            composer1.K();
            composer1.L();
            composer1.K();
            composer1.K();
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            composer1.A();
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            // weight is captured after any default replacement. defaultBits is passed unchanged,
            // so bit 2 replaces it again on re-entry.
            final float finalWeight = weight;
            class SecondaryButtonContent extends Lambda implements Function2 {
                SecondaryButtonContent() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    drawSecondaryButton(scope, label, finalWeight, onClick, composerArg, changed | 1, defaultBits);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new SecondaryButtonContent());
        }
    }

    /**
     * Builds a secondary button for operator that sends Part.Operator(operator) to onInput.
     * defaultBits bit 4 replaces text with operator.symbol(), and bit 8 replaces weight with 1.0.
     * Example: MAX passes the text "at least X" with defaultBits 8 and keeps that text; EQUAL
     * passes null with 12, so its label is the symbol.
     */
    private static final void drawSecondaryOperator(q0_2 scope, final Operator operator, final Function1<? super CalculatorFormula.Part, Unit> onInput, String text, float weight, k_2 composer, int changed, int defaultBits) {
        int bits = changed;
        k_2 composer1 = composer.q(2103975411);
        if ((defaultBits & Integer.MIN_VALUE) != 0) {
            bits = changed | 6;
        } else if ((changed & 14) == 0) {
            bits = changed | (composer1.P(scope) ? 4 : 2);
        }
        if ((defaultBits & 1) != 0) {
            bits |= 48;
        } else if ((changed & 112) == 0) {
            bits |= composer1.P(operator) ? 32 : 16;
        }
        if ((defaultBits & 2) != 0) {
            bits |= 384;
        } else if ((changed & 896) == 0) {
            bits |= composer1.P(onInput) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            bits |= (defaultBits & 8) == 0 && composer1.P(text) ? 2048 : 1024;
        }
        int weightDefault = defaultBits & 8;
        if (weightDefault != 0) {
            bits |= 24576;
        } else if ((57344 & changed) == 0) {
            bits |= composer1.g(weight) ? 16384 : 8192;
        }
        if ((46811 & bits) != 9362 || !composer1.t()) {
            composer1.p();
            // Defaults are applied when bit 0 of changed is clear or E() returns true. Otherwise
            // A() is called and the body continues with the values passed in, which on re-entry
            // are the finalText and finalWeight captured by the earlier call.
            if ((changed & 1) == 0 || composer1.E()) {
                if ((defaultBits & 4) != 0) {
                    text = operator.symbol();
                    // Clearing the text slot after replacing text lets that slot reach
                    // drawSecondaryButton as zero, so that method fills it from P on the new text.
                    bits &= ~7168;
                }
                if (weightDefault != 0) {
                    weight = 1.0F;
                }
            } else {
                composer1.A();
                if ((defaultBits & 4) != 0) {
                    bits &= ~7168;
                }
            }
            composer1.N();
            if (m_2.O()) {
                m_2.Z(2103975411, bits, -1, "com.example.charactersheet.screens.calculator.SecondaryOperator (CalculatorRenderer.kt:393)");
            }
            // shiftedBits moves the text slot (7168) down to drawSecondaryButton's label slot
            // (112) and the weight slot (57344) down to its weight slot (896). Example: a text
            // slot of 0xc00 becomes 0x30.
            int shiftedBits = bits >> 6;
            composer1.e(511388516);
            boolean changedInput = composer1.P(onInput) | composer1.P(operator);
            Object value = composer1.f();
            if (changedInput || value == k_2.a.a()) {
                class SecondaryOperatorInput extends Lambda implements Function0 {
                    SecondaryOperatorInput() {
                        super(0);
                    }

                    public final void invoke() {
                        onInput.invoke(new CalculatorFormula.Part.Operator(operator));
                    }

                    @Override
                    public Object invoke() {
                        invoke();
                        return Unit.INSTANCE;
                    }
                }
                value = new SecondaryOperatorInput();
                composer1.G(value);
            }
            composer1.K();
            // defaultBits is 0 here because weight and text are already resolved. onClick's slot
            // is left at zero for drawSecondaryButton to fill.
            drawSecondaryButton(scope, text, weight, (Function0) value, composer1, bits & 14 | shiftedBits & 112 | shiftedBits & 896, 0);
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            composer1.A();
        }
        n1_2 scopeUpdate = composer1.x();
        if (scopeUpdate != null) {
            // finalText and finalWeight hold the values after any default replacement, so re-entry
            // passes the symbol instead of the original null.
            final String finalText = text;
            final float finalWeight = weight;
            class SecondaryOperatorContent extends Lambda implements Function2 {
                SecondaryOperatorContent() {
                    super(2);
                }

                public final void invoke(k_2 composerArg, int changedArg) {
                    drawSecondaryOperator(scope, operator, onInput, finalText, finalWeight, composerArg, changed | 1, defaultBits);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((k_2) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new SecondaryOperatorContent());
        }
    }

    /**
     * Public pass-through to drawCalculatorButton; callers use the same changed and defaultBits
     * rules.
     */
    public static final void calculatorButton(q0_2 scope, String label, float weight, boolean enabled, Function0 onClick, k_2 composer, int changed, int defaultBits) {
        drawCalculatorButton(scope, label, weight, enabled, onClick, composer, changed, defaultBits);
    }

    /**
     * Public pass-through to drawContent with the same arguments.
     */
    public static final void content(CalculatorState state, k_2 composer, int changed) {
        drawContent(state, composer, changed);
    }

    /**
     * Public pass-through to drawNumber; the keypad rows call this with changed 54.
     */
    public static final void number(q0_2 scope, int number, Function1 onInput, k_2 composer, int changed) {
        drawNumber(scope, number, onInput, composer, changed);
    }

    /**
     * Public pass-through to drawOperator; the keypad rows call this with changed 54.
     */
    public static final void operator(q0_2 scope, Operator operator, Function1 onInput, k_2 composer, int changed) {
        drawOperator(scope, operator, onInput, composer, changed);
    }

    /**
     * Public pass-through to drawSecondaryButton; the true and false buttons call this with
     * defaultBits 2.
     */
    public static final void secondaryButton(q0_2 scope, String label, float weight, Function0 onClick, k_2 composer, int changed, int defaultBits) {
        drawSecondaryButton(scope, label, weight, onClick, composer, changed, defaultBits);
    }

    /**
     * Public pass-through to drawSecondaryOperator; the secondary rows call this with defaultBits
     * 8 or 12.
     */
    public static final void secondaryOperator(q0_2 scope, Operator operator, Function1 onInput, String text, float weight, k_2 composer, int changed, int defaultBits) {
        drawSecondaryOperator(scope, operator, onInput, text, weight, composer, changed, defaultBits);
    }
}
