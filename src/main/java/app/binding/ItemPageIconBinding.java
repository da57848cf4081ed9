/*
 * Gives typed access to the item_page_icon layout, a FrameLayout wrapping one icon image. inflate
 * builds the tree, and bind checks that the icon child exists, otherwise throwing a
 * NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_page_icon: one icon of the icon grid. */
public final class ItemPageIconBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView icon;

    private ItemPageIconBinding(FrameLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent for addView. Inflating unattached makes the
     * return value the new root.
     */
    public static ItemPageIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_page_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPageIconBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ItemPageIconBinding((FrameLayout) rootView, icon);
    }
}
