package formats

/** Settings of the Bundle format of screens; [Default] is the only one used. */
sealed class FormatConfig {
    object Default : FormatConfig()
}
