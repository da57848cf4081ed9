/*
 * Constants that each pair a numeric code with a text key. Codes differ from ordinals, for example
 * SHIELD has ordinal 3 but code 1, so match on getCode, not ordinal().
 */
package app.elements;

public enum ElementUiMode {
   HEADER(0, "header"),
   ROW(2, "row"),
   SHORT_ROW(3, "short_row"),
   SHIELD(1, "shield"),
   SMALL_SHIELD(4, "small_shield"),
   BUTTON(5, "button");

   private final long code;
   private final String key;

   private ElementUiMode(long code, String key) {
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
