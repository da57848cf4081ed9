/*
 * Shows the bonus type selection screen and connects it to a StateEmitter of SelectBonusTypeState.
 * The constructor inflates the binding and wires the input, save and cancel controls so that each
 * user action calls the matching callback of the current state. render pushes a new state's text
 * and options into the views. The rendering flag, shared between render and the text watcher,
 * keeps text set from state from being echoed back through onInputChanged.
 */
package app.bonustype;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Lifecycle;

import app.binding.ScreenSelectBonusTypeBinding;
import app.util.ViewExtensionsKt;

import binding.BindingInflater;
import sink.ValueSink;
import sink.ValueSinks;
import presenter.StateEmitter;

import com.talrera.mvp.state.StateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SelectBonusTypeView extends StateView<SelectBonusTypeState> {

  private final ScreenSelectBonusTypeBinding binding;
  private final ValueSink<List<String>> optionsBinder;
  private boolean rendering;
  /**
   * Starts false and becomes true after the first render, whether or not that render changed the
   * text.
   */
  private boolean firstRender;

  public SelectBonusTypeView(
      @NotNull Context context,
      @NotNull BindingInflater inflater,
      @NotNull final StateEmitter<SelectBonusTypeState> stateEmitter,
      @NotNull Lifecycle lifecycle
  ) {
    super(stateEmitter, lifecycle);
    binding = (ScreenSelectBonusTypeBinding) inflater.inflateBinding(SelectBonusTypeBindingInflater.INSTANCE);

    // Each options list given to this sink becomes a new ArrayAdapter on the input, using the
    // platform one-line dropdown item layout.
    optionsBinder = ValueSinks.create(new Function1<List<String>, Unit>() {
      @Override
      public Unit invoke(List<String> options) {
        binding.input.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, options));
        return Unit.INSTANCE;
      }
    });

    binding.input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Text set while rendering a state is not reported back as user input
        if (!rendering) {
          SelectBonusTypeState state = getState();
          if (state != null) {
            Function1<String, Unit> onInputChanged = state.getOnInputChanged();
            if (onInputChanged != null) {
              // A null Editable is reported as an empty string, so the callback never receives
              // null.
              String text = s != null ? s.toString() : null;
              if (text == null) {
                text = "";
              }

              onInputChanged.invoke(text);
            }
          }
        }
      }
    });


    binding.cancel.setOnClickListener(view -> {
      SelectBonusTypeState state = getState();
      if (state != null) {
        Function0<Unit> cancel = state.getCancel();
        if (cancel != null) {
          cancel.invoke();
        }
      }
    });
    binding.save.setOnClickListener(view -> {
      SelectBonusTypeState state = getState();
      if (state != null) {
        Function0<Unit> save = state.getSave();
        if (save != null) {
          save.invoke();
        }
      }
    });
    // The Done key saves like the save button and returns true to mark the action as handled.
    // Other actions return false and keep the default behavior.
    binding.input.setOnEditorActionListener((v, actionId, event) -> {
      boolean should = false;
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        SelectBonusTypeState state = getState();
        if (state != null) {
          Function0<Unit> save = state.getSave();
          if (save != null) {
            save.invoke();
          }
        }
        should = true;
      }
      return should;
    });
  }

  @Override
  protected void render(@NotNull SelectBonusTypeState state) {
    rendering = true;

    Editable text = binding.input.getText();
    // Text is replaced only when it differs, so re-rendering an unchanged input keeps the user's
    // caret and selection.
    if (!Intrinsics.areEqual(text != null ? text.toString() : null, state.getInput())) {
      binding.input.setText(state.getInput());
      // If the very first render changes the text, for example to "Armor", all five characters are
      // selected and the keyboard is shown so typing replaces them. Later changes put the caret
      // after the last character.
      if (!firstRender) {
        binding.input.setSelection(0, state.getInput().length());
        ViewExtensionsKt.requestFocusAndShowKeyboard(binding.input);
      } else {
        binding.input.setSelection(state.getInput().length());
      }
    }

    optionsBinder.accept(state.getOptions());

    firstRender = true;
    rendering = false;
  }
}
