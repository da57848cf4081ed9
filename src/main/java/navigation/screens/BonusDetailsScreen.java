/*
 * Defines the two navigation destinations for a bonus detail view. Both carry a sheet Id, an
 * element Id and an instance string; Create holds only those, while Existing adds a bonusId and a
 * nullable fromElement. Each variant has a singleton serializer. On output it brackets writeSelf,
 * which first runs the parent writeSelf chain up to Screen. On input it records a bitmask of the
 * elements it has seen, and the mask-taking constructor checks that mask before filling defaults.
 * The parent's companion hands out a lazily built sealed serializer, supplied by
 * BonusDetailsScreenSupplier, that dispatches between the two variants.
 */
package navigation.screens;

import app.features.id.Id;
import app.util.Defaults;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public abstract class BonusDetailsScreen extends Screen {
    public static final BonusDetailsScreenCompanion Companion = new BonusDetailsScreenCompanion(null);
    /**
     * Built on first use by BonusDetailsScreenSupplier. PUBLICATION mode lets concurrent first
     * callers each run the supplier, but all of them see the single value that gets published.
     */
    private static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BonusDetailsScreenSupplier.INSTANCE);

    @Serializable
    public static final class Create extends BonusDetailsScreen {
        public static final CreateCompanion Companion = new CreateCompanion(null);

        private final Id elementId;
        private final Id sheetId;
        /**
         * When deserialized without this element, it is filled from
         * Defaults.INSTANCE.newInstanceId() rather than left null.
         */
        private final String instanceId;

        public static final class CreateCompanion {
            private CreateCompanion() {
            }

            public CreateCompanion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns the shared CreateSerializer singleton, so every call yields the same
             * instance.
             */
            public final KSerializer<Create> serializer() {
                return BonusDetailsScreen.Create.CreateSerializer.INSTANCE;
            }
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        /**
         * Used by CreateSerializer.deserialize. In seen, bit 1 marks sheetId, bit 2 marks
         * elementId and bit 4 marks instanceId.
         */
        public Create(int seen, Id sheetId, Id elementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // sheetId and elementId are required
            if (3 != (seen & 3)) {
                // Example: seen = 5 (sheetId and instanceId only) gives 5 & 3 = 1, which is not 3.
                // The library then throws a missing-field exception built from the descriptor, so
                // elementId is reported as absent.
                PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            this.elementId = elementId;
            // Example: seen = 3 leaves bit 4 clear, so a fresh instance id is generated and the
            // decoded null is ignored.
            if ((seen & 4) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        /**
         * Stores the arguments exactly as given. super(null) reaches Screen's private constructor
         * through the marker constructors of BonusDetailsScreen and Screen.
         */
        public Create(Id sheetId, Id elementId, String instanceId) {
            super(null);
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.instanceId = instanceId;
        }

        public Create(Id sheetId, Id elementId, String instanceId, int mask, DefaultConstructorMarker marker) {
            // Bit 4 of mask means the caller omitted instanceId. With mask = 4 the passed value is
            // replaced by a new id; with mask = 0 it is kept.
            this(sheetId, elementId, (mask & 4) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        public static final void writeSelf(Create self, CompositeEncoder output, SerialDescriptor serialDesc) {
            // Runs the parent chain first so that any parent elements would precede this class's
            // elements. Screen.writeSelf is empty, so nothing is written by this call.
            BonusDetailsScreen.writeSelf(self, output, serialDesc);
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            // Element indexes 0, 1 and 2 must match the order of the addElement calls in the
            // descriptor below.
            output.encodeSerializableElement(serialDesc, 0, idSerializer, self.getSheetId());
            output.encodeSerializableElement(serialDesc, 1, idSerializer, self.getElementId());
            // instanceId is written only when defaults are encoded or it differs from the default
            if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.encodeStringElement(serialDesc, 2, self.getInstanceId());
            }
        }

        @Override
        public Id getElementId() {
            return this.elementId;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Create)) {
                return false;
            }
            Create create = (Create) obj;
            if (!Intrinsics.areEqual(getSheetId(), create.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getElementId(), create.getElementId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getInstanceId(), create.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination of the same three fields that equals compares, so
            // equal objects hash alike. All three values are dereferenced directly, so a null
            // field throws a NullPointerException here.
            return (((getSheetId().hashCode() * 31) + getElementId().hashCode()) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "Create(sheetId=" + getSheetId() + ", elementId=" + getElementId() + ", instanceId=" + getInstanceId() + ")";
        }

        public static final class CreateSerializer implements GeneratedSerializer<Create> {
            public static final CreateSerializer INSTANCE;

            public static final SerialDescriptor descriptor;

            static {
                CreateSerializer createSerializer = new CreateSerializer();
                INSTANCE = createSerializer;
                // The third argument is the element count and must equal the number of addElement
                // calls that follow. The serial name string identifies this variant inside the
                // sealed serializer.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.BonusDetailsScreen.Create", createSerializer, 3);
                serialDescriptor.addElement("sheetId", false);
                serialDescriptor.addElement("elementId", false);
                // true marks instanceId optional, which is why the constructor may fill it in and
                // writeSelf may skip it. The false flags make the two ids required.
                serialDescriptor.addElement("instanceId", true);
                descriptor = serialDescriptor;
            }

            private CreateSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // The order matches element indexes 0 to 2.
                return new KSerializer[]{Id.IdSerializer.INSTANCE, Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public Create deserialize(Decoder decoder) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                Object sheetId = null;
                Object elementId;
                int seen;
                String instanceId;
                // When the format promises every element in declaration order, all three are read
                // in one pass, and seen = 7 (bits 1, 2 and 4) marks every field present.
                if (composite.decodeSequentially()) {
                    Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                    sheetId = composite.decodeSerializableElement(descriptor, 0, idSerializer, null);
                    elementId = composite.decodeSerializableElement(descriptor, 1, idSerializer, null);
                    instanceId = composite.decodeStringElement(descriptor, 2);
                    seen = 7;
                } else {
                    boolean reading = true;
                    seen = 0;
                    elementId = null;
                    instanceId = null;
                    while (reading) {
                        // Other formats report each element's index as it arrives, in any order.
                        // The value -1 is the library's end-of-structure signal.
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            // Passes the value read so far as the previous value, so a key that
                            // repeats is decoded against it instead of against null.
                            sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            seen |= 1;
                        } else if (index == 1) {
                            elementId = composite.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                            seen |= 2;
                        } else if (index == 2) {
                            instanceId = composite.decodeStringElement(descriptor, 2);
                            seen |= 4;
                        } else {
                            // Any index outside 0..2 is rejected rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // endStructure must come after all reads. The casts pass null through for an
                // absent Id, and the constructor's mask check then rejects it.
                composite.endStructure(descriptor);
                return new Create(seen, (Id) sheetId, (Id) elementId, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, Create value) {
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                // beginStructure and endStructure bracket the element writes that writeSelf
                // performs.
                Create.writeSelf(value, output, descriptor2);
                output.endStructure(descriptor2);
            }
        }
    }

    @Serializable
    public static final class Existing extends BonusDetailsScreen {
        public static final ExistingCompanion Companion = new ExistingCompanion(null);

        private final Id bonusId;
        /**
         * The only field here that may hold null, yet the descriptor still requires it on input.
         */
        private final Id fromElement;
        private final Id elementId;
        private final Id sheetId;
        private final String instanceId;

        public static final class ExistingCompanion {
            private ExistingCompanion() {
            }

            public ExistingCompanion(DefaultConstructorMarker marker) {
                this();
            }

            public final KSerializer<Existing> serializer() {
                return BonusDetailsScreen.Existing.ExistingSerializer.INSTANCE;
            }
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        /**
         * Bits of seen: 1 sheetId, 2 elementId, 4 bonusId, 8 fromElement, 16 instanceId. The value
         * 15 covers the four required fields.
         */
        public Existing(int seen, Id sheetId, Id elementId, Id bonusId, Id fromElement, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // sheetId, elementId, bonusId and fromElement are required
            if (15 != (seen & 15)) {
                // Example: seen = 23 (1+2+4+16, no fromElement) gives 23 & 15 = 7, so decoding
                // fails. A nullable fromElement must still appear, even as an explicit null.
                PluginExceptionsKt.throwMissingFieldException(seen, 15, ExistingSerializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.bonusId = bonusId;
            this.fromElement = fromElement;
            // With seen = 15, bit 16 is clear, so instanceId gets a fresh id.
            if ((seen & 16) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        public Existing(Id sheetId, Id elementId, Id bonusId, Id fromElement, String instanceId) {
            super(null);
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.bonusId = bonusId;
            this.fromElement = fromElement;
            this.instanceId = instanceId;
        }

        public Existing(Id sheetId, Id elementId, Id bonusId, Id fromElement, String instanceId, int mask, DefaultConstructorMarker marker) {
            // Bit 16 of mask plays the role that bit 4 plays in Create: when it is set, the passed
            // instanceId is replaced by a new one.
            this(sheetId, elementId, bonusId, fromElement, (mask & 16) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        public static final void writeSelf(Existing self, CompositeEncoder output, SerialDescriptor serialDesc) {
            BonusDetailsScreen.writeSelf(self, output, serialDesc);
            Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
            output.encodeSerializableElement(serialDesc, 0, idSerializer, self.getSheetId());
            output.encodeSerializableElement(serialDesc, 1, idSerializer, self.getElementId());
            output.encodeSerializableElement(serialDesc, 2, idSerializer, self.bonusId);
            // Nullable encoding lets a null fromElement be written explicitly instead of being
            // left out.
            output.encodeNullableSerializableElement(serialDesc, 3, idSerializer, self.fromElement);
            // instanceId is written only when defaults are encoded or it differs from the default
            if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                output.encodeStringElement(serialDesc, 4, self.getInstanceId());
            }
        }

        @Override
        public Id getElementId() {
            return this.elementId;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        public final Id getBonusId() {
            return this.bonusId;
        }

        public final Id getFromElement() {
            return this.fromElement;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Existing)) {
                return false;
            }
            Existing existing = (Existing) obj;
            if (!Intrinsics.areEqual(getSheetId(), existing.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getElementId(), existing.getElementId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bonusId, existing.bonusId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fromElement, existing.fromElement)) {
                return false;
            }
            if (!Intrinsics.areEqual(getInstanceId(), existing.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = ((((getSheetId().hashCode() * 31) + getElementId().hashCode()) * 31) + this.bonusId.hashCode()) * 31;
            Id id = this.fromElement;
            // A null fromElement contributes 0, while the other four fields are dereferenced
            // directly.
            return ((hashCode + (id == null ? 0 : id.hashCode())) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "Existing(sheetId=" + getSheetId() + ", elementId=" + getElementId() + ", bonusId=" + this.bonusId + ", fromElement=" + this.fromElement + ", instanceId=" + getInstanceId() + ")";
        }

        public static final class ExistingSerializer implements GeneratedSerializer<Existing> {
            public static final ExistingSerializer INSTANCE;

            public static final SerialDescriptor descriptor;

            static {
                ExistingSerializer existingSerializer = new ExistingSerializer();
                INSTANCE = existingSerializer;
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.BonusDetailsScreen.Existing", existingSerializer, 5);
                serialDescriptor.addElement("sheetId", false);
                serialDescriptor.addElement("elementId", false);
                serialDescriptor.addElement("bonusId", false);
                // false makes fromElement required despite its nullable serializer.
                serialDescriptor.addElement("fromElement", false);
                serialDescriptor.addElement("instanceId", true);
                descriptor = serialDescriptor;
            }

            private ExistingSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                // Index 3 wraps the Id serializer as nullable to match the nullable element calls
                // used for encoding and decoding.
                return new KSerializer[]{idSerializer, idSerializer, idSerializer, BuiltinSerializersKt.getNullable(idSerializer), StringSerializer.INSTANCE};
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public Existing deserialize(Decoder decoder) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                Object sheetId = null;
                Object elementId;
                Object bonusId;
                Object fromElement;
                int seen;
                String instanceId;
                if (composite.decodeSequentially()) {
                    Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;
                    sheetId = composite.decodeSerializableElement(descriptor, 0, idSerializer, null);
                    elementId = composite.decodeSerializableElement(descriptor, 1, idSerializer, null);
                    bonusId = composite.decodeSerializableElement(descriptor, 2, idSerializer, null);
                    fromElement = composite.decodeNullableSerializableElement(descriptor, 3, idSerializer, null);
                    instanceId = composite.decodeStringElement(descriptor, 4);
                    // 31 sets all five bits, so the constructor neither throws nor generates a
                    // default.
                    seen = 31;
                } else {
                    boolean reading = true;
                    seen = 0;
                    elementId = null;
                    bonusId = null;
                    fromElement = null;
                    instanceId = null;
                    while (reading) {
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            sheetId = composite.decodeSerializableElement(descriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                            seen |= 1;
                        } else if (index == 1) {
                            elementId = composite.decodeSerializableElement(descriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                            seen |= 2;
                        } else if (index == 2) {
                            bonusId = composite.decodeSerializableElement(descriptor, 2, Id.IdSerializer.INSTANCE, bonusId);
                            seen |= 4;
                        } else if (index == 3) {
                            // Bit 8 is set even when the decoded value is null, which satisfies
                            // the required-field check.
                            fromElement = composite.decodeNullableSerializableElement(descriptor, 3, Id.IdSerializer.INSTANCE, fromElement);
                            seen |= 8;
                        } else if (index == 4) {
                            instanceId = composite.decodeStringElement(descriptor, 4);
                            seen |= 16;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                composite.endStructure(descriptor);
                // Element order in this call follows the constructor's parameter order, not the
                // descriptor order.
                return new Existing(seen, (Id) sheetId, (Id) elementId, (Id) bonusId, (Id) fromElement, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, Existing value) {
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                Existing.writeSelf(value, output, descriptor2);
                output.endStructure(descriptor2);
            }
        }
    }

    public static final class BonusDetailsScreenCompanion {
        private BonusDetailsScreenCompanion() {
        }

        public BonusDetailsScreenCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private final Lazy getLazySerializer() {
            return BonusDetailsScreen.getLazySerializer();
        }

        /**
         * Casts the lazily built sealed serializer; the first call triggers
         * BonusDetailsScreenSupplier.
         */
        public final KSerializer<BonusDetailsScreen> serializer() {
            return (KSerializer) getLazySerializer().getValue();
        }
    }

    public static final Lazy getLazySerializer() {
        return lazySerializer;
    }

    /**
     * Reachable only through the marker constructor that Create and Existing call with
     * super(null).
     */
    private BonusDetailsScreen() {
        super(null);
    }

    /**
     * Passes seen to Screen, which ignores it. Each variant checks its own bits.
     */
    public BonusDetailsScreen(int seen, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
    }

    public BonusDetailsScreen(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Writes no elements of its own and only forwards to Screen.writeSelf, keeping one
     * parent-first chain for both variants.
     */
    public static final void writeSelf(BonusDetailsScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Screen.writeSelf(self, output, serialDesc);
    }

    /**
     * Both variants implement these two getters, so callers can read the sheet and element ids
     * without knowing which variant they hold.
     */
    public abstract Id getElementId();

    public abstract Id getSheetId();
}
