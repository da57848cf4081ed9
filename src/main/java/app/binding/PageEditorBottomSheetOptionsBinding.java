/*
 * Binds the page_editor_bottom_sheet_options layout, a LinearLayout root containing one
 * RecyclerView exposed as body. Both inflate overloads inflate detached and pass the root to bind.
 * bind throws NullPointerException naming the id if body is absent, and otherwise casts the root.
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

/** Views of page_editor_bottom_sheet_options: the action sheet's list. */
public final class PageEditorBottomSheetOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView body;

    private PageEditorBottomSheetOptionsBinding(LinearLayout rootView, RecyclerView body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PageEditorBottomSheetOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached so the return value is the layout root. Attaching to parent,
     * when asked, is done afterwards and needs a non-null parent.
     */
    public static PageEditorBottomSheetOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_editor_bottom_sheet_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageEditorBottomSheetOptionsBinding bind(View rootView) {
        // Found among the root's descendants only, so a root that itself carried the id body would
        // not count.
        RecyclerView body = ViewBindings.findChildViewById(rootView, R.id.body);
        if (body == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.body));
        }
        return new PageEditorBottomSheetOptionsBinding((LinearLayout) rootView, body);
    }
}
