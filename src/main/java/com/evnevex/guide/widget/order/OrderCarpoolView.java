/*
 * Lists every guest of a carpool order, category 3, under a title showing the group count and the
 * order's passenger totals. bindOrder passes the sub-orders to setSubOrders, which sets the title
 * and rebuilds one OrderCarpoolItemView per sub-order. Each status callback from the base view
 * decides visibility: only the agree and missed states can show this view, and only for category
 * 3. Every other state hides it.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.CarpoolSubOrder;
import com.evnevex.guide.data.entity.Order;

import java.util.List;

public class OrderCarpoolView extends BaseOrderView {

    @BindView(R.id.order_info_constact_piece_layout)
    LinearLayout constactPieceLayout;
    @BindView(R.id.order_carpool_view_title)
    TextView carpoolTitle;

    /**
     * Holds the list from the last setSubOrders call. It is kept as given, not copied.
     */
    List<CarpoolSubOrder> subOrders;

    public OrderCarpoolView(Context context) {
        this(context, null);
    }

    public OrderCarpoolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.order_carpool_view, this));
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // For any other category the sub-order list and the items stay as they were. Only
        // visibility keeps them off screen.
        if (order.getOrderCategory() == 3) {
            setSubOrders(order.getCarpoolSubOrders());
        }
    }

    public void setSubOrders(List<CarpoolSubOrder> subOrders) {
        this.subOrders = subOrders;

        // A null list changes neither the title nor the items, so content from an earlier order
        // can remain.
        if (subOrders != null) {
            // For example, 2 sub-orders on an order with 3 adults and 1 child give "2组（3 成人 / 1
            // 儿童）". The totals come from the whole order, not from summing the sub-orders.
            carpoolTitle.setText(subOrders.size() + "组（" + getPasspagerTitle() + "）");

            bindItems();
        }
    }


    private String getPasspagerTitle() {

        // With zero adults and zero children this returns an empty string, so the title shows
        // empty brackets. Only a null passenger info gives the fallback text.
        if (order.getPassengerInfo() != null) {
            StringBuilder msgBuilder = new StringBuilder();
            if (order.getPassengerInfo().getAdultNum() != 0) {
                msgBuilder.append(order.getPassengerInfo().getAdultNum());
                msgBuilder.append(" 成人");
            }

            if (order.getPassengerInfo().getChildNum() != 0) {
                if (msgBuilder.length() > 0) {
                    msgBuilder.append(" / ");
                }
                msgBuilder.append(order.getPassengerInfo().getChildNum());
                msgBuilder.append(" 儿童");
            }
            return msgBuilder.toString();
        } else {
            return "0 成人 / 0 儿童";
        }
    }

    private void bindItems() {
        // All old items are removed first, so binding again replaces the list rather than adding
        // to it.
        constactPieceLayout.removeAllViews();
        if (subOrders != null && subOrders.size() > 0) {
            int index = 0;
            for (CarpoolSubOrder carpoolSubOrder : subOrders) {

                OrderCarpoolItemView itemView = new OrderCarpoolItemView(getContext());
                // actionView comes from the base view. It is passed on before setData so that
                // hotel taps on each item can show tips.
                if (actionView != null) {
                    itemView.setIOrderDetailStatusActionView(actionView);
                }
                // The pre-increment numbers the items from 1, which makes the first item hide its
                // divider.
                itemView.setData(carpoolSubOrder, ++index);
                constactPieceLayout.addView(itemView);
            }
        }
    }

    /**
     * Reads the order's category, so the order must be bound before a status callback runs.
     */
    private void updateVisibility() {
        if (order.getOrderCategory() == 3) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void showInitState() {
        // Each override calls the base first and then sets this view's own visibility, so this
        // view's choice is the one that holds.
        super.showInitState();

        // In the initial state the view is always hidden, whatever the category.
        setVisibility(GONE);
    }

    @Override
    public void showAgree() {
        super.showAgree();

        // Agree is one of the two states that can show the list.
        updateVisibility();
    }

    @Override
    public void showMissed() {
        super.showMissed();

        // Missed is the other state that shows the list for category 3.
        updateVisibility();
    }

    @Override
    public void showGet() {
        super.showGet();

        // From pickup onward, and in the final states, the list is always hidden.
        setVisibility(GONE);
    }

    @Override
    public void showArrived() {
        super.showArrived();

        setVisibility(GONE);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();

        setVisibility(GONE);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();

        setVisibility(GONE);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();

        setVisibility(GONE);
    }

    @Override
    public void showComplete() {
        super.showComplete();

        setVisibility(GONE);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();

        setVisibility(GONE);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();

        setVisibility(GONE);
    }
}
