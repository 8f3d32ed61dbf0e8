/*
 * Lists the user's withdrawal records through the shared list base class, with WalletListPresenter
 * acting as both pager and data source. onCreate builds the toolbar, attaches the presenter to
 * this activity, hands it to setPager, then sets up the list and requests the first page. Tapping
 * a row opens the withdrawal detail screen for that row's number with the header title hidden.
 * When the presenter reports no data, an empty-state view is added as a header, and the presenter
 * is detached in onDestroy.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.MyWalletWithdrawListAdapter;
import com.evnevex.guide.data.entity.MyWalletSubmitList;
import com.evnevex.guide.utils.DeviceUtils;

import guide.WalletListPresenter;

import guide.callback.EmptyCallback;

public class MyWalletWithdrawActivity extends BaseListActivity implements EmptyCallback {
    @BindView(R.id.toolbar_my_wallet_withdraw)
    Toolbar toolbar;
    WalletListPresenter presenter;
    /**
     * Holds the current empty-state header, so the next empty report can remove it before adding
     * another.
     */
    View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_withdraw_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setLightStatusBar();
        presenter = new WalletListPresenter();
        // The view is attached and the pager registered before onCancel initialises the list and
        // makes the first request.
        presenter.setView(this);
        setPager(presenter);
        onCancel();
    }

    private void onCancel() {
        initList(new MyWalletWithdrawListAdapter(), new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a 10 dp top gap, converted to pixels with the application
                // context.
                outRect.set(0, DeviceUtils.dpToPx(YDJApplication.instance, 10), 0, 0);
            }
        });
        requestData(true);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the adapter holds no rows.
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    return;
                }
                // The bounds and type checks keep get(position) and the casts below from failing.
                if (position < adapter.getData().size() && adapter instanceof MyWalletWithdrawListAdapter) {
                    MyWalletWithdrawListAdapter listAdapter = (MyWalletWithdrawListAdapter) adapter;
                    Intent intent = new Intent(MyWalletWithdrawActivity.this, MyWalletSubmitDetailActivity.class);
                    intent.putExtra(MyWalletSubmitDetailActivity.EXTRA_DRAW_NO, ((MyWalletSubmitList.MyWalletSubmitListInfo) listAdapter.getData().get(position)).drawNo);
                    // Passing false hides the header title on the detail screen.
                    intent.putExtra(MyWalletSubmitDetailActivity.EXTRA_TITLE, false);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onEmptyData() {
        // Removing the previous view first keeps repeated empty reports from stacking several
        // headers.
        removeEmptyView(emptyView);
        emptyView = View.inflate(this, R.layout.activity_my_wallet_withdraw_list_empty, null);
        adapter.addHeaderView(emptyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with setView in onCreate and ends the presenter's link to this activity.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
