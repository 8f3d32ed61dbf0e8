/*
 * Binds MyStoreActivity's view fields from an inflated tree and attaches its one click handler,
 * then clears both in unbind(). The show-all text view is both a field and a click target, so it
 * is fetched untyped, cast to TextView, and kept in viewShowAll for later listener removal.
 * unbind() may run only once; a second call throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.RadoView;

public class MyStoreActivity_ViewBinding implements Unbinder {
    private MyStoreActivity target;
    /**
     * The show-all view kept for unbind(), which must detach the listener that captures the
     * activity.
     */
    private View viewShowAll;

    @UiThread
    public MyStoreActivity_ViewBinding(MyStoreActivity myStoreActivity) {
        // Searches from the decor view, so the activity's layout must already be inflated.
        this(myStoreActivity, myStoreActivity.getWindow().getDecorView());
    }

    @UiThread
    public MyStoreActivity_ViewBinding(final MyStoreActivity myStoreActivity, View view) {
        this.target = myStoreActivity;
        myStoreActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        myStoreActivity.tvStoreTxt1 = Utils.findRequiredViewAsType(view, R.id.my_store_info_store_txt1, "field 'tvStoreTxt1'", TextView.class);
        myStoreActivity.tvStoreTxt2 = Utils.findRequiredViewAsType(view, R.id.my_store_info_store_txt2, "field 'tvStoreTxt2'", TextView.class);
        myStoreActivity.tvStoreLabel2 = Utils.findRequiredViewAsType(view, R.id.my_store_info_store_txt2_label, "field 'tvStoreLabel2'", TextView.class);
        myStoreActivity.listView = Utils.findRequiredViewAsType(view, R.id.my_store_history_listview, "field 'listView'", RecyclerView.class);
        myStoreActivity.radoView = Utils.findRequiredViewAsType(view, R.id.my_store_img, "field 'radoView'", RadoView.class);
        // Throws IllegalStateException naming the field and method if the id is absent from the
        // tree.
        View findRequiredView = Utils.findRequiredView(view, R.id.my_store_history_showall, "field 'tvShowAll' and method 'onClick'");
        myStoreActivity.tvShowAll = Utils.castView(findRequiredView, R.id.my_store_history_showall, "field 'tvShowAll'", TextView.class);
        this.viewShowAll = findRequiredView;
        // Debounced so that rapid repeated taps trigger onClick, and so the history screen, only
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myStoreActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStoreActivity myStoreActivity = this.target;
        if (myStoreActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target marks this binding as released for the check above.
        this.target = null;
        myStoreActivity.toolbar = null;
        myStoreActivity.tvStoreTxt1 = null;
        myStoreActivity.tvStoreTxt2 = null;
        myStoreActivity.tvStoreLabel2 = null;
        myStoreActivity.listView = null;
        myStoreActivity.radoView = null;
        myStoreActivity.tvShowAll = null;
        this.viewShowAll.setOnClickListener(null);
        this.viewShowAll = null;
    }
}
