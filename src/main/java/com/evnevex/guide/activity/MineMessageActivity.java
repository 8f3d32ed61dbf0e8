/*
 * Sets up the toolbar and a list, then fetches the messages once from onCreate. The reply replaces
 * the adapter's data and switches the empty view on or off. Nothing reloads while the screen stays
 * open.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.MessageAdapter;
import com.evnevex.guide.data.entity.MessageEntity;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.MessageListRequest;

/**
 * 我的消息 (action 50, the notices row of the messages tab): the server's message list, each
 * message with its kind, unread dot, title, text and time.
 */
public class MineMessageActivity extends BasicActivity {

    private MessageAdapter adapter;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.mine_message_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyView = findViewById(R.id.mine_message_empty);
        RecyclerView list = findViewById(R.id.mine_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        loadMessages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadMessages() {
        // Only onResponse is overridden, so failures go to ErrorHandlingCallback's handling, and
        // the list and empty view keep their initial state.
        ApiRequest request = new ApiRequest(this, new MessageListRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                MessageEntity entity = (MessageEntity) response;
                // A null reply or a null message list is passed to setNewData as null. The empty
                // view is then decided from getData(). For example, zero messages show it and
                // three hide it.
                adapter.setNewData(entity == null || entity.messages == null ? null : entity.messages);
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        request.execute();
    }
}
