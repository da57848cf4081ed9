/*
 * Shows a page's elements in a RecyclerView and sends row events back to the page state's
 * callbacks. setState keeps the latest PageContent in content, and each click listener, the drag
 * callback and the promo buttons read it only when they fire, so events reach whichever content
 * was set last. The ItemTouchHelper and the adapter refer to each other: holders get the helper so
 * their handles can start drags, and the helper's callback swaps rows in adapter.items. A drag
 * changes only the local order until release, when one move is reported to the state by index
 * among element rows.
 */
package app.sheet.page

import android.content.res.Resources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionItemBinding
import app.binding.ItemHeaderBinding
import app.binding.ItemPromoBinding
import app.binding.ItemRowShortBinding
import app.binding.ItemShieldBinding
import app.binding.ItemSmallShieldBinding
import app.binding.PageEditorBottomSheetOptionsBinding
import app.binding.SimpleRowBinding
import app.dialog2.ActionSheetPresenter
import app.dialog2.ActionSheetState
import app.dialog2.DialogController
import app.dialog2.InputDialogState
import app.elements.ListItem
import app.promo.MenuAction
import app.ui.FlexAdapter
import app.ui.FlexAdapters
import app.util.DividerDecoration
import com.talrera.charactersheet.R
import holders.ActionItemViewHolder
import holders.CheckboxDetailItemViewHolder
import holders.CheckboxItemViewHolder
import holders.DetailTextItemViewHolder
import holders.DetailValueItemViewHolder
import holders.ValueItemViewHolder
import java.util.Collections

/**
 * The page's element list, shared by the page and its editor: one row holder per [ListItem] kind,
 * rows reordered by their drag handles, the promo card above them while a suggestion is due, an
 * add row in edit mode (or on an empty page), and the options sheet or rename dialog while the
 * state asks for one.
 */
class PageElementsView(
    private val resources: Resources,
    private val dialogController: DialogController,
    private val list: RecyclerView,
) {
    /** The trailing row that starts adding an element. */
    private object AddRow

    /** The card asking about [action]; answering or postponing hides it. */
    private data class PromoCard(val action: MenuAction)

    /**
     * Null until the first PageContent arrives, and every listener reaches it through ?., so
     * earlier events do nothing. Dialog states do not replace it, so rows keep calling the last
     * content's callbacks while a sheet or dialog is open.
     */
    private var content: PageState.PageContent? = null

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // The element picked up by the current drag, kept across the many onMove calls of one
        // gesture so clearView knows which element moved.
        private var dragged: ListItem? = null

        // Drags start from the handles only.
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            val items = adapter.items
            val fromPosition = from.bindingAdapterPosition
            val toPosition = to.bindingAdapterPosition
            // Rows swap places while dragging; the new order is reported once, on drop.
            if (items.getOrNull(toPosition) !is ListItem) return false
            // The elvis keeps the first picked element, because later swaps move the same row
            // again.
            dragged = dragged ?: items[fromPosition] as ListItem
            // Only the adapter's list changes here. Dragging row 1 down two places swaps 1↔2, then
            // 2↔3.
            Collections.swap(items, fromPosition, toPosition)
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // The swipe directions passed to SimpleCallback are 0, so there is nothing to handle on
        // swipe.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        // Runs when the drag ends. A tap on a handle without moving leaves dragged null and
        // reports nothing.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val item = dragged ?: return
            dragged = null
            val state = content ?: return
            // Index in the state's elements, which hold no promo card or add row.
            val from = state.elements.indexOf(item)
            // Filtering to ListItem drops the promo card, so this index matches the elements'
            // indexing. With promo, A, B, C, dragging A to the bottom gives promo, B, C, A, so to
            // = 2, from = 0 and moveElement(0, 2) is called.
            val to = adapter.items.filterIsInstance<ListItem>().indexOf(item)
            // Nothing is reported when the element is no longer in the state (indexOf gives -1) or
            // ends where it began.
            if (from >= 0 && to >= 0 && from != to) state.moveElement(from, to)
        }
    })

    private val adapter: FlexAdapter = FlexAdapters.builder()
        .ItemBinder(ListItem.HeaderItem::class).withId { it.itemId }.withHolder { inflater, parent ->
            ValueItemViewHolder(ItemHeaderBinding.inflate(inflater, parent, false), ::onClick, ::onLongClick, { content?.onHeaderAddClick?.invoke(it) }, touchHelper)
        }
        .ItemBinder(ListItem.RowItem::class).withId { it.itemId }.withHolder { inflater, parent ->
            CheckboxItemViewHolder(SimpleRowBinding.inflate(inflater, parent, false), ::onClick, ::onLongClick, { item, checked -> content?.onCheckedChanged?.invoke(item, checked) }, touchHelper)
        }
        .ItemBinder(ListItem.ShieldBaseItem.ShortRowItem::class).withId { it.itemId }.withHolder { inflater, parent ->
            CheckboxDetailItemViewHolder(ItemRowShortBinding.inflate(inflater, parent, false), ::onClick, ::onLongClick, { item, checked -> content?.onShortCheckedChanged?.invoke(item, checked) }, touchHelper)
        }
        .ItemBinder(ListItem.ShieldBaseItem.ShieldItem::class).withId { it.itemId }.withHolder { inflater, parent ->
            DetailTextItemViewHolder(ItemShieldBinding.inflate(inflater, parent, false), ::onClick, ::onLongClick, touchHelper)
        }
        .ItemBinder(ListItem.ShieldBaseItem.SmallShieldItem::class).withId { it.itemId }.withHolder { inflater, parent ->
            DetailValueItemViewHolder(ItemSmallShieldBinding.inflate(inflater, parent, false), ::onClick, ::onLongClick, touchHelper)
        }
        .ItemBinder(ListItem.ButtonItem::class).withId { it.itemId }.withHolder { inflater, parent ->
            ActionItemViewHolder(ActionItemBinding.inflate(inflater, parent, false), ::onClick, ::onLongClick, touchHelper)
        }
        .ItemBinder(AddRow::class).binding(ActionItemBinding::inflate, { _, _ -> content?.addNewElement?.invoke() }, null) { binding, _ ->
            binding.dragHandle.visibility = android.view.View.GONE
            // The add row has no drag handle, and its button also calls addNewElement.
            binding.button.setIconResource(R.drawable.ic_add)
            binding.button.text = resources.getString(R.string.add_element)
            binding.button.setOnClickListener { content?.addNewElement?.invoke() }
        }
        .ItemBinder(PromoCard::class).binding(ItemPromoBinding::inflate, null, null) { binding, card ->
            binding.title.setText(R.string.promo_donate_title)
            binding.subtitle.setText(R.string.promo_donate_text)
            // card.action tells the state which suggestion was answered: yes and no pass true or
            // false, and later postpones it.
            binding.yes.setOnClickListener { content?.promoAnswer?.invoke(card.action, true) }
            binding.no.setOnClickListener { content?.promoAnswer?.invoke(card.action, false) }
            binding.later.setOnClickListener { content?.promoLater?.invoke(card.action) }
        }
        .build()

    init {
        list.adapter = adapter
        touchHelper.attachToRecyclerView(list)
        // Dividers are set up only for ValueItemViewHolder rows, the header rows.
        list.addItemDecoration(DividerDecoration.Companion.createForHolders(list.context, arrayOf(ValueItemViewHolder::class), R.dimen.one_padding))
    }

    private fun onClick(item: ListItem) {
        content?.onElementClick?.invoke(item)
    }

    private fun onLongClick(item: ListItem) {
        content?.onElementLongClick?.invoke(item)
    }

    fun setState(state: PageState) {
        when (state) {
            is PageState.PageContent -> {
                content = state
                // Returning to content closes any action sheet or name dialog still showing.
                dialogController.hide()
                // An empty page gets the add row even outside edit mode, so there is always a way
                // to add the first element.
                val addRow = if (state.editMode || state.elements.isEmpty()) listOf(AddRow) else emptyList()
                val promo = listOfNotNull(state.promo?.let(::PromoCard))
                // Order is promo card, elements, add row. Three elements with a due promo and edit
                // mode off give [PromoCard, e1, e2, e3].
                adapter.setItems(promo + state.elements + addRow)
            }
            is PageState.ActionsListing -> dialogController.showBottomSheet(
                ActionSheetState(state.actions),
                PageEditorBottomSheetOptionsBinding::inflate,
                ActionSheetState::class,
                state.onDismiss,
                ::ActionSheetPresenter,
            )
            is PageState.NameInputDialog -> dialogController.showNameInput(
                state.title,
                // 8193 is a capitalised line of text, the same input type as the other name inputs.
                InputDialogState(state.input, state.onNameChanged, state.onSaveClick, null, null, null, false, 8193),
                state.onDismiss,
            )
        }
    }
}
