/*
 * The fixed set of icons a page can carry; PageShort stores one per page and compares it by
 * identity. Declaration order sets each constant's ordinal, so reordering changes ordinal() and
 * compareTo results.
 */
package app.pages;

public enum SheetIcon {
    BACKPACK,
    BATTLE_GEAR,
    BODY_BALANCE,
    BOOK_COVER,
    BRUTAL_HELM,
    CHECKED_SHIELD,
    CROSSED_SWORDS,
    CULTIST,
    DEADLY_STRIKE,
    DRINK_ME,
    EMBRASSED_ENERGY,
    FAIRY_WAND,
    HEART_BEATS,
    JUGGLER,
    KNAPSACK,
    LAMELLAR,
    LIGHT_BACKPACK,
    MAGIC_SWIRL,
    OPEN_BOOK,
    POTION_BALL,
    ROBE,
    ROLLING_DICES,
    SCROLL_UNFURLED,
    SKILLS,
    STABBED_NOTE,
    SWORDS_EMBLEM,
    TIED_SCROLL,
    VISORED_HELM,
    VITRUVIAN_MAN,
    WOLF_HOWL,
    STARFIGHTER,
    UPGRADE,
    WIZARD,
    ELF
}
