/*
 * Immutable snapshot of what the tag-creation screen shows: the current text, the suggestion list,
 * and the callbacks the view fires for edits, save and cancel. Equality and hashing cover every
 * field, including the function objects, so two states are equal only when their callbacks are
 * equal as well.
 */
package app.createtag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class CreateTagState {
   private final String input;
   private final List<String> options;
   private final Function1<String, Unit> onInputChanged;
   /**
    * May be null; the view then disables its save button and ignores save requests.
    */
   private final Function0<Unit> save;
   private final Function0<Unit> cancel;

   public final String getInput() {
      return this.input;
   }

   public final List<String> getOptions() {
      return this.options;
   }

   public final Function1<String, Unit> getOnInputChanged() {
      return this.onInputChanged;
   }

   public final Function0<Unit> getSave() {
      return this.save;
   }

   public final Function0<Unit> getCancel() {
      return this.cancel;
   }

   /**
    * Every argument except save is checked for null; a null save is accepted and stored as is.
    */
   public CreateTagState(String input, List<String> options, Function1<? super String, Unit> onInputChanged, Function0<Unit> save, Function0<Unit> cancel) {
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(options, "options");
      Intrinsics.checkNotNullParameter(onInputChanged, "onInputChanged");
      Intrinsics.checkNotNullParameter(cancel, "cancel");
      this.input = input;
      this.options = options;
      this.onInputChanged = (Function1)onInputChanged;
      this.save = save;
      this.cancel = cancel;
   }

   @Override
   public String toString() {
      return "CreateTagState(input=" + this.input + ", options=" + this.options + ", onInputChanged=" + this.onInputChanged + ", save=" + this.save + ", cancel=" + this.cancel + ")";
   }

   @Override
   public int hashCode() {
      int result = ((this.input.hashCode() * 31 + this.options.hashCode()) * 31 + this.onInputChanged.hashCode()) * 31;
      Function0 save = this.save;
      // A null save contributes 0, so a state without a save callback still hashes without
      // throwing.
      return (result + (save == null ? 0 : save.hashCode())) * 31 + this.cancel.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CreateTagState) {
            CreateTagState state = (CreateTagState)other;
            // Callbacks are compared with their own equals, so states with the same text and
            // options but different function objects are unequal.
            if (Intrinsics.areEqual(this.input, state.input)
               && Intrinsics.areEqual(this.options, state.options)
               && Intrinsics.areEqual(this.onInputChanged, state.onInputChanged)
               && Intrinsics.areEqual(this.save, state.save)
               && Intrinsics.areEqual(this.cancel, state.cancel)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
