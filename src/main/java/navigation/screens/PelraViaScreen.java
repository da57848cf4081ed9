/*
 * Describes a screen destination with two variants: Create, which holds a sheet id plus an
 * optional page, position and template, and Existing, which holds a sheet id and an element id.
 * Both variants hold an instance id that falls back to the value from Defaults when it is not
 * given. Each variant is a value type with field-wise equals, hashCode and toString, and is made
 * serializable with kotlinx.serialization. Decoding fills the fields and a bitmask of the elements
 * it saw, and the seen-mask constructor rejects missing required elements before it supplies the
 * default instance id. Encoding goes through write$Self, which first runs the base writeSelf chain
 * and then writes elements in descriptor order, while the companion hands out one lazily built
 * polymorphic serializer over both variants.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public abstract class PelraViaScreen extends Screen {
    /**
     * Being private, this constructor keeps subclasses to the nested variants, which matches the
     * two subtypes that the polymorphic serializer lists.
     */
    private PelraViaScreen() {
        super(null);
    }

    /**
     * The decoding constructors of the variants reach this one, and it passes the seen-element
     * mask and the marker up to Screen unchanged.
     */
    public /* synthetic */ PelraViaScreen(int seen0, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen0, serializationConstructorMarker);
    }

    /**
     * Create and Existing reach this constructor through super(null), and it only forwards to the
     * private no-arg constructor.
     */
    public /* synthetic */ PelraViaScreen(DefaultConstructorMarker marker) {
        this();
    }

    public static final PelraViaScreenCompanion Companion = new PelraViaScreenCompanion(null);
    // Polymorphic serializer over Create and Existing, built on first use.
    private static final Lazy<KSerializer<Object>> serializersLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializersLazyInit.INSTANCE);

    public final static class PelraViaScreenCompanion {
        private PelraViaScreenCompanion() {
        }

        public /* synthetic */ PelraViaScreenCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared static Lazy, so every companion call sees the same holder.
         */
        private final Lazy<KSerializer<Object>> getLazySerializers() {
            return PelraViaScreen.serializersLazy;
        }

        /**
         * The first call runs SerializersLazyInit, and later calls return the stored instance. In
         * PUBLICATION mode, concurrent first calls may each build a serializer, but all callers
         * end up with the one that was stored first. The cast from a serializer of Object is
         * unchecked.
         */
        public final KSerializer<PelraViaScreen> serializer() {
            return (KSerializer) getLazySerializers().getValue();
        }
    }

    /**
     * Each variant returns its own sheetId field, and both public constructors reject a null
     * sheetId.
     */
    public abstract Id getSheetId();

    /**
     * Each variant's write$Self calls this before writing its own elements. It adds no elements of
     * its own and only delegates to Screen.writeSelf, so anything the base writes comes first.
     */
    public static final void writeSelf(PelraViaScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
    }

    @Serializable
    public static final class Create extends PelraViaScreen {
        /**
         * Bit 0x10 marks the fifth argument, instanceId, as omitted. For example, a mask of 16
         * replaces the instanceId with Defaults' value, and the other arguments are passed through
         * as given because no other bit is checked.
         */
        public Create(Id sheetId, Id pageId, Long targetPosition, Id fromTemplate, String instanceId, int defaultsMask, DefaultConstructorMarker marker) {
            this(sheetId, pageId, targetPosition, fromTemplate, (defaultsMask & 16) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
        }

        private final Id sheetId;
        /**
         * pageId, targetPosition and fromTemplate may be null, and only sheetId and instanceId are
         * checked for null on construction.
         */
        private final Id pageId;
        private final Long targetPosition;
        private final Id fromTemplate;
        private final String instanceId;

        public Create(Id sheetId, Id pageId, Long targetPosition, Id fromTemplate, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.pageId = pageId;
            this.targetPosition = targetPosition;
            this.fromTemplate = fromTemplate;
            this.instanceId = instanceId;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        public final Id getPageId() {
            return this.pageId;
        }

        public final Long getTargetPosition() {
            return this.targetPosition;
        }

        public final Id getFromTemplate() {
            return this.fromTemplate;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Create)) {
                return false;
            }
            Create otherCreate = (Create) other;
            if (!Intrinsics.areEqual(this.getSheetId(), otherCreate.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pageId, otherCreate.pageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.targetPosition, otherCreate.targetPosition)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fromTemplate, otherCreate.fromTemplate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.getInstanceId(), otherCreate.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier chain over the same five fields that equals compares,
            // with a null contributing 0. With pageId, targetPosition and fromTemplate all null,
            // the result is sheetId.hashCode()*31^4 + instanceId.hashCode(), and int overflow
            // simply wraps.
            int rez = this.getSheetId().hashCode();
            rez *= 31;
            rez += this.pageId == null ? 0 : this.pageId.hashCode();
            rez *= 31;
            rez += this.targetPosition == null ? 0 : this.targetPosition.hashCode();
            rez *= 31;
            rez += this.fromTemplate == null ? 0 : this.fromTemplate.hashCode();
            rez *= 31;
            rez += this.getInstanceId().hashCode();
            return rez;
        }

        @Override
        public String toString() {
            return "Create(sheetId=" + this.getSheetId() + ", pageId=" + this.pageId + ", targetPosition=" + this.targetPosition + ", fromTemplate=" + this.fromTemplate + ", instanceId=" + this.getInstanceId() + ')';
        }

        public final static class CreateCompanion {
            private CreateCompanion() {
            }

            public /* synthetic */ CreateCompanion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns the same singleton that the polymorphic serializer registers for Create.
             */
            public final KSerializer<Create> serializer() {
                return PelraViaScreen.Create.CreateSerializer.INSTANCE;
            }
        }

        public final static class CreateSerializer implements GeneratedSerializer<Create> {
            public static final CreateSerializer INSTANCE = new CreateSerializer();
            public static final SerialDescriptor descriptor;
            static {
                // The descriptor has five elements indexed 0 to 4, and every read and write below
                // uses these indices. The name string is the serial name that identifies this
                // subtype in polymorphic output, so changing it stops data written under the old
                // name from decoding.
                final PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PelraViaScreen.Create", INSTANCE, 5);
                classDescriptor.addElement("sheetId", false);
                // A false flag marks an element as required. pageId, targetPosition and
                // fromTemplate are nullable but still must appear in the input, even if only as
                // null.
                classDescriptor.addElement("pageId", false);
                classDescriptor.addElement("targetPosition", false);
                classDescriptor.addElement("fromTemplate", false);
                // Only instanceId is optional, which matches the default handling in the seen-mask
                // constructor.
                classDescriptor.addElement("instanceId", true);
                descriptor = classDescriptor;
            }
            private CreateSerializer() {
            }

            @Override
            public Create deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                final SerialDescriptor serialDescriptor = getDescriptor();
                final CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                // In sequential mode the format supplies every element in index order, so each
                // field is read directly and the mask is fixed at 31 (0b11111, all five seen).
                if (composite.decodeSequentially()) {
                    final Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;

                    final Id sheetId = (Id) composite.decodeSerializableElement(serialDescriptor, 0, idSerializer, null);
                    final Id pageId = (Id) composite.decodeNullableSerializableElement(serialDescriptor, 1, idSerializer, null);
                    final Long targetPosition = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, null);
                    final Id fromTemplate = (Id) composite.decodeNullableSerializableElement(serialDescriptor, 3, idSerializer, null);
                    final String instanceId = composite.decodeStringElement(serialDescriptor, 4);
                    composite.endStructure(serialDescriptor);

                    return new Create(31, sheetId, pageId, targetPosition, fromTemplate, instanceId, null);
                } else {
                    // Otherwise the format reports elements one at a time in any order, and each
                    // one sets its bit in seenMask.
                    boolean reading = true;
                    int seenMask = 0;
                    Id sheetId = null;
                    Id pageId = null;
                    Long targetPosition = null;
                    Id fromTemplate = null;
                    String instanceId = null;

                    while (reading) {
                        // -1 is the library's end-of-structure index (DECODE_DONE), and any other
                        // value is a descriptor index.
                        final int index = composite.decodeElementIndex(serialDescriptor);

                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                // The current value is passed as the previous value, so a repeated
                                // element overwrites the earlier one, and the mask bit is simply
                                // set again.
                                sheetId = (Id) composite.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                seenMask |= 0x0001;
                                break;
                            case 1:
                                pageId = (Id) composite.decodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, pageId);
                                seenMask |= 0x0002;
                                break;
                            case 2:
                                targetPosition = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, targetPosition);
                                seenMask |= 0x0004;
                                break;
                            case 3:
                                fromTemplate = (Id) composite.decodeNullableSerializableElement(serialDescriptor, 3, Id.IdSerializer.INSTANCE, fromTemplate);
                                seenMask |= 0x0008;
                                break;
                            case 4:
                                instanceId = composite.decodeStringElement(serialDescriptor, 4);
                                seenMask |= 0x0010;
                                break;
                            default:
                                // An index outside 0 to 4 cannot match the descriptor, so decoding
                                // stops with UnknownFieldException.
                                throw new UnknownFieldException(index);
                        }
                    }

                    composite.endStructure(serialDescriptor);

                    // Worked example: an input with all elements except instanceId yields mask
                    // 0b01111 = 15, which passes, and the instance id is then defaulted. An input
                    // that also lacks fromTemplate yields 7, and the constructor throws.
                    return new Create(seenMask, sheetId, pageId, targetPosition, fromTemplate, instanceId, null);
                }
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[] {Id.IdSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), StringSerializer.INSTANCE};
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public void serialize(Encoder encoder, Create create) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(create, "value");
                final SerialDescriptor serialDescriptor = getDescriptor();
                final CompositeEncoder composite = encoder.beginStructure(serialDescriptor);

                Create.write$Self(create, composite, serialDescriptor);
                composite.endStructure(serialDescriptor);

            }
        }

        public static final CreateCompanion Companion = new CreateCompanion(null);

        /**
         * 15 (0b01111) is the set of required bits for sheetId, pageId, targetPosition and
         * fromTemplate, and bit 0x10 is the optional instanceId.
         */
        public /* synthetic */ Create(int seen0, Id sheetId, Id pageId, Long targetPosition, Id fromTemplate, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen0, serializationConstructorMarker);
            // For example, seen0 = 0b10111 (23) gives 23 & 15 = 7, which is not 15, so the call
            // throws. The descriptor lets the error name the missing element, fromTemplate.
            if (15 != (seen0 & 0x0000000f)) {
                PluginExceptionsKt.throwMissingFieldException(seen0, 15, CreateSerializer.INSTANCE.getDescriptor());
            }
            
            this.sheetId = sheetId;
            this.pageId = pageId;
            this.targetPosition = targetPosition;
            this.fromTemplate = fromTemplate;
            // A clear bit 0x10 means the input had no instanceId, so the decoded null is replaced
            // by Defaults' value.
            if ((seen0 & 0x00000010) == 0) {
                this.instanceId = Defaults.INSTANCE.defaultInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        /**
         * Elements must be written with the same indices and serializers that deserialize uses, or
         * the written data will not read back.
         */
        public static final void write$Self(Create self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            PelraViaScreen.writeSelf(self, output, serialDesc);
            output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            // Nullable elements are written even when they are null, which keeps these required
            // elements present for the reader.
            output.encodeNullableSerializableElement(serialDesc, 1, Id.IdSerializer.INSTANCE, self.pageId);
            output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, self.targetPosition);
            output.encodeNullableSerializableElement(serialDesc, 3, Id.IdSerializer.INSTANCE, self.fromTemplate);
            // The instance id is written only when it differs from the default or defaults are encoded.
            final boolean writeInstanceId = output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId());
            // When the write is skipped, the reader finds bit 0x10 clear and restores Defaults'
            // value. A round trip therefore keeps the instance id as long as defaultInstanceId
            // returns an equal value on each call.
            if (writeInstanceId) output.encodeStringElement(serialDesc, 4, self.getInstanceId());
        } 
    }

    @Serializable
    public static final class Existing extends PelraViaScreen {
        /**
         * Bit 0x4 marks the third argument, instanceId, as omitted. For example, a mask of 4 takes
         * Defaults' value, and sheetId and elementId are passed through as given.
         */
        public Existing(Id sheetId, Id elementId, String instanceId, int defaultsMask, DefaultConstructorMarker marker) {
            this(sheetId, elementId, (defaultsMask & 4) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
        }

        private final Id sheetId;
        private final Id elementId;
        private final String instanceId;

        /**
         * Unlike Create, all three fields are required to be non-null here.
         */
        public Existing(Id sheetId, Id elementId, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(elementId, "elementId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.instanceId = instanceId;
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        public final Id getElementId() {
            return this.elementId;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Existing)) {
                return false;
            }
            Existing otherExisting = (Existing) other;
            if (!Intrinsics.areEqual(this.getSheetId(), otherExisting.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.elementId, otherExisting.elementId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.getInstanceId(), otherExisting.getInstanceId())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All fields are non-null, so no null branches are needed: the result is (sheetId*31 +
            // elementId)*31 + instanceId, with the hash codes of each field and int wrap-around.
            int rez = this.getSheetId().hashCode();
            rez *= 31;
            rez += this.elementId.hashCode();
            rez *= 31;
            rez += this.getInstanceId().hashCode();
            return rez;
        }

        @Override
        public String toString() {
            return "Existing(sheetId=" + this.getSheetId() + ", elementId=" + this.elementId + ", instanceId=" + this.getInstanceId() + ')';
        }

        public final static class ExistingCompanion {
            private ExistingCompanion() {
            }

            public /* synthetic */ ExistingCompanion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns the singleton that the polymorphic serializer registers for Existing.
             */
            public final KSerializer<Existing> serializer() {
                return PelraViaScreen.Existing.ExistingSerializer.INSTANCE;
            }
        }

        public final static class ExistingSerializer implements GeneratedSerializer<Existing> {
            public static final ExistingSerializer INSTANCE = new ExistingSerializer();
            public static final SerialDescriptor descriptor;
            static {
                // The descriptor has three elements indexed 0 to 2. The serial name identifies
                // this subtype in polymorphic output, so changing it breaks reading of data
                // already written.
                final PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PelraViaScreen.Existing", INSTANCE, 3);
                classDescriptor.addElement("sheetId", false);
                classDescriptor.addElement("elementId", false);
                // Only instanceId is optional, so sheetId and elementId must both appear in the
                // input.
                classDescriptor.addElement("instanceId", true);
                descriptor = classDescriptor;
            }
            private ExistingSerializer() {
            }

            @Override
            public Existing deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                final SerialDescriptor serialDescriptor = getDescriptor();
                final CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                // In sequential mode all three elements arrive in order, so the mask is fixed at 7
                // (0b111).
                if (composite.decodeSequentially()) {
                    final Id.IdSerializer idSerializer = Id.IdSerializer.INSTANCE;

                    final Id sheetId = (Id) composite.decodeSerializableElement(serialDescriptor, 0, idSerializer, null);
                    final Id elementId = (Id) composite.decodeSerializableElement(serialDescriptor, 1, idSerializer, null);
                    final String instanceId = composite.decodeStringElement(serialDescriptor, 2);
                    composite.endStructure(serialDescriptor);

                    return new Existing(7, sheetId, elementId, instanceId, null);
                } else {
                    // Otherwise elements arrive in any order, and each one read sets its bit in
                    // seenMask.
                    boolean reading = true;
                    int seenMask = 0;
                    Id sheetId = null;
                    Id elementId = null;
                    String instanceId = null;

                    while (reading) {
                        // -1 ends the loop, and 0 to 2 are descriptor indices.
                        final int index = composite.decodeElementIndex(serialDescriptor);

                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                sheetId = (Id) composite.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, sheetId);
                                seenMask |= 0x0001;
                                break;
                            case 1:
                                elementId = (Id) composite.decodeSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, elementId);
                                seenMask |= 0x0002;
                                break;
                            case 2:
                                instanceId = composite.decodeStringElement(serialDescriptor, 2);
                                seenMask |= 0x0004;
                                break;
                            default:
                                // Any other index has no matching element, so decoding fails.
                                throw new UnknownFieldException(index);
                        }
                    }

                    composite.endStructure(serialDescriptor);

                    // For example, an input with sheetId and elementId but no instanceId gives
                    // mask 3, which passes, and the instance id is defaulted. An input with only
                    // sheetId gives 1 and throws.
                    return new Existing(seenMask, sheetId, elementId, instanceId, null);
                }
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // The array is aligned with the descriptor indices, and nothing is wrapped as
                // nullable because no element is nullable.
                return new KSerializer[] {Id.IdSerializer.INSTANCE, Id.IdSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public void serialize(Encoder encoder, Existing existing) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(existing, "value");
                final SerialDescriptor serialDescriptor = getDescriptor();
                final CompositeEncoder composite = encoder.beginStructure(serialDescriptor);

                Existing.write$Self(existing, composite, serialDescriptor);
                composite.endStructure(serialDescriptor);

            }
        }

        public static final ExistingCompanion Companion = new ExistingCompanion(null);

        /**
         * 3 (0b011) is the required set of sheetId and elementId, and bit 0x4 is the optional
         * instanceId.
         */
        public /* synthetic */ Existing(int seen0, Id sheetId, Id elementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen0, serializationConstructorMarker);
            // For example, seen0 = 0b101 (5) gives 5 & 3 = 1, which is not 3, so the call throws
            // and reports elementId as missing.
            if (3 != (seen0 & 0x00000003)) {
                PluginExceptionsKt.throwMissingFieldException(seen0, 3, ExistingSerializer.INSTANCE.getDescriptor());
            }
            
            this.sheetId = sheetId;
            this.elementId = elementId;
            // A clear bit 0x4 means no instanceId was read, so Defaults' value is used.
            if ((seen0 & 0x00000004) == 0) {
                this.instanceId = Defaults.INSTANCE.defaultInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        /**
         * Writes indices 0 to 2 with the same serializers that deserialize reads them with, after
         * the base writeSelf chain.
         */
        public static final void write$Self(Existing self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            PelraViaScreen.writeSelf(self, output, serialDesc);
            output.encodeSerializableElement(serialDesc, 0, Id.IdSerializer.INSTANCE, self.getSheetId());
            output.encodeSerializableElement(serialDesc, 1, Id.IdSerializer.INSTANCE, self.elementId);
            // The instance id is written only when it differs from the default or defaults are encoded.
            final boolean writeInstanceId = output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId());
            // A skipped instanceId comes back through bit 0x4 being clear in the reader, which
            // then supplies Defaults' value.
            if (writeInstanceId) output.encodeStringElement(serialDesc, 2, self.getInstanceId());
        } 
    }
}
