/*
 * Sizes text by trial. The font size lives in remembered state, and each layout that overflows
 * lowers it, which recomposes the text. Only a layout that fits, or one made at the minimum,
 * reaches the caller's onTextLayout.
 */
package app.dragdrop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Text that starts at maxFontSize and shrinks by a tenth each time it overflows its box, down to
 * minFontSize. onClick, when given, gets the character offset tapped; onTextLayout gets the
 * layout the text settled on; textModifier goes on the text itself (inside the box).
 */
object AutoSizeText {
    @Composable
    @JvmStatic
    fun autoSizeText(
        text: AnnotatedString,
        minFontSize: Float,
        maxFontSize: Float,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
        textAlign: TextAlign? = null,
        contentAlignment: Alignment = Alignment.TopStart,
        onClick: ((Int) -> Unit)? = null,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        textModifier: Modifier = Modifier,
    ) {
        // The size restarts at maxFontSize whenever text or either limit changes. The box's size
        // is not a key, so within one key set the size only goes down.
        var fontSize by remember(text, minFontSize, maxFontSize) { mutableStateOf(maxFontSize) }
        val base = style ?: LocalTextStyle.current
        // A null style falls back to the ambient text style, and an unspecified color falls back
        // to that style's color.
        val textStyle = base.merge(TextStyle(color = color.takeOrElse { base.color }, fontSize = fontSize.sp, textAlign = textAlign))
        val layout: (TextLayoutResult) -> Unit = { result ->
            if ((result.didOverflowHeight || result.didOverflowWidth) && fontSize > minFontSize) {
                // Each step takes 90 percent, clamped to the minimum. With max 20 and min 12 the
                // tries are 20, 18, 16.2, 14.58, about 13.12, then 12, and that layout is
                // forwarded even if it still overflows.
                fontSize = maxOf(minFontSize, fontSize * 0.9F)
            } else {
                onTextLayout(result)
            }
        }
        Box(modifier, contentAlignment = contentAlignment) {
            if (onClick != null) {
                ClickableText(text, textModifier, textStyle, onTextLayout = layout, onClick = onClick)
            } else {
                Text(text, textModifier, style = textStyle, onTextLayout = layout)
            }
        }
    }
}
