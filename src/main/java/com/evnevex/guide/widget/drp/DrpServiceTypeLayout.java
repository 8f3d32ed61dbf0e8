/*
 * Inflates a two-row service layout and sets each row's height to a third of the screen width. It
 * keeps a DrpEntity given by the caller. openDetail opens DrpDetailActivity with a url passed as
 * the "url" extra.
 */
package com.evnevex.guide.widget.drp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.data.entity.DrpEntity;
import com.evnevex.guide.utils.DeviceUtils;

public class DrpServiceTypeLayout extends FrameLayout {

    DrpEntity entity;

    public DrpServiceTypeLayout(@NonNull Context context) {
        this(context, null);
    }

    public DrpServiceTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = inflate(context, R.layout.drp_service_type_parent_layout, this);
        ButterKnife.bind(this, root);

        // The screen width comes from the application instance rather than the view's context, so
        // on a 1080px screen each row is 360px high. The height is set once, at construction.
        root.findViewById(R.id.drp_service_first_line_layout).getLayoutParams().height = DeviceUtils.getScreenWidth(YDJApplication.instance) / 3;
        root.findViewById(R.id.drp_service_second_line_layout).getLayoutParams().height = DeviceUtils.getScreenWidth(YDJApplication.instance) / 3;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setDrpEntity(DrpEntity entity) {
        this.entity = entity;
    }

    private void openDetail(String url) {
        // A null or empty url starts nothing.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(getContext(), DrpDetailActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
