/*
 * Abstract base for calculator destinations. It adds title, sheet Id and element Id accessors on
 * top of Screen and supplies a polymorphic serializer. The Companion's serializer() reads a lazily
 * built value from SerializerProvider, which picks among the registered subclasses. write$Self
 * only forwards to Screen.write$Self, because this level adds no serialized properties of its own.
 */
package navigation.screens;

import app.features.id.Id;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public abstract class CalculatorScreen extends Screen {
    public static final CalculatorScreen.Companion Companion = new CalculatorScreen.Companion((DefaultConstructorMarker)null);
    /**
     * Shared by all callers. In PUBLICATION mode, concurrent first calls may each build a
     * serializer, but only one value is kept and returned from then on.
     */
    private static final Lazy<KSerializer<Object>> serializerProvider;

    /**
     * Reached only through the marker constructor below, which subclasses call.
     */
    private CalculatorScreen() {
        super((DefaultConstructorMarker)null);
    }

    public abstract String getTitle();

    public abstract Id getSheetId();

    public abstract Id getElementId();

    public static final void write$Self(CalculatorScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write$Self(self, output, serialDesc);
    }

    /**
     * Same effect as write$Self.
     */
    public static final void write(CalculatorScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        write$Self(self, output, serialDesc);
    }

    /**
     * Decoding path; passes seen1 through to Screen unchanged.
     */
    public CalculatorScreen(int seen1, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen1, serializationConstructorMarker);
    }

    public CalculatorScreen(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final Lazy getLazySerializer() {
        return serializerProvider;
    }

    static {
        // The sealed serializer is built on first use
        serializerProvider = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);
    }

    public static final class Companion {
        private final Lazy getLazySerializer() {
            return CalculatorScreen.getLazySerializer();
        }

        /**
         * Casts the Object-typed serializer built by SerializerProvider to the CalculatorScreen
         * type.
         */
        public final KSerializer<CalculatorScreen> serializer() {
            return (KSerializer)this.getLazySerializer().getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
