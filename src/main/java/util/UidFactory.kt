package util

import java.util.UUID

/** Makes the uids that name properties in formulas. */
class UidFactory {
    companion object {
        fun create(): String = UUID.randomUUID().toString()
    }
}
