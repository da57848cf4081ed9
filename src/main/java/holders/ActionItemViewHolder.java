/*
 * Shows one button row in a list: the constructor wires the button's click and long-click
 * callbacks and the drag handle, and bind later sets the label, icon, handle visibility and
 * clickability from the item. Each callback reads the currently bound item through getItem when it
 * fires, so one holder serves whatever item it is rebound to.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.talrera.charactersheet.R;

import app.binding.ActionItemBinding;

import app.elements.ListItem;
import app.elements.ScreenAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.BaseHolder;

import app.util.ViewExtensionsKt;

public final class ActionItemViewHolder extends BaseHolder<ListItem.ButtonItem> {
    private final ActionItemBinding binding;

    public ActionItemViewHolder(ActionItemBinding binding,
            Function1 onClick,
                                               Function1 onLongClick, ItemTouchHelper itemTouchHelper, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask swaps the matching argument for null before the main constructor
        // runs; for example mask 6 drops onClick and onLongClick but keeps the touch helper. The
        // marker is never read.
        this(binding, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? null : onLongClick, (mask & 8) != 0 ? null : itemTouchHelper);
    }

    public ActionItemViewHolder(ActionItemBinding binding, Function1<? super ListItem.ButtonItem, Unit> onClick, Function1<? super ListItem.ButtonItem, Unit> onLongClick, ItemTouchHelper itemTouchHelper) {
        super(binding.getRoot(), null, 2, null);
        this.binding = binding;
        binding.button.setOnClickListener(view -> onButtonClick(onClick, this, view));
        // The long-click listener is attached only when a callback exists, so onButtonLongClick
        // can invoke it without a null check.
        if (onLongClick != null) {
            binding.button.setOnLongClickListener(view -> onButtonLongClick(this, onLongClick, view));
        }
        ImageView imageView = binding.dragHandle;
        ViewExtensionsKt.setOnLongPressListener(imageView, new ActionDragStarter(itemTouchHelper, this));
    }

    private static final void onButtonClick(Function1 onClick, ActionItemViewHolder actionItemViewHolder, View view) {
        if (onClick != null) {
            ListItem.ButtonItem item = actionItemViewHolder.getItem();
            if (item != null) {
                onClick.invoke(item);
            }
        }
    }

    private static final boolean onButtonLongClick(ActionItemViewHolder actionItemViewHolder, Function1 onLongClick, View view) {
        ListItem.ButtonItem item = actionItemViewHolder.getItem();
        if (item == null) {
            // Returns true even with no bound item, so the long press is consumed either way.
            return true;
        }
        onLongClick.invoke(item);
        return true;
    }

    @Override
    protected void bind(ListItem.ButtonItem buttonItem) {
        this.binding.button.setText(buttonItem.getTitle());
        this.binding.dragHandle.setVisibility(buttonItem.isEditMode() ? View.VISIBLE : View.GONE);
        // Only a CreateElement action gets the add icon; any other action, or none, clears the
        // icon so a recycled holder shows no stale one.
        if (buttonItem.getOnClick() instanceof ScreenAction.CreateElement) {
            this.binding.button.setIconResource(R.drawable.ic_add);
        } else {
            this.binding.button.setIcon(null);
        }
        this.itemView.setClickable(buttonItem.getOnClick() != null || buttonItem.isEditMode());
    }
}
