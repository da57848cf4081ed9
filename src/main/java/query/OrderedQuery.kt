package query

import database.schema.ColumnDefinition
import database.schema.Ordering
import join.Join
import sql.Condition
import tuples.Tuple

/** The last query stage: everything a SELECT needs, ready to be rendered and run. */
class OrderedQuery<TablesRepresentation : Tuple>(
    val tables: TablesRepresentation,
    val distinct: Boolean,
    val where: Condition?,
    val orderings: List<Ordering>,
    val groupBy: List<ColumnDefinition<*, *>>,
    val having: Condition?,
    val origin: TableSource<*>,
    val joins: List<Join>
) : queryable.Fetchable<TablesRepresentation> {
    override fun toOrderedQuery(): OrderedQuery<TablesRepresentation> = this
}
