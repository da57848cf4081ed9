/*
 * Immutable snapshot for the donation screen: the billing client, the options to list and the type
 * already purchased, where null means nothing has been bought yet. New states come from copy or
 * copy$default, which take each field either from the arguments or from an existing state. Two
 * states are equal when all three fields are.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DonatesState {
    private final BillingClient client;
    private final List<DonateOption> options;
    private final DonateOption.DonateType purchased;
    public DonatesState(BillingClient client, List<DonateOption> options, DonateOption.DonateType purchased) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(options, "options");
        this.client = client;
        this.options = options;
        this.purchased = purchased;
    }

    /**
     * Default-argument bridge: bit 4 of mask discards the passed purchased value and stores null
     * instead.
     */
    public DonatesState(BillingClient client, List options, DonateOption.DonateType purchased, int mask, DefaultConstructorMarker marker) {
        this(client, options, (mask & 4) != 0 ? null : purchased);
    }

    /**
     * Bits 1, 2 and 4 of mask each keep the matching field of state instead of the argument. For
     * example, mask 6 takes only the client from the arguments and keeps state's options and
     * purchased type.
     */
    public static DonatesState copy$default(DonatesState state, BillingClient client, List options, DonateOption.DonateType purchased, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            client = state.client;
        }

        if ((mask & 2) != 0) {
            options = state.options;
        }

        if ((mask & 4) != 0) {
            purchased = state.purchased;
        }

        return state.copy(client, options, purchased);
    }

    public final DonatesState copy(BillingClient client, List<DonateOption> options, DonateOption.DonateType purchased) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(options, "options");
        return new DonatesState(client, options, purchased);
    }

    public final BillingClient getClient() {
        return this.client;
    }

    public final List<DonateOption> getOptions() {
        return this.options;
    }

    public final DonateOption.DonateType getPurchased() {
        return this.purchased;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DonatesState)) {
            return false;
        }

        DonatesState state = (DonatesState) other;
        if (!Intrinsics.areEqual(this.client, state.client)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.options, state.options)) {
            return false;
        }

        // Identity comparison is enough here because purchased is either an enum constant or null.
        return this.purchased == state.purchased;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        int clientHash = this.client.hashCode();
        int optionsHash = this.options.hashCode();
        // A null purchased type contributes 0, and the three parts are folded together with the
        // multiplier 31 (0x1F).
        int purchasedHash = this.purchased == null ? 0 : this.purchased.hashCode();
        return (((clientHash * 0x1F) + optionsHash) * 0x1F) + purchasedHash;
    }

    @Override  // java.lang.Object
    public String toString() {
        return "DonatesState(client=" + this.client + ", options=" + this.options + ", purchased=" + this.purchased + ')';
    }
}
