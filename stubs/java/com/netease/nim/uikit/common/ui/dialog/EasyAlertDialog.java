// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * A message with up to two buttons (negative left, positive right), laid out in code. A button's
 * color or size of NO_TEXT_COLOR / NO_TEXT_SIZE keeps the default.
 */
public class EasyAlertDialog extends Dialog {

    private static final int NO_TEXT_COLOR = -99999999;
    private static final float NO_TEXT_SIZE = -1E8F;

    private final TextView messageView;
    private final LinearLayout buttons;
    private Button negativeButton;
    private Button positiveButton;

    /**
     * There is no title view here, while the kit's dialog can show a title above the message.
     */
    public EasyAlertDialog(Context context) {
        super(context);
        int padding = ScreenUtil.dip2px(16);
        messageView = new TextView(context);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(Gravity.CENTER);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (negativeButton != null) {
            buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (positiveButton != null) {
            buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root, new ViewGroup.LayoutParams(ScreenUtil.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void addNegativeButton(CharSequence title, int color, float size, View.OnClickListener listener) {
        negativeButton = button(title, color, size, listener);
    }

    public void addPositiveButton(CharSequence title, int color, float size, View.OnClickListener listener) {
        positiveButton = button(title, color, size, listener);
    }

    private Button button(CharSequence title, int color, float size, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(title);
        if (color != NO_TEXT_COLOR) {
            button.setTextColor(color);
        }
        if (size != NO_TEXT_SIZE) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        button.setOnClickListener(listener);
        return button;
    }
}
