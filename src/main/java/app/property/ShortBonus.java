/*
 * Immutable record of a bonus: its id, an optional target property, the owning element's id and
 * name, an optional condition property, the property that supplies its value, and a type given
 * both as text and as an optional id. Equality, hashing and toString cover all eight fields;
 * nullable ones are compared through Intrinsics.areEqual and hash as 0 when null.
 */
package app.property;

import app.features.id.Id;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortBonus {
    
    @NotNull
    private final Id id;
    
    /**
     * May be null; equals treats two null propertyIds as matching.
     */
    @Nullable
    private final Id propertyId;
    
    @NotNull
    private final Id elementId;
    
    @NotNull
    private final String elementName;
    
    /**
     * Optional; a null id and a set id make otherwise identical bonuses unequal.
     */
    @Nullable
    private final Id conditionPropertyId;
    
    @NotNull
    private final Id valuePropertyId;
    
    /**
     * The text type and typeId are compared separately, so the same type text with different
     * typeIds gives unequal bonuses.
     */
    @NotNull
    private final String type;
    
    @Nullable
    private final Id typeId;
    
   public ShortBonus(@NotNull Id id, @Nullable Id propertyId, @NotNull Id elementId, @NotNull String elementName, @Nullable Id conditionPropertyId, @NotNull Id valuePropertyId, @NotNull String type, @Nullable Id typeId) {
        super();
      this.id = id;
      this.propertyId = propertyId;
        this.elementId = elementId;
        this.elementName = elementName;
      this.conditionPropertyId = conditionPropertyId;
        this.valuePropertyId = valuePropertyId;
        this.type = type;
      this.typeId = typeId;
   }

   @Nullable
   public final Id getConditionPropertyId() {
      return this.conditionPropertyId;
   }

   @NotNull
   public final Id getElementId() {
      return this.elementId;
   }

   @NotNull
   public final String getElementName() {
      return this.elementName;
   }

   @NotNull
   public final Id getId() {
      return this.id;
   }

   @Nullable
   public final Id getPropertyId() {
      return this.propertyId;
   }

   @NotNull
   public final String getType() {
      return this.type;
   }

   @Nullable
   public final Id getTypeId() {
      return this.typeId;
   }

   @NotNull
   public final Id getValuePropertyId() {
      return this.valuePropertyId;
   }

   /**
    * Returns true at once on identity, rejects null or other types, then checks each field in
    * declaration order and returns false at the first difference.
    */
   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ShortBonus)) {
         return false;
      }

      ShortBonus that = (ShortBonus) other;

      if (!Intrinsics.areEqual(id, that.id)) {
         return false;
      }

      if (!Intrinsics.areEqual(propertyId, that.propertyId)) {
         return false;
      }

      if (!Intrinsics.areEqual(elementId, that.elementId)) {
         return false;
      }

      if (!Intrinsics.areEqual(elementName, that.elementName)) {
         return false;
      }

      if (!Intrinsics.areEqual(conditionPropertyId, that.conditionPropertyId)) {
         return false;
      }

      if (!Intrinsics.areEqual(valuePropertyId, that.valuePropertyId)) {
         return false;
      }

      if (!Intrinsics.areEqual(type, that.type)) {
         return false;
      }

      if (!Intrinsics.areEqual(typeId, that.typeId)) {
         return false;
      }

      return true;
   }
   
    /**
     * Folds fields in the order equals checks them, multiplying by 31 at each step; required
     * fields hash directly, and nullable ones add 0 when absent.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (propertyId == null ? 0 : propertyId.hashCode());
        result = 31 * result + elementId.hashCode();
        result = 31 * result + elementName.hashCode();
        result = 31 * result + (conditionPropertyId == null ? 0 : conditionPropertyId.hashCode());
        result = 31 * result + valuePropertyId.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (typeId == null ? 0 : typeId.hashCode());
        return result;
    }

   @Override
   @NotNull
   public String toString() {
      return "ShortBonus(id=" + id + ", propertyId=" + propertyId + ", elementId=" + elementId + ", elementName=" + elementName + ", conditionPropertyId=" + conditionPropertyId + ", valuePropertyId=" + valuePropertyId + ", type=" + type + ", typeId=" + typeId + ")";
   }
}
