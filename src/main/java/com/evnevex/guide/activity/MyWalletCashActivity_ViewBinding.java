/*
 * Binds MyWalletCashActivity's toolbar, empty-state panel, add label and list into its fields, and
 * sends clicks on the add label and the add-account control to its onClick. The add label is both
 * a field and a click target, so it is looked up once and then cast. unbind clears all four fields
 * and both listeners, and throws if it is called again.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletCashActivity_ViewBinding implements Unbinder {
    private MyWalletCashActivity target;

    private View addView;
    private View addAccountView;

    @UiThread
    public MyWalletCashActivity_ViewBinding(MyWalletCashActivity target) {
        // Uses the window's decor view as the root, which works only once setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletCashActivity_ViewBinding(final MyWalletCashActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_wallet_cash, "field 'toolbar'", Toolbar.class);
        target.rl_no_account = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet_cash_noaccount, "field 'rl_no_account'", RelativeLayout.class);
        View view;
        // The view is looked up untyped first so that the same view can take the click listener,
        // then stored in the field after a checked cast that fails with the quoted name.
        view = Utils.findRequiredView(source, R.id.tv_my_wallet_add, "field 'tv_add' and method 'onClick'");
        target.tv_add = Utils.castView(view, R.id.tv_my_wallet_add, "field 'tv_add'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_cash, "field 'mRecyclerView'", RecyclerView.class);
        // The add-account control gets a listener but no field, so the activity reaches it only
        // through onClick's view id.
        view = Utils.findRequiredView(source, R.id.tv_my_wallet_add_account, "method 'onClick'");
        addAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletCashActivity target = this.target;
        // Clearing target first makes a second call fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_no_account = null;
        target.tv_add = null;
        target.mRecyclerView = null;

        // Removing the listeners breaks the link from the views back to the activity.
        addView.setOnClickListener(null);
        addView = null;
        addAccountView.setOnClickListener(null);
        addAccountView = null;
    }
}
