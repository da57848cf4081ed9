/*
 * Gives typed access to the item_dice_reroll_header layout, a LinearLayout with one formula text.
 * inflate builds the tree and passes it to bind, which returns the binding or throws a
 * NullPointerException with the resource name of the formula ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the item_dice_reroll_header layout.
 */
public final class ItemDiceRerollHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formula;

  private ItemDiceRerollHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView formula) {
    this.rootView = rootView;
    this.formula = formula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiceRerollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the call return the new root rather than the parent. Attaching
    // follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dice_reroll_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiceRerollHeaderBinding bind(@NonNull View rootView) {
    // The labeled block has a single lookup, so formula is the only ID that can reach the throw.
    int id;
    missingId: {
      id = R.id.formula;
      TextView formula = ViewBindings.findChildViewById(rootView, id);
      if (formula == null) {
        break missingId;
      }

      return new ItemDiceRerollHeaderBinding((LinearLayout) rootView, formula);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
