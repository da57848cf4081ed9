/*
 * Wraps the item_promo layout's LinearLayout root and its five child views in final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands it to bind,
 * which first checks that every required id is present and only then fetches the views and calls
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.charactersheet.R;

/** Views of item_promo: the promo question and its yes, no and later answers. */
public final class ItemPromoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final Button yes;
    public final Button no;
    public final Button later;

    private ItemPromoBinding(LinearLayout rootView, TextView title, TextView subtitle, Button yes, Button no, Button later) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.yes = yes;
        this.no = no;
        this.later = later;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated detached, with parent used only for layout params, and attached
     * afterwards by hand. Passing true therefore requires a non-null parent.
     */
    public static ItemPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPromoBinding bind(View rootView) {
        // The ids are checked in this array order and the first absent one is reported; if
        // subtitle and later are both missing, the message names subtitle.
        int[] ids = {R.id.title, R.id.subtitle, R.id.yes, R.id.no, R.id.later};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // The cast requires the layout root to be a LinearLayout.
        return new ItemPromoBinding((LinearLayout) rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.yes), rootView.findViewById(R.id.no), rootView.findViewById(R.id.later));
    }
}
