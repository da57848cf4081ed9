/*
 * Formats doubles with the pattern #.## and English symbols, so the decimal separator is a dot on
 * any device locale and at most two fraction digits appear: 3.0 becomes 3 and 2.5 stays 2.5.
 * formatResult reads the same DecimalFormat through getDecimalFormat, and isDigitsOnly delegates
 * to TextUtils.
 */
package dice.format;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatter {

    public static final NumberFormatter instance = new NumberFormatter();
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private NumberFormatter() {}

    public final String format(double number) {
        String format = decimalFormat.format(number);
        Intrinsics.checkNotNullExpressionValue(format, "format.format(number)");
        return format;
    }

    public final DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public final boolean isDigitsOnly(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return TextUtils.isDigitsOnly(text);
    }
}
