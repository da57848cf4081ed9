package app.dragdrop

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracks one drag at a time for a lazy list: the pointer input handlers write the drag state,
 * getDragOffset reads it to translate the dragged row, and onDrag reorders through onMove and
 * auto-scrolls near the viewport edges.
 */
class DragAndDropHelper<TId : Any>(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) {

    /**
     * Total pointer movement since drag start; null whenever no drag is in progress.
     */
    private var offset by mutableStateOf<Offset?>(null)

    private var draggedId by mutableStateOf<TId?>(null)
    /**
     * Layout snapshot taken at drag start, so its offset stays fixed while the row moves to other
     * indices.
     */
    private var draggedItem by mutableStateOf<LazyListItemInfo?>(null)

    /**
     * Current auto-scroll; a new scroll starts only after this one is no longer active.
     */
    private var job by mutableStateOf<Job?>(null)

    /**
     * Only the row whose id matches the dragged id gets a non-null offset, and all other rows stay
     * in place.
     */
    @Composable
    fun getDragOffset(index: State<Int>, id: TId): Offset? {
        return offset?.takeIf {
            id == draggedId
        }?.let {
            // Adds the gap between the start-time layout offset and the row's current one, so the
            // row keeps following the pointer after reordering; start offset 100, now 160, pointer
            // y 80 gives 100 - 160 + 80 = 20.
            draggedItem?.let { item ->
                itemInfoAt(listState, index.value)?.offset
                    ?.let { offset ->
                        it.copy(
                            y = item.offset - offset + it.y
                        )
                    }
            }
        }
    }

    fun getPointerInput(index: State<Int>, id: TId, minIndex: Int, onMove: (Int) -> Unit): suspend PointerInputScope.() -> Unit {
        return {
            // All three drag callbacks write shared state, and end and cancel both clear it so
            // getDragOffset returns null again.
            detectDragGestures(
                onDragStart = {
                    offset = Offset.Zero
                    draggedId = id
                    draggedItem = itemInfoAt(listState, index.value)
                },
                onDragEnd = {
                    offset = null
                    draggedItem = null
                    draggedId = null
                },
                onDragCancel = {
                    offset = null
                    draggedItem = null
                    draggedId = null
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    offset = (offset ?: Offset.Zero) + dragAmount

                    val item = draggedItem ?: return@detectDragGestures
                    val dragOffset = offset ?: return@detectDragGestures

                    val centerOffset = item.centerOffset + dragOffset.y

                    /**
                     * Find the list item whose center is closest to the dragged item's center
                     */
                    listState.layoutInfo.visibleItemsInfo
                        .filter { it.index >= minIndex }
                        .minByOrNull { kotlin.math.abs(it.centerOffset - centerOffset) }
                        ?.let {
                            // Called on every drag event with the nearest index at or above
                            // minIndex, even if unchanged, so the caller must handle repeated
                            // indices.
                            onMove(it.index)
                        }

                    if(job?.isActive != true) {
                        val dragUp = dragOffset.y > 0f
                        val dragDown = dragOffset.y < 0f

                        // The bounds reach one full size from the center, half an item past each
                        // edge; offset 200, size 100 and drag 40 give top 190 and bottom 390.
                        val topOffset = item.centerOffset - item.size + dragOffset.y
                        val bottomOffset = item.centerOffset + item.size + dragOffset.y

                        val diff = when {
                            // With a positive drag, scrolls forward by how far the bottom bound
                            // passes the viewport end.
                            dragUp -> (bottomOffset - listState.layoutInfo.viewportEndOffset).takeIf { it > 0 }

                            dragDown -> (topOffset - listState.layoutInfo.viewportStartOffset).takeIf { it < 0 }

                            else -> null
                        }?.takeIf { it != 0f }?.takeIf {it > 0 || listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index != index.value}

                        if (diff != null) {
                            job = scope.launch {
                                listState.animateScrollBy(diff)
                            }
                        }else {
                            job?.cancel()
                        }
                    }
                }
            )
        }
    }
}

// Merged from DragAndDropHelper2 (the decompiled top-level functions of this file).

@Composable
fun <TId : Any> rememberDragAndDrop(listState: LazyListState): DragAndDropHelper<TId> {
    // Remembered coroutine scope tied to the composition.
    // The scope is stored together with its canceller, so it is created once and lives as
    // long as the remembered entry.
    val scope = rememberCoroutineScope()
    // No keys are given, so the helper keeps the first listState and scope for the life of the
    // composition.
    return remember { DragAndDropHelper(listState, scope) }
}

/**
 * Item center in the same coordinates as its layout offset, for example offset 200 and size 100
 * give 250.
 */
val LazyListItemInfo.centerOffset: Int
    get() = offset + size / 2

fun itemInfoAt(listState: LazyListState, index: Int): LazyListItemInfo? {
    val visible = listState.layoutInfo.visibleItemsInfo
    // Tries a direct position lookup, accepted only if the index matches, before scanning all
    // visible items.
    visible.getOrNull(index - visible.last().index)?.takeIf { it.index == index }?.let { return it }
    // Fall back to scanning the visible items.
    return visible.firstOrNull { it.index == index }
}
