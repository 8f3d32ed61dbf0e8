/*
 * Draws a three-tab strip for notices, price description and price back, and marks one tab as
 * selected. The constructor inflates the layout into this view and binds its children. A tap runs
 * onClick, which highlights the tapped tab with one of the select methods and then notifies the
 * listener. The select methods change only colors and underlines, so callers can sync the strip
 * without firing callbacks. resetTabs hides the notices tab and clicks the price description tab.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;

public class OrderDetailNoteFloatTabView extends LinearLayout {

    @BindView(R.id.order_detail_notes_tab_notices_tab)
    View order_detail_notes_tab_notices_tab;
    @BindView(R.id.order_detail_notes_tab_notices)
    TextView order_detail_notes_tab_notices;
    @BindView(R.id.order_detail_notes_tab_notices_line)
    View order_detail_notes_tab_notices_line;

    @BindView(R.id.order_detail_notes_tab_price_descrption_tab)
    View order_detail_notes_tab_price_descrption_tab;
    @BindView(R.id.order_detail_notes_tab_price_descrption)
    TextView order_detail_notes_tab_price_descrption;
    @BindView(R.id.order_detail_notes_tab_price_descrption_line)
    View order_detail_notes_tab_price_descrption_line;

    @BindView(R.id.order_detail_notes_tab_price_back)
    TextView order_detail_notes_tab_price_back;
    @BindView(R.id.order_detail_notes_tab_price_back_line)
    View order_detail_notes_tab_price_back_line;
    /**
     * Optional: callbacks are skipped while it is null.
     */
    OnTabClickListener listener;

    public OrderDetailNoteFloatTabView(Context context) {
        this(context, null);
    }

    public OrderDetailNoteFloatTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so bindings are resolved among its own children.
        ButterKnife.bind(this, View.inflate(context, R.layout.order_detail_notes_tab_layout, this));
        setBackgroundResource(R.drawable.order_detail_notes_tab_bg);
    }

    @OnClick({R.id.order_detail_notes_tab_notices_tab, R.id.order_detail_notes_tab_price_descrption_tab, R.id.order_detail_notes_tab_price_back_tab})
    public void onClick(View v) {
        // Highlighting happens before the listener runs, so a listener that reads the strip
        // already sees the new selection.
        switch (v.getId()) {
            case R.id.order_detail_notes_tab_notices_tab:
                selectNoticesTab();
                if (listener != null) {
                    listener.onNoticesTabClick();
                }
                break;
            case R.id.order_detail_notes_tab_price_descrption_tab:
                selectPriceDescriptionTab();
                if (listener != null) {
                    listener.onPriceDescriptionTabClick();
                }
                break;
            case R.id.order_detail_notes_tab_price_back_tab:
                selectPriceBackTab();
                if(listener != null){
                    listener.onPriceBackTabClick();
                }
                break;
        }
    }

    public void selectNoticesTab() {
        // The selected tab gets dark text 0xFF333333 and a visible underline, while the other two
        // get grey 0xFF888888 and hidden underlines. The other two select methods follow the same
        // pattern.
        order_detail_notes_tab_notices.setTextColor(0xFF333333);
        order_detail_notes_tab_notices_line.setVisibility(VISIBLE);
        order_detail_notes_tab_price_descrption.setTextColor(0xFF888888);
        order_detail_notes_tab_price_descrption_line.setVisibility(GONE);
        order_detail_notes_tab_price_back.setTextColor(0xFF888888);
        order_detail_notes_tab_price_back_line.setVisibility(GONE);
    }

    public void selectPriceDescriptionTab() {
        order_detail_notes_tab_notices.setTextColor(0xFF888888);
        order_detail_notes_tab_notices_line.setVisibility(GONE);
        order_detail_notes_tab_price_descrption.setTextColor(0xFF333333);
        order_detail_notes_tab_price_descrption_line.setVisibility(VISIBLE);
        order_detail_notes_tab_price_back.setTextColor(0xFF888888);
        order_detail_notes_tab_price_back_line.setVisibility(GONE);
    }

    public void selectPriceBackTab() {
        order_detail_notes_tab_notices.setTextColor(0xFF888888);
        order_detail_notes_tab_notices_line.setVisibility(GONE);
        order_detail_notes_tab_price_descrption.setTextColor(0xFF888888);
        order_detail_notes_tab_price_descrption_line.setVisibility(GONE);
        order_detail_notes_tab_price_back.setTextColor(0xFF333333);
        order_detail_notes_tab_price_back_line.setVisibility(VISIBLE);
    }

    public void resetTabs() {
        // These null checks keep the method from failing after unbind has cleared the bound
        // fields.
        if (order_detail_notes_tab_notices_tab != null) {
            order_detail_notes_tab_notices_tab.setVisibility(GONE);
        }
        if (order_detail_notes_tab_price_descrption_tab != null) {
            // performClick goes through the bound click listener, so onClick runs and the listener
            // also receives onPriceDescriptionTabClick.
            order_detail_notes_tab_price_descrption_tab.performClick();
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener){
        this.listener = listener;
    }

    /**
     * Implemented by the host to react to taps. Each method matches one tab and is called after
     * the strip has been highlighted.
     */
    public interface OnTabClickListener{
        void onNoticesTabClick();
        void onPriceDescriptionTabClick();
        void onPriceBackTabClick();
    }
}
