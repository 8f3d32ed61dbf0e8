/*
 * Asks for an overtime amount and reports it to an OverDialogListener. show() fills the per-minute
 * rate label from the bean and makes the overlay visible. The ok button sends onConfirm with the
 * parsed time as the first argument and 0 and null for the others. Cancel sends onCancel, and both
 * paths hide the overlay.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderMoneyUnitBean;
import com.evnevex.tools.ValueUtil;

public class OM2OverDialog extends RelativeLayout {

    @BindView(R.id.om2_other_dialog_name_input)
    EditText etTime;
    @BindView(R.id.om2_over_dailog_title3)
    TextView tvPriceUnit;

    OverDialogListener listener;

    public OM2OverDialog(Context context) {
        this(context, null);
    }

    public OM2OverDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.om2_over_dialog, this));
    }

    /**
     * bean must not be null, because it is read without a check, unlike the unit bean in
     * OM2NightView.bind(). The input keeps its previous text between shows.
     */
    public void show(OrderMoneyUnitBean bean, OverDialogListener listener) {
        this.listener = listener;
        tvPriceUnit.setText("计费标准：" + bean.getChargePerMinute() + "元/分钟");
        setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.om2_over_dialog_root, R.id.om2_over_dailog_cancel, R.id.om2_over_dialog_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_over_dialog_ok:
                if (listener != null) {
                    listener.onConfirm(getTime(), 0, null);
                }
                setVisibility(View.GONE);
                break;
            case R.id.om2_over_dailog_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the input bound as etTime and parses it with parseIntOrZero; if the field is null, 0
     * is returned.
     */
    private int getTime() {
        if (etTime != null) {
            return ValueUtil.parseIntOrZero(etTime.getText().toString());
        }
        return 0;
    }
}
