/*
 * Binds the item_simple_row layout, a ConstraintLayout row with a checkbox, increment and
 * decrement buttons, a drag handle and title, subtitle, value and error texts. inflate creates the
 * row and delegates to bind, which finds all eight children by ID in a fixed order. The holder
 * exists only when every child is present; otherwise bind throws with the name of the first absent
 * view. Callers reach the views through the public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.talrera.charactersheet.R;

public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageButton decrement;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageButton increment;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SimpleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageButton decrement,
      @NonNull ImageView dragHandle, @NonNull TextView error, @NonNull ImageButton increment,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.decrement = decrement;
    this.dragHandle = dragHandle;
    this.error = error;
    this.increment = increment;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row itself while still using parent for
    // layout parameters. Adding it afterwards is optional and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. Because it is updated just before every lookup, after a break it
    // identifies exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.decrement;
      ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new SimpleRowBinding((ConstraintLayout) rootView, checkbox, decrement, dragHandle,
          error, increment, subtitle, title, value);
    }
    // Only a break from one of the eight checks reaches here. For example, a row missing both
    // subtitle and title reports subtitle, since subtitle is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
