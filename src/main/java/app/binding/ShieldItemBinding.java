/*
 * Gives typed access to the five child views of the item_shield_small layout, whose root is a
 * ConstraintLayout: a drag handle, title, value, secondary value and error text. inflate builds
 * the view tree and passes it to bind. bind resolves each child by ID in turn and either returns a
 * holder with all five or throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

public final class ShieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView secondaryValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ShieldItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dragHandle,
      @NonNull TextView error, @NonNull TextView secondaryValue, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.error = error;
    this.secondaryValue = secondaryValue;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The view joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shield_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShieldItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, leaving
    // the failing ID in id. For example, a layout without value passes the first four checks and
    // exits with id equal to R.id.value.
    missingId: {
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

      id = R.id.secondaryValue;
      TextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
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

      return new ShieldItemBinding((ConstraintLayout) rootView, dragHandle, error, secondaryValue,
          title, value);
    }
    // getResourceName gives the readable name of the missing ID for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
