/*
 * Shows a character sheet screen built from SheetState: a toolbar, a pager of page fragments, a
 * drawer with a short page menu and a longer list, and a list of short elements. render pushes
 * each new state into sinks and adapters. User actions go back through callbacks read from the
 * current state via stateOrNull(). pagesAdapter is shared between pagesSink and the page-change
 * listener, and suppressPageCallback stops render's own pager moves from being reported as
 * selections. visiblePages is set in render before the drawer menu is rebuilt, and the menu
 * check-sync reads it.
 */
package com.talrera.charactersheet.screens.sheet

import adapter.adapterBuilder
import android.app.Activity
import android.content.res.Resources
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import args.PageArguments
import com.talrera.charactersheet.R
import com.talrera.charactersheet.databinding.ItemActiveElementBinding
import com.talrera.charactersheet.databinding.ItemMainMenuPageBinding
import com.talrera.charactersheet.databinding.MoreMenuFooterBinding
import com.talrera.charactersheet.databinding.MoreMenuHeaderBinding
import com.talrera.charactersheet.databinding.ScreenSheetBinding
import com.talrera.charactersheet.features.elements.ShortElement
import com.talrera.charactersheet.features.pages.PageShort
import com.talrera.mvp.state.StateView
import presenter.StateEmitter
import inflation.BindingInflater
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLog
import navigation.BackPressHandler
import page.PageFragment
import page.PageIcons
import reactive.sink
import sheet.SheetState
import text.HtmlFormatter

class SheetMainScreenView(
    inflater: BindingInflater,
    stateEmitter: StateEmitter<SheetState>,
    private val fragmentManager: FragmentManager,
    private val activity: Activity,
    lifecycle: LifecycleOwner,
    private val resources: Resources
) : StateView<SheetState>(stateEmitter, lifecycle), BackPressHandler {

    /**
     * Inflated on first access; because init reads it, the views exist once the constructor
     * finishes.
     */
    private val binding by lazy {
        inflater.inflate(ScreenSheetBinding::inflate)
    }

    /**
     * Builds a new pager adapter only when there is none yet or the page list no longer equals the
     * adapter's list. An equal list keeps the current adapter and its fragments.
     */
    private val pagesSink = sink<List<PageShort>> {
        val adapter = pagesAdapter
        if (adapter == null || adapter.pages != it) {
            with(binding.pager) {
                // The adapter is also stored in pagesAdapter so onPageSelected can map a pager
                // position back to a PageShort.
                this.adapter = PagesAdapter(it, fragmentManager).also {
                    pagesAdapter = it
                }
            }
        }
    }

    /**
     * Items are keyed by element id, and a tap sends only that id to the state's
     * onShortElementClick.
     */
    private val shortElementsAdapter = adapterBuilder()
        .item<ShortElement>()
        .key {
            it.id
        }
        .bind(
            inflate = ItemActiveElementBinding::inflate,
            onClick = ::shortElementClick,
            onBind = {
                name.text = it.name
            }
        )
        .build()

    /**
     * Serves a mixed list that render always builds as Header at index 0, then every page, then
     * Footer. The one-minute refresh in init depends on the header being at index 0.
     */
    private val moreMenuAdapter = adapterBuilder()
        .item<PageShort>()
        .key {
            it.id
        }
        .bind(
            inflate = ItemMainMenuPageBinding::inflate,
            onClick = ::onPageClick,
            onBind = { page ->
                icon.setImageResource(PageIcons.of(page.type))
                title.text = page.name
            }
        )
        .item<Header>()
        .bind(
            inflate = MoreMenuHeaderBinding::inflate,
            onCreate = {
                toolbar.setNavigationOnClickListener {
                    stateOrNull()?.onMainMenuClick?.invoke()
                }
            },
            onBind = { item ->
                toolbar.title = item.state.title
                toolbar.subtitle = resources.takeIf { item.state.hasBackupError }
                    ?.getString(R.string.backup_error)
                    ?.let { HtmlFormatter.fromHtml(it) }
                    ?: item.state.lastBackupDate?.let { date ->
                        val timeElapsed = System.currentTimeMillis() - date.time
                        // Subtitle precedence: the backup error text, parsed as HTML, wins when
                        // hasBackupError is set. Otherwise a lastBackupDate is shown as an age,
                        // and with no date the subtitle is null. For example, 30 seconds elapsed
                        // gives the just-now text, and 5 minutes gives DateUtils' relative span.
                        if (timeElapsed < DateUtils.MINUTE_IN_MILLIS) {
                            activity.getString(R.string.just_now)
                        } else {
                            DateUtils.getRelativeTimeSpanString(date.time)
                        }.let {
                            // Both forms are wrapped in the last-backup label format string.
                            activity.getString(R.string.last_backup_label, it)
                        }
                    }
            }
        )
        .item<Footer>()
        .bind(
            inflate = MoreMenuFooterBinding::inflate,
            onCreate = {
                backButton.setOnClickListener {
                    openMainMenu()
                }
            },
            onBind = { item ->
                pagesDivider.visibility = if (item.state.pages.isEmpty()) {
                    // The divider above the pages is hidden when the state has no pages at all.
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        )
        .build()

    // Set while the pager is moved from render, so the move is not reported back as a user selection
    private var suppressPageCallback = false

    /**
     * Null until pagesSink first runs; after that it is always the adapter currently set on the
     * pager.
     */
    private var pagesAdapter: PagesAdapter? = null

    /**
     * Clears the drawer menu and re-adds one item for each visible page, then re-applies the check
     * from the current state.
     */
    private val menuPagesSink = sink<Pair<List<PageShort>, PageShort?>> {
        with(binding.menu.menu) {
            clear()
            it.first.forEach { page ->
                add(page.name).also { item ->
                    item.setOnMenuItemClickListener {
                        // Checks the tapped item at once and returns true so the click counts as
                        // handled.
                        item.isChecked = true
                        selectPageFromMenu(page)
                        true
                    }
                    item.setIcon(PageIcons.of(page.type))
                }
            }
            syncSelectedMenuItem()
        }
    }

    /**
     * At most the first five pages, the same list the drawer menu was built from, so its indices
     * match the menu item indices used in updateMenuCheck.
     */
    private var visiblePages: List<PageShort> = emptyList()

    /**
     * Creates one PageFragment for each page, built from that page's sheetId and id.
     */
    private class PagesAdapter(
        val pages: List<PageShort>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return pages.count()
        }

        // A fresh fragment is created whenever FragmentStatePagerAdapter has no saved or live
        // fragment for the position.
        override fun getItem(position: Int): PageFragment {
            return PageFragment().apply {
                args = PageArguments(pages[position].sheetId, pages[position].id)
            }
        }

        // A failing restore of the saved pager state is reported to ErrorLog instead of
        // propagating.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            try {
                super.restoreState(state, loader)
            } catch (e: Exception) {
                ErrorLog.report(e)
            }
        }
    }

    init {
        binding.pages.adapter = shortElementsAdapter

        // Re-applies the drawer check on every resume, based on the latest state.
        lifecycle.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                syncSelectedMenuItem()
            }
        })

        with(binding.pager) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Forwards only user-driven changes, mapped through the current adapter's pages. A
                // position outside that list is ignored.
                override fun onPageSelected(position: Int) {
                    if (!suppressPageCallback) {
                        pagesAdapter
                            ?.pages
                            ?.getOrNull(position)
                            ?.let { page -> stateOrNull()?.onPageSelected?.invoke(page) }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // Toolbar action; its handler returns true to consume the click.
        with(binding.toolbar.menu.add(R.string.edit_mode)) {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_edit)
            setOnMenuItemClickListener(::onEditModeClick)
        }

        with(binding.toolbar.menu.add(R.string.settings)) {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_settings)
            setOnMenuItemClickListener(::onSettingsMenuClick)
        }

        with(binding.drawer) {
            // The toggle becomes a drawer listener, and its arrow drawable is set as the toolbar's
            // navigation icon, so the icon follows the drawer's open state.
            ActionBarDrawerToggle(
                activity,
                binding.drawer,
                binding.toolbar,
                R.string.open_menu,
                R.string.close_menu
            ).apply {
                isDrawerIndicatorEnabled = true
                binding.toolbar.navigationIcon = drawerArrowDrawable
            }.also {
                addDrawerListener(it)
            }
        }

        // Refreshes the menu header every minute so the relative backup time stays current
        lifecycle.lifecycleScope.launch {
            // Runs in the owner's lifecycleScope, so the loop ends when that scope is cancelled.
            while (true) {
                delay(TimeUnit.MINUTES.toMillis(1))
                // Rebinding index 0 re-runs the header's onBind, which recomputes the elapsed
                // time. The non-empty check skips the rebind until render has set items.
                if (moreMenuAdapter.items.isNotEmpty()) {
                    moreMenuAdapter.notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Shared by the drawer menu and the more-menu list: the drawer closes first, then the page
     * goes to the state.
     */
    private fun selectPageFromMenu(page: PageShort) {
        closeDrawer()
        stateOrNull()?.onPageSelected?.invoke(page)
    }

    private fun onPageClick(@Suppress("UNUSED_PARAMETER") view: ViewBinding, page: PageShort) {
        selectPageFromMenu(page)
    }

    private fun onEditModeClick(@Suppress("UNUSED_PARAMETER") item: MenuItem): Boolean {
        stateOrNull()?.onEditModeClick?.invoke()
        return true
    }

    private fun onSettingsMenuClick(@Suppress("UNUSED_PARAMETER") item: MenuItem): Boolean {
        closeDrawer()
        stateOrNull()?.onSettingsClick?.invoke()
        return true
    }

    private fun shortElementClick(
        @Suppress("UNUSED_PARAMETER")
        it: ViewBinding,
        element: ShortElement
    ) {
        stateOrNull()?.onShortElementClick?.invoke(element.id)
    }

    /**
     * An index of -1 means the selected page is not among the visible ones, for example the
     * seventh of eight pages. Every item then becomes non-checkable, so no entry shows as
     * selected. The loop needs the menu to hold at least pages.count() items, which holds while
     * both come from visiblePages.
     */
    private fun updateMenuCheck(pages: List<PageShort>, selected: PageShort) {
        val selectedIndex = pages.indexOf(selected)
        (0 until pages.count()).forEach {
            with(binding.menu.menu.getItem(it)) {
                isCheckable = selectedIndex >= 0
            }
        }

        if (selectedIndex >= 0) {
            with(binding.menu.menu.getItem(selectedIndex)) {
                isChecked = true
            }
        }
    }

    /**
     * Does nothing when there is no state or no selected page.
     */
    private fun syncSelectedMenuItem() {
        stateOrNull()?.selectedPage?.let {
            updateMenuCheck(visiblePages, it)
        }
    }

    private fun closeDrawer() {
        binding.drawer.closeDrawer(binding.menuContainer)
    }

    /**
     * Used by the footer's back button: it closes the drawer, then hands off to the state's
     * main-menu callback.
     */
    private fun openMainMenu() {
        closeDrawer()
        stateOrNull()?.onMainMenuClick?.invoke()
    }

    /**
     * Order matters here. visiblePages is set before the menu sink reads it. pagesSink runs before
     * the pager index is set, so the index refers to the current adapter.
     */
    override fun render(state: SheetState) {
        binding.toolbar.run {
            title = state.title
            subtitle = state.selectedPage?.name
        }
        // Caps the drawer menu at five entries: 8 pages give indices 0 to 4, and 3 pages give all
        // three.
        visiblePages = state.pages.subList(0, min(state.pages.count(), 5))

        menuPagesSink.accept(visiblePages to state.selectedPage)

        moreMenuAdapter.setItems(
            mutableListOf<Any>().apply {
                add(Header(state))
                addAll(state.pages)
                add(Footer(state, state.pages.isNotEmpty()))
            }
        )

        shortElementsAdapter.setItems(state.shortElements)

        // Assigned only once, so later renders just update the items instead of re-attaching the
        // adapter.
        if (binding.menuContainer.adapter != moreMenuAdapter) {
            binding.menuContainer.adapter = moreMenuAdapter
        }

        pagesSink.accept(state.pages)

        // Matched by id, not by equality. With no match or no selected page, the index is -1 and
        // the pager stays where it is.
        val index = state.pages.indexOfFirst { it.id == state.selectedPage?.id }
        if (index >= 0) {
            if (binding.pager.currentItem != index) {
                // Setting currentItem fires onPageSelected synchronously, so the flag has to
                // surround the assignment.
                suppressPageCallback = true
                binding.pager.currentItem = index
                suppressPageCallback = false
            }
        }
    }

    /**
     * Back closes an open drawer and consumes the press; otherwise it returns false so other
     * handlers can act.
     */
    override fun onBackPressed(): Boolean {
        if (binding.drawer.isDrawerOpen(binding.menuContainer)) {
            closeDrawer()
            return true
        }
        return false
    }

    /**
     * Wraps the state so the more-menu adapter can bind the header and footer as their own item
     * types.
     */
    private data class Header(val state: SheetState)

    private data class Footer(val state: SheetState, val hasMenu: Boolean)

}
