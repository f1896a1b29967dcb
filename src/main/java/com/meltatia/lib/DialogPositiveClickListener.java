/*
 * Records a press of the dialog's positive button as status 1 in m_iDialogStatus, where neutral is
 * 2 and negative is 3.
 */
package com.meltatia.lib;

import android.content.DialogInterface;

class DialogPositiveClickListener implements DialogInterface.OnClickListener {
    final ShowDialogTask holder;

    DialogPositiveClickListener(ShowDialogTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.application.m_iDialogStatus = 1;
    }
}
