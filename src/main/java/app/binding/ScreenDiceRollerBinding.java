/*
 * Binds the screen_dice_roller layout, a LinearLayout root with a RecyclerView list, a rollAll
 * button and a Toolbar. inflate creates the tree detached, attaches it on request and hands it to
 * bind. bind either returns a complete binding or throws NullPointerException naming the first
 * child it could not find.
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
 * Holds the views of the screen_dice_roller layout.
 */
public final class ScreenDiceRollerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button rollAll;

  @NonNull
  public final Toolbar toolbar;

  private ScreenDiceRollerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull Button rollAll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.rollAll = rollAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDiceRollerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_dice_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDiceRollerBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a break leaves the block it names
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below; reaching the
    // return means all three views were found. For example, if list is found and rollAll is
    // absent, id is left at R.id.rollAll and toolbar is never searched.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rollAll;
      Button rollAll = ViewBindings.findChildViewById(rootView, id);
      if (rollAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenDiceRollerBinding((LinearLayout) rootView, list, rollAll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
