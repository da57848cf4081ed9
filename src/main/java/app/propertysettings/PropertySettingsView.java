/*
 * Builds the property settings screen from a view binding, wires its rows, switches and delete
 * item to actions read from the current PropertySettingsState, and redraws the rows in render
 * whenever a new state arrives. Actions are nullable function fields on the state; handlers read
 * the state when the event fires and skip any action that is null. Choices that need input go
 * through popup menus or name-input dialogs, whose callbacks (DiceSizeCallback, RenameCallback,
 * TitleCallback) reach the state through stateOf. The updatingState flag stays raised through
 * render so that switch changes made while drawing are not sent back as user edits.
 */
package app.propertysettings;

import android.app.Activity;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;

import com.talrera.charactersheet.R;
import app.binding.ItemPropertyTagBinding;
import app.binding.ScreenPropertySettingsBinding;
import com.talrera.mvp.state.StateView;

import binding.BindingInflater;

import presenter.StateEmitter;

import app.property.ExtremeMode;
import app.property.PropertyWithResult;
import app.property.RollMode;
import app.property.RollType;
import app.property.ScoringRule;

import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import app.elements.DisplayStyle;

import app.dialog2.DialogController;

import app.util.NoOpKt;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;

import dice.format.DescriptionFormatter;

import tags.Tag;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/*
 * Renders PropertySettingsState to the settings screen
 */
public final class PropertySettingsView extends StateView<PropertySettingsState> {

  /**
   * Supplies onBackPressed for the toolbar's navigation button and the context for every popup
   * menu.
   */
  private final Activity activity;
  /**
   * Shows the text-input dialogs for renaming, dice size and the title used when converting to a
   * global property.
   */
  private final DialogController dialogHelper;
  /**
   * Source of all labels built in code, including the tag, count-mode and attached-to strings.
   */
  private final Resources resources;

  /**
   * Inflated once in the constructor; every listener and every render write goes through these
   * views.
   */
  private final ScreenPropertySettingsBinding binding;
  /**
   * Holds the tag rows; render replaces its items with state.getTags() on each pass.
   */
  private final FlexAdapter tagAdapter;

  /**
   * True only while render runs; setChecked fires the checked-change listeners, so without this
   * guard every render would echo each switch value back into the state.
   */
  private boolean updatingState;

  public PropertySettingsView(
    BindingInflater inflater,
    StateEmitter<PropertySettingsState> stateEmitter,
    Activity activity,
    DialogController dialogHelper,
    Resources resources,
    Lifecycle lifecycle
  ) {
    // Every handler treats the superclass's getState() as possibly null and does nothing in that
    // case.
    super(stateEmitter, lifecycle);
    this.activity = activity;
    this.dialogHelper = dialogHelper;
    this.resources = resources;

    // BindingInflater calls the function object and the result needs a cast to the screen's
    // binding type.
    binding = (ScreenPropertySettingsBinding) inflater.inflate(PropertySettingsBindingInflater.INSTANCE);

    // Tag rows are keyed by tag id, inflated with TagBindingInflater and filled by the lambda
    // below.
    FlexAdapterBuilder adapterBuilder = FlexAdapters.builder();
    // 22 marks the skipped arguments that take their default values
    tagAdapter = FlexAdapterBuilder.ItemBinder.map$default(
      adapterBuilder.new ItemBinder<Tag>(Reflection.getOrCreateKotlinClass(Tag.class))
        .keyBy(tag -> tag.getId()),
      TagBindingInflater.INSTANCE,
      null,
      null,
      (final ItemPropertyTagBinding binding, Tag tag) -> {
        // A tag with a condition is shown through the tag_when string, formatted with the tag name
        // and the condition's qualified name; a tag without one shows just its name.
        PropertyWithResult condition = tag.getCondition();

        binding.getRoot().setText(
          (condition != null)
            ? resources.getString(R.string.tag_when, tag.getName(), condition.getQualifiedName())
            : tag.getName());
        return Unit.INSTANCE;
      },
      0,
      22,
      null)
      .build();

    binding.toolbar.setNavigationOnClickListener(view -> goBack(PropertySettingsView.this, view));
    // The delete item is added in code, always shown as a toolbar icon, and calls the state's
    // onDeleteClick.
    MenuItem deleteMenu = binding.toolbar.getMenu().add(R.string.delete);
    deleteMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    deleteMenu.setIcon(R.drawable.ic_delete);
    deleteMenu.setOnMenuItemClickListener(menuItem -> onDeleteSelected(PropertySettingsView.this, menuItem));

    // The formula row calls onFormulaClick, the default-counter row opens the reset popup, the
    // counter row calls onCounterMaxClick and the max-value icon calls onCounterMaxEditClick.
    binding.formulaLayout.setOnClickListener(v -> onClearClick(PropertySettingsView.this, v));
    binding.counterDefaultLayout.setOnClickListener(v -> onDefaultCounterClick(PropertySettingsView.this, v));
    binding.counterLayout.setOnClickListener(v -> onDeleteAllClick(PropertySettingsView.this, v));
    binding.cleanCounterMax.setOnClickListener(v -> onToggleClick(PropertySettingsView.this, v));
    // These four switches go to changeShowCounterOverflowError, changeSupportFraction,
    // changeSupportIncrement and changePreferCalculator; each handler ignores changes made during
    // render.
    binding.counterOverflowSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPrimaryFlagChanged(PropertySettingsView.this, buttonView, isChecked));
    binding.supportFractionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSecondaryFlagChanged(PropertySettingsView.this, buttonView, isChecked));
    binding.counterIncrementSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onExplodingChanged(PropertySettingsView.this, buttonView, isChecked));
    binding.preferCalculatorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onFourthFlagChanged(PropertySettingsView.this, buttonView, isChecked));
    // Rename opens a name dialog, the display-style, roll-mode and count-mode rows open popups,
    // the base-roll row calls selectBaseRollProperty, the pool row asks for a dice size and the
    // detach button asks for a title for convertToGlobalProperty.
    binding.rename.setOnClickListener(v -> onRenameClick(PropertySettingsView.this, v));
    binding.uiModeLayout.setOnClickListener(v -> onDisplayTypeClick(PropertySettingsView.this, v));
    binding.rollModeLayout.setOnClickListener(v -> onRollModeClick(PropertySettingsView.this, v));
    binding.baseRollPropertyLayout.setOnClickListener(v -> onPoolClick(PropertySettingsView.this, v));
    binding.emptyPoolLayout.setOnClickListener(v -> onCountModeClick(PropertySettingsView.this, v));
    binding.poolLayout.setOnClickListener(v -> onDiceSizeClick(PropertySettingsView.this, v));
    binding.detach.setOnClickListener(v -> onTitleClick(PropertySettingsView.this, v));
    // The reroll and roll-edit switches go to changeAllowReroll and changeAllowRollEdit.
    binding.allowRerollSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onRerollFlagChanged(PropertySettingsView.this, buttonView, isChecked));
    binding.allowEditRollSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEditRollFlagChanged(PropertySettingsView.this, buttonView, isChecked));
    // The visibility icon resets the condition when resetVisibleWhen exists and otherwise edits
    // it; the visibility row prefers onVisibleWhenClick and falls back to editVisibleWhen.
    binding.cleanVisibleWhen.setOnClickListener(v -> onVisibleWhenClick(PropertySettingsView.this, v));
    binding.visibleWhenLayout.setOnClickListener(v -> onAttachedClick(PropertySettingsView.this, v));
    // The exploding switch goes to onChangeExplodingDice.
    binding.explodingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onLockFlagChanged(PropertySettingsView.this, buttonView, isChecked));
    // Touches on the tags list go through a GestureDetector, so a single tap anywhere on the list
    // opens tag editing.
    GestureDetector gestureDetector = new GestureDetector(binding.getRoot().getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        // The state is read at tap time, so the latest editTags action is used.
        PropertySettingsState state = getState();
        if (state != null) {
          Function0<Unit> onEditTagsClick = state.getEditTags();
          if (onEditTagsClick != null) {
            onEditTagsClick.invoke();
          }
        }
        return true;
      }
    });
    // onGestureTouch returns true for every event, so the tags view's own touch handling never
    // runs and only the detector decides what a touch means.
    binding.tags.setOnTouchListener((v, event) -> onGestureTouch(gestureDetector, v, event));
    // The tags row and a tap on the list lead to the same editTags action.
    binding.tagsLayout.setOnClickListener(v -> onAddTagClick(PropertySettingsView.this, v));
    binding.tags.setAdapter(tagAdapter);
  }

  private static final void goBack(PropertySettingsView this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.activity.onBackPressed();
  }

  /**
   * render sets this icon to close when a max-value property id is set and to edit otherwise; the
   * action called is onCounterMaxEditClick either way.
   */
  private static final void onToggleClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> onCounterMaxEditClick = state.getOnCounterMaxEditClick();
      if (onCounterMaxEditClick != null) {
        onCounterMaxEditClick.invoke();
      }
    }
  }

  /**
   * Like the other checked-change handlers, does nothing while updatingState is set and otherwise
   * passes the new checked value on.
   */
  private static final void onPrimaryFlagChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> changeShowCounterOverflowError = state.getChangeShowCounterOverflowError();
        if (changeShowCounterOverflowError != null) {
          changeShowCounterOverflowError.invoke(isChecked);
        }
      }
    }
  }

  private static final void onSecondaryFlagChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> changeSupportFraction = state.getChangeSupportFraction();
        if (changeSupportFraction != null) {
          changeSupportFraction.invoke(isChecked);
        }
      }
    }
  }

  /**
   * Serves the counter increment switch, which render checks when incrementDecrementSupport is
   * non-null.
   */
  private static final void onExplodingChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> changeSupportIncrement = state.getChangeSupportIncrement();
        if (changeSupportIncrement != null) {
          changeSupportIncrement.invoke(isChecked);
        }
      }
    }
  }

  private static final void onFourthFlagChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> changePreferCalculator = state.getChangePreferCalculator();
        if (changePreferCalculator != null) {
          changePreferCalculator.invoke(isChecked);
        }
      }
    }
  }

  /**
   * Opens a dialog titled with rename_label formatted with the current name and prefilled with
   * that name; RenameCallback forwards the answer, and nothing opens without a state and property.
   */
  private static final void onRenameClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      PropertyWithResult property = state.getProperty();
      if (property != null) {
        DialogController dialogHelper = this$0.dialogHelper;
        String string = this$0.resources.getString(R.string.rename_label, property.getName());
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.rename_label, it.name)");
        // With mask 4 the third argument takes its default, so the 0 passed here is not used.
        DialogController.showNameInput$default(dialogHelper, string, property.getName(), 0, new RenameCallback(this$0), 4, null);
      }
    }
  }

  /**
   * Lists one entry per DisplayStyle constant in declaration order; picking one passes that
   * constant to changeUiMode.
   */
  private static final void onDisplayTypeClick(final PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PopupMenu popup = new PopupMenu(this$0.activity, this$0.binding.uiModeLayout);
    for (final DisplayStyle value : DisplayStyle.values()) {
      Menu menu = popup.getMenu();
      int i;
      switch (value) {
        case NORMAL: {
          i = R.string.primary_property_view_normal;
          break;
        }
        case DOTS: {
          i = R.string.primary_property_view_dots;
          break;
        }
        case WITH_SIGN: {
          i = R.string.primary_property_view_number_with_sign;
          break;
        }
        // A DisplayStyle constant with no case here throws NoWhenBranchMatchedException when the
        // menu opens, so a new constant needs a label here and in render.
        default: {
          throw new NoWhenBranchMatchedException();
        }
      }
      // value is final per iteration, so each item's listener keeps its own constant.
      menu.add(i).setOnMenuItemClickListener(item -> onValueSelected(this$0, value, item));
    }
    popup.show();
  }

  /**
   * Shows each RollType plus a null entry; choosing any of them, null included, passes it to
   * changeRollMode.
   */
  private static final void onRollModeClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PopupMenu popup = new PopupMenu(this$0.activity, this$0.binding.rollModeLayout);
    // the trailing null entry stands for having no roll type
    List<RollType> rollTypes = CollectionsKt.plus(ArraysKt.asList(RollType.values()), (RollType) null);
    for (final RollType value : rollTypes) {
      Menu menu = popup.getMenu();
      int i;
      // The null entry is labelled roll_as_is when the primary result has dice, and roll_nothing
      // when it has none or any link from state to primary result is null; render uses the same
      // labels.
      if (value == null) {
        PropertySettingsState state = this$0.getState();
        boolean hasDice = false;
        PropertyWithResult property;
        PropertyWithResult.PropertyResult result;
        CalculationResult calculation;
        // A null at any step (state, property, result or primary result) counts as having no dice.
        if (state == null || (property = state.getProperty()) == null || (result = property.getResult()) == null || (calculation = result.getPrimaryResult()) == null || !calculation.getHasDice()) {
          hasDice = false;
        } else {
          hasDice = true;
        }
        i = (hasDice) ? R.string.roll_as_is
          : R.string.roll_nothing;
      } else {
        switch (value) {
          case BASE_ROLL: {
            i = R.string.roll_as_bonus_to_base_roll;
            break;
          }
          case POOL: {
            i = R.string.roll_pool_of_dice;
            break;
          }
          // A RollType constant other than BASE_ROLL or POOL throws here when the menu opens.
          default: {
            throw new NoWhenBranchMatchedException();
          }
        }
      }
      menu.add(i).setOnMenuItemClickListener(item -> onRollKindSelected(this$0, value, item));
    }
    popup.show();
  }

  /**
   * render shows the base-roll row only in SimpleRoll mode.
   */
  private static final void onPoolClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> selectBaseRollProperty = state.getSelectBaseRollProperty();
      if (selectBaseRollProperty != null) {
        selectBaseRollProperty.invoke();
      }
    }
  }

  /**
   * Lists every ScoringRule by its short description, computed with the current dice size; the
   * pick goes to setPoolCalculation.
   */
  private static final void onCountModeClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PopupMenu popup = new PopupMenu(this$0.activity, this$0.binding.emptyPoolLayout);
    for (final ScoringRule value : ScoringRule.values()) {
      Menu menu = popup.getMenu();
      menu.add(this$0.describeCountModeShort(value)).setOnMenuItemClickListener(item -> onCountModeSelected(this$0, value, item));
    }
    popup.show();
  }

  /**
   * Prefills the dialog with the current pool size, e.g. "8" for an 8-sided pool, or with an empty
   * string when the mode is not Pool or there is no state or property; DiceSizeCallback parses the
   * answer.
   */
  private static final void onDiceSizeClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    DialogController dialogHelper = this$0.dialogHelper;
    String string = this$0.resources.getString(R.string.choose_dice_size);
    PropertySettingsState state = this$0.getState();
    String currentSize = null;
    PropertyWithResult property;
    RollMode mode;
    if (state != null && (property = state.getProperty()) != null) {
      mode = property.getRollMode();
    } else {
      mode = null;
    }
    RollMode.Pool pool;
    if (mode instanceof RollMode.Pool) {
      pool = (RollMode.Pool) mode;
    } else {
      pool = null;
    }
    if (pool != null) {
      currentSize = Long.valueOf(pool.getDiceSize()).toString();
    }
    if (currentSize == null) {
      currentSize = "";
    }
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.choose_dice_size)");
    // The third argument 2 is passed explicitly here, unlike the rename and title dialogs.
    dialogHelper.showNameInput(string, currentSize, 2, new DiceSizeCallback(this$0));
  }

  /**
   * Prefills the title with the property's qualified name, or "" when there is none; TitleCallback
   * hands the text to convertToGlobalProperty, and render shows attachedLayout only when that
   * action is non-null.
   */
  private static final void onTitleClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    DialogController dialogHelper = this$0.dialogHelper;
    String string = this$0.resources.getString(R.string.enter_title);
    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.enter_title)");
    PropertySettingsState state = this$0.getState();
    PropertyWithResult property;
    String qualifiedName;
    if (state != null && (property = state.getProperty()) != null) {
      qualifiedName = property.getQualifiedName();
    } else {
      qualifiedName = null;
    }
    DialogController.showNameInput$default(dialogHelper, string, qualifiedName == null ? "" : qualifiedName, 0, new TitleCallback(this$0), 4, null);
  }

  private static final void onRerollFlagChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> changeAllowReroll = state.getChangeAllowReroll();
        if (changeAllowReroll != null) {
          changeAllowReroll.invoke(isChecked);
        }
      }
    }
  }

  /**
   * Serves the formula row; render shows the formatted formula in formulaSubtitle.
   */
  private static final void onClearClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> onFormulaClick = state.getOnFormulaClick();
      if (onFormulaClick != null) {
        onFormulaClick.invoke();
      }
    }
  }

  private static final void onEditRollFlagChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> changeAllowRollEdit = state.getChangeAllowRollEdit();
        if (changeAllowRollEdit != null) {
          changeAllowRollEdit.invoke(isChecked);
        }
      }
    }
  }

  /**
   * A non-null resetVisibleWhen wins and the method returns; otherwise editVisibleWhen runs, and
   * render shows the close icon exactly when resetVisibleWhen exists.
   */
  private static final void onVisibleWhenClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> resetVisibleWhen = state.getResetVisibleWhen();
      if (resetVisibleWhen != null) {
        resetVisibleWhen.invoke();
        return;
      }
    }
    // Reached when there is no state or no reset action.
    PropertySettingsState state1 = this$0.getState();
    if (state1 != null) {
      Function0<Unit> editVisibleWhen = state1.getEditVisibleWhen();
      if (editVisibleWhen != null) {
        editVisibleWhen.invoke();
      }
    }
  }

  /**
   * Serves the visibility row; render hides that row when both onVisibleWhenClick and
   * editVisibleWhen are null.
   */
  private static final void onAttachedClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> onVisibleWhenClick = state.getOnVisibleWhenClick();
      if (onVisibleWhenClick != null) {
        onVisibleWhenClick.invoke();
        return;
      }
    }
    PropertySettingsState state1 = this$0.getState();
    if (state1 != null) {
      Function0<Unit> editVisibleWhen = state1.getEditVisibleWhen();
      if (editVisibleWhen != null) {
        editVisibleWhen.invoke();
      }
    }
  }

  /**
   * Serves the exploding switch, whose layout render shows only when onChangeExplodingDice is
   * non-null.
   */
  private static final void onLockFlagChanged(PropertySettingsView this$0, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!this$0.updatingState) {
      PropertySettingsState state = this$0.getState();
      if (state != null) {
        Function1<Boolean, Unit> onChangeExplodingDice = state.getOnChangeExplodingDice();
        if (onChangeExplodingDice != null) {
          onChangeExplodingDice.invoke(isChecked);
        }
      }
    }
  }

  /**
   * Feeds each event to the detector, which reports single taps to the listener built in the
   * constructor.
   */
  private static final boolean onGestureTouch(GestureDetector $gestureDetector, View view, MotionEvent it) {
    Intrinsics.checkNotNullParameter($gestureDetector, "$gestureDetector");
    $gestureDetector.onTouchEvent(it);
    return true;
  }

  private static final void onAddTagClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> onEditTagsClick = state.getEditTags();
      if (onEditTagsClick != null) {
        onEditTagsClick.invoke();
      }
    }
  }

  /**
   * Each item passes ExtremeMode MAX, MIN or NONE to setDefaultValue, and render shows the
   * matching message in counterDefaultSubtitle.
   */
  private static final void onDefaultCounterClick(final PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PopupMenu popup = new PopupMenu(this$0.activity, this$0.binding.counterDefaultLayout);
    popup.getMenu().add(R.string.max_value).setOnMenuItemClickListener(item -> onMaxResetSelected(this$0, item));
    popup.getMenu().add(R.string.min_value).setOnMenuItemClickListener(item -> onMinResetSelected(this$0, item));
    popup.getMenu().add(R.string.disable).setOnMenuItemClickListener(item -> onNoneResetSelected(this$0, item));
    popup.show();
  }

  /**
   * Serves the counter row, whose subtitle shows the max property's name or a prompt to choose
   * one.
   */
  private static final void onDeleteAllClick(PropertySettingsView this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> onCounterMaxClick = state.getOnCounterMaxClick();
      if (onCounterMaxClick != null) {
        onCounterMaxClick.invoke();
      }
    }
  }

  // Gives the dialog callbacks access to the current state
  public static final PropertySettingsState stateOf(PropertySettingsView view) {
    return view.getState();
  }

  /**
   * Builds the long description of a scoring rule for the pool subtitle, using the pool's dice
   * size, or 6 when the mode is not Pool or there is no state or property.
   */
  private final String describeCountMode(ScoringRule mode) {
    PropertySettingsState state = getState();
    RollMode.Pool pool = null;
    PropertyWithResult property;
    RollMode mode2;
    if (state != null && (property = state.getProperty()) != null) {
      mode2 = property.getRollMode();
    } else {
      mode2 = null;
    }
    if (mode2 instanceof RollMode.Pool) {
      pool = (RollMode.Pool) mode2;
    }
    long diceSize;
    if (pool != null) {
      diceSize = pool.getDiceSize();
    } else {
      diceSize = 6;
    }
    // Integer division splits the faces for the range rule: with 6 faces the arguments are 3, 4, 5
    // and 6, and with 5 faces they are 2, 3, 4 and 5.
    long half = diceSize / 2;
    StringBuilder bonus;
    String take_best;
    String string;
    switch (mode) {
      case COUNT_SIXES: {
        string = resources.getString(R.string.count_number,
          Long.valueOf(diceSize));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …   diceSize\n            )");
        break;
      }
      case COUNT_CATEGORIES: {
        string = resources.getString(R.string.count_by_ranges,
          Long.valueOf(half),
          Long.valueOf(half + 1),
          Long.valueOf(diceSize - 1),
          Long.valueOf(diceSize));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …   diceSize\n            )");
        break;
      }
      // The at-least-one and roll-twice rules add their for_zero_pool text on a second line after
      // '\n'; these two cases return directly instead of breaking.
      case COUNT_SIXES_AT_LEAST_ONE: {
        return resources.getString(R.string.count_number, Long.valueOf(diceSize))
          + '\n' + resources.getString(R.string.for_zero_pool_roll_one_die);
      }
      case COUNT_CATEGORIES_AT_LEAST_ONE: {
        return resources.getString(R.string.count_by_ranges,
          Long.valueOf(half),
          Long.valueOf(half + 1),
          Long.valueOf(diceSize - 1),
          Long.valueOf(diceSize))
          + '\n' + resources.getString(R.string.for_zero_pool_roll_one_die);
      }
      case TAKE_BEST: {
        string = take_best = resources.getString(R.string.take_best_result);
        Intrinsics.checkNotNullExpressionValue(take_best, "resources.getString(R.string.take_best_result)");
        break;
      }
      case TAKE_BEST_AT_LEAST_ONE: {
        bonus = new StringBuilder();
        string = bonus.append(resources.getString(R.string.take_best_result))
          .append('\n')
          .append(resources.getString(R.string.for_zero_pool_roll_one_die))
          .toString();
        break;
      }
      case TAKE_BEST_FOR_ZERO_ROLL_TWICE: {
        bonus = new StringBuilder();
        string = bonus.append(resources.getString(R.string.take_best_result))
          .append('\n')
          .append(resources.getString(R.string.for_zero_pool_roll_twice))
          .toString();
        break;
      }
      // A ScoringRule with no case throws here, during render.
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }
    return string;
  }

  /**
   * Builds the shorter labels for the count-mode popup; only the count-number rules use the dice
   * size, and suffixes follow ". " on the same line instead of a new line.
   */
  private final String describeCountModeShort(ScoringRule mode) {
    PropertySettingsState state = getState();
    RollMode.Pool pool = null;
    PropertyWithResult property;
    RollMode mode2;
    if (state != null && (property = state.getProperty()) != null) {
      mode2 = property.getRollMode();
    } else {
      mode2 = null;
    }
    if (mode2 instanceof RollMode.Pool) {
      pool = (RollMode.Pool) mode2;
    }
    long diceSize;
    if (pool != null) {
      diceSize = pool.getDiceSize();
    } else {
      diceSize = 6;
    }
    StringBuilder bonus;
    String take_best;
    String string;
    switch (mode) {
      case COUNT_SIXES: {
        string = resources.getString(R.string.count_number, Long.valueOf(diceSize));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…g.count_number, diceSize)");
        break;
      }
      // The short range label takes no numbers, unlike the long one.
      case COUNT_CATEGORIES: {
        string = resources.getString(R.string.count_by_ranges_short);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.count_by_ranges_short)");
        break;
      }
      case COUNT_SIXES_AT_LEAST_ONE: {
        bonus = new StringBuilder();
        string = bonus.append(resources.getString(R.string.count_number, Long.valueOf(diceSize)))
          .append(". ")
          .append(resources.getString(R.string.roll_at_least_one))
          .toString();
        break;
      }
      case COUNT_CATEGORIES_AT_LEAST_ONE: {
        bonus = new StringBuilder();
        string = bonus.append(resources.getString(R.string.count_by_ranges_short))
          .append(". ")
          .append(resources.getString(R.string.roll_at_least_one))
          .toString();
        break;
      }
      case TAKE_BEST: {
        string = take_best = resources.getString(R.string.take_best);
        Intrinsics.checkNotNullExpressionValue(take_best, "resources.getString(R.string.take_best)");
        break;
      }
      case TAKE_BEST_AT_LEAST_ONE: {
        bonus = new StringBuilder();
        string = bonus.append(resources.getString(R.string.take_best))
          .append(". ")
          .append(resources.getString(R.string.roll_at_least_one))
          .toString();
        break;
      }
      case TAKE_BEST_FOR_ZERO_ROLL_TWICE: {
        bonus = new StringBuilder();
        string = bonus.append(resources.getString(R.string.take_best))
          .append(". ")
          .append(resources.getString(R.string.for_zero_pool_roll_twice_short))
          .toString();
        break;
      }
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }
    return string;
  }

  /**
   * These menu handlers return true to mark the click handled and read the state when the item is
   * picked, not when the menu was built.
   */
  private static final boolean onValueSelected(PropertySettingsView this$0, DisplayStyle $value, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($value, "$value");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function1<DisplayStyle, Unit> changeUiMode = state.getChangeUiMode();
      if (changeUiMode != null) {
        changeUiMode.invoke($value);
      }
    }
    return true;
  }

  private static final boolean onDeleteSelected(PropertySettingsView this$0, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function0<Unit> onDeleteClick = state.getOnDeleteClick();
      if (onDeleteClick != null) {
        onDeleteClick.invoke();
      }
    }
    return true;
  }

  /**
   * value is not null-checked because null is the menu's no-roll-type entry.
   */
  private static final boolean onRollKindSelected(PropertySettingsView this$0, RollType $value, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function1<RollType, Unit> changeRollMode = state.getChangeRollMode();
      if (changeRollMode != null) {
        changeRollMode.invoke($value);
      }
    }
    return true;
  }

  private static final boolean onCountModeSelected(PropertySettingsView this$0, ScoringRule $value, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($value, "$value");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function1<ScoringRule, Unit> setPoolCalculation = state.getSetPoolCalculation();
      if (setPoolCalculation != null) {
        setPoolCalculation.invoke($value);
      }
    }
    return true;
  }

  /**
   * The three reset handlers differ only in the ExtremeMode they send.
   */
  private static final boolean onMaxResetSelected(PropertySettingsView this$0, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function1<ExtremeMode, Unit> setDefaultValue = state.getSetDefaultValue();
      if (setDefaultValue != null) {
        setDefaultValue.invoke(ExtremeMode.MAX);
      }
    }
    return true;
  }

  private static final boolean onMinResetSelected(PropertySettingsView this$0, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function1<ExtremeMode, Unit> setDefaultValue = state.getSetDefaultValue();
      if (setDefaultValue != null) {
        setDefaultValue.invoke(ExtremeMode.MIN);
      }
    }
    return true;
  }

  private static final boolean onNoneResetSelected(PropertySettingsView this$0, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    PropertySettingsState state = this$0.getState();
    if (state != null) {
      Function1<ExtremeMode, Unit> setDefaultValue = state.getSetDefaultValue();
      if (setDefaultValue != null) {
        setDefaultValue.invoke(ExtremeMode.NONE);
      }
    }
    return true;
  }

  @Override
  protected void render(final PropertySettingsState state) {
    Intrinsics.checkNotNullParameter(state, "state");
    // Set before the first switch write and cleared after the last, so no setChecked below reaches
    // a change action.
    updatingState = true;
    // render expects the state to carry a property and dereferences it directly here and below.
    binding.toolbar.setTitle(state.getProperty().getQualifiedName());
    binding.titleSubtitle.setText(state.getProperty().getName());
    boolean counter = state.getProperty().isCounter();
    binding.cleanCounterMax.setImageResource((state.getProperty().getMaxValuePropertyId() != null) ? R.drawable.ic_close : R.drawable.ic_edit);
    binding.counterOverflowSwitch.setChecked(state.getProperty().isShowCounterOverflowError());
    binding.supportFractionSwitch.setChecked(state.getProperty().isSupportFraction());
    View counterIncrementLayout = binding.counterIncrementLayout;
    Intrinsics.checkNotNullExpressionValue(counterIncrementLayout, "view.counterIncrementLayout");
    // The increment row appears only for simple numbers.
    counterIncrementLayout.setVisibility(state.getProperty().isSimpleNumber() ? View.VISIBLE : View.GONE);
    binding.counterIncrementSwitch.setChecked(state.getProperty().getIncrementDecrementSupport() != null);
    binding.preferCalculatorSwitch.setChecked(state.getProperty().isPreferCalculator());
    TextView textView = binding.counterSubtitle;
    PropertyWithResult maxProperty = state.getMaxProperty();
    // Falls back to a prompt when there is no max property or its qualified name is null.
    String maxPropertyName = maxProperty != null ? maxProperty.getQualifiedName() : null;
    if (maxPropertyName == null)
      maxPropertyName = resources.getString(R.string.select_max_value_property_message);
    textView.setText(maxPropertyName);

    TextView textView2 = binding.formulaSubtitle;
    CalculatorFormula formula = state.getProperty().getFormula();
    // A null formula clears the subtitle.
    textView2.setText((formula != null) ? DescriptionFormatter.instance.formatFormula(formula) : null);

    View counterDefaultLayout = binding.counterDefaultLayout;
    Intrinsics.checkNotNullExpressionValue(counterDefaultLayout, "view.counterDefaultLayout");
    // The default-on-reset and overflow rows are shown only for counters.
    counterDefaultLayout.setVisibility(counter ? View.VISIBLE : View.GONE);
    View counterOverflowLayout = binding.counterOverflowLayout;
    Intrinsics.checkNotNullExpressionValue(counterOverflowLayout, "view.counterOverflowLayout");
    counterOverflowLayout.setVisibility(counter ? View.VISIBLE : View.GONE);
    TextView textView3 = binding.counterDefaultSubtitle;
    ExtremeMode extremeMode = state.getCounterDefaultValue();
    int counterDefaultText;
    // An ExtremeMode constant with no case throws here.
    switch (extremeMode) {
      case MAX: {
        counterDefaultText = R.string.on_reset_max_message;
        break;
      }
      case MIN: {
        counterDefaultText = R.string.on_reset_min_message;
        break;
      }
      case NONE: {
        counterDefaultText = R.string.reset_option_disabled;
        break;
      }
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }
    textView3.setText(counterDefaultText);
    View visibleWhenLayout = binding.visibleWhenLayout;
    Intrinsics.checkNotNullExpressionValue(visibleWhenLayout, "view.visibleWhenLayout");
    // The visibility row needs at least one of its two actions; with neither it is hidden.
    visibleWhenLayout.setVisibility((state.getOnVisibleWhenClick() != null || state.getEditVisibleWhen() != null) ? View.VISIBLE : View.GONE);
    binding.cleanVisibleWhen.setImageResource((state.getResetVisibleWhen() != null) ? R.drawable.ic_close : R.drawable.ic_edit);
    TextView textView4 = binding.visibleWhenSubtitle;
    PropertyWithResult visibleWhenProperty = state.getVisibleWhenProperty();
    String visibleWhenName = visibleWhenProperty != null ? visibleWhenProperty.getQualifiedName() : null;
    if (visibleWhenName == null)
      visibleWhenName = resources.getString(R.string.select_visibility_condition);
    textView4.setText(visibleWhenName);

    binding.allowEditRollSwitch.setChecked(state.getProperty().isSupportRollEdit());
    binding.allowRerollSwitch.setChecked(state.getProperty().isSupportReroll());
    binding.explodingSwitch.setChecked(state.getProperty().isExplodingDice());
    // Null means no roll type; SimpleRoll and Pool are the subtypes handled, and any other throws.
    final RollMode mode = state.getProperty().getRollMode();
    TextView textView5 = binding.rollModeSubtitle;
    if (mode instanceof RollMode.SimpleRoll) {
      textView5.setText(R.string.roll_as_bonus_to_base_roll);
    } else if (mode instanceof RollMode.Pool) {
      textView5.setText(R.string.roll_pool_of_dice);
    } else if (mode != null) {
      throw new NoWhenBranchMatchedException();
    } else {
      // Same label rule as the null popup entry, but here the result and primary result are read
      // without null checks.
      textView5.setText(
        state.getProperty().getResult().getPrimaryResult().getHasDice()
          ? R.string.roll_as_is
          : R.string.roll_nothing);
    }

    View allowRerollLayout = binding.allowRerollLayout;
    Intrinsics.checkNotNullExpressionValue(allowRerollLayout, "view.allowRerollLayout");
    // These rows show when a roll type is set or, with none, when the primary result has dice; a
    // property with no roll type and no dice hides both.
    allowRerollLayout.setVisibility((mode != null || state.getProperty().getResult().getPrimaryResult().getHasDice()) ? View.VISIBLE : View.GONE);
    View allowEditRollLayout = binding.allowEditRollLayout;
    Intrinsics.checkNotNullExpressionValue(allowEditRollLayout, "view.allowEditRollLayout");
    allowEditRollLayout.setVisibility((mode != null || state.getProperty().getResult().getPrimaryResult().getHasDice()) ? View.VISIBLE : View.GONE);
    View baseRollPropertyLayout = binding.baseRollPropertyLayout;
    Intrinsics.checkNotNullExpressionValue(baseRollPropertyLayout, "view.baseRollPropertyLayout");
    // The mode-specific rows are hidden first and the branch below shows only those for the
    // current mode, so a change of mode leaves no earlier rows visible.
    baseRollPropertyLayout.setVisibility(View.GONE);
    View explodingLayout = binding.explodingLayout;
    Intrinsics.checkNotNullExpressionValue(explodingLayout, "view.explodingLayout");
    explodingLayout.setVisibility((state.getOnChangeExplodingDice() != null) ? View.VISIBLE : View.GONE);
    View poolView = binding.poolLayout;
    Intrinsics.checkNotNullExpressionValue(poolView, "view.poolLayout");
    poolView.setVisibility(View.GONE);
    View emptyPoolView = binding.emptyPoolLayout;
    Intrinsics.checkNotNullExpressionValue(emptyPoolView, "view.emptyPoolLayout");
    emptyPoolView.setVisibility(View.GONE);
    if (mode instanceof RollMode.SimpleRoll) {
      View baseRollLayout = binding.baseRollPropertyLayout;
      Intrinsics.checkNotNullExpressionValue(baseRollLayout, "view.baseRollPropertyLayout");
      baseRollLayout.setVisibility(View.VISIBLE);
      TextView baseRollPropertySubtitle = binding.baseRollPropertySubtitle;
      PropertyWithResult baseRollProperty = state.getBaseRollProperty();
      String baseRollName = baseRollProperty != null ? baseRollProperty.getQualifiedName() : null;
      // A SimpleRoll whose base-roll property or its name is missing shows the error string.
      if (baseRollName == null)
        baseRollName = resources.getString(R.string.error);
      baseRollPropertySubtitle.setText(baseRollName);

    } else if (mode instanceof RollMode.Pool) {
      View poolLayout = binding.poolLayout;
      Intrinsics.checkNotNullExpressionValue(poolLayout, "view.poolLayout");
      poolLayout.setVisibility(View.VISIBLE);
      View emptyPoolLayout = binding.emptyPoolLayout;
      Intrinsics.checkNotNullExpressionValue(emptyPoolLayout, "view.emptyPoolLayout");
      emptyPoolLayout.setVisibility(View.VISIBLE);
      TextView textView7 = binding.poolSubtitle;
      RollMode.Pool pool = (RollMode.Pool) mode;

      // The pool row shows the raw dice size and the count row the long scoring description.
      textView7.setText(String.valueOf(pool.getDiceSize()));
      binding.emptyPoolSubtitle.setText(describeCountMode(pool.getPoolCalculationStrategy()));
    } else if (mode == null) {
      NoOpKt.noOp();
    }

    View attachedLayout = binding.attachedLayout;
    Intrinsics.checkNotNullExpressionValue(attachedLayout, "view.attachedLayout");
    // The attached row, titled with the element name, appears only when convertToGlobalProperty is
    // available.
    attachedLayout.setVisibility((state.getConvertToGlobalProperty() != null) ? View.VISIBLE : View.GONE);
    binding.attachedTitle.setText(resources.getString(R.string.property_attached_to, state.getProperty().getElementName()));
    TextView textView8 = binding.uiModeSubtitle;
    DisplayStyle displayStyle = state.getProperty().getUiMode();
    int uiModeText;
    // A null display style is labelled as normal.
    if (displayStyle == null) {
      uiModeText = R.string.primary_property_view_normal;
    } else {
      switch (displayStyle) {
        case NORMAL: {
          uiModeText = R.string.primary_property_view_normal;
          break;
        }
        case DOTS: {
          uiModeText = R.string.primary_property_view_dots;
          break;
        }
        case WITH_SIGN: {
          uiModeText = R.string.primary_property_view_number_with_sign;
          break;
        }
        default: {
          throw new NoWhenBranchMatchedException();
        }
      }
    }
    textView8.setText(uiModeText);
    View tags = binding.tags;
    Intrinsics.checkNotNullExpressionValue(tags, "view.tags");
    // Exactly one of the tag list and its subtitle is visible: the list when there are tags, the
    // subtitle when there are none.
    tags.setVisibility(!state.getTags().isEmpty() ? View.VISIBLE : View.GONE);
    View tagsSubtitle = binding.tagsSubtitle;
    Intrinsics.checkNotNullExpressionValue(tagsSubtitle, "view.tagsSubtitle");
    tagsSubtitle.setVisibility(state.getTags().isEmpty() ? View.VISIBLE : View.GONE);
    // Items are set even when empty, so earlier tags are cleared.
    tagAdapter.setItems(state.getTags());
    // Cleared last so later user toggles reach the state again.
    updatingState = false;
  }
}
