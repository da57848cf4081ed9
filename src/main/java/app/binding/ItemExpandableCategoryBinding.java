/*
 * Gives typed access to the item_expandable_category layout: an icon, a title and a pick image.
 * The constructor fetches the three views with findViewById, and inflate is the only public way to
 * create the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the item_expandable_category layout: a category row with its expand arrow, title and pick button.
 */
public final class ItemExpandableCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView pick;

  /**
   * No null checks follow these lookups, so a view missing from the layout leaves its field null.
   * A view of another type fails the assignment with ClassCastException.
   */
  private ItemExpandableCategoryBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.icon = rootView.findViewById(R.id.icon);
    this.title = rootView.findViewById(R.id.title);
    this.pick = rootView.findViewById(R.id.pick);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the new root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_expandable_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemExpandableCategoryBinding(root);
  }
}
