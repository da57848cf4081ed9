/*
 * Draws the option list for one sheet as a column of rows inside DialogThemeContent, one row per
 * action the screen allows: Copy and Export always, Rename and Delete only when the screen is not
 * read-only, and Edit only when it is also editable. render looks up the Router from
 * app.di.AppDependencies and hands it, with the screen, to renderContent. Each row gets a new
 * action object holding both, so a tap posts that row's action for the screen through the router.
 * Both functions register a restart object that calls them again with the same arguments.
 */
package app.sheetlist;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;
import androidx.compose.ui.platform.j0_2;

import b0.i_2;
import b0.k_2;
import b0.l2_2;
import b0.m_2;
import b0.n1_2;
import b0.p1_2;

import b2.r_2;

import f1.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.f_2;

import navigation.Router;

import m0.h_2;

import navigation.screens.SheetListSheetOptionsScreen;

import kotlin.Unit;

public final class SheetListOptionsRenderer {
    /**
     * Entry point for the sheet options list. screen is passed to Intrinsics.checkNotNullParameter before any composer
     * call is made.
     */
    public static final void render(final SheetListSheetOptionsScreen screen, k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        k_2 $composer = composer;
        k_2 it = $composer.q(2074295479);
        // The m_2.Z call here and the m_2.Y call below run only when m_2.O() returns true, so they
        // must be changed together.
        if (m_2.O()) {
            m_2.Z(2074295479, changed, -1, "com.talrera.charactersheet.screens.sheetList.SheetListSheetOptionsRenderer (SheetListSheetOptionsRenderer.kt:16)");
        }
        // The router is fetched from app.di.AppDependencies.from on every call rather than stored.
        // renderContent always receives 72 as its changed value, whatever changed value render
        // itself was given.
        renderContent(screen, app.di.AppDependencies.from(it.O(j0_2.g())).getRouter(), it, 72);
        if (m_2.O()) {
            m_2.Y();
        }
        n1_2 endRestartGroup = it.x();
        // A RenderRestart is created and passed to a() only when x() returns a non-null object.
        if (endRestartGroup != null) {
            final class RenderRestart extends Lambda implements Function2 {
                RenderRestart() {
                    super(2);
                }

                public final void renderUpdate(k_2 composer, int i) {
                    // The restart keeps the same screen and sets the lowest bit of changed: 0
                    // becomes 1, 6 becomes 7, and an odd value stays as it is.
                    SheetListOptionsRenderer.render(screen, composer, changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderUpdate((k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RenderRestart());
        }
    }

    /**
     * Wraps the rows in app.dragdrop.AppTheme.DialogThemeContent and, like render, registers a
     * restart object afterwards. screen and router are captured by ContentBody and ContentRestart,
     * so both parameters are final.
     */
    private static final void renderContent(final SheetListSheetOptionsScreen screen, final Router router, k_2 composer, final int changed) {
        k_2 $composer = composer;
        k_2 it = $composer.q(1581809438);
        if (m_2.O()) {
            m_2.Z(1581809438, changed, -1, "com.talrera.charactersheet.screens.sheetList.Content (SheetListSheetOptionsRenderer.kt:22)");
        }
        final class ContentBody extends Lambda implements Function2 {
            ContentBody() {
                super(2);
            }

            public final void renderBody(k_2 composer2, int i) {
                k_2 $composer2 = composer2;
                // The rows are skipped when i masked by 11 equals 2 and t() returns true. For i =
                // 2 the mask gives 2, so only A() runs; for i = 3 the mask gives 3, so every
                // allowed row is added.
                if ((i & 11) == 2 && $composer2.t()) {
                    $composer2.A();
                } else {
                    if (m_2.O()) {
                        m_2.Z(1194024532, i, -1, "com.talrera.charactersheet.screens.sheetList.Content.<anonymous> (SheetListSheetOptionsRenderer.kt:23)");
                    }
                    // These local copies are what each row's action object receives, and a new
                    // action object is built for every row on each pass through this body.
                    final SheetListSheetOptionsScreen sheetScreen = screen;
                    final Router sheetRouter = router;
                    $composer2.e(-483455358);
                    h_2.a_2 modifier = h_2.o;
                    f1.k0_2 measurePolicy = s.m_2.a(s.c_2.a.e(), m0.b_2.a.g(), $composer2, 0);
                    $composer2.e(-1323940314);
                    b2.e_2 density = $composer2.O(c1_2.e());
                    r_2 layoutDirection = $composer2.O(c1_2.k());
                    b4_2 viewConfiguration = $composer2.O(c1_2.o());
                    f_2.a_2 uiNode = f_2.l;
                    Function0<f_2> constructor = uiNode.a();
                    Function3<p1_2<f_2>, k_2, Integer, Unit> materializerOf = y_2.a(modifier);
                    // If v() is not a b0.f_2, i_2.c() is called, and the body then carries on to
                    // s() either way.
                    if (!($composer2.v() instanceof b0.f_2)) {
                        i_2.c();
                    }
                    $composer2.s();
                    // m() chooses between o, which receives the constructor taken from f_2.l, and
                    // F; exactly one of them runs on each pass.
                    if ($composer2.m()) {
                        $composer2.o(constructor);
                    } else {
                        $composer2.F();
                    }
                    $composer2.u();
                    k_2 updater = l2_2.a($composer2);
                    l2_2.b(updater, measurePolicy, uiNode.d());
                    l2_2.b(updater, density, uiNode.b());
                    l2_2.b(updater, layoutDirection, uiNode.c());
                    l2_2.b(updater, viewConfiguration, uiNode.f());
                    $composer2.h();
                    materializerOf.invoke(p1_2.a(p1_2.b($composer2)), $composer2, 0);
                    $composer2.e(2058660585);
                    $composer2.e(-1163856341);
                    s.p_2 columnScope = s.p_2.a;
                    $composer2.e(-956622649);
                    // Rename is offered only when isReadOnly() is false, with a label formatted
                    // from rename_label and the sheet title.
                    if (!sheetScreen.isReadOnly()) {
                        app.compose.OptionRows.OptionRow(com.talrera.charactersheet.R.drawable.ic_title, k1.e_2.b(com.talrera.charactersheet.R.string.rename_label, new Object[]{sheetScreen.getTitle()}, $composer2, 64), new RenameAction(sheetRouter, sheetScreen), $composer2, 0);
                    }
                    $composer2.K();
                    // Copy has no condition, so even a read-only sheet shows it.
                    app.compose.OptionRows.OptionRow(com.talrera.charactersheet.R.drawable.ic_content_copy, k1.e_2.b(com.talrera.charactersheet.R.string.copy_label, new Object[]{sheetScreen.getTitle()}, $composer2, 64), new CopyAction(sheetRouter, sheetScreen), $composer2, 0);
                    $composer2.e(-956622167);
                    // Edit needs both checks: canEdit() must be true and isReadOnly() false. An
                    // editable but read-only sheet gets no Edit row.
                    if (sheetScreen.canEdit()) {
                        if (!sheetScreen.isReadOnly()) {
                            app.compose.OptionRows.OptionRow(com.talrera.charactersheet.R.drawable.ic_edit, k1.e_2.b(com.talrera.charactersheet.R.string.edit_label, new Object[]{sheetScreen.getTitle()}, $composer2, 64), new EditAction(sheetRouter, sheetScreen), $composer2, 0);
                        }
                    }
                    $composer2.K();
                    // Export is always shown, and its save_sheet_to_file label takes no title,
                    // which is why k1.e_2.a is called without an argument array.
                    app.compose.OptionRows.OptionRow(com.talrera.charactersheet.R.drawable.ic_save, k1.e_2.a(com.talrera.charactersheet.R.string.save_sheet_to_file, $composer2, 0), new ExportAction(sheetRouter, sheetScreen), $composer2, 0);
                    $composer2.e(-956621685);
                    // Delete follows the same read-only rule as Rename, so a read-only sheet ends
                    // up with only the Copy and Export rows.
                    if (!sheetScreen.isReadOnly()) {
                        app.compose.OptionRows.OptionRow(com.talrera.charactersheet.R.drawable.ic_delete, k1.e_2.b(com.talrera.charactersheet.R.string.delete_label, new Object[]{sheetScreen.getTitle()}, $composer2, 64), new DeleteAction(sheetRouter, sheetScreen), $composer2, 0);
                    }
                    // This body has seven e calls and seven K calls; adding or removing an e
                    // without its K breaks that balance.
                    $composer2.K();
                    $composer2.K();
                    $composer2.K();
                    $composer2.L();
                    $composer2.K();
                    $composer2.K();
                    if (m_2.O()) {
                        m_2.Y();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                renderBody((k_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The key 1194024532 given to i0.c_2.b is the same one used in the m_2.Z trace inside
        // renderBody. DialogThemeContent receives 6 as its changed value.
        app.dragdrop.AppTheme.DialogThemeContent(i0.c_2.b(it, 1194024532, true, new ContentBody()), it, 6);
        if (m_2.O()) {
            m_2.Y();
        }
        n1_2 endRestartGroup = it.x();
        if (endRestartGroup != null) {
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                public final void renderUpdate(k_2 composer2, int i) {
                    // Re-runs with the same screen and router, with the lowest bit of changed set.
                    SheetListOptionsRenderer.callRenderContent(screen, router, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderUpdate((k_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new ContentRestart());
        }
    }

    // Entry point used by the restart lambda to re-run the private content function.
    public static final void callRenderContent(SheetListSheetOptionsScreen screen, Router router, k_2 composer, int changed) {
        renderContent(screen, router, composer, changed);
    }
}
