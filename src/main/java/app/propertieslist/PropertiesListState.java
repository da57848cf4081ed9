/*
 * Immutable snapshot of what the properties list screen shows and the callbacks it calls: a title,
 * the search query, the options list, and handlers for query changes, option clicks, checkbox
 * changes and the add-property button. The screen reads these getters in render and in its event
 * handlers. equals, hashCode and toString all cover the same seven fields, so two states are equal
 * only when both their data and their callback objects compare equal.
 */
package app.propertieslist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.property.PropertyWithResult;

public final class PropertiesListState {
    private final String title;
    private final String query;
    private final Function1<String, Unit> onQueryChanged;
    private final List<PropertyWithResult> options;
    private final Function1<PropertyWithResult, Unit> onOptionClick;
    private final Function2<PropertyWithResult, Boolean, Unit> onPropertyCheckedChanged;
    private final Function0<Unit> showNewPropertyInput;

    /**
     * Every argument is rejected when null, so no getter returns null. The options list is stored
     * as passed in.
     */
    public PropertiesListState(String title, String query, Function1<? super String, Unit> onQueryChanged, List<PropertyWithResult> options, Function1<? super PropertyWithResult, Unit> onOptionClick, Function2<? super PropertyWithResult, ? super Boolean, Unit> onPropertyCheckedChanged, Function0<Unit> showNewPropertyInput) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(onQueryChanged, "onQueryChanged");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(onOptionClick, "onOptionClick");
        Intrinsics.checkNotNullParameter(onPropertyCheckedChanged, "onPropertyCheckedChanged");
        Intrinsics.checkNotNullParameter(showNewPropertyInput, "showNewPropertyInput");

        this.title = title;
        this.query = query;
        // The casts drop the wildcard bounds so the getters return exact function types. Because
        // generics are erased, they perform no runtime check.
        this.onQueryChanged = (Function1<String, Unit>) onQueryChanged;
        this.options = options;
        this.onOptionClick = (Function1<PropertyWithResult, Unit>) onOptionClick;
        this.onPropertyCheckedChanged = (Function2<PropertyWithResult, Boolean, Unit>) onPropertyCheckedChanged;
        this.showNewPropertyInput = showNewPropertyInput;
    }

    public final Function1<PropertyWithResult, Unit> getOnOptionClick() {
        return this.onOptionClick;
    }

    public final Function2<PropertyWithResult, Boolean, Unit> getOnPropertyCheckedChanged() {
        return this.onPropertyCheckedChanged;
    }

    public final Function1<String, Unit> getOnQueryChanged() {
        return this.onQueryChanged;
    }

    public final List<PropertyWithResult> getOptions() {
        return this.options;
    }

    public final String getQuery() {
        return this.query;
    }

    public final Function0<Unit> getShowNewPropertyInput() {
        return this.showNewPropertyInput;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Callbacks are compared with their own equals. Two states with identical data but different
     * callback objects are therefore unequal unless those objects define equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PropertiesListState)) return false;

        PropertiesListState other = (PropertiesListState) o;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(query, other.query)) return false;
        if (!Intrinsics.areEqual(onQueryChanged, other.onQueryChanged)) return false;
        if (!Intrinsics.areEqual(options, other.options)) return false;
        if (!Intrinsics.areEqual(onOptionClick, other.onOptionClick)) return false;
        if (!Intrinsics.areEqual(onPropertyCheckedChanged, other.onPropertyCheckedChanged)) return false;
        if (!Intrinsics.areEqual(showNewPropertyInput, other.showNewPropertyInput)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes in declaration order with the multiply-by-31 step, over the
        // same fields equals compares. No null handling is needed because the constructor rejects
        // nulls.
        int result = title.hashCode();
        result = 31 * result + query.hashCode();
        result = 31 * result + onQueryChanged.hashCode();
        result = 31 * result + options.hashCode();
        result = 31 * result + onOptionClick.hashCode();
        result = 31 * result + onPropertyCheckedChanged.hashCode();
        result = 31 * result + showNewPropertyInput.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the callbacks, which appear as whatever their own toString
        // returns.
        return "PropertiesListState(" +
                "title=" + title +
                ", query=" + query +
                ", onQueryChanged=" + onQueryChanged +
                ", options=" + options +
                ", onOptionClick=" + onOptionClick +
                ", onPropertyCheckedChanged=" + onPropertyCheckedChanged +
                ", showNewPropertyInput=" + showNewPropertyInput +
                ")";
    }
}
