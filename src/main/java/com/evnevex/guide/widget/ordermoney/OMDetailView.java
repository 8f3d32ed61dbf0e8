/*
 * Vertical list of price breakdown rows. setData clears the list and appends one OMDetailItemView
 * per charge: first the overtime item, then the night fee, then each entry of the other-cost list
 * in order. clear empties the list without adding rows.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;
import com.evnevex.guide.utils.NumberFormatter;

public class OMDetailView extends LinearLayout {


    @BindView(R.id.om_detail_view_root)
    LinearLayout rootLayout;

    public OMDetailView(Context context) {
        this(context, null);
    }

    public OMDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.om_detail_view, this);

        ButterKnife.bind(this, view);
    }

    public void setData(DayPriceInfo info) {
        // Removing first lets setData be called repeatedly without stacking rows. info must be
        // non-null, since it is read directly below.
        rootLayout.removeAllViews();
        String[] overItem = buildOverItem(info);
        if (overItem != null && overItem.length == 2) {
            OMDetailItemView itemView = new OMDetailItemView(getContext());
            itemView.setItem(overItem);
            rootLayout.addView(itemView);
        }

        // A night fee of zero or less adds no row.
        if (info.getNightFee() > 0) {
            OMDetailItemView itemView = new OMDetailItemView(getContext());
            itemView.setItem(new String[]{"夜间服务费", "¥" + NumberFormatter.formatDecimal(info.getNightFee())});
            rootLayout.addView(itemView);
        }

        if (info.getOtherCostList() != null && info.getOtherCostList().size() > 0) {
            // Each other cost becomes a row in list order, even one with a zero value.
            for (DayPriceOther other : info.getOtherCostList()) {
                OMDetailItemView itemView = new OMDetailItemView(getContext());
                itemView.setItem(new String[]{other.getName(), "¥" + NumberFormatter.formatDecimal(other.getValue())});
                rootLayout.addView(itemView);
            }
        }

    }

    public void clear() {
        if (rootLayout != null) {
            rootLayout.removeAllViews();
        }
    }

    /**
     * Picks one amount rather than a sum: the overtime price when positive, else the over-distance
     * price. With overtime 20 and distance 15, the row shows ¥ with 20 formatted. Returns null
     * when neither is positive, and setData skips that case.
     */
    public String[] buildOverItem(DayPriceInfo info) {
        String[] names = null;
        if (info.getOverTimePrice() > 0) {
            names = new String[]{getContext().getString(R.string.over_str), "¥" + NumberFormatter.formatDecimal(info.getOverTimePrice())};
        } else if (info.getOverDistancePrice() > 0) {
            names = new String[]{getContext().getString(R.string.over_str), "¥" + NumberFormatter.formatDecimal(info.getOverDistancePrice())};
        }
        return names;
    }
}
