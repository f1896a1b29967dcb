/*
 * Builds and shows a modal alert dialog from a title, a message and up to three button labels.
 * Each button's listener writes its code into m_iDialogStatus: 1 for positive, 2 for neutral, 3
 * for negative. A button whose label is null or empty is left out. The dialog cannot be cancelled,
 * so a pressed button is the only way m_iDialogStatus changes.
 */
package com.meltatia.lib;

import android.app.AlertDialog;

final class ShowDialogTask implements Runnable {
    final String title;
    final String message;
    final String positiveText;
    final String neutralText;
    final String negativeText;
    final MeltatiaApplication application;

    ShowDialogTask(MeltatiaApplication application, String title, String message, String positive, String neutral, String negative)
    {
        this.application = application;
        this.title = title;
        this.message = message;
        this.positiveText = positive;
        this.neutralText = neutral;
        this.negativeText = negative;
    }

    public void run() {
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(application.getActivity());

        alertDlg.setTitle(title);
        alertDlg.setMessage(message);
        // setCancelable(false) blocks the back key, and setCanceledOnTouchOutside(false) below
        // blocks taps outside, so only a button closes the dialog.
        alertDlg.setCancelable(false);

        // For example, positive "OK", neutral "" and negative null give a single OK button that
        // reports 1.
        if((positiveText != null) && (positiveText.length() > 0)) {
            alertDlg.setPositiveButton(positiveText, new DialogPositiveClickListener(this));
        }
        if((neutralText != null) && (neutralText.length() > 0)) {
            alertDlg.setNeutralButton(neutralText, new DialogNeutralClickListener(this));
        }
        if((negativeText != null) && (negativeText.length() > 0)) {
            alertDlg.setNegativeButton(negativeText, new DialogNegativeClickListener(this));
        }
        AlertDialog alert = alertDlg.create();
        alert.setCanceledOnTouchOutside(false);
        // m_iDialogStatus is not reset here, so a value from an earlier dialog stays until a
        // button is pressed.
        alert.show();
    }
}
