/*
 * Gives each grid position an equal share of the row, dividing the span count by the item count
 * the callback reports for that position.
 */
package app.ui.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

public final class ItemsInRowSpanLookup extends GridLayoutManager.SpanSizeLookup {
    private final GridLayoutManager layoutManager;

    private final Function1<Integer, Integer> itemsCountInRow;

    public ItemsInRowSpanLookup(GridLayoutManager layoutManager, Function1<? super Integer, Integer> getItemsCountInRow) {
        this.layoutManager = layoutManager;
        this.itemsCountInRow = (Function1<Integer, Integer>) getItemsCountInRow;
        setSpanIndexCacheEnabled(true);
    }

    @Override
    public int getSpanSize(int position) {
        // Integer division: 6 spans with 4 items yields 1 each; a count of zero throws.
        return layoutManager.getSpanCount() / ((Number) itemsCountInRow.invoke(position)).intValue();
    }
}
