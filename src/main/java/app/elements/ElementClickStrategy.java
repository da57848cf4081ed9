/*
 * Fixed set of constants, each with a numeric code and a text key. Codes do not follow declaration
 * order: ROLL has ordinal 6 but code 9, and NONE has ordinal 7 but code 6. Any mapping to or from
 * codes must use getCode, not ordinal().
 */
package app.elements;

public enum ElementClickStrategy {
   ELEMENT(0, "element"),
   ELEMENT_DESCRIPTION(1, "description"),
   PRIMARY_PROPERTY(2, "primary_property"),
   SECONDARY_PROPERTY(4, "secondary_property"),
   CREATE_ELEMENT_ABOVE(7, "create_above"),
   CREATE_ELEMENT_BELLOW(8, "create_bellow"),
   ROLL(9, "roll"),
   NONE(6, "none");

   private final long code;
   private final String key;

   private ElementClickStrategy(long code, String key) {
      this.code = code;
      this.key = key;
   }

   public final long getCode() {
      return this.code;
   }

   public final String getKey() {
      return this.key;
   }

}
