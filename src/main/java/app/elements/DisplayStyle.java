/*
 * Three plain constants, NORMAL, DOTS and WITH_SIGN, with no fields or methods.
 */
package app.elements;

public enum DisplayStyle {
    NORMAL,
    DOTS,
    WITH_SIGN,
}
