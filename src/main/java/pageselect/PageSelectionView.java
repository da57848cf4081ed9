/*
 * Screen view that shows the page list. It inflates the screen binding and builds one FlexAdapter
 * for PageShort rows. Each state from the emitter passes its pages to that adapter. Row layout
 * comes from MenuItemInflater and row content from PageItemBinder. The row handler defined here
 * looks up the current state's onPageClick every time it runs.
 */
package pageselect;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenPageSelectionBinding;

import kotlin.Unit;

import app.pages.PageShort;

import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import com.talrera.mvp.state.StateView;

import binding.BindingInflater;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSelectionView extends StateView<PageSelectionState> {
    private final ScreenPageSelectionBinding binding;
    private final FlexAdapter adapter;

    public PageSelectionView(StateEmitter<PageSelectionState> emitter, Lifecycle lifecycle, BindingInflater inflater) {
        super(emitter, lifecycle);
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // ScreenBindingInflater stands for ScreenPageSelectionBinding's inflate. The result is
        // null-checked before the cast.
        Object inflated = inflater.inflateBinding(ScreenBindingInflater.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflater.inflateBinding(\u2026electionBinding::inflate)");
        this.binding = (ScreenPageSelectionBinding) inflated;
        FlexAdapterBuilder builder = FlexAdapters.newBuilder(false, 1, null);
        // Row handler that forwards a page to the callback of whatever state is current when it
        // runs.
        final class PageClickHandler extends Lambda implements Function2 {
            PageClickHandler() {
                super(2);
            }

            public final void onBind(app.binding.ItemMainMenuPageBinding binding, PageShort page) {
                Intrinsics.checkNotNullParameter(binding, "$this$binding");
                Intrinsics.checkNotNullParameter(page, "it");
                // The state is read at call time, not when the adapter is built, so the latest
                // state's callback is the one used. Before any state exists the call does nothing.
                PageSelectionState state = PageSelectionView.currentState(PageSelectionView.this);
                if (state != null) {
                    Function1<PageShort, Unit> onPageClick = state.getOnPageClick();
                    if (onPageClick != null) {
                        onPageClick.invoke(page);
                    }
                }
            }

            @Override
            public Object invoke(Object binding, Object page) {
                onBind((app.binding.ItemMainMenuPageBinding) binding, (PageShort) page);
                return Unit.INSTANCE;
            }
        }
        // The adapter is built once here and reused for every render. It ties PageShort rows to
        // the row inflater, the handler above and PageItemBinder.
        this.adapter = FlexAdapterBuilder.ItemBinder.register(builder.new ItemBinder<>(Reflection.getOrCreateKotlinClass(PageShort.class)), MenuItemInflater.INSTANCE, new PageClickHandler(), null, PageItemBinder.INSTANCE, 0, 20, null).build();
    }

    /**
     * Static accessor that lets the row handler reach the view's current state.
     */
    public static final PageSelectionState currentState(PageSelectionView view) {
        return view.getState();
    }

    @Override
    protected void render(PageSelectionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.adapter.setItems(state.getPages());
        // The adapter is attached on the first render and not set again, so later renders only
        // replace its items.
        RecyclerView.Adapter current = binding.list.getAdapter();
        if (current != this.adapter) {
            binding.list.setAdapter(this.adapter);
        }
    }
}
