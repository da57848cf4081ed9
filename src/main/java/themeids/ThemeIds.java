/*
 * Holds four fixed int identifiers as static final constants; nothing here computes or checks
 * them.
 */
package themeids;

public final class ThemeIds {

    public static final int themeDefault = 2131951620;

    public static final int themeDialog = 2131952111;

    public static final int textAppearanceLarge = 2131952123;

    public static final int textAppearanceSmall = 2131952124;
}
