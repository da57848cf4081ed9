/*
 * Gives typed access to the item_header layout, a LinearLayout row with a drag handle, header,
 * subtitle, value and error texts, and an add button. inflate builds the tree and passes it to
 * bind, which checks the six children one by one in a fixed order. bind throws a
 * NullPointerException naming the first child that is absent. The binding only holds references;
 * it sets no text or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_header: a header row with its value and add button. */
public final class ItemHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * All six child fields are required: bind throws before constructing if any is missing, so
     * none is null on a built binding.
     */
    public final ImageView dragHandle;
    public final TextView header;
    public final TextView subtitle;
    public final TextView value;
    public final TextView error;
    public final MaterialButton add;

    private ItemHeaderBinding(LinearLayout rootView, ImageView dragHandle, TextView header, TextView subtitle, TextView value, TextView error, MaterialButton add) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.header = header;
        this.subtitle = subtitle;
        this.value = value;
        this.error = error;
        this.add = add;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attach false, the only combination that avoids calling addView on
     * null.
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is inflated unattached first so the
     * return value is the new view, not the parent.
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView, and a found view of the wrong class fails the typed
     * assignment with ClassCastException.
     */
    public static ItemHeaderBinding bind(View rootView) {
        // Order matters for the message: with header and add both missing, only header is
        // reported, since the first throw ends the method.
        ImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.dragHandle);
        if (dragHandle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dragHandle));
        }
        TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
        }
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value));
        }
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error));
        }
        MaterialButton add = ViewBindings.findChildViewById(rootView, R.id.add);
        if (add == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add));
        }
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new ItemHeaderBinding((LinearLayout) rootView, dragHandle, header, subtitle, value, error, add);
    }
}
