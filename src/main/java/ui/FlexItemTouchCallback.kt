package ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.FlexAdapter
import kotlin.reflect.KClass

/**
 * Drag and drop of a [FlexAdapter]'s rows: rows held by a holder of [dragHelperSection] move up and
 * down over each other and over the [secondaryPropertyItems] (section headers they may cross).
 * When a drag ends, [onDragEnd] gets the row's start and end positions.
 */
class FlexItemTouchCallback(
    private val adapter: FlexAdapter,
    private val isSwipeEnabled: Boolean,
    private val isLongPressDragEnabled: Boolean,
    private val onDragEnd: (Int, Int) -> Unit,
    private val dragHelperSection: Set<KClass<*>>,
    private val secondaryPropertyItems: Set<Any>
) : ItemTouchHelper.Callback() {
    private var dragFrom = -1
    private var dragTo = -1

    private fun draggable(holder: RecyclerView.ViewHolder) = dragHelperSection.any { it.isInstance(holder) }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (draggable(viewHolder)) makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            if (isSwipeEnabled) ItemTouchHelper.START or ItemTouchHelper.END else 0
        ) else 0

    override fun isLongPressDragEnabled() = isLongPressDragEnabled

    override fun isItemViewSwipeEnabled() = isSwipeEnabled

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from < 0 || to < 0) return false
        if (!draggable(target) && adapter.items[to] !in secondaryPropertyItems) return false
        if (dragFrom == -1) dragFrom = from
        dragTo = to
        adapter.items.add(to, adapter.items.removeAt(from))
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (dragFrom != -1 && dragFrom != dragTo) onDragEnd(dragFrom, dragTo)
        dragFrom = -1
        dragTo = -1
    }
}
