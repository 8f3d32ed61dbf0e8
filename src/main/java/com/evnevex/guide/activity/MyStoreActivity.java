/*
 * Shows the user's store and ranking details from a JSON-serialized PrivilegeBean passed in the
 * launching intent. onCreate parses the extra, and only when it is present does showPrivilege run.
 * That method fills the score and rank texts, feeds a three-entry score map to the RadoView chart
 * and lists the level log. It also offers a link to the full history screen once that log has
 * three or more entries. The three score helpers turn bean values into integers for the chart and
 * fall back to fixed values on any exception.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.MyStoreAdapter;
import com.evnevex.guide.data.bean.PrivilegeBean;
import com.evnevex.guide.widget.RadoView;

import java.util.LinkedHashMap;

public class MyStoreActivity extends BaseMessageHandlerActivity {
    /**
     * Intent extra name under which callers put the PrivilegeBean as a JSON string.
     */
    public static final String EXTRA_DATA_KEY = "key_data";
    PrivilegeBean privilege;

    @BindView(R.id.my_store_history_listview)
    RecyclerView listView;

    @BindView(R.id.my_store_img)
    RadoView radoView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.my_store_history_showall)
    TextView tvShowAll;

    @BindView(R.id.my_store_info_store_txt2_label)
    TextView tvStoreLabel2;

    @BindView(R.id.my_store_info_store_txt1)
    TextView tvStoreTxt1;

    @BindView(R.id.my_store_info_store_txt2)
    TextView tvStoreTxt2;

    private LinkedHashMap<String, Integer> buildScoreMap() {
        // A LinkedHashMap keeps insertion order, so the chart receives the three entries in
        // exactly the order they are put here.
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("服务星级", guideStarScore());
        linkedHashMap.put("其他", gradePScore());
        linkedHashMap.put("表态率", receiveRate());
        return linkedHashMap;
    }

    private Integer guideStarScore() {
        try {
            // Stars on the chart's 0-100 scale, truncated: a star of 4.5 gives 90. Any failure,
            // such as a null privilege, yields 0.
            return Integer.valueOf((int) ((double) this.privilege.getGuideStar() * 20.0));
        } catch (Exception unused) {
            return 0;
        }
    }

    // Maps the sign of the grade score to a fixed chart value
    private Integer gradePScore() {
        // A null privilege or a null score throws inside the try and drops to the default of 70
        // below, the same value a zero score gets.
        try {
            Integer score = this.privilege.getGradePScore();
            if (score.intValue() == 0) {
                return 70;
            }
            if (score.intValue() > 0) {
                return 90;
            }
            if (score.intValue() < 0) {
                return 50;
            }
        } catch (Exception unused) {
        }
        return 70;
    }

    private Integer receiveRate() {
        try {
            // Turns a fraction into a percentage and truncates: 0.856 gives 85. A null privilege
            // yields 0.
            return Integer.valueOf((int) (this.privilege.getReceiveRate() * 100.0f));
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing or empty extra leaves privilege null and skips showPrivilege, so the screen
        // keeps its layout defaults.
        String stringExtra = getIntent().getStringExtra(EXTRA_DATA_KEY);
        if (!TextUtils.isEmpty(stringExtra)) {
            this.privilege = new Gson().fromJson(stringExtra, PrivilegeBean.class);
            showPrivilege();
        }
    }

    private void showPrivilege() {
        if (this.privilege != null) {
            TextView textView = this.tvStoreTxt1;
            textView.setText(this.privilege.getGradeScore() + "");
            TextView textView2 = this.tvStoreTxt2;
            textView2.setText(this.privilege.getRankNum() + "");
            TextView textView3 = this.tvStoreLabel2;
            textView3.setText("我在" + this.privilege.getCityName() + "的排名");
            this.radoView.setMap(buildScoreMap());
            if (this.privilege.getLevelLog() != null) {
                MyStoreAdapter myStoreAdapter = new MyStoreAdapter(this);
                myStoreAdapter.addData(this.privilege.getLevelLog());
                this.listView.setLayoutManager(new LinearLayoutManager(this));
                this.listView.setAdapter(myStoreAdapter);
                // 0 is VISIBLE and 8 is GONE: with two log entries the show-all link is hidden,
                // and with three it appears.
                this.tvShowAll.setVisibility(this.privilege.getLevelLog().size() >= 3 ? 0 : 8);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the action bar's up arrow enabled in onCreate; it closes this
        // screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick({R.id.my_store_history_showall})
    public void onClick(View view) {
        // Opens the history screen with no extras; that screen requests its own data.
        if (view.getId() == R.id.my_store_history_showall) {
            startActivity(new Intent(this, MyStoreHistoryActivity.class));
        }
    }
}
