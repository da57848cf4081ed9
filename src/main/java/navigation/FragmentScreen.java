package navigation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Класс представляет {@link FragmentRoute}, с возможностью задания функции создания {@link Fragment}
 */
public final class FragmentScreen implements FragmentSource {

    private final boolean cacheable;

    @NonNull
    private final Function0<Fragment> create;

    public FragmentScreen(boolean cacheable, @NonNull Function0<? extends Fragment> create) {
        this.cacheable = cacheable;
        // The cast only widens the result type, and invoke still yields a Fragment.
        this.create = (Function0<Fragment>) create;
    }

    // Конструктор со значением cacheable по умолчанию (false), если выставлен бит 1 в mask
    public FragmentScreen(boolean cacheable, Function0 create, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : cacheable, create);
    }

    @Override
    public boolean isRootFragment() {
        return cacheable;
    }

    @NonNull
    @Override
    public Fragment createFragment() {
        // Each call builds a new fragment from create. This class keeps no instance, whatever
        // cacheable says.
        return create.invoke();
    }

}
