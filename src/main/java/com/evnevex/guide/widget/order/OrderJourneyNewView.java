/*
 * Shows an order's base itinerary (service dates, passengers, child seats, remark and a
 * downloadable file) above a list of journey entries that the user confirms in turn. The final
 * confirm button becomes active only once everything is confirmed. onFinishInflate binds the
 * holder to the child views, then bindOrder fills each section from the Order and installs the
 * list adapter. Progress is one counter: 1 means the base itinerary is confirmed, and i + 2 means
 * journey entry i is confirmed. totalCount is the entry count plus one, and the final button is
 * enabled when the counter reaches it. Pressing it hands control to the waiting-order activity and
 * hides the panel.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.adapter.JourneyAdapter;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.Travel;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.widget.ExpandTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderJourneyNewView extends FrameLayout {
    /**
     * Created in onFinishInflate, so bindOrder and the click handlers need inflation to have
     * finished first.
     */
    ViewHolder viewHolder;
    Order order;
    /**
     * Set only when bindOrder receives a WaitOrderInfoActivity. While it is null, the final
     * confirm button does nothing.
     */
    WaitOrderInfoActivity waitOrderActivity;
    Context context;
    JourneyAdapter journeyAdapter;
    private boolean expanded = false;//textview是否已展开全部
    /**
     * Only clicks and list selections in this instance raise it. It keeps its value across
     * bindOrder calls on the same view.
     */
    private int confirmedCount = 0; // 选中的行程节点的个数
    /**
     * Starts at 1, so an order with no journey list needs only the base confirmation before the
     * final button is enabled.
     */
    private int totalCount = 1;//总节点个数
    /**
     * Must be set before bindOrder to hide the bottom bar. bindOrder never shows that bar again.
     */
    private boolean serviceMode = false;

    public void setService(boolean serviceMode) {
        this.serviceMode = serviceMode;
    }

    public OrderJourneyNewView(@NonNull Context context) {
        this(context, null);
    }


    public OrderJourneyNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The holder can only be bound here, after the child views exist in the hierarchy.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewHolder = new ViewHolder();
        ButterKnife.bind(viewHolder, this);
        /*点击浮层部分不能跳出关闭该浮层*/
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * order must be non-null, because every update step reads it. The click handlers later use the
     * order and activity stored here.
     */
    public void bindOrder(Order order, Activity activity) {
        this.order = order;
        if (activity instanceof WaitOrderInfoActivity) {
            waitOrderActivity = (WaitOrderInfoActivity) activity;
        }
        //服务模式下隐藏底部确认栏
        if (serviceMode){
            viewHolder.total_confirm_ll.setVisibility(GONE);
        }
        // 更新时间
        updateTimeInfo();
        // 更新成人儿童
        updatePersonInfo();
        // 更新儿童座椅
        updateChildSeatInfo();
        // 更新备注
        updateCommentInfo();
        // 更新下载
        updateDownloadLayout();
        //几天的行程之前已经确认过
        if (confirmedCount > 0){
            // 已经确认过的基础行程
            viewHolder.confirm_tv.setClickable(false);
            viewHolder.confirm_tv.setBackgroundResource(R.drawable.order_journey_list_confirm_ok_bg);
            viewHolder.confirm_tv.setTextColor(Color.parseColor("#E6E6E6"));
            viewHolder.confirm_tv.setText("已确认");
            viewHolder.confirm_iv.setVisibility(View.VISIBLE);
        }
        if (null != order.getJourneyList()) {
            // Entries up to the counter are marked selected. For example, with confirmedCount 3, i
            // = 0 (2 <= 3) and i = 1 (3 <= 3) are selected, and i = 2 is not.
            for (int i = 0; i<order.getJourneyList().size(); i++) {
                if (i + 2 <= confirmedCount) {
                    order.getJourneyList().get(i).setSelect(true);
                }
            }
            journeyAdapter = new JourneyAdapter(activity, order.getJourneyList(), confirmedCount);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            viewHolder.mRecyclerView.setLayoutManager(mLayoutManager);
            viewHolder.mRecyclerView.setAdapter(journeyAdapter);
            journeyAdapter.setHideFlightInfo(true);//隐藏行程的航班信息
            journeyAdapter.setSelectListener(new JourneyAdapter.OnSelectListener() {
                @Override
                public void onSelect(View view, int position, Travel journey) {
                    // Converts the list position to the counter's scale. For example, with 3
                    // entries totalCount is 4, and selecting position 2 gives index 4, which
                    // enables the final button. The counter only moves up, so selecting an earlier
                    // entry leaves it unchanged.
                    int index = position + 2;
                    //如果所选指针大于之前的确认的指针，就更新确认指针
                    if (confirmedCount < index) {
                        confirmedCount = index;
                    }
                    // This only ever enables the button. Nothing in the listener disables it
                    // again.
                    if (confirmedCount == totalCount) {
                        viewHolder.total_confirm.setBackgroundResource(R.drawable.order_bottom_menu_red_angel_bg);
                        viewHolder.total_confirm.setClickable(true);
                    }
                    journeyAdapter.setSelectedPosition(confirmedCount);
                }
            });
            // 行程列表个数加上基础行程
            totalCount = order.getJourneyList().size() + 1;
        }
        //如果总的节点个数的大小和选中的节点个数一样，说明全部确认
        if (confirmedCount == totalCount) {
            viewHolder.total_confirm.setBackgroundResource(R.drawable.order_bottom_menu_red_angel_bg);
            viewHolder.total_confirm.setClickable(true);
        } else {
            viewHolder.total_confirm.setBackgroundResource(R.drawable.order_journey_list_noconfirm_bg);
            viewHolder.total_confirm.setClickable(false);
        }

    }
    private void updateDownloadLayout(){
        // The file path both controls visibility and is handed to the download view, which is
        // where the download click later reads it from.
        if (TextUtils.isEmpty(order.getJourneyFilePath())){
            viewHolder.journeyDownloadLayout.setVisibility(View.GONE);
        }else{
            viewHolder.journeyDownloadLayout.setVisibility(View.VISIBLE);
            viewHolder.journeyDownloadLayout.setProgressView(order.getJourneyFilePath());
        }
    }
    private void updateTimeInfo(){
        if (TextUtils.isEmpty(order.getServiceTime())) {
            viewHolder.base_time_root.setVisibility(View.GONE);
        } else {
            viewHolder.base_time_root.setVisibility(View.VISIBLE);
            // Only the month and day are kept for display, for example "2024-05-03 09:00:00"
            // becomes "05月03日".
            String startTime = DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "MM月dd日", order.getServiceTime());
            String totalDays = order.getTotalDays();
            // 显示开始和结束时间
            if (!TextUtils.isEmpty(totalDays) && !totalDays.equals("1")) {
                String endTime = DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "MM月dd日", order.getServiceEndTime());
                viewHolder.base_time.setText(startTime + " - " + endTime);
            } else {
                viewHolder.base_time.setText(startTime);
            }

        }
    }
    private void updatePersonInfo(){
        // The row is hidden when there is no passenger info or both counts are zero, so the text
        // below is never empty.
        if (order.getPassengerInfo() == null || (order.getPassengerInfo().getAdultNum() == 0 && order.getPassengerInfo().getChildNum() == 0)) {
            viewHolder.base_person_root.setVisibility(View.GONE);
        } else {
            viewHolder.base_person_root.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (order.getPassengerInfo().getAdultNum() != 0) {
                sb.append(order.getPassengerInfo().getAdultNum()).append(" 位成人");
            }
            if (order.getPassengerInfo().getChildNum() != 0) {
                // The separator is added only when an adult part precedes it. For example, 2
                // adults and 1 child gives "2 位成人，1 位儿童", while 0 adults and 1 child gives "1
                // 位儿童".
                if (sb.length() > 0) {
                    sb.append("，");
                }
                sb.append(order.getPassengerInfo().getChildNum()).append(" 位儿童");
            }
            viewHolder.base_person.setText(sb.toString());
        }
    }
    private void updateChildSeatInfo(){

        if (order.getPassengerInfo() != null && order.getPassengerInfo().getChildSeatNum() != 0){
            viewHolder.base_child_root.setVisibility(View.VISIBLE);
            viewHolder.base_child.setText(order.getPassengerInfo().getChildSeatNum() + "个");
        } else{
            viewHolder.base_child_root.setVisibility(View.GONE);
        }

    }
    private void updateCommentInfo(){
        if (TextUtils.isEmpty(order.getUserRemark())){
            viewHolder.base_comment.setVisibility(View.GONE);
        } else {
            viewHolder.base_comment.setVisibility(View.VISIBLE);
            // 收起默认字段的颜色
            viewHolder.mExpandTextView.setCollapseTextColor(Color.parseColor("#477AAC"));
            // 设置展开后的文字颜色
            viewHolder.mExpandTextView.setExpandTextColor(Color.parseColor("#477AAC"));
            // All whitespace, including line breaks, is removed, so the remark runs straight on
            // from the leading padding.
            String remark = removeWhitespace(order.getUserRemark());
            // The leading spaces are part of the text handed to ExpandTextView, so they take up
            // room on its first line for the layout's caption laid over them. The `expanded`
            // field carries the expand state across rebinds.
            viewHolder.mExpandTextView.setExpandableText("                   " + remark, expanded, new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand() {
                    // Both callbacks flip the same flag, so it stays in step with the widget as
                    // long as each event is reported once.
                    expanded = !expanded;
                    viewHolder.mExpandTextView.setChanged(expanded);
                }

                @Override
                public void onCollapse() {
                    expanded = !expanded;
                    viewHolder.mExpandTextView.setChanged(expanded);
                }
            });
        }
    }
    /**
     * 去除备注内容中的空白字符
     */
    public String removeWhitespace(String text) {
        // Every whitespace character is removed. For example, "a b\nc" becomes "abc".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(text);
        return m.replaceAll("");
    }

    /**
     * An inner class, so the click handler can read and update the outer view's order, activity
     * and counters.
     */
    class ViewHolder {
        @BindView(R.id.order_journey_layout_base_time_ll)
        LinearLayout base_time_root;
        @BindView(R.id.order_journey_layout_base_time)
        TextView base_time;
        @BindView(R.id.order_journey_layout_base_person_ll)
        LinearLayout base_person_root;
        @BindView(R.id.order_journey_layout_base_person)
        TextView base_person;
        @BindView(R.id.order_journey_layout_base_child_ll)
        LinearLayout base_child_root;
        @BindView(R.id.order_journey_layout_base_child)
        TextView base_child;
        @BindView(R.id.order_journey_layout_base_comment_ll)
        RelativeLayout base_comment;
        @BindView(R.id.order_journey_layout_expand_tv)
        ExpandTextView mExpandTextView;
        @BindView(R.id.order_journey_layout_base_rv)
        RecyclerView mRecyclerView;
        @BindView(R.id.order_journey_layout_base_confirm_tv)
        TextView confirm_tv;
        @BindView(R.id.order_journey_layout_base_confirm_iv)
        ImageView confirm_iv;
        @BindView(R.id.order_journey_layout_bottom_ll)
        LinearLayout total_confirm_ll;
        @BindView(R.id.order_journey_layout_btn)
        TextView total_confirm;
        @BindView(R.id.journey_download_layout)
        JourneyDownloadView journeyDownloadLayout;

        @OnClick({R.id.journey_download_btn_layout,R.id.order_journey_layout_btn,R.id.order_journey_layout_base_confirm_tv,R.id.order_journey_layout_back_iv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.journey_download_btn_layout:
                    journeyDownloadLayout.openOrDownload(order.getJourneyFilePath());
                    break;
                case R.id.order_journey_layout_btn:
                    // If there is no usable activity, this returns early and the panel stays
                    // visible.
                    if (waitOrderActivity == null
                            || waitOrderActivity.isFinishing()
                            || !(waitOrderActivity instanceof AppCompatActivity)) {
                        return;
                    }
                    // An order with a guidePriceSpan goes to a price increase request. Otherwise
                    // the activity shows the confirm-order step with a null argument.
                    if (order != null && order.guidePriceSpan != null){
                        if (waitOrderActivity != null){
                            waitOrderActivity.requestPriceIncrease();
                        }
                    } else {
                        if (waitOrderActivity != null){
                            waitOrderActivity.showConfirmOrder(null);
                        }
                    }
                    OrderJourneyNewView.this.setVisibility(View.GONE);
                    break;
                case R.id.order_journey_layout_back_iv:
                    OrderJourneyNewView.this.setVisibility(View.GONE);
                    break;
                case R.id.order_journey_layout_base_confirm_tv:
                    // The clickable flag doubles as the "not yet confirmed" marker, so a second
                    // press, or a press after a rebind restored the state, does nothing.
                    if (confirm_tv.isClickable()) {
                        confirm_tv.setClickable(false);
                        confirm_tv.setBackgroundResource(R.drawable.order_journey_list_confirm_ok_bg);
                        confirm_tv.setTextColor(Color.parseColor("#E6E6E6"));
                        confirm_tv.setText("已确认");
                        confirm_iv.setVisibility(View.VISIBLE);
                        // This marks only the base itinerary. With no journey entries totalCount
                        // is 1, so the final button is enabled straight away.
                        confirmedCount = 1;
                        if (confirmedCount == totalCount) {
                            total_confirm.setBackgroundResource(R.drawable.order_bottom_menu_red_angel_bg);
                            total_confirm.setClickable(true);
                        }
                        // journeyAdapter is null when the bound order had no journey list. When it
                        // exists, it is refreshed so the list can reflect the new counter.
                        if (journeyAdapter != null) {
                            journeyAdapter.setSelectedPosition(confirmedCount);
                            journeyAdapter.notifyDataSetChanged();
                        }

                    }
                    break;
            }
        }
    }


}
