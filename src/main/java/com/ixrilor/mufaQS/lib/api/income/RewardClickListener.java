/*
 * Responds to a message dialog's buttons: the positive button asks CraftUtil to post a video show,
 * and the negative button does nothing.
 */
package com.ixrilor.mufaQS.lib.api.income;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.api.AlertViewHolder;
import com.ixrilor.mufaQS.lib.api.MsgDialogListener;

public class RewardClickListener implements MsgDialogListener {


    @Override
    public void onPosBtnClicked(AlertViewHolder msgViewHolder) {
        CraftUtil.postShowVedio();
    }

    @Override
    public void onNegBtnClicked(AlertViewHolder msgViewHolder) {

    }
}
