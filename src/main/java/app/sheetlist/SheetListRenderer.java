/*
 * Renders the sheet list screen. render gets a SheetListViewModel for the screen, reads its UI
 * state and, when that state is non-null, hands it to renderSheetContent. renderSheetContent
 * builds the themed screen, passing an expanded flag and a list state to the top bar, the
 * create-button area and the list body. addCategories and addItems turn Category trees and item
 * lists into lazy-list rows, recursing through subcategories with growing indentation. render and
 * renderSheetContent each register a restart lambda that calls back into the same rendering with
 * the same inputs.
 */
package app.sheetlist;

import android.annotation.SuppressLint;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;

import app.dragdrop.AppTheme;

import b0.g2_2;
import b0.k_2;
import b0.l2_2;
import b0.m_2;
import b0.n1_2;
import b0.p1_2;
import b0.u0_2;
import b0.y1_2;

import categories.Category;

import f1.k0_2;
import f1.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.f_2;

import java.util.Iterator;
import java.util.List;

import m0.h_2;

import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;
import navigation.screens.SheetListScreen;

import s.h0_2;
import s.o0_2;
import s.r0_2;
import s.s0_2;
import s.v0_2;

import t.b0_2;
import t.c0_2;
import t.f0_2;
import t.g0_2;
import t.g_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import z.d1_2;
import z.d2_2;
import kotlin.text.StringsKt;

public final class SheetListRenderer {

    /**
     * ViewModelCreator defers provider.provideViewModel(screen) until bb.e_2.b invokes it, with
     * SheetListViewModel.class as the requested type. A null UI state draws nothing on this pass,
     * but the restart lambda is still registered.
     */
    public static void render(final SheetListScreen screen, k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        k_2 startRestartGroup = composer.q(-1357761868);
        if (m_2.O()) {
            m_2.Z(-1357761868, changed, -1, "com.example.charactersheet.screens.sheetList.SheetListRenderer (SheetListRenderer.kt:43)");
        }
        final ScreenViewModelProvider provider = ScreenViewModelProviders.providerFor(screen, startRestartGroup, 8);
        // Local function object that captures provider and screen; each invoke calls
        // provideViewModel(screen) again, so the number of view models made depends on how often
        // bb.e_2.b calls it.
        final class ViewModelCreator extends Lambda<SheetListViewModel> implements Function0<SheetListViewModel> {
            ViewModelCreator() {
                super(0);
            }

            @Override
            public final SheetListViewModel invoke() {
                return provider.provideViewModel(screen);
            }
        }
        ViewModelCreator viewModelCreator = new ViewModelCreator();
        startRestartGroup.e(-188688869);
        Object viewModel = bb.e_2.b(SheetListViewModel.class, null, viewModelCreator, startRestartGroup, 8, 0);
        startRestartGroup.K();
        // unwrapState returns the current value of the g2_2 that y1_2.a builds over getUiState();
        // the value may be null, which the next check handles.
        SheetListState unwrapState = unwrapState(y1_2.a(((SheetListViewModel) viewModel).getUiState(), null, null, startRestartGroup, 56, 2));
        if (unwrapState != null) {
            renderSheetContent(unwrapState, startRestartGroup, 8);
        }
        if (m_2.O()) {
            m_2.Y();
        }
        // The restart lambda is registered only when x() returns a non-null scope.
        n1_2 scope = startRestartGroup.x();
        if (scope != null) {
            final class RenderRestart extends Lambda implements Function2 {
                RenderRestart() {
                    super(2);
                }

                public final void invoke(k_2 restartComposer, int restartChanged) {
                    // Re-enters render with the same screen and changed | 1, which sets the lowest
                    // bit; restartChanged itself is not used.
                    SheetListRenderer.render(screen, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((k_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RenderRestart());
        }
    }

    @SuppressLint({"UnusedMaterialScaffoldPaddingParameter"})
    private static final void renderSheetContent(final SheetListState state, k_2 composer, final int changed) {
        k_2 startRestartGroup = composer.q(-1131452586);
        if (m_2.O()) {
            m_2.Z(-1131452586, changed, -1, "com.example.charactersheet.screens.sheetList.Content (SheetListRenderer.kt:52)");
        }
        final class Content extends Lambda implements Function2 {
            Content() {
                super(2);
            }

            public final void invoke(k_2 contentComposer, int contentChanged) {
                // When A() is taken, nothing below runs, including the stored-value lookups and
                // the trace calls.
                if ((contentChanged & 0xb) == 2 && contentComposer.t()) {
                    contentComposer.A();
                } else {
                    if (m_2.O()) {
                        m_2.Z(-577144949, contentChanged, -1,
                                "com.example.charactersheet.screens.sheetList.Content.<anonymous> (SheetListRenderer.kt:53)");
                    }
                    contentComposer.e(-492369756);
                    Object expandedValue = contentComposer.f();
                    k_2.a_2 composerCompanion = k_2.a;
                    // On the first pass f() returns the k_2.a.a() marker, so a new Boolean.TRUE
                    // holder from y1_2.g is stored with G. Later passes read back the stored
                    // holder instead of resetting it to TRUE.
                    if (expandedValue == composerCompanion.a()) {
                        expandedValue = y1_2.g(Boolean.TRUE, null, 2, null);
                        contentComposer.G(expandedValue);
                    }
                    contentComposer.K();
                    u0_2 expandedState = (u0_2) expandedValue;
                    contentComposer.e(-492369756);
                    Object listenerValue = contentComposer.f();
                    // Must follow the lookup above, because a new listener needs expandedState. It
                    // is stored the same way, so the listener keeps writing to the holder that the
                    // rest of this content reads.
                    if (listenerValue == composerCompanion.a()) {
                        listenerValue = new SheetDragListener(expandedState);
                        contentComposer.G(listenerValue);
                    }
                    contentComposer.K();
                    SheetDragListener dragListener = (SheetDragListener) listenerValue;
                    // The same listState object is given to both ContentAnimatedVisibilityHost and
                    // ListBody.
                    f0_2 listState = g0_2.a(0, 0, contentComposer, 0, 3);
                    Function0<Unit> navigateBack = state.getNavigateBack();
                    // The listener is attached through b1.d_2.b on the modifier passed first to
                    // d1_2.a. Each i0.c_2.b key here equals the key its class passes to m_2.Z.
                    d1_2.a(b1.d_2.b(h_2.o, dragListener, null, 2, null), null,
                            (Function2) i0.c_2.b(contentComposer, 1075611088, true, new ScaffoldContent(navigateBack, state)), null, null,
                            (Function2) i0.c_2.b(contentComposer, -1809264557, true, new ContentAnimatedVisibilityHost(listState, expandedState, state)), 0, false, null, false,
                            null, 0.0F, 0L, 0L, 0L, 0L, 0L, (Function3) i0.c_2.b(contentComposer, -1327677111, true, new ListBody(state, listState)),
                            contentComposer, 196992, 12582912, 131034);
                    if (m_2.O()) {
                        m_2.Y();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((k_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // Content's key -577144949 likewise equals the key passed to m_2.Z inside Content.
        AppTheme.AppThemeContent((Function2) i0.c_2.b(startRestartGroup, -577144949, true, new Content()), startRestartGroup, 6);
        if (m_2.O()) {
            m_2.Y();
        }
        n1_2 scope = startRestartGroup.x();
        if (scope != null) {
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                public final void invoke(k_2 restartComposer, int restartChanged) {
                    // Restarts go through content, which forwards to renderSheetContent with the
                    // same state and changed | 1.
                    SheetListRenderer.content(state, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((k_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ContentRestart());
        }
    }

    /**
     * Public accessors used by ContentAnimatedVisibilityHost and SheetDragListener; they read and
     * write the Boolean held by the u0_2 holder.
     */
    public static final boolean isExpanded(u0_2 expandedState) {
        return readExpanded(expandedState);
    }

    public static final void setExpanded(u0_2 expandedState, boolean expanded) {
        writeExpanded(expandedState, expanded);
    }

    private static final boolean readExpanded(u0_2<Boolean> expandedState) {
        return expandedState.getValue().booleanValue();
    }

    private static final void writeExpanded(u0_2<Boolean> expandedState, boolean expanded) {
        expandedState.setValue(expanded);
    }

    /**
     * Returns the current value, which may be null; render checks it before use.
     */
    private static final SheetListState unwrapState(g2_2<SheetListState> state) {
        return state.getValue();
    }

    public static final void content(SheetListState state, k_2 composer, int changed) {
        renderSheetContent(state, composer, changed);
    }

    /**
     * Untyped bridge to the generic addSections. Callers must pass a list of Category objects
     * whose item type matches onClick, onLongClick and label, because nothing here checks it.
     */
    public static final void addCategories(c0_2 listScope, List categories, Function1 onToggle, Function1 onClick, Function1 onLongClick, Function1 label) {
        addSections(listScope, categories, onToggle, onClick, onLongClick, label);
    }

    /**
     * Depth-first walk: for each category it adds a header row, then that category's visible
     * items, then recurses into its visible subcategories, so nested sections follow directly
     * under their parent. An empty list adds nothing. Header indentation comes only from the count
     * of '/' in the path, not from how deep the recursion is.
     */
    private static final <T> void addSections(c0_2 listScope, List<Category<T>> categories, Function1<? super String, Unit> onToggle,
            Function1<? super T, Unit> onClick, Function1<? super T, Unit> onLongClick, Function1<? super T, String> label) {
        Iterator<Category<T>> iterator = categories.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            Category category = iterator.next();
            // Indentation grows with the category depth, i.e. the number of '/' in its path.
            CharSequence path = category.getPath();
            int index = 0;
            int depth = 0;
            while (true) {
                int length = path.length();
                // isSeparator starts at 1 and is cleared for any character other than '/', so only
                // '/' characters increase depth.
                int isSeparator = 1;
                if (index >= length) {
                    break;
                }
                if (path.charAt(index) != '/') {
                    isSeparator = 0;
                }
                if (isSeparator != 0) {
                    depth++;
                }
                index++;
            }
            // Example: path "Spells/Fire/Low" has two '/', giving depth 2 and indent b2.h_2.p(64);
            // a top-level "Spells" gives b2.h_2.p(0). An empty path leaves the loop at once with
            // depth 0.
            float indent = b2.h_2.p(depth * 32);
            // Header row built once per category; it closes over this iteration's category, indent
            // and onToggle, so each row draws and toggles its own category.
            final class CategoryHeader extends Lambda implements Function3 {
                CategoryHeader() {
                    super(3);
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    invoke((g_2) p1, (k_2) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(g_2 $this$item, k_2 headerComposer, int headerChanged) {
                    Intrinsics.checkNotNullParameter($this$item, "$this$item");
                    if ((headerChanged & 0x51) == 16 && headerComposer.t()) {
                        headerComposer.A();
                    } else {
                        if (m_2.O()) {
                            m_2.Z(-1493873979, headerChanged, -1,
                                    "com.example.charactersheet.screens.sheetList.categoryCategories.<anonymous>.<anonymous> (SheetListRenderer.kt:224)");
                        }
                        h_2.a_2 modifier = h_2.o;
                        // The CategoryClickAction given to p.m_2.e sends category.getPath() to
                        // onToggle, so toggling is keyed by the path string.
                        h_2 rowModifier = h0_2.k(p.m_2.e(s0_2.n(modifier, 0.0F, 1, null), false, null, null, new CategoryClickAction(onToggle, category), 7, null),
                                b2.h_2.p(16), 0.0F, 2, null);
                        float rowIndent = indent;
                        Category<T> rowCategory = category;
                        headerComposer.e(693286680);
                        s.c_2.d_2 arrangement = s.c_2.a.d();
                        m0.b_2.a_2 alignment = m0.b_2.a;
                        k0_2 rowPolicy = o0_2.a(arrangement, alignment.h(), headerComposer, 0);
                        headerComposer.e(-1323940314);
                        b2.e_2 density = headerComposer.O(c1_2.e());
                        b2.r_2 layoutDirection = headerComposer.O(c1_2.k());
                        b4_2 viewConfiguration = headerComposer.O(c1_2.o());
                        f_2.a_2 node = f_2.l;
                        Function0<f_2> nodeFactory = node.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> skippableContent = y_2.a(rowModifier);
                        if (!(headerComposer.v() instanceof b0.f_2)) {
                            b0.i_2.c();
                        }
                        headerComposer.s();
                        if (headerComposer.m()) {
                            headerComposer.o(nodeFactory);
                        } else {
                            headerComposer.F();
                        }
                        headerComposer.u();
                        k_2 rowUpdater = l2_2.a(headerComposer);
                        l2_2.b(rowUpdater, rowPolicy, node.d());
                        l2_2.b(rowUpdater, density, node.b());
                        l2_2.b(rowUpdater, layoutDirection, node.c());
                        l2_2.b(rowUpdater, viewConfiguration, node.f());
                        headerComposer.h();
                        skippableContent.invoke(p1_2.a(p1_2.b(headerComposer)), headerComposer, 0);
                        headerComposer.e(2058660585);
                        headerComposer.e(-678309503);
                        r0_2 rowScope = r0_2.a;
                        // The leading v0_2.a element, sized from rowIndent, offsets the icon and
                        // title by the depth-based indent.
                        v0_2.a(s0_2.v(modifier, rowIndent), headerComposer, 0);
                        // The icon box gets b2.h_2.p(24) through s0_2.v and b2.h_2.p(40) through
                        // s0_2.o, and centres its content.
                        h_2 iconBoxModifier = s0_2.o(s0_2.v(modifier, b2.h_2.p(24)), b2.h_2.p(40));
                        m0.b_2 center = alignment.b();
                        headerComposer.e(733328855);
                        k0_2 boxPolicy = s.g_2.h(center, false, headerComposer, 6);
                        headerComposer.e(-1323940314);
                        b2.e_2 boxDensity = headerComposer.O(c1_2.e());
                        b2.r_2 boxLayoutDirection = headerComposer.O(c1_2.k());
                        b4_2 boxViewConfiguration = headerComposer.O(c1_2.o());
                        Function0<f_2> boxNodeFactory = node.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> boxSkippableContent = y_2.a(iconBoxModifier);
                        if (!(headerComposer.v() instanceof b0.f_2)) {
                            b0.i_2.c();
                        }
                        headerComposer.s();
                        if (headerComposer.m()) {
                            headerComposer.o(boxNodeFactory);
                        } else {
                            headerComposer.F();
                        }
                        headerComposer.u();
                        k_2 boxUpdater = l2_2.a(headerComposer);
                        l2_2.b(boxUpdater, boxPolicy, node.d());
                        l2_2.b(boxUpdater, boxDensity, node.b());
                        l2_2.b(boxUpdater, boxLayoutDirection, node.c());
                        l2_2.b(boxUpdater, boxViewConfiguration, node.f());
                        headerComposer.h();
                        boxSkippableContent.invoke(p1_2.a(p1_2.b(headerComposer)), headerComposer, 0);
                        headerComposer.e(2058660585);
                        headerComposer.e(-2137368960);
                        s.i_2 boxScope = s.i_2.a;
                        // Example: a category whose getVisibleItems() and getVisibleCategories()
                        // are both empty gets ic_arrow_drop_down; if either list is non-empty it
                        // gets ic_arrow_drop_up. The description argument is the empty string.
                        z.o0_2.a(k1.c_2.d(rowCategory.getVisibleItems().isEmpty() && rowCategory.getVisibleCategories().isEmpty()
                                ? com.talrera.charactersheet.R.drawable.ic_arrow_drop_down
                                : com.talrera.charactersheet.R.drawable.ic_arrow_drop_up, headerComposer, 0), "", null, 0L, headerComposer, 56,
                                12);
                        headerComposer.K();
                        headerComposer.K();
                        headerComposer.L();
                        headerComposer.K();
                        headerComposer.K();
                        // spacing is used twice: for the gap element after the icon, and as the
                        // second argument of h0_2.k around the title.
                        float spacing = 8;
                        v0_2.a(s0_2.v(modifier, b2.h_2.p(spacing)), headerComposer, 6);
                        // The title is derived from the category path, passed to StringsKt.f0 with
                        // "/" and then to CollectionsKt.d0. A null result stays null and is shown
                        // as "" below; otherwise StringsKt.l is applied before display.
                        String lastSegment = (String) CollectionsKt.d0(StringsKt.f0(rowCategory.getPath(), new String[]{"/"}, false, 0, 6, null));
                        String title;
                        if (lastSegment != null) {
                            title = StringsKt.l(lastSegment);
                        } else {
                            title = null;
                        }
                        d2_2.c(title == null ? "" : title, h0_2.k(modifier, 0.0F, b2.h_2.p(spacing), 1, null), 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, null, null, headerComposer, 48, 0, 65532);
                        // Closes the row's groups and node, innermost first, matching the opens at
                        // the start of this header.
                        headerComposer.K();
                        headerComposer.K();
                        headerComposer.L();
                        headerComposer.K();
                        headerComposer.K();
                        if (m_2.O()) {
                            m_2.Y();
                        }
                    }
                }
            }
            // Order matters: the header is added before the items and subcategories, so it appears
            // above them in the list.
            b0_2.a(listScope, null, null, i0.c_2.c(-1493873979, true, new CategoryHeader()), 3, null);
            // Items sit further in than their header: their indent is the header indent plus
            // b2.h_2.p(32). Example: a depth-0 header at b2.h_2.p(0) gives its items the value of
            // b2.h_2.p(32) passed through b2.h_2.p once more.
            addItems(listScope, category.getVisibleItems(), onClick, onLongClick, label, b2.h_2.p(indent + b2.h_2.p(32)));
            // Recursion ends at a category with no visible subcategories, because the loop exits
            // at once on an empty list.
            addSections(listScope, category.getVisibleCategories(), onToggle, onClick, onLongClick, label);
        }
    }

    /**
     * When bit 16 of mask is set, the passed indent is replaced with b2.h_2.p(0).
     * SheetLazyColumnBuilder always passes 16, so its top-level rows use that value.
     */
    static void addItems$default(c0_2 listScope, List items, Function1 onClick, Function1 onLongClick, Function1 label, float indent, int mask, Object marker) {
        float startIndent;
        if ((mask & 16) != 0) {
            startIndent = b2.h_2.p(0);
        } else {
            startIndent = indent;
        }
        addItems(listScope, items, onClick, onLongClick, label, startIndent);
    }

    /**
     * Registers items.size() rows with listScope.a. ItemContentType gives a value per index, and
     * ItemRow draws the row for an index. Each row gets an ItemClickAction and, only when
     * onLongClick is non-null, an ItemLongClickAction. It starts with an indent-sized leading
     * element and shows label.invoke(item) as text. An empty list registers zero rows.
     */
    static final <T> void addItems(c0_2 listScope, List<? extends T> items, Function1<? super T, Unit> onClick,
            Function1<? super T, Unit> onLongClick, Function1<? super T, String> label, float indent) {
        // NullItemLabel returns null, so every index maps to null.
        Function1 contentType = NullItemLabel.INSTANCE;
        final class ItemContentType extends Lambda implements Function1 {
            public ItemContentType() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                return invoke(((Number) p1).intValue());
            }

            /**
             * items.get(index) requires an index below items.size(), the count given to
             * listScope.a.
             */
            public final Object invoke(int index) {
                return contentType.invoke(items.get(index));
            }
        }
        final class ItemRow extends Lambda implements Function4 {
            public ItemRow() {
                super(4);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                invoke((g_2) p1, ((Number) p2).intValue(), (k_2) p3, ((Number) p4).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(g_2 $this$items, int index, k_2 itemComposer, int itemChanged) {
                Intrinsics.checkNotNullParameter($this$items, "$this$items");
                int dirty;
                // dirty merges itemChanged with the results of P($this$items) and i(index), each
                // only when the matching bits of itemChanged are zero; the skip test below reads
                // dirty.
                if ((itemChanged & 0xe) == 0) {
                    dirty = itemChanged | (itemComposer.P($this$items) ? 4 : 2);
                } else {
                    dirty = itemChanged;
                }
                int changedBit = 32;
                if ((itemChanged & 0x70) == 0) {
                    dirty |= itemComposer.i(index) ? 32 : 16;
                }
                if ((dirty & 0x2db) == 146 && itemComposer.t()) {
                    itemComposer.A();
                } else {
                    if (m_2.O()) {
                        m_2.Z(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
                    }
                    // The item is read from the captured list when the row is drawn, so it is
                    // always items.get(index) from the list given to this call.
                    T item = items.get(index);
                    int itemDirty = dirty & 0xe;
                    // A second skip check, this time folding in P(item). When A() is taken, the
                    // row body is skipped, but the trace end call below still runs.
                    if ((((itemDirty & 0x70) == 0 ? itemDirty | (!itemComposer.P(item) ? 16 : changedBit) : itemDirty) & 0x2d1) == 144 && itemComposer.t()) {
                        itemComposer.A();
                    } else {
                        h_2.a_2 modifier = h_2.o;
                        h_2 fillWidth = s0_2.n(modifier, 0.0F, 1, null);
                        Function1 longClick = onLongClick;
                        // The long-click argument is null when onLongClick is null. The click
                        // argument always wraps onClick, so onClick must be non-null for a click
                        // to work.
                        h_2 clickableModifier = p.m_2.h(fillWidth, false, null, null, null, longClick != null ? new ItemLongClickAction(longClick, item) : null, null,
                                new ItemClickAction(onClick, item), 47, null);
                        float verticalPadding = b2.h_2.p(8);
                        h_2 rowModifier = h0_2.j(clickableModifier, b2.h_2.p(16), verticalPadding);
                        itemComposer.e(693286680);
                        k0_2 rowPolicy = o0_2.a(s.c_2.a.d(), m0.b_2.a.h(), itemComposer, 0);
                        itemComposer.e(-1323940314);
                        b2.e_2 density = itemComposer.O(c1_2.e());
                        b2.r_2 layoutDirection = itemComposer.O(c1_2.k());
                        b4_2 viewConfiguration = itemComposer.O(c1_2.o());
                        f_2.a_2 node = f_2.l;
                        Function0<f_2> nodeFactory = node.a();
                        Function3<p1_2<f_2>, k_2, Integer, Unit> skippableContent = y_2.a(rowModifier);
                        if (!(itemComposer.v() instanceof b0.f_2)) {
                            b0.i_2.c();
                        }
                        itemComposer.s();
                        if (itemComposer.m()) {
                            itemComposer.o(nodeFactory);
                        } else {
                            itemComposer.F();
                        }
                        itemComposer.u();
                        k_2 rowUpdater = l2_2.a(itemComposer);
                        l2_2.b(rowUpdater, rowPolicy, node.d());
                        l2_2.b(rowUpdater, density, node.b());
                        l2_2.b(rowUpdater, layoutDirection, node.c());
                        l2_2.b(rowUpdater, viewConfiguration, node.f());
                        itemComposer.h();
                        skippableContent.invoke(p1_2.a(p1_2.b(itemComposer)), itemComposer, 0);
                        itemComposer.e(2058660585);
                        itemComposer.e(-678309503);
                        r0_2 rowScope = r0_2.a;
                        // For top-level rows from SheetLazyColumnBuilder the indent is
                        // b2.h_2.p(0); for rows under a category it is the header indent plus
                        // b2.h_2.p(32).
                        v0_2.a(s0_2.v(modifier, indent), itemComposer, 0);
                        // label must return a String for this cast; every label mapper in this
                        // package returns getName().
                        d2_2.c((String) label.invoke(item), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                null, itemComposer, 0, 0, 65534);
                        itemComposer.K();
                        itemComposer.K();
                        itemComposer.L();
                        itemComposer.K();
                        itemComposer.K();
                    }
                    if (m_2.O()) {
                        m_2.Y();
                    }
                }
            }
        }
        // The row count is fixed at items.size() when this is called; ItemRow and ItemContentType
        // both index into the same items list.
        listScope.a(items.size(), null, new ItemContentType(), (Function4) i0.c_2.c(-632812321, true, new ItemRow()));
    }
}
