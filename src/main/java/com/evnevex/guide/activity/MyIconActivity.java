/*
 * Reads one avatar URL from the intent, loads it once with GlideUtils, and finishes on any tap on
 * the image.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.GlideUtils;

/**
 * 头像放大: shows the guide's avatar full screen. The caller passes the large avatar under
 * "key_url", or only the small one under "key_default_url"; a tap closes the screen.
 */
public class MyIconActivity extends BasicActivity {

    public static final String KEY_URL = "key_url";
    public static final String KEY_DEFAULT_URL = "key_default_url";

    ImageView iconView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconView = findViewById(R.id.my_icon_image);
        String url = getIntent().getStringExtra(KEY_URL);
        // A missing or empty key_url falls back to the small avatar.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra(KEY_DEFAULT_URL);
        }
        // With neither URL present no load starts, and the image view keeps whatever its layout
        // gives it.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImageWithDefaultPlaceholder(this, iconView, url);
        }
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
