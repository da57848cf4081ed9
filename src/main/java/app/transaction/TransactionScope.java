package app.transaction;

import kotlinx.coroutines.CoroutineScope;

/**
 * Declares no members of its own; everything it offers comes from CoroutineScope.
 */
public interface TransactionScope extends CoroutineScope {
}
