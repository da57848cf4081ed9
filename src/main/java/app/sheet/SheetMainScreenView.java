/*
 * Renders the sheet screen: a toolbar with title, subtitle and two action items, a row of active
 * elements, a pager with one fragment per page, and a Compose menu. The base StateView delivers
 * each SheetMainScreenState to render, which updates the toolbar, feeds elements to the
 * FlexAdapter, pushes the page list through a ValueSink to a listener that replaces the pager
 * adapter only when the list differs, moves the pager to the current page and resets the menu
 * content. User actions go the other way: pager swipes, element taps, menu items and the
 * navigation icon read the latest state and call its callbacks, doing nothing while no state
 * exists. A flag keeps pager moves made by render from being reported back as selections.
 */
package app.sheet;

import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.ScreenSheetBinding;
import app.elements.ShortElement;
import app.features.id.Id;
import app.pages.PageShort;
import app.sheet.page.SheetPageFragment;
import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

import binding.BindingInflater;
import sink.ValueSink;
import sink.ValueSinks;
import presenter.StateEmitter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

import java.util.Iterator;
import java.util.List;

import navigation.ScreenView;

import navigation.screens.SheetPageScreen;

import com.talrera.charactersheet.R;
import com.talrera.mvp.state.StateView;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SheetMainScreenView extends StateView<SheetMainScreenState> implements ScreenView {
    /**
     * Lazy holder for the root binding; the first getBinding call, made in the constructor,
     * inflates the layout through BindingInitializer.
     */
    private final Lazy binding$delegate;
    /**
     * Adapter for the active-element row: rows come from ActiveElementInflater, are titled by
     * ElementTextBinder, keyed by element id, and taps are routed to shortElementClick.
     */
    private final FlexAdapter elementsAdapter;
    private final FragmentManager fragmentManager;
    /**
     * Receives the full page list on every render and forwards it to PagesListener.submitPages.
     */
    private final ValueSink pagesHolder;
    /**
     * Null until the first page list arrives; replaced rather than updated when the list changes,
     * and its pages are the list the pager was last given.
     */
    private SheetPagerAdapter pagerAdapter;
    /**
     * True only around setCurrentItem in render, so a selection callback delivered during that
     * call is ignored.
     */
    private boolean suppressPageCallback;
    /**
     * At most the first five pages of the latest state, as a subList view over that state's list;
     * empty before the first render.
     */
    private List visiblePages;

    public SheetMainScreenView(BindingInflater bindingInflater, StateEmitter<SheetMainScreenState> stateEmitter, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(stateEmitter, lifecycle);
        Intrinsics.checkNotNullParameter(bindingInflater, "inflater");
        Intrinsics.checkNotNullParameter(stateEmitter, "stateEmitter");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.fragmentManager = fragmentManager;
        this.visiblePages = CollectionsKt.emptyList();
        this.binding$delegate = LazyKt.lazy(new BindingInitializer(bindingInflater));
        FlexAdapterBuilder builder = FlexAdapters.create(false, 1, null);
        // Items are matched by the ShortElement class and identified through ElementIdSelector.
        FlexAdapterBuilder.ItemBinder itemBinder = builder.new ItemBinder<>(Reflection.getOrCreateKotlinClass(ShortElement.class)).withId(ElementIdSelector.INSTANCE);
        ActiveElementInflater activeElementInflater = ActiveElementInflater.INSTANCE;
        // The click handler holds this view as its receiver, so element taps reach
        // shortElementClick on this instance.
        this.elementsAdapter = FlexAdapterBuilder.ItemBinder.bindingWithDefaults(itemBinder, activeElementInflater, new ShortElementClickHandler(this), null, ElementTextBinder.INSTANCE, 0, 20, null).build();
        final class PagesListener extends Lambda implements Function1 {
            PagesListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                submitPages((List) obj);
                return Unit.INSTANCE;
            }

            /**
             * Keeps the current adapter when one exists and holds an equal list, so repeated
             * renders with the same pages leave the pager alone. Otherwise a new adapter is built
             * and installed; for example going from pages [A, B] to [A, B, C] creates a fresh
             * three-item adapter.
             */
            public final void submitPages(List<PageShort> pages) {
                Intrinsics.checkNotNullParameter(pages, "pages");
                SheetPagerAdapter pagerAdapter = SheetMainScreenView.this.pagerAdapter;
                if (pagerAdapter != null) {
                    SheetPagerAdapter pagerAdapter1 = SheetMainScreenView.this.pagerAdapter;
                    // Lists compare with equals, element by element, so a new but equal list from
                    // a later state does not reset the pager.
                    if (Intrinsics.areEqual(pagerAdapter1 != null ? pagerAdapter1.getPages() : null, pages)) {
                        return;
                    }
                }
                ViewPager pager = SheetMainScreenView.this.getBinding().pager;
                SheetPagerAdapter pagerAdapterNewInstance = new SheetPagerAdapter(pages, SheetMainScreenView.this.fragmentManager);
                SheetMainScreenView.this.pagerAdapter = pagerAdapterNewInstance;
                pager.setAdapter(pagerAdapterNewInstance);
            }
        }
        // Every page list pushed from render passes through this sink to submitPages.
        this.pagesHolder = ValueSinks.create(new PagesListener());
        // This first getBinding call inflates the screen layout.
        getBinding().activeElements.setAdapter(this.elementsAdapter);
        // Only selection is acted on; the scroll callbacks are left empty.
        getBinding().pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                SheetPagerAdapter pagerAdapter;
                SheetMainScreenState currentState;
                // Selections made while render moves the pager, or before any adapter exists, are
                // dropped.
                if (SheetMainScreenView.this.suppressPageCallback || (pagerAdapter = SheetMainScreenView.this.pagerAdapter) == null) {
                    return;
                }
                SheetPagerAdapter pagerAdapter2 = pagerAdapter;
                List pages = pagerAdapter2.getPages();
                if (pages == null) {
                    return;
                }
                // getOrNull returns null for a position outside the adapter's list instead of
                // throwing.
                PageShort pageShort = (PageShort) CollectionsKt.getOrNull(pages, position);
                // The page is reported through the latest state's onPageSelected; with no state or
                // no callback the swipe only moves the pager.
                if (pageShort != null && (currentState = SheetMainScreenView.this.getState()) != null) {
                    Function1 onPageSelected = currentState.getOnPageSelected();
                    if (onPageSelected != null) {
                        onPageSelected.invoke(pageShort);
                    }
                }
            }
        });
        MenuItem menuItemAdd = getBinding().toolbar.getMenu().add(R.string.edit_mode);
        // Value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, keeping the item on the toolbar as an icon.
        menuItemAdd.setShowAsAction(2);
        menuItemAdd.setIcon(R.drawable.ic_edit);
        menuItemAdd.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return SheetMainScreenView.onEditModeItemClick(SheetMainScreenView.this, menuItem);
            }
        });
        MenuItem menuItemAdd2 = getBinding().toolbar.getMenu().add(R.string.settings);
        // Shown on the toolbar as an icon, like the edit item.
        menuItemAdd2.setShowAsAction(2);
        menuItemAdd2.setIcon(R.drawable.ic_settings);
        menuItemAdd2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return SheetMainScreenView.onSettingsItemClick(SheetMainScreenView.this, menuItem);
            }
        });
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SheetMainScreenView.onNavigationClick(SheetMainScreenView.this, view);
            }
        });
    }

    /**
     * Returns true, marking the click handled, even when there is no state or no edit-mode
     * callback.
     */
    private static boolean onEditModeItemClick(SheetMainScreenView sheetMainScreenView, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(sheetMainScreenView, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        SheetMainScreenState state = sheetMainScreenView.getState();
        if (state == null) {
            return true;
        }
        Function0 editMode = state.getEditMode();
        if (editMode != null) {
            editMode.invoke();
        }
        return true;
    }

    /**
     * Always consumes the click; the settings navigation itself is left to the state's callback.
     */
    private static boolean onSettingsItemClick(SheetMainScreenView sheetMainScreenView, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(sheetMainScreenView, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        sheetMainScreenView.openSettings();
        return true;
    }

    private static void onNavigationClick(SheetMainScreenView sheetMainScreenView, View view) {
        Intrinsics.checkNotNullParameter(sheetMainScreenView, "this$0");
        sheetMainScreenView.onBackClick();
    }

    /**
     * The first call inflates the layout through the lazy delegate; later calls return the same
     * binding.
     */
    private ScreenSheetBinding getBinding() {
        return (ScreenSheetBinding) this.binding$delegate.getValue();
    }

    /**
     * Asks the current state to go back to the sheets list; does nothing without state or
     * callback.
     */
    private void onBackClick() {
        SheetMainScreenState state = getState();
        if (state == null) {
            return;
        }
        Function0 backToSheetsList = state.getBackToSheetsList();
        if (backToSheetsList != null) {
            backToSheetsList.invoke();
        }
    }

    private void openSettings() {
        SheetMainScreenState state = getState();
        if (state == null) {
            return;
        }
        Function0 goToSettings = state.getGoToSettings();
        if (goToSettings != null) {
            goToSettings.invoke();
        }
    }

    /**
     * Reports only the tapped element's id to the state's app-bar element callback.
     */
    public final void shortElementClick(ViewBinding viewBinding, ShortElement shortElement) {
        SheetMainScreenState state = getState();
        if (state == null) {
            return;
        }
        Function1 onAppBarElementClick = state.getOnAppBarElementClick();
        if (onAppBarElementClick != null) {
            onAppBarElementClick.invoke(shortElement.getId());
        }
    }

    @Override
    public boolean hasLoadingOverlay() {
        return false;
    }

    @Override
    protected void render(SheetMainScreenState sheetMainScreenState) {
        Intrinsics.checkNotNullParameter(sheetMainScreenState, "state");
        getBinding().toolbar.setTitle(sheetMainScreenState.getTitle());
        PageShort currentPage = sheetMainScreenState.getCurrentPage();
        // Without a current page the subtitle is cleared by passing null.
        getBinding().toolbar.setSubtitle(currentPage != null ? currentPage.getTitle() : null);
        List pages = sheetMainScreenState.getPages();
        // Keeps at most the first five pages; for example eight pages give positions 0 to 4, while
        // two pages are kept whole.
        this.visiblePages = pages.subList(0, Math.min(pages.size(), 5));
        this.elementsAdapter.setItems(sheetMainScreenState.getAppBarElements());
        this.pagesHolder.accept(pages);
        // Linear search for the index of the page whose id equals the current page's id, ending at
        // -1 when nothing matches; for example ids [a, b, c] with current b give 1.
        Iterator it = pages.iterator();
        int i3 = 0;
        while (true) {
            if (!it.hasNext()) {
                i3 = -1;
                break;
            }
            Id id = ((PageShort) it.next()).getId();
            PageShort currentPage2 = sheetMainScreenState.getCurrentPage();
            if (Intrinsics.areEqual(id, currentPage2 != null ? currentPage2.getId() : null)) {
                break;
            } else {
                i3++;
            }
        }
        Number numValueOf3 = Integer.valueOf(i3);
        // A negative index becomes null, so the pager is left where it is.
        if (numValueOf3.intValue() < 0) {
            numValueOf3 = null;
        }
        if (numValueOf3 != null) {
            int iIntValue = numValueOf3.intValue();
            // Moving only when the position differs avoids a redundant page change on every
            // render.
            if (getBinding().pager.getCurrentItem() != iIntValue) {
                // A page change made from state is not reported back as a user selection.
                this.suppressPageCallback = true;
                getBinding().pager.setCurrentItem(iIntValue);
                this.suppressPageCallback = false;
            }
        }
        // The menu content is replaced on every render with a renderer bound to this state, so the
        // menu draws from the state just rendered.
        getBinding().menu.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-842135006, true, new SheetContentRenderer(sheetMainScreenState)));
    }

    /**
     * Pager adapter over a fixed page list; a changed list gets a new adapter, as submitPages
     * does, rather than a mutation of this one.
     */
    private static final class SheetPagerAdapter extends FragmentStatePagerAdapter {
        private final List pages;

        public SheetPagerAdapter(List list, FragmentManager fragmentManager) {
            super(fragmentManager);
            Intrinsics.checkNotNullParameter(list, "pages");
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            this.pages = list;
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

        public final List getPages() {
            return this.pages;
        }

        /**
         * Builds a new fragment for the page at position, addressed by that page's sheet id and
         * page id; a position outside the list throws from get.
         */
        @Override
        public SheetPageFragment getItem(int position) {
            SheetPageFragment sheetPageFragment = new SheetPageFragment();
            sheetPageFragment.setScreen(new SheetPageScreen(((PageShort) this.pages.get(position)).getSheetId(), ((PageShort) this.pages.get(position)).getId(), false, null, 12, null));
            return sheetPageFragment;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
            // Errors while restoring saved state are logged and ignored.
            try {
                super.restoreState(parcelable, classLoader);
            } catch (Exception e3) {
                timber.log.Timber.e(e3);
            }
        }
    }
}
