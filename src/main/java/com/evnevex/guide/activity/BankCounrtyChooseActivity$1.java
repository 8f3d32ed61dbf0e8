package com.evnevex.guide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BankCounrtyChooseActivity$1 implements TextWatcher {
    final /* synthetic */ BankCounrtyChooseActivity this$0;

    BankCounrtyChooseActivity$1(BankCounrtyChooseActivity bankCounrtyChooseActivity) {
        this.this$0 = bankCounrtyChooseActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Filters on every edit, using the field's current full text rather than the Editable
        // passed in; an emptied field is passed on as an empty string.
        BankCounrtyChooseActivity.access$4000(this.this$0, this.this$0.searchInput.getText().toString());
    }
}
