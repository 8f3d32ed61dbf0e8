package com.evnevex.guide.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnevex.guide.utils.StringUtils;

class MoneySubmitActivity$4 implements TextWatcher {
    final /* synthetic */ MoneySubmitActivity this$0;

    MoneySubmitActivity$4(MoneySubmitActivity moneySubmitActivity) {
        this.this$0 = moneySubmitActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The submit button is enabled only when the text is non-empty, the input is valid and the
        // amount is positive; zero or a negative amount keeps it disabled.
        if (StringUtils.isEmpty(charSequence.toString()) || !this.this$0.isInputValid() || this.this$0.amount <= 0) {
            this.this$0.submitButton.setEnabled(false);
        } else {
            this.this$0.submitButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
