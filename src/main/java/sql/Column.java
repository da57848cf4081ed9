package sql;

/**
 * Something that can stand as a column operand in a condition.
 */
public interface Column {
    Expression toExpression();
}
