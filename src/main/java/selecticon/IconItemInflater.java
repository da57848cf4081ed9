package selecticon;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemPageIconBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A shared function reference to ItemPageIconBinding.inflate. It takes a LayoutInflater, an
 * optional parent and an attach flag, and returns the row binding. SelectIconView passes it to the
 * adapter's item builder, so each SheetIcon row is inflated through this one instance.
 */
final class IconItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final IconItemInflater INSTANCE = new IconItemInflater();

    IconItemInflater() {
        // The super arguments give the arity 3, the owning class, the method name and its JVM
        // signature, which describe this reference to Kotlin reflection.
        super(3, ItemPageIconBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ItemPageIconBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The third argument is unboxed from Boolean, so passing null there throws
        // NullPointerException rather than defaulting to false.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }

    @NotNull
    public final ItemPageIconBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ItemPageIconBinding.inflate(p0, p1, p2);
    }
}
