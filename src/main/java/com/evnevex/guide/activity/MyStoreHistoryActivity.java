/*
 * Shows the complete level-change history as a list paged by BaseListActivity. onCreate creates a
 * PrivilegeHistoryPresenter, attaches this screen as its view and registers it as the pager.
 * initList then installs a MyStoreAdapter and requests the first page, and onDestroy detaches the
 * presenter.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.MyStoreAdapter;

import guide.callback.BaseCallback;
import guide.PrivilegeHistoryPresenter;

public class MyStoreHistoryActivity extends BaseListActivity implements BaseCallback {
    MyStoreAdapter adapter2;
    PrivilegeHistoryPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store_history;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.presenter = new PrivilegeHistoryPresenter();
        this.presenter.setView(this);
        // Registered before initList calls requestData, which this screen issues only once here.
        setPager(this.presenter);
        initList();
    }

    private void initList() {
        setAdapter(new MyStoreAdapter(this));
        requestData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
