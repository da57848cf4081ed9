/*
 * Binds the screen_reroll layout: a LinearLayout root with a list, a reroll button and a toolbar.
 * inflate builds the tree and defers to bind, which can also wrap a tree inflated elsewhere. bind
 * checks the three ids in turn and builds the binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the screen_reroll layout.
 */
public final class ScreenRerollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button reroll;

  @NonNull
  public final Toolbar toolbar;

  private ScreenRerollBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull Button reroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.reroll = reroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRerollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root. It is added to
    // parent only on request, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.screen_reroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRerollBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and breaks out. For example, if list and reroll
    // are found but toolbar is not, the message names R.id.toolbar.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reroll;
      Button reroll = ViewBindings.findChildViewById(rootView, id);
      if (reroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenRerollBinding((LinearLayout) rootView, list, reroll, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
