/*
 * Small immutable record of a template's Id, name, optional category and canPick flag. Its copy
 * helpers use a bit mask to choose which fields keep their current values. equals and hashCode
 * cover all four fields.
 */
package app.elements;

import app.features.id.Id;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ElementTemplateShort {
   private final Id elementId;
   private final String name;
   private final String category;
   private final boolean canPick;

   /**
    * id and name go through Intrinsics.checkNotNullParameter. category may be null.
    */
   public ElementTemplateShort(Id id, String name, String category, boolean canPick) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.elementId = id;
      this.name = name;
      this.category = category;
      this.canPick = canPick;
   }

   // Bit 8 of mask means canPick takes its default value.
   public ElementTemplateShort(Id id, String name, String category, boolean canPick, int mask, DefaultConstructorMarker marker) {
      // Example: mask 8 with canPick true still stores false, while mask 0 keeps the canPick that
      // was passed in.
      this(id, name, category, (mask & 8) != 0 ? false : canPick);
   }

   /**
    * Bits 1, 2, 4 and 8 stand for id, name, category and canPick. A set bit takes that field from
    * template, and a clear bit keeps the argument. Example: mask 5 keeps template's id and
    * category and uses the passed name and canPick. The result goes through copy, so a null id or
    * name left in place fails there.
    */
   public static ElementTemplateShort copyDefault(ElementTemplateShort template, Id id, String name, String category, boolean canPick, int mask, Object marker) {
      if ((mask & 1) != 0) {
         id = template.elementId;
      }

      if ((mask & 2) != 0) {
         name = template.name;
      }

      if ((mask & 4) != 0) {
         category = template.category;
      }

      if ((mask & 8) != 0) {
         canPick = template.canPick;
      }

      return template.copy(id, name, category, canPick);
   }

   /**
    * Builds a new instance and leaves this one unchanged, checking id and name again.
    */
   public final ElementTemplateShort copy(Id id, String name, String category, boolean canPick) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      return new ElementTemplateShort(id, name, category, canPick);
   }

   public final boolean isCanPick() {
      return this.canPick;
   }

   public final String getCategory() {
      return this.category;
   }

   public final Id getElementId() {
      return this.elementId;
   }

   public final String getName() {
      return this.name;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElementTemplateShort)) {
         return false;
      } else {
         ElementTemplateShort template = (ElementTemplateShort)other;
         if (!Intrinsics.areEqual(this.elementId, template.elementId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, template.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, template.category)) {
            return false;
         } else {
            return this.canPick == template.canPick;
         }
      }
   }

   public int hashCode() {
      int result = this.elementId.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
      return result * 31 + (this.canPick ? 1 : 0);
   }

   public String toString() {
      return "ElementTemplateShort(id=" + this.elementId + ", name=" + this.name + ", category=" + this.category + ", canPick=" + this.canPick + ')';
   }
}
