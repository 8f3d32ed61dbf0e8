/*
 * A vertical timeline of appeal log entries. showLogs inflates one row per ComplainLogBean into
 * rootLayout, and bindLogItem fills each row's text, remark and date. updateDotLine then trims the
 * row's connecting line on the first and last rows so it starts and ends at the row icons.
 */
package com.evnevex.guide.widget.appeals;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.ComplainLogBean;
import com.evnevex.guide.widget.order.JourneyDotLine;

import java.util.List;

public class AppealsLogView extends RelativeLayout {

    /**
     * Receives one inflated row per log entry; ButterKnife.bind in the constructor assigns it.
     */
    @BindView(R.id.appeals_log_layout)
    LinearLayout rootLayout;

    public AppealsLogView(Context context) {
        this(context, null);
    }

    public AppealsLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.appeals_log_layout, this);
        ButterKnife.bind(this, this);

    }

    /**
     * A null or empty list returns without touching rootLayout, so rows from an earlier call stay
     * on screen; otherwise old rows are removed first so entries are not duplicated.
     */
    public void showLogs(List<ComplainLogBean> characters) {
        if (characters != null && characters.size() > 0) {
            rootLayout.removeAllViews();
            int size = characters.size();
            for (int i = 0; i < size; i++) {
                View view = View.inflate(getContext(), R.layout.appeals_log_item, null);
                bindLogItem(view, characters, i);
                rootLayout.addView(view);
            }
        }
    }

    private void bindLogItem(View root, List<ComplainLogBean> characters, int positon) {
        ComplainLogBean bean = characters.get(positon);
        ((TextView) root.findViewById(R.id.appeals_log_item_content)).setText(buildApproverText(bean));
        TextView tipsTV = (TextView) root.findViewById(R.id.appeals_log_item_tips);
        if (!TextUtils.isEmpty(bean.getRemark())) {
            tipsTV.setVisibility(View.VISIBLE);
            tipsTV.setText(bean.getRemark());
        } else {
            tipsTV.setVisibility(View.GONE);
        }
        ((TextView) root.findViewById(R.id.appeals_log_item_date)).setText(bean.getDate());

        JourneyDotLine mDotLineView = (JourneyDotLine) root.findViewById(R.id.appeals_log_item_line);
        updateDotLine(mDotLineView, characters, positon);
    }

    /**
     * Adds the full-width comma only when both parts exist: ("A", "B") gives "A，B", (empty, "B")
     * gives "B", and both empty give an empty string.
     */
    private String buildApproverText(ComplainLogBean complainLogBean) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(complainLogBean.getApprover())) {
            sb.append(complainLogBean.getApprover());
        }
        if (!TextUtils.isEmpty(complainLogBean.getOpt())) {
            if (sb.length() > 0) {
                sb.append("，");
            }
            sb.append(complainLogBean.getOpt());
        }
        return sb.toString();
    }

    private void updateDotLine(JourneyDotLine mDotLineView, List<ComplainLogBean> characters, int positon) {

        // The cast needs the line's parent in the item layout to be a RelativeLayout. A one-entry
        // list gets both rules, so its line spans only the icon; middle rows keep the layout's own
        // extent.
        LayoutParams layoutParams = (LayoutParams) mDotLineView.getLayoutParams();
        if (positon == 0) {
            layoutParams.addRule(ALIGN_TOP, R.id.appeals_log_item_img);
        }

        if (positon == characters.size() - 1) {
            layoutParams.addRule(ALIGN_BOTTOM, R.id.appeals_log_item_img);
        }

        // Reassigning the params makes the added rules apply on the next layout pass.
        mDotLineView.setLayoutParams(layoutParams);
    }

}
