/*
 * Shows the night service fee row of an order's price form in one of two states: an add button, or
 * a detail line with the fee amount and a delete icon. bind() picks the state from the
 * DayPriceInfo item, the unit bean and readOnly. readOnly is kept in a field because showDetail
 * and showAddButton read it to hide the editing controls. Taps are forwarded to
 * OrderMoneyAdd2Activity, which opens the night dialog or, after a confirmation, deletes the fee.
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

public class OM2NightView extends FrameLayout {

    @BindView(R.id.om2_night_btn)
    TextView tvAddBtn;
    @BindView(R.id.om2_night_unit)
    TextView tvPriceInfo;
    @BindView(R.id.om2_over_detail_layout)
    ConstraintLayout detailLayout;
    @BindView(R.id.om2_night_detail_price)
    TextView tvPrice;
    @BindView(R.id.om2_night_detail_delete)
    ImageView delBtn;
    @BindView(R.id.line_vetch)
    ImageView delLine;

    /**
     * Set by bind() before any show method runs; false until the first bind.
     */
    boolean readOnly;

    public OM2NightView(@NonNull Context context) {
        this(context, null);
    }

    public OM2NightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.om2_night_view, this));
    }

    public void bind(DayPriceInfo item, OrderMoneyUnitBean unitBean, boolean readOnly) {
        this.readOnly = readOnly;
        //只做数据展示用
        if(readOnly && item != null && item.getNightFee() > 0){
            tvPriceInfo.setText("服务费" + item.getNightFee() + "元");
            tvAddBtn.setVisibility(View.GONE);
            showDetail(item);
            return;
        }
        // A null unit bean leaves the label's previous text in place.
        if (unitBean != null) {
            tvPriceInfo.setText("服务费" + unitBean.getChargeNight() + "元");
        }
        // Outside that case the detail shows only when the item marks night service. A null item
        // shows the add button, which showAddButton hides again when readOnly is set.
        if (item != null && item.isNightServer()) {
            showDetail(item);
        } else {
            showAddButton();
        }
    }

    private void showDetail(DayPriceInfo item) {
        tvAddBtn.setVisibility(View.GONE);
        if (detailLayout != null) {
            detailLayout.setVisibility(View.VISIBLE);
            tvPrice.setText("¥ " + NumberFormatter.formatDecimal(item.getNightFee()));
            if (readOnly) {
                delBtn.setVisibility(View.GONE);
                delLine.setVisibility(View.GONE );
            }
        }
    }

    private void showAddButton() {
        tvAddBtn.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        if (detailLayout != null) {
            detailLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.om2_night_btn, R.id.om2_night_detail_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_night_btn:
                // instanceof is false for null and for any context that is not the order activity,
                // so in those cases the tap does nothing.
                if (getContext() != null && getContext() instanceof OrderMoneyAdd2Activity) {
                    ((OrderMoneyAdd2Activity) getContext()).showNightDialog();
                }
                break;
            case R.id.om2_night_detail_delete:
                // Deleting needs a confirmation. Only the positive button calls
                // deleteNightPrice(); the negative button has a null listener and just dismisses
                // the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.money_del_title)
                        .setPositiveButton(R.string.money_del_dialog_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getContext() != null && getContext() instanceof OrderMoneyAdd2Activity) {
                                    ((OrderMoneyAdd2Activity) getContext()).deleteNightPrice();
                                }
                            }
                        })
                        .setNegativeButton(R.string.money_del_dialog_cancel, null)
                        .show();
                break;
        }
    }
}
