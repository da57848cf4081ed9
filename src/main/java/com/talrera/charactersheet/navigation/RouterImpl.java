/*
 * Routes app screens to fragments, dialogs, bottom sheets or activities, and closes them again on
 * behalf of the navigation layer. It tracks the resumed activity through Application lifecycle
 * callbacks, and the bound activity and its FragmentManager through bindToActivity. navigateTo
 * picks an activity and posts routeScreen to its UI thread. routeScreen maps the Screen subtype to
 * a route and either launches an activity or hands a FragmentSource to showFragment. close first
 * tries to finish a matching resumed activity and otherwise dismisses the matching dialog or pops
 * the back stack. Fragment and activity lifecycle callbacks report active screens and cancelled
 * results to NavigationCore by screen instance id.
 */
package com.talrera.charactersheet.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.talrera.charactersheet.R;
import com.talrera.charactersheet.screens.files.SelectDirectoryActivity;
import com.talrera.charactersheet.screens.files.SelectFileActivity;

import app.features.id.Id;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import navigation.ActivityRoute;
import navigation.ActivityRouteFactory;
import navigation.FragmentScreen;
import navigation.FragmentSource;
import navigation.NavigationCore;
import navigation.Router;
import navigation.ScreenHost;
import navigation.ScreenProvider;
import navigation.ScreenViewModel;

import navigation.screens.AppUpdateScreen;
import navigation.screens.BonusDetailsScreen;
import navigation.screens.CalculatorScreen;
import navigation.screens.CommunityScreen;
import navigation.screens.CommunityTemplatesScreen;
import navigation.screens.CreatePropertyScreen;
import navigation.screens.CreateSheetScreen;
import navigation.screens.CreateTagScreen;
import navigation.screens.DeleteConfirmationScreen;
import navigation.screens.DiceRollerScreen;
import navigation.screens.DonatesScreen;
import navigation.screens.ElementDescriptionScreen;
import navigation.screens.ElementDetailsScreen;
import navigation.screens.PelraViaScreen;
import navigation.screens.ElementTemplatesListScreen;
import navigation.screens.ExportSheetScreen;
import navigation.screens.GetDescriptionFromImageScreen;
import navigation.screens.ImportSheetScreen;
import navigation.screens.MainScreen;
import navigation.screens.PropertiesScreen;
import navigation.screens.PropertyDetailsScreen;
import navigation.screens.PropertyOverrideScreen;
import navigation.screens.PropertySettingsScreen;
import navigation.screens.PropertyTagsScreen;
import navigation.screens.RerollScreen;
import navigation.screens.ResultScreen;
import navigation.screens.PrinoRelScreen;
import navigation.screens.Screen;
import navigation.screens.SelectBonusTypeScreen;
import navigation.screens.SelectDirectoryScreen;
import navigation.screens.SelectFileScreen;
import navigation.screens.SelectIconScreen;
import navigation.screens.SettingsScreen;
import navigation.screens.SheetListScreen;
import navigation.screens.SheetListSheetOptionsScreen;
import navigation.screens.SheetPageScreen;
import navigation.screens.SheetPageSelectionScreen;
import navigation.screens.SheetScreen;
import navigation.screens.TextInputScreen;
import navigation.screens.UpdatesScreen;

import sheet.SheetSource;

public final class RouterImpl implements Router {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * FragmentManager of the activity passed to bindToActivity; every fragment transaction, dialog
     * lookup and back stack pop goes through it, and all of them are skipped once it is null or
     * collected.
     */
    private WeakReference<FragmentManager> fragmentManagerRef;
    /**
     * Activity passed to bindToActivity; used as the fallback UI thread for navigateTo and as the
     * only thread close uses when no resumed activity matches.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Whichever activity in the whole application last resumed; set in onActivityResumed and
     * cleared in onActivityPaused, so it may be an activity never bound to this router.
     */
    private WeakReference<Activity> resumedActivityRef;
    /**
     * Source of the sheet id that chooses the start screen when the bound activity's container is
     * empty.
     */
    private final SheetSource defaultSheet;
    /**
     * View id of the layout container; non-dialog fragments replace its content, and its current
     * fragment decides back stack handling and close matching.
     */
    private final int containerId;
    /**
     * Single callbacks instance, registered on the bound activity's FragmentManager in
     * bindToActivity.
     */
    private final FragmentCallbacks fragmentCallbacks;

    static {
        $stable = 8;
    }

    /**
     * The router must be built with the Application, because activity tracking is registered there
     * once and then covers every activity the app creates.
     */
    public RouterImpl(Application app, SheetSource defaultSheet) {
        this.defaultSheet = defaultSheet;
        containerId = R.id.container;
        fragmentCallbacks = new FragmentCallbacks();
        // Registered in the constructor, so resumedActivityRef is tracked even before
        // bindToActivity is called.
        app.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    /**
     * Static accessors let the inner callback classes read and write this router's private fields
     * and call its private method.
     */
    public static final WeakReference access$getResumedActivityRef$p(RouterImpl router) {
        return router.resumedActivityRef;
    }

    public static final FragmentCallbacks access$getFragmentCallbacks$p(RouterImpl router) {
        return router.fragmentCallbacks;
    }

    public static final void access$onScreenStateChanged(RouterImpl router, String screenId, boolean isActive) {
        router.onScreenStateChanged(screenId, isActive);
    }

    public static final void access$setResumedActivityRef$p(RouterImpl router, WeakReference ref) {
        router.resumedActivityRef = ref;
    }

    public static final void access$setFragmentManagerRef$p(RouterImpl router, WeakReference ref) {
        router.fragmentManagerRef = ref;
    }

    /**
     * Used by BindToActivityObserver: a null activity clears the bound activity.
     */
    static final void setActivity(RouterImpl router, Activity activity) {
        router.activityRef = activity != null ? new WeakReference<>(activity) : null;
    }

    static final FragmentCallbacks getFragmentCallbacks(RouterImpl router) {
        return router.fragmentCallbacks;
    }

    /**
     * Returns true only when the resumed activity is a ScreenHost hosting the screen with the same
     * instance id and is not already finishing. Otherwise close falls back to dismissing a
     * fragment or dialog.
     */
    private final boolean closeActivityIfMatches(Screen from) {
        WeakReference<Activity> resumedRef = resumedActivityRef;
        if (resumedRef != null) {
            Activity activity = resumedRef.get();
            // The isFinishing check keeps a second close of the same screen from finishing an
            // activity twice and reporting success for it.
            if (activity != null
                    && !activity.isFinishing()
                    && activity instanceof ScreenHost
                    && Intrinsics.areEqual(((ScreenHost) activity).getScreen().getInstanceId(), from.getInstanceId())) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Fragment dismissal needs the main thread, so it is posted through the bound activity. If
     * that activity is gone, the close request is dropped without notice.
     */
    private final void closeOnUiThread(Screen from) {
        WeakReference<Activity> ref = activityRef;
        if (ref != null) {
            Activity activity = ref.get();
            if (activity != null) {
                // runOnUiThread runs the lambda at once when already on the UI thread and
                // otherwise queues it.
                activity.runOnUiThread(() -> dismissScreen(from));
            }
        }
    }

    /**
     * A sheet id from defaultSheet opens that sheet directly. A null id falls back to the sheets
     * list variant of SheetListScreen.
     */
    private final Screen currentStartScreen() {
        Id id = defaultSheet.getId();
        return id != null ? new SheetScreen(id, null, 2, null) : new SheetListScreen.Sheets(null, 1, null);
    }

    /**
     * Activity routes are opened from the resumed activity only; with no resumed activity the
     * route is silently not opened.
     */
    private final void launchActivity(ActivityRoute launcher) {
        WeakReference<Activity> resumedRef = resumedActivityRef;
        if (resumedRef != null) {
            Activity activity = resumedRef.get();
            if (activity != null) {
                launcher.open(activity, null);
            }
        }
    }

    /**
     * Shows a fragment route in the bound FragmentManager and tags it with screenId. Any exception
     * in the sequence is logged and swallowed, so a failed navigation leaves the current UI in
     * place.
     */
    private final void showFragment(FragmentSource route, String screenId) {
        try {
            // Root routes first pop every back stack entry named root_tag, inclusive, so the new
            // root replaces the whole stacked history.
            if (route.isRootFragment()) {
                WeakReference<FragmentManager> ref = fragmentManagerRef;
                if (ref != null) {
                    FragmentManager fragmentManager = ref.get();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack("root_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }
            Fragment fragment = route.createFragment();
            // The id is stored only when the created fragment already has an arguments bundle.
            // Without one, screenIdOf can recover the id only from a ScreenProvider.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putString("fragment_screen_id_key", screenId);
            }
            WeakReference<FragmentManager> ref = fragmentManagerRef;
            FragmentManager fragmentManager;
            Fragment shownDialog;
            // Only one dialog tagged dialog_tag is kept: any shown one is dismissed before the new
            // route is shown, whether the new route is a dialog or a plain fragment.
            if (ref != null && (fragmentManager = ref.get()) != null) {
                shownDialog = fragmentManager.findFragmentByTag("dialog_tag");
            } else {
                shownDialog = null;
            }
            DialogFragment dialog;
            if (shownDialog instanceof DialogFragment) {
                dialog = (DialogFragment) shownDialog;
            } else {
                dialog = null;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            // Dialog fragments are shown under the shared dialog_tag so that later showFragment
            // and dismissScreen calls can find them. They never enter the container.
            if (fragment instanceof DialogFragment) {
                WeakReference<FragmentManager> managerRef = fragmentManagerRef;
                if (managerRef != null) {
                    FragmentManager manager = managerRef.get();
                    if (manager != null) {
                        ((DialogFragment) fragment).show(manager, "dialog_tag");
                    }
                }
            } else {
                // Plain fragments replace the container content through a transaction that is
                // committed asynchronously with a fade transition.
                WeakReference<FragmentManager> managerRef = fragmentManagerRef;
                if (managerRef != null) {
                    FragmentManager manager = managerRef.get();
                    if (manager != null) {
                        FragmentTransaction transaction = manager.beginTransaction();
                        if (transaction != null) {
                            FragmentTransaction replaceTransaction = transaction.replace(containerId, fragment);
                            if (replaceTransaction != null) {
                                Fragment currentFragment;
                                // A failed lookup is treated as an empty container, which means
                                // the transaction is not added to the back stack.
                                try {
                                    WeakReference<FragmentManager> currentRef = fragmentManagerRef;
                                    FragmentManager currentManager;
                                    if (currentRef != null && (currentManager = currentRef.get()) != null) {
                                        currentFragment = currentManager.findFragmentById(containerId);
                                    } else {
                                        currentFragment = null;
                                    }
                                } catch (Throwable e) {
                                    currentFragment = null;
                                }
                                // Only non-root fragments that replace an existing one are stacked
                                // under root_tag. For example, the first fragment after
                                // bindToActivity, or a root route, has no entry to pop back to,
                                // while a details screen opened over the sheet gets one.
                                if (currentFragment != null && !route.isRootFragment()) {
                                    replaceTransaction.addToBackStack("root_tag");
                                }
                                FragmentTransaction fadeTransaction = replaceTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                if (fadeTransaction != null) {
                                    fadeTransaction.commit();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures while showing are only logged; the caller of navigateTo is not told.
            Logger.logError(e);
        }
    }

    /**
     * Closes the fragment-based screen with the given instance id. The shown dialog is dismissed
     * only if it provides that same screen, and the back stack is popped only if the container
     * fragment provides it, so unrelated screens stay open.
     */
    private final void dismissScreen(Screen from) {
        WeakReference<FragmentManager> ref = fragmentManagerRef;
        if (ref != null) {
            FragmentManager fragmentManager = ref.get();
            if (fragmentManager != null) {
                try {
                    Fragment shownDialog = fragmentManager.findFragmentByTag("dialog_tag");
                    DialogFragment dialog;
                    if (shownDialog instanceof DialogFragment) {
                        dialog = (DialogFragment) shownDialog;
                    } else {
                        dialog = null;
                    }
                    if (dialog != null) {
                        // A dialog that is not a ScreenProvider, or that shows another screen, is
                        // left alone by clearing the local reference.
                        if (!(dialog instanceof ScreenProvider
                                && Intrinsics.areEqual(((ScreenProvider) dialog).getScreen().getInstanceId(), from.getInstanceId()))) {
                            dialog = null;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    // Checked after the dialog step, so a close whose screen matches both the
                    // dialog and the container dismisses the dialog and also pops.
                    Fragment currentFragment = fragmentManager.findFragmentById(containerId);
                    ScreenProvider provider;
                    if (currentFragment instanceof ScreenProvider) {
                        provider = (ScreenProvider) currentFragment;
                    } else {
                        provider = null;
                    }
                    String currentScreenId = null;
                    if (provider != null) {
                        Screen currentScreen = provider.getScreen();
                        if (currentScreen != null) {
                            currentScreenId = currentScreen.getInstanceId();
                        }
                    }
                    // popBackStack is asynchronous and removes the latest entry; when the
                    // container fragment was not added to the back stack, there is no entry to
                    // pop.
                    if (Intrinsics.areEqual(currentScreenId, from.getInstanceId())) {
                        fragmentManager.popBackStack();
                    }
                } catch (Exception e) {
                    // Failures while closing are logged.
                    Logger.logError(e);
                }
            }
        }
    }

    /**
     * Maps a Screen to its route and dispatches it; it runs on the UI thread via navigateTo.
     * Branches are tested in order and the first instanceof match wins, so reordering matters when
     * screen types overlap.
     */
    private final void routeScreen(Screen to) {
        Object route;
        // File and directory pickers are separate activities, built by ActivityRouteFactory from
        // the screen and the activity class.
        if (to instanceof SelectDirectoryScreen) {
            route = ActivityRouteFactory.create(to, Reflection.getOrCreateKotlinClass(SelectDirectoryActivity.class));
        } else if (to instanceof SelectFileScreen) {
            route = ActivityRouteFactory.create(to, Reflection.getOrCreateKotlinClass(SelectFileActivity.class));
        } else if (to instanceof BonusDetailsScreen) {
            route = Routes.mainRoute$default(to, FragmentRouteFeed.INSTANCE, FragmentSettingsSelector.INSTANCE, false, 4, null);
        } else if (to instanceof DeleteConfirmationScreen) {
            route = new ScreenFragmentRoute(to);
        } else if (to instanceof CreatePropertyScreen) {
            route = Routes.dialogRoute(to, DialogRouteFlow.INSTANCE, DialogStateSelector.INSTANCE);
        } else if (to instanceof CreateTagScreen) {
            route = Routes.dialogRoute(to, DialogFlowSelector.INSTANCE, DialogViewStateSelector.INSTANCE);
        } else if (to instanceof DiceRollerScreen) {
            route = Routes.mainRoute$default(to, FragmentEventSelector.INSTANCE, FragmentTaskSelector.INSTANCE, false, 4, null);
        } else if (to instanceof DonatesScreen) {
            route = Routes.mainRoute$default(to, FragmentRouteSelector.INSTANCE, FragmentRouteStateSelector.INSTANCE, false, 4, null);
        } else if (to instanceof ElementDetailsScreen) {
            route = Routes.mainRoute$default(to, FragmentPresenterCreator.instance, FragmentViewCreator.instance, false, 4, null);
        } else if (to instanceof PelraViaScreen) {
            route = Routes.mainRoute$default(to, FragmentPresenterXCreator.instance, StateViewRoute.INSTANCE, false, 4, null);
        } else if (to instanceof ElementTemplatesListScreen) {
            route = Routes.mainRoute$default(to, FragmentRouteFlow.INSTANCE, FragmentRouteStateViewLookup.INSTANCE, false, 4, null);
        } else if (to instanceof MainScreen) {
            // All MainScreen subtypes share one route; the last argument is true only when the
            // screen is also a SheetScreen.
            route = Routes.mainRoute(to, FragmentRouteAppFlow.INSTANCE, FragmentRouteStateViewMain.INSTANCE, to instanceof SheetScreen);
        } else if (to instanceof PropertiesScreen) {
            route = Routes.mainRoute$default(to, FragmentRouteSheet.INSTANCE, FragmentRouteStateViewProperties.INSTANCE, false, 4, null);
        } else if (to instanceof PropertyDetailsScreen) {
            route = Routes.mainRoute$default(to, FragmentRouteBadge.INSTANCE, FragmentRouteStateViewDetails.INSTANCE, false, 4, null);
        } else if (to instanceof PropertyOverrideScreen) {
            route = Routes.mainRoute$default(to, FragmentRouteFlowOverride.INSTANCE, FragmentStateSelector.INSTANCE, false, 4, null);
        } else if (to instanceof PropertySettingsScreen) {
            route = Routes.mainRoute$default(to, FragmentFlowSelector.INSTANCE, FragmentViewStateSelector.INSTANCE, false, 4, null);
        } else if (to instanceof PropertyTagsScreen) {
            route = Routes.mainRoute$default(to, FragmentSessionSelector.INSTANCE, FragmentProgressSelector.INSTANCE, false, 4, null);
        } else if (to instanceof RerollScreen) {
            route = Routes.mainRoute$default(to, FragmentNavigationSelector.INSTANCE, FragmentHistorySelector.INSTANCE, false, 4, null);
        } else if (to instanceof PrinoRelScreen) {
            route = Routes.mainRoute$default(to, FragmentDialogSelector.INSTANCE, FragmentStatusSelector.INSTANCE, false, 4, null);
        } else if (to instanceof SelectBonusTypeScreen) {
            route = Routes.dialogRoute(to, FragmentCheckSelector.INSTANCE, DialogStateViewCreator.instance);
        } else if (to instanceof SelectIconScreen) {
            route = Routes.mainRoute$default(to, FragmentPresenterLaCreator.instance, FragmentViewLaCreator.instance, false, 4, null);
        } else if (to instanceof SheetPageScreen) {
            route = Routes.mainRoute$default(to, FragmentPresenterZCreator.instance, FragmentRouteStateView.INSTANCE, false, 4, null);
        } else if (to instanceof UpdatesScreen) {
            route = Routes.bottomSheetRoute(to, BottomSheetRouteFlow.INSTANCE, BottomSheetRouteStateView.INSTANCE);
        } else if (to instanceof AppUpdateScreen) {
            route = new ActivityLaunchHandler();
        } else if (to instanceof SheetPageSelectionScreen) {
            route = Routes.bottomSheetRoute(to, BottomSheetRouteFeed.INSTANCE, BottomSheetRouteStateViewPageSelection.INSTANCE);
        } else if (to instanceof ElementDescriptionScreen) {
            // Compose-backed screens pair a content object with a factory that receives the
            // screen, wrapped in a non-root FragmentScreen.
            ComposeScreenContent content = new ComposeScreenContent();
            route = new FragmentScreen(false, new ComposeScreenFactory(to, content));
        } else if (to instanceof SettingsScreen) {
            ComposeSheetContent content = new ComposeSheetContent();
            route = new FragmentScreen(false, new ComposeSheetFactory(to, content));
        } else if (to instanceof CalculatorScreen) {
            ComposeDialogSheetContent content = new ComposeDialogSheetContent();
            route = new FragmentScreen(false, new ComposeDialogSheetFactory(to, content));
        } else if (to instanceof SheetListSheetOptionsScreen) {
            ComposableBottomSheetContent content = new ComposableBottomSheetContent();
            route = new FragmentScreen(false, new BottomSheetFragmentFactory(to, content), 1, null);
        } else if (to instanceof TextInputScreen) {
            ComposableBottomSheetContentTextInput content = new ComposableBottomSheetContentTextInput();
            route = new FragmentScreen(false, new BottomSheetFragmentFactoryTextInput(to, content), 1, null);
        } else if (to instanceof ImportSheetScreen) {
            ComposableDialogContent content = new ComposableDialogContent();
            route = new FragmentScreen(false, new DialogFragmentFactory(to, content), 1, null);
        } else if (to instanceof ExportSheetScreen) {
            ComposableDialogContentExport content = new ComposableDialogContentExport();
            route = new FragmentScreen(false, new DialogFragmentFactoryExport(to, content), 1, null);
        } else if (to instanceof CreateSheetScreen) {
            ComposeDialogContent content = new ComposeDialogContent();
            route = new FragmentScreen(false, new DialogFragmentFactory2(to, content), 1, null);
        } else if (to instanceof CommunityScreen) {
            route = new OpenCommunityLink();
        } else if (to instanceof CommunityTemplatesScreen) {
            route = new OpenCommunityTemplatesLink();
        } else if (to instanceof SheetListScreen) {
            // Only the Sheets variant is a root route, so opening it clears stacked history in
            // showFragment; other SheetListScreen variants stack on top.
            boolean isRoot = to instanceof SheetListScreen.Sheets;
            ComposeRouteContent content = new ComposeRouteContent();
            route = new FragmentScreen(isRoot, new ComposeFragmentFactory(to, content));
        } else if (to instanceof GetDescriptionFromImageScreen) {
            throw new NotImplementedError();
        } else {
            // Any Screen subtype without a branch throws here on the UI thread instead of being
            // ignored.
            throw new NoWhenBranchMatchedException();
        }
        // A route that is neither an ActivityRoute nor a FragmentSource is built and then
        // dropped without error.
        if (route instanceof ActivityRoute) {
            launchActivity((ActivityRoute) route);
        } else if (route instanceof FragmentSource) {
            showFragment((FragmentSource) route, to.getInstanceId());
        }
    }

    /**
     * Forwards the active state of a screen instance to NavigationCore; called from fragment
     * resume and pause, keyed by screen instance id.
     */
    private final void onScreenStateChanged(String screenId, boolean isActive) {
        if (Logger.logLevel() > 0) {
            Logger.log(null, "onScreenStateChanged " + screenId + ": isActive = " + isActive);
        }
        NavigationCore.INSTANCE.setScreenActive(screenId, isActive);
    }

    @Override
    public <TResult, TResultScreen extends Screen & ResultScreen<TResult>> Object navigateForResult(Screen to,
            TResultScreen screen, Continuation<? super TResult> continuation) {
        // The navigation request is issued before NavigationCore.awaitResult is called with the
        // requesting screen and the result screen. Whatever awaitResult returns through the
        // continuation is returned unchanged.
        navigateTo(screen);
        if (Logger.logLevel() > 0) {
            Logger.log(null, "navigateToAndWaitForResult " + to + " -> " + screen);
        }
        return NavigationCore.INSTANCE.awaitResult(to, screen, continuation);
    }

    @Override
    public void close(Screen from) {
        if (!closeActivityIfMatches(from)) {
            closeOnUiThread(from);
        }
    }

    @Override
    public <TScreen extends Screen & ResultScreen<TResult>, TResult> void postResultAndClose(TScreen screen, TResult result) {
        if (Logger.logLevel() > 0) {
            Logger.log(null, "postResultAndClose " + screen + ": " + result);
        }
        // The result is posted before close, so it is handed to NavigationCore before the screen
        // goes away. For an activity-hosted screen, onActivityDestroyed later calls cancelResult
        // for the same instance id.
        NavigationCore.INSTANCE.postResult(screen, result);
        close(screen);
    }

    @Override
    public void navigateTo(Screen to) {
        int logLevel = Logger.logLevel();
        Activity activity = null;
        if (logLevel > 0) {
            Logger.log(null, "navigateTo " + to);
        }
        // Prefers the resumed activity, which can be any activity in the app, and falls back to
        // the bound activity. With neither available, the navigation is dropped.
        WeakReference<Activity> resumedRef = resumedActivityRef;
        Activity resumedActivity;
        if (resumedRef != null && (resumedActivity = resumedRef.get()) != null) {
            activity = resumedActivity;
        } else {
            WeakReference<Activity> ref = activityRef;
            if (ref != null) {
                activity = ref.get();
            }
        }
        if (activity != null) {
            // Routing always goes through runOnUiThread, since fragment transactions and activity
            // launches must happen on the main thread.
            activity.runOnUiThread(() -> routeScreen(to));
        }
    }

    /**
     * Must be called by the hosting activity so the router has a FragmentManager. Without it,
     * showFragment and dismissScreen find no manager and do nothing.
     */
    public final void bindToActivity(FragmentActivity activity) {
        BindToActivityObserver observer = new BindToActivityObserver(activity, this);
        // The observer receives the activity and this router; setActivity, which it uses, clears
        // activityRef when given null.
        activity.getLifecycle().addObserver(observer);
        fragmentManagerRef = new WeakReference<>(activity.getSupportFragmentManager());
        activityRef = new WeakReference<>(activity);
        // The second argument, true, makes the callbacks also fire for child fragments nested
        // inside other fragments.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        WeakReference<FragmentManager> ref = fragmentManagerRef;
        FragmentManager fragmentManager;
        Fragment fragment;
        if (ref != null && (fragmentManager = ref.get()) != null) {
            fragment = fragmentManager.findFragmentById(containerId);
        } else {
            fragment = null;
        }
        // An empty container means nothing was restored, for example on a first launch, so the
        // start screen is opened. After recreation the restored fragment stays and no duplicate
        // start screen is pushed.
        if (fragment == null) {
            navigateTo(currentStartScreen());
        }
    }

    /**
     * App-wide activity tracker: keeps resumedActivityRef current and cancels results of finishing
     * hosts. The other callbacks only log.
     */
    private final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public ActivityCallbacks() {}

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (Logger.logLevel() > 0) {
                Logger.log(null, "onActivityCreated " + String.valueOf(activity.getClass()));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (Logger.logLevel() > 0) {
                Logger.log(null, "onActivityDestroyed " + String.valueOf(activity.getClass()));
            }
            // isFinishing is false when an activity is destroyed for a configuration change, so
            // results are cancelled only when the host is really leaving.
            if (activity.isFinishing() && activity instanceof ScreenHost) {
                try {
                    Screen screen = ((ScreenHost) activity).getScreen();
                    // Only screens that produce results have a pending result to cancel.
                    // Exceptions from getScreen or cancelResult are logged and do not escape the
                    // callback.
                    if (screen instanceof ResultScreen) {
                        NavigationCore.INSTANCE.cancelResult(screen.getInstanceId());
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (Logger.logLevel() > 0) {
                Logger.log(null, "onActivityPaused " + String.valueOf(activity.getClass()));
            }
            WeakReference reference = RouterImpl.access$getResumedActivityRef$p(RouterImpl.this);
            // The reference is cleared only if it still points to this activity, so a pause
            // arriving after another activity has resumed does not erase the newer reference.
            if ((reference != null ? (Activity) reference.get() : null) == activity) {
                RouterImpl.access$setResumedActivityRef$p(RouterImpl.this, null);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (Logger.logLevel() > 0) {
                Logger.log(null, "onActivityResumed " + String.valueOf(activity.getClass()));
            }
            // Each resume replaces the reference, so the last resumed activity is the one used by
            // navigateTo, launchActivity and closeActivityIfMatches.
            RouterImpl.access$setResumedActivityRef$p(RouterImpl.this, new WeakReference<>(activity));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (Logger.logLevel() > 0) {
                Logger.log(null, "onActivityStarted " + String.valueOf(activity.getClass()));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (Logger.logLevel() > 0) {
                Logger.log(null, "onActivityStopped " + String.valueOf(activity.getClass()));
            }
        }
    }

    /**
     * Connects fragment lifecycle events to NavigationCore through screen instance ids, using
     * either the fragment's ScreenProvider screen or the id showFragment stored in its arguments.
     */
    final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        public FragmentCallbacks() {}

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
            if (fragment instanceof ScreenProvider) {
                Screen screen = ((ScreenProvider) fragment).getScreen();
                if (screen instanceof ResultScreen) {
                    // For result screens, the instance id is stored in a ScreenViewModel scoped to
                    // this fragment. ViewModels survive configuration changes, so the id outlives
                    // a recreated fragment.
                    new ViewModelProvider(fragment).get(ScreenViewModel.class).setScreenId(screen.getInstanceId());
                }
            }
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
            // Fragments with no resolvable id, such as ones outside this router's routes, are
            // ignored instead of reporting a null id.
            String screenId = screenIdOf(fragment);
            if (screenId == null) {
                return;
            }
            RouterImpl.access$onScreenStateChanged(RouterImpl.this, screenId, false);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
            String screenId = screenIdOf(fragment);
            if (screenId == null) {
                return;
            }
            RouterImpl.access$onScreenStateChanged(RouterImpl.this, screenId, true);
        }

        // Screen id from the fragment's screen, else from the id stored in its arguments.
        private String screenIdOf(Fragment fragment) {
            ScreenProvider provider;
            if (fragment instanceof ScreenProvider) {
                provider = (ScreenProvider) fragment;
            } else {
                provider = null;
            }
            Screen screen;
            if (provider != null) {
                screen = provider.getScreen();
            } else {
                screen = null;
            }
            String screenId;
            // A screen with a null instance id is treated like no screen, so the id from the
            // arguments is used. A fragment without arguments then yields null.
            if (screen == null || (screenId = screen.getInstanceId()) == null) {
                String savedId = null;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    savedId = arguments.getString("fragment_screen_id_key");
                }
                screenId = savedId;
            }
            return screenId;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
