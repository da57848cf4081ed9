/*
 * Binds a HeaderItem to a title text and an action button; the button stays hidden unless the
 * bound item has both an action icon and an action callback, and a tap on it runs the current
 * item's action.
 */
package app.menu;

import android.view.View;

import app.binding.ItemHeaderBinding;
import app.ui.BaseHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class HeaderViewHolder extends BaseHolder<HeaderItem> {
    private final ItemHeaderBinding binding;

    public HeaderViewHolder(ItemHeaderBinding binding) {
        super(binding.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        View floatingActionButton = binding.add;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.add");
        // Hidden from the start so the holder shows no action button before its first bind.
        floatingActionButton.setVisibility(View.GONE);
        binding.add.setOnClickListener(view -> onActionClick(HeaderViewHolder.this, view));
    }

    private static final void onActionClick(HeaderViewHolder holder, View view) {
        Function0<Unit> action;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        HeaderItem item = holder.getItem();
        if (item != null && (action = item.getAction()) != null) {
            action.invoke();
        }
    }

    @Override
    protected void bind(HeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.header.setText(item.getTitle());
        View floatingActionButton = this.binding.add;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.add");
        // Visibility is set on every bind so a reused view drops a button left visible by an
        // earlier item; e.g. an icon with no action gives GONE.
        floatingActionButton.setVisibility(item.getActionIconRes() == null || item.getAction() == null ? View.GONE : View.VISIBLE);
        if (item.getActionIconRes() != null && item.getAction() != null) {
            this.binding.add.setIconResource(item.getActionIconRes());
        }
    }
}
