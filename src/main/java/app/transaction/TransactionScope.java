package app.transaction;

import qc.m0_2;

/**
 * Declares no members of its own; everything it offers comes from m0_2.
 */
public interface TransactionScope extends m0_2 {
}
