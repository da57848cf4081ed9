package app.dragdrop

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.talrera.charactersheet.R

/**
 * Theme wrappers for the main screens and for dialogs. Both use the same fonts and differ only in
 * the color set they pass to MaterialTheme.
 */
object AppTheme {
    @Composable
    @JvmStatic
    fun AppThemeContent(content: @Composable () -> Unit) {
        // Bits 14 of changed carry what the caller knows about content. When they are zero, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        // The body is skipped only when content is reported unchanged (dirty & 11 equals 2) and
        // the composer allows skipping. A restart passes changed | 1, so the masked value is odd
        // and the body always runs.
        // (The Compose compiler generates this skipping; a restart group re-runs this composable
        // when its scope is invalidated: "A restart lambda is registered only when the composer
        // hands back a scope." "The original changed value is reused, not dirty, with bit 1 set
        // so the rerun is not skipped.")
        // appColors is read inside this group, so the palette follows the system dark-theme
        // setting every time this body runs.
        Themed(appColors(), content)
    }

    /**
     * The themes' shared body. The family holds only a regular and a semibold face. It is rebuilt
     * each time the body runs and becomes the default family of the Typography below.
     */
    @Composable
    private fun Themed(colors: Colors, content: @Composable () -> Unit) {
        MaterialTheme(colors = colors, typography = Typography(defaultFontFamily = appFontFamily())) {
            // Theme body: provides the content color before drawing the content.
            // The content color comes from the theme's onBackground, so text drawn by
            // content follows the chosen palette: black in light mode, white in dark
            // mode.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onBackground) {
                // Innermost theme layer: draws the caller's content inside the content-color provider.
                // Only the content bits (mask 14) of the outer dirty are passed on, so content sees
                // whether the lambda itself changed.
                content()
            }
        }
    }

    /**
     * Same structure as AppThemeContent, but it uses dialogColors.
     */
    @Composable
    @JvmStatic
    fun DialogThemeContent(content: @Composable () -> Unit) {
        Themed(dialogColors(), content)
        // Re-runs this composable when its scope is invalidated.
        // As in AppThemeContent, the original changed value is reused with bit 1 set
        // so the rerun always executes.
    }

    private fun appFontFamily() = FontFamily(
        Font(R.font.open_sans, FontWeight.Normal),
        Font(R.font.open_sans_semibold, FontWeight.SemiBold)
    )

    /**
     * Picks the palette from the system dark-theme setting on each call. It must run inside a
     * composable because it reads that setting through the composer.
     */
    @Composable
    private fun appColors(): Colors =
        // In dark mode, onPrimary and onSecondary reuse the background value, while onBackground,
        // onSurface and onError are white.
        if (isSystemInDarkTheme()) {
            darkColors(
                primary = Color(4294956544L),
                primaryVariant = Color(4294956544L),
                secondary = Color(4294956544L),
                secondaryVariant = Color(4291273984L),
                background = Color(4280032284L),
                surface = Color(4281019179L),
                error = Color(4289724448L),
                onPrimary = Color(4280032284L),
                onSecondary = Color(4280032284L),
                onBackground = Color.White,
                onSurface = Color.White,
                onError = Color.White
            )
        } else {
            // The argument order follows lightColors: background, surface, error, then onPrimary,
            // onSecondary, onBackground, onSurface and onError.
            lightColors(
                Color(4281236786L), Color(4278210565L), Color(4294956544L), Color(4291273984L),
                Color.White, Color.White, Color(4289724448L),
                Color.White, Color.Black, Color.Black, Color.Black, Color.White
            )
        }

    /**
     * Same as appColors, except that in dark mode the background takes the surface value, so a
     * dialog's background matches its surface.
     */
    @Composable
    private fun dialogColors(): Colors =
        if (isSystemInDarkTheme()) {
            darkColors(
                primary = Color(4294956544L),
                primaryVariant = Color(4294956544L),
                secondary = Color(4294956544L),
                secondaryVariant = Color(4291273984L),
                // This is the only line that differs from appColors.
                background = Color(4281019179L),
                surface = Color(4281019179L),
                error = Color(4289724448L),
                onPrimary = Color(4280032284L),
                onSecondary = Color(4280032284L),
                onBackground = Color.White,
                onSurface = Color.White,
                onError = Color.White
            )
        } else {
            // The light branch is identical to appColors.
            lightColors(
                Color(4281236786L), Color(4278210565L), Color(4294956544L), Color(4291273984L),
                Color.White, Color.White, Color(4289724448L),
                Color.White, Color.Black, Color.Black, Color.Black, Color.White
            )
        }
}
