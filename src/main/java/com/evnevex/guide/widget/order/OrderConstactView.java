/*
 * Shows the contact section of an order detail screen. It picks one of three child contact views
 * for each order and shows or hides itself as the order moves through its states. bindOrder lets
 * the base view take the order and activity first, then hides two children and fills the third.
 * Each state callback runs the base handler before setting this view's own visibility. Copy
 * requests from the children come back through copyText and copyContact and are handed to the
 * copyTarget from the base class.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.ContractInfo;
import com.evnevex.guide.data.entity.Order;

public class OrderConstactView extends BaseOrderView {

    @BindView(R.id.order_info_constact_root_layout1)
    OrderConstactView1 orderConstactView1;
    @BindView(R.id.order_info_constact_root_layout2)
    OrderConstactView2 orderConstactView2;
    @BindView(R.id.order_info_constact_root_layout3)
    OrderConstactView3 orderConstactView3;

    public OrderConstactView(Context context) {
        this(context, null);
    }

    public OrderConstactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.order_info_constact_layout, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Category 3 is tested before the tag, so a carpool order always uses the third view even when
     * the industry tag is 1. The branch tests read the order argument, while the data passed on is
     * read from this.order.
     */
    @Override
    public void bindOrder(Activity activity, Order order) {//展示姓名联系方式view
        super.bindOrder(activity, order);
        ContractInfo contractInfo = this.order.getContractInfo();
        // With no contract info a non-carpool order binds or hides nothing, so child visibility
        // stays as the layout or a previous bind left it.
        if(contractInfo == null && order.getOrderCategory() != 3){
            return;
        }
        if (order.getOrderCategory() == 3) {
            // 拼车订单直接展示联系人视图3
            orderConstactView1.setVisibility(View.GONE);
            orderConstactView2.setVisibility(View.GONE);
            orderConstactView3.setVisibility(View.VISIBLE);
            // The carpool view gets the sub-orders rather than contract info, which is why a null
            // contract info does not stop this branch.
            orderConstactView3.bindData(this, this.order, this.order.getCarpoolSubOrders());
        } else if (order.getTags() != null && order.getTags().getIsClaIndustry() == 1) {
            // Tagged orders use the second view, which is the only one that also receives the
            // activity after its data is bound.
            orderConstactView2.setVisibility(View.VISIBLE);
            orderConstactView2.bindData(this, this.order, contractInfo, this.order.getImInfo());
            orderConstactView2.setActivity(this.activity);
            orderConstactView1.setVisibility(View.GONE);
            orderConstactView3.setVisibility(View.GONE);
        } else {
            orderConstactView1.setVisibility(View.VISIBLE);
            orderConstactView1.bindData(this, this.order, contractInfo, this.order.getImInfo());
            orderConstactView2.setVisibility(View.GONE);
            orderConstactView3.setVisibility(View.GONE);
        }
    }

    /**
     * The section stays visible for the get, arrived, picked-up, stroke-end and complaint states
     * and is hidden for every other state.
     */
    @Override
    public void showInitState() {
        this.setVisibility(GONE);
    }

    @Override
    public void showAgree() {
        super.showAgree();
        this.setVisibility(GONE);
    }

    @Override
    public void showMissed() {
        super.showMissed();
        this.setVisibility(GONE);
    }

    @Override
    public void showGet() {
        super.showGet();
        this.setVisibility(VISIBLE);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        this.setVisibility(VISIBLE);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        this.setVisibility(VISIBLE);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        this.setVisibility(VISIBLE);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        this.setVisibility(GONE);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        this.setVisibility(GONE);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        this.setVisibility(GONE);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        this.setVisibility(VISIBLE);
    }

    /**
     * Both copy methods are entry points for the child views; with no copyTarget set, the request
     * is dropped without effect.
     */
    public void copyText(String name, int type) {
        if (copyTarget != null) {
            copyTarget.copyText(name, type);
        }
    }

    public void copyContact(String content, String name, int type) {
        if (copyTarget != null) {
            copyTarget.copyContact(content, name, type);
        }
    }


}
