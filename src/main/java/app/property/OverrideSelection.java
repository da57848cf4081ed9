/*
 * Three choices, USE_GREATEST, USE_LOWEST and USE_ALL, with ordinals in declared order.
 */
package app.property;

public enum OverrideSelection {
    USE_GREATEST,
    USE_LOWEST,
    USE_ALL
}
