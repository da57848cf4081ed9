/*
 * Shows a sheet page's element list: the constructor inflates FragmentSheetPageBinding and gives
 * its RecyclerView to a PageElementsView, and render forwards every PageState to that adapter.
 * Unlike PageEditorView it wires no toolbar, so it neither sets a title nor calls navigateUp.
 */
package app.sheet.page;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentSheetPageBinding;
import app.dialog2.DialogController;
import binding.BindingInflater;

import com.talrera.mvp.state.StateView;

import presenter.StateEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class SheetPageView extends StateView<PageState> {

    private final FragmentSheetPageBinding binding;
    private final PageElementsView adapter;

    public SheetPageView(StateEmitter<PageState> stateEmitter, BindingInflater inflater, Resources resources, DialogController dialogHelper, Lifecycle lifecycle) {
        super(stateEmitter, lifecycle);
        Intrinsics.checkNotNullParameter(stateEmitter, "stateEmitter");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(dialogHelper, "dialogHelper");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Object objectA = inflater.inflateBinding(SheetPageInflater.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(objectA, "inflater.inflateBinding(…heetPageBinding::inflate)");
        // The cast is needed because inflateBinding returns a plain Object here.
        this.binding = (FragmentSheetPageBinding) objectA;
        RecyclerView recyclerView = this.binding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.list");
        // Built only after the binding exists, because it needs binding.list.
        this.adapter = new PageElementsView(resources, dialogHelper, recyclerView);
    }

    @Override
    protected void render(PageState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Every state type, dialog states included, goes to the adapter unchanged.
        adapter.setState(state);
    }
}
