/*
 * Lets the user enter a named extra charge with a price and hands it to an OverDialogListener.
 * show() clears both inputs and makes the overlay visible. onClick either confirms with the parsed
 * price and trimmed name, cancels, or ignores the tap. The ok and cancel paths then hide the
 * overlay.
 */
package com.evnevex.guide.widget.ordermoney;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.tools.ValueUtil;

public class OM2OtherDialog extends RelativeLayout {

    @BindView(R.id.om2_other_dialog_name_input)
    EditText etName;
    @BindView(R.id.om2_other_dialog_price_input)
    EditText etPrice;

    OverDialogListener listener;

    public OM2OtherDialog(Context context) {
        this(context, null);
    }

    public OM2OtherDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.om2_other_dialog, this));
    }

    public void show(OverDialogListener listener) {
        this.listener = listener;
        etName.setText("");
        etPrice.setText("");
        setVisibility(View.VISIBLE);
    }

    /**
     * The root is registered so backdrop taps are consumed. With no matching case, a root tap
     * neither reports to the listener nor closes the overlay.
     */
    @OnClick({R.id.om2_other_dialog_root, R.id.om2_other_dailog_cancel, R.id.om2_other_dialog_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_other_dialog_ok:
                // An empty name or an empty price cancels; only a full item is added.
                if(isNameEmpty() || isPriceEmpty()){
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    if (listener != null) {
                        // The price goes in the first argument and the second is the literal 0.
                        // The name reaches the listener only on this path.
                        listener.onConfirm(getPrice(), 0, getName());
                    }
                }
                setVisibility(View.GONE);
                break;
            case R.id.om2_other_dailog_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Treats empty and whitespace-only text as empty; for example, "  " trims to length 0 and
     * counts as empty.
     */
    private boolean isNameEmpty() {
        if (TextUtils.isEmpty(etName.getText())) {
            return true;
        } else {
            if (etName.getText().toString().trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isPriceEmpty() {
        if (TextUtils.isEmpty(etPrice.getText())) {
            return true;
        } else {
            if (etPrice.getText().toString().trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    private String getName() {
        if (etName != null) {
            return etName.getText().toString().trim();
        }
        return "";
    }

    /**
     * Parses the untrimmed text with ValueUtil.parseIntOrZero. On the ok path this runs only after
     * isPriceEmpty has returned false.
     */
    private int getPrice() {
        if (etPrice != null) {
            return ValueUtil.parseIntOrZero(etPrice.getText().toString());
        }
        return 0;
    }
}
