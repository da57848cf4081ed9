/*
 * Binds the screen_select_icon layout: a LinearLayout root with a toolbar and a list. inflate
 * builds the tree and passes it to bind. bind checks the toolbar before the list, each with its
 * own throw, and only then casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of screen_select_icon: toolbar and icon grid. */
public final class ScreenSelectIconBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView list;

    private ScreenSelectIconBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView list) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScreenSelectIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_select_icon, parent, false);
        // The attachToParent path needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When both views are absent, only the toolbar is reported, because its check comes first. The
     * message carries the id's resource name.
     */
    public static ScreenSelectIconBinding bind(View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
        }
        // Throws ClassCastException when the root is not a LinearLayout.
        return new ScreenSelectIconBinding((LinearLayout) rootView, toolbar, list);
    }
}
