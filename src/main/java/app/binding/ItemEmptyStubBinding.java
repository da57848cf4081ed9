/*
 * Gives typed access to the item_empty_stub layout, a LinearLayout with one text view. inflate
 * builds the tree, and bind checks that the text child exists, throwing a NullPointerException
 * with its resource name when it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_empty_stub: the empty-list text. */
public final class ItemEmptyStubBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView text;

    private ItemEmptyStubBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root has no container layout params until it is added somewhere.
     */
    public static ItemEmptyStubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEmptyStubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout throws ClassCastException if the layout's root is another type.
     */
    public static ItemEmptyStubBinding bind(View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        return new ItemEmptyStubBinding((LinearLayout) rootView, text);
    }
}
