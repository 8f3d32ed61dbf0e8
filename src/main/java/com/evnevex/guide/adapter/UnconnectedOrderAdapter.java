/*
 * Binds SimpleListOrderBean orders into service_order_list_item rows through BaseQuickAdapter,
 * whose convert callback hands each row to bindOrder. bindOrder first lets ServiceOrderViewHolder
 * fill the common fields. It then sets the state line's text and color from the order status, then
 * the contact badge from the new-track and contact flags. The Context given to the constructor is
 * kept for strings and colors.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.ServiceOrderViewHolder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.utils.DateUtils;

public class UnconnectedOrderAdapter extends BaseQuickAdapter<SimpleListOrderBean> {

    Context context;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SimpleListOrderBean simpleListOrderBean) {
        // The cast requires the holder created for this adapter to be a ServiceOrderViewHolder;
        // any other holder type throws ClassCastException here.
        bindOrder((ServiceOrderViewHolder) baseViewHolder, simpleListOrderBean);
    }

    public UnconnectedOrderAdapter(Context context) {
        super(R.layout.service_order_list_item);
        this.context = context;
    }

    protected void bindOrder(ServiceOrderViewHolder vh, SimpleListOrderBean orderBean) {
        vh.bindItem(context, orderBean);
        bindOrderState(vh,orderBean);
        bindContactStatus(vh,orderBean);
    }

    /**
     * 订单状态文字及颜色
     */
    private void bindOrderState(ServiceOrderViewHolder vh, SimpleListOrderBean orderBean) {
        // Without a status nothing is written. The check must come first, because a switch on a
        // null enum throws NullPointerException.
        if (orderBean == null || orderBean.getOrderStatus() == null) {
            return;
        }


        switch (orderBean.getOrderStatus()) {
            case COMPLETE:
                vh.serviceOrderState.setTextColor(Color.GRAY);
                // A guide reply flag of 1 shows the reply label. Otherwise the user comment time
                // is formatted and the assessment label appended; if formatting fails, the error
                // is only printed and the state text is left as it was.
                if (orderBean.getGuideCommentReplay() ==1){
                    vh.serviceOrderState.setText(context.getResources().getString(R.string.order_list_state_guidereply));
                } else {
                    try {
                        String dateString = DateUtils.formatTime(orderBean.getUserCommentTime());
                        vh.serviceOrderState.setText(dateString+context.getResources().getString(R.string.order_list_state_assessment));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case PICKED_UP:
            case ARRIVED:
                vh.serviceOrderState.setTextColor(0xFFD09C61);
                vh.serviceOrderState.setText("正在服务此单");
                break;
            case STROKE_END:
                vh.serviceOrderState.setTextColor(0xFF333333);
                vh.serviceOrderState.setText("服务完成，待确认费用");
                break;
            case NOT_EVALUATED:
                vh.serviceOrderState.setTextColor(Color.GRAY);
                try {
                    String dateString = DateUtils.formatTime(orderBean.getCompleteTime());
                    vh.serviceOrderState.setText(dateString+context.getResources().getString(R.string.order_list_state_complete));
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case COMPLAINT:
                vh.serviceOrderState.setTextColor(Color.GRAY);
                vh.serviceOrderState.setText(context.getResources().getString(R.string.order_list_state_custom));
                break;
            case CANCELLED:
                vh.serviceOrderState.setTextColor(ContextCompat.getColor(context, R.color.basic_order_label));
                try {
                    String dateString = DateUtils.formatTime(orderBean.getCancelTime());
                    vh.serviceOrderState.setText(dateString+context.getResources().getString(R.string.order_list_state_cancal));
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            default:
                // Every status not listed above lands here and shows a countdown built from
                // getServiceTimeDown. When formatCountdown returns "0", the red time-is-up prompt
                // is shown instead.
                String std = DateUtils.formatCountdown(String.valueOf(orderBean.getServiceTimeDown()));
                if (!std.equals("0")) {
                    vh.serviceOrderState.setTextColor(Color.GRAY);
                    vh.serviceOrderState.setText(String.format(context.getString(R.string.services_starting), std));
                } else {
                    vh.serviceOrderState.setTextColor(0xFFED4E46);
                    vh.serviceOrderState.setText("时间已到，请尽快服务");
                }
                break;

        }

    }

    private void bindContactStatus(ServiceOrderViewHolder vh, SimpleListOrderBean orderBean) {
        // A new track wins over contact status: the new-track label shows and the no-contact icon
        // hides whatever contractStatus is. Otherwise contractStatus 1 hides both views, and any
        // other value shows the grey not-contacted label with its icon.
        if (orderBean.isHasNewTrack()) {
            vh.mStatus.setVisibility(View.VISIBLE);
            vh.mStatus.setText(R.string.order_list_status_new_track);
            vh.mStatus.setTextColor(0xFFED4E46);
            vh.noContactIcon.setVisibility(View.GONE);
        } else {
            if (orderBean.getContractStatus() == 1) {
                vh.mStatus.setVisibility(View.GONE);
                vh.noContactIcon.setVisibility(View.GONE);
            } else {
                vh.mStatus.setVisibility(View.VISIBLE);
                vh.mStatus.setTextColor(0xFFADADAD);
                vh.noContactIcon.setVisibility(View.VISIBLE);
                vh.mStatus.setText("未联系");
            }

        }
    }
}
