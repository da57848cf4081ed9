package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a recursive [block] without growing the call stack: every recursive call suspends, and [await] starts and
 * resumes the pending calls one after another in a loop.
 */
@Suppress("UNCHECKED_CAST")
internal class RunSuspend<T, R>(
    block: suspend DeepRecursiveScope<T, R>.(T) -> R,
    value: T
) : DeepRecursiveScope<T, R>(),
    Continuation<R> {

    private var block: suspend DeepRecursiveScope<*, *>.(Any?) -> Any? =
        block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
    private var value: Any? = value
    /**
     * Starting with this makes the first loop pass run the outermost call, whose completion
     * arrives in resumeWith.
     */
    private var continuation: Continuation<Any?>? = this as Continuation<Any?>
    private var result: Result<Any?> = UNDEFINED_RESULT

    /**
     * With no dispatcher, every resumption runs on the thread inside await.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    // Remembers the call and suspends; the call itself is started from the loop in await().
    override suspend fun callRecursive(value: T): R = suspendCoroutineUninterceptedOrReturn { continuation ->
        this.continuation = continuation as Continuation<Any?>
        this.value = value
        // The block invoked in await then returns COROUTINE_SUSPENDED, and the loop picks up the
        // stored call.
        COROUTINE_SUSPENDED
    }

    fun await(): R {
        while (true) {
            var result = this.result
            // A null continuation means resumeWith received the outermost result. Return it or
            // rethrow its failure.
            val continuation = this.continuation ?: return (result as Result<R>).getOrThrow()

            if (UNDEFINED_RESULT == result) {
                result = try {
                    val outcome = (block as Function3<Any?, Any?, Continuation<Any?>, Any?>)
                        .invoke(this, value, continuation)
                    // The block made another recursive call, which stored a new value and
                    // continuation, so start that one next.
                    if (outcome === COROUTINE_SUSPENDED) continue
                    Result.success(outcome)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                this.result = UNDEFINED_RESULT
            }

            // The caller runs until its next recursive call or until its completion reaches
            // resumeWith.
            continuation.resumeWith(result)
        }
    }

    override fun resumeWith(result: Result<R>) {
        continuation = null
        this.result = result
    }
}
