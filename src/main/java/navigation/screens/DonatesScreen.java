/*
 * Defines a navigation destination that holds one instanceId string, plus a kotlinx.serialization
 * serializer that converts it to and from an encoded form. Serializer.serialize opens a structure
 * and calls the static write, which writes the Screen part first and then instanceId.
 * Serializer.deserialize gathers the elements it reads into a bitmask and passes that mask to the
 * seen-mask constructor, which fills in an absent instanceId from Defaults. Equality, hashing and
 * toString all depend on instanceId alone.
 */
package navigation.screens;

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
public final class DonatesScreen extends Screen {
    /**
     * Gives callers a way to reach Serializer.INSTANCE through the class itself, via
     * Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in every constructor and never reassigned. The public constructors reject null, and
     * hashCode dereferences it directly.
     */
    private final String instanceId;

    public DonatesScreen() {
        // Passes mask 1, which sets bit 0 in the defaults-mask constructor. The null argument is
        // therefore replaced by the default before the one-argument constructor checks it for
        // null.
        this(null, 1, null);
    }

    /**
     * Serializer.deserialize calls this with the bitmask of elements it actually read. Missing
     * elements are filled in here rather than inside the decoder.
     */
    public DonatesScreen(int seen, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, serializationConstructorMarker);
        // No element of this class is required, so the required mask is 0 and this test cannot be
        // true.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // bit 0 of seen: instanceId was present in the input
        if ((seen & 1) == 0) {
            // Example: decoding an empty object leaves seen = 0, so the default is stored instead
            // of the null that deserialize passed in.
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
        } else {
            this.instanceId = instanceId;
        }
    }

    /**
     * Direct-construction path. checkNotNullParameter throws if instanceId is null, so a built
     * screen always carries a non-null id.
     */
    public DonatesScreen(String instanceId) {
        super(null);
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.instanceId = instanceId;
    }

    /**
     * Bit 0 of defaultsMask means the caller omitted instanceId. Mask 1 with a null argument
     * yields the default. Mask 0 passes the argument through unchanged, and a null there then
     * fails the check in the one-argument constructor.
     */
    public DonatesScreen(String instanceId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
    }

    /**
     * Screen.write runs first so the parent's elements come before this class's element at index
     * 0. The three parameter checks throw on null before anything is encoded.
     */
    public static final void write(DonatesScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        Screen.write(self, output, serialDesc);
        // instanceId is skipped when it equals the default, unless defaults are encoded
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId())) {
            // Example: with default encoding off and instanceId equal to the default, nothing is
            // written. On decode, bit 0 of seen stays clear and the seen-mask constructor restores
            // the same default.
            output.encodeStringElement(serialDesc, 0, self.getInstanceId());
        }
    }

    @Override
    public String getInstanceId() {
        return this.instanceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DonatesScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(getInstanceId(), ((DonatesScreen) obj).getInstanceId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both use only instanceId, so equal screens hash alike.
        return getInstanceId().hashCode();
    }

    @Override
    public String toString() {
        return "DonatesScreen(instanceId=" + getInstanceId() + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<DonatesScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton serializer. Its descriptor is built once in the static block and shared
     * by every serialize and deserialize call.
     */
    public static final class Serializer implements GeneratedSerializer<DonatesScreen> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element count 1 matches the single addElement call below. Element indices used
            // elsewhere in this class refer to that order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.DonatesScreen", serializer, 1);
            // The true flag marks instanceId optional, so input without it is accepted. The seen
            // bit then decides whether the default is used.
            pluginGeneratedSerialDescriptor.addElement("instanceId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions match descriptor indices: index 0 is the string instanceId.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public DonatesScreen deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            int seen;
            String instanceId;
            // In sequential mode the decoder supplies every element in index order, so instanceId
            // is read directly and bit 0 is set outright.
            if (beginStructure.decodeSequentially()) {
                instanceId = beginStructure.decodeStringElement(desc, 0);
                seen = 1;
            } else {
                seen = 0;
                instanceId = null;
                boolean reading = true;
                while (reading) {
                    // A return of -1 (CompositeDecoder.DECODE_DONE) ends the loop. Any index other
                    // than 0 is not in the descriptor and raises UnknownFieldException.
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        instanceId = beginStructure.decodeStringElement(desc, 0);
                        // If instanceId appears more than once, the last value wins and the bit
                        // simply stays set.
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // Closes the structure opened above after every element is consumed and before the
            // object is built, mirroring beginStructure.
            beginStructure.endStructure(desc);
            return new DonatesScreen(seen, instanceId, null);
        }

        @Override
        public void serialize(Encoder encoder, DonatesScreen value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // All element writes must happen between beginStructure and endStructure, so write is
            // called strictly in between.
            DonatesScreen.write(value, beginStructure, desc);
            beginStructure.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
