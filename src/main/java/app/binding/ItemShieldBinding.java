/*
 * Binds the item_shield layout, a LinearLayout root with a drag handle and four text views for
 * title, value, secondary value and error. Either inflate overload ends in bind, which resolves
 * the children in declaration order. bind stops with a NullPointerException at the first absent
 * child, naming its resource id, so a returned binding always holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_shield: a shield with its values. */
public final class ItemShieldBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView dragHandle;
    public final TextView title;
    public final TextView value;
    public final TextView secondaryValue;
    public final TextView error;

    private ItemShieldBinding(LinearLayout rootView, ImageView dragHandle, TextView title, TextView value, TextView secondaryValue, TextView error) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.title = title;
        this.value = value;
        this.secondaryValue = secondaryValue;
        this.error = error;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemShieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent reaches parent.addView and throws
     * NullPointerException. When a parent is given, the layout params still come from it.
     */
    public static ItemShieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shield, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated item_shield root: its children are searched, and its Resources
     * turn a missing id into a name of the form package:id/entry. It is also cast to LinearLayout
     * at the end.
     */
    public static ItemShieldBinding bind(View rootView) {
        ImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.dragHandle);
        if (dragHandle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dragHandle));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value));
        }
        TextView secondaryValue = ViewBindings.findChildViewById(rootView, R.id.secondaryValue);
        if (secondaryValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryValue));
        }
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error));
        }
        // The cast comes last, after all lookups, so a wrong root type with every child present
        // fails here with ClassCastException.
        return new ItemShieldBinding((LinearLayout) rootView, dragHandle, title, value, secondaryValue, error);
    }
}
