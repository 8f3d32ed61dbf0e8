/*
 * Combines two behaviours. An editor-action listener installed in the constructor turns done, next
 * or an Enter key press into one listener call. An onSelectionChanged override moves any selection
 * or cursor back to the end of the text. The listener can be set at any time, and actions arriving
 * before it is set are still consumed.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit box whose cursor stays after the last character, and which tells a listener when the
 * guide finishes typing (the keyboard's done or next action).
 */
public class LastInputEditText extends AppCompatEditText {

    public interface OnFinishComposingListener {
        void onFinishComposing();
    }

    private OnFinishComposingListener finishComposingListener;

    public LastInputEditText(Context context) {
        this(context, null);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style, so this constructor gives the look of a normal
        // EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on its key-down event, so one press does not report twice.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || enter) {
                    if (finishComposingListener != null) {
                        finishComposingListener.onFinishComposing();
                    }
                    // Returning true consumes the action, so the default done or next handling,
                    // such as moving focus, does not run.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.finishComposingListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // Any selection not collapsed at the end, e.g. a tap at index 2 of "abcde", is moved to 5.
        // setSelection fires this method again, but then both ends equal the length and nothing
        // more happens.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }
}
