package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.charactersheet.R;

/**
 * Holds the views of the page_editor_name_input layout: the text input of the name dialog, its optional checkbox and the save button.
 */
public final class PageEditorNameInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button saveButton;

  private PageEditorNameInputBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.input = rootView.findViewById(R.id.input);
    this.checkbox = rootView.findViewById(R.id.checkbox);
    this.saveButton = rootView.findViewById(R.id.saveButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEditorNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEditorNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_editor_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PageEditorNameInputBinding(root);
  }
}
