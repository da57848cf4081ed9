/*
 * Immutable state for editing a piece of text. It holds a title, the current text, a callback that
 * takes a String, and a no-argument callback for saving and closing. Consumers read the two
 * strings and call back through the two functions. All fields are final, so a different text needs
 * a new instance, and that instance's equality depends on the callbacks it is given as well as on
 * the strings.
 */
package app.sheet.editor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ElementDescriptionState {
    @NotNull private final String title;
    @NotNull private final String text;
    @NotNull private final Function1<String, Unit> onTextChanged;
    @NotNull private final Function0<Unit> saveAndClose;

    public ElementDescriptionState(
            @NotNull String title,
            @NotNull String text,
            @NotNull Function1<? super String, Unit> onTextChanged,
            @NotNull Function0<Unit> saveAndClose
    ) {
        this.title = title;
        this.text = text;
        // The unchecked cast is sound for callers: a function that accepts any supertype of String
        // also accepts a String. Generics are erased at runtime, so no check happens here.
        this.onTextChanged = (Function1<String, Unit>) onTextChanged;
        this.saveAndClose = saveAndClose;
    }

    @NotNull
    public final Function1<String, Unit> getOnTextChanged() {
        return onTextChanged;
    }

    @NotNull
    public final Function0<Unit> getSaveAndClose() {
        return saveAndClose;
    }

    @NotNull
    public final String getText() {
        return text;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ElementDescriptionState)) return false;

        ElementDescriptionState other = (ElementDescriptionState) o;

        if (!title.equals(other.title)) return false;
        if (!text.equals(other.text)) return false;
        // The callbacks take part in equality. Two states with the same title and text but newly
        // created callback objects compare unequal, unless those objects' own equals says
        // otherwise.
        if (!onTextChanged.equals(other.onTextChanged)) return false;
        if (!saveAndClose.equals(other.saveAndClose)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hashes 1, 2, 3 and 4 for the four fields give ((1*31+2)*31+3)*31+4 =
        // (33*31+3)*31+4 = 1026*31+4 = 31810.
        return ((title.hashCode() * 31 + text.hashCode()) * 31 +
                onTextChanged.hashCode()) * 31 + saveAndClose.hashCode();
    }

    @Override
    public String toString() {
        return "ElementDescriptionState(title=" + title + ", text=" + text + ", " +
                "onTextChanged=" + onTextChanged + ", saveAndClose=" + saveAndClose + ")";
    }
}
