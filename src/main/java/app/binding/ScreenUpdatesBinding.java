/*
 * Binds the screen_updates layout: a LinearLayout root with title and text views. inflate creates
 * the tree, adds it to parent when asked and hands the root to bind. bind rejects a tree lacking
 * either view before it casts the root, so a built binding always has both.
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

/** Views of screen_updates: the what's-new title and text. */
public final class ScreenUpdatesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView text;

    private ScreenUpdatesBinding(LinearLayout rootView, TextView title, TextView text) {
        this.rootView = rootView;
        this.title = title;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScreenUpdatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attachToParent path needs a non-null parent.
        View root = inflater.inflate(R.layout.screen_updates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenUpdatesBinding bind(View rootView) {
        // findChildViewById searches the root's descendants for the id. The title is checked
        // first, so it is the one reported when both views are missing.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        // The cast throws ClassCastException for a root of any other type.
        return new ScreenUpdatesBinding((LinearLayout) rootView, title, text);
    }
}
