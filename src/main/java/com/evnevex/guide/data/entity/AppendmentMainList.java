/*
 * One appended-cost order whose items are nested as AppendmentDetailList. That lighter item view
 * carries only names and a settlement status text, not amounts. No field has a setter.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * One appended-cost order of an order: its number, status, amounts and items.
 */
public class AppendmentMainList {

    private String appendNo;
    /**
     * Kept as a raw int. Nothing here maps it to a text.
     */
    private int appendStatus;
    /**
     * convertAmount and priceGuide are ints, so they cannot carry a fractional part of an amount.
     */
    private int convertAmount;
    private int priceGuide;
    /**
     * Null when the reply omits it.
     */
    private List<AppendmentDetailList> appendmentDetailList;

    public String getAppendNo() {
        return appendNo;
    }

    public int getAppendStatus() {
        return appendStatus;
    }

    public int getConvertAmount() {
        return convertAmount;
    }

    public int getPriceGuide() {
        return priceGuide;
    }

    public List<AppendmentDetailList> getAppendmentDetailList() {
        return appendmentDetailList;
    }

    /**
     * One item of the appended-cost order and its settlement status.
     */
    public static class AppendmentDetailList {

        private String tid;
        private String appendTypeName;
        private String appendName;
        /**
         * The status arrives as display text rather than a code.
         */
        private String settleStatusName;

        public String getTid() {
            return tid;
        }

        public String getAppendTypeName() {
            return appendTypeName;
        }

        public String getAppendName() {
            return appendName;
        }

        public String getSettleStatusName() {
            return settleStatusName;
        }
    }
}
