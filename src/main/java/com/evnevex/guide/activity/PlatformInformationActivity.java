/*
 * Lists platform messages for the signed-in guide, newest first, combining a local message store
 * with server fetches. messages is the single list shared with the adapter. loadMessages appends
 * pages read from the store, while fetchNewMessages asks the server for anything newer than the
 * first entry, saves it to the store and puts it at the front. A fetch starts on create, on
 * pull-to-refresh and on a local broadcast, and scrolling to the bottom reads the next stored
 * page. On destroy the unread count is reset to zero and that count is broadcast.
 */
package com.evnevex.guide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.PlatformMessageAdapter;
import com.evnevex.guide.data.bean.PlatformMessage;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import app.data.PushMessageStore;

import api.request.BaseRequest;
import api.request.MessageCenterListRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class PlatformInformationActivity extends BaseMessageHandlerActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView platformlist;
    @BindView(R.id.flash)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.empty_plat)
    RelativeLayout emptyLayout;
    /**
     * Created in onCreate before the first loadMessages call, which reads from it.
     */
    PushMessageStore messageStore;
    private PlatformMessageAdapter adapter;
    /**
     * Backs the adapter directly, so every change here must be followed by a notify call on the
     * adapter.
     */
    private ArrayList<PlatformMessage> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in initRecyclerView, so that call must come before loadMessages,
        // which calls adapter.notifyDataSetChanged.
        onRetry2();
        initRecyclerView();
        initScrollListener();
        messageStore = new PushMessageStore(YDJApplication.instance);
        loadMessages(0, true);

        IntentFilter store = new IntentFilter("platform_message_action");
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(messageReceiver, store);
    }

    public void onRetry2() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("平台信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any broadcast on platform_message_action, whatever its extras, starts a server fetch.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchNewMessages();
        }
    };

    /**
     * Reads one page from the store, starting at offset, for the stored user id (an empty string
     * when absent) and appends it. With 20 messages loaded, offset 20 asks for the entries after
     * those.
     */
    private void loadMessages(int offset, boolean fetchNew){
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        List<PlatformMessage> messageList = messageStore.queryByGuide(userId, offset);
        messages.addAll(messageList);
        reportUserStatus(messages.size());
        adapter.notifyDataSetChanged();

        if (fetchNew){
            fetchNewMessages();
        }
    }

    private void fetchNewMessages() {
        String latestID = "";
        // The first element is the newest, so its push_id tells the server where to resume; an
        // empty list sends an empty id.
        if (messages.size() > 0) {
            latestID = String.valueOf(messages.get(0).push_id);
        }
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        int cityId = UserPrefs.getInstance(YDJApplication.instance).getInt("user_city_id", 0);

        MessageCenterListRequest request = new MessageCenterListRequest(userId, String.valueOf(cityId), latestID);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {

            @Override
            public void onFailure(BaseRequest call, RequestResult requestResult) {
                super.onFailure(call, requestResult);
                reportUserStatus(messages.size());
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
                reportUserStatus(messages.size());
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Object obj) {
                ArrayList<PlatformMessage> newMsg = (ArrayList<PlatformMessage>) obj;
                messageStore.insertAll(newMsg);
                // New messages go in at index 0 to keep newest-first order, and the list then
                // scrolls to the top to show them.
                messages.addAll(0, newMsg);
                reportUserStatus(messages.size());
                adapter.notifyDataSetChanged();
                platformlist.scrollToPosition(0);
                refreshLayout.setRefreshing(false);
            }
        });
        // Each callback above calls setRefreshing(false), so a pull-to-refresh spinner stops on
        // success, failure or network error alike.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    public void initRecyclerView() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchNewMessages();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new PlatformMessageAdapter(messages, this);
        platformlist.setLayoutManager(linearLayoutManager);
        platformlist.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds one pixel above and below each item, which leaves a two-pixel gap between
                // rows.
                outRect.set(0, 1, 0, 1);
            }
        });
        platformlist.setHasFixedSize(true);
        reportUserStatus(messages.size());
        platformlist.setAdapter(adapter);
    }

    public void initScrollListener() {
        platformlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only when the list can no longer scroll down and the user moved downward.
                // It reads the next page from the store but does not contact the server.
                if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                    if (messages.size() > 0 && dy > 0) { //上划
                        loadMessages(messages.size(), false);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before sending the zero-count broadcast keeps this activity from reacting
        // to its own broadcast with another fetch.
        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(messageReceiver);
        // Stores 0 under the unread key for this user id, and the broadcast carries the same count
        // to other listeners.
        PreferenceStore.putIntPref(YDJApplication.instance, UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""), "platform_msg_unread_key", 0);
        Intent mIntent = new Intent("platform_message_action");
        mIntent.putExtra("key_platform_count", 0);
        LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(mIntent);
        super.onDestroy();
    }

    public void reportUserStatus(int countMsg) {
        // Shows the empty layout only when no message is held in memory, whatever the store
        // contains.
        if (countMsg == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_information;
    }
}
