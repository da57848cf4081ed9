/*
 * Each factory builds one screen's StateView from the emitter it is given, plus the inflater and
 * whichever of activity, context, resources, view lifecycle and dialog controller that view's
 * constructor takes. The private getters ask the fragment on every access, so the factories may
 * only run while the fragment is attached and its view exists. Views that show dialogs get a new
 * DialogController bound to the fragment's view lifecycle owner on each call. The class is open,
 * so it can be subclassed.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.billing.DonatesState
import app.billing.DonatesView
import app.bonustype.SelectBonusTypeState
import app.bonustype.SelectBonusTypeView
import app.createtag.CreateTagState
import app.createtag.CreateTagView
import app.dice.RerollState
import app.dice.RerollView
import app.dice.roller.DiceRollerScreen
import app.dice.roller.DiceRollerState
import app.prirator.PrinoRelState
import app.prirator.PrinoRelView
import app.propertieslist.PropertiesListScreen
import app.propertieslist.PropertiesListState
import binding.BindingInflater
import com.talrera.mvp.state.StateView
import createproperty.CreatePropertyDialogView
import createproperty.CreatePropertyState
import pageselect.PageSelectionState
import pageselect.PageSelectionView
import presenter.StateEmitter
import app.elementdetails.ElementDetailsState
import app.elementdetails.ElementDetailsView
import app.category.ElementTemplatesListState
import app.category.ElementTemplatesView
import app.bonus.details.BonusDetailsView
import bonusdetails.BonusDetailsState
import app.dialog2.DialogController
import app.sheet.page.PageEditorView
import app.sheet.page.PageState
import app.sheet.page.SheetPageView
import navigation.screens.SheetPageScreen
import propertytags.PropertyTagsState
import propertytags.PropertyTagsView
import selecticon.SelectIconState
import selecticon.SelectIconView
import updates.UpdatesState
import updates.UpdatesView
import app.sheet.SheetMainScreenState
import app.sheet.SheetMainScreenView
import app.propertydetails.PropertyDetailsState
import app.propertydetails.PropertyDetailsView
import app.propertyoverride.PropertyOverrideState
import app.propertyoverride.PropertyOverrideView
import app.propertysettings.PropertySettingsState
import app.propertysettings.PropertySettingsView
import pelravia.PelraViaState
import pelravia.PelraViaView

/**
 * What an MVP screen's view is built from: the host fragment, the binding inflater and the
 * lifecycle of the fragment's view. The routes' view factories are called on it.
 */
open class ViewArgs(val fragment: Fragment, val inflater: BindingInflater) {
    /**
     * viewLifecycleOwner throws before onCreateView and after onDestroyView, so views observe the
     * current view's lifecycle rather than the fragment's.
     */
    val lifecycle: Lifecycle
        get() = fragment.viewLifecycleOwner.lifecycle

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    private val activity: Activity get() = fragment.requireActivity()
    /**
     * requireContext likewise throws when the fragment is detached.
     */
    private val context: Context get() = fragment.requireContext()
    /**
     * Fragment.getResources goes through requireContext, so it fails the same way.
     */
    private val resources: Resources get() = fragment.resources

    /**
     * Argument order is each view's own: the emitter comes first here, the inflater first in
     * others.
     */
    fun rerollState(emitter: StateEmitter<RerollState>): StateView<RerollState> =
        RerollView(emitter, inflater, lifecycle)

    /**
     * DiceRollerScreen here is the view class from app.dice.roller, not a navigation screen.
     */
    fun diceRollerState(emitter: StateEmitter<DiceRollerState>): StateView<DiceRollerState> =
        DiceRollerScreen(emitter, inflater, activity, lifecycle)

    /**
     * Lifecycle comes before inflater for this view.
     */
    fun prinoRelState(emitter: StateEmitter<PrinoRelState>): StateView<PrinoRelState> =
        PrinoRelView(emitter, lifecycle, inflater, resources)

    fun donatesState(emitter: StateEmitter<DonatesState>): StateView<DonatesState> =
        DonatesView(emitter, lifecycle, inflater, activity)

    /**
     * Inflater before emitter, resources last.
     */
    fun createPropertyState(emitter: StateEmitter<CreatePropertyState>): StateView<CreatePropertyState> =
        CreatePropertyDialogView(inflater, emitter, lifecycle, resources)

    /**
     * Needs a context rather than an activity.
     */
    fun createTagState(emitter: StateEmitter<CreateTagState>): StateView<CreateTagState> =
        CreateTagView(context, inflater, emitter, lifecycle)

    fun bonusTypeView(emitter: StateEmitter<SelectBonusTypeState>): StateView<SelectBonusTypeState> =
        SelectBonusTypeView(context, inflater, emitter, lifecycle)

    /**
     * PropertiesListScreen is likewise a view class, from app.propertieslist.
     */
    fun propertiesStateView(emitter: StateEmitter<PropertiesListState>): StateView<PropertiesListState> =
        PropertiesListScreen(inflater, emitter, activity, lifecycle)

    /**
     * Takes both the activity and its resources.
     */
    fun propertyTagsState(emitter: StateEmitter<PropertyTagsState>): StateView<PropertyTagsState> =
        PropertyTagsView(emitter, lifecycle, inflater, activity, resources)

    /** A sheet page, as its editor when the page screen is in edit mode. */
    fun pageStateView(emitter: StateEmitter<PageState>): StateView<PageState> {
        // Bound to the view lifecycle owner rather than to the fragment, and made anew each time a
        // page view is built.
        val dialogs = DialogController(context, fragment.viewLifecycleOwner)
        // Throws ClassCastException unless the fragment is a ScreenProvider whose screen is a
        // SheetPageScreen, so only page fragments may call this.
        val screen = (fragment as ScreenProvider<*>).screen as SheetPageScreen
        // The mode is chosen once, when the view is built: the editor for edit mode, the sheet
        // page view otherwise.
        return if (screen.isEditMode) PageEditorView(emitter, inflater, resources, dialogs, lifecycle)
        else SheetPageView(emitter, inflater, resources, dialogs, lifecycle)
    }

    /**
     * Also gets its own DialogController, built here rather than shared with other views.
     */
    fun elementDetailsView(emitter: StateEmitter<ElementDetailsState>): StateView<ElementDetailsState> =
        ElementDetailsView(inflater, emitter, activity, resources, lifecycle, DialogController(context, fragment.viewLifecycleOwner))

    /**
     * The dialog controller sits between activity and resources in this view's parameters.
     */
    fun elementTemplatesStateView(emitter: StateEmitter<ElementTemplatesListState>): StateView<ElementTemplatesListState> =
        ElementTemplatesView(emitter, inflater, activity, DialogController(context, fragment.viewLifecycleOwner), resources, lifecycle)

    /**
     * No dialog controller; activity and resources are enough.
     */
    fun bonusDetailsState(emitter: StateEmitter<BonusDetailsState>): StateView<BonusDetailsState> =
        BonusDetailsView(emitter, inflater, activity, resources, lifecycle)

    /**
     * Gets the activity but no resources.
     */
    fun selectIconView(emitter: StateEmitter<SelectIconState>): StateView<SelectIconState> =
        SelectIconView(emitter, inflater, activity, lifecycle)

    /** The what's-new sheet. */
    fun bottomSheetStateView(emitter: StateEmitter<UpdatesState>): StateView<UpdatesState> =
        UpdatesView(emitter, inflater, lifecycle)

    /**
     * Lifecycle before inflater, and no activity or resources.
     */
    fun pageSelectionStateView(emitter: StateEmitter<PageSelectionState>): StateView<PageSelectionState> =
        PageSelectionView(emitter, lifecycle, inflater)

    /** The sheet screen; its pager holds the pages as child fragments. */
    fun sheetMainStateView(emitter: StateEmitter<SheetMainScreenState>): StateView<SheetMainScreenState> =
        SheetMainScreenView(inflater, emitter, fragment.childFragmentManager, lifecycle)

    /**
     * Resources come before activity for this view.
     */
    fun propertyDetailsStateView(emitter: StateEmitter<PropertyDetailsState>): StateView<PropertyDetailsState> =
        PropertyDetailsView(emitter, inflater, resources, activity, lifecycle)

    /**
     * Passes the view lifecycle owner itself instead of its lifecycle, unlike the other views
     * here.
     */
    fun propertyOverrideState(emitter: StateEmitter<PropertyOverrideState>): StateView<PropertyOverrideState> =
        PropertyOverrideView(emitter, inflater, activity, resources, fragment.viewLifecycleOwner, DialogController(context, fragment.viewLifecycleOwner))

    /**
     * Gets a fresh dialog controller placed between activity and resources.
     */
    fun propertySettingsState(emitter: StateEmitter<PropertySettingsState>): StateView<PropertySettingsState> =
        PropertySettingsView(inflater, emitter, activity, DialogController(context, fragment.viewLifecycleOwner), resources, lifecycle)

    /** The element settings screen. */
    fun stateView(emitter: StateEmitter<PelraViaState>): StateView<PelraViaState> =
        PelraViaView(emitter, inflater, activity, DialogController(context, fragment.viewLifecycleOwner), lifecycle, resources)
}
