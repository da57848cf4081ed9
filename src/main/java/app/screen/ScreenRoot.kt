@file:JvmName("ScreenRoot")

package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dragdrop.AppTheme
import com.talrera.charactersheet.R

/**
 * Screen in the app theme with a scaffold. Its top bar has the title, an optional subtitle, a
 * back button and actions, and the content goes below. Bit 8 of $default marks actions as
 * omitted and is the only default that supplies a value. Bits 1, 2, 4 and 16 only set the
 * dirty bits of their argument.
 *
 * Java calls it as `ScreenRoot.screenRoot(title, subtitle, onNavigationButtonClick, actions, content,
 * composer, changed, default)`; Kotlin as `app.screen.screenRoot(...)`.
 */
@Composable
fun screenRoot(
    title: String,
    subtitle: String?,
    onNavigationButtonClick: () -> Unit,
    // Default for the top bar actions: renders nothing.
    // Body of emptyActions. It emits no UI, only the trace markers.
    // The shared default that ScreenRoot substitutes when actions is omitted.
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Each argument owns three bits of $dirty, shifted by 3 per position (masks 14, 112, 896,
    // 7168, 57344). The values 2, 16, 128, 1024 and 8192 mean unchanged, and twice each value
    // means changed. The composer is asked only when the caller left that slot at zero.
    // 9362 is 2+16+128+1024+8192, meaning every slot is unchanged. 46811 also keeps bit 0, so
    // a forced call never matches and always runs the body.
    // Nothing changed since the last composition: skip the whole body.
    // The default is substituted only when the body runs. The restart call passes $default
    // again, so it resolves to the same singleton there.
    // Content handed to the theme. It captures dirty so the nested lambdas can forward
    // each argument's change bits instead of comparing again.
    AppTheme.AppThemeContent {
        // content's change bits move from bits 13–15 of dirty to bits 22–24 of the
        // flags word passed with it.
        Scaffold(
            topBar = { ScreenRootTopBarContent(title, subtitle, onNavigationButtonClick, actions) },
            content = content
        )
    }
    // Null means there is no scope to restart, so no restart lambda is registered.
    // Recomposes this screen with the same arguments.
    // Bit 0 forces the body to run, because dirty & 46811 can then never equal
    // 9362. $default is passed unchanged, so omitted arguments are treated the
    // same way again.
}

// Top app bar of the screen: title block, back button and actions.
/**
 * Receives actions after ScreenRoot's default substitution. The cast only drops the wildcard
 * bounds.
 */
@Composable
private fun ScreenRootTopBarContent(
    title: String,
    subtitle: String?,
    onNavigationButtonClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    // Skips when the masked bits read 2 (unchanged) and the composer allows skipping.
    val elevation = 0.dp
    // dirty & 7168 passes the actions bits through at the same positions. The title and
    // navigation lambdas get the whole dirty word and pick out their own argument's bits.
    TopAppBar(
        title = { ScreenRootTitleText(subtitle, title) },
        navigationIcon = { ScreenRootNavigationIcon(onNavigationButtonClick) },
        actions = actions,
        elevation = elevation
    )
}

// Back button of the top app bar.
@Composable
private fun ScreenRootNavigationIcon(onNavigationButtonClick: () -> Unit) {
    // (dirty >> 6) & 14 moves onNavigationButtonClick's bits from the third slot of
    // ScreenRoot's dirty to the first, where this call takes the handler. backIcon is the
    // shared singleton, so the same content instance is passed on every composition.
    IconButton(onClick = onNavigationButtonClick) {
        // Back arrow shown inside the navigation button.
        // Body of backIcon: a single icon painted from the ic_arrow_back drawable.
        Icon(painterResource(R.drawable.ic_arrow_back), "")
    }
}

// Title of the top app bar, with the subtitle below it when one is given.
/**
 * subtitle can be null. That selects the one-line layout below.
 */
@Composable
private fun ScreenRootTitleText(subtitle: String?, title: String) {
    // Every start below is closed by an end in reverse order after the branch. Adding or
    // dropping one on either side misaligns the composer's groups.
    Column(Modifier.fillMaxWidth()) {
        // Each branch has its own group key. Switching subtitle between null and a value
        // therefore replaces the column's children instead of reusing them.
        if (subtitle != null) {
            // dirty & 14 forwards title's change bits in place, because title is the first
            // slot in both calls.
            Text(title, style = MaterialTheme.typography.subtitle1)
            // Only the subtitle sees this LocalContentAlpha value. The title above is outside
            // the provider and keeps the surrounding alpha.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                // Subtitle line. It keeps ScreenRoot's dirty word so it can forward subtitle's change bits.
                // (dirty >> 3) & 14 moves subtitle's bits from the second slot to the first, where
                // this call takes its text.
                Text(subtitle, style = MaterialTheme.typography.body2)
            }
        } else {
            // Without a subtitle, the title call uses different text arguments than in the
            // two-line case. A styling change to the title needs both calls.
            Text(title, maxLines = 1)
        }
    }
}
