/*
 * Binds the screen_select_bonus_type layout: an AutoCompleteTextView input, plus cancel and save
 * buttons. inflate creates the tree and passes its root to the constructor, which finds the three
 * views by id. The root is kept as a plain View, since nothing here casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the screen_select_bonus_type layout: a text input with suggestions and save
 * and cancel buttons (the select bonus type and create tag dialogs).
 */
public final class ScreenSelectBonusTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView input;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button save;

  private ScreenSelectBonusTypeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.input = rootView.findViewById(R.id.input);
    this.cancel = rootView.findViewById(R.id.cancel);
    this.save = rootView.findViewById(R.id.save);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectBonusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent's layout parameters. The attachToParent path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.screen_select_bonus_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ScreenSelectBonusTypeBinding(root);
  }
}
