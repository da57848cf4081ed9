/*
 * Holds typed references to the views of the screen_sheet layout under a LinearLayout root: a
 * toolbar, a pager, a Compose menu and a list of active elements. inflate creates the layout and
 * hands it to bind. bind looks up each required child by ID and builds the holder only when all
 * four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrera.charactersheet.R;

public final class ScreenSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activeElements;

  @NonNull
  public final ComposeView menu;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  private ScreenSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activeElements, @NonNull ComposeView menu, @NonNull ViewPager pager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeElements = activeElements;
    this.menu = menu;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screen_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails and the block is left, it still
    // names the missing view.
    int id;
    missingId: {
      id = R.id.activeElements;
      RecyclerView activeElements = ViewBindings.findChildViewById(rootView, id);
      if (activeElements == null) {
        break missingId;
      }

      id = R.id.menu;
      ComposeView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ScreenSheetBinding((LinearLayout) rootView, activeElements, menu, pager, toolbar);
    }
    // Reached only through a break. The numeric ID becomes its resource name for the exception
    // message, and since checks run in field order, the first absent view is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
