package remoteconfig.settings;

import common.BaseException;

/**
 * Base class for the exceptions that can occur when making calls to the Remote Config backend.
 */
public class RemoteConfigException extends BaseException {

  /**
   * Message-only form; use the two-argument constructor to keep the underlying cause.
   */
  public RemoteConfigException(String message) {
    super(message);
  }

  public RemoteConfigException(String message, Throwable cause) {
    super(message, cause);
  }
}
