/*
 * Records suppressed exceptions for a throwable in lists that this strategy's own registry returns
 * per throwable.
 */
package playcore.protocol;

final class ThrowableSuppressionStrategy extends SuppressionStrategy {
  private final SuppressionRegistry suppressions = new SuppressionRegistry();

  @Override
  public final void addSuppressed(Throwable t, Throwable suppressedException) {
    // The self check runs first, so two null arguments raise IllegalArgumentException, not
    // NullPointerException.
    if (suppressedException == t)
      throw new IllegalArgumentException(
          "Self suppression is not allowed.", suppressedException);
    if (suppressedException == null)
      throw new NullPointerException("The suppressed exception cannot be null.");
    this.suppressions.suppressionsFor(t).add(suppressedException);
  }
}
