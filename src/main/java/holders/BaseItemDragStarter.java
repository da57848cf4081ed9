/*
 * Zero-argument callback run by a long press on a base item row's drag handle; it starts a drag of
 * the holder it was built with through the stored touch helper, and does nothing when that helper
 * is null.
 */
package holders;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BaseItemDragStarter extends Lambda<Unit> implements Function0<Unit> {
    final ItemTouchHelper itemTouchHelper;
    final BaseItemViewHolder holder;

    BaseItemDragStarter(ItemTouchHelper itemTouchHelper, BaseItemViewHolder baseItemViewHolder) {
        super(0);
        this.itemTouchHelper = itemTouchHelper;
        this.holder = baseItemViewHolder;
    }

    @Override
    public Unit invoke() {
        startDrag();
        return Unit.INSTANCE;
    }

    public final void startDrag() {
        ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(this.holder);
        }
    }
}
