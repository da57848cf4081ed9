/*
 * Binds screen_donates to typed fields: the root as rootLayout, a RecyclerView list, a thanks
 * LinearLayout with its thanksIcon image, and a Toolbar. inflate builds the layout, optionally
 * adds it to a parent, and calls bind. bind casts the root, then looks up each child id in order
 * and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

public final class ScreenDonatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout thanks;

  @NonNull
  public final ImageView thanksIcon;

  @NonNull
  public final Toolbar toolbar;

  private ScreenDonatesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView list, @NonNull LinearLayout thanks, @NonNull ImageView thanksIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.list = list;
    this.thanks = thanks;
    this.thanksIcon = thanksIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDonatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.screen_donates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDonatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root becomes rootLayout by a cast, not a lookup, because findChildViewById skips the
      // root itself. rootView and rootLayout are therefore the same object, and a root that is not
      // a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.thanks;
      LinearLayout thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.thanksIcon;
      ImageView thanksIcon = ViewBindings.findChildViewById(rootView, id);
      if (thanksIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the appcompat Toolbar; a platform android.widget.Toolbar under this id would fail
      // this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenDonatesBinding((LinearLayout) rootView, rootLayout, list, thanks, thanksIcon,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
