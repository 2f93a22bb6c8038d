/*
 * Builds and shows an AlertDialog from fields set beforehand: the message, the button texts,
 * whether it can be cancelled, and the listener. show reads them all when it is called, so the
 * setters must come first. options needs one entry, or two when the negative button is shown.
 */
package com.ixrilor.mufaQS.lib.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message dialog with a positive and a negative option; each button hands this holder to the
 * listener.
 */
public class AlertViewHolder {

    Activity mActivity;

    String msg;

    String[] options;

    /**
     * Default false, so back or an outside tap closes the dialog without calling either listener
     * method.
     */
    boolean mastChoose = false;

    MsgDialogListener mListener;

    public AlertViewHolder(Activity activity) {
        this.mActivity = activity;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * options[0] is the positive button, options[1] the negative one.
     */
    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * True: only a button closes the dialog.
     */
    public void setMastChoose(boolean mastChoose) {
        this.mastChoose = mastChoose;
    }

    public void setOnclickListener(MsgDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Each call builds a fresh dialog from the current fields, so showing twice stacks two
     * dialogs.
     */
    public void show(boolean showNeg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setMessage(msg)
                .setCancelable(!mastChoose)
                .setPositiveButton(options[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed. The button still closes the dialog, because
                        // AlertDialog dismisses itself after any button.
                        if (mListener != null) {
                            mListener.onPosBtnClicked(AlertViewHolder.this);
                        }
                    }
                });
        // With showNeg false, options[1] is never read, so a one-entry array is enough.
        if (showNeg) {
            builder.setNegativeButton(options[1], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onNegBtnClicked(AlertViewHolder.this);
                    }
                }
            });
        }
        builder.show();
    }
}
