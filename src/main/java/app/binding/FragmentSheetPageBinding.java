/*
 * Gives typed access to the fragment_sheet_page layout, a LinearLayout whose only required child
 * is the RecyclerView list. inflate builds the tree, and bind checks that list exists, otherwise
 * throwing a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of fragment_sheet_page: the page's element list. */
public final class FragmentSheetPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;

    private FragmentSheetPageBinding(LinearLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSheetPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the return value is the new root. Only then is it added to parent if
     * asked, which needs parent to be non-null.
     */
    public static FragmentSheetPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sheet_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSheetPageBinding bind(View rootView) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentSheetPageBinding((LinearLayout) rootView, list);
    }
}
