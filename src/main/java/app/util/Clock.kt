package app.util

/** The wall clock, in milliseconds since the epoch. */
object Clock {
    @JvmStatic
    val instance: Clock get() = this

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
