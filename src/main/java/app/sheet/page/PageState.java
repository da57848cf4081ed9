/*
 * Models what a sheet page screen can show: PageContent for the element list with its callbacks,
 * NameInputDialog for entering a name, and ActionsListing for a list of dialog actions. Each state
 * holds data plus the functions the view calls on user events; all fields are final, so any change
 * means building a new instance. The no-argument constructor is private and subclasses reach it
 * through the marker overload. equals and hashCode cover every field, callbacks included, so two
 * states match only when their function objects compare equal too.
 */
package app.sheet.page;

import app.dialog2.DialogAction;
import app.elements.ListItem;
import app.promo.MenuAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public abstract class PageState {
    /**
     * Private, so instances come only through the marker overload.
     */
    private PageState() {
    }

    /**
     * The marker value is ignored; each nested subclass passes null.
     */
    public PageState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The main page state: title, list rows, edit flag, promo and every callback the list and
     * toolbar need.
     */
    public static final class PageContent extends PageState {
        private final Function0<Unit> addNewElement;
        private final boolean editMode;
        private final List<ListItem> elements;
        /**
         * Takes two Integer arguments; their meaning is set by whoever supplies the function.
         */
        private final Function2<Integer, Integer, Unit> moveElement;
        private final Function0<Unit> navigateUp;
        /**
         * Receives the row and its new Boolean checked value.
         */
        private final Function2<ListItem.RowItem, Boolean, Unit> onCheckedChanged;
        private final Function1<ListItem, Unit> onElementClick;
        private final Function1<ListItem, Unit> onElementLongClick;
        private final Function1<ListItem.HeaderItem, Unit> onHeaderAddClick;
        /**
         * Same shape as onCheckedChanged, but for the short row type.
         */
        private final Function2<ListItem.ShieldBaseItem.ShortRowItem, Boolean, Unit> onShortCheckedChanged;
        /**
         * The only reference field that may be null: the constructor does not check it, and
         * hashCode counts null as 0.
         */
        private final MenuAction promo;
        private final Function2<MenuAction, Boolean, Unit> promoAnswer;
        private final Function1<MenuAction, Unit> promoLater;
        /**
         * Stored as title, but exposed through getPageTitle and printed as pageTitle.
         */
        private final String title;

        /**
         * Every parameter except editMode and promo is null-checked, so a missing callback fails
         * here rather than later on a click. The wildcard types let a caller pass functions that
         * accept wider argument types.
         */
        public PageContent(String pageTitle, List<? extends ListItem> elements, boolean editMode, Function1<? super ListItem, Unit> onElementClick, Function2<? super ListItem.RowItem, ? super Boolean, Unit> onCheckedChanged, Function2<? super ListItem.ShieldBaseItem.ShortRowItem, ? super Boolean, Unit> onShortCheckedChanged, Function1<? super ListItem.HeaderItem, Unit> onHeaderAddClick, Function2<? super Integer, ? super Integer, Unit> moveElement, Function0<Unit> addNewElement, Function0<Unit> navigateUp, Function1<? super ListItem, Unit> onElementLongClick, MenuAction promo, Function2<? super MenuAction, ? super Boolean, Unit> promoAnswer, Function1<? super MenuAction, Unit> promoLater) {
            // null fills the unused marker argument.
            super(null);
            Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
            Intrinsics.checkNotNullParameter(elements, "elements");
            Intrinsics.checkNotNullParameter(onElementClick, "onElementClick");
            Intrinsics.checkNotNullParameter(onCheckedChanged, "onCheckedChanged");
            Intrinsics.checkNotNullParameter(onShortCheckedChanged, "onShortCheckedChanged");
            Intrinsics.checkNotNullParameter(onHeaderAddClick, "onHeaderAddClick");
            Intrinsics.checkNotNullParameter(moveElement, "moveElement");
            Intrinsics.checkNotNullParameter(addNewElement, "addNewElement");
            Intrinsics.checkNotNullParameter(navigateUp, "navigateUp");
            Intrinsics.checkNotNullParameter(onElementLongClick, "onElementLongClick");
            Intrinsics.checkNotNullParameter(promoAnswer, "promoAnswer");
            Intrinsics.checkNotNullParameter(promoLater, "promoLater");
            this.title = pageTitle;
            // The unchecked cast only changes the static type; the caller's list object is kept as
            // is, not copied, so later changes to it show through.
            this.elements = (List<ListItem>) elements;
            this.editMode = editMode;
            // Generics are erased, so these function casts do no runtime check; they only drop the
            // wildcards.
            this.onElementClick = (Function1<ListItem, Unit>) onElementClick;
            this.onCheckedChanged = (Function2<ListItem.RowItem, Boolean, Unit>) onCheckedChanged;
            this.onShortCheckedChanged = (Function2<ListItem.ShieldBaseItem.ShortRowItem, Boolean, Unit>) onShortCheckedChanged;
            this.onHeaderAddClick = (Function1<ListItem.HeaderItem, Unit>) onHeaderAddClick;
            this.moveElement = (Function2<Integer, Integer, Unit>) moveElement;
            this.addNewElement = addNewElement;
            this.navigateUp = navigateUp;
            this.onElementLongClick = (Function1<ListItem, Unit>) onElementLongClick;
            this.promo = promo;
            this.promoAnswer = (Function2<MenuAction, Boolean, Unit>) promoAnswer;
            this.promoLater = (Function1<MenuAction, Unit>) promoLater;
        }

        public final Function0<Unit> getAddNewElement() {
            return this.addNewElement;
        }

        public final boolean getEditMode() {
            return this.editMode;
        }

        public final List<ListItem> getElements() {
            return this.elements;
        }

        public final Function2<Integer, Integer, Unit> getMoveElement() {
            return this.moveElement;
        }

        public final Function0<Unit> getNavigateUp() {
            return this.navigateUp;
        }

        public final Function2<ListItem.RowItem, Boolean, Unit> getOnCheckedChanged() {
            return this.onCheckedChanged;
        }

        public final Function1<ListItem, Unit> getOnElementClick() {
            return this.onElementClick;
        }

        public final Function1<ListItem, Unit> getOnElementLongClick() {
            return this.onElementLongClick;
        }

        public final Function1<ListItem.HeaderItem, Unit> getOnHeaderAddClick() {
            return this.onHeaderAddClick;
        }

        public final Function2<ListItem.ShieldBaseItem.ShortRowItem, Boolean, Unit> getOnShortCheckedChanged() {
            return this.onShortCheckedChanged;
        }

        public final String getPageTitle() {
            return this.title;
        }

        public final MenuAction getPromo() {
            return this.promo;
        }

        public final Function2<MenuAction, Boolean, Unit> getPromoAnswer() {
            return this.promoAnswer;
        }

        public final Function1<MenuAction, Unit> getPromoLater() {
            return this.promoLater;
        }

        /**
         * Labels the output "Content" rather than PageContent, and prints each callback object's
         * own toString.
         */
        public String toString() {
            return "Content(pageTitle=" + this.title + ", elements=" + this.elements + ", editMode=" + this.editMode + ", onElementClick=" + this.onElementClick + ", onCheckedChanged=" + this.onCheckedChanged + ", onShortCheckedChanged=" + this.onShortCheckedChanged + ", onHeaderAddClick=" + this.onHeaderAddClick + ", moveElement=" + this.moveElement + ", addNewElement=" + this.addNewElement + ", navigateUp=" + this.navigateUp + ", onElementLongClick=" + this.onElementLongClick + ", promo=" + this.promo + ", promoAnswer=" + this.promoAnswer + ", promoLater=" + this.promoLater + ")";
        }

        /**
         * Follows a 31-multiplier chain over the fields in constructor order, wrapping silently on
         * int overflow.
         */
        public int hashCode() {
            // Example: title "a" (hash 97) and an empty list (hash 1) give (97*31 + 1)*31 =
            // 3008*31 = 93248.
            int iHashCode = ((this.title.hashCode() * 31) + this.elements.hashCode()) * 31;
            // true adds 1 and false adds 0; with the example above, editMode true makes 93249
            // before the next multiply.
            int i = this.editMode ? 1 : 0;
            int iHashCode2 = (((((((((((((((((iHashCode + i) * 31) + this.onElementClick.hashCode()) * 31) + this.onCheckedChanged.hashCode()) * 31) + this.onShortCheckedChanged.hashCode()) * 31) + this.onHeaderAddClick.hashCode()) * 31) + this.moveElement.hashCode()) * 31) + this.addNewElement.hashCode()) * 31) + this.navigateUp.hashCode()) * 31) + this.onElementLongClick.hashCode()) * 31;
            // promo is nullable, so it adds 0 when absent instead of calling hashCode on null.
            MenuAction menuAction = this.promo;
            return ((((iHashCode2 + (menuAction == null ? 0 : menuAction.hashCode())) * 31) + this.promoAnswer.hashCode()) * 31) + this.promoLater.hashCode();
        }

        /**
         * Compares the same fields as hashCode, so states that are equal also hash equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageContent)) {
                return false;
            }
            PageContent pageContent = (PageContent) obj;
            // promo is compared by reference with ==, which also counts two nulls as equal; every
            // other reference field goes through Intrinsics.areEqual.
            return Intrinsics.areEqual(this.title, pageContent.title) && Intrinsics.areEqual(this.elements, pageContent.elements) && this.editMode == pageContent.editMode && Intrinsics.areEqual(this.onElementClick, pageContent.onElementClick) && Intrinsics.areEqual(this.onCheckedChanged, pageContent.onCheckedChanged) && Intrinsics.areEqual(this.onShortCheckedChanged, pageContent.onShortCheckedChanged) && Intrinsics.areEqual(this.onHeaderAddClick, pageContent.onHeaderAddClick) && Intrinsics.areEqual(this.moveElement, pageContent.moveElement) && Intrinsics.areEqual(this.addNewElement, pageContent.addNewElement) && Intrinsics.areEqual(this.navigateUp, pageContent.navigateUp) && Intrinsics.areEqual(this.onElementLongClick, pageContent.onElementLongClick) && this.promo == pageContent.promo && Intrinsics.areEqual(this.promoAnswer, pageContent.promoAnswer) && Intrinsics.areEqual(this.promoLater, pageContent.promoLater);
        }
    }

    /**
     * State for a name entry dialog: title, current input text, and callbacks for edits, save and
     * dismiss.
     */
    public static final class NameInputDialog extends PageState {
        private final String input;
        private final Function0<Unit> onDismiss;
        /**
         * Called with the new text as the user edits it.
         */
        private final Function1<String, Unit> onNameChanged;
        private final Function0<Unit> onSaveClick;
        private final String title;

        /**
         * onSaveClick is the only argument not null-checked, so it may be null.
         */
        public NameInputDialog(String title, String input, Function1<? super String, Unit> onNameChanged, Function0<Unit> onSaveClick, Function0<Unit> onDismiss) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(input, "input");
            Intrinsics.checkNotNullParameter(onNameChanged, "onNameChanged");
            Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
            this.title = title;
            this.input = input;
            this.onNameChanged = (Function1<String, Unit>) onNameChanged;
            this.onSaveClick = onSaveClick;
            this.onDismiss = onDismiss;
        }

        public final String getInput() {
            return this.input;
        }

        public final Function0<Unit> getOnDismiss() {
            return this.onDismiss;
        }

        public final Function1<String, Unit> getOnNameChanged() {
            return this.onNameChanged;
        }

        public final Function0<Unit> getOnSaveClick() {
            return this.onSaveClick;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Prints the input text as well as every callback.
         */
        public String toString() {
            return "NameInputDialog(title=" + this.title + ", input=" + this.input + ", onNameChanged=" + this.onNameChanged + ", onSaveClick=" + this.onSaveClick + ", onDismiss=" + this.onDismiss + ")";
        }

        /**
         * Same 31-multiplier chain; a null onSaveClick adds 0 at its position.
         */
        public int hashCode() {
            int iHashCode = ((((this.title.hashCode() * 31) + this.input.hashCode()) * 31) + this.onNameChanged.hashCode()) * 31;
            Function0<Unit> function0 = this.onSaveClick;
            return ((iHashCode + (function0 == null ? 0 : function0.hashCode())) * 31) + this.onDismiss.hashCode();
        }

        /**
         * A null onSaveClick on both sides counts as equal, since Intrinsics.areEqual accepts
         * nulls.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NameInputDialog)) {
                return false;
            }
            NameInputDialog nameInputDialog = (NameInputDialog) obj;
            return Intrinsics.areEqual(this.title, nameInputDialog.title) && Intrinsics.areEqual(this.input, nameInputDialog.input) && Intrinsics.areEqual(this.onNameChanged, nameInputDialog.onNameChanged) && Intrinsics.areEqual(this.onSaveClick, nameInputDialog.onSaveClick) && Intrinsics.areEqual(this.onDismiss, nameInputDialog.onDismiss);
        }
    }

    /**
     * State listing DialogAction entries, with a callback for when the listing is dismissed.
     */
    public static final class ActionsListing extends PageState {
        private final List<DialogAction> actions;
        private final Function0<Unit> onDismiss;

        /**
         * Both arguments must be non-null; the actions list object is stored as given.
         */
        public ActionsListing(List<DialogAction> actions, Function0<Unit> onDismiss) {
            super(null);
            Intrinsics.checkNotNullParameter(actions, "actions");
            Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
            this.actions = actions;
            this.onDismiss = onDismiss;
        }

        public final List<DialogAction> getActions() {
            return this.actions;
        }

        public final Function0<Unit> getOnDismiss() {
            return this.onDismiss;
        }

        public String toString() {
            return "ActionsListing(actions=" + this.actions + ", onDismiss=" + this.onDismiss + ")";
        }

        /**
         * Example: an empty actions list (hash 1) and an onDismiss with hash 5 give 1*31 + 5 = 36.
         */
        public int hashCode() {
            return (this.actions.hashCode() * 31) + this.onDismiss.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionsListing)) {
                return false;
            }
            ActionsListing actionsListing = (ActionsListing) obj;
            // Lists are equal by their elements in order, so two listings with equal actions and
            // the same onDismiss match.
            return Intrinsics.areEqual(this.actions, actionsListing.actions) && Intrinsics.areEqual(this.onDismiss, actionsListing.onDismiss);
        }
    }
}
