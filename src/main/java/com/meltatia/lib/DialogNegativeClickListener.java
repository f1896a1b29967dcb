/*
 * Records a press of the dialog's negative button as status 3 in m_iDialogStatus, where positive
 * is 1 and neutral is 2.
 */
package com.meltatia.lib;

import android.content.DialogInterface;

class DialogNegativeClickListener implements DialogInterface.OnClickListener {
    final ShowDialogTask holder;

    DialogNegativeClickListener(ShowDialogTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.application.m_iDialogStatus = 3;
    }
}
