/*
 * Renders one extra-charge entry: its name, its value formatted with NumberFormatter, and a delete
 * icon with a divider. bind() stores the DayPriceOther so the delete handler can pass the same
 * object back. After the user confirms in an AlertDialog, that item goes to
 * OrderMoneyAdd2Activity.saveOtherPrice(). In read-only mode the icon and divider are hidden.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderMoneyAdd2Activity;
import com.evnevex.guide.data.entity.DayPriceOther;
import com.evnevex.guide.utils.NumberFormatter;

public class OM2OtherItem extends FrameLayout {

    @BindView(R.id.om2_other_detail_price2)
    TextView tvPrice;
    @BindView(R.id.om2_other_detail_msg2)
    TextView tvName;
    @BindView(R.id.line_vetch2)
    ImageView delLine;

    @BindView(R.id.om2_other_detail_delete2)
    ImageView delBtn;
    /**
     * Set by bind(). The delete confirmation reads it when the positive button is pressed, so the
     * item must be bound before any tap.
     */
    DayPriceOther item;

    public OM2OtherItem(@NonNull Context context) {
        this(context, null);
    }

    public OM2OtherItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.om2_other_item, this));
    }

    public void bind(DayPriceOther item, boolean readOnly) {
        this.item = item;
        // item must not be null, since getName() is called without a check.
        tvName.setText(item.getName());
        tvPrice.setText("¥ " + NumberFormatter.formatDecimal(item.getValue()));
        // The controls are only hidden here; a false readOnly leaves them as inflated.
        if(readOnly){
            delBtn.setVisibility(View.GONE);
            delLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.om2_other_detail_delete2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.om2_other_detail_delete2:
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.money_del_title)
                        .setPositiveButton(R.string.money_del_dialog_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The call happens only when the context is the order activity.
                                // Otherwise confirming just closes the dialog.
                                if (getContext() != null && getContext() instanceof OrderMoneyAdd2Activity) {
                                    ((OrderMoneyAdd2Activity) getContext()).saveOtherPrice(item);
                                }
                            }
                        })
                        .setNegativeButton(R.string.money_del_dialog_cancel, null)
                        .show();
                break;
        }
    }
}
