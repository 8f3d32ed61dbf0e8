package com.evnevex.guide.data.bean;

/**
 * The punishment (deduction) details of an order's voucher, read by Gson (no caller reads its fields yet).
 */
public class DeductedDetail {
}
