package selecticon;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ScreenSelectIconBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A shared function reference to ScreenSelectIconBinding.inflate. It takes a LayoutInflater, an
 * optional parent and an attach flag, and returns the whole screen's binding. SelectIconView's
 * constructor passes it to inflateBinding once, so the screen layout is created through it.
 */
final class ScreenInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScreenInflater INSTANCE = new ScreenInflater();

    ScreenInflater() {
        // The arguments are arity 3, owning class, method name and JVM signature, which Kotlin
        // reflection uses to describe the reference.
        super(3, ScreenSelectIconBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSelectIconBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Each argument is cast and the Boolean is unboxed, so wrong types or a null flag throw at
        // this call.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }

    @NotNull
    public final ScreenSelectIconBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ScreenSelectIconBinding.inflate(p0, p1, p2);
    }
}
