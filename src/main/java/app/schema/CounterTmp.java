/*
 * Immutable holder for one counter: its id, max formula text, current value, sheet, optional
 * element, name and optional support fraction. Equality compares all seven fields, and the
 * nullable ones are compared with null-aware checks. hashCode folds the same seven fields, so
 * equal instances hash alike. toString lists the fields in declaration order.
 */
package app.schema;

import kotlin.jvm.internal.Intrinsics;

public final class CounterTmp {
    private final long id;
    /**
     * hashCode calls hashCode on this field directly, so it must be non-null whenever the object
     * is hashed.
     */
    private final String maxFormula;
    private final long current;
    private final long sheet;
    /**
     * May be null. A null element contributes 0 to the hash.
     */
    private final Long element;
    /**
     * Like maxFormula, this field is dereferenced in hashCode and must be non-null there.
     */
    private final String name;
    /**
     * May be null and is compared with null-aware equality.
     */
    private final Long supportFraction;

    public CounterTmp(long id, String maxFormula, long current, long sheet, Long element, String name, Long supportFraction) {
        this.id = id;
        this.maxFormula = maxFormula;
        this.current = current;
        this.sheet = sheet;
        this.element = element;
        this.name = name;
        this.supportFraction = supportFraction;
    }

    public final long getCurrent() {
        return current;
    }

    public final Long getElement() {
        return element;
    }

    public final long getId() {
        return id;
    }

    public final String getMaxFormula() {
        return maxFormula;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Returns true at once for the same reference, before any field is compared.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make equality
        // asymmetric.
        if (!(o instanceof CounterTmp)) {
            return false;
        }
        CounterTmp other = (CounterTmp) o;
        if (id != other.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(maxFormula, other.maxFormula)) {
            return false;
        }
        if (current != other.current) {
            return false;
        }
        if (sheet != other.sheet) {
            return false;
        }
        if (!Intrinsics.areEqual(element, other.element)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(supportFraction, other.supportFraction)) {
            return false;
        }
        return true;
    }

    public final long getSheet() {
        return sheet;
    }

    public final Long getSupportFraction() {
        return supportFraction;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, in the same
        // order that equals checks the fields. For example, id=1 and a maxFormula hashing to 0
        // give 1*31+0 = 31 before current is added.
        int i1 = (((Long.hashCode(id) * 31 + maxFormula.hashCode()) * 31 + Long.hashCode(current)) * 31 + Long.hashCode(sheet)) * 31;
        Long element = this.element;
        // A null element adds 0 here, and the name's hash then enters after one more multiply by
        // 31.
        int i2 = ((i1 + (element == null ? 0 : element.hashCode())) * 31 + name.hashCode()) * 31;
        Long supportFraction = this.supportFraction;
        return i2 + (supportFraction != null ? supportFraction.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CounterTmp(id=" + id + ", maxFormula=" + maxFormula + ", current=" + current + ", sheet=" + sheet + ", element=" + element
                + ", name=" + name + ", supportFraction=" + supportFraction + ")";
    }
}
