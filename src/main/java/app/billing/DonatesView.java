/*
 * Shows the donation screen as a StateView of DonatesState. The constructor inflates the screen
 * layout, builds a list adapter that binds each DonateOption to an item row, and wires the toolbar
 * back button. Each emitted state passes through render, which fills the list and switches between
 * the list and a thank-you panel. Tapping a row launches the billing purchase flow through the
 * client held by the current state, so purchases depend on a state having been emitted first.
 */
package app.billing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.talrera.charactersheet.R;
import com.talrera.mvp.state.StateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.binding.ItemDonateBinding;
import app.binding.ScreenDonatesBinding;

import binding.BindingInflater;

import presenter.StateEmitter;

import app.ui.FlexAdapter;
import app.ui.FlexAdapterBuilder;
import app.ui.FlexAdapters;

public final class DonatesView extends StateView<DonatesState> {
    /**
     * Used for string lookups, for back navigation and as the host of the billing flow.
     */
    private final Activity activity;
    private final FlexAdapter adapter;
    private final ScreenDonatesBinding binding;

    public DonatesView(StateEmitter<DonatesState> emitter, Lifecycle lifecycle, BindingInflater inflater, Activity activity) {
        super(emitter, lifecycle);
        Intrinsics.checkNotNullParameter(emitter, "stateEmitter");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The screen binding is created once here and kept for every later render.
        Object obj = inflater.inflateBinding(ScreenDonatesBindingInflater.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(obj, "inflater.inflateBinding(\u2026nDonatesBinding::inflate)");
        this.binding = (ScreenDonatesBinding) obj;
        FlexAdapterBuilder builder = FlexAdapters.builder(false, 1, null);
        // Items are keyed by their SKU id through OptionIdMapper and rows are inflated by
        // ItemDonateBindingInflater. The first lambda handles a row click, and the second fills a
        // row's views from its option.
        this.adapter = FlexAdapterBuilder.ItemBinder.map$default(
                builder.new ItemBinder<DonateOption>(Reflection.getOrCreateKotlinClass(DonateOption.class)).withId(OptionIdMapper.INSTANCE),
                ItemDonateBindingInflater.INSTANCE,
                (v, item) -> {
                    // Passes the option's own SkuDetails, so the flow is for exactly the product
                    // shown on that row.
                    this.purchaseSku(item.getSku());
                    return Unit.INSTANCE;
                },
                null,
                (ItemDonateBinding itemBinding, DonateOption item) -> {
                    // The SKU's formatted price string is placed into the donate_title text, while
                    // the icon and subtitle come from the option's DonateType.
                    itemBinding.title.setText(activity.getString(R.string.donate_title, item.getSku().getPrice()));
                    itemBinding.icon.setImageResource(item.getType().getIconRes());
                    itemBinding.subtitle.setText(item.getType().getDescriptionRes());
                    return Unit.INSTANCE;
                },
                0, 20, null).build();
        this.binding.list.setAdapter(this.adapter);
        // The toolbar's navigation button acts like the system back button.
        this.binding.toolbar.setNavigationOnClickListener(v -> navigateBack(this, v));
    }

    private static final void navigateBack(DonatesView donatesView, View view) {
        Intrinsics.checkNotNullParameter(donatesView, "this$0");
        donatesView.activity.onBackPressed();
    }

    /**
     * Builds the flow parameters for one SKU and launches them on the activity, using the client
     * from the latest state. If no state has been emitted yet, getState() is null and the click
     * does nothing.
     */
    private final void purchaseSku(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026sku)\n            .build()");
        DonatesState state = getState();
        BillingClient client;
        if (state != null) {
            client = state.getClient();
        } else {
            client = null;
        }
        if (client != null) {
            client.launchBillingFlow(this.activity, flowParams);
        }
    }

    @Override
    protected void render(DonatesState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The options are set on every render, even after a purchase while the list is hidden.
        this.adapter.setItems(state.getOptions());
        // The option list is shown until something is purchased, then the thank-you view replaces it
        RecyclerView recyclerView = this.binding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.list");
        // i starts as View.GONE (8) and becomes View.VISIBLE (0) only when purchased is set, so
        // the thank-you panel's visibility is always the opposite of the list's.
        int i = 8;
        recyclerView.setVisibility(state.getPurchased() == null ? View.VISIBLE : View.GONE);
        View thanksView = this.binding.thanks;
        Intrinsics.checkNotNullExpressionValue(thanksView, "view.thanks");
        if (state.getPurchased() != null) {
            i = 0;
        }
        thanksView.setVisibility(i);
        DonateOption.DonateType purchased = state.getPurchased();
        // The thank-you icon is taken from the purchased type. Without a purchase it is left
        // unchanged, since the panel is hidden anyway.
        if (purchased != null) {
            this.binding.thanksIcon.setImageResource(purchased.getIconRes());
        }
    }

    /**
     * Adapts ItemDonateBinding.inflate to a three-argument function object that the adapter
     * builder accepts.
     */
    static final class ItemDonateBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final ItemDonateBindingInflater INSTANCE = new ItemDonateBindingInflater();
        ItemDonateBindingInflater() {
            super(3, ItemDonateBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemDonateBinding;", 0);
        }

        public final ItemDonateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return ItemDonateBinding.inflate(layoutInflater, viewGroup, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attach) {
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attach).booleanValue());
        }
    }

    /**
     * Maps an option to its SKU id for the adapter's item ids, so two options with the same SKU id
     * get the same id.
     */
    static final class OptionIdMapper extends Lambda<Object> implements Function1<DonateOption, Object> {
        public static final OptionIdMapper INSTANCE = new OptionIdMapper();
        OptionIdMapper() {
            super(1);
        }

        @Override
        public final Object invoke(DonateOption donateOption) {
            Intrinsics.checkNotNullParameter(donateOption, "it");
            return donateOption.getSkuId();
        }
    }

    /**
     * Same adaptation as ItemDonateBindingInflater, here for the whole-screen binding passed to
     * inflateBinding in the constructor.
     */
    static final class ScreenDonatesBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final ScreenDonatesBindingInflater INSTANCE = new ScreenDonatesBindingInflater();
        ScreenDonatesBindingInflater() {
            super(3, ScreenDonatesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenDonatesBinding;", 0);
        }

        public final ScreenDonatesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return ScreenDonatesBinding.inflate(layoutInflater, viewGroup, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attach) {
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attach).booleanValue());
        }
    }
}
