/*
 * Binds the toolbar of the withdrawal list activity on top of the views bound by
 * BaseListActivity_ViewBinding, whose constructor runs first through super. unbind clears the
 * toolbar and then delegates to the parent, so the base fields are released after this class's
 * own.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletWithdrawActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyWalletWithdrawActivity target;

    @UiThread
    public MyWalletWithdrawActivity_ViewBinding(MyWalletWithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletWithdrawActivity_ViewBinding(MyWalletWithdrawActivity target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_wallet_withdraw, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MyWalletWithdrawActivity target = this.target;
        // A second call to unbind throws before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
