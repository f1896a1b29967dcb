/*
 * Records a press of the dialog's neutral button as status 2 in m_iDialogStatus, where positive is
 * 1 and negative is 3.
 */
package com.meltatia.lib;

import android.content.DialogInterface;

class DialogNeutralClickListener implements DialogInterface.OnClickListener {
    final ShowDialogTask holder;

    DialogNeutralClickListener(ShowDialogTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.application.m_iDialogStatus = 2;
    }
}
