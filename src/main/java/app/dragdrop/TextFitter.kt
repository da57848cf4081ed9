/*
 * Finds a font size at which the text, wrapped to a fixed width, stays within a maximum height.
 * fitWidth searches between two sizes and asks fitsWidth about each size it tries. fitsWidth lays
 * the text out as a Paragraph in the current style with only the font size replaced.
 */
package app.dragdrop

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Suppress("DEPRECATION")
internal class TextFitter(
    private val density: Density,
    private val resourceLoader: Font.ResourceLoader,
    private val width: Float,
    private val maxHeight: Float,
    private val currentStyle: TextStyle,
    private val text: String,
) {
    // Binary search for the largest font size between min and max whose text still fits.
    fun fitWidth(min: Float, max: Float): TextUnit {
        var low = min
        var high = max
        // When even min is too tall, the search is skipped and min is still returned.
        if (fitsWidth(low)) {
            if (fitsWidth(high)) {
                return high.sp
            }
            // The loop keeps low fitting and high too tall, and stops once they are at most 1 sp
            // apart. For example, 10 fits and 30 does not: 20 is tried, then 15 or 25.
            while (high - low > 1.0f) {
                val mid = (high - low) / 2 + low
                if (fitsWidth(mid)) {
                    low = mid
                } else {
                    high = mid
                }
            }
        }
        return low.sp
    }

    fun fitsWidth(fontSize: Float): Boolean {
        // Here "fits" means the wrapped height is no more than maxHeight. Width never overflows
        // because the layout wraps to it.
        return Paragraph(
            text = text,
            style = currentStyle.merge(TextStyle(fontSize = fontSize.sp)),
            width = width,
            density = density,
            resourceLoader = resourceLoader
        ).height <= maxHeight
    }
}
