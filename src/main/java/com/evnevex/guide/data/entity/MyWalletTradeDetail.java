package com.evnevex.guide.data.entity;

/**
 * 我的交易详情
 */
public class MyWalletTradeDetail {
    public String logNo; // 交易编号
    public String orderNo; // 业务编号
    public int bizType; // 交易类型
    public String bizTypeName; // 交易名称
    public String bizTime; // 交易时间
    /**
     * double amount; binary floating point may not represent exact decimal values.
     */
    public double price; // 交易金额
    public String priceType; // 交易方向
    public String createTime; // 创建时间
    public int status; // 交易状态(0交易中;1已完成;2已取消)
    public String serviceTime; // 履行时间
    public String serviceEndTime; // 服务结束时间
    public String canCashTime; // 可提现时间
    public String drawComment; // 取消原因
    public String otherOrderNo; // 关联业务编号
    public int orderType; // 订单类型
    public String orderTypeName; // 订单类型名称
    public String orderStatus; // 订单状态
    public double changAmount; // 金额变化
    public String tips; // 待收款提示
    public String deliverAcpTime; // 平台同步时间
    /**
     * Missing values read as 0, which means completed, so absence and completion cannot be told
     * apart.
     */
    public int fundStatus; // 资金状态 0代表已完成，1代表待收款，2代表不显示，3代表无任务
    public String guideId;
    public String bizMessage; // 业务描述
    /**
     * 0、带服务没有鼓励
     * 1、带服务有鼓励
     * 2、接送没有鼓励
     * 3、接送有鼓励
     */
    public int bizCategory;

    /**
     * A missing value reads as 0, which means not a share reward.
     */
    public int fxOrder;//（1:分享奖励 0：非分享奖励）
}
