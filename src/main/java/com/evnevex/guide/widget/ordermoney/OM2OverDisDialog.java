/*
 * Inline overlay for entering overtime and distance. setData stores a listener, shows the hourly
 * and per-kilometre rates and makes the layout visible. Tapping OK or cancel reports to that
 * listener and hides the overlay again. OK passes the two inputs as integers and null for the
 * price argument.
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

public class OM2OverDisDialog extends RelativeLayout {

    @BindView(R.id.om2_other_dialog_name_input)
    EditText etTime;
    @BindView(R.id.om2_over_dialog_dis_input)
    EditText etDistance;

    @BindView(R.id.om2_over_dailog_title3)
    TextView tvPriceUnit;

    /**
     * May stay null, in which case OK and cancel only hide the overlay.
     */
    OverDialogListener listener;

    public OM2OverDisDialog(Context context) {
        this(context, null);
    }

    public OM2OverDisDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.om2_over_dis_dialog, this);
        // Binding must follow inflation so the ids resolve inside the inflated children.
        ButterKnife.bind(this, view);
    }

    public void setData(OrderMoneyUnitBean unitBean, OverDialogListener listener) {
        this.listener = listener;
        // unitBean must be non-null. If the getters give 50 and 3, the text reads 50元/小时, then six
        // spaces, then 3元/公里.
        tvPriceUnit.setText(unitBean.getChargePerHour() + "元/小时" + "      " + unitBean.getChargePerKm() + "元/公里");
        setVisibility(VISIBLE);
    }


    // The root is bound only so that taps on it are consumed; they do nothing.
    @OnClick({R.id.om2_over_dialog_ok, R.id.om2_over_dailog_cancel, R.id.om2_over_dialog_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_over_dialog_ok:
                if (listener != null) {
                    // Both values are read before the overlay is hidden, and the third argument is
                    // always null here.
                    listener.onConfirm(getTime() , getDistance(), null);
                }
                setVisibility(GONE);
                break;
            case R.id.om2_over_dailog_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                setVisibility(GONE);
                break;
        }
    }

    private int getTime() {
        // The fields are null after unbinding, and in that case zero is reported.
        if (etTime != null) {
            return ValueUtil.parseIntOrZero(etTime.getText().toString());
        }
        return 0;
    }

    private int getDistance() {
        if (etDistance != null) {
            return ValueUtil.parseIntOrZero(etDistance.getText().toString());
        }
        return 0;
    }
}
