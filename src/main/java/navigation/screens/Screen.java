/*
 * Root of the serializable screen hierarchy: every screen exposes an instance id, and
 * BonusDetailsScreen extends it. The class declares no serialized elements, so its writeSelf
 * writes nothing and its deserialization constructor ignores the seen mask. Subclasses still call
 * both, so their encode and decode chains pass through here first. The companion hands out a
 * serializer from a lazily initialised holder backed by ScreenSupplier.
 */
package navigation.screens;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public abstract class Screen {
    public static final ScreenCompanion Companion = new ScreenCompanion(null);
    private static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ScreenSupplier.INSTANCE);

    public static final class ScreenCompanion {
        private ScreenCompanion() {
        }

        public ScreenCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private Lazy getLazySerializer() {
            return Screen.getLazySerializer();
        }

        public final KSerializer<Screen> serializer() {
            return (KSerializer) getLazySerializer().getValue();
        }
    }

    /**
     * Private; instances come only through the marker or deserialization constructors.
     */
    private Screen() {
    }

    /**
     * seen is not checked because Screen has no elements of its own.
     */
    public Screen(int seen, SerializationConstructorMarker serializationConstructorMarker) {
    }

    public Screen(DefaultConstructorMarker marker) {
        this();
    }

    public static Lazy getLazySerializer() {
        return lazySerializer;
    }

    public static final void writeSelf(Screen self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }

    /** The subclasses call the same no-op under these two names as well. */
    public static final void write$Self(Screen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        writeSelf(self, output, serialDesc);
    }

    public static final void write(Screen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        writeSelf(self, output, serialDesc);
    }

    /**
     * In the shown variants this returns a stored string, filled from
     * Defaults.INSTANCE.newInstanceId() when it is absent on input.
     */
    public abstract String getInstanceId();
}
