/*
 * Binds the screen_pelra_via layout: the inflated root goes straight to the private constructor,
 * which looks up toolbar, list and save with findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.charactersheet.R;

/** The views of screen_pelra_via, the element settings screen: toolbar, list and save button. */
public final class ScreenPelraViaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button save;

  /**
   * No presence check follows the lookups, so an absent id leaves its field null. A view of
   * another class under one of these ids throws ClassCastException here.
   */
  private ScreenPelraViaBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.list = rootView.findViewById(R.id.list);
    this.save = rootView.findViewById(R.id.save);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPelraViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPelraViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_pelra_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ScreenPelraViaBinding(root);
  }
}
