/*
 * Gives typed access to the views of the bottom_sheet_option layout, a LinearLayout holding an
 * icon and a text. inflate creates the views and passes them to bind. bind fetches both children
 * by ID and throws a NullPointerException with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of bottom_sheet_option: one action row, its icon and text. */
public final class BottomSheetOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView text;

    private BottomSheetOptionBinding(LinearLayout rootView, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the row gets its layout params from whatever container it is added to
     * later.
     */
    public static BottomSheetOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the new root is added to it
     * with addView.
     */
    public static BottomSheetOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup searches below rootView, not rootView itself. icon is checked first, so it is the
     * ID reported when both children are absent.
     */
    public static BottomSheetOptionBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        return new BottomSheetOptionBinding((LinearLayout) rootView, icon, text);
    }
}
