/*
 * Seven scoring rules, each fixed at construction with a numeric id, a string key and an
 * atLeastOne flag. Ids run 0 to 6 in declared order, matching each constant's ordinal.
 */
package app.property;

public enum ScoringRule {
    COUNT_CATEGORIES(0L, "count_categories", false),
    COUNT_SIXES(1L, "count_max_rolls", false),
    COUNT_SIXES_AT_LEAST_ONE(2L, "count_max_rolls_roll_at_least_one", true),
    COUNT_CATEGORIES_AT_LEAST_ONE(3L, "count_categories_roll_at_least_one", true),
    TAKE_BEST(4L, "take_best", false),
    TAKE_BEST_AT_LEAST_ONE(5L, "take_best_roll_at_least_one", true),
    /**
     * The flag is true here although the key lacks the at_least_one suffix, so the key alone does
     * not tell the flag.
     */
    TAKE_BEST_FOR_ZERO_ROLL_TWICE(6L, "take_best_for_zero_roll_twice", true);
    
    private final long id;
    private final String key;
    private final boolean atLeastOne;

    ScoringRule(long id, String key, boolean atLeastOne) {
        this.id = id;
        this.key = key;
        this.atLeastOne = atLeastOne;
    }

    public final boolean isAtLeastOne() {
        return this.atLeastOne;
    }

    public final long getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }
}
