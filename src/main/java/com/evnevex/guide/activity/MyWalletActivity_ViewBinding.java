/*
 * Binds the wallet screen's views into fields of MyWalletActivity and routes clicks on the back
 * icon and the detail label to that activity's onClick, so the activity never looks the views up
 * itself. The constructor must run after the activity's layout is inflated, because every lookup
 * searches the given source view. unbind reverses each assignment and may be called only once.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    private View backView;
    private View detailView;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // The one-argument form searches the whole window, using the decor view as the root for
        // every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field in the quoted text, when the id is absent
        // or the view has another type, so the layout and the field must change together.
        target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_cash, "field 'tv_cash'", TextView.class);
        target.tv_no_cash = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_no_cash, "field 'tv_no_cash'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_total, "field 'tv_total'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_my_wallet_back, "method 'onClick'");
        backView = view;
        // The debounced listener ignores a repeat click that arrives before the previous one is
        // handled. Both views share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_wallet_detail, "method 'onClick'");
        detailView = view;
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
        MyWalletActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cash = null;
        target.tv_no_cash = null;
        target.tv_total = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the reference that the anonymous listener classes hold from
        // the views back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
