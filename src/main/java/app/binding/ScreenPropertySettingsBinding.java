/*
 * Holds typed references to the views of the screen_property_settings layout, so callers can reach
 * them without repeated id lookups. inflate builds the view tree from that layout and hands the
 * root to bind. bind looks up each required child by id under the root, then either passes them
 * all to the private constructor or throws on the first id it cannot find. The resulting object
 * keeps the root, reachable through getRoot and also through rootLayout, plus one final field per
 * bound view. No field is reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talrera.charactersheet.R;

/**
 * The only constructor is private, so instances come only through bind, or through inflate, which
 * calls bind. Every field is therefore a non-null view found under the same root. The class only
 * exposes views: it sets no text, listeners, adapters or checked states, so all of that is left to
 * whoever holds the binding.
 */
public final class ScreenPropertySettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object here and as
   * rootLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of one setting row. Its title, subtitle and switch are bound as separate fields
   * below, each looked up from the root rather than from inside this layout, so moving them within
   * the layout does not affect binding.
   */
  @NonNull
  public final ConstraintLayout allowEditRollLayout;

  @NonNull
  public final TextView allowEditRollSubtitle;

  /**
   * Switch of the same row. Reading or changing its checked state, and reacting to changes, is
   * done by the caller through this reference.
   */
  @NonNull
  public final SwitchMaterial allowEditRollSwitch;

  @NonNull
  public final TextView allowEditRollTitle;

  /**
   * Container of a second switch row, bound in the same shape as the row above: layout, subtitle,
   * switch and title.
   */
  @NonNull
  public final ConstraintLayout allowRerollLayout;

  @NonNull
  public final TextView allowRerollSubtitle;

  @NonNull
  public final SwitchMaterial allowRerollSwitch;

  @NonNull
  public final TextView allowRerollTitle;

  /**
   * Container paired with attachedTitle. Unlike most rows here, it has no subtitle field of its
   * own.
   */
  @NonNull
  public final LinearLayout attachedLayout;

  @NonNull
  public final TextView attachedTitle;

  /**
   * Row container with a title and subtitle but no switch. Any tap handling for the row has to be
   * attached to this layout by the caller.
   */
  @NonNull
  public final LinearLayout baseRollPropertyLayout;

  @NonNull
  public final TextView baseRollPropertySubtitle;

  @NonNull
  public final TextView baseRollPropertyTitle;

  /**
   * Image button bound by id only. Neither it nor cleanVisibleWhen gets a click handler from this
   * class.
   */
  @NonNull
  public final ImageButton cleanCounterMax;

  @NonNull
  public final ImageButton cleanVisibleWhen;

  /**
   * Same object as rootView, not a child. bind obtains it by casting the root, so it needs no
   * lookup and cannot be the missing view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Row container with title and subtitle text views. It carries no switch, so its value is
   * presumably shown through the subtitle text set by the caller.
   */
  @NonNull
  public final LinearLayout counterDefaultLayout;

  @NonNull
  public final TextView counterDefaultSubtitle;

  @NonNull
  public final TextView counterDefaultTitle;

  /**
   * One of several switch rows sharing the layout, subtitle, switch and title pattern; each part
   * is looked up independently by id.
   */
  @NonNull
  public final ConstraintLayout counterIncrementLayout;

  @NonNull
  public final TextView counterIncrementSubtitle;

  @NonNull
  public final SwitchMaterial counterIncrementSwitch;

  @NonNull
  public final TextView counterIncrementTitle;

  /**
   * Container bound as a ConstraintLayout, separate from counterDefaultLayout,
   * counterIncrementLayout and counterOverflowLayout, which are looked up on their own.
   */
  @NonNull
  public final ConstraintLayout counterLayout;

  @NonNull
  public final ConstraintLayout counterOverflowLayout;

  @NonNull
  public final TextView counterOverflowSubtitle;

  @NonNull
  public final SwitchMaterial counterOverflowSwitch;

  @NonNull
  public final TextView counterOverflowTitle;

  @NonNull
  public final TextView counterSubtitle;

  @NonNull
  public final TextView counterTitle;

  /**
   * Plain Button; a view with this id that is not a Button subclass makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button detach;

  /**
   * Row container with title and subtitle, bound like the other non-switch rows.
   */
  @NonNull
  public final LinearLayout emptyPoolLayout;

  @NonNull
  public final TextView emptyPoolSubtitle;

  @NonNull
  public final TextView emptyPoolTitle;

  /**
   * Another switch row container; its switch is bound as explodingSwitch.
   */
  @NonNull
  public final ConstraintLayout explodingLayout;

  @NonNull
  public final TextView explodingSubtitle;

  @NonNull
  public final SwitchMaterial explodingSwitch;

  @NonNull
  public final TextView explodingTitle;

  /**
   * Row container paired with formulaTitle and formulaSubtitle.
   */
  @NonNull
  public final LinearLayout formulaLayout;

  @NonNull
  public final TextView formulaSubtitle;

  @NonNull
  public final TextView formulaTitle;

  @NonNull
  public final LinearLayout poolLayout;

  @NonNull
  public final TextView poolSubtitle;

  @NonNull
  public final TextView poolTitle;

  /**
   * Switch row container, with the switch bound as preferCalculatorSwitch.
   */
  @NonNull
  public final ConstraintLayout preferCalculatorLayout;

  @NonNull
  public final TextView preferCalculatorSubtitle;

  @NonNull
  public final SwitchMaterial preferCalculatorSwitch;

  @NonNull
  public final TextView preferCalculatorTitle;

  /**
   * Bound as a LinearLayout, with no title or subtitle fields of its own here, so the caller works
   * with the container directly.
   */
  @NonNull
  public final LinearLayout rename;

  /**
   * Single text view with no paired layout or subtitle field.
   */
  @NonNull
  public final TextView rollHeader;

  @NonNull
  public final LinearLayout rollModeLayout;

  @NonNull
  public final TextView rollModeSubtitle;

  @NonNull
  public final TextView rollModeTitle;

  /**
   * Switch row container, with the switch bound as supportFractionSwitch.
   */
  @NonNull
  public final ConstraintLayout supportFractionLayout;

  @NonNull
  public final TextView supportFractionSubtitle;

  @NonNull
  public final SwitchMaterial supportFractionSwitch;

  @NonNull
  public final TextView supportFractionTitle;

  /**
   * RecyclerView bound without an adapter or layout manager. Both must be supplied by the caller
   * before it can show items.
   */
  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView tagsSubtitle;

  @NonNull
  public final TextView tagsTitle;

  /**
   * Text views for a row whose container is not bound as a field. Only titleTitle and
   * titleSubtitle are exposed for it.
   */
  @NonNull
  public final TextView titleSubtitle;

  @NonNull
  public final TextView titleTitle;

  /**
   * The androidx.appcompat Toolbar type, not the platform one. The layout must use the matching
   * class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout uiModeLayout;

  @NonNull
  public final TextView uiModeSubtitle;

  @NonNull
  public final TextView uiModeTitle;

  /**
   * Container bound as a ConstraintLayout, holding visibleWhenTitle and visibleWhenSubtitle. The
   * cleanVisibleWhen button is bound separately from the root.
   */
  @NonNull
  public final ConstraintLayout visibleWhenLayout;

  @NonNull
  public final TextView visibleWhenSubtitle;

  @NonNull
  public final TextView visibleWhenTitle;

  private ScreenPropertySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allowEditRollLayout, @NonNull TextView allowEditRollSubtitle,
      @NonNull SwitchMaterial allowEditRollSwitch, @NonNull TextView allowEditRollTitle,
      @NonNull ConstraintLayout allowRerollLayout, @NonNull TextView allowRerollSubtitle,
      @NonNull SwitchMaterial allowRerollSwitch, @NonNull TextView allowRerollTitle,
      @NonNull LinearLayout attachedLayout, @NonNull TextView attachedTitle,
      @NonNull LinearLayout baseRollPropertyLayout, @NonNull TextView baseRollPropertySubtitle,
      @NonNull TextView baseRollPropertyTitle, @NonNull ImageButton cleanCounterMax,
      @NonNull ImageButton cleanVisibleWhen, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout counterDefaultLayout,
      @NonNull TextView counterDefaultSubtitle, @NonNull TextView counterDefaultTitle,
      @NonNull ConstraintLayout counterIncrementLayout,
      @NonNull TextView counterIncrementSubtitle, @NonNull SwitchMaterial counterIncrementSwitch,
      @NonNull TextView counterIncrementTitle, @NonNull ConstraintLayout counterLayout,
      @NonNull ConstraintLayout counterOverflowLayout,
      @NonNull TextView counterOverflowSubtitle, @NonNull SwitchMaterial counterOverflowSwitch,
      @NonNull TextView counterOverflowTitle, @NonNull TextView counterSubtitle,
      @NonNull TextView counterTitle, @NonNull Button detach,
      @NonNull LinearLayout emptyPoolLayout, @NonNull TextView emptyPoolSubtitle,
      @NonNull TextView emptyPoolTitle, @NonNull ConstraintLayout explodingLayout,
      @NonNull TextView explodingSubtitle, @NonNull SwitchMaterial explodingSwitch,
      @NonNull TextView explodingTitle, @NonNull LinearLayout formulaLayout,
      @NonNull TextView formulaSubtitle, @NonNull TextView formulaTitle,
      @NonNull LinearLayout poolLayout, @NonNull TextView poolSubtitle, @NonNull TextView poolTitle,
      @NonNull ConstraintLayout preferCalculatorLayout,
      @NonNull TextView preferCalculatorSubtitle, @NonNull SwitchMaterial preferCalculatorSwitch,
      @NonNull TextView preferCalculatorTitle, @NonNull LinearLayout rename,
      @NonNull TextView rollHeader, @NonNull LinearLayout rollModeLayout,
      @NonNull TextView rollModeSubtitle, @NonNull TextView rollModeTitle,
      @NonNull ConstraintLayout supportFractionLayout,
      @NonNull TextView supportFractionSubtitle, @NonNull SwitchMaterial supportFractionSwitch,
      @NonNull TextView supportFractionTitle, @NonNull RecyclerView tags,
      @NonNull LinearLayout tagsLayout, @NonNull TextView tagsSubtitle,
      @NonNull TextView tagsTitle, @NonNull TextView titleSubtitle, @NonNull TextView titleTitle,
      @NonNull Toolbar toolbar, @NonNull LinearLayout uiModeLayout,
      @NonNull TextView uiModeSubtitle, @NonNull TextView uiModeTitle,
      @NonNull ConstraintLayout visibleWhenLayout, @NonNull TextView visibleWhenSubtitle,
      @NonNull TextView visibleWhenTitle) {
    // rootView and rootLayout receive the same argument from bind; both are kept.
    this.rootView = rootView;
    this.allowEditRollLayout = allowEditRollLayout;
    this.allowEditRollSubtitle = allowEditRollSubtitle;
    this.allowEditRollSwitch = allowEditRollSwitch;
    this.allowEditRollTitle = allowEditRollTitle;
    this.allowRerollLayout = allowRerollLayout;
    this.allowRerollSubtitle = allowRerollSubtitle;
    this.allowRerollSwitch = allowRerollSwitch;
    this.allowRerollTitle = allowRerollTitle;
    this.attachedLayout = attachedLayout;
    this.attachedTitle = attachedTitle;
    this.baseRollPropertyLayout = baseRollPropertyLayout;
    this.baseRollPropertySubtitle = baseRollPropertySubtitle;
    this.baseRollPropertyTitle = baseRollPropertyTitle;
    this.cleanCounterMax = cleanCounterMax;
    this.cleanVisibleWhen = cleanVisibleWhen;
    this.rootLayout = rootLayout;
    this.counterDefaultLayout = counterDefaultLayout;
    this.counterDefaultSubtitle = counterDefaultSubtitle;
    this.counterDefaultTitle = counterDefaultTitle;
    this.counterIncrementLayout = counterIncrementLayout;
    this.counterIncrementSubtitle = counterIncrementSubtitle;
    this.counterIncrementSwitch = counterIncrementSwitch;
    this.counterIncrementTitle = counterIncrementTitle;
    this.counterLayout = counterLayout;
    this.counterOverflowLayout = counterOverflowLayout;
    this.counterOverflowSubtitle = counterOverflowSubtitle;
    this.counterOverflowSwitch = counterOverflowSwitch;
    this.counterOverflowTitle = counterOverflowTitle;
    this.counterSubtitle = counterSubtitle;
    this.counterTitle = counterTitle;
    this.detach = detach;
    this.emptyPoolLayout = emptyPoolLayout;
    this.emptyPoolSubtitle = emptyPoolSubtitle;
    this.emptyPoolTitle = emptyPoolTitle;
    this.explodingLayout = explodingLayout;
    this.explodingSubtitle = explodingSubtitle;
    this.explodingSwitch = explodingSwitch;
    this.explodingTitle = explodingTitle;
    this.formulaLayout = formulaLayout;
    this.formulaSubtitle = formulaSubtitle;
    this.formulaTitle = formulaTitle;
    this.poolLayout = poolLayout;
    this.poolSubtitle = poolSubtitle;
    this.poolTitle = poolTitle;
    this.preferCalculatorLayout = preferCalculatorLayout;
    this.preferCalculatorSubtitle = preferCalculatorSubtitle;
    this.preferCalculatorSwitch = preferCalculatorSwitch;
    this.preferCalculatorTitle = preferCalculatorTitle;
    this.rename = rename;
    this.rollHeader = rollHeader;
    this.rollModeLayout = rollModeLayout;
    this.rollModeSubtitle = rollModeSubtitle;
    this.rollModeTitle = rollModeTitle;
    this.supportFractionLayout = supportFractionLayout;
    this.supportFractionSubtitle = supportFractionSubtitle;
    this.supportFractionSwitch = supportFractionSwitch;
    this.supportFractionTitle = supportFractionTitle;
    this.tags = tags;
    this.tagsLayout = tagsLayout;
    this.tagsSubtitle = tagsSubtitle;
    this.tagsTitle = tagsTitle;
    this.titleSubtitle = titleSubtitle;
    this.titleTitle = titleTitle;
    this.toolbar = toolbar;
    this.uiModeLayout = uiModeLayout;
    this.uiModeSubtitle = uiModeSubtitle;
    this.uiModeTitle = uiModeTitle;
    this.visibleWhenLayout = visibleWhenLayout;
    this.visibleWhenSubtitle = visibleWhenSubtitle;
    this.visibleWhenTitle = visibleWhenTitle;
  }

  /**
   * Returns the root as a LinearLayout, narrowing ViewBinding's View return type. Callers can add
   * it to a container or pass it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience entry that inflates the layout and binds it in one call. attachToParent decides
   * whether the new root is added to parent.
   */
  @NonNull
  public static ScreenPropertySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when the caller asked to attach.
    // That way parent only supplies layout parameters, and the returned view is the layout's own
    // root rather than parent. With a null parent, the root's layout_ attributes get no parameters
    // from a parent.
    View root = inflater.inflate(R.layout.screen_property_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If an id is missing, bind throws while the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere. The
   * root itself must be a LinearLayout, or the cast partway through throws ClassCastException.
   */
  @NonNull
  public static ScreenPropertySettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on failure, so after a break it holds the id
    // of the view that was missing.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks out of it, skipping the
    // return, and control falls to the throw below. Reaching the end of the block means every view
    // was found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. When several ids are absent, only
      // the earliest in this sequence is reported: if both allowRerollSwitch and toolbar are
      // missing, the exception names allowRerollSwitch.
      id = R.id.allowEditRollLayout;
      // findChildViewById looks among the root's descendants and returns null when none has this
      // id. Its result type is inferred from the variable, so a view with this id but a different
      // class throws ClassCastException here instead of breaking out.
      ConstraintLayout allowEditRollLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowEditRollLayout == null) {
        break missingId;
      }

      id = R.id.allowEditRollSubtitle;
      TextView allowEditRollSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (allowEditRollSubtitle == null) {
        break missingId;
      }

      id = R.id.allowEditRollSwitch;
      // SwitchMaterial extends SwitchCompat, so a plain SwitchCompat under this id fails the
      // inferred cast. The same holds for every switch lookup below.
      SwitchMaterial allowEditRollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowEditRollSwitch == null) {
        break missingId;
      }

      id = R.id.allowEditRollTitle;
      TextView allowEditRollTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowEditRollTitle == null) {
        break missingId;
      }

      id = R.id.allowRerollLayout;
      ConstraintLayout allowRerollLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowRerollLayout == null) {
        break missingId;
      }

      id = R.id.allowRerollSubtitle;
      TextView allowRerollSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (allowRerollSubtitle == null) {
        break missingId;
      }

      id = R.id.allowRerollSwitch;
      SwitchMaterial allowRerollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowRerollSwitch == null) {
        break missingId;
      }

      id = R.id.allowRerollTitle;
      TextView allowRerollTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowRerollTitle == null) {
        break missingId;
      }

      id = R.id.attachedLayout;
      LinearLayout attachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayout == null) {
        break missingId;
      }

      id = R.id.attachedTitle;
      TextView attachedTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachedTitle == null) {
        break missingId;
      }

      id = R.id.baseRollPropertyLayout;
      LinearLayout baseRollPropertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRollPropertyLayout == null) {
        break missingId;
      }

      id = R.id.baseRollPropertySubtitle;
      TextView baseRollPropertySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (baseRollPropertySubtitle == null) {
        break missingId;
      }

      id = R.id.baseRollPropertyTitle;
      TextView baseRollPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseRollPropertyTitle == null) {
        break missingId;
      }

      id = R.id.cleanCounterMax;
      // ImageButton lookup. An ordinary ImageView with this id would fail the cast, because it is
      // not an ImageButton.
      ImageButton cleanCounterMax = ViewBindings.findChildViewById(rootView, id);
      if (cleanCounterMax == null) {
        break missingId;
      }

      // Last lookup before the root cast. All fifteen lookups from allowEditRollLayout through
      // here must succeed before a non-LinearLayout root is detected.
      id = R.id.cleanVisibleWhen;
      ImageButton cleanVisibleWhen = ViewBindings.findChildViewById(rootView, id);
      if (cleanVisibleWhen == null) {
        break missingId;
      }

      // The root view is bound a second time under its own id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups resume after the root cast. findChildViewById does not test the root itself, so
      // the root is taken by cast rather than searched for, and never counts as missing.
      id = R.id.counterDefaultLayout;
      LinearLayout counterDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterDefaultLayout == null) {
        break missingId;
      }

      id = R.id.counterDefaultSubtitle;
      TextView counterDefaultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (counterDefaultSubtitle == null) {
        break missingId;
      }

      id = R.id.counterDefaultTitle;
      TextView counterDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterDefaultTitle == null) {
        break missingId;
      }

      id = R.id.counterIncrementLayout;
      ConstraintLayout counterIncrementLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterIncrementLayout == null) {
        break missingId;
      }

      id = R.id.counterIncrementSubtitle;
      TextView counterIncrementSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (counterIncrementSubtitle == null) {
        break missingId;
      }

      id = R.id.counterIncrementSwitch;
      SwitchMaterial counterIncrementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (counterIncrementSwitch == null) {
        break missingId;
      }

      id = R.id.counterIncrementTitle;
      TextView counterIncrementTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterIncrementTitle == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      // counterLayout is found independently of the counter rows above. Nesting between them in
      // the layout is not checked.
      ConstraintLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counterOverflowLayout;
      ConstraintLayout counterOverflowLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterOverflowLayout == null) {
        break missingId;
      }

      id = R.id.counterOverflowSubtitle;
      TextView counterOverflowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (counterOverflowSubtitle == null) {
        break missingId;
      }

      id = R.id.counterOverflowSwitch;
      SwitchMaterial counterOverflowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (counterOverflowSwitch == null) {
        break missingId;
      }

      id = R.id.counterOverflowTitle;
      TextView counterOverflowTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterOverflowTitle == null) {
        break missingId;
      }

      id = R.id.counterSubtitle;
      TextView counterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (counterSubtitle == null) {
        break missingId;
      }

      id = R.id.counterTitle;
      TextView counterTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterTitle == null) {
        break missingId;
      }

      id = R.id.detach;
      // Button lookup. A MaterialButton subclasses Button and would pass, while a view that is not
      // a Button fails the cast.
      Button detach = ViewBindings.findChildViewById(rootView, id);
      if (detach == null) {
        break missingId;
      }

      id = R.id.emptyPoolLayout;
      LinearLayout emptyPoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPoolLayout == null) {
        break missingId;
      }

      id = R.id.emptyPoolSubtitle;
      TextView emptyPoolSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyPoolSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyPoolTitle;
      TextView emptyPoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyPoolTitle == null) {
        break missingId;
      }

      id = R.id.explodingLayout;
      ConstraintLayout explodingLayout = ViewBindings.findChildViewById(rootView, id);
      if (explodingLayout == null) {
        break missingId;
      }

      id = R.id.explodingSubtitle;
      TextView explodingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (explodingSubtitle == null) {
        break missingId;
      }

      id = R.id.explodingSwitch;
      SwitchMaterial explodingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (explodingSwitch == null) {
        break missingId;
      }

      id = R.id.explodingTitle;
      TextView explodingTitle = ViewBindings.findChildViewById(rootView, id);
      if (explodingTitle == null) {
        break missingId;
      }

      id = R.id.formulaLayout;
      LinearLayout formulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaLayout == null) {
        break missingId;
      }

      id = R.id.formulaSubtitle;
      TextView formulaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (formulaSubtitle == null) {
        break missingId;
      }

      id = R.id.formulaTitle;
      TextView formulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (formulaTitle == null) {
        break missingId;
      }

      id = R.id.poolLayout;
      // Row lookups in this stretch follow the same layout, subtitle, title grouping, but each is
      // an independent search from the root.
      LinearLayout poolLayout = ViewBindings.findChildViewById(rootView, id);
      if (poolLayout == null) {
        break missingId;
      }

      id = R.id.poolSubtitle;
      TextView poolSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (poolSubtitle == null) {
        break missingId;
      }

      id = R.id.poolTitle;
      TextView poolTitle = ViewBindings.findChildViewById(rootView, id);
      if (poolTitle == null) {
        break missingId;
      }

      id = R.id.preferCalculatorLayout;
      ConstraintLayout preferCalculatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferCalculatorLayout == null) {
        break missingId;
      }

      id = R.id.preferCalculatorSubtitle;
      TextView preferCalculatorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (preferCalculatorSubtitle == null) {
        break missingId;
      }

      id = R.id.preferCalculatorSwitch;
      SwitchMaterial preferCalculatorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (preferCalculatorSwitch == null) {
        break missingId;
      }

      id = R.id.preferCalculatorTitle;
      TextView preferCalculatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferCalculatorTitle == null) {
        break missingId;
      }

      id = R.id.rename;
      // rename is looked up as a LinearLayout. Any other container type under this id fails the
      // cast.
      LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.rollHeader;
      TextView rollHeader = ViewBindings.findChildViewById(rootView, id);
      if (rollHeader == null) {
        break missingId;
      }

      id = R.id.rollModeLayout;
      LinearLayout rollModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rollModeLayout == null) {
        break missingId;
      }

      id = R.id.rollModeSubtitle;
      TextView rollModeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rollModeSubtitle == null) {
        break missingId;
      }

      id = R.id.rollModeTitle;
      TextView rollModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rollModeTitle == null) {
        break missingId;
      }

      id = R.id.supportFractionLayout;
      ConstraintLayout supportFractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportFractionLayout == null) {
        break missingId;
      }

      id = R.id.supportFractionSubtitle;
      TextView supportFractionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (supportFractionSubtitle == null) {
        break missingId;
      }

      id = R.id.supportFractionSwitch;
      SwitchMaterial supportFractionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (supportFractionSwitch == null) {
        break missingId;
      }

      id = R.id.supportFractionTitle;
      TextView supportFractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportFractionTitle == null) {
        break missingId;
      }

      id = R.id.tags;
      // RecyclerView lookup. The list is returned with no adapter attached, so nothing in bind
      // depends on its contents.
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsSubtitle;
      TextView tagsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsSubtitle == null) {
        break missingId;
      }

      id = R.id.tagsTitle;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      id = R.id.titleSubtitle;
      TextView titleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      id = R.id.titleTitle;
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class. A platform android.widget.Toolbar with this
      // id would fail the inferred cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uiModeLayout;
      LinearLayout uiModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiModeLayout == null) {
        break missingId;
      }

      id = R.id.uiModeSubtitle;
      TextView uiModeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (uiModeSubtitle == null) {
        break missingId;
      }

      id = R.id.uiModeTitle;
      TextView uiModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiModeTitle == null) {
        break missingId;
      }

      id = R.id.visibleWhenLayout;
      // ConstraintLayout lookup, like the other row containers that hold a trailing control.
      ConstraintLayout visibleWhenLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibleWhenLayout == null) {
        break missingId;
      }

      id = R.id.visibleWhenSubtitle;
      TextView visibleWhenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (visibleWhenSubtitle == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required view exists, and the only remaining
      // statement in the block is the return.
      id = R.id.visibleWhenTitle;
      TextView visibleWhenTitle = ViewBindings.findChildViewById(rootView, id);
      if (visibleWhenTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootLayout appears twice: first as the
      // root, and again in its own field's position between cleanVisibleWhen and
      // counterDefaultLayout.
      return new ScreenPropertySettingsBinding(rootLayout, allowEditRollLayout,
          allowEditRollSubtitle, allowEditRollSwitch, allowEditRollTitle, allowRerollLayout,
          allowRerollSubtitle, allowRerollSwitch, allowRerollTitle, attachedLayout, attachedTitle,
          baseRollPropertyLayout, baseRollPropertySubtitle, baseRollPropertyTitle, cleanCounterMax,
          cleanVisibleWhen, rootLayout, counterDefaultLayout, counterDefaultSubtitle,
          counterDefaultTitle,
          counterIncrementLayout, counterIncrementSubtitle, counterIncrementSwitch,
          counterIncrementTitle, counterLayout, counterOverflowLayout, counterOverflowSubtitle,
          counterOverflowSwitch, counterOverflowTitle, counterSubtitle, counterTitle, detach,
          emptyPoolLayout, emptyPoolSubtitle, emptyPoolTitle, explodingLayout, explodingSubtitle,
          explodingSwitch, explodingTitle, formulaLayout, formulaSubtitle, formulaTitle,
          poolLayout, poolSubtitle, poolTitle, preferCalculatorLayout, preferCalculatorSubtitle,
          preferCalculatorSwitch, preferCalculatorTitle, rename, rollHeader, rollModeLayout,
          rollModeSubtitle, rollModeTitle, supportFractionLayout, supportFractionSubtitle,
          supportFractionSwitch, supportFractionTitle, tags, tagsLayout, tagsSubtitle, tagsTitle,
          titleSubtitle, titleTitle, toolbar, uiModeLayout, uiModeSubtitle, uiModeTitle,
          visibleWhenLayout, visibleWhenSubtitle, visibleWhenTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name, rather
    // than letting a null field escape. Callers that catch a narrower exception type will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
