/*
 * Displays one contact row for an order: the customer's name, WeChat text, an optional tag label
 * and an optional divider line, and handles taps on that row. bind() must be called first, because
 * it stores the order, customer and parent OrderConstactView that the click handler relies on.
 * Tapping the call button dials the customer's first contact mobile, tapping the WeChat text
 * copies the contact through the parent view, and tapping the WeChat button opens an SMS to that
 * same first mobile.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Customer;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.UserMobile;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.tools.SmsSender;

import java.util.List;

public class ConstactItemView extends RelativeLayout {

    @BindView(R.id.constact_item_line)
    View line;
    @BindView(R.id.constact_item_username)
    TextView tvName;
    @BindView(R.id.constact_item_wechat)
    TextView tvWechat;
    @BindView(R.id.constact_item_wxbtn)
    ImageView tvWxBtn;

    @BindView(R.id.constact_item_flag1)
    TextView tvTag1;
    @BindView(R.id.constact_item_flag2)
    TextView tvTag2;

    /**
     * Tag codes passed to bind(); any value other than TAG_FIRST or TAG_SECOND hides both tag
     * labels.
     */
    public static final int TAG_NONE = 0;
    public static final int TAG_FIRST = 1;
    public static final int TAG_SECOND = 2;

    /**
     * Divider codes passed to bind(), in a range separate from the tag codes; a value outside
     * these three leaves the divider as it already was.
     */
    public static final int LINE_NONE = 1000;
    public static final int LINE_LIGHT = 1001;
    public static final int LINE_DARK = 1002;

    Order order;
    Customer customer;

    OrderConstactView constactView;

    public ConstactItemView(Context context) {
        this(context, null);
    }

    public ConstactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view as its root, and ButterKnife then fills the
        // @BindView fields and wires the @OnClick method.
        View view = inflate(context, R.layout.constact_item, this);
        ButterKnife.bind(this, view);
    }

    /**
     * An empty WeChat id is replaced by a placeholder string and made non-selectable, so only a
     * real id can be selected and copied; either value is inserted into the order_constact_weixin
     * format string.
     */
    private void setWechatText(TextView textView, String str) {
        textView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(str)) {
            textView.setTextIsSelectable(false);
            str = getContext().getString(R.string.constact_wechat_empty);
        } else {
            textView.setTextIsSelectable(true);
        }
        textView.setText(String.format(getContext().getString(R.string.order_constact_weixin), str));
    }

    /**
     * The customer must be non-null, since its name and WeChat id are read right away.
     */
    public void bind(OrderConstactView constactView, Order order, Customer customer, int tag, int line) {
        this.constactView = constactView;
        this.order = order;
        this.customer = customer;

        tvName.setText(customer.getName());
        setWechatText(tvWechat, customer.getWeChat());
        if (tag == TAG_FIRST) {
            tvTag1.setVisibility(VISIBLE);
            tvTag2.setVisibility(GONE);
        } else if (tag == TAG_SECOND) {
            tvTag1.setVisibility(GONE);
            tvTag2.setVisibility(VISIBLE);
        } else {
            tvTag1.setVisibility(GONE);
            tvTag2.setVisibility(GONE);
        }
        if (line == LINE_NONE) {
            this.line.setVisibility(GONE);
        } else if (line == LINE_LIGHT) {
            this.line.setVisibility(VISIBLE);
            // LINE_LIGHT draws the divider in #F4F4F4 and LINE_DARK in #EBEBEB.
            this.line.setBackgroundColor(Color.parseColor("#F4F4F4"));
        } else if (line == LINE_DARK) {
            this.line.setVisibility(VISIBLE);
            this.line.setBackgroundColor(Color.parseColor("#EBEBEB"));
        }
    }

    @OnClick({R.id.constact_item_wechat, R.id.constact_item_wxbtn, R.id.constact_item_callbtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constact_item_callbtn:
                if (customer != null) {
                    // Only the first contact mobile is used; with no mobiles the tap does nothing,
                    // and the number is the area code joined directly to the mobile.
                    List<UserMobile> userMobiles = customer.getContactMobiles();
                    if (userMobiles != null && userMobiles.size() > 0) {
                        UserMobile userMobile = userMobiles.get(0);
                        ServiceCallHelper.getInstance().dialPhone(getContext(), userMobile.getUserAreaCode() + userMobile.getUserMobile());
                    }
                }
                break;
            case R.id.constact_item_wechat:
                if (customer != null) {
                    // Passes the name and WeChat id to the parent view bound in bind(), with 1 as
                    // the third argument.
                    constactView.copyContact(customer.getName(), customer.getWeChat(), 1);
                }
                break;
            case R.id.constact_item_wxbtn:
                List<UserMobile> userMobiles = customer.getContactMobiles();
                if (userMobiles != null && userMobiles.size() > 0) {
                    UserMobile userMobile = userMobiles.get(0);
                    // The SMS number puts a space between area code and mobile, and the message
                    // body is empty.
                    SmsSender.sendSms(getContext(), userMobile.getUserAreaCode() + " " + userMobile.getUserMobile(), "");
                }
                break;
            default:
                break;
        }
    }
}
