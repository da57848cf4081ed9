/*
 * Wraps caller-supplied composable content in a Material theme through two entry points,
 * AppThemeContent and DialogThemeContent, which differ only in their color set (appColors or
 * dialogColors), group keys and trace labels. Each entry point builds a font family from two font
 * resources, one at normal and one at semibold weight, and passes it to Typography. It then hands
 * MaterialTheme a body lambda that provides the theme's onBackground color as the local content
 * color and calls the content through a separate provided-content class. Each color function picks
 * a dark or light palette from the system dark-theme setting. Each entry point also registers a
 * restart lambda so the runtime can re-invoke it with the same content and flags.
 */
package app.dragdrop;

import b0.Composer;
import b0.ComposerKt;
import b0.CompositionLocalKt;
import b0.ProvidedValue;
import b0.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import i0.ComposableLambdaKt;

import p.DarkThemeKt;

import r0.Color;
import r0.ColorKt;

import s1.FontFamily;
import s1.FontFamilyKt;
import s1.FontKt;
import s1.FontWeight;

import kotlin.Unit;

import z.Colors;
import z.ColorsKt;
import z.ContentColorKt;
import z.MaterialTheme;
import z.MaterialThemeKt;
import z.Typography;

public final class AppTheme {
    /**
     * Opens a restart group keyed by a fixed integer. Every path through the method, whether the
     * body runs or is skipped, must reach endRestartGroup below so the group stays balanced.
     */
    public static final void AppThemeContent(final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startRestartGroup = composer.startRestartGroup(716450407);
        // When the bits under mask 14 are all zero, the caller has not said whether content
        // changed, so the composer is asked: changed content sets 4 and unchanged content sets 2.
        // For example, changed 0 with the same content gives dirty 2.
        if ((changed & 14) == 0) {
            dirty = changed | (startRestartGroup.changed(content) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The body is skipped only when dirty & 11 is exactly 2 (content known unchanged, bit 0
        // clear) and the composer allows skipping. With dirty 2 that holds; with dirty 4 (content
        // changed), 4 & 11 is 0, so the theme is rebuilt.
        if ((dirty & 11) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(716450407, dirty, -1, "com.example.charactersheet.utils.compose.core.AppTheme (AppTheme.kt:13)");
            }
            // The font family is rebuilt on each run of the body and is later given to Typography
            // as its first argument, the default font family for its text styles.
            FontFamily fontFamily = FontFamilyKt.FontFamily(FontKt.Font$default(com.talrera.charactersheet.R.font.open_sans, FontWeight.Companion.getNormal(), 0, 0, 12, null), FontKt.Font$default(com.talrera.charactersheet.R.font.open_sans_semibold, FontWeight.Companion.getSemiBold(), 0, 0, 12, null));
            // Theme body: provides the content color before drawing the content.
            final class AppThemeBody extends Lambda implements Function2 {
                AppThemeBody() {
                    super(2);
                }

                /**
                 * Reads the colors of the enclosing MaterialTheme through innerComposer, so it
                 * only makes sense as the body passed to the MaterialTheme call below. The content
                 * wrapper receives the outer dirty bits, not innerChanged.
                 */
                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1619681221, innerChanged, -1,
                                    "com.example.charactersheet.utils.compose.core.AppTheme.<anonymous> (AppTheme.kt:20)");
                        }
                        // The provided content color is onBackground of the active colors, so
                        // content that draws without an explicit color follows the palette chosen
                        // in appColors.
                        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentColorKt.getLocalContentColor().provides(Color.box_impl(MaterialTheme.INSTANCE.getColors(innerComposer, 8).getOnBackground()))},
                                (Function2) ComposableLambdaKt.composableLambda(innerComposer, -93248645, true, new AppThemeProvidedContent(content, dirty)), innerComposer, 56);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The body lambda is keyed with the same integer its trace event uses, and the theme
            // gets the colors that appColors computes under the outer restart group.
            MaterialThemeKt.MaterialTheme(appColors(startRestartGroup, 0), new Typography(fontFamily, null, null, null, null, null, null, null, null, null, null, null, null, null, 16382, null), null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -1619681221, true, new AppThemeBody()), startRestartGroup, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps to the group end, so the previously composed theme and content are
            // kept as they were.
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means there is nothing to re-run, so no restart lambda is stored.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated.
            final class AppThemeRestart extends Lambda implements Function2 {
                AppThemeRestart() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Re-invokes with the original changed value plus bit 0. For changed 0 and
                    // unchanged content this gives dirty 3, and 3 & 11 is 3, not 2, so a re-run
                    // always executes the body instead of skipping.
                    AppTheme.AppThemeContent(content, innerComposer, changed | 1);
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new AppThemeRestart());
        }
    }

    /**
     * Follows the same bit handling, skip test and restart registration as AppThemeContent, with
     * its own keys, dialogColors as the palette and DialogThemeProvidedContent as the wrapper.
     */
    public static final void DialogThemeContent(final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startRestartGroup = composer.startRestartGroup(1242002986);
        if ((changed & 14) == 0) {
            dirty = changed | (startRestartGroup.changed(content) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1242002986, dirty, -1, "com.example.charactersheet.utils.compose.core.DialogTheme (AppTheme.kt:28)");
            }
            FontFamily fontFamily = FontFamilyKt.FontFamily(FontKt.Font$default(com.talrera.charactersheet.R.font.open_sans, FontWeight.Companion.getNormal(), 0, 0, 12, null), FontKt.Font$default(com.talrera.charactersheet.R.font.open_sans_semibold, FontWeight.Companion.getSemiBold(), 0, 0, 12, null));
            // Theme body: provides the content color before drawing the content.
            final class DialogThemeBody extends Lambda implements Function2 {
                DialogThemeBody() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1194737622, innerChanged, -1,
                                    "com.example.charactersheet.utils.compose.core.DialogTheme.<anonymous> (AppTheme.kt:35)");
                        }
                        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentColorKt.getLocalContentColor().provides(Color.box_impl(MaterialTheme.INSTANCE.getColors(innerComposer, 8).getOnBackground()))},
                                (Function2) ComposableLambdaKt.composableLambda(innerComposer, 33879190, true, new DialogThemeProvidedContent(content, dirty)), innerComposer, 56);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The palette comes from dialogColors; otherwise, typography and the body lambda are
            // built exactly as in AppThemeContent.
            MaterialThemeKt.MaterialTheme(dialogColors(startRestartGroup, 0), new Typography(fontFamily, null, null, null, null, null, null, null, null, null, null, null, null, null, 16382, null), null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1194737622, true, new DialogThemeBody()), startRestartGroup, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated.
            final class DialogThemeRestart extends Lambda implements Function2 {
                DialogThemeRestart() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // As in the app theme restart, bit 0 is added so the re-run body cannot take
                    // the skip path.
                    AppTheme.DialogThemeContent(content, innerComposer, changed | 1);
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DialogThemeRestart());
        }
    }

    /**
     * The start and end calls of the replaceable group must stay paired around the branch. The
     * result depends only on isSystemInDarkTheme, so it returns one of two fixed palettes.
     */
    private static final Colors appColors(Composer composer, int changed) {
        Colors colors;
        composer.startReplaceableGroup(-1003167948);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1003167948, changed, -1, "com.example.charactersheet.utils.compose.core.appColors (AppTheme.kt:43)");
        }
        // darkColors is filled positionally: primary, primaryVariant, secondary, secondaryVariant,
        // background, surface, error, onPrimary and onSecondary, then white for onBackground,
        // onSurface and onError. Swapping two arguments silently swaps their roles.
        if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
            long primary = ColorKt.Color(4294956544L);
            long primaryVariant = ColorKt.Color(4294956544L);
            long secondary = ColorKt.Color(4294956544L);
            long secondaryVariant = ColorKt.Color(4291273984L);
            long background = ColorKt.Color(4280032284L);
            long surface = ColorKt.Color(4281019179L);
            long error = ColorKt.Color(4289724448L);
            long onPrimary = ColorKt.Color(4280032284L);
            long onSecondary = ColorKt.Color(4280032284L);
            Color.Companion companion = Color.Companion;
            colors = ColorsKt.darkColors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, companion.getWhite(), companion.getWhite(), companion.getWhite());
        } else {
            long primary = ColorKt.Color(4281236786L);
            long primaryVariant = ColorKt.Color(4278210565L);
            long secondary = ColorKt.Color(4294956544L);
            long secondaryVariant = ColorKt.Color(4291273984L);
            Color.Companion companion2 = Color.Companion;
            // lightColors gets white background and surface, white onPrimary and onError, and
            // black onSecondary, onBackground and onSurface. Because the body provides
            // onBackground as the content color, default text is black here and white in the dark
            // branch.
            colors = ColorsKt.lightColors(primary, primaryVariant, secondary, secondaryVariant, companion2.getWhite(), companion2.getWhite(), ColorKt.Color(4289724448L), companion2.getWhite(), companion2.getBlack(), companion2.getBlack(), companion2.getBlack(), companion2.getWhite());
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }

    /**
     * Matches appColors except in the dark branch, where background takes the same value as
     * surface; the light palette is identical.
     */
    private static final Colors dialogColors(Composer composer, int changed) {
        Colors colors;
        composer.startReplaceableGroup(1436951799);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1436951799, changed, -1, "com.example.charactersheet.utils.compose.core.dialogColors (AppTheme.kt:78)");
        }
        if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
            long primary = ColorKt.Color(4294956544L);
            long primaryVariant = ColorKt.Color(4294956544L);
            long secondary = ColorKt.Color(4294956544L);
            long secondaryVariant = ColorKt.Color(4291273984L);
            long background = ColorKt.Color(4281019179L);
            long surface = ColorKt.Color(4281019179L);
            long error = ColorKt.Color(4289724448L);
            long onPrimary = ColorKt.Color(4280032284L);
            long onSecondary = ColorKt.Color(4280032284L);
            Color.Companion companion = Color.Companion;
            colors = ColorsKt.darkColors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, companion.getWhite(), companion.getWhite(), companion.getWhite());
        } else {
            long primary = ColorKt.Color(4281236786L);
            long primaryVariant = ColorKt.Color(4278210565L);
            long secondary = ColorKt.Color(4294956544L);
            long secondaryVariant = ColorKt.Color(4291273984L);
            Color.Companion companion2 = Color.Companion;
            colors = ColorsKt.lightColors(primary, primaryVariant, secondary, secondaryVariant, companion2.getWhite(), companion2.getWhite(), ColorKt.Color(4289724448L), companion2.getWhite(), companion2.getBlack(), companion2.getBlack(), companion2.getBlack(), companion2.getWhite());
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }
}
