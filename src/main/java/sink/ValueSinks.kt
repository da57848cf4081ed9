package sink

/** Takes values one after another; see [ValueSinks.create]. */
interface ValueSink<T> {
    fun accept(value: T)
}

object ValueSinks {
    /**
     * A sink that hands a value to [onChanged] only when it differs from the last one handed on,
     * so a view rebuilt on every render touches its widget only when the value really changed.
     */
    @JvmStatic
    fun <T> create(onChanged: (T) -> Unit): ValueSink<T> = object : ValueSink<T> {
        private var last: Any? = NONE

        override fun accept(value: T) {
            if (last == value) return
            last = value
            onChanged(value)
        }
    }

    private val NONE = Any()
}
