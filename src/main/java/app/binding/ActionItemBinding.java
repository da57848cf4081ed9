/*
 * Gives typed access to the views of the action_item layout, a LinearLayout row with a drag handle
 * and a MaterialButton. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by ID and stops with a NullPointerException naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of action_item: a button row. */
public final class ActionItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView dragHandle;
    public final MaterialButton button;

    private ActionItemBinding(LinearLayout rootView, ImageView dragHandle, MaterialButton button) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root rather than the parent, while the parent still
        // supplies layout params; attaching is then done by hand just below.
        View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * dragHandle is checked before button, so a layout lacking both reports dragHandle. A root
     * that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static ActionItemBinding bind(View rootView) {
        ImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.dragHandle);
        if (dragHandle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dragHandle));
        }
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        return new ActionItemBinding((LinearLayout) rootView, dragHandle, button);
    }
}
