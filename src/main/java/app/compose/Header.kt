package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Draws the text between two spacers on a themed full-width background, followed by a themed
 * underline.
 */
@Composable
fun Header(text: String) {
    // A null text throws before any group is opened, so the composer is never left with an
    // unclosed group.
    // The bits under mask 14 carry the caller's knowledge about text. When they are 0 the
    // composer is asked instead: 4 marks text changed, 2 marks it unchanged.
    // Skips only when text is known unchanged. i = 2 gives 2 & 11 == 2 and skips, while i = 4
    // gives 0 and recomposes.
    // These are read on every pass and pushed onto the layout node below, so changes in
    // density, direction or view configuration reach it.
    // The first composition creates the layout node. Later passes reuse the existing one.
    Column(Modifier.background(MaterialTheme.colors.surface).fillMaxWidth()) {
        val spacing = 8.dp
        Spacer(Modifier.height(spacing))
        // Only text's own bits (i & 0xe) are passed on, so the text call can skip on the same
        // change information.
        Text(
            text,
            Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(spacing))
        // Underline below the header text
        Spacer(Modifier.height(2.dp).fillMaxWidth().background(MaterialTheme.colors.secondary))
        // Closes the two inner groups, then the node, then the two groups opened before the
        // node. The order must mirror the starts above.
    }
    // Bit 0 makes i & 11 odd, never 2, so a restart always recomposes.
}
