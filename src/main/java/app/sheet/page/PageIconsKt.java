/*
 * Maps each SheetIcon constant to the drawable resource id shown for it, with one switch and no
 * state.
 */
package app.sheet.page;

import com.talrera.charactersheet.R;

import app.pages.SheetIcon;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class PageIconsKt {

    /**
     * Written as an extension on SheetIcon, so the receiver is the first parameter, hence the
     * "<this>" label; a null icon fails in that check before the switch runs.
     */
    public static final int iconRes(SheetIcon sheetIcon) {
        Intrinsics.checkNotNullParameter(sheetIcon, "<this>");
        // Each case returns its own drawable id; most ids repeat the constant's name, while WIZARD
        // and ELF map to face drawables with longer names.
        switch (sheetIcon) {
            case SKILLS:
                return R.drawable.page_ic_skills;
            case BATTLE_GEAR:
                return R.drawable.page_ic_battle_gear;
            case MAGIC_SWIRL:
                return R.drawable.page_ic_magic_swirl;
            case CHECKED_SHIELD:
                return R.drawable.page_ic_checked_shield;
            case LAMELLAR:
                return R.drawable.page_ic_lamellar;
            case OPEN_BOOK:
                return R.drawable.page_ic_open_book;
            case TIED_SCROLL:
                return R.drawable.page_ic_tied_scroll;
            case CULTIST:
                return R.drawable.page_ic_cultist;
            case JUGGLER:
                return R.drawable.page_ic_juggler;
            case WOLF_HOWL:
                return R.drawable.page_ic_wolf_howl;
            case BACKPACK:
                return R.drawable.page_ic_backpack;
            case BODY_BALANCE:
                return R.drawable.page_ic_body_balance;
            case BOOK_COVER:
                return R.drawable.page_ic_book_cover;
            case BRUTAL_HELM:
                return R.drawable.page_ic_brutal_helm;
            case CROSSED_SWORDS:
                return R.drawable.page_ic_crossed_swords;
            case DEADLY_STRIKE:
                return R.drawable.page_ic_deadly_strike;
            case DRINK_ME:
                return R.drawable.page_ic_drink_me;
            case EMBRASSED_ENERGY:
                return R.drawable.page_ic_embrassed_energy;
            case FAIRY_WAND:
                return R.drawable.page_ic_fairy_wand;
            case HEART_BEATS:
                return R.drawable.page_ic_heart_beats;
            case KNAPSACK:
                return R.drawable.page_ic_knapsack;
            case LIGHT_BACKPACK:
                return R.drawable.page_ic_light_backpack;
            case POTION_BALL:
                return R.drawable.page_ic_potion_ball;
            case ROBE:
                return R.drawable.page_ic_robe;
            case ROLLING_DICES:
                return R.drawable.page_ic_rolling_dices;
            case SCROLL_UNFURLED:
                return R.drawable.page_ic_scroll_unfurled;
            case STABBED_NOTE:
                return R.drawable.page_ic_stabbed_note;
            case SWORDS_EMBLEM:
                return R.drawable.page_ic_swords_emblem;
            case VISORED_HELM:
                return R.drawable.page_ic_visored_helm;
            case VITRUVIAN_MAN:
                return R.drawable.page_ic_vitruvian_man;
            case WIZARD:
                // The drawable name adds "_face" to the constant's name.
                return R.drawable.page_ic_wizard_face;
            case ELF:
                // The drawable name differs from the constant name, so search by drawable when
                // renaming.
                return R.drawable.page_ic_woman_elf_face;
            case STARFIGHTER:
                return R.drawable.page_ic_starfighter;
            case UPGRADE:
                return R.drawable.page_ic_upgrade;
            // Reached only for a SheetIcon constant with no case above; adding a constant to the
            // enum without a branch here fails at runtime with NoWhenBranchMatchedException, not
            // when compiling.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
