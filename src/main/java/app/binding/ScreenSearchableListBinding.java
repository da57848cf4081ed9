/*
 * Binds the screen_searchable_list layout: a toolbar, a MaterialSearchView named search, a
 * searchResults list and a createNew button. There is no bind step. inflate passes the new root
 * straight to the constructor, which resolves the four views by id.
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

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talrera.charactersheet.R;

/**
 * Holds the views of the screen_searchable_list layout: a toolbar with search, the results and a
 * "create new" button (the properties list).
 */
public final class ScreenSearchableListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialSearchView search;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final Button createNew;

  private ScreenSearchableListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants, and returns null when no view has the
    // id. None of these four results is checked before it is stored.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.search = rootView.findViewById(R.id.search);
    this.searchResults = rootView.findViewById(R.id.searchResults);
    this.createNew = rootView.findViewById(R.id.createNew);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent's layout parameters. The attachToParent path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.screen_searchable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ScreenSearchableListBinding(root);
  }
}
