/*
 * Turns one rolled face into text colored by where its value falls on this die, so describeDie can
 * join colored faces into its bracketed list. invoke unboxes the Number argument and delegates to
 * formatFace.
 */
package dice.format;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.expression.Dice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DescriptionFormatter$DieFaceColorizer extends Lambda implements Function1 {
    final Dice die;

    DescriptionFormatter$DieFaceColorizer(Dice die) {
        super(1);
        this.die = die;
    }

    @Override
    public Object invoke(Object p1) {
        return formatFace(((Number) p1).intValue());
    }

    // Red for a one, green for the highest face, blue for the upper half.
    public final CharSequence formatFace(int value) {
        SpannableString face = new SpannableString(String.valueOf(value));
        Dice die = this.die;
        Integer color;
        // The one test runs first, so a 1 on a d1 is red rather than green.
        if (value == 1) {
            color = Color.rgb(232, 16, 16);
        } else if (value == die.getFaces()) {
            color = Color.rgb(0, 208, 0);
        } else if (value <= die.getFaces() / 2) {
            color = null;
        } else {
            color = Color.rgb(0, 130, 255);
        }
        if (color != null) {
            face.setSpan(new ForegroundColorSpan(color.intValue()), 0, face.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return face;
    }
}
