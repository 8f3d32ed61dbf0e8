/*
 * Shows an order's fee description, change or cancellation rules and booking notes as three
 * sections, one of which is chosen by a floating tab strip. bindOrder fills the sections from the
 * Order and picks its source by order type: LINENT and TRAFFIC orders use plain text fields (cost
 * description, change rules, special state list, guide attention), while other types use
 * structured fee info, cancel info and tips lists. Each order-state callback rebinds and refreshes
 * the price view, then shows the note section or resets it. A tab click shows one section, hides
 * the other two, and then tells the optional listener. The tab strip can be moved between its own
 * container and a container handed in through setExternalTabContainer.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.CancelInfoBean;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderFeeInfo;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderTypeInit;
import com.evnevex.guide.data.entity.TipsInfo;
import com.evnevex.guide.data.entity.TipsInfoBean;
import com.evnevex.guide.utils.DeviceUtils;

/**
 * Implements the tab listener so that the floating tab view calls back into this view when a
 * section tab is clicked.
 */
public class OrderNotesView extends BaseOrderView implements OrderDetailNoteFloatTabView.OnTabClickListener {

    /**
     * feeContentLayout, llRuleLayout and llNoteLayout are the three sections that the tabs switch
     * between, and adjustMinHeights gives each of them the same minimum height.
     */
    @BindView(R.id.order_info_notes_fee_content_layout)
    LinearLayout feeContentLayout;//费用说明layout

    @BindView(R.id.order_info_notes_fee_content_layout2)
    LinearLayout feeContentLayout2;//费用说明

    @BindView(R.id.order_info_notes_fee_content_price)
    OrderPriceView orderPriceView;//费用明细

    @BindView(R.id.order_notes_fee_content_fee1_layout)
    LinearLayout feeContnetInfo1Layout;//费用包含

    @BindView(R.id.order_notes_fee_content_fee1)
    TextView feeContentInfo1;//费用包含

    @BindView(R.id.order_notes_fee_content_fee2_layout)
    LinearLayout feeContnetInfo2Layout;//包含附加费用

    @BindView(R.id.order_notes_fee_content_fee2)
    TextView feeContentInfo2;//包含附加费用

    @BindView(R.id.order_notes_fee_content_fee3_layout)
    LinearLayout feeContnetInfo3Layout;//不包含项目费

    @BindView(R.id.order_notes_fee_content_fee3)
    TextView feeContentInfo3;//不包含项目费

    @BindView(R.id.order_info_notes_fee_content)
    TextView feeContentText;//费用说明

    @BindView(R.id.order_info_notes_rule)
    LinearLayout llRuleLayout;//取消规则

    @BindView(R.id.order_info_notes_note)
    LinearLayout llNoteLayout;//预定须知

    @BindView(R.id.order_detail_float_tab_container)
    FrameLayout internalTabContainer;
    /**
     * Created in the constructor only when the internal container is empty; this one instance is
     * then moved between the internal and external containers.
     */
    OrderDetailNoteFloatTabView floatTabView;

    /**
     * Stays null until setExternalTabContainer is called, and while it is null moveFloatTab does
     * nothing.
     */
    private FrameLayout externalTabContainer;

    public void setFloatTabClickListener(OnNotesChangeListener listener) {
        this.floatTabListener = listener;
    }

    /**
     * Optional; when it is null, a tab click still switches sections but notifies no one.
     */
    OnNotesChangeListener floatTabListener;

    public interface OnNotesChangeListener {
        void onTabChanged();
    }

    public OrderNotesView(Context context) {
        this(context, null);
    }

    public OrderNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding has to come first, because adjustMinHeights and the container check below both
        // read bound fields.
        ButterKnife.bind(this, inflate(context, R.layout.order_info_notes_layout, this));
        adjustMinHeights();
        if (internalTabContainer.getChildCount() == 0) {
            floatTabView = new OrderDetailNoteFloatTabView(getContext());
            floatTabView.setOnTabClickListener(this);
            internalTabContainer.addView(floatTabView);
        }
    }

    /**
     * 移动 float tab 至外部或内部
     *
     * @param isOut true 时移至外部容器，false 时移回内部容器
     */
    public void moveFloatTab(boolean isOut) {
        // Does nothing unless both containers are present.
        if (internalTabContainer == null || externalTabContainer == null) return;
        if (isOut) {
            // The move happens only when the destination has no children, so repeated calls never
            // add the tab twice, and a destination that already holds any view blocks the move.
            if (externalTabContainer.getChildCount() == 0) {
                internalTabContainer.removeView(floatTabView);
                externalTabContainer.addView(floatTabView);
            }
        } else {
            if (internalTabContainer.getChildCount() == 0) {
                externalTabContainer.removeView(floatTabView);
                internalTabContainer.addView(floatTabView);
            }
        }
    }

    public void setExternalTabContainer(FrameLayout externalTabContainer) {
        this.externalTabContainer = externalTabContainer;
    }

    /**
     * For example, if the screen height is 1920 px and 110 dp converts to 330 px, each section
     * gets a minimum height of 1590 px.
     */
    void adjustMinHeights() {
        // screen height minus 110dp
        final int minHeight = DeviceUtils.getScreenHeight(YDJApplication.instance)
                - DeviceUtils.dpToPx(YDJApplication.instance, 110);
        feeContentLayout.setMinimumHeight(minHeight);
        llRuleLayout.setMinimumHeight(minHeight);
        llNoteLayout.setMinimumHeight(minHeight);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);

        // For these two types the structured fee block is hidden, and the cost description is
        // shown only when its display flag is exactly 1; any other flag leaves feeContentText as
        // it was.
        if (order.getOrderTypeInit() == OrderTypeInit.LINENT
                || order.getOrderTypeInit() == OrderTypeInit.TRAFFIC) {
            feeContentLayout2.setVisibility(GONE);
            if (order.getDisplayCostDescription() == 1) {
                feeContentText.setVisibility(VISIBLE);
                feeContentText.setText(order.getCostDescription());
            }
        } else {
            OrderFeeInfo feeInfo = order.getFeeInfo();
            // A null feeInfo leaves the three fee rows in their previous state.
            if (feeInfo != null) {
                // Each of the three rows follows the same rule: it is shown with its text when the
                // string is non-empty, and hidden when the string is null or empty.
                if (!TextUtils.isEmpty(feeInfo.getIncludeStr())) {
                    feeContnetInfo1Layout.setVisibility(VISIBLE);
                    feeContentInfo1.setText(feeInfo.getIncludeStr());
                } else {
                    feeContnetInfo1Layout.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(feeInfo.getIncludeAttachStr())) {
                    feeContnetInfo2Layout.setVisibility(VISIBLE);
                    feeContentInfo2.setText(feeInfo.getIncludeAttachStr());
                } else {
                    feeContnetInfo2Layout.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(feeInfo.getExcludeStr())) {
                    feeContnetInfo3Layout.setVisibility(VISIBLE);
                    feeContentInfo3.setText(feeInfo.getExcludeStr());
                } else {
                    feeContnetInfo3Layout.setVisibility(GONE);
                }
            }
        }

        // The rule section is cleared first, so binding the same view again does not stack cards;
        // the change-rules card goes first and the special-notes card after it.
        if (order.getOrderTypeInit() == OrderTypeInit.LINENT
                || order.getOrderTypeInit() == OrderTypeInit.TRAFFIC) {
            llRuleLayout.removeAllViews();
            if (!TextUtils.isEmpty(order.getChangeRules())) {
                OrderNotesNoteView view = new OrderNotesNoteView(getContext());
                view.setNote(order.getChangeRules());
                llRuleLayout.addView(view);
            }
            if (order.getSpecialStateList() != null && order.getSpecialStateList().size() > 0) {
                // The special state list is wrapped in a CancelInfoBean with a fixed title, so the
                // same note view can render it as a card.
                CancelInfoBean cancelInfoBean = new CancelInfoBean();
                cancelInfoBean.setNote("特别说明");
                cancelInfoBean.setContentList(order.getSpecialStateList());

                OrderNotesNoteView view = new OrderNotesNoteView(getContext());
                view.setCancelInfo(cancelInfoBean);

                llRuleLayout.addView(view);
            }
        } else {
            // For other types the section is cleared and rebuilt only when the cancel text list is
            // non-empty; otherwise the earlier content stays.
            if (order.getCancelInfo() != null && order.getCancelInfo().getTextList() != null && order.getCancelInfo()
                    .getTextList()
                    .size() > 0) {
                llRuleLayout.removeAllViews();
                // A cancelled order gets an OrderBottomView placed above the cancel cards; it is
                // given this.order, not the order parameter.
                if(order.getOrderStatus() != null && order.getOrderStatus() == OrderState.CANCELLED){
                    OrderBottomView bottomView = new OrderBottomView(getContext());
                    llRuleLayout.addView(bottomView);
                    bottomView.bindOrder(activity, this.order);
                }
                for (CancelInfoBean cancelInfoBean : order.getCancelInfo().getTextList()) {
                    OrderNotesNoteView view = new OrderNotesNoteView(getContext());
                    view.setCancelInfo(cancelInfoBean);
                    llRuleLayout.addView(view);
                }
            }
        }

        if (order.getOrderTypeInit() == OrderTypeInit.LINENT
                || order.getOrderTypeInit() == OrderTypeInit.TRAFFIC) {
            llNoteLayout.removeAllViews();
            // When there is no guide attention text, no note card is added and
            // updateNoteVisibility(false) resets the tabs and may hide the note section.
            if (TextUtils.isEmpty(order.getGuideAttention())) {
                updateNoteVisibility(false);
            } else {
                OrderNotesNoteView view = new OrderNotesNoteView(getContext());
                view.setTitle(order.getGuideAttention());
                llNoteLayout.addView(view);
            }
        } else {
            // Same rule as the cancel info: the note section is cleared and rebuilt only when the
            // tips list is non-empty.
            TipsInfo tipsInfo = order.getTipsInfo();
            if (tipsInfo != null && tipsInfo.getTipsList() != null && tipsInfo.getTipsList().size() > 0) {
                llNoteLayout.removeAllViews();
                for (TipsInfoBean tipsInfoBean : tipsInfo.getTipsList()) {
                    OrderNotesNoteView view = new OrderNotesNoteView(getContext());
                    view.setTipsInfo(tipsInfoBean);
                    llNoteLayout.addView(view);
                }
            }
        }

    }

    @Override
    public void showMissed() {
        // A missed order hides this whole view.
        setVisibility(GONE);
    }

    @Override
    public void showInitState() {
        // Init and agree pass false, which resets the tabs; every later state below passes true.
        super.showInitState();
        refreshPrice();
        updateNoteVisibility(false);
    }

    @Override
    public void showAgree() {
        super.showAgree();
        refreshPrice();
        updateNoteVisibility(false);
    }

    @Override
    public void showGet() {
        super.showGet();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        refreshPrice();
        updateNoteVisibility(true);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        refreshPrice();
        updateNoteVisibility(true);
    }

    /**
     * Reads the activity and order fields held by the base view, so it depends on bindOrder having
     * set them.
     */
    private void refreshPrice() {
        orderPriceView.bindOrder(activity, order);
        orderPriceView.refreshPriceInfo();
    }

    private void updateNoteVisibility(boolean isVisible) {
        // Passing false always resets the tabs first, whether or not the visibility below changes.
        if (!isVisible) {
            floatTabView.resetTabs();
        }
        // Visibility changes only when neither the fee nor the rule section is shown; isShown is
        // also false when an ancestor is hidden or the view is detached.
        if (!feeContentLayout.isShown() && !llRuleLayout.isShown()) {
            llNoteLayout.setVisibility(isVisible ? VISIBLE : GONE);
            // For LINENT or TRAFFIC orders with empty guide attention, the note section is hidden
            // and the tabs are reset even when isVisible is true, because that section has no
            // card.
            if (order.getOrderTypeInit() == OrderTypeInit.LINENT
                    || order.getOrderTypeInit() == OrderTypeInit.TRAFFIC) {
                if (TextUtils.isEmpty(order.getGuideAttention())) {
                    floatTabView.resetTabs();
                    llNoteLayout.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Each of these three helpers leaves exactly one section visible.
     */
    private void showNoteLayout() {
        llNoteLayout.setVisibility(VISIBLE);
        feeContentLayout.setVisibility(GONE);
        llRuleLayout.setVisibility(GONE);
    }

    private void showFeeLayout() {
        llNoteLayout.setVisibility(GONE);
        feeContentLayout.setVisibility(VISIBLE);
        llRuleLayout.setVisibility(GONE);
    }

    private void showRuleLayout() {
        llNoteLayout.setVisibility(GONE);
        feeContentLayout.setVisibility(GONE);
        llRuleLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onNoticesTabClick() {
        // The section is switched before the listener is called, so the listener already sees the
        // new visibility.
        showNoteLayout();
        if (floatTabListener != null) {
            floatTabListener.onTabChanged();
        }
    }

    @Override
    public void onPriceDescriptionTabClick() {
        showFeeLayout();
        if (floatTabListener != null) {
            floatTabListener.onTabChanged();
        }
    }

    @Override
    public void onPriceBackTabClick() {
        showRuleLayout();
        if (floatTabListener != null) {
            floatTabListener.onTabChanged();
        }
    }

}
