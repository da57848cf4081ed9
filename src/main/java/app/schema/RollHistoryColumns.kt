package app.schema

// The short names the roll history (PrinoRelRepository) gives the columns of its tables.

val RollAttemptTable.propertyRoll get() = propertyRollColumn
val RollAttemptTable.formula get() = formulaColumn
val RollAttemptTable.results get() = resultsColumn
val PropertyRollTable.group get() = rollGroupColumn
val PropertyRollTable.property get() = propertyColumn
val RollGroupTable.element get() = groupColumn
val RollGroupTable.timestamp get() = timestampColumn
val RollGroupTable.owner get() = ownerColumn
val PropertyTable.order get() = orderKey
val PropertyTable.title get() = nameColumn
val ElementTable.title get() = titleColumnKey()
