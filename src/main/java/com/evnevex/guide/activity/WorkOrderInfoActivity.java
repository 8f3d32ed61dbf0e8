/*
 * Adds to the served-order screen a read of the loaded order's guide price in RMB; it gives 0
 * while there is no order or no price info.
 */
package com.evnevex.guide.activity;

/**
 * Order detail opened from the work lists (in service, finished, cancelled). It is the served-order
 * screen; it also hands its unit price to the fee screens opened from OrderApplyPriceView.
 */
public class WorkOrderInfoActivity extends WorkCharterOrderDetailActivity {

    /**
     * The guide's service fee of the order in RMB, 0 before the order is loaded.
     */
    public double getUnitPrice() {
        // Both null cases return 0 instead of failing, so callers may ask before the first load.
        if (order == null || order.getPriceInfo() == null) {
            return 0;
        }
        return order.getPriceInfo().getRMBGuidePrice();
    }
}
