/*
 * Describes a navigation screen that holds an item count, a template flag and an instance id, and
 * converts it to and from kotlinx.serialization form. Serializer.serialize opens a structure and
 * hands the object to write$Self. write$Self always writes lastItemsCount and writes the other two
 * fields only when they differ from their defaults or the format asks for defaults.
 * Serializer.deserialize reads fields in any order and records each one in a bit mask. It passes
 * that mask to the marker constructor, which rejects a missing lastItemsCount and fills the absent
 * fields with defaults.
 */
package navigation.screens;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.Defaults;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ImportSheetScreen extends Screen {
    /**
     * Single Companion instance, through which callers obtain the Serializer singleton with
     * serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * False when the field is absent from the input or when the default-mask constructor receives
     * bit 2.
     */
    private final boolean asTemplate;
    /**
     * Element 0 and the only required element, so it has no fallback value.
     */
    private final int lastItemsCount;

    // Конструктор для десериализации: биты process отмечают присланные поля
    public ImportSheetScreen(int process, int lastCount, boolean isTemplate, String identifier, SerializationConstructorMarker serializationConstructorMarker) {
        super(process, serializationConstructorMarker);
        // Bit 1 stands for lastItemsCount. When it is unset, this call throws a missing-field
        // exception built from the serializer's descriptor, and no field is assigned.
        if (1 != (process & 1)) {
            PluginExceptionsKt.throwMissingFieldException(process, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.lastItemsCount = lastCount;
        // Bit 2 marks asTemplate and bit 4 marks instanceId. For example, process 5 (1|4) keeps
        // the sent count and id and sets asTemplate to false.
        if ((process & 2) == 0) {
            this.asTemplate = false;
        } else {
            this.asTemplate = isTemplate;
        }
        if ((process & 4) == 0) {
            // An absent id is replaced by whatever Defaults.newInstanceId() returns at
            // construction time.
            this.instanceId = Defaults.INSTANCE.newInstanceId();
        } else {
            this.instanceId = identifier;
        }
    }

    /**
     * Exposed through getInstanceId, which overrides the Screen accessor. The public constructor
     * rejects null for it.
     */
    private final String instanceId;

    /**
     * The Screen part is written first, then element 0 unconditionally. Elements 1 and 2 are
     * skipped when they hold their default and the encoder does not ask for defaults; the marker
     * constructor restores them on reading.
     */
    public static final void write$Self(ImportSheetScreen importSheetScreen, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Screen.write$Self(importSheetScreen, compositeEncoder, serialDescriptor);
        compositeEncoder.encodeIntElement(serialDescriptor, 0, importSheetScreen.lastItemsCount);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || importSheetScreen.asTemplate) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, importSheetScreen.asTemplate);
        }
        // The id counts as the default only if it equals the value Defaults.newInstanceId()
        // returns during this call; any other id is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(importSheetScreen.getInstanceId(), Defaults.INSTANCE.newInstanceId())) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, importSheetScreen.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    public final boolean getAsTemplate() {
        return this.asTemplate;
    }

    public final int getLastItemsCount() {
        return this.lastItemsCount;
    }

    /**
     * Main constructor. checkNotNullParameter rejects a null instanceId before any field is set.
     */
    public ImportSheetScreen(int lastItemsCount, boolean asTemplate, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.lastItemsCount = lastItemsCount;
        this.asTemplate = asTemplate;
        this.instanceId = instanceId;
    }

    /**
     * Default-argument entry point. Mask bit 2 replaces asTemplate with false and bit 4 replaces
     * instanceId with a fresh id, so mask 6 with (3, true, x) gives (3, false, new id).
     * lastItemsCount is always taken as given.
     */
    public ImportSheetScreen(int lastItemsCount, boolean asTemplate, String instanceId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(lastItemsCount, (mask & 2) != 0 ? false : asTemplate, (mask & 4) != 0 ? Defaults.INSTANCE.newInstanceId() : instanceId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ImportSheetScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer. Its descriptor's element indices 0, 1 and 2 correspond to the mask
     * bits 1, 2 and 4 used by the marker constructor.
     */
    public static final class Serializer implements GeneratedSerializer<ImportSheetScreen> {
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
            // Declares three elements. In the addElement calls below, true marks asTemplate and
            // instanceId as optional, and false marks lastItemsCount as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.ImportSheetScreen", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("lastItemsCount", false);
            pluginGeneratedSerialDescriptor.addElement("asTemplate", true);
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must follow the element indices 0, 1 and 2 declared in the descriptor.
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ImportSheetScreen deserialize(Decoder decoder) {
            String instanceId;
            boolean asTemplate;
            int seen;
            int lastItemsCount;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // When the format guarantees every element in index order, all three are read directly
            // and the mask is 7 (1|2|4).
            if (beginStructure.decodeSequentially()) {
                int decodeIntElement = beginStructure.decodeIntElement(serialDescriptor, 0);
                boolean decodeBooleanElement = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                instanceId = beginStructure.decodeStringElement(serialDescriptor, 2);
                lastItemsCount = decodeIntElement;
                seen = 7;
                asTemplate = decodeBooleanElement;
            } else {
                boolean decoding = true;
                int seenMask = 0;
                boolean asTemplateValue = false;
                int lastItemsCountValue = 0;
                String instanceIdValue = null;
                // Otherwise, indices arrive in any order until decodeElementIndex returns -1. Each
                // read sets its bit, and an index outside 0..2 throws UnknownFieldException.
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex == 0) {
                        lastItemsCountValue = beginStructure.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        asTemplateValue = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        instanceIdValue = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                    }
                }
                asTemplate = asTemplateValue;
                instanceId = instanceIdValue;
                lastItemsCount = lastItemsCountValue;
                seen = seenMask;
            }
            // The structure is closed after the last read. The constructor then checks the mask,
            // so input lacking lastItemsCount fails at that point.
            beginStructure.endStructure(serialDescriptor);
            return new ImportSheetScreen(seen, lastItemsCount, asTemplate, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, ImportSheetScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            ImportSheetScreen.write$Self(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }
}
