/*
 * Describes a navigation screen holding a title, a rolled CalculatorFormula and an instance id. It
 * implements ResultScreen<CalculatorFormula> and is serialized with kotlinx.serialization as three
 * elements: title (index 0) and rolledFormula (index 1) are required, and instanceId (index 2) is
 * optional. RerollScreenSerializer.deserialize records read elements in bits 1, 2 and 4 and passes
 * the mask to the mask constructor. That constructor rejects a missing title or formula and
 * generates an id through Defaults.INSTANCE.generate() when the id is missing. serialize delegates
 * to writeSelf, which writes the Screen part before this class's three elements.
 */
package navigation.screens;

import app.expression.CalculatorFormula;
import app.util.Defaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
public final class RerollScreen extends Screen implements ResultScreen<CalculatorFormula> {
    private final String title;
    private final CalculatorFormula rolledFormula;
    private final String instanceId;

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    public RerollScreen(String title, CalculatorFormula rolledFormula, String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(rolledFormula, "rolledFormula");
        // All three values must be non-null here; only the mask and marker constructors fill in a
        // missing id.
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");

        this.title = title;
        this.rolledFormula = rolledFormula;
        this.instanceId = instanceId;
    }

    public final CalculatorFormula getRolledFormula() {
        return rolledFormula;
    }

    public final String getTitle() {
        return title;
    }

    public RerollScreen(int seen, String title, CalculatorFormula rolledFormula, String instanceId, SerializationConstructorMarker $marker) {
        super(seen, $marker);
        // Both title and rolledFormula are required, so bits 1 and 2 must both be set. For
        // example, seen = 5 gives 5 & 3 = 1, not 3, and throws because rolledFormula (bit 2) was
        // never read.
        if ((3 != (seen & 3))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RerollScreenSerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.rolledFormula = rolledFormula;
        // Bit 4 marks instanceId as read; otherwise a new id is generated.
        if ((seen & 4) == 0) {
            this.instanceId = Defaults.INSTANCE.generate();
        } else {
            this.instanceId = instanceId;
        }

    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructorMarker) {
            this();
        }

        public final KSerializer<RerollScreen> serializer() {
            return RerollScreenSerializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RerollScreen)) return false;
        RerollScreen it = (RerollScreen) o;
        // Compares title, then formula, then instance id, stopping at the first difference; a
        // reroll with the same title and formula but another instance id is not equal.
        if (!Intrinsics.areEqual(title, it.title)) return false;
        if (!Intrinsics.areEqual(rolledFormula, it.rolledFormula)) return false;
        if (!Intrinsics.areEqual(getInstanceId(), it.getInstanceId())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31 in the order equals compares them: ((title *
        // 31) + formula) * 31 + id.
        return (((title.hashCode() * 31) + rolledFormula.hashCode()) * 31) + getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "RerollScreen(title=" + title + ", rolledFormula=" + rolledFormula + ", instanceId=" + getInstanceId() + ")";
    }

    public static final class RerollScreenSerializer implements GeneratedSerializer<RerollScreen> {
        public static final RerollScreenSerializer INSTANCE;

        private RerollScreenSerializer() {
        }

        static {
            RerollScreenSerializer $this$apply = new RerollScreenSerializer();
            // Three elements; the element count and index order must match childSerializers,
            // deserialize and writeSelf.
            PluginGeneratedSerialDescriptor GeneratedDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.RerollScreen", $this$apply, 3);
            GeneratedDescriptor.addElement("title", false);
            GeneratedDescriptor.addElement("rolledFormula", false);
            GeneratedDescriptor.addElement("instanceId", true);

            descriptor = GeneratedDescriptor;
            INSTANCE = $this$apply;
        }

        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in index order: string, formula, string.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    CalculatorFormula.CalculatorFormulaSerializer.INSTANCE,
                    StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public RerollScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder $this$decodeStructure = decoder.beginStructure(desc);
            boolean decoding = true;
            int mask = 0;
            String title = null;
            CalculatorFormula rolledFormula = null;
            String instanceId = null;

            // In sequential mode all three elements are read in order and the mask is set to 7,
            // marking every field present.
            if ($this$decodeStructure.decodeSequentially()) {
                title = $this$decodeStructure.decodeStringElement(desc, 0);
                rolledFormula = $this$decodeStructure.decodeSerializableElement(desc, 1, CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, null);
                instanceId = $this$decodeStructure.decodeStringElement(desc, 2);
                mask = 7;
            } else {

                while (decoding) {
                    int index = $this$decodeStructure.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;

                        case 0:

                            title = $this$decodeStructure.decodeStringElement(desc, 0);
                            mask |= 1;
                            break;

                        case 1:

                            // The formula decoded so far is passed as the previous value, which is
                            // null on the first read.
                            rolledFormula = $this$decodeStructure.decodeSerializableElement(desc, 1, CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, rolledFormula);
                            mask |= 2;
                            break;

                        case 2:

                            instanceId = $this$decodeStructure.decodeStringElement(desc, 2);
                            mask |= 4;
                            break;

                        default:
                            // Only indices 0 to 2 are valid, and -1 ends the loop.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so a missing required field is
            // reported only after the whole input has been read.
            $this$decodeStructure.endStructure(desc);
            return new RerollScreen(mask, title, rolledFormula, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, RerollScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            RerollScreen.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final void writeSelf(RerollScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.writeSelf(self, output, serialDesc);
        // title and rolledFormula are always written since neither has a default.
        output.encodeStringElement(serialDesc, 0, self.title);
        output.encodeSerializableElement(serialDesc, 1, CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, self.rolledFormula);
        // The id is left out only when the format does not require defaults and the id equals the
        // value Defaults.INSTANCE.generate() returns now.
        boolean xor3 = !(!output.shouldEncodeElementDefault(serialDesc, 2) && Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.generate()));
        if (xor3) {
            output.encodeStringElement(serialDesc, 2, self.getInstanceId());
        }
    }

    public RerollScreen(String title, CalculatorFormula rolledFormula, String instanceId, int $mask, DefaultConstructorMarker $marker) {
        // Bit 4 of $mask means the caller left the id out; for example, $mask = 4 gives a
        // generated id whatever instanceId holds.
        this(title, rolledFormula, (($mask & 4) != 0) ? Defaults.INSTANCE.generate() : instanceId);
    }
}
