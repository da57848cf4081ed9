package app.util

import java.util.UUID

/**
 * Default values of the screen descriptors: each call gives a new, unique instance id, so no two
 * screens built with the default share one (results and closes are matched by instance id).
 * The screens call it under several names; all of them draw from [instanceIds].
 */
object Defaults {
    @JvmField
    val instanceIds: InstanceIds = InstanceIds()

    @JvmStatic
    fun newInstanceId(): String = instanceIds.next()

    fun defaultInstanceId(): String = instanceIds.next()

    fun getDefaultInstanceId(): String = instanceIds.next()

    fun createInstanceId(): String = instanceIds.next()

    fun generate(): String = instanceIds.next()

    fun generateInstanceId(): String = instanceIds.next()

    class InstanceIds {
        fun next(): String = UUID.randomUUID().toString()
    }
}
