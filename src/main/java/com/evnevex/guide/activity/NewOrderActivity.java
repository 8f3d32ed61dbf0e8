/*
 * Shows an order list inside a CommonOrderListFragment, either new orders or the orders of one
 * user, chosen by an int extra. onCreate reads the search type, sets the toolbar title to match
 * it, and then adds the fragment with the type and, for a user search, the user taken from a
 * string extra.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.fragment.CommonOrderListFragment;

public class NewOrderActivity extends BaseMessageHandlerActivity {
    public static final String EXTRA_SEARCH_TYPE = "search_type";
    public static final String EXTRA_SEARCH_USER = "search_user";
    public static final int SEARCH_TYPE_NEW = 0;
    public static final int SEARCH_TYPE_USER = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Bundle extras;
    int searchType = SEARCH_TYPE_NEW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An intent with no extras at all makes getExtras return null, and the next line would
        // then throw.
        extras = getIntent().getExtras();
        searchType = extras.getInt(EXTRA_SEARCH_TYPE, SEARCH_TYPE_NEW);
        reportUserStatus(searchType);
        onRetry2();
    }

    private void onRetry2() {
        // This stays empty unless the search is by user, and for SEARCH_TYPE_USER a missing extra
        // gives null.
        String searchUser = "";
        if (searchType == SEARCH_TYPE_USER) {
            searchUser = getIntent().getStringExtra(EXTRA_SEARCH_USER);
        }
        // After recreation the fragment manager restores the fragment itself, and adding another
        // would stack a second list in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_order_list_container) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Added only when the container holds no fragment yet; a restored one is kept as is.
        ft.add(R.id.fragment_order_list_container, CommonOrderListFragment.newInstance(searchType, searchUser));
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order;
    }

    private void reportUserStatus(int status) {
        // Any other type keeps the title set from getTitle in onCreate.
        switch (status) {
            case SEARCH_TYPE_NEW:
                getSupportActionBar().setTitle("新接到的订单");
                break;
            case SEARCH_TYPE_USER:
                getSupportActionBar().setTitle(getString(R.string.imchat_top_btn));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
