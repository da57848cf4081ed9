/*
 * Gives typed access to the item_history_subtitle layout, whose root is itself a single TextView.
 * There are no children to look up, so bind only casts the root.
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
 * Holds the item_history_subtitle layout, a single TextView (the element's name in the history).
 */
public final class ItemHistorySubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHistorySubtitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySubtitleBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a TextView; this binding has no
    // NullPointerException path for missing views.
    return new ItemHistorySubtitleBinding((TextView) rootView);
  }
}
