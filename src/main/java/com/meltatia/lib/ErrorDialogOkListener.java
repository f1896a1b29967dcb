/*
 * When its dialog button is pressed, marks the consent flow as failed by setting m_iConsentStatus
 * to -1, the same failure value the consent handlers use.
 */
package com.meltatia.lib;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    final MeltatiaActivity activity;
    final MeltatiaApplication application;

    ErrorDialogOkListener(MeltatiaActivity activity, MeltatiaApplication application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        application.m_iConsentStatus = -1;
    }
}
