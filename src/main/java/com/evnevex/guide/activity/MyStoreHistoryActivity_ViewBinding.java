/*
 * Adds the toolbar binding on top of the bindings made by BaseListActivity_ViewBinding for
 * MyStoreHistoryActivity, and releases it before delegating to the parent's unbind.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyStoreHistoryActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyStoreHistoryActivity target;

    @UiThread
    public MyStoreHistoryActivity_ViewBinding(MyStoreHistoryActivity myStoreHistoryActivity) {
        this(myStoreHistoryActivity, myStoreHistoryActivity.getWindow().getDecorView());
    }

    @UiThread
    public MyStoreHistoryActivity_ViewBinding(MyStoreHistoryActivity myStoreHistoryActivity, View view) {
        // The parent binding runs first with the same root view; this class then adds only the
        // toolbar.
        super(myStoreHistoryActivity, view);
        this.target = myStoreHistoryActivity;
        myStoreHistoryActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MyStoreHistoryActivity myStoreHistoryActivity = this.target;
        if (myStoreHistoryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myStoreHistoryActivity.toolbar = null;
        // Own fields are cleared first; the parent then releases whatever it bound.
        super.unbind();
    }
}
