/*
 * Serializable screen whose only state is an instance id, with a singleton serializer that
 * Companion.serializer() returns. Encoding goes through the static write, which emits Screen's
 * elements and then the id, but only when it differs from Defaults.INSTANCE.defaultInstanceId() or
 * the format forces defaults. Decoding records in a seen mask whether the id arrived, and the
 * seen-mask constructor falls back to the default when it did not. The no-argument and mask
 * constructors use that same default when no id is given.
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
public final class UpdatesScreen extends Screen {
   public static final UpdatesScreen.Companion Companion = new UpdatesScreen.Companion((DefaultConstructorMarker)null);
   private final String instanceId;

   public static final void write(UpdatesScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Parent Screen elements are written before this class's single element at index 0.
      Screen.write$Self(self, output, serialDesc);
      // the instance id is written only when defaults are forced or it differs from the default
      boolean encodeInstanceId;
      // Example: with the default id and a format that does not force defaults, nothing beyond
      // Screen's elements is written. Decoding that output leaves bit 1 of seen clear.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId()) ^ true) {
         encodeInstanceId = true;
      } else {
         encodeInstanceId = false;
      }

      if (encodeInstanceId) {
         output.encodeStringElement(serialDesc, 0, self.getInstanceId());
      }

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
      if (!(other instanceof UpdatesScreen)) {
         return false;
      }
      UpdatesScreen otherScreen = (UpdatesScreen) other;
      if (!Intrinsics.areEqual(this.getInstanceId(), otherScreen.getInstanceId())) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Hashes only the id, the single field that equals compares.
      return this.getInstanceId().hashCode();
   }

   @Override
   public String toString() {
      return "UpdatesScreen(instanceId=" + this.getInstanceId() + ")";
   }

   public UpdatesScreen() {
      // Passes mask 1, so the null placeholder is replaced by the default id before the primary
      // constructor's null check runs.
      this(null, 1, null);
   }

   /**
    * Null-checks the id, so every screen built through this constructor holds a non-null id.
    */
   public UpdatesScreen(String instanceId) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(instanceId, "instanceId");
      this.instanceId = instanceId;
   }

   // mask bit 1 marks the instance id as omitted by the caller
   public UpdatesScreen(String instanceId, int mask, DefaultConstructorMarker marker) {
      // Bit 1 of mask picks the default id over the argument. With mask 0 the argument is passed
      // through unchanged and must be non-null.
      this((mask & 1) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
   }

   // bit 1 of seen is set when the instance id was present in the decoded input
   public UpdatesScreen(int seen, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
      super(seen, serializationConstructorMarker);
      if ((seen & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seen, 0, UpdatesScreen.UpdatesScreenSerializer.INSTANCE.getDescriptor());
      }

      // A clear bit 1 means the id was absent from the input, so the default replaces the null
      // placeholder.
      if ((seen & 1) == 0) {
         this.instanceId = Defaults.INSTANCE.defaultInstanceId();
      } else {
         this.instanceId = instanceId;
      }

   }

   public static final class UpdatesScreenSerializer implements GeneratedSerializer<UpdatesScreen> {
      public static final UpdatesScreen.UpdatesScreenSerializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private UpdatesScreenSerializer() {
      }

      static {
         UpdatesScreen.UpdatesScreenSerializer instance = new UpdatesScreen.UpdatesScreenSerializer();
         INSTANCE = instance;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.UpdatesScreen", instance, 1);
         // A single optional element, so an encoded UpdatesScreen may carry no elements of its own
         // at all.
         serialDescriptor.addElement("instanceId", true);
         descriptor = serialDescriptor;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE};
         return serializers;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public UpdatesScreen deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         String instanceId;
         int seen;
         // Sequential formats always deliver the id, so seen is set to 1 directly.
         if (input.decodeSequentially()) {
            instanceId = input.decodeStringElement(descriptor, 0);
            seen = 1;
         } else {
            boolean stop = false;
            seen = 0;
            instanceId = null;

            while(!stop) {
               // Loops until -1, setting bit 1 when index 0 arrives; any other index throws
               // UnknownFieldException.
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  stop = true;
                  break;
               case 0:
                  instanceId = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Both decoding paths share this endStructure call before the seen-mask constructor
         // applies the default.
         input.endStructure(descriptor);
         return new UpdatesScreen(seen, instanceId, (SerializationConstructorMarker)null);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public void serialize(Encoder encoder, UpdatesScreen value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         UpdatesScreen.write(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final KSerializer<UpdatesScreen> serializer() {
         return UpdatesScreen.UpdatesScreenSerializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
