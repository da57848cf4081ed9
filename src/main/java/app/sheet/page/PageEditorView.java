/*
 * Builds the page editor screen: the constructor inflates ScreenSheetPageEditorBinding, hands its
 * RecyclerView to a PageElementsView, and wires the toolbar's navigation button. render takes
 * states from the StateView base, sets the toolbar title only for PageContent, and passes every
 * state on to the adapter. The navigation handler reads the latest state when clicked, not one
 * captured at construction, so it always calls the current navigateUp callback.
 */
package app.sheet.page;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenSheetPageEditorBinding;
import app.dialog2.DialogController;
import binding.BindingInflater;

import com.talrera.mvp.state.StateView;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PageEditorView extends StateView<PageState> {

    private final ScreenSheetPageEditorBinding binding;
    private final PageElementsView adapter;

    public PageEditorView(StateEmitter<PageState> stateEmitter, BindingInflater inflater, Resources resources, DialogController dialogHelper, Lifecycle lifecycle) {
        super(stateEmitter, lifecycle);
        Intrinsics.checkNotNullParameter(stateEmitter, "stateEmitter");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(dialogHelper, "dialogHelper");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Object objectA = inflater.inflateBinding(PageEditorInflater.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(objectA, "inflater.inflateBinding(…geEditorBinding::inflate)");
        this.binding = (ScreenSheetPageEditorBinding) objectA;
        RecyclerView recyclerView = binding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.list");
        // The adapter can only be built after the binding exists, because it needs binding.list.
        this.adapter = new PageElementsView(resources, dialogHelper, recyclerView);
        PageEditorView self = this;
        // The lambda calls the static handler with this editor, so the state is looked up at click
        // time.
        this.binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(self, view));
    }

    /**
     * Only PageContent carries navigateUp; if getState returns null or a dialog state, the click
     * does nothing.
     */
    private static final void onNavigationClick(PageEditorView editor, View view) {
        Intrinsics.checkNotNullParameter(editor, "this$0");
        Object objectA = editor.getState();
        PageState.PageContent content = objectA instanceof PageState.PageContent ? (PageState.PageContent) objectA : null;
        if (content != null){
            Function0<Unit> navigateUp = content.getNavigateUp();
            if (navigateUp!= null){
                navigateUp.invoke();
            }
        }
    }

    @Override
    protected void render(PageState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Dialog states carry no page title, so the toolbar keeps whatever title was last set.
        if (state instanceof PageState.PageContent){
            binding.toolbar.setTitle(( (PageState.PageContent) state).getPageTitle());
        }
        // Every state reaches the adapter, including dialog states.
        adapter.setState(state);
    }
}
