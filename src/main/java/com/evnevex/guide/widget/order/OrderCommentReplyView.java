/*
 * A reply box for order comments. showReplyBox records the comment id, shows the box with a
 * "回复<name>：" hint, focuses the edit text and raises the keyboard. A text watcher enables the
 * submit button only while the trimmed text is non-empty. Submitting checks the id and a minimum
 * length, then sends a CommentReply through ApiRequest; on response it clears and hides the box
 * and notifies the listener. Tapping the outer root layout hides the box and the keyboard. The
 * constructor inflates the layout and binds the views with ButterKnife.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evnevex.guide.R;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import callback2.OrderActionView;
import api.request.CommentReply;

public class OrderCommentReplyView extends RelativeLayout {
    @BindView(R.id.order_comment_reply_txt)
    TextInputEditText replyTxt;
    @BindView(R.id.order_comment_reply_submit)
    TextView submitBtn;

    /**
     * Set only by showReplyBox. submitReply returns without doing anything while this is null or
     * empty, so the box must be opened through showReplyBox before a submit can send anything.
     */
    private String replyId;

    public OrderActionView actionListener;
    public void setIOrderDetailStatusActionView(OrderActionView actionListener) {
        this.actionListener = actionListener;
    }

    TextWatcher replyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before counting, so whitespace-only input such as "   " gives
            // length 0 and keeps submit disabled.
            int len = replyTxt.getText().toString().trim().length();
            submitBtn.setEnabled(len > 0);
        }
    };

    public OrderCommentReplyView(Context context) {
        this(context, null);
    }

    public OrderCommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ButterKnife.bind must run before the watcher is added, because replyTxt stays null until
        // binding fills it.
        View view = inflate(context, R.layout.order_comment_reply_layout, this);
        ButterKnife.bind(this, view);
        replyTxt.addTextChangedListener(replyTextWatcher);
    }

    @OnClick({R.id.order_comment_reply_root_layout, R.id.order_comment_reply_content_layout, R.id.order_comment_reply_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_comment_reply_root_layout:
                setVisibility(GONE);
                hideKeyboard(replyTxt);
                break;
            // A click on the content layout does nothing but consumes the tap. This keeps a tap
            // inside the box from reaching the root layout, whose click hides the box.
            case R.id.order_comment_reply_content_layout:
                break;
            case R.id.order_comment_reply_submit:
                submitReply();
                break;
        }
    }

    public void showReplyBox(String replyId, String replyName) {
        this.replyId = replyId;
        setVisibility(VISIBLE);
        replyTxt.setHint("回复" + replyName + "：");
        replyTxt.requestFocus();
        showKeyboard(replyTxt);
    }

    private void submitReply() {
        if(TextUtils.isEmpty(replyId)) {
            return;
        }
        String content = replyTxt.getText().toString().trim();
        // The length is counted after trimming, so "  hello  " counts as 5 and is rejected here
        // even though the enabled button accepted it.
        if (content.length() < 8) {
            Toast.makeText(getContext(), "至少输入8个字", Toast.LENGTH_LONG).show();
            return;
        }
        // The keyboard is hidden before the request is sent, so it is hidden whether or not the
        // request later succeeds.
        hideKeyboard(replyTxt);
        CommentReply commentReply = new CommentReply(replyId, content);
        new ApiRequest(getContext(), commentReply, new ErrorHandlingCallback(getContext()){
            @Override
            public void onResponse(Object data) {
                // Clearing the text lets the next showReplyBox start empty. replyId is left as it
                // was.
                replyTxt.setText("");
                setVisibility(GONE);
                if (actionListener != null) {
                    actionListener.showError();
                }
            }
        }).execute();
    }

    public void showKeyboard(EditText inputEt) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEt, 1);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the manager is checked here before it is used.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
