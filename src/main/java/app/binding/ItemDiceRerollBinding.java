/*
 * Gives typed access to the item_dice_reroll layout, a ConstraintLayout with header and result
 * texts and a space view. inflate builds the tree, and bind resolves each child by ID inside a
 * labeled block, so any missing one jumps to a single throw that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the item_dice_reroll layout.
 */
public final class ItemDiceRerollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView result;

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View space;

  private ItemDiceRerollBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header, @NonNull TextView result, @NonNull View space) {
    this.rootView = rootView;
    this.header = header;
    this.result = result;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true and parent is null, the call fails with NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemDiceRerollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dice_reroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiceRerollBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the break leaves it on that ID, which the
    // error message then names. For example, if header is found but result is not, the message
    // names result and space is never searched.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ItemDiceRerollBinding((ConstraintLayout) rootView, header, result, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
