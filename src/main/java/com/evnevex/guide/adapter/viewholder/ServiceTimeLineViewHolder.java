/*
 * Holds one entry of a service timeline built on the shared order row: a section header, status
 * and timeline texts, a footer line, and three separate content blocks with their detail views.
 * Every field in all three blocks is bound in the constructor, so each id must exist in the row
 * layout.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class ServiceTimeLineViewHolder extends BaseOrderListItemViewHolder {
    @BindView(R.id.section_header_layout)
    public View sectionLayout;
    @BindView(R.id.section_header_text)
    public TextView setionText;
    @BindView(R.id.order_status)
    public TextView orderStatusText;
    @BindView(R.id.time_line_text)
    public TextView timeLineText;
    /**
     * The footer line is a plain View, so only its presence is checked.
     */
    @BindView(R.id.footer_line)
    public View footerLine;

    //客服信息
    @BindView(R.id.time_line_hbc_content_layout)
    public View hbcContentLayout;

    //乘客订单信息
    @BindView(R.id.time_line_self_content_layout)
    public View selfContentLayout;
    /**
     * Type and day-count texts use the time_line_self ids, like the layout above.
     */
    @BindView(R.id.time_line_self_order_type)
    public TextView selfOrderType;
    @BindView(R.id.time_line_self_order_days)
    public TextView selfOrderDays;
    //包车乘客订单信息
    @BindView(R.id.time_line_self_order_address_layout)
    public View selfOrderAddressLayout;
    /**
     * The city, start, end and date texts all need TextView ids under
     * time_line_self_order_work_item.
     */
    @BindView(R.id.time_line_self_order_work_item_citys)
    public TextView selfOrderDailyCitys;
    @BindView(R.id.time_line_self_order_work_item_from)
    public TextView selfOrderStartAddress;
    @BindView(R.id.time_line_self_order_work_item_to)
    public TextView selfOrderEndAddress;
    @BindView(R.id.time_line_self_order_work_item_daily_date)
    public TextView selfOrderTime;

    //托管乘客订单信息
    @BindView(R.id.time_line_event_content_layout)
    public View eventContentLayout;
    /**
     * Title and location texts use the time_line_event ids, matching eventContentLayout.
     */
    @BindView(R.id.time_line_event_title)
    public TextView eventTitle;
    @BindView(R.id.time_line_event_location)
    public TextView eventLocation;

    public ServiceTimeLineViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
