/*
 * Provides composition helpers for drag-and-drop in a lazy list. One function creates and
 * remembers a DragAndDropHelper together with a coroutine scope tied to the composition. Two
 * lookups read the list's current layout: one gives an item's center along the list, and one finds
 * the visible item with a given index.
 */
package app.dragdrop;

import b0.Composer;
import b0.ComposerKt;
import b0.CompositionScopedCoroutineScopeCanceller;
import b0.EffectsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import t.LazyListItemInfo;
import t.LazyListState;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DragAndDropHelper2 {
    /**
     * Two values are remembered in groups with the same key: first a canceller wrapper holding the
     * scope, unwrapped on every call, then the helper itself. The helper is built only while its
     * slot is empty, so later calls return the first instance even if a different listState is
     * passed.
     */
    public static final <TId> DragAndDropHelper<TId> rememberDragAndDrop(LazyListState listState, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(listState, "listState");
        composer.startReplaceableGroup(-1891903514);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1891903514, changed, -1, "com.example.charactersheet.utils.compose.core.DragAndDropHelper (DragAndDropHelper.kt:16)");
        }
        // Remembered coroutine scope tied to the composition.
        composer.startReplaceableGroup(773894976);
        composer.startReplaceableGroup(-492369756);
        Object rememberedCanceller = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The scope is created once, against an empty coroutine context, and the slot keeps the
        // canceller wrapping it rather than the bare scope.
        if (rememberedCanceller == companion.getEmpty()) {
            CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(compositionScope);
            composer.updateRememberedValue(canceller);
            rememberedCanceller = canceller;
        }
        composer.endReplaceableGroup();
        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedCanceller).getCoroutineScope();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new DragAndDropHelper<>(listState, scope);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        DragAndDropHelper<TId> dragAndDropHelper = (DragAndDropHelper) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return dragAndDropHelper;
    }

    public static final int centerOffset(LazyListItemInfo lazyListItemInfo) {
        return centerOf(lazyListItemInfo);
    }

    public static final LazyListItemInfo itemInfoAt(LazyListState lazyListState, int index) {
        return findItemByIndex(lazyListState, index);
    }

    /**
     * Start offset plus half the size, using integer division; for example, offset 100 and size 51
     * give 125.
     */
    private static final int centerOf(LazyListItemInfo lazyListItemInfo) {
        return lazyListItemInfo.getOffset() + (lazyListItemInfo.getSize() / 2);
    }

    /**
     * Returns the visible item whose index equals index, or null when no visible item has it.
     */
    private static final LazyListItemInfo findItemByIndex(LazyListState lazyListState, int index) {
        LazyListItemInfo orNull;
        LazyListItemInfo lazyListItemInfo = null;
        // First tries one list position, computed as index minus the last visible item's index.
        // getOrNull gives null for a position outside the list, and a hit is accepted only when
        // its index matches exactly.
        orNull = (LazyListItemInfo) CollectionsKt.getOrNull(lazyListState.getLayoutInfo().getVisibleItemsInfo(), index - ((LazyListItemInfo) CollectionsKt.last(lazyListState.getLayoutInfo().getVisibleItemsInfo())).getIndex());
        if (orNull != null && orNull.getIndex() == index) {
            return orNull;
        }
        // Fall back to scanning the visible items.
        Iterator<LazyListItemInfo> it = lazyListState.getLayoutInfo().getVisibleItemsInfo().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            LazyListItemInfo next = it.next();
            if (next.getIndex() == index) {
                lazyListItemInfo = next;
                break;
            }
        }
        // Still null here when the scan found no visible item with the requested index.
        return lazyListItemInfo;
    }
}
