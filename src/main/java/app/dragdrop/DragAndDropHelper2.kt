@file:JvmName("DragAndDropHelper2")

package app.dragdrop

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

// The top-level half of DragAndDropHelper.kt (DragAndDropHelper2.java, decompiled, stays excluded).

/**
 * Returns the same helper for as long as this call site stays in the composition. It is built
 * once, so a different listState passed later is not picked up.
 */
@Composable
fun <TId : Any> rememberDragAndDrop(listState: LazyListState): DragAndDropHelper<TId> {
    // Remembered coroutine scope tied to the composition.
    val scope = rememberCoroutineScope()
    // The helper captures the scope created above; both are remembered in separate groups
    // at this call site.
    return remember { DragAndDropHelper(listState, scope) }
}

internal val LazyListItemInfo.centerOffset: Int
    // Integer division: an offset of 100 and a size of 51 give a center of 125.
    get() = offset + size / 2

internal fun itemInfoAt(lazyListState: LazyListState, index: Int): LazyListItemInfo? {
    val visible = lazyListState.layoutInfo.visibleItemsInfo
    // The guess is accepted only when its index matches. last() needs at least one visible
    // item.
    visible.getOrNull(index - visible.last().index)?.takeIf { it.index == index }?.let { return it }
    // Fall back to scanning the visible items.
    return visible.firstOrNull { it.index == index }
}
