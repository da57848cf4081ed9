/*
 * Immutable holder for one rendering of the bonus type selection screen: the text to show, the
 * dropdown options, and callbacks for input changes, save and cancel. SelectBonusTypeView reads it
 * on each render and calls its callbacks from listeners. Equality and hashing cover all five
 * values, so two states match only when their callbacks are equal too.
 */
package app.bonustype;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectBonusTypeState {
  private final String input;
  private final List<String> options;
  private final Function1<String, Unit> onInputChanged;
  private final Function0<Unit> save;
  private final Function0<Unit> cancel;

  /**
   * @param input   Текущий текст, который устанавливается в поле ввода выбора типа бонуса.
   * @param options Варианты выбора в поле выбора типа бонуса.
   * @param save    Обработчик нажатия на кнопку применения введенного текста.
   * @param cancel  Обработчик нажатия на кнопку отмены.
   */
  public SelectBonusTypeState(String input, List<String> options,
      Function1<? super String, Unit> onInputChanged, Function0<Unit> save, Function0<Unit> cancel) {
    this.input = input;
    this.options = options;
    // Narrowed from a function accepting any supertype of String so that the getter can return
    // Function1<String, Unit>.
    this.onInputChanged = (Function1<String, Unit>) onInputChanged;
    this.save = save;
    this.cancel = cancel;
  }

  public final Function0<Unit> getCancel() {
    return cancel;
  }

  public final String getInput() {
    return input;
  }

  public final Function1<String, Unit> getOnInputChanged() {
    return onInputChanged;
  }

  public final List<String> getOptions() {
    return options;
  }

  public final Function0<Unit> getSave() {
    return save;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelectBonusTypeState)) {
      return false;
    }
    SelectBonusTypeState other = (SelectBonusTypeState) o;
    // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so comparison stops
    // at the first differing field.
    if (!Intrinsics.areEqual(input, other.input)) {
      return false;
    }
    if (!Intrinsics.areEqual(options, other.options)) {
      return false;
    }
    if (!Intrinsics.areEqual(onInputChanged, other.onInputChanged)) {
      return false;
    }
    if (!Intrinsics.areEqual(save, other.save)) {
      return false;
    }
    if (!Intrinsics.areEqual(cancel, other.cancel)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the five hashes in field order with multiplier 31 in int arithmetic. For example,
    // if each hash were 1 the result is 954305.
    return (((input.hashCode() * 31 + options.hashCode()) * 31 + onInputChanged.hashCode()) * 31
        + save.hashCode()) * 31 + cancel.hashCode();
  }

  @Override
  public String toString() {
    return "SelectBonusTypeState(input=" + input + ", options=" + options + ", onInputChanged="
        + onInputChanged + ", save=" + save + ", cancel=" + cancel + ")";
  }
}
