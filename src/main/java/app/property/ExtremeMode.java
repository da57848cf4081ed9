/*
 * Three constants, MAX, MIN and NONE, whose ordinals follow this declared order.
 */
package app.property;

public enum ExtremeMode {
    MAX,
    MIN,
    NONE
}
