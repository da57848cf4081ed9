package app.dragdrop

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text that takes the largest font size between a minimum and a maximum at which it still fits
 * the space it is given (the work of TextFitter, whose Java form cannot build TextStyle).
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
            val resolver = LocalFontFamilyResolver.current
            val style = LocalTextStyle.current
            val width = constraints.maxWidth.toFloat()
            val height = constraints.maxHeight.toFloat()
            val fontSize = remember(text, width, height, style, minFontSize, maxFontSize) {
                TextFitter(density, resolver, width, height, style, text.text).fitWidth(minFontSize, maxFontSize)
            }
            Text(text, color = color, fontSize = fontSize, textAlign = textAlign)
        }
    }

    /**
     * Finds a font size whose text, wrapped at width, keeps its height within maxHeight.
     */
    private class TextFitter(
        private val density: Density,
        private val resolver: FontFamily.Resolver,
        private val width: Float,
        private val maxHeight: Float,
        private val currentStyle: TextStyle,
        private val text: String,
    ) {
        // Binary search for the largest font size between min and max whose text still fits.
        fun fitWidth(min: Float, max: Float): TextUnit {
            var low = min
            var high = max
            // If min does not fit, it is still returned. If max fits, it is returned without
            // searching.
            if (fitsWidth(low)) {
                if (fitsWidth(high)) {
                    return high.sp
                }
                // The loop stops once the range is at most 1 sp, and min always holds a size that
                // fitted. For a range of 10 to 30, five midpoints are measured.
                while (high - low > 1.0f) {
                    val mid = (high - low) / 2 + low
                    if (fitsWidth(mid)) low = mid else high = mid
                }
            }
            return low.sp
        }

        fun fitsWidth(fontSize: Float): Boolean =
            // Only the font size in currentStyle is overridden. Each call lays out a full paragraph at
            // width, so "fits" means its height does not exceed maxHeight.
            Paragraph(
                text = text,
                style = currentStyle.merge(TextStyle(fontSize = fontSize.sp)),
                width = width,
                density = density,
                fontFamilyResolver = resolver,
            ).height <= maxHeight
    }
}
