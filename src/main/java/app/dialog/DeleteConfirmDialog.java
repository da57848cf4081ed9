/*
 * Shows a confirmation dialog with OK and Cancel buttons and turns the pressed button into a
 * POSITIVE or NEGATIVE answer. Both button listeners route through one helper that posts the
 * answer to NavigationCore keyed by this dialog's screen, which ScreenProvider's default
 * implementation stores and returns. attachResultListener stores that screen, so it has to run
 * before a button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import navigation.ScreenProvider;

import navigation.screens.DeleteConfirmationScreen;

import navigation.screens.Screen;

import navigation.NavigationCore;

/**
 * Asks to confirm a deletion. The answer is posted as the result of this dialog's screen, which
 * the screen that asked is waiting for.
 */
public final class DeleteConfirmDialog extends DialogFragment implements ScreenProvider<DeleteConfirmationScreen> {
    private final void sendResult(DeleteConfirmationScreen.Answer answer) {
        Context context = requireContext();
        // getScreen supplies the key under which the answer is posted.
        NavigationCore.INSTANCE.postResult(getScreen(), answer);
    }

    private static final void onPositiveClick(DeleteConfirmDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.sendResult(DeleteConfirmationScreen.Answer.POSITIVE);
    }

    private static final void onNegativeClick(DeleteConfirmDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.sendResult(DeleteConfirmationScreen.Answer.NEGATIVE);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext()).setMessage(com.talrera.charactersheet.R.string.sure_delete);
        // Captured so the button lambdas call back into this fragment instance.
        DeleteConfirmDialog dialog = this;
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onPositiveClick(dialog, dialogInterface, which));
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> onNegativeClick(dialog, dialogInterface, which));
        // Standard AlertDialog buttons also dismiss the dialog after their listener runs.
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public DeleteConfirmationScreen getScreen() {
        return ScreenProvider.DefaultImpls.getScreen(this);
    }

    public <T extends Screen> void attachResultListener(T screen) {
        ScreenProvider.DefaultImpls.setScreen(this, screen);
    }
}
