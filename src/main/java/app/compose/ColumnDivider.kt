package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * There are no inputs besides changed, so this skips only when changed is 0 and the composer
 * allows skipping.
 */
@Composable
fun ColumnDivider() {
    // Half-dp full-width line inset by 16dp, drawn in a theme color with content alpha applied
    Spacer(
        Modifier.padding(horizontal = 16.dp).height(0.5.dp).fillMaxWidth()
            .background(MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled))
    )
    // traceEventEnd runs under the same condition as traceEventStart, which keeps the two
    // paired.
    // endRestartGroup runs on both the skip and draw paths, so the restart group is always
    // closed.
    // Bit 0 makes changed nonzero, so a restart never takes the skip branch.
}
