/*
 * Rebuilds one line from the JSON extra with Gson and fills the picture, name, days and range, and
 * earnings from it. The line is kept in a field for the two click handlers. The detail link opens
 * DrpDetailActivity with the line's detail URL, and "add" passes the goods number to
 * LineConfirmView with this activity. restartWithReason and onRetry2 are the two outcomes of that
 * add. restartWithReason sets RESULT_OK, which LinesAddActivity reads to reload its list.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideGoodsVo;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.widget.line.LineConfirmView;
import com.google.gson.Gson;

/**
 * One line (extra key_line, the line as JSON): its picture, name, days and range and what the
 * guide earns, a link to its itinerary, and "add" with the guide's reason (LineConfirmView).
 */
public class LinesInfoActivity extends BasicActivity {

    /**
     * The extra holds the whole GuideGoodsVo as JSON, written by LinesAddActivity with Gson, so
     * both sides must use the same field names.
     */
    public static final String KEY_LINE = "key_line";

    Toolbar toolbar;
    LineConfirmView confirmView;
    TextView addView;
    TextView reasonView;
    GuideGoodsVo line;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lines_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        confirmView = findViewById(R.id.lines_info_confirm);
        addView = findViewById(R.id.lines_info_add);
        reasonView = findViewById(R.id.lines_info_reason);
        // The line is parsed once here, and every view and both click handlers read from this
        // field.
        line = new Gson().fromJson(getIntent().getStringExtra(KEY_LINE), GuideGoodsVo.class);
        GlideUtils.loadImageWithLoadingPlaceholder(this, (ImageView) findViewById(R.id.lines_info_image), line.getGoodsPicture());
        ((TextView) findViewById(R.id.lines_info_name)).setText(line.getGoodsName());
        ((TextView) findViewById(R.id.lines_info_tips)).setText(line.getDaysCount() + "天  " + line.getVisitScopeDesc());
        ((TextView) findViewById(R.id.lines_info_money)).setText("可赚：" + line.getCurrency() + " " + line.getGuidePriceLocalFormat() + "起");
        // A line without a detail URL leaves this link inert; no screen opens.
        findViewById(R.id.lines_info_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(line.getGoodsDetailUrl())) {
                    Intent intent = new Intent(LinesInfoActivity.this, DrpDetailActivity.class);
                    intent.putExtra(DrpDetailActivity.KEY_URL, line.getGoodsDetailUrl());
                    startActivity(intent);
                }
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm view receives only the goods number and this activity, which it uses
                // to report how the add ended.
                confirmView.show(LinesInfoActivity.this, line.getGoodsNo());
            }
        });
    }

    /**
     * The line was added with this reason: shown as added, and the list is told to reload.
     */
    public void restartWithReason(String reason) {
        // Disabling the button stops the same line from being added twice from this screen.
        addView.setEnabled(false);
        addView.setText(R.string.lines_info_added);
        reasonView.setVisibility(View.VISIBLE);
        reasonView.setText(reason);
        // The result stays set when the screen is later closed by back or up, so the list reloads
        // whenever at least one add succeeded.
        setResult(RESULT_OK);
    }

    /**
     * Adding failed: the guide may add it again.
     */
    public void onRetry2() {
        // Only the button is re-enabled; its text and the reason view are left as they were.
        addView.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
