/*
 * Lists the groups of a carpool order: a title with the group count and the order's adult and
 * child counts, then one OrderConstactItemView for each CarpoolSubOrder. Each item is bound with
 * this view, and refreshItems collapses the detail of every item kept so far.
 */
package com.evnevex.guide.widget.order;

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

import java.util.ArrayList;
import java.util.List;

public class OrderConstactView3 extends LinearLayout {

    @BindView(R.id.order_info_constact_piece_layout)
    LinearLayout constactPieceLayout;

    @BindView(R.id.order_constact_view3_title)
    TextView constactView3Title;

    OrderConstactView parentView;
    Order order;
    List<OrderConstactItemView> pieceViews = new ArrayList<OrderConstactItemView>();
    List<CarpoolSubOrder> subOrders;

    public OrderConstactView3(Context context) {
        this(context, null);
    }

    public OrderConstactView3(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.order_constact_view3, this));
    }

    public void bindData(OrderConstactView parentView, Order order, List<CarpoolSubOrder> subOrders) {
        this.parentView = parentView;
        this.order = order;
        this.subOrders = subOrders;
        // subOrders must be non-null here, because size() is read before addPieceViews checks for
        // null. For example, 3 groups with 2 adults and 1 child give "共3组客人（2 成人 / 1 儿童）".
        constactView3Title.setText("共" + subOrders.size() + "组客人（" + getPasspagerTitle() + "）");
        addPieceViews();
    }

    /**
     * Leaves out a zero count and adds " / " only between two parts, so 0 adults and 1 child give
     * "1 儿童". Both counts at zero give an empty string; only missing passenger info gives the
     * fallback.
     */
    private String getPasspagerTitle() {
        if (order.getPassengerInfo() != null) {
            StringBuilder s = new StringBuilder();
            if (order.getPassengerInfo().getAdultNum() != 0) {
                s.append(order.getPassengerInfo().getAdultNum());
                s.append(" 成人");
            }
            if (order.getPassengerInfo().getChildNum() != 0) {
                if (s.length() > 0) {
                    s.append(" / ");
                }
                s.append(order.getPassengerInfo().getChildNum());
                s.append(" 儿童");
            }
            return s.toString();
        }
        return "0 成人 / 0 儿童";
    }

    /**
     * Rebuilds the rows from subOrders; each row is also added to pieceViews for refreshItems.
     */
    private void addPieceViews() {
        constactPieceLayout.removeAllViews();
        if (subOrders != null && subOrders.size() > 0) {
            for (CarpoolSubOrder subOrder : subOrders) {
                OrderConstactItemView piece = new OrderConstactItemView(getContext());
                piece.bind(parentView, order, subOrder, this);
                pieceViews.add(piece);
                constactPieceLayout.addView(piece);
            }
        }
    }

    /**
     * Calls collapseDetail on each kept item; before bindData the list is empty and nothing
     * happens.
     */
    public void refreshItems() {
        if (pieceViews != null && pieceViews.size() > 0) {
            for (OrderConstactItemView v : pieceViews) {
                v.collapseDetail();
            }
        }
    }
}
