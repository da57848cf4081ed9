package queryable;

import query.TableSource;

/** Something a query can read rows from. */
public interface Selectable {
    TableSource<?> tableSource();
}
