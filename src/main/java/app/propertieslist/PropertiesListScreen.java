/*
 * Shows a searchable list of properties and forwards user actions to callbacks carried by the
 * current PropertiesListState. The constructor inflates the screen binding and wires the toolbar
 * back button, a search menu item, the search listener, the results list and the create-new
 * button. Every handler reads getState() when it fires, so it uses the latest state's callbacks.
 * render pushes each new state into the adapter, title and search box, while currentQuery and
 * suppressQueryChange keep the box and the state's query from echoing each other.
 */
package app.propertieslist;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talrera.charactersheet.R;
import com.talrera.mvp.state.StateView;

import app.binding.ScreenSearchableListBinding;

import app.menu.ItemViewHolder;
import app.binding.SimpleRowBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.BackPressHandler;

import app.property.PropertyWithResult;

import presenter.StateEmitter;

import util.RecyclerSetup;

import binding.BindingInflater;

public final class PropertiesListScreen extends StateView<PropertiesListState> implements BackPressHandler {
    /**
     * Root binding of the screen layout, inflated once in the constructor and used afterwards by
     * render and onBackPressed.
     */
    private final ScreenSearchableListBinding binding;

    // One simple row per property, keyed by its id
    private final FlexAdapter adapter = FlexAdapterBuilder.ItemTypeBuilder.withHolder(
            FlexAdapters.builder(false, 1, null)
                    .new ItemTypeBuilder<>(Reflection.getOrCreateKotlinClass(PropertyWithResult.class))
                    .withKey(OptionKeySelector.INSTANCE),
            ItemSimpleRowInflater.INSTANCE,
            0,
            rowBinding -> new ItemViewHolder(
                    (SimpleRowBinding) rowBinding,
                    false,
                    option -> {
                        // The state is looked up at click time rather than captured, so an
                        // existing row calls the newest onOptionClick. Before the first state
                        // arrives getState() is null and the click is ignored.
                        PropertiesListState state = PropertiesListScreen.this.getState();
                        if (state != null) {
                            Function1<PropertyWithResult, Unit> onOptionClick = state.getOnOptionClick();
                            if (onOptionClick != null) {
                                onOptionClick.invoke((PropertyWithResult) option);
                            }
                        }
                        return Unit.INSTANCE;
                    },
                    null,
                    new PropertyCheckedListener(this),
                    null,
                    null,
                    106,
                    null
            ),
            2,
            null
    ).build();

    /**
     * Last text seen in the search box. render compares it with the state's query to decide
     * whether to rewrite the box, and submit only acts when the submitted text matches it.
     */
    private String currentQuery = "";
    /**
     * True only while render itself writes the query into the search box, so a change callback
     * from that write is not reported back as a user edit.
     */
    private boolean suppressQueryChange = false;

    public PropertiesListScreen(
            BindingInflater inflater,
            StateEmitter<PropertiesListState> stateEmitter,
            Activity activity,
            Lifecycle lifecycle
    ) {
        super(stateEmitter, lifecycle);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(stateEmitter, "stateEmitter");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        
        ScreenSearchableListBinding inflatedBinding = (ScreenSearchableListBinding) inflater.inflateBinding(
                ScreenSearchableListInflater.INSTANCE
        );
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflater.inflateBinding(…ableListBinding::inflate)");
        this.binding = inflatedBinding;
        
        // Setup toolbar
        this.binding.toolbar.setNavigationOnClickListener(view -> navigateBack(activity, view));
        // The search item is created in code and handed to the search view, which is then tied to
        // that menu item.
        MenuItem searchItem = this.binding.toolbar.getMenu().add(R.string.search_hint);
        searchItem.setShowAsAction(2);
        searchItem.setIcon(R.drawable.ic_search);
        this.binding.search.setMenuItem(searchItem);
        this.binding.search.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // currentQuery is updated even while suppressed, so after render writes a query
                // they already match and the next render skips the rewrite. A null text is stored
                // as empty.
                PropertiesListScreen.this.currentQuery = newText == null ? "" : newText;
                if (!PropertiesListScreen.this.suppressQueryChange) {
                    PropertiesListState state = PropertiesListScreen.this.getState();
                    if (state != null) {
                        Function1<String, Unit> onQueryChanged = state.getOnQueryChanged();
                        if (onQueryChanged != null) {
                            onQueryChanged.invoke(newText == null ? "" : newText);
                        }
                    }
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting acts like choosing the top result, but only when the submitted text
                // equals the text last seen. Example: the box shows str with options [Strength,
                // Stride], so onOptionClick(Strength) runs. An empty options list does nothing.
                if (Intrinsics.areEqual(PropertiesListScreen.this.currentQuery, query)) {
                    PropertiesListState state = PropertiesListScreen.this.getState();
                    if (state != null) {
                        List<PropertyWithResult> options = state.getOptions();
                        if (options != null) {
                            PropertyWithResult first = (PropertyWithResult) CollectionsKt.firstOrNull(options);
                            if (first != null) {
                                PropertiesListState state2 = PropertiesListScreen.this.getState();
                                if (state2 != null) {
                                    Function1<PropertyWithResult, Unit> onOptionClick = state2.getOnOptionClick();
                                    if (onOptionClick != null) {
                                        onOptionClick.invoke(first);
                                    }
                                }
                            }
                        }
                    }
                }

                return true;
            }
        });
        
        // Setup RecyclerView
        RecyclerView searchResults = this.binding.searchResults;
        Intrinsics.checkNotNullExpressionValue(searchResults, "view.searchResults");
        RecyclerSetup.setup(searchResults);
        
        // Setup create new button
        this.binding.createNew.setOnClickListener(view ->
            PropertiesListScreen.this.onAddPropertyClick(PropertiesListScreen.this, view)
        );
    }
    
    private static final void navigateBack(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // An activity that is already finishing is left alone, so back is not pressed again while
        // it closes.
        if (!activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
    
    /**
     * Asks the current state to show the new-property input. Nothing happens before a state
     * exists.
     */
    private static final void onAddPropertyClick(PropertiesListScreen this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PropertiesListState state = this$0.getState();
        if (state != null) {
            Function0<Unit> showNewPropertyInput = state.getShowNewPropertyInput();
            if (showNewPropertyInput != null) {
                showNewPropertyInput.invoke();
            }
        }
    }

    /**
     * Static entry point that PropertyCheckedListener uses to reach the private onCheckedChanged
     * of a given screen.
     */
    public static final void dispatchCheckedChanged(PropertiesListScreen screen, PropertyWithResult property, boolean isChecked) {
        screen.onCheckedChanged(property, isChecked);
    }

    @Override
    protected void render(PropertiesListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The adapter receives the full options list on every render.
        this.adapter.setItems(state.getOptions());
        this.binding.toolbar.setTitle(state.getTitle());
        // The adapter is attached on the first render only, so later renders change its items
        // without resetting the list's adapter.
        if (!Intrinsics.areEqual(this.binding.searchResults.getAdapter(), this.adapter)) {
            this.binding.searchResults.setAdapter(this.adapter);
        }
        // The box is rewritten only when the state's query differs from what it shows, e.g.
        // currentQuery ab and state query abc. Equal values skip setQuery, so the user's typing is
        // not disturbed.
        if (!Intrinsics.areEqual(this.currentQuery, state.getQuery())) {
            // The flag brackets setQuery so any change callback it triggers updates currentQuery
            // but is not sent on to onQueryChanged.
            this.suppressQueryChange = true;
            this.binding.search.setQuery(state.getQuery(), false);
            this.suppressQueryChange = false;
        }
    }

    /**
     * Forwards a row's checkbox change to the current state's callback. It is reached through
     * PropertyCheckedListener and dispatchCheckedChanged.
     */
    private void onCheckedChanged(PropertyWithResult property, boolean isChecked) {
        PropertiesListState state = this.getState();
        if (state != null) {
            Function2<PropertyWithResult, Boolean, Unit> onPropertyCheckedChanged = state.getOnPropertyCheckedChanged();
            if (onPropertyCheckedChanged != null) {
                onPropertyCheckedChanged.invoke(property, isChecked);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when an open search was closed, consuming the back press. Otherwise it
        // returns false so the caller handles back as usual.
        boolean result = false;
        if (this.binding.search.isSearchOpen()) {
            this.binding.search.closeSearch();
            result = true;
        }
        return (result);
    }
}
