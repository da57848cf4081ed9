package query;

import sql.SqlFragment;

/** Has an SQL text form. */
public interface Sqlable {
    SqlFragment toSql();
}
