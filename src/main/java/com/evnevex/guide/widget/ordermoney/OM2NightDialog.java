/*
 * An in-layout overlay that asks whether to add the night service fee and reports the answer to an
 * OverDialogListener. show() stores the listener, fills the fee label from the unit bean's
 * getChargeNight() and makes the view visible. onClick then calls the listener and hides the view
 * again. Confirm sends onConfirm(0, 0, null), which carries no amount, so the receiver must take
 * the fee from its own data; cancel sends onCancel.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderMoneyUnitBean;

public class OM2NightDialog extends RelativeLayout {

    @BindView(R.id.om2_night_dailog_title3)
    TextView nightPriceInfo;

    OverDialogListener listener;

    public OM2NightDialog(Context context) {
        this(context, null);
    }

    public OM2NightDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.om2_night_dialog, this));
    }

    public void show(OrderMoneyUnitBean unitBean, OverDialogListener listener) {
        this.listener = listener;
        nightPriceInfo.setText("计费标准：服务费" + unitBean.getChargeNight() + "元");
        setVisibility(View.VISIBLE);
    }

    /**
     * The root is also registered, which makes it clickable, so taps on the backdrop are consumed.
     * No case matches its id, so the overlay stays open.
     */
    @OnClick({R.id.om2_night_dialog_root, R.id.om2_night_dailog_cancel, R.id.om2_other_dialog_name_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_other_dialog_name_input:
                if (listener != null) {
                    listener.onConfirm(0, 0, null);
                }
                setVisibility(View.GONE);
                break;
            case R.id.om2_night_dailog_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                setVisibility(View.GONE);
                break;
        }
    }
}
