/*
 * Gives typed access to the item_main_menu_page layout, a LinearLayout with an icon and a title.
 * inflate builds the tree, and bind looks up both children by ID, throwing a NullPointerException
 * with the resource name of the first one missing.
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

/** Views of item_main_menu_page: a page's icon and title. */
public final class ItemMainMenuPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;

    private ItemMainMenuPageBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload. Pass null with attachToParent false when no container is
     * at hand, since true calls addView on parent.
     */
    public static ItemMainMenuPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_menu_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * icon is checked before title, so a layout lacking both reports icon. A root that is not a
     * LinearLayout fails the cast with ClassCastException.
     */
    public static ItemMainMenuPageBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        return new ItemMainMenuPageBinding((LinearLayout) rootView, icon, title);
    }
}
