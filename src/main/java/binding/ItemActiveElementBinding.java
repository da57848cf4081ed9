/*
 * Holds the title view of the item_active_element layout: inflate creates the layout and adds it
 * to the parent when asked, then bind finds the title child and throws when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_active_element: one app-bar element's title. */
public final class ItemActiveElementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;

    private ItemActiveElementBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemActiveElementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs, while parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.item_active_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemActiveElementBinding bind(View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        // The cast relies on the layout's root being a LinearLayout.
        return new ItemActiveElementBinding((LinearLayout) rootView, title);
    }
}
