/*
 * Binds the item_row_short layout: a LinearLayout root holding a drag handle, a Material checkbox
 * and three text views. The one-argument inflate forwards to the three-argument form with no
 * parent; that form inflates detached and passes the root to bind. bind resolves each child in
 * turn and throws as soon as one is absent, so a constructed binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_row_short: a short row with its flag checkbox. */
public final class ItemRowShortBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView dragHandle;
    public final MaterialCheckBox checkbox;
    public final TextView title;
    public final TextView value;
    public final TextView error;

    private ItemRowShortBinding(LinearLayout rootView, ImageView dragHandle, MaterialCheckBox checkbox, TextView title, TextView value, TextView error) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.checkbox = checkbox;
        this.title = title;
        this.value = value;
        this.error = error;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root's layout_ attributes in the XML are not turned into
     * layout params, since only a parent supplies them.
     */
    public static ItemRowShortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRowShortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when true was asked for, so the returned View is
        // the layout root rather than parent. The root is added by hand on the next lines.
        View root = inflater.inflate(R.layout.item_row_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById looks only among the root's descendants. The checks run in
     * field order, so with both value and error missing the message names value.
     */
    public static ItemRowShortBinding bind(View rootView) {
        ImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.dragHandle);
        if (dragHandle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dragHandle));
        }
        MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value));
        }
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error));
        }
        return new ItemRowShortBinding((LinearLayout) rootView, dragHandle, checkbox, title, value, error);
    }
}
