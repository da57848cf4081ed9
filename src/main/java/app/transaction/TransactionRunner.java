package app.transaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface TransactionRunner {

    /**
     * Compiled suspend form: the caller's continuation is passed explicitly, and the Object return
     * allows a suspension marker in place of Unit.
     */
    Object runInTransaction(Function1<? super Continuation<? super Unit>, ? extends Object> function1, Continuation<? super Unit> continuation);
}
