/*
 * Both inflate overloads end by calling the private constructor directly with the inflated root.
 * The constructor resolves all sixteen child views with findViewById on that root. The root is
 * kept as a plain View, so no particular root type is required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.charactersheet.R;

/**
 * Holds the views of the screen_element_details layout: the app bar with the header property and its counter buttons, the sections list, the empty stub and the roll button (element details).
 */
public final class ScreenElementDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton rollAppBar;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageButton subtract;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final ImageButton reset;

  @NonNull
  public final TextView withoutBonuses;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout emptyStub;

  @NonNull
  public final Button emptyEdit;

  @NonNull
  public final Button roll;

  /**
   * Each lookup uses View.findViewById, which can also match the root itself. No check follows, so
   * a missing id leaves its field null rather than failing here.
   */
  private ScreenElementDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.appBar = rootView.findViewById(R.id.appBar);
    this.back = rootView.findViewById(R.id.back);
    this.title = rootView.findViewById(R.id.title);
    this.rollAppBar = rootView.findViewById(R.id.rollAppBar);
    this.settings = rootView.findViewById(R.id.settings);
    this.header = rootView.findViewById(R.id.header);
    this.subtitle = rootView.findViewById(R.id.subtitle);
    this.subtract = rootView.findViewById(R.id.subtract);
    this.value = rootView.findViewById(R.id.value);
    this.add = rootView.findViewById(R.id.add);
    this.reset = rootView.findViewById(R.id.reset);
    this.withoutBonuses = rootView.findViewById(R.id.withoutBonuses);
    this.list = rootView.findViewById(R.id.list);
    this.emptyStub = rootView.findViewById(R.id.emptyStub);
    this.emptyEdit = rootView.findViewById(R.id.emptyEdit);
    this.roll = rootView.findViewById(R.id.roll);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: nothing is attached, and the root's layout_ attributes are not
   * applied until it is added to a container.
   */
  @NonNull
  public static ScreenElementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenElementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that root is the layout root and not parent. attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.screen_element_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from whatever root came back. A view of a different class under one of
    // the ids fails with ClassCastException in the constructor, where it is assigned to its typed
    // field.
    return new ScreenElementDetailsBinding(root);
  }
}
