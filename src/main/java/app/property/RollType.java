/*
 * Lists two roll kinds, each bound to a fixed numeric code and a lowercase label, read through
 * getters.
 */
package app.property;

public enum RollType {
    
    BASE_ROLL(1L, "base_roll"),
    
    POOL(2L, "pool");

    private final long code;

    private final String label;

    RollType(long code, String label) {
        this.code = code;
        this.label = label;
    }

    public final long getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

}
