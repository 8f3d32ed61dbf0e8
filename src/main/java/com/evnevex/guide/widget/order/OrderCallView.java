/*
 * Shows an overlay of contact actions for a single phone number: call, send a text, or copy the
 * number. show stores the number and reveals the overlay. Every tap hides the overlay again and
 * then does the action picked by the id of the tapped view.
 */
package com.evnevex.guide.widget.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.widget.CustomToast;
import com.evnevex.tools.SmsSender;

public class OrderCallView extends LinearLayout {

    /**
     * Holds whatever the last show call stored. Before any show call it is null, so show must run
     * before an action button is tapped.
     */
    private String phone;
    int callType;

    public OrderCallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        callType = 0;
        ButterKnife.bind(this, inflate(context, R.layout.order_call_view, this));
    }

    public OrderCallView(Context context) {
        this(context, null);
    }

    /**
     * The number is stored before the overlay becomes visible, so a tap can never act on an older
     * number.
     */
    public void show(String phone, int callType) {
        this.phone = phone;
        this.callType = callType;

        setVisibility(VISIBLE);
    }

    @OnClick({R.id.order_call_view_close, R.id.order_call_view_phone, R.id.order_call_view_message, R.id.order_call_view_copy, R.id.order_call_view_root})
    public void onClick(View view) {
        // Every branch hides the overlay first, so the overlay closes even if the action that
        // follows throws.
        switch (view.getId()) {
            // A tap on the root, which is probably the dimmed background, closes the overlay just
            // like the close button.
            case R.id.order_call_view_root:
            case R.id.order_call_view_close:
                setVisibility(GONE);
                break;
            case R.id.order_call_view_phone:
                setVisibility(GONE);
                ServiceCallHelper.getInstance().dialPhone(getContext(), phone);
                break;
            case R.id.order_call_view_message:
                setVisibility(GONE);
                // Opens the texting flow with an empty message body, so only the recipient is
                // filled in.
                SmsSender.sendSms(getContext(), phone, "");
                break;
            case R.id.order_call_view_copy:
                setVisibility(GONE);
                // Places the number on the system clipboard as plain text under the label
                // "phoneStr", replacing what was there.
                ClipboardManager systemService = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData phoneStr = ClipData.newPlainText("phoneStr", phone);
                systemService.setPrimaryClip(phoneStr);

                CustomToast toast = CustomToast.makeText(getContext(), "手机号已复制", 0);
                // The toast is centred on the screen instead of using its default position.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;

        }
    }
}
