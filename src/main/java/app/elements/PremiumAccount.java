/*
 * Keeps the premium flag in a state flow that observers can collect; the flag is seeded at
 * construction and written to storage on each change. The starting value is true when the tracker
 * reports enabled or when storage holds true under "premium_account". setPremium updates the flow
 * first and then writes storage under the same key.
 */
package app.elements;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.util.SimpleStorage;

import app.util.Tracker;

import org.jetbrains.annotations.Nullable;

/**
 * Indicates whether premium features are active
 */
public final class PremiumAccount {

    public static final class Companion {
        private Companion() {}
        public Companion(@Nullable DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
    public static final Companion Companion = new Companion(null);

    private final SimpleStorage simpleStorage;
    private final MutableStateFlow<Boolean> premiumFlow;
    private final Tracker config;

    public PremiumAccount(SimpleStorage simpleStorage, Tracker config) {
        this.simpleStorage = simpleStorage;
        this.config = config;
        // A missing stored value counts as false, because areEqual of null with TRUE is false. An
        // enabled tracker makes the flag true whatever storage holds, and that value is not
        // written back to storage here.
        premiumFlow = StateFlowKt.MutableStateFlow(config.isEnabled() || Intrinsics.areEqual(simpleStorage.getBoolean("premium_account"), Boolean.TRUE));
    }

    public final boolean isPremium() {
        return premiumFlow.getValue().booleanValue();
    }

    public final Flow<Boolean> getPremiumFlow() {
        return premiumFlow;
    }

    /**
     * Storage is overwritten with the given value. After setPremium(false), a new instance built
     * with an enabled tracker still starts as premium.
     */
    public final void setPremium(boolean value) {
        premiumFlow.setValue(value);
        simpleStorage.putBoolean("premium_account", value);
    }
}
