package app.di;

import app.state.StateHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless initializer. Every invoke builds a new StateHolder, and the lazy keeps only one.
 */
final class BonusCacheProvider extends Lambda<StateHolder> implements Function0<StateHolder> {
    public static final BonusCacheProvider INSTANCE = new BonusCacheProvider();

    BonusCacheProvider() {
        super(0);
    }

    @Override
    public final StateHolder invoke() {
        return new StateHolder();
    }
}
