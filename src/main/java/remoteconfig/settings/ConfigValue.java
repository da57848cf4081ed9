package remoteconfig.settings;

/** A configuration value that can be read as several types. */
public interface ConfigValue {

  /** Gets the int value. */
  int intValue();

  /** Gets the value as a long. */
  long asLong();

  /** Gets the value as a double. */
  double asDouble();

  /** Gets the string representation of the data. */
  String asString();

  /** Gets the value as a {@code boolean}. */
  boolean asBoolean();
}
