/*
 * Models the rows of a list as immutable values. The abstract ListItem fixes what every row
 * exposes: id, sort order, title, click action, error text, edit flag, and the id and name of a
 * primary property. Each nested final class stores one row shape. ShieldBaseItem subclasses,
 * HeaderItem and RowItem derive the primary property id and name from a PropertyWithResult, while
 * ButtonItem stores both as given. Since every field is final, a change means building a new
 * instance through copy, and asEditMode does this through the static copy$default with a bit mask
 * that keeps all fields except editMode (and, for HeaderItem, allowPlus), which become true.
 * equals, hashCode and toString each cover every stored field of their class.
 */
package app.elements;

import app.features.id.Id;
import app.property.PropertyWithResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base type for every row shape below; callers read rows only through these accessors and switch
 * to edit mode through asEditMode.
 */
public abstract class ListItem {
   /**
    * The no-argument constructor is private, so subclasses reach it through the public constructor
    * below, and every subclass in this file passes null for the marker.
    */
   private ListItem() {
   }

   public ListItem(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Returns a new item of the same concrete class whose isEditMode() is true; the receiver keeps
    * its old value because every field is final.
    */
   @NotNull
   public abstract ListItem asEditMode();

   public abstract boolean isEditMode();

   @Nullable
   public abstract String getError();

   @NotNull
   public abstract Id getItemId();

   @Nullable
   public abstract ScreenAction getOnClick();

   /**
    * Null when the row has no primary property. ShieldBaseItem, HeaderItem and RowItem read it
    * from their PropertyWithResult, and ButtonItem returns its stored field.
    */
   @Nullable
   public abstract Id getPrimaryPropertyId();

   @Nullable
   public abstract String getPrimaryPropertyName();

   /**
    * Held as a long, compared with == in equals and folded by Long.hashCode in hashCode.
    */
   public abstract long getOrder();

   @NotNull
   public abstract String getTitle();

   /**
    * Shared base for the three shield-style rows, which each hold a nullable primary
    * PropertyWithResult and let this class turn it into the primary property id and name.
    */
   public abstract static class ShieldBaseItem extends ListItem {
      /**
       * Private like ListItem's own constructor, so the three nested subclasses go through the
       * marker constructor below.
       */
      private ShieldBaseItem() {
      }

      @Nullable
      public abstract PropertyWithResult getPrimaryProperty();

      @Nullable
      @Override
      public Id getPrimaryPropertyId() {
         // The property is read once into a local, so the null test and the getId call act on the
         // same value; with no property the result is null rather than an exception.
         PropertyWithResult primaryProperty = this.getPrimaryProperty();
         return primaryProperty != null ? primaryProperty.getId() : null;
      }

      @Nullable
      @Override
      public String getPrimaryPropertyName() {
         // Same single read and null test as getPrimaryPropertyId, returning the property's name
         // or null.
         PropertyWithResult primaryProperty = this.getPrimaryProperty();
         return primaryProperty != null ? primaryProperty.getName() : null;
      }

      public ShieldBaseItem(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Shield-style row that also carries a secondary property and a three-state result flag; its
       * constructor order is id, order, title, onClick, error, editMode, primary, secondary, flag.
       */
      public static final class ShortRowItem extends ListItem.ShieldBaseItem {
         @NotNull
         private final Id itemId;
         private final long order;
         @NotNull
         private final String title;
         @Nullable
         private final ScreenAction onClick;
         @Nullable
         private final String error;
         private final boolean editMode;
         @Nullable
         private final PropertyWithResult primaryProperty;
         @Nullable
         private final PropertyWithResult secondaryProperty;
         /**
          * Nullable Boolean, so null, TRUE and FALSE are three distinct states, and equals and
          * hashCode keep them apart (null hashes to 0).
          */
         @Nullable
         private final Boolean resultIfSimpleFlag;

         /**
          * Only id and title are checked; Intrinsics.checkNotNullParameter throws with the
          * parameter name if either is null, and every other argument is stored as given, nulls
          * included.
          */
         public ShortRowItem(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, boolean editMode, @Nullable PropertyWithResult primaryProperty, @Nullable PropertyWithResult secondaryProperty, @Nullable Boolean resultIfSimpleFlag) {
            // Passing null selects ListItem's marker constructor, which chains to the private
            // no-argument one.
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            this.itemId = id;
            this.order = order;
            this.title = title;
            this.onClick = onClick;
            this.error = error;
            this.editMode = editMode;
            this.primaryProperty = primaryProperty;
            this.secondaryProperty = secondaryProperty;
            this.resultIfSimpleFlag = resultIfSimpleFlag;
         }

         // Default-argument constructor: editMode falls back to false when its mask bit is set.
         public ShortRowItem(Id id, long order, String title, ScreenAction onClick, String error, boolean editMode, PropertyWithResult primaryProperty, PropertyWithResult secondaryProperty, Boolean resultIfSimpleFlag, int mask, DefaultConstructorMarker marker) {
            // Only bit 32, the sixth parameter, is read here; every other argument passes straight
            // through, so a null id or title with its bit set still fails the checks in the main
            // constructor.
            this(id, order, title, onClick, error, (mask & 32) != 0 ? false : editMode, primaryProperty, secondaryProperty, resultIfSimpleFlag);
         }

         @NotNull
         @Override
         public Id getItemId() {
            return this.itemId;
         }

         @Override
         public long getOrder() {
            return this.order;
         }

         @NotNull
         @Override
         public String getTitle() {
            return this.title;
         }

         @Nullable
         @Override
         public ScreenAction getOnClick() {
            return this.onClick;
         }

         @Nullable
         @Override
         public String getError() {
            return this.error;
         }

         @Override
         public boolean isEditMode() {
            return this.editMode;
         }

         @Nullable
         @Override
         public PropertyWithResult getPrimaryProperty() {
            return this.primaryProperty;
         }

         @Nullable
         public final PropertyWithResult getSecondaryProperty() {
            return this.secondaryProperty;
         }

         @Nullable
         public final Boolean getResultIfSimpleFlag() {
            return this.resultIfSimpleFlag;
         }

         @NotNull
         @Override
         public ListItem asEditMode() {
            // Mask 479 is 1+2+4+8+16+64+128+256, so every field except editMode is copied from
            // this item and the literal true survives for editMode because bit 32 is clear; the
            // other null and 0L arguments are overwritten.
            return (ListItem)copy$default(this, (Id)null, 0L, (String)null, (ScreenAction)null, (String)null, true, (PropertyWithResult)null, (PropertyWithResult)null, (Boolean)null, 479, (Object)null);
         }

         /**
          * Builds a new item from exactly the values given, with no defaults; use copy$default to
          * keep some fields from an existing item.
          */
         @NotNull
         public final ListItem.ShieldBaseItem.ShortRowItem copy(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, boolean editMode, @Nullable PropertyWithResult primaryProperty, @Nullable PropertyWithResult secondaryProperty, @Nullable Boolean resultIfSimpleFlag) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            return new ListItem.ShieldBaseItem.ShortRowItem(id, order, title, onClick, error, editMode, primaryProperty, secondaryProperty, resultIfSimpleFlag);
         }

         // Arguments whose mask bit is set are taken from the given item.
         public static ListItem.ShieldBaseItem.ShortRowItem copy$default(ListItem.ShieldBaseItem.ShortRowItem item, Id id, long order, String title, ScreenAction onClick, String error, boolean editMode, PropertyWithResult primaryProperty, PropertyWithResult secondaryProperty, Boolean resultIfSimpleFlag, int mask, Object ignored) {
            // Bit values follow parameter position: 1 id, 2 order, 4 title, 8 onClick, 16 error,
            // 32 editMode, 64 primaryProperty, 128 secondaryProperty, 256 resultIfSimpleFlag. For
            // example, mask 0 copies nothing and mask 511 returns an equal item.
            if ((mask & 1) != 0) {
               id = item.getItemId();
            }

            if ((mask & 2) != 0) {
               order = item.getOrder();
            }

            if ((mask & 4) != 0) {
               title = item.getTitle();
            }

            if ((mask & 8) != 0) {
               onClick = item.getOnClick();
            }

            if ((mask & 16) != 0) {
               error = item.getError();
            }

            if ((mask & 32) != 0) {
               editMode = item.isEditMode();
            }

            if ((mask & 64) != 0) {
               primaryProperty = item.getPrimaryProperty();
            }

            if ((mask & 128) != 0) {
               // Reads the field directly, which gives the same value as getSecondaryProperty.
               secondaryProperty = item.secondaryProperty;
            }

            if ((mask & 256) != 0) {
               resultIfSimpleFlag = item.resultIfSimpleFlag;
            }

            // Goes through copy, so the merged id and title get the same null checks as a direct
            // call.
            return item.copy(id, order, title, onClick, error, editMode, primaryProperty, secondaryProperty, resultIfSimpleFlag);
         }

         @NotNull
         @Override
         public String toString() {
            // Lists every field in constructor order after the prefix ShortRow, with null fields
            // printed as null.
            return "ShortRow(id=" + this.getItemId() + ", order=" + this.getOrder() + ", title=" + this.getTitle() + ", onClick=" + this.getOnClick() + ", error=" + this.getError() + ", editMode=" + this.isEditMode() + ", primaryProperty=" + this.getPrimaryProperty() + ", secondaryProperty=" + this.secondaryProperty + ", resultIfSimpleFlag=" + this.resultIfSimpleFlag + ')';
         }

         @Override
         public int hashCode() {
            // Folds fields in constructor order with multiplier 31, counting null as 0 and
            // editMode as 1 or 0; int overflow wraps, which is fine for hashing.
            int result = this.getItemId().hashCode();
            // Long.hashCode folds the high and low 32 bits of order, so order 5 adds 5 and order
            // 1L<<32 adds 1; the trailing multiply by 31 opens the slot that editModeHash fills.
            result = ((((result * 31 + Long.hashCode(this.getOrder())) * 31 + this.getTitle().hashCode()) * 31 + (this.getOnClick() == null ? 0 : this.getOnClick().hashCode())) * 31 + (this.getError() == null ? 0 : this.getError().hashCode())) * 31;
            int editModeHash = this.isEditMode() ? 1 : 0;

            result = result + editModeHash;
            result = result * 31 + (this.getPrimaryProperty() == null ? 0 : this.getPrimaryProperty().hashCode());
            PropertyWithResult secondary = this.secondaryProperty;
            int secondaryHash;
            if (secondary == null) {
               secondaryHash = 0;
            } else {
               secondaryHash = secondary.hashCode();
            }

            // The trailing multiply by 31 opens the slot for the flag hash, so the flag stays the
            // last and least shifted term.
            result = (result * 31 + secondaryHash) * 31;
            Boolean flag = this.resultIfSimpleFlag;
            int flagHash;
            if (flag == null) {
               flagHash = 0;
            } else {
               flagHash = flag.hashCode();
            }

            return result + flagHash;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            // Same reference is equal at once; instanceof rejects null and every other ListItem
            // class, even one holding the same values.
            if (this == other) {
               return true;
            } else if (!(other instanceof ListItem.ShieldBaseItem.ShortRowItem)) {
               return false;
            } else {
               ListItem.ShieldBaseItem.ShortRowItem that = (ListItem.ShieldBaseItem.ShortRowItem)other;
               // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each
               // pair is compared null-safely.
               if (!Intrinsics.areEqual(this.getItemId(), that.getItemId())) {
                  return false;
               } else if (this.getOrder() != that.getOrder()) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getOnClick(), that.getOnClick())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                  return false;
               } else if (this.isEditMode() != that.isEditMode()) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getPrimaryProperty(), that.getPrimaryProperty())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.secondaryProperty, that.secondaryProperty)) {
                  return false;
               } else {
                  // Covers the same nine fields as hashCode, so equal items always hash equally.
                  return Intrinsics.areEqual(this.resultIfSimpleFlag, that.resultIfSimpleFlag);
               }
            }
         }
      }

      /**
       * Shield row with a primary and a secondary property but no result flag; unlike its two
       * siblings, onClick comes before title in the constructor, copy, copy$default masks,
       * toString, hashCode and equals.
       */
      public static final class ShieldItem extends ListItem.ShieldBaseItem {
         @NotNull
         private final Id itemId;
         private final long order;
         @Nullable
         private final ScreenAction onClick;
         @NotNull
         private final String title;
         @Nullable
         private final String error;
         private final boolean editMode;
         @Nullable
         private final PropertyWithResult primaryProperty;
         @Nullable
         private final PropertyWithResult secondaryProperty;

         /**
          * Positional callers must pass onClick third and title fourth; swapping them with
          * ShortRowItem's order shows up as a type error only because ScreenAction and String
          * differ.
          */
         public ShieldItem(@NotNull Id id, long order, @Nullable ScreenAction onClick, @NotNull String title, @Nullable String error, boolean editMode, @Nullable PropertyWithResult primaryProperty, @Nullable PropertyWithResult secondaryProperty) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(id, "id");
            // Same checks as the other shield rows: only id and title may not be null.
            Intrinsics.checkNotNullParameter(title, "title");
            this.itemId = id;
            this.order = order;
            this.onClick = onClick;
            this.title = title;
            this.error = error;
            this.editMode = editMode;
            this.primaryProperty = primaryProperty;
            this.secondaryProperty = secondaryProperty;
         }

         // Default-argument constructor: editMode falls back to false when its mask bit is set.
         public ShieldItem(Id id, long order, ScreenAction onClick, String title, String error, boolean editMode, PropertyWithResult primaryProperty, PropertyWithResult secondaryProperty, int mask, DefaultConstructorMarker marker) {
            // Bit 32 is still editMode, the sixth parameter, even though the third and fourth
            // parameters are in a different order.
            this(id, order, onClick, title, error, (mask & 32) != 0 ? false : editMode, primaryProperty, secondaryProperty);
         }

         @NotNull
         @Override
         public Id getItemId() {
            return this.itemId;
         }

         @Override
         public long getOrder() {
            return this.order;
         }

         @Nullable
         @Override
         public ScreenAction getOnClick() {
            return this.onClick;
         }

         @NotNull
         @Override
         public String getTitle() {
            return this.title;
         }

         @Nullable
         @Override
         public String getError() {
            return this.error;
         }

         @Override
         public boolean isEditMode() {
            return this.editMode;
         }

         @Nullable
         @Override
         public PropertyWithResult getPrimaryProperty() {
            return this.primaryProperty;
         }

         @Nullable
         public final PropertyWithResult getSecondaryProperty() {
            return this.secondaryProperty;
         }

         @NotNull
         @Override
         public ListItem asEditMode() {
            // Mask 223 is 1+2+4+8+16+64+128, which copies all seven other fields and leaves bit 32
            // clear so editMode takes the literal true.
            return (ListItem)copy$default(this, (Id)null, 0L, (ScreenAction)null, (String)null, (String)null, true, (PropertyWithResult)null, (PropertyWithResult)null, 223, (Object)null);
         }

         @NotNull
         public final ListItem.ShieldBaseItem.ShieldItem copy(@NotNull Id id, long order, @Nullable ScreenAction onClick, @NotNull String title, @Nullable String error, boolean editMode, @Nullable PropertyWithResult primaryProperty, @Nullable PropertyWithResult secondaryProperty) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            return new ListItem.ShieldBaseItem.ShieldItem(id, order, onClick, title, error, editMode, primaryProperty, secondaryProperty);
         }

         // Arguments whose mask bit is set are taken from the given item.
         public static ListItem.ShieldBaseItem.ShieldItem copy$default(ListItem.ShieldBaseItem.ShieldItem item, Id id, long order, ScreenAction onClick, String title, String error, boolean editMode, PropertyWithResult primaryProperty, PropertyWithResult secondaryProperty, int mask, Object ignored) {
            // Bit values here: 1 id, 2 order, 4 onClick, 8 title, 16 error, 32 editMode, 64
            // primaryProperty, 128 secondaryProperty, so bits 4 and 8 mean the reverse of
            // ShortRowItem's.
            if ((mask & 1) != 0) {
               id = item.getItemId();
            }

            if ((mask & 2) != 0) {
               order = item.getOrder();
            }

            if ((mask & 4) != 0) {
               onClick = item.getOnClick();
            }

            if ((mask & 8) != 0) {
               title = item.getTitle();
            }

            if ((mask & 16) != 0) {
               error = item.getError();
            }

            if ((mask & 32) != 0) {
               editMode = item.isEditMode();
            }

            if ((mask & 64) != 0) {
               primaryProperty = item.getPrimaryProperty();
            }

            if ((mask & 128) != 0) {
               // Direct field read, equal to getSecondaryProperty.
               secondaryProperty = item.secondaryProperty;
            }

            // Passes the merged values through copy, which repeats the id and title null checks.
            return item.copy(id, order, onClick, title, error, editMode, primaryProperty, secondaryProperty);
         }

         @NotNull
         @Override
         public String toString() {
            // Prints fields in this class's constructor order, onClick before title, after the
            // prefix Shield.
            return "Shield(id=" + this.getItemId() + ", order=" + this.getOrder() + ", onClick=" + this.getOnClick() + ", title=" + this.getTitle() + ", error=" + this.getError() + ", editMode=" + this.isEditMode() + ", primaryProperty=" + this.getPrimaryProperty() + ", secondaryProperty=" + this.secondaryProperty + ')';
         }

         @Override
         public int hashCode() {
            // Uses the same 31-multiplier fold as the other rows but takes onClick before title,
            // so hash values differ from a SmallShieldItem with the same data.
            int result = this.getItemId().hashCode();
            result = (result * 31 + Long.hashCode(this.getOrder())) * 31 + (this.getOnClick() == null ? 0 : this.getOnClick().hashCode());
            result = result * 31 + this.getTitle().hashCode();
            result = (result * 31 + (this.getError() == null ? 0 : this.getError().hashCode())) * 31;
            // editMode adds 1 when true and 0 when false, after the preceding multiply by 31.
            int editModeHash = this.isEditMode() ? 1 : 0;

            result = (result + editModeHash) * 31 + (this.getPrimaryProperty() == null ? 0 : this.getPrimaryProperty().hashCode());
            PropertyWithResult secondary = this.secondaryProperty;
            int secondaryHash;
            if (secondary == null) {
               secondaryHash = 0;
            } else {
               secondaryHash = secondary.hashCode();
            }

            // The secondary property is the last term; a null secondary adds 0.
            return result * 31 + secondaryHash;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            // Identity shortcut first, then an instanceof check on this final class, so only
            // another ShieldItem can match.
            if (this == other) {
               return true;
            } else if (!(other instanceof ListItem.ShieldBaseItem.ShieldItem)) {
               return false;
            } else {
               ListItem.ShieldBaseItem.ShieldItem that = (ListItem.ShieldBaseItem.ShieldItem)other;
               if (!Intrinsics.areEqual(this.getItemId(), that.getItemId())) {
                  return false;
               } else if (this.getOrder() != that.getOrder()) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getOnClick(), that.getOnClick())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                  return false;
               } else if (this.isEditMode() != that.isEditMode()) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getPrimaryProperty(), that.getPrimaryProperty())) {
                  return false;
               } else {
                  // The last of eight field comparisons, matching the fields folded into hashCode.
                  return Intrinsics.areEqual(this.secondaryProperty, that.secondaryProperty);
               }
            }
         }
      }

      /**
       * Shield row with the same fields as ShieldItem but ShortRowItem's parameter order (title
       * before onClick); it never equals a ShieldItem, because equals checks the concrete class.
       */
      public static final class SmallShieldItem extends ListItem.ShieldBaseItem {
         @NotNull
         private final Id itemId;
         private final long order;
         @NotNull
         private final String title;
         @Nullable
         private final ScreenAction onClick;
         @Nullable
         private final String error;
         private final boolean editMode;
         @Nullable
         private final PropertyWithResult primaryProperty;
         @Nullable
         private final PropertyWithResult secondaryProperty;

         /**
          * Constructor order is id, order, title, onClick, error, editMode, primaryProperty,
          * secondaryProperty; only id and title are null-checked.
          */
         public SmallShieldItem(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, boolean editMode, @Nullable PropertyWithResult primaryProperty, @Nullable PropertyWithResult secondaryProperty) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            this.itemId = id;
            this.order = order;
            this.title = title;
            this.onClick = onClick;
            this.error = error;
            this.editMode = editMode;
            this.primaryProperty = primaryProperty;
            this.secondaryProperty = secondaryProperty;
         }

         // Default-argument constructor: editMode falls back to false when its mask bit is set.
         public SmallShieldItem(Id id, long order, String title, ScreenAction onClick, String error, boolean editMode, PropertyWithResult primaryProperty, PropertyWithResult secondaryProperty, int mask, DefaultConstructorMarker marker) {
            // Only bit 32, the sixth parameter, is read; a set bit forces editMode to false
            // whatever value was passed.
            this(id, order, title, onClick, error, (mask & 32) != 0 ? false : editMode, primaryProperty, secondaryProperty);
         }

         @NotNull
         @Override
         public Id getItemId() {
            return this.itemId;
         }

         @Override
         public long getOrder() {
            return this.order;
         }

         @NotNull
         @Override
         public String getTitle() {
            return this.title;
         }

         @Nullable
         @Override
         public ScreenAction getOnClick() {
            return this.onClick;
         }

         @Nullable
         @Override
         public String getError() {
            return this.error;
         }

         @Override
         public boolean isEditMode() {
            return this.editMode;
         }

         @Nullable
         @Override
         public PropertyWithResult getPrimaryProperty() {
            return this.primaryProperty;
         }

         @Nullable
         public final PropertyWithResult getSecondaryProperty() {
            return this.secondaryProperty;
         }

         @NotNull
         @Override
         public ListItem asEditMode() {
            // Mask 223 copies all fields but editMode, which becomes true, as in ShieldItem.
            return (ListItem)copy$default(this, (Id)null, 0L, (String)null, (ScreenAction)null, (String)null, true, (PropertyWithResult)null, (PropertyWithResult)null, 223, (Object)null);
         }

         @NotNull
         public final ListItem.ShieldBaseItem.SmallShieldItem copy(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, boolean editMode, @Nullable PropertyWithResult primaryProperty, @Nullable PropertyWithResult secondaryProperty) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            return new ListItem.ShieldBaseItem.SmallShieldItem(id, order, title, onClick, error, editMode, primaryProperty, secondaryProperty);
         }

         // Arguments whose mask bit is set are taken from the given item.
         public static ListItem.ShieldBaseItem.SmallShieldItem copy$default(ListItem.ShieldBaseItem.SmallShieldItem item, Id id, long order, String title, ScreenAction onClick, String error, boolean editMode, PropertyWithResult primaryProperty, PropertyWithResult secondaryProperty, int mask, Object ignored) {
            // Bit values: 1 id, 2 order, 4 title, 8 onClick, 16 error, 32 editMode, 64
            // primaryProperty, 128 secondaryProperty.
            if ((mask & 1) != 0) {
               id = item.getItemId();
            }

            if ((mask & 2) != 0) {
               order = item.getOrder();
            }

            if ((mask & 4) != 0) {
               title = item.getTitle();
            }

            if ((mask & 8) != 0) {
               onClick = item.getOnClick();
            }

            if ((mask & 16) != 0) {
               error = item.getError();
            }

            if ((mask & 32) != 0) {
               editMode = item.isEditMode();
            }

            if ((mask & 64) != 0) {
               primaryProperty = item.getPrimaryProperty();
            }

            if ((mask & 128) != 0) {
               // Direct field read, the same value getSecondaryProperty returns.
               secondaryProperty = item.secondaryProperty;
            }

            // Merged values go through copy and its id and title checks.
            return item.copy(id, order, title, onClick, error, editMode, primaryProperty, secondaryProperty);
         }

         @NotNull
         @Override
         public String toString() {
            // Prefix SmallShield, with the fields in constructor order.
            return "SmallShield(id=" + this.getItemId() + ", order=" + this.getOrder() + ", title=" + this.getTitle() + ", onClick=" + this.getOnClick() + ", error=" + this.getError() + ", editMode=" + this.isEditMode() + ", primaryProperty=" + this.getPrimaryProperty() + ", secondaryProperty=" + this.secondaryProperty + ')';
         }

         @Override
         public int hashCode() {
            // Starts from the id hash and folds order, title, onClick, error, editMode, primary
            // and secondary with multiplier 31, each null counting as 0.
            int result = this.getItemId().hashCode();
            result = (result * 31 + Long.hashCode(this.getOrder())) * 31 + this.getTitle().hashCode();
            result = result * 31 + (this.getOnClick() == null ? 0 : this.getOnClick().hashCode());
            result = (result * 31 + (this.getError() == null ? 0 : this.getError().hashCode())) * 31;
            // editMode counts as 1 or 0, added after the preceding multiply.
            int editModeHash = this.isEditMode() ? 1 : 0;

            result = (result + editModeHash) * 31 + (this.getPrimaryProperty() == null ? 0 : this.getPrimaryProperty().hashCode());
            PropertyWithResult secondary = this.secondaryProperty;
            int secondaryHash;
            if (secondary == null) {
               secondaryHash = 0;
            } else {
               secondaryHash = secondary.hashCode();
            }

            return result * 31 + secondaryHash;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            // instanceof on this final class means only another SmallShieldItem can be equal.
            if (this == other) {
               return true;
            } else if (!(other instanceof ListItem.ShieldBaseItem.SmallShieldItem)) {
               return false;
            } else {
               ListItem.ShieldBaseItem.SmallShieldItem that = (ListItem.ShieldBaseItem.SmallShieldItem)other;
               if (!Intrinsics.areEqual(this.getItemId(), that.getItemId())) {
                  return false;
               } else if (this.getOrder() != that.getOrder()) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getOnClick(), that.getOnClick())) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                  return false;
               } else if (this.isEditMode() != that.isEditMode()) {
                  return false;
               } else if (!Intrinsics.areEqual(this.getPrimaryProperty(), that.getPrimaryProperty())) {
                  return false;
               } else {
                  // Closes the eight comparisons that mirror the fields folded into hashCode.
                  return Intrinsics.areEqual(this.secondaryProperty, that.secondaryProperty);
               }
            }
         }
      }
   }

   /**
    * Row without a PropertyWithResult: it stores the primary property's name and id directly and
    * returns them unchanged, and its constructor takes order first and itemId seventh.
    */
   public static final class ButtonItem extends ListItem {
      private final long order;
      @NotNull
      private final String title;
      @Nullable
      private final ScreenAction onClick;
      @Nullable
      private final String error;
      @Nullable
      private final String primaryPropertyName;
      @Nullable
      private final Id primaryPropertyId;
      @NotNull
      private final Id itemId;
      private final boolean editMode;

      /**
       * Only title and itemId are checked; primaryPropertyName and primaryPropertyId may be null
       * independently, so a name without an id is accepted.
       */
      public ButtonItem(long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, @Nullable String primaryPropertyName, @Nullable Id primaryPropertyId, @NotNull Id itemId, boolean editMode) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(title, "title");
         // The check reports a null itemId under the name id.
         Intrinsics.checkNotNullParameter(itemId, "id");
         this.order = order;
         this.title = title;
         this.onClick = onClick;
         this.error = error;
         this.primaryPropertyName = primaryPropertyName;
         this.primaryPropertyId = primaryPropertyId;
         this.itemId = itemId;
         this.editMode = editMode;
      }

      // Default-argument constructor: editMode falls back to false when its mask bit is set.
      public ButtonItem(long order, String title, ScreenAction onClick, String error, String primaryPropertyName, Id primaryPropertyId, Id itemId, boolean editMode, int mask, DefaultConstructorMarker marker) {
         // Here editMode is the eighth parameter, so its default bit is 128, not 32.
         this(order, title, onClick, error, primaryPropertyName, primaryPropertyId, itemId, (mask & 128) != 0 ? false : editMode);
      }

      @Override
      public long getOrder() {
         return this.order;
      }

      @NotNull
      @Override
      public String getTitle() {
         return this.title;
      }

      @Nullable
      @Override
      public ScreenAction getOnClick() {
         return this.onClick;
      }

      @Nullable
      @Override
      public String getError() {
         return this.error;
      }

      @Nullable
      @Override
      public String getPrimaryPropertyName() {
         return this.primaryPropertyName;
      }

      @Nullable
      @Override
      public Id getPrimaryPropertyId() {
         return this.primaryPropertyId;
      }

      @NotNull
      @Override
      public Id getItemId() {
         return this.itemId;
      }

      @Override
      public boolean isEditMode() {
         return this.editMode;
      }

      @NotNull
      @Override
      public ListItem asEditMode() {
         // Mask 127 is 1+2+4+8+16+32+64, so order through itemId are copied and editMode takes the
         // literal true because bit 128 is clear.
         return (ListItem)copy$default(this, 0L, (String)null, (ScreenAction)null, (String)null, (String)null, (Id)null, (Id)null, true, 127, (Object)null);
      }

      @NotNull
      public final ListItem.ButtonItem copy(long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, @Nullable String primaryPropertyName, @Nullable Id primaryPropertyId, @NotNull Id itemId, boolean editMode) {
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(itemId, "id");
         return new ListItem.ButtonItem(order, title, onClick, error, primaryPropertyName, primaryPropertyId, itemId, editMode);
      }

      // Arguments whose mask bit is set are taken from the given item.
      public static ListItem.ButtonItem copy$default(ListItem.ButtonItem item, long order, String title, ScreenAction onClick, String error, String primaryPropertyName, Id primaryPropertyId, Id itemId, boolean editMode, int mask, Object ignored) {
         // Bit values: 1 order, 2 title, 4 onClick, 8 error, 16 primaryPropertyName, 32
         // primaryPropertyId, 64 itemId, 128 editMode.
         if ((mask & 1) != 0) {
            order = item.getOrder();
         }

         if ((mask & 2) != 0) {
            title = item.getTitle();
         }

         if ((mask & 4) != 0) {
            onClick = item.getOnClick();
         }

         if ((mask & 8) != 0) {
            error = item.getError();
         }

         if ((mask & 16) != 0) {
            primaryPropertyName = item.getPrimaryPropertyName();
         }

         if ((mask & 32) != 0) {
            primaryPropertyId = item.getPrimaryPropertyId();
         }

         if ((mask & 64) != 0) {
            itemId = item.getItemId();
         }

         if ((mask & 128) != 0) {
            editMode = item.isEditMode();
         }

         // Routes through copy, so the merged title and itemId are null-checked again.
         return item.copy(order, title, onClick, error, primaryPropertyName, primaryPropertyId, itemId, editMode);
      }

      @NotNull
      @Override
      public String toString() {
         // Prefix Button; the item id is printed as id, near the end in constructor order.
         return "Button(order=" + this.getOrder() + ", title=" + this.getTitle() + ", onClick=" + this.getOnClick() + ", error=" + this.getError() + ", primaryPropertyName=" + this.getPrimaryPropertyName() + ", primaryPropertyId=" + this.getPrimaryPropertyId() + ", id=" + this.getItemId() + ", editMode=" + this.isEditMode() + ')';
      }

      @Override
      public int hashCode() {
         // Unlike the other rows, the fold starts from order rather than the id, following this
         // class's constructor order.
         int result = Long.hashCode(this.getOrder());
         result = ((((result * 31 + this.getTitle().hashCode()) * 31 + (this.getOnClick() == null ? 0 : this.getOnClick().hashCode())) * 31 + (this.getError() == null ? 0 : this.getError().hashCode())) * 31 + (this.getPrimaryPropertyName() == null ? 0 : this.getPrimaryPropertyName().hashCode())) * 31 + (this.getPrimaryPropertyId() == null ? 0 : this.getPrimaryPropertyId().hashCode());
         // The id enters seventh, and the trailing multiply by 31 opens the slot for editMode.
         result = (result * 31 + this.getItemId().hashCode()) * 31;
         int editModeHash = this.isEditMode() ? 1 : 0;

         // editMode adds 1 when true and 0 when false as the last term.
         return result + editModeHash;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Identity shortcut, then instanceof on this final class, so only another ButtonItem can
         // match.
         if (this == other) {
            return true;
         } else if (!(other instanceof ListItem.ButtonItem)) {
            return false;
         } else {
            ListItem.ButtonItem that = (ListItem.ButtonItem)other;
            if (this.getOrder() != that.getOrder()) {
               return false;
            } else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getOnClick(), that.getOnClick())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getPrimaryPropertyName(), that.getPrimaryPropertyName())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getPrimaryPropertyId(), that.getPrimaryPropertyId())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getItemId(), that.getItemId())) {
               return false;
            } else {
               // editMode is compared last, after the seven fields that can hold objects.
               return this.isEditMode() == that.isEditMode();
            }
         }
      }
   }

   /**
    * Header row carrying a primary property, a required ElementAdditionalInfo, an allowPlus switch
    * and an optional ElementCreationStrategy for the plus action.
    */
   public static final class HeaderItem extends ListItem {
      @NotNull
      private final Id itemId;
      private final long order;
      @NotNull
      private final String title;
      @Nullable
      private final ScreenAction onClick;
      @Nullable
      private final String error;
      @Nullable
      private final PropertyWithResult primaryProperty;
      @NotNull
      private final ElementAdditionalInfo additionalInfo;
      private final boolean allowPlus;
      @Nullable
      private final ElementCreationStrategy plusClickStrategy;
      private final boolean editMode;

      /**
       * id, title and additionalInfo must not be null; primaryProperty and plusClickStrategy may
       * be.
       */
      public HeaderItem(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, @Nullable PropertyWithResult primaryProperty, @NotNull ElementAdditionalInfo additionalInfo, boolean allowPlus, @Nullable ElementCreationStrategy plusClickStrategy, boolean editMode) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(title, "title");
         // additionalInfo is the third checked parameter, so a header can never be built without
         // one.
         Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
         this.itemId = id;
         this.order = order;
         this.title = title;
         this.onClick = onClick;
         this.error = error;
         this.primaryProperty = primaryProperty;
         this.additionalInfo = additionalInfo;
         this.allowPlus = allowPlus;
         this.plusClickStrategy = plusClickStrategy;
         this.editMode = editMode;
      }

      // Default-argument constructor: editMode falls back to false when its mask bit is set.
      public HeaderItem(Id id, long order, String title, ScreenAction onClick, String error, PropertyWithResult primaryProperty, ElementAdditionalInfo additionalInfo, boolean allowPlus, ElementCreationStrategy plusClickStrategy, boolean editMode, int mask, DefaultConstructorMarker marker) {
         // editMode is the tenth parameter, so its default bit is 512; other bits are not read
         // here.
         this(id, order, title, onClick, error, primaryProperty, additionalInfo, allowPlus, plusClickStrategy, (mask & 512) != 0 ? false : editMode);
      }

      @NotNull
      @Override
      public Id getItemId() {
         return this.itemId;
      }

      @Override
      public long getOrder() {
         return this.order;
      }

      @NotNull
      @Override
      public String getTitle() {
         return this.title;
      }

      @Nullable
      @Override
      public ScreenAction getOnClick() {
         return this.onClick;
      }

      @Nullable
      @Override
      public String getError() {
         return this.error;
      }

      @Nullable
      public final PropertyWithResult getPrimaryProperty() {
         return this.primaryProperty;
      }

      @Nullable
      @Override
      public Id getPrimaryPropertyId() {
         PropertyWithResult primaryProperty = this.primaryProperty;
         return primaryProperty != null ? primaryProperty.getId() : null;
      }

      @Nullable
      @Override
      public String getPrimaryPropertyName() {
         PropertyWithResult primaryProperty = this.primaryProperty;
         // Returns the property's name, or null with no property.
         return primaryProperty != null ? primaryProperty.getName() : null;
      }

      @NotNull
      public final ElementAdditionalInfo getAdditionalInfo() {
         return this.additionalInfo;
      }

      public final boolean isAllowPlus() {
         return this.allowPlus;
      }

      @Nullable
      public final ElementCreationStrategy getPlusClickStrategy() {
         return this.plusClickStrategy;
      }

      @Override
      public boolean isEditMode() {
         return this.editMode;
      }

      @NotNull
      @Override
      public ListItem asEditMode() {
         // Mask 383 is 1+2+4+8+16+32+64+256, so bits 128 and 512 are clear: both allowPlus and
         // editMode take the literal true, and an edit-mode header therefore always has allowPlus
         // true even when the source had false.
         return (ListItem)copy$default(this, (Id)null, 0L, (String)null, (ScreenAction)null, (String)null, (PropertyWithResult)null, (ElementAdditionalInfo)null, true, (ElementCreationStrategy)null, true, 383, (Object)null);
      }

      @NotNull
      public final ListItem.HeaderItem copy(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, @Nullable PropertyWithResult primaryProperty, @NotNull ElementAdditionalInfo additionalInfo, boolean allowPlus, @Nullable ElementCreationStrategy plusClickStrategy, boolean editMode) {
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
         return new ListItem.HeaderItem(id, order, title, onClick, error, primaryProperty, additionalInfo, allowPlus, plusClickStrategy, editMode);
      }

      // Arguments whose mask bit is set are taken from the given item.
      public static ListItem.HeaderItem copy$default(ListItem.HeaderItem item, Id id, long order, String title, ScreenAction onClick, String error, PropertyWithResult primaryProperty, ElementAdditionalInfo additionalInfo, boolean allowPlus, ElementCreationStrategy plusClickStrategy, boolean editMode, int mask, Object ignored) {
         // Bit values: 1 id, 2 order, 4 title, 8 onClick, 16 error, 32 primaryProperty, 64
         // additionalInfo, 128 allowPlus, 256 plusClickStrategy, 512 editMode.
         if ((mask & 1) != 0) {
            id = item.getItemId();
         }

         if ((mask & 2) != 0) {
            order = item.getOrder();
         }

         if ((mask & 4) != 0) {
            title = item.getTitle();
         }

         if ((mask & 8) != 0) {
            onClick = item.getOnClick();
         }

         if ((mask & 16) != 0) {
            error = item.getError();
         }

         if ((mask & 32) != 0) {
            primaryProperty = item.getPrimaryProperty();
         }

         if ((mask & 64) != 0) {
            // additionalInfo, allowPlus and plusClickStrategy are read from the fields directly,
            // which matches their getters.
            additionalInfo = item.additionalInfo;
         }

         if ((mask & 128) != 0) {
            allowPlus = item.allowPlus;
         }

         if ((mask & 256) != 0) {
            plusClickStrategy = item.plusClickStrategy;
         }

         if ((mask & 512) != 0) {
            editMode = item.isEditMode();
         }

         // Merged values go through copy, which checks id, title and additionalInfo for null.
         return item.copy(id, order, title, onClick, error, primaryProperty, additionalInfo, allowPlus, plusClickStrategy, editMode);
      }

      @NotNull
      @Override
      public String toString() {
         // Prefix Header, then all ten fields in constructor order.
         return "Header(id=" + this.getItemId() + ", order=" + this.getOrder() + ", title=" + this.getTitle() + ", onClick=" + this.getOnClick() + ", error=" + this.getError() + ", primaryProperty=" + this.getPrimaryProperty() + ", additionalInfo=" + this.additionalInfo + ", allowPlus=" + this.allowPlus + ", plusClickStrategy=" + this.plusClickStrategy + ", editMode=" + this.isEditMode() + ')';
      }

      @Override
      public int hashCode() {
         int result = this.getItemId().hashCode();
         // Folds id, order, title, onClick, error and primaryProperty with multiplier 31, counting
         // each null as 0.
         result = ((((result * 31 + Long.hashCode(this.getOrder())) * 31 + this.getTitle().hashCode()) * 31 + (this.getOnClick() == null ? 0 : this.getOnClick().hashCode())) * 31 + (this.getError() == null ? 0 : this.getError().hashCode())) * 31 + (this.getPrimaryProperty() == null ? 0 : this.getPrimaryProperty().hashCode());
         // additionalInfo is non-null, so its hashCode is called without a null test.
         result = (result * 31 + this.additionalInfo.hashCode()) * 31;
         // allowPlus counts as 1 or 0, like editMode.
         int allowPlusHash = this.allowPlus ? 1 : 0;

         result = (result + allowPlusHash) * 31;
         ElementCreationStrategy strategy = this.plusClickStrategy;
         int strategyHash;
         if (strategy == null) {
            strategyHash = 0;
         } else {
            strategyHash = strategy.hashCode();
         }

         // The strategy hash, 0 when null, is added before the final multiply that makes room for
         // editMode.
         result = (result + strategyHash) * 31;
         int editModeHash = this.isEditMode() ? 1 : 0;

         return result + editModeHash;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Identity shortcut, then instanceof on this final class, so only another HeaderItem can
         // match.
         if (this == other) {
            return true;
         } else if (!(other instanceof ListItem.HeaderItem)) {
            return false;
         } else {
            ListItem.HeaderItem that = (ListItem.HeaderItem)other;
            if (!Intrinsics.areEqual(this.getItemId(), that.getItemId())) {
               return false;
            } else if (this.getOrder() != that.getOrder()) {
               return false;
            } else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getOnClick(), that.getOnClick())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getPrimaryProperty(), that.getPrimaryProperty())) {
               return false;
            } else if (!Intrinsics.areEqual(this.additionalInfo, that.additionalInfo)) {
               return false;
            } else if (this.allowPlus != that.allowPlus) {
               return false;
            } else if (!Intrinsics.areEqual(this.plusClickStrategy, that.plusClickStrategy)) {
               return false;
            } else {
               // Ten comparisons in all, the same fields hashCode folds in.
               return this.isEditMode() == that.isEditMode();
            }
         }
      }
   }

   /**
    * Row with a primary property, a required ElementAdditionalInfo and a three-state result flag;
    * it shares HeaderItem's first seven parameters but has no plus-action fields.
    */
   public static final class RowItem extends ListItem {
      @NotNull
      private final Id itemId;
      private final long order;
      @NotNull
      private final String title;
      @Nullable
      private final ScreenAction onClick;
      @Nullable
      private final String error;
      @Nullable
      private final PropertyWithResult primaryProperty;
      @NotNull
      private final ElementAdditionalInfo additionalInfo;
      @Nullable
      private final Boolean resultIfSimpleFlag;
      private final boolean editMode;

      /**
       * id, title and additionalInfo must not be null; error, onClick, primaryProperty and
       * resultIfSimpleFlag may be.
       */
      public RowItem(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, @Nullable PropertyWithResult primaryProperty, @NotNull ElementAdditionalInfo additionalInfo, @Nullable Boolean resultIfSimpleFlag, boolean editMode) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
         this.itemId = id;
         this.order = order;
         this.title = title;
         this.onClick = onClick;
         this.error = error;
         this.primaryProperty = primaryProperty;
         this.additionalInfo = additionalInfo;
         this.resultIfSimpleFlag = resultIfSimpleFlag;
         this.editMode = editMode;
      }

      // Default-argument constructor: editMode falls back to false when its mask bit is set.
      public RowItem(Id id, long order, String title, ScreenAction onClick, String error, PropertyWithResult primaryProperty, ElementAdditionalInfo additionalInfo, Boolean resultIfSimpleFlag, boolean editMode, int mask, DefaultConstructorMarker marker) {
         // editMode is the ninth parameter here, so its default bit is 256.
         this(id, order, title, onClick, error, primaryProperty, additionalInfo, resultIfSimpleFlag, (mask & 256) != 0 ? false : editMode);
      }

      @NotNull
      @Override
      public Id getItemId() {
         return this.itemId;
      }

      @Override
      public long getOrder() {
         return this.order;
      }

      @NotNull
      @Override
      public String getTitle() {
         return this.title;
      }

      @Nullable
      @Override
      public ScreenAction getOnClick() {
         return this.onClick;
      }

      @Nullable
      @Override
      public String getError() {
         return this.error;
      }

      @Nullable
      public final PropertyWithResult getPrimaryProperty() {
         return this.primaryProperty;
      }

      @Nullable
      @Override
      public Id getPrimaryPropertyId() {
         PropertyWithResult primaryProperty = this.primaryProperty;
         return primaryProperty != null ? primaryProperty.getId() : null;
      }

      @Nullable
      @Override
      public String getPrimaryPropertyName() {
         PropertyWithResult primaryProperty = this.primaryProperty;
         // Same pattern for the name.
         return primaryProperty != null ? primaryProperty.getName() : null;
      }

      @NotNull
      public final ElementAdditionalInfo getAdditionalInfo() {
         return this.additionalInfo;
      }

      @Nullable
      public final Boolean getResultIfSimpleFlag() {
         return this.resultIfSimpleFlag;
      }

      @Override
      public boolean isEditMode() {
         return this.editMode;
      }

      @NotNull
      @Override
      public ListItem asEditMode() {
         // Mask 255 covers bits 1 through 128, so the first eight fields are copied and editMode
         // becomes true because bit 256 is clear.
         return (ListItem)copy$default(this, (Id)null, 0L, (String)null, (ScreenAction)null, (String)null, (PropertyWithResult)null, (ElementAdditionalInfo)null, (Boolean)null, true, 255, (Object)null);
      }

      @NotNull
      public final ListItem.RowItem copy(@NotNull Id id, long order, @NotNull String title, @Nullable ScreenAction onClick, @Nullable String error, @Nullable PropertyWithResult primaryProperty, @NotNull ElementAdditionalInfo additionalInfo, @Nullable Boolean resultIfSimpleFlag, boolean editMode) {
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
         return new ListItem.RowItem(id, order, title, onClick, error, primaryProperty, additionalInfo, resultIfSimpleFlag, editMode);
      }

      // Arguments whose mask bit is set are taken from the given item.
      public static ListItem.RowItem copy$default(ListItem.RowItem item, Id id, long order, String title, ScreenAction onClick, String error, PropertyWithResult primaryProperty, ElementAdditionalInfo additionalInfo, Boolean resultIfSimpleFlag, boolean editMode, int mask, Object ignored) {
         // Bit values: 1 id, 2 order, 4 title, 8 onClick, 16 error, 32 primaryProperty, 64
         // additionalInfo, 128 resultIfSimpleFlag, 256 editMode.
         if ((mask & 1) != 0) {
            id = item.getItemId();
         }

         if ((mask & 2) != 0) {
            order = item.getOrder();
         }

         if ((mask & 4) != 0) {
            title = item.getTitle();
         }

         if ((mask & 8) != 0) {
            onClick = item.getOnClick();
         }

         if ((mask & 16) != 0) {
            error = item.getError();
         }

         if ((mask & 32) != 0) {
            primaryProperty = item.getPrimaryProperty();
         }

         if ((mask & 64) != 0) {
            additionalInfo = item.additionalInfo;
         }

         if ((mask & 128) != 0) {
            // The flag is copied as-is, so a null flag stays null rather than turning into false.
            resultIfSimpleFlag = item.resultIfSimpleFlag;
         }

         if ((mask & 256) != 0) {
            editMode = item.isEditMode();
         }

         // Merged values pass through copy and its three null checks.
         return item.copy(id, order, title, onClick, error, primaryProperty, additionalInfo, resultIfSimpleFlag, editMode);
      }

      @NotNull
      @Override
      public String toString() {
         // Prefix Row, then the nine fields in constructor order.
         return "Row(id=" + this.getItemId() + ", order=" + this.getOrder() + ", title=" + this.getTitle() + ", onClick=" + this.getOnClick() + ", error=" + this.getError() + ", primaryProperty=" + this.getPrimaryProperty() + ", additionalInfo=" + this.additionalInfo + ", resultIfSimpleFlag=" + this.resultIfSimpleFlag + ", editMode=" + this.isEditMode() + ')';
      }

      @Override
      public int hashCode() {
         int result = this.getItemId().hashCode();
         // Same opening fold as HeaderItem: id, order, title, onClick, error, primaryProperty,
         // each null counting as 0.
         result = ((((result * 31 + Long.hashCode(this.getOrder())) * 31 + this.getTitle().hashCode()) * 31 + (this.getOnClick() == null ? 0 : this.getOnClick().hashCode())) * 31 + (this.getError() == null ? 0 : this.getError().hashCode())) * 31 + (this.getPrimaryProperty() == null ? 0 : this.getPrimaryProperty().hashCode());
         result = (result * 31 + this.additionalInfo.hashCode()) * 31;
         Boolean flag = this.resultIfSimpleFlag;
         int flagHash;
         if (flag == null) {
            flagHash = 0;
         } else {
            flagHash = flag.hashCode();
         }

         // A null flag adds 0, and TRUE and FALSE add their Boolean hash codes, so the three
         // states usually hash apart.
         result = (result + flagHash) * 31;
         int editModeHash = this.isEditMode() ? 1 : 0;

         // editMode is the last term, adding 1 or 0.
         return result + editModeHash;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Identity shortcut, then instanceof on this final class, so a HeaderItem with matching
         // shared fields is never equal to a RowItem.
         if (this == other) {
            return true;
         } else if (!(other instanceof ListItem.RowItem)) {
            return false;
         } else {
            ListItem.RowItem that = (ListItem.RowItem)other;
            if (!Intrinsics.areEqual(this.getItemId(), that.getItemId())) {
               return false;
            } else if (this.getOrder() != that.getOrder()) {
               return false;
            } else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getOnClick(), that.getOnClick())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getPrimaryProperty(), that.getPrimaryProperty())) {
               return false;
            } else if (!Intrinsics.areEqual(this.additionalInfo, that.additionalInfo)) {
               return false;
            } else if (!Intrinsics.areEqual(this.resultIfSimpleFlag, that.resultIfSimpleFlag)) {
               return false;
            } else {
               // Nine comparisons in all, mirroring the fields folded into hashCode.
               return this.isEditMode() == that.isEditMode();
            }
         }
      }
   }
}
