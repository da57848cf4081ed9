/*
 * Holds the three shared button-label functions that ImportSheetRenderer passes as button content:
 * cancel and update for the OutdatedApp row, OK for the Error row. Each is built once, when the
 * class loads, by wrapping a singleton lambda with i0.c_2.c under the same key that lambda reports
 * to m_2.Z.
 */
package app.importsheet;

import b0.k_2;

import kotlin.jvm.functions.Function3;

import s.q0_2;

import kotlin.Unit;

public final class ImportSheetComposables {
    public static final ImportSheetComposables INSTANCE = new ImportSheetComposables();

    /**
     * The renderer reads these fields only through the getters on INSTANCE, and each field pairs
     * its key with false and one lambda.
     */
    public static Function3<q0_2, k_2, Integer, Unit> cancelButton = (Function3<q0_2, k_2, Integer, Unit>) (Function3) i0.c_2.c(
            -1591750021,
            false,
            CancelButtonLambda.INSTANCE
    );

    public static Function3<q0_2, k_2, Integer, Unit> updateButton = (Function3<q0_2, k_2, Integer, Unit>) (Function3) i0.c_2.c(
            -1447854044,
            false,
            UpdateButtonLambda.INSTANCE
    );

    public static Function3<q0_2, k_2, Integer, Unit> okButton = (Function3<q0_2, k_2, Integer, Unit>) (Function3) i0.c_2.c(
            -1245968110,
            false,
            OkButtonLambda.INSTANCE
    );

    public final Function3<q0_2, k_2, Integer, Unit> getCancelButton() {
        return cancelButton;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getUpdateButton() {
        return updateButton;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getOkButton() {
        return okButton;
    }
}
