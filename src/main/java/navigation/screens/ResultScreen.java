package navigation.screens;

/**
 * Has no members. TResult only records a result type.
 */
public interface ResultScreen<TResult> {
}
