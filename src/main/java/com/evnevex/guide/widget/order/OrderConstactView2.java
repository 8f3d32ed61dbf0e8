/*
 * Shows an order's contacts: the merchant OP (the first entry of contractInfo users), the first
 * passenger, any further passengers in a collapsible list, and a customer-service line for some
 * orders. bindData must run before any click is handled, because onClick reads contractInfo and
 * parentView, which only bindData sets. setActivity supplies the Activity that the merchant popup
 * needs. Each contact click logs a statistics event, then dials, opens an SMS to, or copies the
 * WeChat id of the first matching contact. The OP row exists twice, in the top and down layouts,
 * and the order's firstContact value picks which copy shows.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.data.bean.ContractInfo;
import com.evnevex.guide.data.entity.Customer;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.UserMobile;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.tools.SmsSender;

import java.util.List;

public class OrderConstactView2 extends LinearLayout{

    /**
     * The OP name and WeChat views come in two copies, plain and _top, and bindData fills both, so
     * the same first user shows in whichever layout is visible.
     */
    @BindView(R.id.order_info_constact_downorder)
    TextView tvOpName;
    @BindView(R.id.order_info_constact_weixin)
    TextView tvOpWechat;
    @BindView(R.id.order_info_constact_downorder_top)
    TextView tvOpName_top;
    @BindView(R.id.order_info_constact_weixin_top)
    TextView tvOpWechat_top;
    /**
     * Row of the first passenger; it is hidden when contractInfo has no passengers.
     */
    @BindView(R.id.order_info_constact_root_layout44)
    LinearLayout downorderLayout;
    @BindView(R.id.order_info_constact_downorder4)
    TextView downorderName;
    @BindView(R.id.order_info_constact_weixin2)
    TextView downorderWeixin;
    @BindView(R.id.order_info_constact_more_arrow)
    ImageView ivMore;
    /**
     * Tapping this toggles constactChildLayout, which holds one ConstactItemView for each non-null
     * passenger after the first.
     */
    @BindView(R.id.order_info_constact_arrow4_layout)
    LinearLayout constactChildBtn;
    @BindView(R.id.order_info_constact_child_layout2)
    LinearLayout constactChildLayout;
    @BindView(R.id.order_info_constact_type_info)
    TextView type_info;

    /**
     * Shown only for cla-industry orders that are not DAILY, DAILYFREE or LINENT and whose first
     * claOp has a contact mobile.
     */
    @BindView(R.id.order_info_constact_ydj)
    TextView order_info_constact_ydj;

    /**
     * top and down wrap the two OP copies, and firstContact decides which one is visible.
     */
    @BindView(R.id.order_info_constact_op_top)
    LinearLayout top;
    @BindView(R.id.order_info_constact_op_down)
    LinearLayout down;


    private static final String orderTypeKey = "order_type";
    private static final String callTypeKey = "call_type";
    /**
     * parentView, order, contractInfo and imInfo stay null until bindData; parentView does the
     * WeChat copying for the click handlers.
     */
    OrderConstactView parentView;
    Order order;
    ContractInfo contractInfo;
    /**
     * Set by setActivity; while it is null, taps on the merchant tag do nothing beyond logging the
     * event.
     */
    Activity activity;

    Order.ImInfo imInfo;

    public OrderConstactView2(Context context) {
        this(context, null);
    }

    public OrderConstactView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates order_constact_view2 into this layout and binds the annotated views and the
        // click handler, so every @BindView field is non-null after construction.
        ButterKnife.bind(this, inflate(context, R.layout.order_constact_view2, this));

    }

    /**
     * One handler serves all twelve clickable ids. Every branch except the expand arrow logs a
     * statistics event, then acts on the first entry of users or passengers.
     */
    @OnClick({R.id.order_info_constact_call4_wxbtn, R.id.order_info_constact_call4,
            R.id.order_info_constact_call1, R.id.order_info_constact_wx,
            R.id.order_info_constact_weixin2, R.id.order_info_constact_arrow4_layout,
            R.id.order_info_constact_weixin,R.id.order_info_constact_downorder_tag,
            R.id.order_info_constact_downorder_tag_top,R.id.order_info_constact_call1_top,
            R.id.order_info_constact_wx_top,R.id.order_info_constact_weixin_top})
    public void onClick(View view) {
        // The two merchant tags, top and down, are handled before the switch and return early, so
        // they only log the event and open the popup.
        if(view.getId()== R.id.order_info_constact_downorder_tag||view.getId()== R.id.order_info_constact_downorder_tag_top){
            StatisticsTracker.getInstance().trackEventWithParam("contact_way_merchant_op_ygapp", "contact_ways_merchant_op_details_ygapp", "商户op");
            showBusinessPopup(R.string.order_business_pop_title, R.string.order_business_pop_descrption);
            return;
        }
        switch (view.getId()) {
            case R.id.order_info_constact_arrow4_layout:
                // Toggles the extra-passenger list, then reads the new visibility so the arrow
                // matches it: down when the list is now gone, up when it is visible.
                constactChildLayout.setVisibility(constactChildLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivMore.setImageResource(constactChildLayout.getVisibility() == View.GONE ? R.mipmap.content_arrow_down_w : R.mipmap.content_arrow_up_w);

                break;
            case R.id.order_info_constact_weixin2:
                StatisticsTracker.getInstance().trackEventWithParam("contact_way_customer_ygapp", "contact_ways_customer_details_ygapp", "微信联系");
                // Copies the first passenger's name and WeChat id through parentView with type 1.
                // Nothing happens when the list is null or empty or its first entry is null.
                List<Customer> passengers = contractInfo.getPassengers();
                if (passengers != null && passengers.size() > 0) {
                    Customer customer = passengers.get(0);
                    if (customer != null) {
                        parentView.copyContact(customer.getName(), customer.getWeChat(), 1);
                    }
                }
                break;
            case R.id.order_info_constact_weixin:
            case R.id.order_info_constact_weixin_top:
                StatisticsTracker.getInstance().trackEventWithParam("contact_way_merchant_op_ygapp", "contact_ways_merchant_op_details_ygapp", "微信联系");
                // Does the same for the first user, the OP, with type 2, the same userType that
                // bindData uses for the OP labels.
                List<Customer> users = contractInfo.getUsers();
                if (users != null && users.size() > 0) {
                    Customer customer = users.get(0);
                    if (customer != null) {
                        parentView.copyContact(customer.getName(), customer.getWeChat(), 2);
                    }
                }
                break;
            case R.id.order_info_constact_call1:
            case R.id.order_info_constact_call1_top:
                if (contractInfo != null) {
                    StatisticsTracker.getInstance().trackEventWithParam("contact_way_merchant_op_ygapp", "contact_ways_merchant_op_details_ygapp", "电话联系");
                    // Uses the first contact mobile of the first user, if there is one.
                    UserMobile mobile1 = firstMobile(contractInfo.getUsers());
                    if (mobile1 != null) {
                        // The number is passed as area code, a space, then the mobile; for
                        // example, area code 86 and mobile 13800000000 give "86 13800000000".
                        ServiceCallHelper.getInstance().dialPhone(getContext(), mobile1.getUserAreaCode() + " " + mobile1.getUserMobile());
                    }
                }
                break;
            case R.id.order_info_constact_wx:
            case R.id.order_info_constact_wx_top:
                if (contractInfo != null) {
                    StatisticsTracker.getInstance().trackEventWithParam("contact_way_merchant_op_ygapp", "contact_ways_merchant_op_details_ygapp", "短信联系");
                    UserMobile mobile = firstMobile(contractInfo.getUsers());
                    if (mobile != null) {
                        // Opens an SMS to the same "area code, space, mobile" string with an empty
                        // body.
                        SmsSender.sendSms(getContext(), mobile.getUserAreaCode() + " " + mobile.getUserMobile(), "");
                    }
                }
                break;
            case R.id.order_info_constact_call4:
                if (contractInfo != null && contractInfo.getPassengers() != null) {
                    StatisticsTracker.getInstance().trackEventWithParam("contact_way_customer_ygapp", "contact_ways_customer_details_ygapp", "电话联系");
                    // Expects at least one passenger, because index 0 is read here with only a
                    // null check on the list.
                    Customer customer = contractInfo.getPassengers().get(0);
                    if (customer != null && customer.getContactMobiles() != null && customer.getContactMobiles().size() > 0) {
                        UserMobile mobile = customer.getContactMobiles().get(0);
                        ServiceCallHelper.getInstance().dialPhone(getContext(), mobile.getUserAreaCode() + " " + mobile.getUserMobile());
                    }
                }
                break;
            case R.id.order_info_constact_call4_wxbtn:
                if (contractInfo != null && contractInfo.getPassengers() != null) {
                    StatisticsTracker.getInstance().trackEventWithParam("contact_way_customer_ygapp", "contact_ways_customer_details_ygapp", "短信联系");
                    Customer customer = contractInfo.getPassengers().get(0);
                    if (customer != null && customer.getContactMobiles() != null && customer.getContactMobiles().size() > 0) {
                        UserMobile mobile = customer.getContactMobiles().get(0);
                        SmsSender.sendSms(getContext(), mobile.getUserAreaCode() + " " + mobile.getUserMobile(), "");
                    }
                }
                break;
        }
    }

    /**
     * Returns the first contact mobile of the first customer. It returns null when the list is
     * null or empty, when its first entry is null, or when that customer has no mobiles; later
     * customers are not searched.
     */
    private UserMobile firstMobile(List<Customer> customers) {
        if (customers == null || customers.isEmpty() || customers.get(0) == null) {
            return null;
        }
        List<UserMobile> mobiles = customers.get(0).getContactMobiles();
        return mobiles == null || mobiles.isEmpty() ? null : mobiles.get(0);
    }

    /**
     * Shows the popup only when the attached activity is an OrderInfoActivity and does nothing
     * otherwise, including before setActivity. Both strings are resolved through the application
     * instance, not through this view's context.
     */
    private void showBusinessPopup(@StringRes int titleResId, @StringRes int infoResId) {
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderInfoActivity) {
            OrderInfoActivity orderInfoActivity = (OrderInfoActivity) activity;
            orderInfoActivity.showCommonPop(YDJApplication.instance.getString(titleResId), YDJApplication.instance.getString(infoResId));
        }
    }

    /**
     * Stores its arguments for the click handlers and fills every section. contractInfo must be
     * non-null, and so must order and its tags, since they are read without checks further down.
     */
    public void bindData(OrderConstactView parentView, Order order, ContractInfo contractInfo, Order.ImInfo imInfo) {
        this.parentView = parentView;
        this.order = order;
        this.contractInfo = contractInfo;
        this.imInfo = imInfo;

        // A firstContact of 1 shows only the top OP layout, and 2 shows only the down one. Any
        // other positive value shows type_info with its text and the layouts unchanged. Zero or
        // less leaves the layout as inflated.
        if (order != null && order.getOrderYdjExt() != null && order.getOrderYdjExt().getFirstContact() > 0) {
            if(order.getOrderYdjExt().getFirstContact() == 1){
                type_info.setText("请您优先联系商户OP哦");
                top.setVisibility(VISIBLE);
                down.setVisibility(GONE);
            }else if (order.getOrderYdjExt().getFirstContact() == 2){
                type_info.setText("请您优先联系乘车人哦");
                top.setVisibility(GONE);
                down.setVisibility(VISIBLE);
            }
            type_info.setVisibility(VISIBLE);
        }

        List<Customer> users = contractInfo.getUsers();
        if (users != null && users.size() > 0) {
            Customer customer = users.get(0);
            tvOpName.setText(customer.getName());
            tvOpName_top.setText(customer.getName());
            // userType 2 marks an OP; an empty WeChat id is replaced by the placeholder string.
            setWechatText(tvOpWechat, customer.getWeChat(), 2);
            setWechatText(tvOpWechat_top, customer.getWeChat(), 2);
        }

        List<Customer> passengers = contractInfo.getPassengers();
        if (passengers != null && passengers.size() > 0) {
            // Only the first passenger goes in this row; any others go into the collapsible list
            // below.
            downorderLayout.setVisibility(VISIBLE);
            Customer customer = passengers.get(0);
            downorderName.setText(customer.getName());
            setWechatText(downorderWeixin, customer.getWeChat(), 1);
        } else {
            downorderLayout.setVisibility(GONE);
        }

        // Cleared first so that binding again does not duplicate the extra-passenger rows.
        constactChildLayout.removeAllViews();
        // 多于一位乘车人时,显示其余乘车人
        if (passengers != null && passengers.size() > 1) {
            constactChildBtn.setVisibility(VISIBLE);
            for (int i = 1; i < passengers.size(); i++) {
                Customer customer = passengers.get(i);
                if (customer != null) {
                    ConstactItemView constactItemView = new ConstactItemView(getContext());
                    // The first row added gets 1000 and the rest get 1002. Counting the children
                    // already added, instead of using i, keeps this right when null passengers are
                    // skipped; for passengers [A, null, C, D], C gets 1000 and D gets 1002.
                    constactItemView.bind(parentView, order, customer, 2, constactChildLayout.getChildCount()==0 ?1000:1002);

                    constactChildLayout.addView(constactItemView);
                }
            }
        } else {
            constactChildBtn.setVisibility(GONE);
        }


        // An isClaIndustry value of 1 enables the customer-service line. If claOps is then null or
        // empty, the view's visibility is left as it was.
        if (order.getTags().getIsClaIndustry() == 1) {
            if(contractInfo != null && contractInfo.getClaOps()!= null && contractInfo.getClaOps().size()>0)
            {
                if (this.order.getOrderType() == OrderType.DAILY || this.order.getOrderType() == OrderType.DAILYFREE || this.order.getOrderType() == OrderType.LINENT) {
                    order_info_constact_ydj.setVisibility(GONE);
                } else {
                    order_info_constact_ydj.setVisibility(VISIBLE);
                    // Uses the first contact mobile of the first claOp, if there is one.
                    List<UserMobile> claMobiles = contractInfo.getClaOps().get(0).getContactMobiles();
                    if (claMobiles != null && !claMobiles.isEmpty()) {
                        UserMobile mobile1 = claMobiles.get(0);
                        // Area code and mobile are joined with a hyphen here, unlike the space
                        // used for dialing.
                        order_info_constact_ydj.setText("云地接客服："+mobile1.getUserAreaCode()+"-"+mobile1.getUserMobile());
                    } else {
                        order_info_constact_ydj.setVisibility(GONE);
                    }
                }
            }
        } else {
            order_info_constact_ydj.setVisibility(GONE);
        }
    }

    /**
     * Needed before a merchant tag tap can show the popup; it may be called before or after
     * bindData.
     */
    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the view visible and puts the id into the order_constact_weixin format. An empty id
     * makes the text unselectable and, for any userType except 3, is replaced by
     * constact_wechat_empty; with type 3 the empty value is formatted as it is. A non-empty id is
     * made selectable so the user can copy it.
     */
    private void setWechatText(final TextView weChatView, String wechat, int userType) {
        weChatView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(wechat)) {
            weChatView.setTextIsSelectable(false);
            wechat = userType == 3 ? wechat : getContext().getString(R.string.constact_wechat_empty);
        } else {
            weChatView.setTextIsSelectable(true);
        }
        weChatView.setText(String.format(getContext().getString(R.string.order_constact_weixin), wechat));
    }
}
