/*
 * Shows a property's tags in a list and turns taps into calls on the callbacks carried by the
 * current PropertyTagsState. The constructor inflates the screen binding and builds an adapter
 * whose rows are keyed by tag Id, show the name and condition, and open a popup menu on click. It
 * then wires the add button and toolbar navigation. render sets the title and list items from a
 * state, while every click handler looks up the latest state through getState at tap time instead
 * of capturing one.
 */
package propertytags;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;

import binding.BindingInflater;

import databinding.ItemTagWithDetailsBinding;
import app.binding.PropertyTagsScreenBinding;
import kotlin.Unit;
import app.property.PropertyWithResult;
import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import com.talrera.charactersheet.R;
import com.talrera.mvp.state.StateView;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import tags.Tag;

public final class PropertyTagsView extends StateView<PropertyTagsState> {

    private final PropertyTagsScreenBinding binding;
    private final FlexAdapter adapter;

    private final Resources resources;

    public PropertyTagsView(StateEmitter<PropertyTagsState> stateEmitter,
                            Lifecycle lifecycle,
                            BindingInflater inflater,
                            Activity activity,
                            Resources resources) {

        super(stateEmitter, lifecycle);

        this.resources = resources;
        // ScreenBindingInflater supplies PropertyTagsScreenBinding.inflate as the function that
        // BindingInflater calls.
        binding = (PropertyTagsScreenBinding) inflater.inflateBinding(ScreenBindingInflater.INSTANCE);

        // Default-argument calls: the int mask selects which parameters take their defaults.
        FlexAdapterBuilder adapterBuilder = FlexAdapters.builder(false, 1, null);
        // Row ids come from TagIdExtractor, meaning each tag's Id. ItemBindingInflater creates
        // each row's binding.
        adapter = FlexAdapterBuilder.ItemBinder.register(
                        adapterBuilder.new ItemBuilder<>(Reflection.getOrCreateKotlinClass(Tag.class))
                                .itemId(TagIdExtractor.INSTANCE),
                        ItemBindingInflater.INSTANCE,
                        (ItemTagWithDetailsBinding binding, Tag tag) -> {
                            // Click handler: a new popup is built on every tap and anchored to the
                            // row's root view, so its entries match the tag's current condition.
                            // 80 is passed as the gravity argument.
                            PopupMenu popupMenu = new PopupMenu(binding.getRoot().getContext(), binding.getRoot(), 80);
                            // The delete label is formatted with the tag's name. Each menu handler
                            // returns true to mark the click as handled.
                            popupMenu.getMenu().add(resources.getString(R.string.delete_label, tag.getName())).setOnMenuItemClickListener(i -> {
                                // The state is read when the menu item is tapped, not when the
                                // menu was built, so the callback comes from the newest state. A
                                // null state or callback turns the tap into a no-op.
                                PropertyTagsState state = getState();
                                if (state != null) {
                                    Function1<Tag, Unit> deleteTag = state.getDeleteTag();
                                    if (deleteTag != null) {
                                        deleteTag.invoke(tag);
                                    }
                                }
                                return true;
                            });

                            popupMenu.getMenu().add(R.string.select_tag_condition).setOnMenuItemClickListener(i -> {
                                PropertyTagsState state = getState();
                                if (state != null) {
                                    Function1<Tag, Unit> changeCondition = state.getChangeCondition();
                                    if (changeCondition != null) {
                                        changeCondition.invoke(tag);
                                    }
                                }
                                return true;
                            });

                            // Reset is offered only when the tag has a condition, so the menu has
                            // two entries or three.
                            if (tag.getCondition() != null) {
                                popupMenu.getMenu().add(R.string.reset_condition).setOnMenuItemClickListener(i -> {
                                    PropertyTagsState state = getState();
                                    if (state != null) {
                                        Function1<Tag, Unit> resetCondition = state.getResetCondition();
                                        if (resetCondition != null) {
                                            resetCondition.invoke(tag);
                                        }
                                    }
                                    return true;
                                });
                            }

                            popupMenu.show();
                            return Unit.INSTANCE;
                        },
                        null,
                        (ItemTagWithDetailsBinding binding, Tag tag) -> {
                            // Bind handler: the title is the tag name. The subtitle is the
                            // formatted qualified name, or null when there is no condition or its
                            // qualified name is null.
                            binding.title.setText(tag.getName());
                            PropertyWithResult condition = tag.getCondition();
                            String qualifiedName = condition != null ? condition.getQualifiedName() : null;
                            binding.subtitle.setText(qualifiedName != null ?
                                    resources.getString(R.string.applied_when, qualifiedName) :
                                    null);
                            CharSequence subtitleText = binding.subtitle.getText();
                            // Visibility follows the text actually set: null or blank text hides
                            // the subtitle with GONE so it takes up no space, otherwise it is
                            // shown.
                            binding.subtitle.setVisibility(subtitleText == null || StringsKt.isBlank(subtitleText) ? View.GONE : View.VISIBLE);
                            return Unit.INSTANCE;
                        },
                        0,
                        20,
                        null
                )
                .build();

        // onAddClick also goes through getState, so taps while it returns null do nothing.
        binding.add.setOnClickListener(this::onAddClick);
        binding.list.setAdapter(adapter);
        // Toolbar navigation is handed to the activity's back handling.
        binding.toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());

    }

    private void onAddClick(View v) {
        PropertyTagsState state = getState();
        if (state != null) {
            Function0<Unit> createTag = state.getCreateTag();
            if (createTag != null) {
                createTag.invoke();
            }
        }
    }


    @Override
    protected void render(final PropertyTagsState state) {

        // The state is used as-is, with no diffing here. The adapter receives the same list
        // instance the state holds.
        binding.toolbar.setTitle(state.getPropertyName());
        adapter.setItems(state.getTagsList());
    }
}
