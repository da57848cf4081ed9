/*
 * Renders the main menu bar and its items. renderMainMenu passes a MenuBarContent lambda to
 * AppTheme.AppThemeContent, and that lambda builds the bar through q1_2.a with a MainMenuSurface
 * as content. The surface creates a MainMenuPagesContent, which calls renderMenuItem once per
 * shown page and once for the more item. renderMenuItem forwards to renderMenuItemInternal, which
 * derives a flag word from its arguments, picks an alpha from selected and lays out the icon above
 * the title. Each rendering function ends by giving c.x()'s result, when non-null, a lambda that
 * repeats the call with the same arguments and changed | 1.
 */
package app.sheet;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;

import app.dragdrop.AppTheme;
import app.dragdrop.DragDropText;
import app.features.id.Id;
import app.pages.PageShort;

import b0.e1_2;
import b0.f1_2;
import b0.i_2;
import b0.k_2;
import b0.l2_2;
import b0.m_2;
import b0.n1_2;
import b0.p1_2;
import b0.t_2;

import b2.e_2;
import b2.h_2;

import f1.k0_2;
import f1.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.f_2;

import java.util.List;

import n1.d_2;

import s.p0_2;
import s.q0_2;
import s.s0_2;

import kotlin.Unit;

import z.j_2;
import z.n_2;
import z.o0_2;
import z.o_2;
import z.q1_2;

public final class MainMenuRenderer {

    /**
     * pages, onPageClick and onShowMoreClick are null-checked before any rendering. currentPageId
     * is not checked, and a null id marks an item selected only where that page's id is also null.
     */
    public static final void renderMainMenu(List<PageShort> pages, Id currentPageId, Function1<? super PageShort, Unit> onPageClick, Function0<Unit> onShowMoreClick, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(onPageClick, "onPageClick");
        Intrinsics.checkNotNullParameter(onShowMoreClick, "onShowMoreClick");
        k_2 c = composer.q(-1254653555);
        if (m_2.O()) {
            m_2.Z(-1254653555, changed, -1, "com.example.charactersheet.screens.sheet.MainMenuRenderer (MainMenuRenderer.kt:25)");
        }
        // Captured by MenuBarContent and carried through MainMenuSurface into
        // MainMenuPagesContent, where boxScope.a() is divided by it to count slots.
        final float itemWidth = h_2.p(72);

        // Surface of the bottom menu bar that hosts the page buttons
        final class MenuBarContent extends Lambda implements Function2 {
            MenuBarContent() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                render((k_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void render(k_2 composer, int flags) {
                // The mask 11 keeps bits 0, 1 and 3; when the result is exactly 2 and composer.t()
                // is true, only composer.A() runs and the bar is not built.
                if ((flags & 11) != 2 || !composer.t()) {
                    if (m_2.O()) {
                        m_2.Z(1505968632, flags, -1, "com.example.charactersheet.screens.sheet.MainMenuRenderer.<anonymous> (MainMenuRenderer.kt:32)");
                    }
                    // The content is a MainMenuSurface holding every argument plus itemWidth,
                    // wrapped by i0.c_2.b under key -874245316. That is the same number
                    // MainMenuSurface passes to m_2.Z, and s0_2.o receives h_2.p(64) for the bar's
                    // modifier.
                    q1_2.a(s0_2.n(s0_2.o(m0.h_2.o, h_2.p(64)), 0.0F, 1, null), null, j_2.e(z.s0_2.a.a(composer, 8)), 0L, null, 0.0F, (Function2) i0.c_2.b(composer, -874245316, true, new MainMenuSurface(itemWidth, pages, currentPageId, onShowMoreClick, changed, onPageClick)), composer, 1572870, 58);
                    if (m_2.O()) {
                        m_2.Y();
                    }
                } else {
                    composer.A();
                }
            }
        }
        // MenuBarContent is wrapped under 1505968632, which matches its own m_2.Z call, and is
        // given to AppTheme.AppThemeContent with the flags 6.
        AppTheme.AppThemeContent((Function2) i0.c_2.b(c, 1505968632, true, new MenuBarContent()), c, 6);
        if (m_2.O()) {
            m_2.Y();
        }
        n1_2 scope = c.x();
        if (scope != null) {
            // Recomposes the menu with the same arguments
            final class RestartMainMenu extends Lambda implements Function2 {
                RestartMainMenu() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(k_2 composer, int flags) {
                    // Calls back with the arguments captured from the first call and changed | 1,
                    // so bit 0 is set on every such call whatever the caller passed.
                    MainMenuRenderer.renderMainMenu(pages, currentPageId, onPageClick, onShowMoreClick, composer, changed | 1);
                }
            }
            scope.a(new RestartMainMenu());
        }
    }

    /**
     * Each argument owns a three-bit field of changed: rowScope 14, icon 112, title 896, selected
     * 7168 and onClick 57344. When a field is zero, the matching check on c sets the field's
     * middle bit if it returns true and its lowest bit if not; for example, icon gives 32 or 16. A
     * nonzero field is kept as the caller passed it.
     */
    private static final void renderMenuItemInternal(q0_2 rowScope, int icon, String title, boolean selected, Function0<Unit> onClick, k_2 composer, int changed) {
        k_2 c = composer.q(1554382160);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (c.P(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= c.i(icon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= c.P(title) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= c.c(selected) ? 2048 : 1024;
        }
        final int dirtyFlags = (changed & 57344) == 0 ? dirty | (c.P(onClick) ? 16384 : 8192) : dirty;
        // The mask 46811 keeps bit 0 plus the lowest and highest bit of every field, and 9362 is
        // 2+16+128+1024+8192, the lowest bit of each field alone. Only when the two match and
        // c.t() is true does the body give way to c.A().
        if ((dirtyFlags & 46811) != 9362 || !c.t()) {
            if (m_2.O()) {
                m_2.Z(1554382160, dirtyFlags, -1, "com.example.charactersheet.screens.sheet.MenuItem (MainMenuRenderer.kt:73)");
            }
            // Selected items are drawn with high content alpha, the others with medium
            f1_2[] providedValues = new f1_2[1];
            e1_2<Float> localContentAlpha = o_2.a();
            float alpha;
            // Each branch calls c.e with its own key before reading alpha, and the single c.K()
            // after the if follows whichever branch ran.
            if (selected) {
                c.e(1311487857);
                alpha = n_2.a.c(c, 8);
            } else {
                c.e(1311487880);
                alpha = n_2.a.d(c, 8);
            }
            c.K();
            providedValues[0] = localContentAlpha.c(alpha);

            // Clickable column with the icon above the title
            final class MenuItemContent extends Lambda implements Function2 {
                MenuItemContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(k_2 composer, int flags) {
                    if ((flags & 11) != 2 || !composer.t()) {
                        if (m_2.O()) {
                            m_2.Z(-1550843760, flags, -1, "com.example.charactersheet.screens.sheet.MenuItem.<anonymous> (MainMenuRenderer.kt:79)");
                        }
                        m0.h_2.a_2 modifier = m0.h_2.o;
                        // MenuItemContent reads rowScope, onClick, icon, title and dirtyFlags from
                        // the enclosing call, and onClick enters the layout only through p.m_2.e
                        // here.
                        m0.h_2 columnModifier = p.m_2.e(p0_2.a(rowScope, s0_2.j(modifier, 0.0F, 1, null), 1.0F, false, 2, null), false, null, null, onClick, 7, null);
                        s.c_2.e_2 arrangement = s.c_2.a.b();
                        composer.e(-483455358);
                        m0.b_2.a_2 alignment = m0.b_2.a;
                        k0_2 measurePolicy = s.m_2.a(arrangement, alignment.g(), composer, 6);
                        composer.e(-1323940314);
                        e_2 density = composer.O(c1_2.e());
                        b2.r_2 layoutDirection = composer.O(c1_2.k());
                        b4_2 viewConfiguration = composer.O(c1_2.o());
                        f_2.a_2 node = f_2.l;
                        Function0<f_2> factory = node.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> materialized = y_2.a(columnModifier);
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
                        l2_2.b(updater, measurePolicy, node.d());
                        l2_2.b(updater, density, node.b());
                        l2_2.b(updater, layoutDirection, node.c());
                        l2_2.b(updater, viewConfiguration, node.f());
                        composer.h();
                        materialized.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                        composer.e(2058660585);
                        composer.e(-1163856341);
                        s.o_2 columnScope = s.p_2.a;
                        // Shifting by three moves the icon field from 112 down to 14 and the title
                        // field from 896 down to 112. So shiftedFlags & 14 goes with icon into
                        // k1.c_2.d, and shiftedFlags & 112 goes with title into o0_2.a.
                        int shiftedFlags = dirtyFlags >> 3;
                        o0_2.a(k1.c_2.d(icon, composer, shiftedFlags & 14), title, columnScope.b(s0_2.r(modifier, h_2.p(32)), alignment.d()), 0L, composer, shiftedFlags & 112 | 8, 8);
                        DragDropText.render(new d_2(title, null, null, 6, null), 8.0F, 11.0F, s0_2.n(s0_2.o(modifier, h_2.p(16)), 0.0F, 1, null), 0L, null, null, null, y1.i_2.g(y1.i_2.b.a()), null, null, null, null, null, composer, 3504, 0, 16112);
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
            t_2.a(providedValues, (Function2) i0.c_2.b(c, -1550843760, true, new MenuItemContent()), c, 56);
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            c.A();
        }
        // Reached after both the render path and the c.A() path, so the restart lambda is
        // registered whenever c.x() is non-null, even when nothing was rendered.
        n1_2 scope = c.x();
        if (scope != null) {
            // Recomposes the item with the same arguments
            final class RestartMenuItem extends Lambda implements Function2 {
                RestartMenuItem() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(k_2 composer, int flags) {
                    // Re-enters through renderMenuItem with the captured arguments and changed |
                    // 1, not with the dirtyFlags worked out above, so dirtyFlags is recomputed on
                    // each such call.
                    MainMenuRenderer.renderMenuItem(rowScope, icon, title, selected, onClick, composer, changed | 1);
                }
            }
            scope.a(new RestartMenuItem());
        }
    }

    /**
     * Public entry point called by MainMenuPagesContent; it forwards every argument unchanged.
     */
    public static final void renderMenuItem(q0_2 rowScope, int icon, String title, boolean selected, Function0 onClick, k_2 composer, int changed) {
        renderMenuItemInternal(rowScope, icon, title, selected, onClick, composer, changed);
    }
}
