/*
 * Immutable record of one element's display settings: identity and texts, optional primary and
 * secondary property ids, clickStrategy and uiMode enums, six boolean flags, an optional
 * templateCategoryPath, an optional ElementCreationStrategy in plusClickStrategy and an optional
 * appBarWhen Id. All values are fixed by the constructor. equals and hashCode both use all
 * seventeen fields, so a difference in any one field makes two instances unequal.
 */
package app.elements;

import app.features.id.Id;

import kotlin.jvm.internal.Intrinsics;

public final class ElementDetails {
   /**
    * Filled from the constructor parameter named id, and toString labels it id as well.
    */
   private final Id elementId;
   private final String name;
   private final String shortInfo;
   private final String description;
   private final Id primaryPropertyId;
   private final Id secondaryPropertyId;
   private final ElementClickStrategy clickStrategy;
   private final ElementUiMode uiMode;
   private final boolean template;
   private final boolean showPropertiesOnPage;
   private final boolean showBonusesOnPage;
   private final boolean showDescriptionOnPage;
   private final String templateCategoryPath;
   /**
    * Compared with Intrinsics.areEqual, so equality follows the subclass equals: two
    * ChooseFromCategory values with the same category match.
    */
   private final ElementCreationStrategy plusClickStrategy;
   private final boolean showPlus;
   private final boolean primaryAsHeader;
   private final Id appBarWhen;

   /**
    * id, name, description, clickStrategy and uiMode go through Intrinsics.checkNotNullParameter and are hashed without a
    * null guard. shortInfo, both property ids, templateCategoryPath, plusClickStrategy and
    * appBarWhen may be null.
    */
   public ElementDetails(Id id, String name, String shortInfo, String description, Id primaryPropertyId, Id secondaryPropertyId, ElementClickStrategy clickStrategy, ElementUiMode uiMode, boolean template, boolean showPropertiesOnPage, boolean showBonusesOnPage, boolean showDescriptionOnPage, String templateCategoryPath, ElementCreationStrategy plusClickStrategy, boolean showPlus, boolean primaryAsHeader, Id appBarWhen) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(clickStrategy, "clickStrategy");
      Intrinsics.checkNotNullParameter(uiMode, "uiMode");
      this.elementId = id;
      this.name = name;
      this.shortInfo = shortInfo;
      this.description = description;
      this.primaryPropertyId = primaryPropertyId;
      this.secondaryPropertyId = secondaryPropertyId;
      this.clickStrategy = clickStrategy;
      this.uiMode = uiMode;
      this.template = template;
      this.showPropertiesOnPage = showPropertiesOnPage;
      this.showBonusesOnPage = showBonusesOnPage;
      this.showDescriptionOnPage = showDescriptionOnPage;
      this.templateCategoryPath = templateCategoryPath;
      this.plusClickStrategy = plusClickStrategy;
      this.showPlus = showPlus;
      this.primaryAsHeader = primaryAsHeader;
      this.appBarWhen = appBarWhen;
   }

   public final Id getAppBarWhen() {
      return this.appBarWhen;
   }

   public final ElementClickStrategy getClickStrategy() {
      return this.clickStrategy;
   }

   public final String getDescription() {
      return this.description;
   }

   public final Id getElementId() {
      return this.elementId;
   }

   public final String getName() {
      return this.name;
   }

   public final ElementCreationStrategy getPlusClickStrategy() {
      return this.plusClickStrategy;
   }

   public final boolean isPrimaryAsHeader() {
      return this.primaryAsHeader;
   }

   public final Id getPrimaryPropertyId() {
      return this.primaryPropertyId;
   }

   public final Id getSecondaryPropertyId() {
      return this.secondaryPropertyId;
   }

   public final String getShortInfo() {
      return this.shortInfo;
   }

   public final boolean isShowBonusesOnPage() {
      return this.showBonusesOnPage;
   }

   public final boolean isShowDescriptionOnPage() {
      return this.showDescriptionOnPage;
   }

   public final boolean isShowPlus() {
      return this.showPlus;
   }

   public final boolean isShowPropertiesOnPage() {
      return this.showPropertiesOnPage;
   }

   public final String getTemplateCategoryPath() {
      return this.templateCategoryPath;
   }

   public final ElementUiMode getUiMode() {
      return this.uiMode;
   }

   public final boolean isTemplate() {
      return this.template;
   }

   /**
    * Enum fields compare by identity; every other reference field goes through Intrinsics.areEqual. Fields are
    * checked in declaration order.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElementDetails)) {
         return false;
      } else {
         ElementDetails details = (ElementDetails)other;
         if (!Intrinsics.areEqual(this.elementId, details.elementId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, details.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shortInfo, details.shortInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, details.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryPropertyId, details.primaryPropertyId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.secondaryPropertyId, details.secondaryPropertyId)) {
            return false;
         } else if (this.clickStrategy != details.clickStrategy) {
            return false;
         } else if (this.uiMode != details.uiMode) {
            return false;
         } else if (this.template != details.template) {
            return false;
         } else if (this.showPropertiesOnPage != details.showPropertiesOnPage) {
            return false;
         } else if (this.showBonusesOnPage != details.showBonusesOnPage) {
            return false;
         } else if (this.showDescriptionOnPage != details.showDescriptionOnPage) {
            return false;
         } else if (!Intrinsics.areEqual(this.templateCategoryPath, details.templateCategoryPath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plusClickStrategy, details.plusClickStrategy)) {
            return false;
         } else if (this.showPlus != details.showPlus) {
            return false;
         } else if (this.primaryAsHeader != details.primaryAsHeader) {
            return false;
         } else {
            return Intrinsics.areEqual(this.appBarWhen, details.appBarWhen);
         }
      }
   }

   /**
    * Null optional fields add 0, and the enums add Enum.hashCode, which is identity-based. Hash
    * values can therefore differ between runs, so they should not be stored or compared across
    * processes.
    */
   public int hashCode() {
      int result = this.elementId.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + (this.shortInfo == null ? 0 : this.shortInfo.hashCode());
      result = result * 31 + this.description.hashCode();
      result = result * 31 + (this.primaryPropertyId == null ? 0 : this.primaryPropertyId.hashCode());
      result = result * 31 + (this.secondaryPropertyId == null ? 0 : this.secondaryPropertyId.hashCode());
      result = result * 31 + this.clickStrategy.hashCode();
      result = result * 31 + this.uiMode.hashCode();
      // Flags add 1 or 0 rather than Boolean.hashCode's values, so a true flag adds 1 at its
      // position.
      result = result * 31 + (this.template ? 1 : 0);
      result = result * 31 + (this.showPropertiesOnPage ? 1 : 0);
      result = result * 31 + (this.showBonusesOnPage ? 1 : 0);
      result = result * 31 + (this.showDescriptionOnPage ? 1 : 0);
      result = result * 31 + (this.templateCategoryPath == null ? 0 : this.templateCategoryPath.hashCode());
      result = result * 31 + (this.plusClickStrategy == null ? 0 : this.plusClickStrategy.hashCode());
      result = result * 31 + (this.showPlus ? 1 : 0);
      result = result * 31 + (this.primaryAsHeader ? 1 : 0);
      // Example: two instances that differ only in showPlus have hashes that differ by 961. The
      // showPlus term is multiplied by 31 twice more, at the primaryAsHeader and appBarWhen steps,
      // and int overflow simply wraps.
      return result * 31 + (this.appBarWhen == null ? 0 : this.appBarWhen.hashCode());
   }

   public String toString() {
      // The labels id and isTemplate differ from the field names elementId and template.
      return "ElementDetails(id=" + this.elementId + ", name=" + this.name + ", shortInfo=" + this.shortInfo + ", description=" + this.description + ", primaryPropertyId=" + this.primaryPropertyId + ", secondaryPropertyId=" + this.secondaryPropertyId + ", clickStrategy=" + this.clickStrategy + ", uiMode=" + this.uiMode + ", isTemplate=" + this.template + ", showPropertiesOnPage=" + this.showPropertiesOnPage + ", showBonusesOnPage=" + this.showBonusesOnPage + ", showDescriptionOnPage=" + this.showDescriptionOnPage + ", templateCategoryPath=" + this.templateCategoryPath + ", plusClickStrategy=" + this.plusClickStrategy + ", showPlus=" + this.showPlus + ", primaryAsHeader=" + this.primaryAsHeader + ", appBarWhen=" + this.appBarWhen + ')';
   }
}
