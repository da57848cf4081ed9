/*
 * Gives typed access to the item_element_description layout and its description text. Unlike the
 * bindings that have a bind method, this one looks the view up once in its constructor, and
 * inflate is the only way to create one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the item_element_description layout: the text of an element's short info or description.
 */
public final class ItemElementDescriptionBinding implements ViewBinding {
  /**
   * Typed as a plain View, so no cast is applied to the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  private ItemElementDescriptionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Calls findViewById on the root directly, which can also match the root itself. No null check
    // follows, so a layout without this ID leaves description null.
    this.description = rootView.findViewById(R.id.description);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElementDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElementDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_element_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemElementDescriptionBinding(root);
  }
}
