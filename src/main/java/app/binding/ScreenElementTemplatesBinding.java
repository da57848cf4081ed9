/*
 * Binds the screen_element_templates layout by passing the inflated root straight to the private
 * constructor. The constructor looks up the toolbar, the MaterialSearchView, the list, the empty
 * text and both buttons. Nothing is checked after the lookups, so an absent id yields a null
 * field, and the root may be any View type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talrera.charactersheet.R;

/**
 * Holds the views of the screen_element_templates layout: a toolbar with search, the template tree, the "create" and "no template" buttons and the empty text (element templates list).
 */
public final class ScreenElementTemplatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialSearchView search;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView empty;

  @NonNull
  public final Button noTemplate;

  @NonNull
  public final Button createNew;

  /**
   * Lookups run once, in field order. findViewById searches the root and all its descendants and
   * returns the first match, so each id must be unique in the layout for the right view to be
   * picked.
   */
  private ScreenElementTemplatesBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.search = rootView.findViewById(R.id.search);
    this.list = rootView.findViewById(R.id.list);
    this.empty = rootView.findViewById(R.id.empty);
    this.noTemplate = rootView.findViewById(R.id.noTemplate);
    this.createNew = rootView.findViewById(R.id.createNew);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenElementTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenElementTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout root even when attachment is asked for.
    View root = inflater.inflate(R.layout.screen_element_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ScreenElementTemplatesBinding(root);
  }
}
