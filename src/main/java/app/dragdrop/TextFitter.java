/*
 * Finds a font size at which a string, laid out at a fixed width in a base style, stays no taller
 * than a height limit. The density, font loader, width, height limit, style and text are fixed at
 * construction. fitWidth probes sizes through fitsWidth, which lays out a whole paragraph for each
 * probe.
 */
package app.dragdrop;

import b2.Density;
import b2.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;

import n1.ParagraphKt;
import n1.TextStyle;

import s1.Font;

final class TextFitter {
    private final TextStyle currentStyle;
    private final Density density;
    private final float maxHeight;
    private final Font.ResourceLoader resourceLoader;
    private final String text;
    private final float width;

    public TextFitter(Density density, Font.ResourceLoader resourceLoader, float width, float maxHeight, TextStyle currentStyle, String text) {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(resourceLoader, "resourceLoader");
        Intrinsics.checkNotNullParameter(currentStyle, "currentStyle");
        Intrinsics.checkNotNullParameter(text, "text");
        this.density = density;
        this.resourceLoader = resourceLoader;
        this.width = width;
        this.maxHeight = maxHeight;
        this.currentStyle = currentStyle;
        this.text = text;
    }

    // Binary search for the largest font size between min and max whose text still fits.
    public final long fitWidth(float min, float max) {
        // If min itself does not fit, min is returned unchanged; if max fits, it is returned
        // without any search.
        if (fitsWidth(min)) {
            if (fitsWidth(max)) {
                return TextUnitKt.getSp(max);
            }
            // The loop keeps min as a size that fits and max as one that does not, and stops once
            // they are within 1. For example, with min 10 and max 30, if 20 fits and 25 does not,
            // the range becomes 20 to 25 and keeps halving.
            while (max - min > 1.0f) {
                float mid = (max - min) / ((float) 2) + min;
                if (fitsWidth(mid)) {
                    min = mid;
                } else {
                    max = mid;
                }
            }
        }
        // Either the last size that fit or, when even min failed, the original min.
        return TextUnitKt.getSp(min);
    }

    public final boolean fitsWidth(float fontSize) {
        // merge replaces only the font size of currentStyle. The test compares the laid-out height
        // with maxHeight, so text that is too large wraps at the fixed width and fails by growing
        // taller.
        return ParagraphKt.Paragraph$default(this.text, this.currentStyle.merge(new TextStyle(0L, TextUnitKt.getSp(fontSize), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null)), null, null, 0, false, this.width, this.density, this.resourceLoader, 60, null).getHeight() <= this.maxHeight;
    }
}
