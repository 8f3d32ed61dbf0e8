/*
 * Binds the views of MyWalletSubmitDetailActivity: the constructor looks up each view by id in the
 * source view and assigns it to the activity's matching field, and unbind clears the same fields.
 * Each lookup uses findRequiredViewAsType, which fails when a view is absent or of another type
 * and quotes the field name in its message. The one-argument constructor searches the window's
 * decor view, so the activity's layout must already be set.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletSubmitDetailActivity_ViewBinding implements Unbinder {
    /**
     * This field is held until unbind, and a null value afterwards marks the binding as cleared.
     */
    private MyWalletSubmitDetailActivity target;

    @UiThread
    public MyWalletSubmitDetailActivity_ViewBinding(MyWalletSubmitDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletSubmitDetailActivity_ViewBinding(MyWalletSubmitDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_wallet_submit_detail, "field 'toolbar'", Toolbar.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.tv_my_submit_money, "field 'money'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.tv_my_submit_account, "field 'account'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_my_submit_title, "field 'title'", TextView.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_my_submit_detail, "field 'll_detail'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_submit, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletSubmitDetailActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the activity's fields are nulled, so any later call
        // fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.money = null;
        target.account = null;
        target.title = null;
        target.ll_detail = null;
        target.mRecyclerView = null;
    }
}
