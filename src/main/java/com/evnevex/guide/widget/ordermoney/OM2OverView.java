/*
 * Row showing the overtime charge for a day's price. setData picks the title and unit rate from
 * the service type. It then either shows the summed overtime and over-distance price with a delete
 * button, or falls back to an add button. readOnly is set first and keeps the add and delete
 * controls hidden. Taps are forwarded to a hosting OrderMoneyAdd2Activity, and a delete happens
 * only after a confirmation dialog.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderMoneyAdd2Activity;
import com.evnevex.guide.data.bean.OrderMoneyUnitBean;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.utils.NumberFormatter;

public class OM2OverView extends FrameLayout {

    @BindView(R.id.om2_over_detail_layout)
    ConstraintLayout detailLayout;

    @BindView(R.id.om2_over_unit)
    TextView tvPrice;
    @BindView(R.id.om2_over_title)
    TextView tvTitle;

    @BindView(R.id.om2_over_btn)
    TextView tvAddBtn;

    @BindView(R.id.om2_over_detail_price)
    TextView tvDetailPrice;

    @BindView(R.id.om2_over_detail_delete)
    ImageView delBtn;

    @BindView(R.id.line_vetch)
    ImageView delLine;

    /**
     * Must be assigned before updateDetail or showDefault run, since both consult it.
     */
    boolean readOnly;

    public OM2OverView(@NonNull Context context) {
        this(context, null);
    }

    public OM2OverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.om2_over_view, this);
        ButterKnife.bind(this, view);
    }

    public void setData(String serviceType, DayPriceInfo info, OrderMoneyUnitBean bean, boolean readOnly) {
        this.readOnly = readOnly;
        // Types 1, 2 and 4 bill only time, per minute. Any other value, null included, shows the
        // hourly and per-kilometre rates.
        if ("1".equals(serviceType) || "2".equals(serviceType) || "4".equals(serviceType)){
            tvTitle.setText("超时费用");

            // A read-only view with recorded overtime shows the rate stored on info. Otherwise it
            // uses the current rate from bean, and with neither the previous text stays.
            if (readOnly && info != null && info.getOverTime() > 0){
                tvPrice.setText(info.getUnitTimePrice()+"元/分钟");
            }else if (bean != null){
                tvPrice.setText(bean.getChargePerMinute()+"元/分钟");
            }
        }else {
            tvTitle.setText("超时／超公里费用");
            if (bean != null){
                tvPrice.setText(bean.getChargePerHour() + "元/小时" + "    " + bean.getChargePerKm() + "元/公里");
            }
        }

        if (info != null){
            updateDetail(serviceType, info);
        }else {
            showDefault();
        }

        // Hides the add button whichever branch ran above.
        if (readOnly) {
            tvAddBtn.setVisibility(GONE);
        }
    }

    private void updateDetail(String serviceType, DayPriceInfo info) {
        // Sums both parts: overtime 20 and over-distance 15 show ¥ followed by 35 as formatted by
        // NumberFormatter.formatDecimal. A sum of zero or less reverts to the default state.
        double price = info.getOverTimePrice() + info.getOverDistancePrice();
        if (price > 0) {
            tvAddBtn.setVisibility(GONE);
            setDetailVisible(true);

            tvDetailPrice.setText("¥ " + NumberFormatter.formatDecimal(price));
        } else {
            showDefault();
        }
    }


    private void showDefault() {
        // In read-only mode the add button is left hidden.
        if (!readOnly) {
            tvAddBtn.setVisibility(VISIBLE);
        }
        setDetailVisible(false);
    }


    @OnClick({R.id.om2_over_btn, R.id.om2_over_detail_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_over_btn:
                // Only a host of that activity type is told; in any other context the tap does
                // nothing.
                if (getContext() != null && getContext() instanceof OrderMoneyAdd2Activity) {
                    ((OrderMoneyAdd2Activity) getContext()).onEditClicked();
                }
                break;
            case R.id.om2_over_detail_delete:
                // Deletion waits for the positive button, and the negative button only dismisses
                // the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.money_del_title)
                        .setPositiveButton(R.string.money_del_dialog_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getContext() != null && getContext() instanceof OrderMoneyAdd2Activity) {
                                    ((OrderMoneyAdd2Activity) getContext()).deleteDayPrice();
                                }
                            }
                        })
                        .setNegativeButton(R.string.money_del_dialog_cancel, null)
                        .show();
                break;
        }
    }

    private void setDetailVisible(boolean show) {
        if (detailLayout != null) {
            detailLayout.setVisibility(show ? VISIBLE : GONE);
        }
        // Read-only mode hides the delete icon and its divider; otherwise their visibility is left
        // as it was.
        if (readOnly) {
            delBtn.setVisibility(GONE);
            delLine.setVisibility(GONE);
        }
    }

}
