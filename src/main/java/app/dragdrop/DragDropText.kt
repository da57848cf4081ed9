/*
 * Fits text to the bounds that BoxWithConstraints reports. The maximum width and height, the
 * current density, the font loader and the text style go to TextFitter, and the font size it picks
 * is remembered and handed to Text.
 */
package app.dragdrop

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

/**
 * Text that takes the largest font size between a minimum and a maximum at which it still fits
 * the space it is given, as TextFitter finds it.
 */
object DragDropText {
    @Composable
    @JvmStatic
    fun render(
        text: AnnotatedString,
        minFontSize: Float,
        maxFontSize: Float,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        BoxWithConstraints(modifier) {
            val density = LocalDensity.current
            @Suppress("DEPRECATION")
            val resourceLoader = LocalFontLoader.current
            val style = LocalTextStyle.current
            // Constraints are in pixels, and an unbounded side reports Int.MAX_VALUE.
            val width = constraints.maxWidth.toFloat()
            val height = constraints.maxHeight.toFloat()
            // The size is recomputed only when text, bounds, style or either limit changes, not on
            // every recomposition.
            val fontSize = remember(text, width, height, style, minFontSize, maxFontSize) {
                TextFitter(density, resourceLoader, width, height, style, text.text).fitWidth(minFontSize, maxFontSize)
            }
            // No style is passed, so Text uses the same ambient style that was measured. The
            // modifier sizes the box, not the text.
            Text(text, color = color, fontSize = fontSize, textAlign = textAlign)
        }
    }
}
