/*
 * Immutable holder that pairs an element's Id with its property results, bonuses, property
 * overrides and two optional texts. All six fields are set once in the constructor and only read
 * afterwards. equals, hashCode and toString each cover all six fields in declaration order, so two
 * instances with equal field values behave the same as map keys or set members.
 */
package app.elements;

import app.bonuses.Bonus;
import app.features.id.Id;
import app.override.PropertyOverride;
import app.property.PropertyWithResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ElementAdditionalInfo {
   private final Id elementId;
   /**
    * The three lists are kept as the references passed in, and the getters hand back those same
    * references. A change made through another holder of a list is therefore seen here and can
    * shift this object's hashCode.
    */
   private final List<PropertyWithResult> properties;
   private final List<Bonus> bonuses;
   private final List<PropertyOverride> overrides;
   private final String shortInfo;
   private final String description;

   /**
    * elementId and the three lists are passed to Intrinsics.checkNotNullParameter and hashed without a null guard. shortInfo
    * and description may be null.
    */
   public ElementAdditionalInfo(Id elementId, List<PropertyWithResult> properties, List<Bonus> bonuses, List<PropertyOverride> overrides, String shortInfo, String description) {
      Intrinsics.checkNotNullParameter(elementId, "elementId");
      Intrinsics.checkNotNullParameter(properties, "properties");
      Intrinsics.checkNotNullParameter(bonuses, "bonuses");
      Intrinsics.checkNotNullParameter(overrides, "overrides");
      this.elementId = elementId;
      this.properties = properties;
      this.bonuses = bonuses;
      this.overrides = overrides;
      this.shortInfo = shortInfo;
      this.description = description;
   }

   public final List<Bonus> getBonuses() {
      return this.bonuses;
   }

   public final String getDescription() {
      return this.description;
   }

   public final Id getElementId() {
      return this.elementId;
   }

   public final List<PropertyOverride> getOverrides() {
      return this.overrides;
   }

   public final List<PropertyWithResult> getProperties() {
      return this.properties;
   }

   public final String getShortInfo() {
      return this.shortInfo;
   }

   /**
    * Intrinsics.areEqual counts two nulls as equal, which lets a null shortInfo or description
    * match another null. The lists compare through their own equals, which for standard List
    * implementations goes element by element in order.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElementAdditionalInfo)) {
         return false;
      } else {
         ElementAdditionalInfo info = (ElementAdditionalInfo)other;
         if (!Intrinsics.areEqual(this.elementId, info.elementId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.properties, info.properties)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bonuses, info.bonuses)) {
            return false;
         } else if (!Intrinsics.areEqual(this.overrides, info.overrides)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shortInfo, info.shortInfo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, info.description);
         }
      }
   }

   /**
    * Each step multiplies the running value by 31 and adds the next field's hash, and a null text
    * adds 0. Example: if every field hashed to 1, the steps give 1, 32, 993, 30784, 954305 and
    * finally 29583456.
    */
   public int hashCode() {
      int result = this.elementId.hashCode();
      result = result * 31 + this.properties.hashCode();
      result = result * 31 + this.bonuses.hashCode();
      result = result * 31 + this.overrides.hashCode();
      result = result * 31 + (this.shortInfo == null ? 0 : this.shortInfo.hashCode());
      return result * 31 + (this.description == null ? 0 : this.description.hashCode());
   }

   /**
    * The lists print through their own toString, and a null text prints as null.
    */
   public String toString() {
      return "ElementAdditionalInfo(elementId=" + this.elementId + ", properties=" + this.properties + ", bonuses=" + this.bonuses + ", overrides=" + this.overrides + ", shortInfo=" + this.shortInfo + ", description=" + this.description + ')';
   }
}
