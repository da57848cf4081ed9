/*
 * Gives typed, final references to the views of the item_element_header layout, so callers use
 * fields instead of repeated id lookups. inflate builds the tree from that layout, adds it to a
 * parent when asked, and hands the root to bind. bind can also be called on its own for a tree
 * inflated elsewhere. It searches beneath the root for each required id in a fixed order and
 * throws with the resource name of the first id it cannot find; if all are found, it passes them
 * to the private constructor. Every field is final and set once, so a binding never changes after
 * it is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.talrera.charactersheet.R;

/**
 * Final with a private constructor, so instances come only from bind, either called directly or
 * reached through inflate.
 */
public final class ItemElementHeaderBinding implements ViewBinding {
  /**
   * The tree root that getRoot returns; bind supplies it, cast to LinearLayout, as the first
   * constructor argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The alwaysPlus group is a ConstraintLayout container, its Switch and its title TextView. The
   * showBonuses, showDescription and showProperties groups below have the same container, Switch
   * and title shape; primaryAsHeader has a MaterialCheckBox where the others have a Switch.
   */
  @NonNull
  public final ConstraintLayout alwaysPlus;

  @NonNull
  public final Switch alwaysPlusSwitch;

  @NonNull
  public final TextView alwaysPlusTitle;

  /**
   * The appBarProperty group is a container, a clean ImageButton, a plain View divider, a subtitle
   * and a title. primaryProperty has the same five members, while secondaryProperty has no
   * divider.
   */
  @NonNull
  public final ConstraintLayout appBarProperty;

  @NonNull
  public final ImageButton appBarPropertyClean;

  /**
   * Typed only as View, so bind accepts any view class declared under this id.
   */
  @NonNull
  public final View appBarPropertyDivider;

  @NonNull
  public final TextView appBarPropertySubtitle;

  @NonNull
  public final TextView appBarPropertyTitle;

  /**
   * categoryLayout, clickStrategyLayout and titleLayout are each a LinearLayout paired with its
   * own title and subtitle TextView fields.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categorySubtitle;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final LinearLayout clickStrategyLayout;

  @NonNull
  public final TextView clickStrategySubtitle;

  @NonNull
  public final TextView clickStrategyTitle;

  @NonNull
  public final LinearLayout customizationContainer;

  @NonNull
  public final Button customize;

  /**
   * miniature, miniatureClickOverlay and miniatureContainer are each found independently; bind
   * checks only that every id exists beneath the root, not how the views nest.
   */
  @NonNull
  public final FrameLayout miniature;

  /**
   * Plain View like the dividers, so no class beyond View is required of this id.
   */
  @NonNull
  public final View miniatureClickOverlay;

  @NonNull
  public final ConstraintLayout miniatureContainer;

  /**
   * A Button, unlike the ImageButton clean controls of the property groups. ImageButton is not a
   * Button subclass, so declaring this id as ImageButton in the layout would make the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final Button plusClickClean;

  @NonNull
  public final ConstraintLayout plusClickLayout;

  @NonNull
  public final TextView plusClickSubtitle;

  @NonNull
  public final TextView plusClickTitle;

  @NonNull
  public final TextView preview;

  @NonNull
  public final ConstraintLayout primaryAsHeader;

  /**
   * Typed as MaterialCheckBox, unlike the other fields ending in Switch. The layout must declare
   * that class or a subclass under primaryAsHeaderSwitch, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox primaryAsHeaderSwitch;

  @NonNull
  public final TextView primaryAsHeaderTitle;

  @NonNull
  public final ConstraintLayout primaryProperty;

  @NonNull
  public final ImageButton primaryPropertyClean;

  @NonNull
  public final View primaryPropertyDivider;

  @NonNull
  public final TextView primaryPropertySubtitle;

  @NonNull
  public final TextView primaryPropertyTitle;

  @NonNull
  public final ConstraintLayout secondaryProperty;

  @NonNull
  public final ImageButton secondaryPropertyClean;

  @NonNull
  public final TextView secondaryPropertySubtitle;

  @NonNull
  public final TextView secondaryPropertyTitle;

  @NonNull
  public final ConstraintLayout showBonuses;

  @NonNull
  public final Switch showBonusesSwitch;

  @NonNull
  public final TextView showBonusesTitle;

  @NonNull
  public final ConstraintLayout showDescription;

  @NonNull
  public final Switch showDescriptionSwitch;

  @NonNull
  public final TextView showDescriptionTitle;

  @NonNull
  public final ConstraintLayout showProperties;

  @NonNull
  public final Switch showPropertiesSwitch;

  @NonNull
  public final TextView showPropertiesTitle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleSubtitle;

  @NonNull
  public final TextView titleTitle;

  /**
   * Stores the views exactly as bind found them. Arguments are positional and many share a type,
   * so the compiler cannot catch a mismatch in order. For example, swapping categorySubtitle and
   * categoryTitle in bind's call still compiles but binds each field to the other's view. Adding a
   * view therefore needs a field, a parameter, an assignment and a lookup in bind, all kept in
   * matching order.
   */
  private ItemElementHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout alwaysPlus, @NonNull Switch alwaysPlusSwitch,
      @NonNull TextView alwaysPlusTitle, @NonNull ConstraintLayout appBarProperty,
      @NonNull ImageButton appBarPropertyClean, @NonNull View appBarPropertyDivider,
      @NonNull TextView appBarPropertySubtitle, @NonNull TextView appBarPropertyTitle,
      @NonNull LinearLayout categoryLayout, @NonNull TextView categorySubtitle,
      @NonNull TextView categoryTitle, @NonNull LinearLayout clickStrategyLayout,
      @NonNull TextView clickStrategySubtitle, @NonNull TextView clickStrategyTitle,
      @NonNull LinearLayout customizationContainer, @NonNull Button customize,
      @NonNull FrameLayout miniature, @NonNull View miniatureClickOverlay,
      @NonNull ConstraintLayout miniatureContainer, @NonNull Button plusClickClean,
      @NonNull ConstraintLayout plusClickLayout, @NonNull TextView plusClickSubtitle,
      @NonNull TextView plusClickTitle, @NonNull TextView preview,
      @NonNull ConstraintLayout primaryAsHeader, @NonNull MaterialCheckBox primaryAsHeaderSwitch,
      @NonNull TextView primaryAsHeaderTitle, @NonNull ConstraintLayout primaryProperty,
      @NonNull ImageButton primaryPropertyClean, @NonNull View primaryPropertyDivider,
      @NonNull TextView primaryPropertySubtitle, @NonNull TextView primaryPropertyTitle,
      @NonNull ConstraintLayout secondaryProperty, @NonNull ImageButton secondaryPropertyClean,
      @NonNull TextView secondaryPropertySubtitle, @NonNull TextView secondaryPropertyTitle,
      @NonNull ConstraintLayout showBonuses, @NonNull Switch showBonusesSwitch,
      @NonNull TextView showBonusesTitle, @NonNull ConstraintLayout showDescription,
      @NonNull Switch showDescriptionSwitch, @NonNull TextView showDescriptionTitle,
      @NonNull ConstraintLayout showProperties, @NonNull Switch showPropertiesSwitch,
      @NonNull TextView showPropertiesTitle, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleSubtitle, @NonNull TextView titleTitle) {
    this.rootView = rootView;
    this.alwaysPlus = alwaysPlus;
    this.alwaysPlusSwitch = alwaysPlusSwitch;
    this.alwaysPlusTitle = alwaysPlusTitle;
    this.appBarProperty = appBarProperty;
    this.appBarPropertyClean = appBarPropertyClean;
    this.appBarPropertyDivider = appBarPropertyDivider;
    this.appBarPropertySubtitle = appBarPropertySubtitle;
    this.appBarPropertyTitle = appBarPropertyTitle;
    this.categoryLayout = categoryLayout;
    this.categorySubtitle = categorySubtitle;
    this.categoryTitle = categoryTitle;
    this.clickStrategyLayout = clickStrategyLayout;
    this.clickStrategySubtitle = clickStrategySubtitle;
    this.clickStrategyTitle = clickStrategyTitle;
    this.customizationContainer = customizationContainer;
    this.customize = customize;
    this.miniature = miniature;
    this.miniatureClickOverlay = miniatureClickOverlay;
    this.miniatureContainer = miniatureContainer;
    this.plusClickClean = plusClickClean;
    this.plusClickLayout = plusClickLayout;
    this.plusClickSubtitle = plusClickSubtitle;
    this.plusClickTitle = plusClickTitle;
    this.preview = preview;
    this.primaryAsHeader = primaryAsHeader;
    this.primaryAsHeaderSwitch = primaryAsHeaderSwitch;
    this.primaryAsHeaderTitle = primaryAsHeaderTitle;
    this.primaryProperty = primaryProperty;
    this.primaryPropertyClean = primaryPropertyClean;
    this.primaryPropertyDivider = primaryPropertyDivider;
    this.primaryPropertySubtitle = primaryPropertySubtitle;
    this.primaryPropertyTitle = primaryPropertyTitle;
    this.secondaryProperty = secondaryProperty;
    this.secondaryPropertyClean = secondaryPropertyClean;
    this.secondaryPropertySubtitle = secondaryPropertySubtitle;
    this.secondaryPropertyTitle = secondaryPropertyTitle;
    this.showBonuses = showBonuses;
    this.showBonusesSwitch = showBonusesSwitch;
    this.showBonusesTitle = showBonusesTitle;
    this.showDescription = showDescription;
    this.showDescriptionSwitch = showDescriptionSwitch;
    this.showDescriptionTitle = showDescriptionTitle;
    this.showProperties = showProperties;
    this.showPropertiesSwitch = showPropertiesSwitch;
    this.showPropertiesTitle = showPropertiesTitle;
    this.titleLayout = titleLayout;
    this.titleSubtitle = titleSubtitle;
    this.titleTitle = titleTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout and returns the same instance that
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_element_header and, when attachToParent is true, adds the root to parent itself.
   * parent must then be non-null, since addView is called on it. The root is added before bind
   * runs, so a layout lacking a required id throws only after the root is already in parent.
   */
  @NonNull
  public static ItemElementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root as its starting point; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_element_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose descendants carry every id below and whose root is a
   * LinearLayout. Lookups run in the written order, so the exception names the earliest missing id
   * in that order, never all of the missing ones.
   */
  @NonNull
  public static ItemElementHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step assigns id before searching, so on a break id holds exactly the id that failed.
    // Code after the block runs only on a break, because the block's last statement returns.
    missingId: {
      id = R.id.alwaysPlus;
      // findChildViewById searches the root's descendants but skips the root itself. Its generic
      // result is cast to the local's type, so a view found under this id but of another class
      // throws ClassCastException rather than breaking out.
      ConstraintLayout alwaysPlus = ViewBindings.findChildViewById(rootView, id);
      if (alwaysPlus == null) {
        break missingId;
      }

      id = R.id.alwaysPlusSwitch;
      // Example: if alwaysPlus is present but alwaysPlusSwitch is absent, id is
      // R.id.alwaysPlusSwitch at the break, and no later id is searched.
      Switch alwaysPlusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alwaysPlusSwitch == null) {
        break missingId;
      }

      id = R.id.alwaysPlusTitle;
      TextView alwaysPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (alwaysPlusTitle == null) {
        break missingId;
      }

      id = R.id.appBarProperty;
      ConstraintLayout appBarProperty = ViewBindings.findChildViewById(rootView, id);
      if (appBarProperty == null) {
        break missingId;
      }

      id = R.id.appBarPropertyClean;
      ImageButton appBarPropertyClean = ViewBindings.findChildViewById(rootView, id);
      if (appBarPropertyClean == null) {
        break missingId;
      }

      id = R.id.appBarPropertyDivider;
      View appBarPropertyDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarPropertyDivider == null) {
        break missingId;
      }

      id = R.id.appBarPropertySubtitle;
      TextView appBarPropertySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarPropertySubtitle == null) {
        break missingId;
      }

      id = R.id.appBarPropertyTitle;
      TextView appBarPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarPropertyTitle == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categorySubtitle;
      TextView categorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySubtitle == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.clickStrategyLayout;
      LinearLayout clickStrategyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickStrategyLayout == null) {
        break missingId;
      }

      id = R.id.clickStrategySubtitle;
      TextView clickStrategySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (clickStrategySubtitle == null) {
        break missingId;
      }

      id = R.id.clickStrategyTitle;
      TextView clickStrategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clickStrategyTitle == null) {
        break missingId;
      }

      id = R.id.customizationContainer;
      LinearLayout customizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (customizationContainer == null) {
        break missingId;
      }

      id = R.id.customize;
      Button customize = ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.miniature;
      // A view of any other class under miniature fails the FrameLayout assignment even though the
      // id exists.
      FrameLayout miniature = ViewBindings.findChildViewById(rootView, id);
      if (miniature == null) {
        break missingId;
      }

      id = R.id.miniatureClickOverlay;
      View miniatureClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (miniatureClickOverlay == null) {
        break missingId;
      }

      id = R.id.miniatureContainer;
      ConstraintLayout miniatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniatureContainer == null) {
        break missingId;
      }

      id = R.id.plusClickClean;
      Button plusClickClean = ViewBindings.findChildViewById(rootView, id);
      if (plusClickClean == null) {
        break missingId;
      }

      id = R.id.plusClickLayout;
      ConstraintLayout plusClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusClickLayout == null) {
        break missingId;
      }

      id = R.id.plusClickSubtitle;
      TextView plusClickSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (plusClickSubtitle == null) {
        break missingId;
      }

      id = R.id.plusClickTitle;
      TextView plusClickTitle = ViewBindings.findChildViewById(rootView, id);
      if (plusClickTitle == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.primaryAsHeader;
      ConstraintLayout primaryAsHeader = ViewBindings.findChildViewById(rootView, id);
      if (primaryAsHeader == null) {
        break missingId;
      }

      id = R.id.primaryAsHeaderSwitch;
      MaterialCheckBox primaryAsHeaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (primaryAsHeaderSwitch == null) {
        break missingId;
      }

      id = R.id.primaryAsHeaderTitle;
      TextView primaryAsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryAsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.primaryProperty;
      ConstraintLayout primaryProperty = ViewBindings.findChildViewById(rootView, id);
      if (primaryProperty == null) {
        break missingId;
      }

      id = R.id.primaryPropertyClean;
      ImageButton primaryPropertyClean = ViewBindings.findChildViewById(rootView, id);
      if (primaryPropertyClean == null) {
        break missingId;
      }

      id = R.id.primaryPropertyDivider;
      // Bound as a plain View like appBarPropertyDivider. secondaryProperty has no divider lookup,
      // so a layout without one there still binds.
      View primaryPropertyDivider = ViewBindings.findChildViewById(rootView, id);
      if (primaryPropertyDivider == null) {
        break missingId;
      }

      id = R.id.primaryPropertySubtitle;
      TextView primaryPropertySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryPropertySubtitle == null) {
        break missingId;
      }

      id = R.id.primaryPropertyTitle;
      TextView primaryPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryPropertyTitle == null) {
        break missingId;
      }

      id = R.id.secondaryProperty;
      ConstraintLayout secondaryProperty = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProperty == null) {
        break missingId;
      }

      id = R.id.secondaryPropertyClean;
      ImageButton secondaryPropertyClean = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPropertyClean == null) {
        break missingId;
      }

      id = R.id.secondaryPropertySubtitle;
      TextView secondaryPropertySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPropertySubtitle == null) {
        break missingId;
      }

      id = R.id.secondaryPropertyTitle;
      TextView secondaryPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPropertyTitle == null) {
        break missingId;
      }

      id = R.id.showBonuses;
      ConstraintLayout showBonuses = ViewBindings.findChildViewById(rootView, id);
      if (showBonuses == null) {
        break missingId;
      }

      id = R.id.showBonusesSwitch;
      Switch showBonusesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showBonusesSwitch == null) {
        break missingId;
      }

      id = R.id.showBonusesTitle;
      TextView showBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (showBonusesTitle == null) {
        break missingId;
      }

      id = R.id.showDescription;
      ConstraintLayout showDescription = ViewBindings.findChildViewById(rootView, id);
      if (showDescription == null) {
        break missingId;
      }

      id = R.id.showDescriptionSwitch;
      Switch showDescriptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showDescriptionSwitch == null) {
        break missingId;
      }

      id = R.id.showDescriptionTitle;
      TextView showDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (showDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.showProperties;
      ConstraintLayout showProperties = ViewBindings.findChildViewById(rootView, id);
      if (showProperties == null) {
        break missingId;
      }

      id = R.id.showPropertiesSwitch;
      Switch showPropertiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showPropertiesSwitch == null) {
        break missingId;
      }

      id = R.id.showPropertiesTitle;
      TextView showPropertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPropertiesTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleSubtitle;
      TextView titleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      id = R.id.titleTitle;
      // Last required lookup; getting past this check means every search above returned a non-null
      // view.
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // first, and a root that is not a LinearLayout throws ClassCastException only when every
      // child id was found.
      return new ItemElementHeaderBinding((LinearLayout) rootView, alwaysPlus, alwaysPlusSwitch,
          alwaysPlusTitle, appBarProperty, appBarPropertyClean, appBarPropertyDivider,
          appBarPropertySubtitle, appBarPropertyTitle, categoryLayout, categorySubtitle,
          categoryTitle, clickStrategyLayout, clickStrategySubtitle, clickStrategyTitle,
          customizationContainer, customize, miniature, miniatureClickOverlay, miniatureContainer,
          plusClickClean, plusClickLayout, plusClickSubtitle, plusClickTitle, preview,
          primaryAsHeader, primaryAsHeaderSwitch, primaryAsHeaderTitle, primaryProperty,
          primaryPropertyClean, primaryPropertyDivider, primaryPropertySubtitle,
          primaryPropertyTitle, secondaryProperty, secondaryPropertyClean, secondaryPropertySubtitle,
          secondaryPropertyTitle, showBonuses, showBonusesSwitch, showBonusesTitle, showDescription,
          showDescriptionSwitch, showDescriptionTitle, showProperties, showPropertiesSwitch,
          showPropertiesTitle, titleLayout, titleSubtitle, titleTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so in the example above the message ends with id/alwaysPlusSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException for every missing view, so only the message text
    // tells which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
