/*
 * Builds and drives the dice roller screen. The constructor inflates the layout, builds a list
 * adapter for roll rows, and adds a history toolbar action and a roll-all button; render then
 * applies each new DiceRollerState to those views. Every user action goes back through a nullable
 * callback on the current state, so with no state yet, or with a null callback, the action does
 * nothing. Row views reach the screen through forwarder objects that call the static on...Click
 * methods, which hand off to the private invoke helpers.
 */
package app.dice.roller;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenDiceRollerBinding;
import binding.BindingInflater;
import presenter.StateEmitter;
import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;
import app.util.RecyclerViewUtils;
import com.talrera.charactersheet.R;
import com.talrera.mvp.state.StateView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DiceRollerScreen extends StateView<DiceRollerState> {
    private final ScreenDiceRollerBinding binding;
    /**
     * One adapter lives for the whole screen; render swaps its items and attaches it to the list
     * only when the list is not already using it.
     */
    private final FlexAdapter presenter;
    private final MenuItem prinoRelItem;

    public DiceRollerScreen(
            StateEmitter<DiceRollerState> stateEmitter,
            BindingInflater inflater,
            Activity activity,
            Lifecycle lifecycle
    ) {
        super(stateEmitter, lifecycle);

        // Inflates the whole screen through ScreenBindingFactory; the toolbar, list and rollAll
        // views used below come from this binding.
        binding = (ScreenDiceRollerBinding) inflater.inflateBinding(ScreenBindingFactory.INSTANCE);
        // The trailing mask/marker arguments select Kotlin default parameter values.
        FlexAdapterBuilder builder = FlexAdapters.builder(false, 1, null);
        // Registers Roll as an item type keyed by the id RollKeySelector returns, with rows
        // inflated through ItemBindingFactory.
        presenter = FlexAdapterBuilder.ItemTypeBuilder.withHolder(
                builder.new ItemTypeBuilder<>(Reflection.getOrCreateKotlinClass(DiceRollerState.Roll.class))
                        .withKey(RollKeySelector.INSTANCE),
                ItemBindingFactory.INSTANCE,
                0,
                holder -> {
                    // Each row holder gets six new forwarders, one per row action, all bound to
                    // this screen, so the holder never reads the state itself.
                    DiceRollerScreen screen = this;
                    return new DiceRollViewHolder(
                            (app.binding.ItemDiceRollBinding) holder,
                            new RollClickForwarder(screen),
                            new RerollClickForwarder(screen),
                            new ResultClickForwarder(screen),
                            new EditFormulaForwarder(screen),
                            new IncreaseClickForwarder(screen),
                            new DecreaseClickForwarder(screen)
                    );
                },
                2,
                null
        ).build();

        MenuItem item = binding.toolbar.getMenu().add(R.string.roll_history);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(R.drawable.ic_history);
        // The history action starts hidden; render shows it only while the state offers a history
        // callback.
        item.setVisible(false);
        item.setOnMenuItemClickListener(menuItem -> {
            // The state is read at click time, so the callback comes from the latest rendered
            // state, not the one present at construction.
            DiceRollerState state = getState();
            if (state != null) {
                Function0<Unit> handler = state.getHistory();
                if (handler != null) {
                    handler.invoke();
                }
            }

            // The click is reported as handled even when no handler ran.
            return true;
        });
        prinoRelItem = item;

        binding.toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());

        RecyclerView list = binding.list;
        RecyclerViewUtils.setup(list);

        // Like the history action, this reads the state on each click and does nothing if the
        // finish-all callback is null.
        binding.rollAll.setOnClickListener(view -> {
            DiceRollerState state = getState();
            if (state != null) {
                Function0<Unit> handler = state.getFinishAllRolls();
                if (handler != null) {
                    handler.invoke();
                }
            }
        });
    }

    @Override
    protected void render(DiceRollerState state) {
        // The adapter's items are replaced with the state's current rolls on every render.
        presenter.setItems(state.getRolls());
        View rollAll = binding.rollAll;
        // GONE hides the button and frees its space whenever the state has no finish-all callback.
        rollAll.setVisibility(state.getFinishAllRolls() != null? View.VISIBLE : View.GONE);
        // With two or more rolls the label is roll_all; with one or none it is roll.
        binding.rollAll.setText(state.getRolls().size() > 1? R.string.roll_all : R.string.roll);
        prinoRelItem.setVisible(state.getHistory() != null);

        // The adapter is attached on the first render and left in place on later ones, since the
        // same instance is reused.
        if (!Intrinsics.areEqual(binding.list.getAdapter(), presenter)) {
            binding.list.setAdapter(presenter);
        }

    }

    /**
     * These static entry points take the screen as an explicit argument so the forwarders can call
     * them with their bound receiver.
     */
    public static void onDecreaseClick(DiceRollerScreen $this, DiceRollerState.Roll roll) {
        $this.invokeDecrease(roll);
    }

    public static void onEditFormulaClick(DiceRollerScreen $this, DiceRollerState.Roll roll) {
        $this.invokeEditFormula(roll);
    }

    public static void onIncreaseClick(DiceRollerScreen $this, DiceRollerState.Roll roll) {
        $this.invokeIncrease(roll);
    }

    public static void onRerollClick(DiceRollerScreen $this, DiceRollerState.Roll roll) {
        $this.invokeReroll(roll);
    }

    /**
     * The value passes through unchanged; invokeResult calls it index.
     */
    public static void onResultClick(DiceRollerScreen $this, DiceRollerState.Roll roll, double value) {
        $this.invokeResult(roll, value);
    }

    public static void onRollClick(DiceRollerScreen $this, DiceRollerState.Roll roll) {
        $this.invokeRoll(roll);
    }

    /**
     * Each invoke helper follows the same steps: read the current state, pick its matching
     * callback, and call it with the roll only if both are non-null.
     */
    private void invokeDecrease(DiceRollerState.Roll roll) {
        DiceRollerState state = getState();
        if (state != null) {
            Function1<DiceRollerState.Roll, Unit> handler = state.getDecrease();
            if (handler != null) {
                handler.invoke(roll);
            }
        }
    }

    private void invokeEditFormula(DiceRollerState.Roll roll) {
        DiceRollerState state = getState();
        if (state != null) {
            // The getter is named getEditRollFromula on the state, and the edit-formula action
            // uses it.
            Function1<DiceRollerState.Roll, Unit> handler = state.getEditRollFromula();
            if (handler != null) {
                handler.invoke(roll);
            }
        }
    }

    private void invokeIncrease(DiceRollerState.Roll roll) {
        DiceRollerState state = getState();
        if (state != null) {
            Function1<DiceRollerState.Roll, Unit> handler = state.getIncrease();
            if (handler != null) {
                handler.invoke(roll);
            }
        }
    }

    private void invokeReroll(DiceRollerState.Roll roll) {
        DiceRollerState state = getState();
        if (state != null) {
            Function1<DiceRollerState.Roll, Unit> handler = state.getChooseDiceToReroll();
            if (handler != null) {
                handler.invoke(roll);
            }
        }
    }

    private void invokeResult(DiceRollerState.Roll roll, double index) {
        DiceRollerState state = getState();
        if (state != null) {
            // This is the only two-argument callback; the value from the clicked result is handed
            // on as given.
            Function2<DiceRollerState.Roll, Double, Unit> handler = state.getOnResultClick();
            if (handler != null) {
                handler.invoke(roll, index);
            }
        }
    }

    private void invokeRoll(DiceRollerState.Roll roll) {
        DiceRollerState state = getState();
        if (state != null) {
            Function1<DiceRollerState.Roll, Unit> handler = state.getFinishRoll();
            if (handler != null) {
                handler.invoke(roll);
            }
        }
    }
}
