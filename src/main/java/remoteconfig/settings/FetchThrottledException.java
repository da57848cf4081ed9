package remoteconfig.settings;

/** Represents an error that occurred because a fetch call was throttled. */
public class FetchThrottledException extends RemoteConfigException {

  /**
   * When throttling ends, in milliseconds; the constructor stores it as given, without a range
   * check.
   */
  private final long throttleEndTimeMillis;

  public FetchThrottledException(long throttleEndTimeMillis) {
    this("Fetch was throttled.", throttleEndTimeMillis);
  }

  public FetchThrottledException(String message, long throttleEndTimeMillis) {
    super(message);
    this.throttleEndTimeMillis = throttleEndTimeMillis;
  }

}
