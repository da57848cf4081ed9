/*
 * Binds a CreateTagState to an autocomplete text field with save and cancel buttons. The
 * constructor inflates the binding and wires listeners that read the latest state from the
 * StateView base and forward user actions to that state's callbacks, while render pushes each new
 * state into the widgets. A suppress flag set around render keeps text written by render from
 * being reported back through onInputChanged. A first-render flag makes the initial text fully
 * selected with the keyboard shown only once.
 */
package app.createtag;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.talrera.mvp.state.StateView;

import sink.ValueSink;
import sink.ValueSinks;

import presenter.StateEmitter;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.binding.ScreenSelectBonusTypeBinding;

import app.util.ViewExtensionsKt;

import kotlin.Unit;

public final class CreateTagView extends StateView<CreateTagState> {
   private final ScreenSelectBonusTypeBinding binding;
   /**
    * Wraps SuggestionsUpdater; render passes it the options list on every call.
    */
   private final ValueSink<List<String>> optionsAdapter;
   /**
    * True only while render runs, so the text watcher skips changes render makes itself.
    */
   private boolean suppressTextChanges;
   /**
    * False until the first render finishes; chooses between select-all with keyboard and caret at
    * end.
    */
   private boolean hasRendered;

   public CreateTagView(Context context, binding.BindingInflater inflater, StateEmitter<CreateTagState> stateEmitter, Lifecycle lifecycle) {
      super(stateEmitter, lifecycle);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(stateEmitter, "stateEmitter");
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      Object inflatedBinding = inflater.inflateBinding(BindingInflater.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflater.inflateBinding(…onusTypeBinding::inflate)");
      this.binding = (ScreenSelectBonusTypeBinding)inflatedBinding;

      final class SuggestionsUpdater extends Lambda implements Function1 {
         SuggestionsUpdater() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            this.updateSuggestions((List)value);
            return Unit.INSTANCE;
         }

         public final void updateSuggestions(List<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // A new ArrayAdapter is built per update, using the platform single-line dropdown row
            // layout.
            binding.input.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, it));
         }
      }

      this.optionsAdapter = ValueSinks.create(new SuggestionsUpdater());
      TextView inputView = this.binding.input;
      Intrinsics.checkNotNullExpressionValue(inputView, "view.input");
      inputView.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // Without this check, setText in render would echo the state's own input back as a
            // user edit.
            if (!CreateTagView.this.suppressTextChanges) {
               CreateTagState state = CreateTagView.this.getState();
               if (state != null) {
                  Function1<String, Unit> onInputChanged = state.getOnInputChanged();
                  if (onInputChanged != null) {
                     String text;
                     if (s != null) {
                        text = s.toString();
                     } else {
                        text = null;
                     }

                     // A null Editable is reported as the empty string, since the callback takes a
                     // non-null string.
                     onInputChanged.invoke(text == null ? "" : text);
                  }
               }
            }

         }
      });
      this.binding.cancel.setOnClickListener(view -> {
         CreateTagState state = getState();
         if (state != null) {
            Function0<Unit> cancel = state.getCancel();
            if (cancel != null) {
               cancel.invoke();
            }
         }
      });
      this.binding.save.setOnClickListener(view -> {
         CreateTagState state = getState();
         if (state != null) {
            Function0<Unit> save = state.getSave();
            if (save != null) {
               save.invoke();
            }
         }
      });
      this.binding.input.setOnEditorActionListener((textView, actionId, event) -> {
         // 6 is the IME "done" action
         if (actionId == 6) {
            CreateTagState state = getState();
            if (state != null) {
               Function0<Unit> save = state.getSave();
               if (save != null) {
                  save.invoke();
               }
            }

            // Returns true for the done action even when there is no state or save is null, so the
            // default editor action handling is skipped.
            return true;
         } else {
            return false;
         }
      });
   }

   @Override
   protected void render(CreateTagState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // Set before touching the text so the watcher ignores the setText below; cleared as the last
      // step.
      this.suppressTextChanges = true;
      Editable text = this.binding.input.getText();
      String currentText;
      if (text != null) {
         currentText = text.toString();
      } else {
         currentText = null;
      }

      // Text is only replaced when it differs, which leaves the user's caret and selection alone
      // while typing.
      if (!Intrinsics.areEqual(currentText, state.getInput())) {
         this.binding.input.setText(state.getInput());
         if (!this.hasRendered) {
            // On first render the whole text is selected, e.g. input "Magic" selects 0 to 5, so
            // typing replaces it.
            this.binding.input.setSelection(0, state.getInput().length());
            AutoCompleteTextView input = this.binding.input;
            Intrinsics.checkNotNullExpressionValue(input, "view.input");
            ViewExtensionsKt.requestFocusAndShowKeyboard(input);
         } else {
            // Later updates put the caret after the last character of the new text.
            this.binding.input.setSelection(state.getInput().length());
         }
      }

      // Save is enabled exactly when the state carries a save callback.
      this.binding.save.setEnabled(state.getSave() != null);
      this.optionsAdapter.accept(state.getOptions());
      this.hasRendered = true;
      this.suppressTextChanges = false;
   }
}
