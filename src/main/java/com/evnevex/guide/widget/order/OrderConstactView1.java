/*
 * Renders the standard contact card: the first contact's avatar, name and WeChat ID, plus an
 * expandable list of the other passengers and contacts as ConstactItemView rows. bindData stores
 * the order, contract info and IM info in fields that the click handler reads later, so clicks act
 * on data from the latest bind. Taps on call, WeChat and IM go to the parent OrderConstactView or
 * to ServiceCallHelper. The more button toggles the list together with its divider line and arrow.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.ContractInfo;
import com.evnevex.guide.data.entity.Customer;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.UserMobile;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.ServiceCallHelper;

import java.util.List;

public class OrderConstactView1 extends LinearLayout {

    private static final String ORDER_TYPE_KEY = "order_type";
    /**
     * Parent, order, IM info and contract info are set only by bindData; before the first bind,
     * the call and IM taps find them null and do nothing.
     */
    OrderConstactView parentView;
    Order order;
    Order.ImInfo imInfo;
    ContractInfo contractInfo;

    @BindView(R.id.order_info_constact_view1_img)
    ImageView headImage;
    @BindView(R.id.order_info_constact_downorder)
    TextView downorderName;
    @BindView(R.id.order_info_constact_downorder_tag)
    TextView downorderNameTag;
    @BindView(R.id.order_info_constact_weixin)
    TextView downorderWeixin;
    @BindView(R.id.order_info_constact_wx)
    RelativeLayout downorderWeixinBtn;

    @BindView(R.id.order_info_constact_more_layout)
    LinearLayout constactChildBtn;
    @BindView(R.id.order_info_constact_more_arrow)
    ImageView ivMore;

    @BindView(R.id.order_info_constact_child_line)
    View childViewLine;
    @BindView(R.id.order_info_constact_child_layout)
    LinearLayout constactChildLayout;

    @BindView(R.id.order_info_constact_tips_layout)
    ConstactTipsView constactTipsView;

    public OrderConstactView1(Context context) {
        this(context, null);
    }

    public OrderConstactView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated layout is added under this view and inflate returns
        // this, so ButterKnife binds fields against this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.order_constact_view1, this, true);
        ButterKnife.bind(this, view);
        // The listener returns false, so it never consumes the long press and the text view's own
        // long-press handling still runs.
        downorderWeixin.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @OnClick({R.id.order_info_constact_call1,
            R.id.order_info_constact_more_layout,
            R.id.order_info_constact_wx, R.id.order_info_constact_im,
            R.id.order_info_constact_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_info_constact_call1:
                // Copies only when the first contact has at least one mobile. That first mobile is
                // joined as area code, a space and the number, so code 86 and number 12345 give
                // "86 12345", sent with type 1.
                if (contractInfo != null && contractInfo.getUsers() != null && contractInfo.getUsers().size() > 0
                        && contractInfo.getUsers().get(0) != null && contractInfo.getUsers().get(0).getContactMobiles() != null
                        && contractInfo.getUsers().get(0).getContactMobiles().size() > 0){
                    UserMobile userMobile = contractInfo.getUsers().get(0).getContactMobiles().get(0);
                    if (parentView != null) {
                        parentView.copyText(userMobile.getUserAreaCode()+" "+userMobile.getUserMobile(), 1);
                    }
                }
                break;
            case R.id.order_info_constact_wx:
                // Passes the first contact's name and WeChat ID, in that order, as the first two
                // arguments of copyContact with type 1.
                Customer customer = contractInfo.getUsers().get(0);
                if (customer != null) {
                    parentView.copyContact(customer.getName(), customer.getWeChat(), 1);
                }
                break;
            case R.id.order_info_constact_more_layout:
                // The lines after the toggle read the visibility it just set. An open list becomes
                // GONE, then the divider is hidden and the arrow turns to the down icon; a closed
                // list does the reverse.
                constactChildLayout.setVisibility(constactChildLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                childViewLine.setVisibility(constactChildLayout.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                ivMore.setImageResource(constactChildLayout.getVisibility() == View.GONE ? R.mipmap.content_arrow_down_w : R.mipmap.content_arrow_up_w);
                break;
            case R.id.order_info_constact_im:
                if (imInfo != null) {
                    ServiceCallHelper.getInstance().handleImInfo(getContext(), imInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null ID shows the placeholder string, turns off selection, and hides the tips
     * view and WeChat button. A real ID turns all three on. In both cases the text goes through
     * the order_constact_weixin format.
     */
    private void setWeChatText(TextView textView, String weChat){//设置微信相关
        textView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(weChat)) {
            textView.setTextIsSelectable(false);
            weChat = getContext().getString(R.string.constact_wechat_empty);
            constactTipsView.updateVisibility(false);
            downorderWeixinBtn.setVisibility(View.GONE);
        } else {
            textView.setTextIsSelectable(true);
            constactTipsView.updateVisibility(true);
            downorderWeixinBtn.setVisibility(View.VISIBLE);
        }
        textView.setText(String.format(getContext().getString(R.string.order_constact_weixin), weChat));
    }

    public void bindData(OrderConstactView parentView, Order order, ContractInfo contractInfo, Order.ImInfo imInfo) {//姓名等数据绑定
        this.parentView = parentView;
        this.order = order;
        this.contractInfo = contractInfo;
        this.imInfo = imInfo;
        // Only the first contact fills the header; with no contacts, the header keeps the values
        // from the previous bind.
        List<Customer> users =  contractInfo.getUsers();//联系人
        if(users != null && users.size() >0){
            Customer user = users.get(0);
            downorderName.setText(user.getName());
            // The tag beside the name shows only when there is at least one passenger.
            downorderNameTag.setVisibility(contractInfo.getPassengers() ==null || contractInfo.getPassengers().size() <=0 ? GONE : VISIBLE);
            GlideUtils.loadImageWithDefaultPlaceholder(YDJApplication.instance, headImage, user.getUserAvatar());
            setWeChatText(downorderWeixin, user.getWeChat());
        }
        // Clearing first keeps a rebind from stacking new rows on top of the old ones.
        constactChildLayout.removeAllViews();
        List<Customer> passengers = contractInfo.getPassengers();//乘车人
        // first passenger gets type 1, the rest 2; the first row in the layout gets 1000, later rows 1001
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                Customer _item = passengers.get(i);
                ConstactItemView itemView = new ConstactItemView(getContext());
                itemView.bind(parentView, this.order, _item, (i == 0 ? 1 : 2),
                        (constactChildLayout.getChildCount() == 0 ? 1000 : 1001));
                constactChildLayout.addView(itemView);
            }
        }
        // Contacts after the first are appended after the passengers with type 2, and null entries
        // are skipped. With two passengers and three contacts, the rows are passenger 0 (1, 1000),
        // passenger 1 (2, 1001), then contacts 1 and 2 (2, 1001). With no passengers, contact 1
        // gets 1000.
        if(users != null && users.size() >1){
            for (int i = 1; i< users.size(); i++){
                Customer _item = users.get(i);
                if(_item != null){
                    ConstactItemView itemView = new ConstactItemView(getContext());
                    itemView.bind(parentView, this.order, _item, 2,
                            (constactChildLayout.getChildCount() == 0 ? 1000 : 1001));
                    constactChildLayout.addView(itemView);
                }
            }
        }

        // The more button appears only when at least one row was added, and the divider only while
        // the list is also expanded, so a collapsed list stays without a line after a rebind.
        constactChildBtn.setVisibility(constactChildLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        childViewLine.setVisibility(constactChildLayout.getVisibility() == View.VISIBLE && constactChildLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

}
