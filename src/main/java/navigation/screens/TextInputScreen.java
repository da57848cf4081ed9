/*
 * Defines an abstract, serializable family of text-entry screens that share one instance id and
 * are typed as ResultScreen<String>. It also holds the kotlinx.serialization code that writes and
 * reads them. Each subclass serializer encodes through its static write method, which first calls
 * TextInputScreen.write and then writes its own elements, leaving out optional ones that equal
 * their defaults. Decoding reads the elements either in order or by index, and records which ones
 * arrived in a seen bitmask. A constructor then uses that mask to reject a missing required
 * element and to fill in defaults for absent optional ones. The Companion exposes a lazily built
 * sealed-class serializer that chooses among the three subclasses.
 */
package navigation.screens;

import app.util.Defaults;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Abstract root of the three concrete screens listed in SerializerLoader. It declares no fields,
 * so each subclass's serial form is whatever Screen writes followed by the subclass's own
 * elements.
 */
@Serializable
public abstract class TextInputScreen extends Screen implements ResultScreen<String>  {
   public static final TextInputScreen.Companion Companion = new TextInputScreen.Companion((DefaultConstructorMarker)null);
   /**
    * Built on the first call to Companion.serializer(). PUBLICATION mode lets concurrent first
    * callers each run SerializerLoader without locking, but only one result is stored and returned
    * to every caller.
    */
   private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TextInputScreen.SerializerLoader.INSTANCE);

   /**
    * Private no-argument constructor. The public overload that takes a DefaultConstructorMarker
    * forwards here and ignores that marker, so callers pass null.
    */
   private TextInputScreen() {
      super((DefaultConstructorMarker)null);
   }

   /**
    * Static accessor that lets the Companion reach the private lazy field.
    */
   public static final Lazy getSerializerLazy() {
      return serializerLazy;
   }

   /**
    * Adds no elements of its own and only forwards to Screen.write$Self. Each subclass write calls
    * this before encoding its own elements, which keeps the parent's elements first in the output.
    */
   public static final void write(TextInputScreen self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      Screen.write$Self(self, output, serialDesc);
   }

   /**
    * Deserialization path: passes the seen bitmask and the marker up to Screen without checking
    * anything here, since this class declares no elements.
    */
   public TextInputScreen(int seen, SerializationConstructorMarker serializationConstructorMarker) {
      super(seen, serializationConstructorMarker);
   }

   public TextInputScreen(DefaultConstructorMarker constructorMarker) {
      this();
   }

   /**
    * Element 0 is the required originalName and element 1 is the optional instanceId. The write
    * method, the seen-mask constructor and EnterCopyNameSerializer must all agree on these
    * indices.
    */
   @Serializable
   public static final class EnterCopyName extends TextInputScreen {
      public static final TextInputScreen.EnterCopyName.Companion Companion = new TextInputScreen.EnterCopyName.Companion((DefaultConstructorMarker)null);
      private final String originalName;
      private final String instanceId;

      public static final void write(TextInputScreen.EnterCopyName self, CompositeEncoder output, SerialDescriptor serialDesc) {
         Intrinsics.checkNotNullParameter(self, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
         TextInputScreen.write(self, output, serialDesc);
         // originalName is required, so it is always encoded at index 0 with no default check.
         output.encodeStringElement(serialDesc, 0, self.originalName);
         // the instance id is written only when defaults are forced or it differs from the default
         boolean encodeInstanceId;
         // XOR with true negates areEqual, so the element is skipped only when the format does not
         // force defaults and the id equals Defaults.INSTANCE.defaultInstanceId(). When it is
         // skipped, decoding leaves bit 2 of seen clear and the constructor puts the default back.
         if (output.shouldEncodeElementDefault(serialDesc, 1) || Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId()) ^ true) {
            encodeInstanceId = true;
         } else {
            encodeInstanceId = false;
         }

         if (encodeInstanceId) {
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
         }
      }

      public final String getOriginalName() {
         return this.originalName;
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
         if (!(other instanceof TextInputScreen.EnterCopyName)) {
            return false;
         }
         TextInputScreen.EnterCopyName otherScreen = (TextInputScreen.EnterCopyName) other;
         if (!Intrinsics.areEqual(this.originalName, otherScreen.originalName)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.getInstanceId(), otherScreen.getInstanceId())) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Combines both fields compared in equals with multiplier 31, so equal screens hash
         // equally. For example, field hashes 10 and 5 give 10 * 31 + 5 = 315.
         return this.originalName.hashCode() * 31 + this.getInstanceId().hashCode();
      }

      @Override
      public String toString() {
         return "EnterCopyName(originalName=" + this.originalName + ", instanceId=" + this.getInstanceId() + ")";
      }

      // bit n of seen is set when element n was present in the decoded input
      public EnterCopyName(int seen, String originalName, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
         // A seen value without bit 1 means originalName never arrived, and
         // throwMissingFieldException throws before any field is assigned. For example, seen = 2
         // fails, while seen = 1 succeeds and takes the instance id from Defaults because bit 2 is
         // clear.
         super(seen, serializationConstructorMarker);
         if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TextInputScreen.EnterCopyName.EnterCopyNameSerializer.INSTANCE.getDescriptor());
         }

         this.originalName = originalName;
         if ((seen & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
         } else {
            this.instanceId = instanceId;
         }
      }

      /**
       * Primary constructor: both arguments are null-checked, so a screen built here never holds a
       * null name or id.
       */
      public EnterCopyName(String originalName, String instanceId) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(originalName, "originalName");
         Intrinsics.checkNotNullParameter(instanceId, "instanceId");
         this.originalName = originalName;
         this.instanceId = instanceId;
      }

      // mask bit 2 marks the instance id as omitted by the caller
      public EnterCopyName(String originalName, String instanceId, int mask, DefaultConstructorMarker marker) {
         // Example: mask = 2 replaces whatever instanceId was passed, even null, with the default
         // before the primary constructor null-checks it. mask = 0 keeps the argument as given.
         this(originalName, (mask & 2) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
      }

      /**
       * Singleton serializer for EnterCopyName. Its descriptor is built once in the static block
       * and shared by every encode and decode.
       */
      public static final class EnterCopyNameSerializer implements GeneratedSerializer<TextInputScreen.EnterCopyName> {
         public static final TextInputScreen.EnterCopyName.EnterCopyNameSerializer INSTANCE;
         public static final SerialDescriptor descriptor;

         private EnterCopyNameSerializer() {
         }

         static {
            TextInputScreen.EnterCopyName.EnterCopyNameSerializer instance = new TextInputScreen.EnterCopyName.EnterCopyNameSerializer();
            INSTANCE = instance;
            // Declares two elements under the serial name that the sealed serializer uses to
            // identify this subclass. The boolean passed to addElement marks an element optional,
            // so only instanceId may be absent.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.TextInputScreen.EnterCopyName", instance, 2);
            serialDescriptor.addElement("originalName", false);
            serialDescriptor.addElement("instanceId", true);
            descriptor = serialDescriptor;
         }

         @Override
         public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor's element indices: indices 0 and 1 are both
            // plain strings.
            KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
            return serializers;
         }

         @Override
         public SerialDescriptor getDescriptor() {
            return descriptor;
         }

         @Override
         public TextInputScreen.EnterCopyName deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Formats that report sequential decoding deliver every element in index order. Both
            // values are therefore read directly, and seen is set to 3 (bits 1 and 2) without
            // looping.
            if (input.decodeSequentially()) {
               String originalName = input.decodeStringElement(descriptor, 0);
               String instanceId = input.decodeStringElement(descriptor, 1);
               byte seen = 3;
               input.endStructure(descriptor);
               return new TextInputScreen.EnterCopyName(seen, originalName, instanceId, (SerializationConstructorMarker)null);
            } else {
               boolean stop = false;
               byte seen = 0;
               String originalName = null;
               String instanceId = null;

               while(!stop) {
                  // decodeElementIndex returns -1 once the structure has no more elements. Each
                  // known index reads its value and sets its seen bit, a repeated index overwrites
                  // the earlier value, and any other index throws UnknownFieldException.
                  int index = input.decodeElementIndex(descriptor);
                  switch(index) {
                  case -1:
                     stop = true;
                     break;
                  case 0:
                     originalName = input.decodeStringElement(descriptor, 0);
                     seen = (byte)(seen | 1);
                     break;
                  case 1:
                     instanceId = input.decodeStringElement(descriptor, 1);
                     seen = (byte)(seen | 2);
                     break;
                  default:
                     throw new UnknownFieldException(index);
                  }
               }

               input.endStructure(descriptor);
               // The seen-mask constructor, not this loop, rejects a missing originalName and
               // supplies the default id. originalName is still null here whenever its bit is
               // clear.
               return new TextInputScreen.EnterCopyName(seen, originalName, instanceId, (SerializationConstructorMarker)null);
            }
         }

         @Override
         public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         }

         @Override
         public void serialize(Encoder encoder, TextInputScreen.EnterCopyName value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            // beginStructure must come before write and endStructure after it, so the format can
            // open and close the object around the elements.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TextInputScreen.EnterCopyName.write(value, output, descriptor);
            output.endStructure(descriptor);
         }
      }

      public static final class Companion {
         private Companion() {
         }

         /**
          * Returns the shared singleton so this subclass can be encoded and decoded directly,
          * without going through the sealed serializer.
          */
         public final KSerializer<TextInputScreen.EnterCopyName> serializer() {
            return TextInputScreen.EnterCopyName.EnterCopyNameSerializer.INSTANCE;
         }

         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }
      }
   }

   /**
    * Same layout as EnterCopyName, with oldName as the required element 0 and instanceId as the
    * optional element 1. Its serializer, write method and seen-mask constructor all use these
    * indices.
    */
   @Serializable
   public static final class Rename extends TextInputScreen {
      public static final TextInputScreen.Rename.Companion Companion = new TextInputScreen.Rename.Companion((DefaultConstructorMarker)null);
      private final String oldName;
      private final String instanceId;

      public static final void write(TextInputScreen.Rename self, CompositeEncoder output, SerialDescriptor serialDesc) {
         Intrinsics.checkNotNullParameter(self, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
         // Parent elements go first through TextInputScreen.write, then oldName is written
         // unconditionally at index 0.
         TextInputScreen.write(self, output, serialDesc);
         output.encodeStringElement(serialDesc, 0, self.oldName);
         // the instance id is written only when defaults are forced or it differs from the default
         boolean encodeInstanceId;
         // Example: a Rename whose id equals the default, written by a format that does not force
         // defaults, produces only oldName. Any other id is also written at index 1.
         if (output.shouldEncodeElementDefault(serialDesc, 1) || Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId()) ^ true) {
            encodeInstanceId = true;
         } else {
            encodeInstanceId = false;
         }

         if (encodeInstanceId) {
            output.encodeStringElement(serialDesc, 1, self.getInstanceId());
         }
      }

      public final String getOldName() {
         return this.oldName;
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
         if (!(other instanceof TextInputScreen.Rename)) {
            return false;
         }
         TextInputScreen.Rename otherScreen = (TextInputScreen.Rename) other;
         if (!Intrinsics.areEqual(this.oldName, otherScreen.oldName)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.getInstanceId(), otherScreen.getInstanceId())) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Computes 31 * hash(oldName) + hash(instanceId), matching the two fields compared in
         // equals.
         return this.oldName.hashCode() * 31 + this.getInstanceId().hashCode();
      }

      @Override
      public String toString() {
         return "Rename(oldName=" + this.oldName + ", instanceId=" + this.getInstanceId() + ")";
      }

      // bit n of seen is set when element n was present in the decoded input
      public Rename(int seen, String oldName, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
         // Bit 1 guards the required oldName: if it is clear, the exception is thrown and
         // construction stops. Bit 2 decides between the decoded id and the default.
         super(seen, serializationConstructorMarker);
         if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TextInputScreen.Rename.RenameSerializer.INSTANCE.getDescriptor());
         }

         this.oldName = oldName;
         if ((seen & 2) == 0) {
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
         } else {
            this.instanceId = instanceId;
         }
      }

      public Rename(String oldName, String instanceId) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(oldName, "oldName");
         Intrinsics.checkNotNullParameter(instanceId, "instanceId");
         this.oldName = oldName;
         this.instanceId = instanceId;
      }

      // mask bit 2 marks the instance id as omitted by the caller
      public Rename(String oldName, String instanceId, int mask, DefaultConstructorMarker marker) {
         // Bit 2 of mask substitutes the default id for the passed one; no other mask bit is
         // checked here.
         this(oldName, (mask & 2) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
      }

      public static final class RenameSerializer implements GeneratedSerializer<TextInputScreen.Rename> {
         public static final TextInputScreen.Rename.RenameSerializer INSTANCE;
         public static final SerialDescriptor descriptor;

         private RenameSerializer() {
         }

         static {
            TextInputScreen.Rename.RenameSerializer instance = new TextInputScreen.Rename.RenameSerializer();
            INSTANCE = instance;
            // Two elements, oldName required and instanceId optional, under the serial name the
            // sealed serializer uses to identify Rename.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.TextInputScreen.Rename", instance, 2);
            serialDescriptor.addElement("oldName", false);
            serialDescriptor.addElement("instanceId", true);
            descriptor = serialDescriptor;
         }

         @Override
         public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
            return serializers;
         }

         @Override
         public SerialDescriptor getDescriptor() {
            return descriptor;
         }

         @Override
         public TextInputScreen.Rename deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential formats supply both strings in order, so seen is fixed at 3 and the loop
            // below is not used.
            if (input.decodeSequentially()) {
               String oldName = input.decodeStringElement(descriptor, 0);
               String instanceId = input.decodeStringElement(descriptor, 1);
               byte seen = 3;
               input.endStructure(descriptor);
               return new TextInputScreen.Rename(seen, oldName, instanceId, (SerializationConstructorMarker)null);
            } else {
               boolean stop = false;
               byte seen = 0;
               String oldName = null;
               String instanceId = null;

               while(!stop) {
                  // Indexed formats may deliver the elements in any order or leave out instanceId.
                  // The loop runs until -1, collecting the values and their seen bits.
                  int index = input.decodeElementIndex(descriptor);
                  switch(index) {
                  case -1:
                     stop = true;
                     break;
                  case 0:
                     oldName = input.decodeStringElement(descriptor, 0);
                     seen = (byte)(seen | 1);
                     break;
                  case 1:
                     instanceId = input.decodeStringElement(descriptor, 1);
                     seen = (byte)(seen | 2);
                     break;
                  default:
                     throw new UnknownFieldException(index);
                  }
               }

               input.endStructure(descriptor);
               // A missing oldName is reported by the constructor through the seen mask, not by
               // this method.
               return new TextInputScreen.Rename(seen, oldName, instanceId, (SerializationConstructorMarker)null);
            }
         }

         @Override
         public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         }

         @Override
         public void serialize(Encoder encoder, TextInputScreen.Rename value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            // Wraps write between beginStructure and endStructure on the same descriptor.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TextInputScreen.Rename.write(value, output, descriptor);
            output.endStructure(descriptor);
         }
      }

      public static final class Companion {
         private Companion() {
         }

         public final KSerializer<TextInputScreen.Rename> serializer() {
            // Gives direct access to the singleton, independent of the sealed serializer built in
            // SerializerLoader.
            return TextInputScreen.Rename.RenameSerializer.INSTANCE;
         }

         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }
      }
   }

   /**
    * Four elements: the required enum type at index 0, then the optional initialName, allowEmpty
    * and instanceId at indices 1 to 3. Their defaults are the empty string, false and
    * Defaults.INSTANCE.defaultInstanceId(), and seen bits 1, 2, 4 and 8 track the four elements in
    * index order.
    */
   @Serializable
   public static final class EnterName extends TextInputScreen {
      public static final TextInputScreen.EnterName.Companion Companion = new TextInputScreen.EnterName.Companion((DefaultConstructorMarker)null);
      private final TextInputScreen.EnterName.NameType type;
      private final String initialName;
      private final boolean allowEmpty;
      private final String instanceId;

      public static final void write(TextInputScreen.EnterName self, CompositeEncoder output, SerialDescriptor serialDesc) {
         Intrinsics.checkNotNullParameter(self, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
         TextInputScreen.write(self, output, serialDesc);
         // A new enum serializer is built from NameType.values() on every write. It uses the same
         // serial name as childSerializers and deserialize, so written and read type values come
         // from the same constants.
         KSerializer typeSerializer = EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.TextInputScreen.EnterName.Type", TextInputScreen.EnterName.NameType.values());
         TextInputScreen.EnterName.NameType type = self.type;
         output.encodeSerializableElement(serialDesc, 0, typeSerializer, type);
         // optional elements are written only when defaults are forced or they differ from their defaults
         boolean encodeInitialName;
         // initialName is skipped only when it equals its empty-string default and the format does
         // not force defaults.
         if (output.shouldEncodeElementDefault(serialDesc, 1) || Intrinsics.areEqual(self.initialName, "") ^ true) {
            encodeInitialName = true;
         } else {
            encodeInitialName = false;
         }

         if (encodeInitialName) {
            output.encodeStringElement(serialDesc, 1, self.initialName);
         }

         // allowEmpty is written when it is true or when defaults are forced. A false value is
         // left out, and the seen-mask constructor restores it as false.
         if (output.shouldEncodeElementDefault(serialDesc, 2) || self.allowEmpty) {
            output.encodeBooleanElement(serialDesc, 2, self.allowEmpty);
         }

         boolean encodeInstanceId;
         // Index 3 follows the same default-skipping rule as the other optional elements,
         // comparing against Defaults.INSTANCE.defaultInstanceId().
         if (output.shouldEncodeElementDefault(serialDesc, 3) || Intrinsics.areEqual(self.getInstanceId(), Defaults.INSTANCE.defaultInstanceId()) ^ true) {
            encodeInstanceId = true;
         } else {
            encodeInstanceId = false;
         }

         if (encodeInstanceId) {
            output.encodeStringElement(serialDesc, 3, self.getInstanceId());
         }
      }

      public final TextInputScreen.EnterName.NameType getType() {
         return this.type;
      }

      public final String getInitialName() {
         return this.initialName;
      }

      public final boolean isAllowEmpty() {
         return this.allowEmpty;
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
         if (!(other instanceof TextInputScreen.EnterName)) {
            return false;
         }
         TextInputScreen.EnterName otherScreen = (TextInputScreen.EnterName) other;
         // Enum constants are singletons, so a reference comparison is enough for type.
         if (this.type != otherScreen.type) {
            return false;
         }
         if (!Intrinsics.areEqual(this.initialName, otherScreen.initialName)) {
            return false;
         }
         if (this.allowEmpty != otherScreen.allowEmpty) {
            return false;
         }
         if (!Intrinsics.areEqual(this.getInstanceId(), otherScreen.getInstanceId())) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Folds the fields in equals order with multiplier 31, counting allowEmpty as 1 or 0. For
         // example, hashes type=2, initialName=3, allowEmpty=true and id=4 give (2*31+3)*31 =
         // 2015, then (2015+1)*31+4 = 62500.
         int result = (this.type.hashCode() * 31 + this.initialName.hashCode()) * 31;
         int allowEmptyHash = this.allowEmpty ? 1 : 0;
         return (result + allowEmptyHash) * 31 + this.getInstanceId().hashCode();
      }

      @Override
      public String toString() {
         return "EnterName(type=" + this.type + ", initialName=" + this.initialName + ", allowEmpty=" + this.allowEmpty + ", instanceId=" + this.getInstanceId() + ")";
      }

      // bit n of seen is set when element n was present in the decoded input
      public EnterName(int seen, TextInputScreen.EnterName.NameType type, String initialName, boolean allowEmpty, String instanceId, SerializationConstructorMarker serializationConstructorMarker) {
         // Bit 1 of seen must be set, or the missing type throws. Each optional element whose bit
         // is clear takes its default instead of the decoded placeholder. For example, seen = 5
         // keeps the decoded type and allowEmpty but gives an empty initialName and the default
         // id.
         super(seen, serializationConstructorMarker);
         if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TextInputScreen.EnterName.EnterNameSerializer.INSTANCE.getDescriptor());
         }

         this.type = type;
         if ((seen & 2) == 0) {
            this.initialName = "";
         } else {
            this.initialName = initialName;
         }

         if ((seen & 4) == 0) {
            this.allowEmpty = false;
         } else {
            this.allowEmpty = allowEmpty;
         }

         if ((seen & 8) == 0) {
            this.instanceId = Defaults.INSTANCE.defaultInstanceId();
         } else {
            this.instanceId = instanceId;
         }
      }

      /**
       * Primary constructor: type, initialName and instanceId are null-checked, while allowEmpty
       * is a primitive and needs no check.
       */
      public EnterName(TextInputScreen.EnterName.NameType type, String initialName, boolean allowEmpty, String instanceId) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(initialName, "initialName");
         Intrinsics.checkNotNullParameter(instanceId, "instanceId");
         this.type = type;
         this.initialName = initialName;
         this.allowEmpty = allowEmpty;
         this.instanceId = instanceId;
      }

      // mask bits 2, 4 and 8 mark the initial name, allowEmpty and instance id as omitted by the caller
      public EnterName(TextInputScreen.EnterName.NameType type, String initialName, boolean allowEmpty, String instanceId, int mask, DefaultConstructorMarker marker) {
         // Example: mask = 6 (bits 2 and 4) gives an empty initialName and allowEmpty false while
         // keeping the passed instanceId. mask = 8 replaces only the id.
         this(type, (mask & 2) != 0 ? "" : initialName, (mask & 4) != 0 ? false : allowEmpty, (mask & 8) != 0 ? Defaults.INSTANCE.defaultInstanceId() : instanceId);
      }

      public static final class Companion {
         private Companion() {
         }

         public final KSerializer<TextInputScreen.EnterName> serializer() {
            // Returns the shared singleton for direct use outside the sealed serializer.
            return TextInputScreen.EnterName.EnterNameSerializer.INSTANCE;
         }

         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }
      }

      public static final class EnterNameSerializer implements GeneratedSerializer<TextInputScreen.EnterName> {
         public static final TextInputScreen.EnterName.EnterNameSerializer INSTANCE;
         public static final SerialDescriptor descriptor;

         private EnterNameSerializer() {
         }

         static {
            TextInputScreen.EnterName.EnterNameSerializer instance = new TextInputScreen.EnterName.EnterNameSerializer();
            INSTANCE = instance;
            // The four element names and optional flags mirror the field order and defaults used
            // by write and the seen-mask constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.charactersheet.navigation.screens.TextInputScreen.EnterName", instance, 4);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("initialName", true);
            serialDescriptor.addElement("allowEmpty", true);
            serialDescriptor.addElement("instanceId", true);
            descriptor = serialDescriptor;
         }

         @Override
         public KSerializer<?>[] childSerializers() {
            // Serializers in element order: the enum for type, strings for initialName and
            // instanceId, and a boolean for allowEmpty at index 2.
            KSerializer[] serializers = new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.TextInputScreen.EnterName.Type", TextInputScreen.EnterName.NameType.values()), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
            return serializers;
         }

         @Override
         public SerialDescriptor getDescriptor() {
            return descriptor;
         }

         @Override
         public TextInputScreen.EnterName deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            TextInputScreen.EnterName.NameType type;
            String instanceId;
            if (input.decodeSequentially()) {
               // Sequential formats provide all four elements, so seen is fixed at 15 (bits 1, 2,
               // 4 and 8) and no defaults are applied.
               type = (TextInputScreen.EnterName.NameType)input.decodeSerializableElement(descriptor, 0, EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.TextInputScreen.EnterName.Type", TextInputScreen.EnterName.NameType.values()), null);
               String initialName = input.decodeStringElement(descriptor, 1);
               boolean allowEmpty = input.decodeBooleanElement(descriptor, 2);
               instanceId = input.decodeStringElement(descriptor, 3);
               byte seen = 15;
               input.endStructure(descriptor);
               return new TextInputScreen.EnterName(seen, type, initialName, allowEmpty, instanceId, (SerializationConstructorMarker)null);
            } else {
               boolean stop = false;
               byte seen = 0;
               type = null;
               String initialName = null;
               boolean allowEmpty = false;
               instanceId = null;

               while(!stop) {
                  int index = input.decodeElementIndex(descriptor);
                  switch(index) {
                  case -1:
                     stop = true;
                     break;
                  case 0:
                     // The current type is passed as the previous value, which the decoder may use
                     // if index 0 appears more than once.
                     type = (TextInputScreen.EnterName.NameType)input.decodeSerializableElement(descriptor, 0, EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.navigation.screens.TextInputScreen.EnterName.Type", TextInputScreen.EnterName.NameType.values()), type);
                     seen = (byte)(seen | 1);
                     break;
                  case 1:
                     initialName = input.decodeStringElement(descriptor, 1);
                     seen = (byte)(seen | 2);
                     break;
                  case 2:
                     allowEmpty = input.decodeBooleanElement(descriptor, 2);
                     seen = (byte)(seen | 4);
                     break;
                  case 3:
                     instanceId = input.decodeStringElement(descriptor, 3);
                     seen = (byte)(seen | 8);
                     break;
                  default:
                     throw new UnknownFieldException(index);
                  }
               }

               input.endStructure(descriptor);
               // type is still null here if index 0 never arrived, and the constructor then throws
               // a missing-field exception through the seen mask.
               return new TextInputScreen.EnterName(seen, type, initialName, allowEmpty, instanceId, (SerializationConstructorMarker)null);
            }
         }

         @Override
         public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         }

         @Override
         public void serialize(Encoder encoder, TextInputScreen.EnterName value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Same begin, write, end sequence as the other subclass serializers.
            TextInputScreen.EnterName.write(value, output, descriptor);
            output.endStructure(descriptor);
         }
      }

      /**
       * Categories a name can be entered for. The enum serializer is built from values(), so these
       * constants are the only type values that write and deserialize handle.
       */
      public static enum NameType {
         Sheet,
         Template,
         Page,
         Category
      }
   }

   // builds the polymorphic serializer over all TextInputScreen subclasses on first use
   static final class SerializerLoader extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
      /**
       * Singleton Function0 handed to LazyKt.lazy. The arity passed to super is 0 because invoke
       * takes no arguments.
       */
      public static final TextInputScreen.SerializerLoader INSTANCE;

      SerializerLoader() {
         super(0);
      }

      static {
         TextInputScreen.SerializerLoader instance = new TextInputScreen.SerializerLoader();
         INSTANCE = instance;
      }

      @Override
      public final KSerializer<Object> invoke() {
         // This serializer array and the KClass array on the next line must list the same
         // subclasses in the same order, because SealedClassSerializer pairs them by position.
         // Adding a subclass means adding it to both arrays.
         KSerializer[] subclassSerializers = new KSerializer[]{TextInputScreen.EnterCopyName.EnterCopyNameSerializer.INSTANCE, TextInputScreen.EnterName.EnterNameSerializer.INSTANCE, TextInputScreen.Rename.RenameSerializer.INSTANCE};
         // The serial name and the base KClass identify the polymorphic family. Each encoded value
         // records its concrete subclass, so decoding can pick the matching serializer from these
         // arrays.
         return new SealedClassSerializer("com.example.charactersheet.navigation.screens.TextInputScreen", Reflection.getOrCreateKotlinClass(TextInputScreen.class), new KClass[]{Reflection.getOrCreateKotlinClass(TextInputScreen.EnterCopyName.class), Reflection.getOrCreateKotlinClass(TextInputScreen.EnterName.class), Reflection.getOrCreateKotlinClass(TextInputScreen.Rename.class)}, subclassSerializers, new Annotation[0]);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      private final Lazy<KSerializer<Object>> getSerializerLazy() {
         return TextInputScreen.getSerializerLazy();
      }

      /**
       * The first call runs SerializerLoader through the lazy value, and later calls reuse the
       * same sealed serializer, cast to the TextInputScreen type.
       */
      public final KSerializer<TextInputScreen> serializer() {
         return (KSerializer)this.getSerializerLazy().getValue();
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
