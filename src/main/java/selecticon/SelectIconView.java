package selecticon;

import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.talrera.mvp.state.StateView;

import app.binding.ScreenSelectIconBinding;

import presenter.StateEmitter;

import binding.BindingInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import app.pages.SheetIcon;

/**
 * Android view for the icon selection screen, driven by states from a StateEmitter within the
 * given lifecycle. The constructor inflates the screen binding and builds a FlexAdapter whose
 * SheetIcon rows are inflated by IconItemInflater and filled by IconBinder. It also makes the
 * toolbar navigation button call the activity's onBackPressed. render pushes each state's icons
 * into the adapter and attaches the adapter to the list when it is not attached yet. A row click
 * runs the callback of whatever state is current at click time.
 */
public final class SelectIconView extends StateView<SelectIconState> {

    @NotNull
    private final ScreenSelectIconBinding binding;
    @NotNull
    private final FlexAdapter adapter;

    /**
     * Builds the view once. It inflates the screen binding, builds a SheetIcon adapter and wires
     * the toolbar button to the activity.
     */
    public SelectIconView(@NotNull StateEmitter<SelectIconState> stateEmitter, @NotNull BindingInflater inflater, @NotNull Activity activity, @NotNull Lifecycle lifecycle) {
        super(stateEmitter, lifecycle);
        Intrinsics.checkNotNullParameter(stateEmitter, "stateEmitter");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Inflation happens once, here, so binding is ready before any state is rendered.
        Object o = inflater.inflateBinding(ScreenInflater.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(o, "inflater.inflateBinding(\u2026lectIconBinding::inflate)");
        binding = (ScreenSelectIconBinding) o;
        FlexAdapterBuilder builder = FlexAdapters.builder(false, 1, null);
        FlexAdapterBuilder.ItemBuilder<SheetIcon> itemBuilder = builder.new ItemBuilder<>(Reflection.getOrCreateKotlinClass(SheetIcon.class));
        // The click goes through onIconClick rather than capturing a callback now, because no
        // state exists yet and a later state may carry a different callback.
        Function2<ViewBinding, SheetIcon, Unit> onItemClick = (viewBinding, icon) -> {
            onIconClick(viewBinding, icon);
            return Unit.INSTANCE;
        };
        // The adapter is built once before the first state and is reused for every render. Only
        // its items change.
        adapter = FlexAdapterBuilder.ItemBuilder.withItem(itemBuilder, IconItemInflater.INSTANCE, onItemClick, null, IconBinder.INSTANCE, 3, 4, null).build();
        binding.toolbar.setNavigationOnClickListener(view -> {
            activity.onBackPressed();
        });
    }

    private final void onIconClick(ViewBinding viewBinding, SheetIcon item) {
        Function1<SheetIcon, Unit> onIconClick;
        // getState may return null before the first state arrives. In that case the click is
        // silently ignored.
        SelectIconState toState = getState();
        if (toState != null) {
            onIconClick = toState.getOnIconClick();
        } else {
            onIconClick = null;
        }
        if (onIconClick != null) {
            onIconClick.invoke(item);
        }
    }

    @Override
    protected void render(@NotNull SelectIconState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Items are replaced on every render, so the list always reflects the latest state's
        // icons.
        adapter.setItems(state.getIcons());
        // The adapter is attached only when the list does not already hold it, typically on the
        // first render. Later renders only swap items instead of resetting the list's adapter.
        if (!Intrinsics.areEqual(binding.list.getAdapter(), adapter)) {
            binding.list.setAdapter(adapter);
        }
    }

}
