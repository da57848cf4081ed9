package database.schema

/** A query used as a row source (TableSource.SubquerySource). */
interface Subquery<T>
