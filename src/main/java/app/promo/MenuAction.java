/*
 * Lists the menu actions; Donate is its only constant.
 */
package app.promo;

public enum MenuAction {
    Donate
}
