package perf;

/**
 * <p>Contains constants of the performance SDK.
 */
public final class PerfConstants {
  public static final Boolean DEFAULT_ENABLED = Boolean.FALSE;
  /**
   * Set in the static block, so callers read these at run time instead of inlining them as
   * compile-time constants.
   */
  public static final String SDK_VERSION;
  public static final String SDK_NAME;

  static {
    SDK_VERSION = "20.3.0";
    SDK_NAME = "FIREPERF";
  }
}
