/*
 * Binds the page_editor_name_input layout: an EditText, a save Button and a CheckBox under a
 * LinearLayout root. The single-argument inflate supplies a null parent and no attachment; the
 * three-argument form inflates, optionally attaches and calls bind. bind fetches the three
 * children in order, throws on the first absent one, and only then builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of page_editor_name_input: the name field, its checkbox and the save button. */
public final class PageEditorNameInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText input;
    public final Button saveButton;
    public final CheckBox checkbox;

    private PageEditorNameInputBinding(LinearLayout rootView, EditText input, Button saveButton, CheckBox checkbox) {
        this.rootView = rootView;
        this.input = input;
        this.saveButton = saveButton;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root is left unattached, and its XML layout_ attributes give it no
     * layout params until it is added to a container.
     */
    public static PageEditorNameInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageEditorNameInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_editor_name_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for the error: if input is present but saveButton and checkbox are both
     * absent, the message names saveButton and checkbox is never searched.
     */
    public static PageEditorNameInputBinding bind(View rootView) {
        EditText input = ViewBindings.findChildViewById(rootView, R.id.input);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input));
        }
        Button saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.saveButton));
        }
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new PageEditorNameInputBinding((LinearLayout) rootView, input, saveButton, checkbox);
    }
}
