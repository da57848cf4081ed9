/*
 * Gives typed access to the item_dice_roll layout: a ConstraintLayout with title, formula and
 * error texts, decrease and increase images, a button, a main result, and four numbered result and
 * result-title pairs. inflate builds the tree and hands its root to bind, which looks up fifteen
 * children by ID in a fixed order and returns the binding only when all are present. A failed
 * lookup leaves the labeled block with id still set to the failed ID, and a single throw reports
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the item_dice_roll layout.
 */
public final class ItemDiceRollBinding implements ViewBinding {
  /**
   * The inflated root; bind also passes this same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind sets it to rootView, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A TextView, though named button. Each lookup is assigned to its declared type, so a view of
   * another class with the same ID fails with ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView formula;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView result;

  /**
   * result1 to result4 pair by number with resultTitle1 to resultTitle4. All eight are required,
   * so a layout that shows fewer slots must still contain every one of them.
   */
  @NonNull
  public final TextView result1;

  @NonNull
  public final TextView result2;

  @NonNull
  public final TextView result3;

  @NonNull
  public final TextView result4;

  @NonNull
  public final TextView resultTitle1;

  @NonNull
  public final TextView resultTitle2;

  @NonNull
  public final TextView resultTitle3;

  @NonNull
  public final TextView resultTitle4;

  @NonNull
  public final TextView title;

  /**
   * Takes views that bind has already resolved; the constructor does no lookups or checks of its
   * own.
   */
  private ItemDiceRollBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView button, @NonNull ImageView decrease, @NonNull TextView error, @NonNull TextView formula, @NonNull ImageView increase, @NonNull TextView result, @NonNull TextView result1, @NonNull TextView result2, @NonNull TextView result3, @NonNull TextView result4, @NonNull TextView resultTitle1, @NonNull TextView resultTitle2, @NonNull TextView resultTitle3, @NonNull TextView resultTitle4, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.button = button;
    this.decrease = decrease;
    this.error = error;
    this.formula = formula;
    this.increase = increase;
    this.result = result;
    this.result1 = result1;
    this.result2 = result2;
    this.result3 = result3;
    this.result4 = result4;
    this.resultTitle1 = resultTitle1;
    this.resultTitle2 = resultTitle2;
    this.resultTitle3 = resultTitle3;
    this.resultTitle4 = resultTitle4;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiceRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the new root, not parent. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dice_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiceRollBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absence. A layout missing both error and
      // title reports error, since later IDs are never searched.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.decrease;
      ImageView decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.formula;
      TextView formula = ViewBindings.findChildViewById(rootView, id);
      if (formula == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result1;
      TextView result1 = ViewBindings.findChildViewById(rootView, id);
      if (result1 == null) {
        break missingId;
      }

      id = R.id.result2;
      TextView result2 = ViewBindings.findChildViewById(rootView, id);
      if (result2 == null) {
        break missingId;
      }

      id = R.id.result3;
      TextView result3 = ViewBindings.findChildViewById(rootView, id);
      if (result3 == null) {
        break missingId;
      }

      id = R.id.result4;
      TextView result4 = ViewBindings.findChildViewById(rootView, id);
      if (result4 == null) {
        break missingId;
      }

      id = R.id.resultTitle1;
      TextView resultTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle1 == null) {
        break missingId;
      }

      id = R.id.resultTitle2;
      TextView resultTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle2 == null) {
        break missingId;
      }

      id = R.id.resultTitle3;
      TextView resultTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle3 == null) {
        break missingId;
      }

      id = R.id.resultTitle4;
      TextView resultTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as contentLayout. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemDiceRollBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, button, decrease, error, formula, increase, result, result1, result2, result3, result4, resultTitle1, resultTitle2, resultTitle3, resultTitle4, title);
    }
    // Reached only by a break. getResourceName turns the failed numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
