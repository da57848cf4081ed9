package remoteconfig.settings;

/** Represents an error that carries a status code. */
public class FetchRequestException extends RemoteConfigException {

  /**
   * Set by both constructors and never changed; any int is kept as given, including zero or
   * negative.
   */
  private final int httpStatusCode;

  public FetchRequestException(int httpcode, String message) {
    super(message);
    httpStatusCode = httpcode;
  }

  public FetchRequestException(
      int httpcode, String message, Throwable cause) {
    super(message, cause);
    this.httpStatusCode = httpcode;
  }

  /** The status code stored with this exception. */
  public int getHttpStatusCode() {
    return httpStatusCode;
  }
}
