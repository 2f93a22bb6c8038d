/*
 * Callbacks for AlertViewHolder's two buttons. Each receives the holder, so one listener can serve
 * several dialogs.
 */
package com.ixrilor.mufaQS.lib.api;

public interface MsgDialogListener {
    void onPosBtnClicked(AlertViewHolder holder);

    void onNegBtnClicked(AlertViewHolder holder);
}
