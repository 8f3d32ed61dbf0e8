/*
 * Binds service order rows in a BaseQuickAdapter list. convert hands each SimpleListOrderBean to
 * bindOrderItem, which shows the row only when the bean's industry flag is 1. It then fills the
 * row in three steps: the holder's own bindItem, the status line and the contact marker. The
 * status line's text and colour follow the order status enum, using an agent label, a formatted
 * timestamp or a countdown depending on the case. The stored Context supplies strings and colours
 * to every step.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.ServiceOrderViewHolder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.utils.DateUtils;

public class ServiceOrderAdapter extends BaseQuickAdapter {

    /**
     * Used for string and colour resources, and passed on to the holder's bindItem.
     */
    private Context context;

    public ServiceOrderAdapter(Context context) {
        super(R.layout.service_order_list_item, null);
        this.context = context;
    }

    /**
     * Rows whose industry flag is not 1 are not bound and their view is hidden.
     */
    protected void bindOrderItem(ServiceOrderViewHolder holder, SimpleListOrderBean bean){
        if (bean.getIsClaIndustry() == 1) {
            holder.itemView.setVisibility(View.VISIBLE);
            // A recycled holder may have been flattened to height 0 by the else branch, so the
            // height is restored before binding.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.bindItem(context,bean);
            bindOrderState(holder, bean);
            bindContactStatus(holder, bean);
        } else {
            holder.itemView.setVisibility(View.GONE);
            // A gone row still takes its height in the list, so it is made flat.
            holder.itemView.getLayoutParams().height = 0;
        }
    }

    private void bindOrderState(ServiceOrderViewHolder holder, SimpleListOrderBean bean) {
        // With no bean or no status, the status view keeps whatever it showed for its previous
        // item.
        if (null == bean || bean.getOrderStatus() == null) {
            return;
        }
        String dateStr = "";
        switch (bean.getOrderStatus()) {
            // Both in-service states share one label and one colour.
            case PICKED_UP:
            case ARRIVED:
                holder.serviceOrderState.setTextColor(0xffd09c61);
                holder.serviceOrderState.setText("正在服务此单");
                break;
            case STROKE_END:
                holder.serviceOrderState.setTextColor(0xff333333);
                holder.serviceOrderState.setText("服务完成，待确认费用");
                break;
            case COMPLAINT:
                holder.serviceOrderState.setTextColor(0xff888888);
                // For complaint, complete and not-evaluated orders, a non-empty agent label takes
                // precedence over the built-in texts.
                if (!TextUtils.isEmpty(bean.getAgentOrderStatusLabel())) {
                    holder.serviceOrderState.setText(bean.getAgentOrderStatusLabel());
                } else {
                    holder.serviceOrderState.setText(context.getResources().getString(R.string.order_list_state_custom));
                }
                break;
            case COMPLETE:
                holder.serviceOrderState.setTextColor(0xff888888);
                if (!TextUtils.isEmpty(bean.getAgentOrderStatusLabel())) {
                    holder.serviceOrderState.setText(bean.getAgentOrderStatusLabel());
                } else {
                    // A guide reply flag of 1 shows the reply text; any other value shows the user
                    // comment time followed by the assessment text.
                    if (bean.getGuideCommentReplay() == 1) {
                        holder.serviceOrderState.setText(context.getResources().getString(R.string.order_list_state_guidereply));
                    } else {
                        try{
                            dateStr = DateUtils.formatDate(bean.getUserCommentTime());
                            holder.serviceOrderState.setText(dateStr + context.getResources().getString(R.string.order_list_state_assessment));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case NOT_EVALUATED:
                holder.serviceOrderState.setTextColor(0xff888888);
                if (!TextUtils.isEmpty(bean.getAgentOrderStatusLabel())) {
                    holder.serviceOrderState.setText(bean.getAgentOrderStatusLabel());
                } else {
                    try{
                        dateStr = DateUtils.formatDate(bean.getCompleteTime());
                        holder.serviceOrderState.setText(dateStr + context.getResources().getString(R.string.order_list_state_complete));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case CANCELLED:
                // Cancelled orders take their colour from a resource rather than a literal ARGB
                // value.
                holder.serviceOrderState.setTextColor(ContextCompat.getColor(context,R.color.basic_order_label));
                try{
                    dateStr = DateUtils.formatDate(bean.getCancelTime());
                    holder.serviceOrderState.setText(dateStr + context.getResources().getString(R.string.order_list_state_cancal));
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                // Any other status counts down from serviceTimeDown. If formatCountdown returns
                // "0" the time has run out and a red warning is shown; otherwise the result is
                // filled into the services_starting format.
                dateStr = String.valueOf(bean.getServiceTimeDown());
                String time = DateUtils.formatCountdown(dateStr);
                if (!time.equals("0")) {
                    holder.serviceOrderState.setTextColor(0xff888888);
                    holder.serviceOrderState.setText(String.format(context.getString(R.string.services_starting), time));
                } else {
                    holder.serviceOrderState.setTextColor(0xffed4e46);
                    holder.serviceOrderState.setText("时间已到，请尽快服务");
                }
                break;
        }
    }

    private void bindContactStatus(ServiceOrderViewHolder holder, SimpleListOrderBean bean) {
        // A new track takes precedence over the contact state: the label turns red and the
        // no-contact icon is hidden.
        if (bean.isHasNewTrack()) {
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatus.setText(R.string.order_list_status_new_track);
            holder.mStatus.setTextColor(0xffed4e46);
            holder.noContactIcon.setVisibility(View.GONE);
        } else {
            // A contract status of 1 hides both views; any other value shows the grey label
            // together with the icon.
            if (bean.getContractStatus() == 1) {
                holder.mStatus.setVisibility(View.GONE);
                holder.noContactIcon.setVisibility(View.GONE);
            } else {
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mStatus.setTextColor(0xffadadad);
                holder.noContactIcon.setVisibility(View.VISIBLE);
                holder.mStatus.setText("未联系");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // These casts assume the data holds SimpleListOrderBean items and the holders are
        // ServiceOrderViewHolder instances.
        bindOrderItem((ServiceOrderViewHolder) baseViewHolder, (SimpleListOrderBean)o);
    }

}
