/*
 * A header view that shows an order's tags, inflated from its own layout with the tag container
 * bound by ButterKnife in the constructor. bindOrder passes the order to the base class and then
 * to the tags view. Each state callback runs the base behaviour first and then decides visibility.
 * The init, agree and missed states ask to be shown, and every later state hides the view.
 * Visibility reads the tags view's child count, so tags should be bound before a state method
 * runs.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;

/**
 * 顶部显示订单信息View
 */
public class OrderTopView extends BaseOrderView {
    @BindView(R.id.order_top_view_tags_view)
    OrderTagsView orderTagsView;

    public OrderTopView(Context context) {
        this(context, null);
    }

    public OrderTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.order_top_view, this);
        // Binding must follow the inflate, because the required tag view has to exist in the
        // hierarchy or the lookup throws.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        orderTagsView.bindOrder(activity, order);
    }

    @Override
    public void showInitState() {
        // No base behaviour runs for the initial state; only visibility is set.
        updateVisibility(true);
    }

    @Override
    public void showAgree() {
        super.showAgree();
        updateVisibility(true);
    }

    @Override
    public void showMissed() {
        super.showMissed();
        updateVisibility(true);
    }

    @Override
    public void showGet() {
        super.showGet();
        // From this state onward the view is hidden whatever tags exist.
        updateVisibility(false);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        updateVisibility(false);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        updateVisibility(false);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        updateVisibility(false);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        updateVisibility(false);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        updateVisibility(false);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        updateVisibility(false);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        updateVisibility(false);
    }

    // Shown only when requested and at least one tag is present
    private void updateVisibility(boolean visible) {
        // For example, a requested show with zero tags still gives GONE, and GONE also frees the
        // view's layout space.
        if (visible && orderTagsView.getChilds() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
