package database.schema

/** A named row shape used as a row source (TableSource.EntitySource). */
interface Entity<T>
