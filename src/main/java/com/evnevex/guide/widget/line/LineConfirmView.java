/*
 * Shows an overlay where the user types an optional note before a named line is added through an
 * AddAssociateGuideRequest. show() has to be called first: it stores the calling LinesInfoActivity
 * and the line name, reveals the overlay and opens the keyboard. Tapping the background or cancel
 * hides the overlay. OK sends the request, and the outcome goes back to the stored activity, which
 * restarts with the note on success or gets onRetry2 on failure. A text watcher keeps a
 * remaining-characters label in step with the input.
 */
package com.evnevex.guide.widget.line;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.LinesInfoActivity;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.CustomToast;

import api.request.AddAssociateGuideRequest;
import api.request.BaseRequest;

public class LineConfirmView extends RelativeLayout {

    @BindView(R.id.line_confirm_reply_txt)
    TextInputEditText etComment;
    @BindView(R.id.line_confirm_input_num)
    TextView tvInputNum;

    /**
     * Set by show(). Both request callbacks call into it, so it has to be set before OK is tapped.
     */
    LinesInfoActivity activity;

    private String lineName;

    public LineConfirmView(Context context) {
        this(context, null);
    }

    public LineConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.line_confirm_view, this);
        ButterKnife.bind(this, view);
        // textWatcher is a field initializer, which Java runs right after super(), so it is
        // already assigned here. This line must also follow bind, because etComment is null until
        // then.
        etComment.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.line_confirm_view_cancel, R.id.line_confirm_view_ok, R.id.line_confirm_root_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the backdrop dismisses the overlay the same way cancel does.
            case R.id.line_confirm_root_layout:{
                hideKeyboard(etComment);
                setVisibility(View.GONE);
            }
            break;
            case R.id.line_confirm_view_cancel: {
                hideKeyboard(etComment);
                setVisibility(View.GONE);
            }
            break;
            case R.id.line_confirm_view_ok: {
                hideKeyboard(etComment);
                // Without a line name the keyboard still closes, but the overlay stays open and
                // nothing is sent.
                if (!TextUtils.isEmpty(lineName)) {
                    setVisibility(View.GONE);
                    // The note is trimmed, so a note made only of spaces is sent as an empty
                    // string.
                    addLine(lineName, etComment.getText().toString().trim());
                }
            }
            break;
        }
    }

    private void addLine(final String lineName, final String comment) {
        AddAssociateGuideRequest addAssociateGuideRequest = new AddAssociateGuideRequest(lineName, comment);
        ApiRequest apiRequest = new ApiRequest(getContext(), addAssociateGuideRequest, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object returnObject) {
                // The toast is built with the stored activity rather than this view's context.
                CustomToast customToast = CustomToast.makeText(activity, "添加线路成功", 3000);
                customToast.setGravity(Gravity.CENTER, 0, 0);
                customToast.show();
                // The trimmed note is passed to the activity after the success toast is shown.
                activity.restartWithReason(comment);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult resultData) {
                // onRetry2 runs before the base class's error handling, so the activity reacts
                // first.
                activity.onRetry2();
                super.onFailure(request, resultData);
            }
        });
        apiRequest.execute();
    }

    public void show(LinesInfoActivity activity, String lineName) {
        this.activity = activity;
        this.lineName = lineName;
        setVisibility(View.VISIBLE);
        etComment.requestFocus();
        showKeyboard(etComment);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s and trims it, so leading and trailing spaces are not
            // counted. For example, "  hi " has length 2, giving 200 - 2 = 198 and the label 可输入
            // 198 字.
            String strs = etComment.getText().toString().trim();
            int wrodNum = strs.length();
            int surplusNum = 200 - wrodNum;
            tvInputNum.setText("可输入 " + surplusNum + " 字");
        }
    };

    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if the input method service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
