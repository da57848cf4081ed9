/*
 * Closed set of actions a screen can request: move to another screen, or create a new element.
 * ScreenAction and ElementScreen have private constructors, so only their nested classes can
 * extend them. A handler can therefore branch over GoToScreen and CreateElement, and over the five
 * ElementScreen kinds, without meeting any other subclass. Each concrete class is an immutable
 * value whose equals and hashCode cover all of its fields, so actions built separately with equal
 * contents compare equal.
 */
package app.elements;

import app.features.id.Id;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ScreenAction {

    private ScreenAction() {}

    /**
     * navigate to a certain screen
     */
    public static final class GoToScreen extends ScreenAction {
        /**
         * Equality delegates to the screen's own equals, so two navigations built separately to
         * Details of the same id are equal.
         */
        @NotNull private final ElementScreen screen;

        public GoToScreen(@NotNull ElementScreen screen) {
            this.screen = screen;
        }

        @NotNull
        public final ElementScreen getScreen() {
            return screen;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GoToScreen)) return false;

            GoToScreen other = (GoToScreen) o;

            if (!screen.equals(other.screen)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return screen.hashCode();
        }

        @Override
        public String toString() {
            return "GoToScreen(screen=" + screen + ")";
        }
    }

    /**
     * create new element
     */
    public static final class CreateElement extends ScreenAction {
        /**
         * Stored and compared as given; this class does not interpret the flag.
         */
        private final boolean above;
        /**
         * May be null; equality uses Objects.equals, so two null strategies compare equal, while a
         * null and a non-null strategy do not.
         */
        @Nullable private final ElementCreationStrategy creationStrategy;

        public CreateElement(boolean above, @Nullable ElementCreationStrategy creationStrategy) {
            this.above = above;
            this.creationStrategy = creationStrategy;
        }

        public final boolean isAbove() {
            return above;
        }

        @Nullable
        public final ElementCreationStrategy getCreationStrategy() {
            return creationStrategy;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CreateElement)) return false;

            CreateElement other = (CreateElement) o;

            if (above != other.above) return false;
            if (!Objects.equals(creationStrategy, other.creationStrategy)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: above true with a null strategy gives 31*1+0 = 31, and above false with a
            // null strategy gives 0.
            int result = above ? 1 : 0;
            result = 31 * result + (creationStrategy == null ? 0 : creationStrategy.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CreateElement(above=" + above + ", creationStrategy=" + creationStrategy + ")";
        }
    }

    /** Possible screens, identified by an element or property id. */
    public abstract static class ElementScreen {
        /**
         * Private, so the screen kinds are limited to the five nested classes below.
         */
        private ElementScreen() {}

        /**
         * Description, Details and DiceRoller each hold only an element id and hash to that id's
         * hash. Because each equals first checks the class with instanceof, Description(x) and
         * Details(x) are unequal even though their hash codes match.
         */
        public static final class Description extends ElementScreen {
            @NotNull private final Id elementId;

            public Description(@NotNull Id elementId) {
                this.elementId = elementId;
            }

            @NotNull
            public final Id getElementId() {
                return elementId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Description)) return false;

                Description other = (Description) o;

                // Both ids must be non-null, as declared, or this call throws on a null field.
                if (!elementId.equals(other.elementId)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return elementId.hashCode();
            }

            @Override
            public String toString() {
                return "Description(elementId=" + elementId + ")";
            }
        }

        public static final class Details extends ElementScreen {
            @NotNull private final Id elementId;

            public Details(@NotNull Id elementId) {
                this.elementId = elementId;
            }

            @NotNull
            public final Id getElementId() {
                return elementId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Details)) return false;

                Details other = (Details) o;

                // Same rule as Description: equal only to another Details with an equal element
                // id.
                if (!elementId.equals(other.elementId)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return elementId.hashCode();
            }

            @Override
            public String toString() {
                return "Details(elementId=" + elementId + ")";
            }
        }

        public static final class DiceRoller extends ElementScreen {
            @NotNull private final Id elementId;

            public DiceRoller(@NotNull Id elementId) {
                this.elementId = elementId;
            }

            @NotNull
            public final Id getElementId() {
                return elementId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof DiceRoller)) return false;

                DiceRoller other = (DiceRoller) o;

                // Same rule again: only another DiceRoller with an equal element id is equal.
                if (!elementId.equals(other.elementId)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return elementId.hashCode();
            }

            @Override
            public String toString() {
                return "DiceRoller(elementId=" + elementId + ")";
            }
        }

        /**
         * Keyed by a property id rather than an element id; otherwise it follows the same equality
         * rule as the element screens.
         */
        public static final class PropertyDetails extends ElementScreen {
            @NotNull private final Id propertyId;

            public PropertyDetails(@NotNull Id propertyId) {
                this.propertyId = propertyId;
            }

            @NotNull
            public final Id getPropertyId() {
                return propertyId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof PropertyDetails)) return false;

                PropertyDetails other = (PropertyDetails) o;

                if (!propertyId.equals(other.propertyId)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return propertyId.hashCode();
            }

            @Override
            public String toString() {
                return "PropertyDetails(propertyId=" + propertyId + ")";
            }
        }

        /**
         * Carries a property id and a name, and both must match for two instances to be equal.
         */
        public static final class PropertyFormula extends ElementScreen {
            @NotNull private final Id propertyId;
            @NotNull private final String name;

            public PropertyFormula(@NotNull Id propertyId, @NotNull String name) {
                this.propertyId = propertyId;
                this.name = name;
            }

            @NotNull
            public final String getName() {
                return name;
            }

            @NotNull
            public final Id getPropertyId() {
                return propertyId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof PropertyFormula)) return false;

                PropertyFormula other = (PropertyFormula) o;

                if (!propertyId.equals(other.propertyId)) return false;
                if (!name.equals(other.name)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Example: a propertyId hash of 3 and a name hash of 4 give 31*3+4 = 97. This
                // differs from PropertyDetails with the same id unless the name hashes to 0 mod
                // 2^32 after the multiply.
                return 31 * propertyId.hashCode() + name.hashCode();
            }

            @Override
            public String toString() {
                // Lists both fields in declaration order, matching the format of the other nested
                // toString methods.
                return "PropertyFormula(propertyId=" + propertyId + ", name=" + name + ")";
            }
        }
    }
}
