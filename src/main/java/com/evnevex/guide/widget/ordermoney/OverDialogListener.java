/*
 * Receives an over dialog's confirmed hour and distance, or its cancellation.
 */
package com.evnevex.guide.widget.ordermoney;

public interface OverDialogListener {

    public void onConfirm(int overHour, int overDistance, String overPrice);

    public void onCancel();
}
