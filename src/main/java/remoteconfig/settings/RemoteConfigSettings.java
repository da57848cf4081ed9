package remoteconfig.settings;

/** Defines the configuration options for a RemoteConfig instance. */
public class RemoteConfigSettings {

  private final long fetchTimeoutInSeconds;
  private final long minimumFetchIntervalInSeconds;

  private RemoteConfigSettings(Builder builder) {
    this.fetchTimeoutInSeconds = builder.fetchTimeout;
    this.minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
  }

  /** Config options builder. */
  public static class Builder {
    /**
     * These defaults apply when a setter is never called. build() copies the current values, so
     * later setter calls do not change settings already built.
     */
    private long fetchTimeout = 60L;
    private long minimumFetchInterval = com.google.firebase.remoteconfig.internal.j_2.j;

    /** Build config options, each option either having been set or having a default value. */
    public RemoteConfigSettings build() {
      return new RemoteConfigSettings(this);
    }

    /** Sets the timeout setting for the fetch calls. Default value: 60 seconds. */
    public Builder setFetchTimeoutInSeconds(long fetchTimeoutInSeconds) {
      // Zero is accepted. Only negative values are rejected, and the earlier value stays in place
      // when one is.
      if (fetchTimeoutInSeconds < 0) {
        throw new IllegalArgumentException(
            String.format(
                "Fetch connection timeout has to be a non-negative number. "
                    + "%d is an invalid argument",
                fetchTimeoutInSeconds));
      }
      this.fetchTimeout = fetchTimeoutInSeconds;
      return this;
    }

    /** Sets the minimum interval between fetch calls. */
    public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
      // Same rule as the timeout: zero passes, negatives throw.
      if (minimumFetchIntervalInSeconds < 0) {
        throw new IllegalArgumentException(
            "Minimum interval between fetches has to be "
                + "a non-negative number. "
                + minimumFetchIntervalInSeconds
                + " is an invalid argument");
      }
      this.minimumFetchInterval = minimumFetchIntervalInSeconds;
      return this;
    }
  }
}
