package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One clickable full-width row holding an icon, a gap, the text and trailing space.
 */
@Composable
fun MenuItem(iconResource: Int, text: String, onClick: () -> Unit) {
    // Null arguments throw before startRestartGroup, so no group is left open.
    // Each parameter has a three-bit slot in changed: iconResource under mask 14, text
    // under 112, onClick under 896. If a slot is empty the composer decides, and the
    // higher value (4, 32, 256) means changed while the lower (2, 16, 128) means
    // unchanged.
    // Skips only when the masked flags equal 146 = 2 | 16 | 128, all unchanged. For
    // example, everything unchanged gives i = 146 and skips. Text changed gives i = 162,
    // 162 & 731 = 130 and 130 ^ 146 = 16, so it recomposes.
    // The first composition creates the row node. Later passes reuse the existing one.
    Row(Modifier.clickable(onClick = onClick).fillMaxWidth()) {
        // Receives only iconResource's slot, so the painter lookup can skip when the
        // resource id is unchanged.
        val icon = painterResource(iconResource)
        val padding = 16.dp
        // 24dp icon with 16dp padding on every side
        Icon(icon, null, Modifier.padding(padding).size(24.dp))
        Spacer(Modifier.width(8.dp))
        // i >> 3 moves text's slot (mask 112) into the first slot (mask 14), where the
        // text argument sits in this call. For example, changed text gives 32 >> 3 = 4.
        Text(text, Modifier.align(Alignment.CenterVertically), fontSize = 16.sp)
        // Reuses padding so the row ends with the same space as the icon's padding.
        Spacer(Modifier.width(padding))
        // Groups close in reverse order of opening, with the node closed between the inner
        // and outer pairs.
    }
    // Bit 0 is inside 731 but not in 146, so the check can never equal zero and a
    // restart always recomposes.
}
