/*
 * Defines the sheet-property screens ListScreen and ChooseScreen, each tied to a required sheet Id
 * and an optional element Id, together with their kotlinx.serialization support. Each subclass has
 * a Serializer singleton that reads fields in any order into a bit mask. It then calls a marker
 * constructor that rejects a missing sheetId and fills absent optional fields with defaults.
 * Writing goes through a static write$Self that skips values equal to their defaults. The abstract
 * parent is serialized through a sealed-class serializer that PropertiesScreenSerializers creates
 * lazily. Equality, hashing and toString cover every property, instanceId included.
 */
package navigation.screens;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.features.id.Id;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.util.Defaults;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Базовый класс экранов свойств листа; сериализуется как sealed-иерархия.
 */
@Serializable
public abstract class PropertiesScreen extends Screen {
    public static final Companion Companion = new Companion(null);
    /**
     * PUBLICATION mode lets concurrent first requests run the factory, but all of them get the
     * first serializer stored.
     */
    private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PropertiesScreenSerializers.INSTANCE);

    private PropertiesScreen() {
        super(null);
    }

    public PropertiesScreen(int i, SerializationConstructorMarker serializationConstructorMarker) {
        super(i, serializationConstructorMarker);
    }

    public PropertiesScreen(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy access$getSerializerLazy$cp() {
        return serializerLazy;
    }

    /**
     * Adds no elements of its own. Subclasses call it before writing their fields so that the
     * Screen part comes first.
     */
    public static final void write$Self(PropertiesScreen propertiesScreen, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Screen.write$Self(propertiesScreen, compositeEncoder, serialDescriptor);
    }

    /**
     * Nullable in both subclasses: absent input or a default-argument call leaves it null.
     */
    public abstract Id getElementId();

    /**
     * Required in both subclasses. Deserializing a form without it throws.
     */
    public abstract Id getSheetId();

    @Serializable
    public static final class ListScreen extends PropertiesScreen {
        public static final Companion Companion = new Companion(null);

        private final Id elementId;

        private final String instanceId;

        private final Id sheetId;

        // Конструктор для десериализации: биты seen отмечают присланные поля
        public ListScreen(int seen, Id sheetId, Id elementId, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // Bit 1 marks sheetId. When it is missing, the missing-field exception is thrown
            // before any assignment.
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            // Bit 2 marks elementId and bit 4 marks instanceId. With seen 1, elementId is null and
            // a fresh instance id is created; with seen 7, all three sent values are kept.
            if ((seen & 2) == 0) {
                this.elementId = null;
            } else {
                this.elementId = elementId;
            }
            if ((seen & 4) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListScreen)) {
                return false;
            }
            ListScreen listScreen = (ListScreen) obj;
            if (!Intrinsics.areEqual(getSheetId(), listScreen.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getElementId(), listScreen.getElementId())) {
                return false;
            }
            return Intrinsics.areEqual(getInstanceId(), listScreen.getInstanceId());
        }

        @Override
        public int hashCode() {
            // Uses a 31-multiplier chain with 0 for a null elementId. For example, sheet hash 1, a
            // null element and instance hash 2 give (1*31+0)*31+2 = 963. A field added to equals
            // must also be added here.
            return (((getSheetId().hashCode() * 31) + (getElementId() == null ? 0 : getElementId().hashCode())) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "List(sheetId=" + getSheetId() + ", elementId=" + getElementId() + ", instanceId=" + getInstanceId() + ')';
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Returns the per-class serializer, not the sealed one on PropertiesScreen.
             */
            public final KSerializer<ListScreen> serializer() {
                return Serializer.INSTANCE;
            }
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        public static final class Serializer implements GeneratedSerializer<ListScreen> {
            public static final Serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            private Serializer() {
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer) this);
            }

            static {
                Serializer serializer = new Serializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertiesScreen.List", serializer, 3);
                pluginGeneratedSerialDescriptor.addElement("sheetId", false);
                // sheetId is marked required (false), and elementId and instanceId optional
                // (true). The index of each element must match its bit in the marker constructor.
                pluginGeneratedSerialDescriptor.addElement("elementId", true);
                pluginGeneratedSerialDescriptor.addElement("instanceId", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Element 1 uses the nullable wrapper so that a null elementId can be both written
                // and read.
                return new KSerializer[]{Id.IdSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), StringSerializer.INSTANCE};
            }

            @Override
            public ListScreen deserialize(Decoder decoder) {
                Id elementId;
                int seen;
                Id sheetId;
                String instanceId;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                // In sequential mode, the three elements are read in index order and the mask is
                // 7. Element 1 may decode to null.
                if (beginStructure.decodeSequentially()) {
                    sheetId = (Id) beginStructure.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, null);
                    elementId = (Id) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, null);
                    instanceId = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seen = 7;
                } else {
                    boolean decoding = true;
                    Id sheetIdValue = null;
                    Id elementIdValue = null;
                    String instanceIdValue = null;
                    int seenMask = 0;
                    while (decoding) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                        if (decodeElementIndex == -1) {
                            decoding = false;
                        } else if (decodeElementIndex == 0) {
                            // If an index repeats, this branch runs again and its result
                            // overwrites the earlier value.
                            sheetIdValue = (Id) beginStructure.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, sheetIdValue);
                            seenMask |= 1;
                        } else if (decodeElementIndex == 1) {
                            elementIdValue = (Id) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, elementIdValue);
                            seenMask |= 2;
                        } else if (decodeElementIndex != 2) {
                            // Any index other than -1 and 0..2 raises an error instead of being
                            // skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            instanceIdValue = beginStructure.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                        }
                    }
                    elementId = elementIdValue;
                    seen = seenMask;
                    instanceId = instanceIdValue;
                    sheetId = sheetIdValue;
                }
                beginStructure.endStructure(serialDescriptor);
                // The required-field check happens inside this constructor, not in the loop, so a
                // missing sheetId is reported only after the structure is closed.
                return new ListScreen(seen, sheetId, elementId, instanceId, null);
            }

            @Override
            public void serialize(Encoder encoder, ListScreen listScreen) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(listScreen, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                ListScreen.write$Self(listScreen, beginStructure, serialDescriptor);
                beginStructure.endStructure(serialDescriptor);
            }
        }

        @Override
        public Id getElementId() {
            return this.elementId;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        /**
         * Rejects a null sheetId or instanceId. elementId may be null.
         */
        public ListScreen(Id sheetId, Id elementId, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.instanceId = instanceId;
        }

        public ListScreen(Id sheetId, Id elementId, String instanceId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 2 forces a null elementId and bit 4 a fresh instance id. sheetId is always
            // taken as given.
            this(sheetId, (mask & 2) != 0 ? null : elementId, (mask & 4) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        /**
         * Always writes sheetId. elementId is written only when it is non-null and instanceId only
         * when it differs from the current Defaults.newInstanceId() result, unless the encoder
         * asks for defaults. The marker constructor refills omitted elements on reading.
         */
        public static final void write$Self(ListScreen listScreen, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
            PropertiesScreen.write$Self(listScreen, compositeEncoder, serialDescriptor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, listScreen.getSheetId());
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || listScreen.getElementId() != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, listScreen.getElementId());
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(listScreen.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, listScreen.getInstanceId());
            }
        }
    }

    @Serializable
    public static final class ChooseScreen extends PropertiesScreen implements ResultScreen<Id> {
        public static final Companion Companion = new Companion(null);
        private final Id elementId;
        private final String instanceId;
        private final Id sheetId;
        private final String title;
        private final ChooseType type;

        /**
         * Encoded with a simple enum serializer. ANY is the value used when the type is absent.
         */
        public enum ChooseType {
            ANY,
            FLAG,
            ROLLS_ONLY
        }

        // Конструктор для десериализации: биты seen отмечают присланные поля
        public ChooseScreen(int seen, Id sheetId, Id elementId, String title, ChooseType chooseType, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // Bit 1 (sheetId) is mandatory; its absence throws before any assignment.
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
            }
            this.sheetId = sheetId;
            // Bits 2, 4, 8 and 16 mark elementId, title, type and instanceId. For example, seen 9
            // (1|8) keeps sheetId and type, leaves elementId and title null and creates a fresh
            // instance id.
            if ((seen & 2) == 0) {
                this.elementId = null;
            } else {
                this.elementId = elementId;
            }
            if ((seen & 4) == 0) {
                this.title = null;
            } else {
                this.title = title;
            }
            // A missing type becomes ANY, which is the same value write$Self leaves out.
            if ((seen & 8) == 0) {
                this.type = ChooseType.ANY;
            } else {
                this.type = chooseType;
            }
            if ((seen & 16) == 0) {
                this.instanceId = Defaults.INSTANCE.newInstanceId();
            } else {
                this.instanceId = instanceId;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChooseScreen)) {
                return false;
            }
            ChooseScreen chooseScreen = (ChooseScreen) obj;
            if (!Intrinsics.areEqual(getSheetId(), chooseScreen.getSheetId())) {
                return false;
            }
            if (!Intrinsics.areEqual(getElementId(), chooseScreen.getElementId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, chooseScreen.title)) {
                return false;
            }
            if (this.type != chooseScreen.type) {
                return false;
            }
            return Intrinsics.areEqual(getInstanceId(), chooseScreen.getInstanceId());
        }

        @Override
        public int hashCode() {
            // Uses the same 31-chain over sheetId, elementId, title, type and instanceId, with
            // null values adding 0. Keep it in step with equals.
            int hashCode = ((getSheetId().hashCode() * 31) + (getElementId() == null ? 0 : getElementId().hashCode())) * 31;
            String str = this.title;
            return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.type.hashCode()) * 31) + getInstanceId().hashCode();
        }

        @Override
        public String toString() {
            return "Choose(sheetId=" + getSheetId() + ", elementId=" + getElementId() + ", title=" + this.title + ", type=" + this.type + ", instanceId=" + getInstanceId() + ')';
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer<ChooseScreen> serializer() {
                return Serializer.INSTANCE;
            }
        }

        public final String getTitle() {
            return this.title;
        }

        public final ChooseType getType() {
            return this.type;
        }

        public static final class Serializer implements GeneratedSerializer<ChooseScreen> {
            public static final Serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            private Serializer() {
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer) this);
            }

            static {
                Serializer serializer = new Serializer();
                INSTANCE = serializer;
                // Five elements, of which only sheetId is marked required.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.PropertiesScreen.Choose", serializer, 5);
                pluginGeneratedSerialDescriptor.addElement("sheetId", false);
                pluginGeneratedSerialDescriptor.addElement("elementId", true);
                pluginGeneratedSerialDescriptor.addElement("title", true);
                pluginGeneratedSerialDescriptor.addElement("type", true);
                pluginGeneratedSerialDescriptor.addElement("instanceId", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Positions follow the element indices: required Id, nullable Id, nullable String,
                // ChooseType enum, then String.
                return new KSerializer[]{Id.IdSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Id.IdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.PropertiesScreen.Choose.Type", ChooseType.values()), StringSerializer.INSTANCE};
            }

            @Override
            public ChooseScreen deserialize(Decoder decoder) {
                String title;
                Id elementId;
                int seen;
                Object type;
                String instanceId;
                Id sheetId;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                // Fixed element indices of title and type, used in the loop's comparisons.
                int typeIndex = 3;
                int titleIndex = 2;
                // In sequential mode, all five elements are read in index order and the mask is 31
                // (1|2|4|8|16).
                if (beginStructure.decodeSequentially()) {
                    Id decodedSheetId = (Id) beginStructure.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, null);
                    Id decodedElementId = (Id) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, null);
                    String decodedTitle = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                    type = beginStructure.decodeSerializableElement(serialDescriptor, 3, EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.PropertiesScreen.Choose.Type", ChooseType.values()), null);
                    instanceId = beginStructure.decodeStringElement(serialDescriptor, 4);
                    title = decodedTitle;
                    sheetId = decodedSheetId;
                    seen = 31;
                    elementId = decodedElementId;
                } else {
                    String instanceIdValue = null;
                    Object typeValue = null;
                    Id sheetIdValue = null;
                    String titleValue = null;
                    Id elementIdValue = null;
                    boolean decoding = true;
                    int seenMask = 0;
                    while (decoding) {
                        // Reads elements in any order until -1, setting one bit per index. An
                        // index outside 0..4 throws UnknownFieldException.
                        int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                        if (decodeElementIndex == -1) {
                            decoding = false;
                        } else if (decodeElementIndex == 0) {
                            sheetIdValue = (Id) beginStructure.decodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, sheetIdValue);
                            seenMask |= 1;
                        } else if (decodeElementIndex == 1) {
                            elementIdValue = (Id) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, elementIdValue);
                            seenMask |= 2;
                        } else if (decodeElementIndex == titleIndex) {
                            // title is decoded through the nullable wrapper, so an explicit null
                            // is accepted and still sets bit 4.
                            titleValue = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, titleValue);
                            seenMask |= 4;
                        } else if (decodeElementIndex == typeIndex) {
                            typeValue = beginStructure.decodeSerializableElement(serialDescriptor, typeIndex, EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.PropertiesScreen.Choose.Type", ChooseType.values()), typeValue);
                            seenMask |= 8;
                        } else if (decodeElementIndex != 4) {
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            instanceIdValue = beginStructure.decodeStringElement(serialDescriptor, 4);
                            seenMask |= 16;
                        }
                        titleIndex = 2;
                        typeIndex = 3;
                    }
                    title = titleValue;
                    elementId = elementIdValue;
                    seen = seenMask;
                    type = typeValue;
                    instanceId = instanceIdValue;
                    sheetId = sheetIdValue;
                }
                beginStructure.endStructure(serialDescriptor);
                // type is held as Object while decoding and cast here. When bit 8 is unset it is
                // null, and the constructor substitutes ANY.
                return new ChooseScreen(seen, sheetId, elementId, title, (ChooseType) type, instanceId, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(Encoder encoder, ChooseScreen chooseScreen) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(chooseScreen, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                ChooseScreen.write$Self(chooseScreen, beginStructure, serialDescriptor);
                beginStructure.endStructure(serialDescriptor);
            }
        }

        @Override
        public Id getSheetId() {
            return this.sheetId;
        }

        @Override
        public Id getElementId() {
            return this.elementId;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId;
        }

        /**
         * Rejects a null sheetId, type or instanceId. elementId and title may be null.
         */
        public ChooseScreen(Id sheetId, Id elementId, String title, ChooseType chooseType, String instanceId) {
            super(null);
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(chooseType, "type");
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");
            this.sheetId = sheetId;
            this.elementId = elementId;
            this.title = title;
            this.type = chooseType;
            this.instanceId = instanceId;
        }

        public ChooseScreen(Id sheetId, Id elementId, String title, ChooseType chooseType, String instanceId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bits 2, 4, 8 and 16 substitute null, null, ANY and a fresh id. For example,
            // mask 12 replaces only title and type.
            this(sheetId, (mask & 2) != 0 ? null : elementId, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? ChooseType.ANY : chooseType, (mask & 16) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
        }

        /**
         * Always writes sheetId. Each optional element is written only when it differs from null,
         * null, ANY, or the current Defaults.newInstanceId() result respectively, or when the
         * encoder asks for defaults.
         */
        public static final void write$Self(ChooseScreen chooseScreen, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
            PropertiesScreen.write$Self(chooseScreen, compositeEncoder, serialDescriptor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Id.IdSerializer.INSTANCE, chooseScreen.getSheetId());
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || chooseScreen.getElementId() != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Id.IdSerializer.INSTANCE, chooseScreen.getElementId());
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || chooseScreen.title != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, chooseScreen.title);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || chooseScreen.type != ChooseType.ANY) {
                // Builds an enum serializer with the same serial name and constants as in
                // childSerializers and deserialize, so all three paths encode type the same way.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.PropertiesScreen.Choose.Type", ChooseType.values()), chooseScreen.type);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(chooseScreen.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
                compositeEncoder.encodeStringElement(serialDescriptor, 4, chooseScreen.getInstanceId());
            }
        }
    }

    /**
     * Класс для получения сериализатора для общего класса
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final Lazy<KSerializer<Object>> getSerializerLazy() {
            return PropertiesScreen.access$getSerializerLazy$cp();
        }

        /**
         * The first call builds the sealed serializer through the lazy holder. The result is cast
         * from Object to the PropertiesScreen type.
         */
        public final KSerializer<PropertiesScreen> serializer() {
            return (KSerializer) getSerializerLazy().getValue();
        }
    }
}
