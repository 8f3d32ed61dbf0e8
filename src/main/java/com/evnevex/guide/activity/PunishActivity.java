/*
 * Connects a PunishListPresenter to the base list screen and asks for the first page in onCreate.
 * The presenter pages the score changes into PunishAdapter and reports the total score back
 * through onPunish. It holds this activity as its view until onDestroy detaches it.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.PunishAdapter;
import com.evnevex.guide.data.entity.PunishRoot;

import guide.PunishListPresenter;
import guide.callback.PunishCallback;

/**
 * 司导分数: the guide's current score and the paged list of score changes, loaded by
 * PunishListPresenter into PunishAdapter rows (swipe and list views come from BaseListActivity).
 */
public class PunishActivity extends BaseListActivity implements PunishCallback {

    Toolbar toolbar;
    TextView punishmentView;
    PunishListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_punish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        punishmentView = findViewById(R.id.punish_total_score);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter gets its view before it is handed to setPager and before the first
        // request, so its results have somewhere to go.
        presenter = new PunishListPresenter();
        presenter.setView(this);
        setPager(presenter);
        setAdapter(new PunishAdapter());
        requestData(true);
    }

    @Override
    public void onPunish(PunishRoot punish) {
        // A null root or an empty score leaves the previous text unchanged.
        if (punish != null && !TextUtils.isEmpty(punish.getPunishment())) {
            punishmentView.setText(punish.getPunishment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching runs after the base teardown, and nothing here uses the presenter afterwards.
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
