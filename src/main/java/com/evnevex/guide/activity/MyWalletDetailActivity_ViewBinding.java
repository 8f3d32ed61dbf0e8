/*
 * Binds MyWalletDetailActivity's toolbar, the two balance header containers with their amount and
 * title texts, and the pager into its fields, and routes clicks on both headers to onClick. Each
 * header container is both a field and a click target, so it is found once, cast, and kept for
 * unbinding. unbind nulls every field and both listeners, and throws if it is called twice.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

    public class MyWalletDetailActivity_ViewBinding implements Unbinder {
        private MyWalletDetailActivity target;

        private View yesView;
        private View noView;

        @UiThread
        public MyWalletDetailActivity_ViewBinding(MyWalletDetailActivity target) {
            // Using the decor view as the root requires the layout to be inflated before binding.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public MyWalletDetailActivity_ViewBinding(final MyWalletDetailActivity target, View source) {
            this.target = target;

            target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_wallet_detail, "field 'toolbar'", Toolbar.class);
            View view;
            // One untyped lookup serves both the listener and the cast, and the quoted text names
            // both uses in the error raised for a missing id.
            view = Utils.findRequiredView(source, R.id.ll_my_wallet_detail_yes, "field 'yes_ll' and method 'onClick'");
            target.yes_ll = Utils.castView(view, R.id.ll_my_wallet_detail_yes, "field 'yes_ll'", LinearLayout.class);
            yesView = view;
            // Both headers share onClick, which branches on the view id to choose page 0 or page
            // 1.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.ll_my_wallet_detail_no, "field 'no_ll' and method 'onClick'");
            target.no_ll = Utils.castView(view, R.id.ll_my_wallet_detail_no, "field 'no_ll'", LinearLayout.class);
            noView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The remaining views are plain typed lookups; a wrong type or a missing id throws
            // with the quoted field name.
            target.yes_money = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_yes, "field 'yes_money'", TextView.class);
            target.yes_title = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_yes_title, "field 'yes_title'", TextView.class);
            target.no_money = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_no, "field 'no_money'", TextView.class);
            target.no_title = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_no_title, "field 'no_title'", TextView.class);
            target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_wallet_detail, "field 'mViewPager'", ViewPager.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            MyWalletDetailActivity target = this.target;
            // A repeated unbind is rejected because target is cleared on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.toolbar = null;
            target.yes_ll = null;
            target.no_ll = null;
            target.yes_money = null;
            target.yes_title = null;
            target.no_money = null;
            target.no_title = null;
            target.mViewPager = null;

            // Detaching the listeners stops the header views from keeping the activity reachable.
            yesView.setOnClickListener(null);
            yesView = null;
            noView.setOnClickListener(null);
            noView = null;
        }
    }
