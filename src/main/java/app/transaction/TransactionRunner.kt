/*
 * Declares one suspending call that runs a given block as a transaction.
 */
package app.transaction

interface TransactionRunner {

    suspend fun runInTransaction(block: suspend () -> Unit)
}
