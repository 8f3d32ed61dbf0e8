/*
 * Shows one popup plan record as a banner inside the given container and handles taps on it.
 * show() checks the record's end time and status, inflates the drag layout, binds its views
 * through ButterKnife and fills in the title, content, first picture and button text. A dismiss
 * from the drag layout, a tap on the banner or button, and a tap on "more" each mark the plan read
 * through PopupPlanManager, and hide(true) also drops the record from the auto list. show() has to
 * run first, because the bound views and msgDragLayout exist only after it.
 */
package com.evnevex.guide.msg.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.DataCallback;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.PlatformInformationActivity;
import com.evnevex.guide.data.bean.PopupPlanGetRecord;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.PopupPlanManager;
import com.evnevex.guide.widget.MsgDragLayout;

public class DynamicViewUI extends MessageView {

    @BindView(R.id.top_msg_icon)
    ImageView msgIconView;
    @BindView(R.id.top_msg_btn)
    TextView msgBtn;
    @BindView(R.id.top_msg_title)
    TextView topMsgTitle;
    @BindView(R.id.top_msg_content)
    TextView topMsgContent;

    MsgDragLayout msgDragLayout;

    public DynamicViewUI(Activity activity, PopupPlanGetRecord record, ViewGroup container, DataCallback listener) {
        super(activity, record, container, listener);
    }

    @Override
    public void show() {
        // Nothing is shown when the end time fails isInValidTime or when the status is anything
        // but 1.
        if (!PopupPlanGetRecord.isInValidTime(record.getEndTime())) {
            return;
        }
        if (record.getStatus() != 1) {
            return;
        }
        if (activity == null || record == null || container == null) {
            return;
        }
        // The layout is inflated with no parent, so its size comes from the params passed to
        // addView below; the cast needs the layout's root to be a MsgDragLayout.
        msgDragLayout = (MsgDragLayout) LayoutInflater.from(activity).inflate(R.layout.top_message_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(msgDragLayout, layoutParams);
        // Binding has to follow inflation, because the setText and visibility calls below use the
        // fields it fills in.
        ButterKnife.bind(this, msgDragLayout);
        msgDragLayout.setViewReleasedListener(new MsgDragLayout.ViewReleasedListener() {
            @Override
            public void onDismiss() {
                // The banner is always removed together with its auto record, but the plan is
                // marked read and onComplete is called only when a listener was supplied.
                hide(true);
                if (DynamicViewUI.this.listener != null) {
                    // The record id is joined with "" so that markPlanRead receives it as a
                    // String.
                    PopupPlanManager.markPlanRead(PopupPlanManager.recordIdOf(record) + "", null);
                    DynamicViewUI.this.listener.onComplete();
                }
            }
        });
        topMsgTitle.setText(record.getPopupTitle());
        topMsgContent.setText(record.getPopupContent());
        if (!TextUtils.isEmpty(record.getPictures())) {
            // Only the first comma-separated entry is loaded, so "a.png,b.png" shows a.png; a
            // value such as "," splits to an empty array and takes the GONE branch.
            String[] imgUrl = record.getPictures().split(",");
            if (imgUrl != null && imgUrl.length > 0) {
                GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, msgIconView, imgUrl[0]);
                msgIconView.setVisibility(View.VISIBLE);
            } else {
                msgIconView.setVisibility(View.GONE);
            }
        } else {
            msgIconView.setVisibility(View.GONE);
        }
        // The button is hidden when the name is null or empty, and it shows that name otherwise.
        if (!TextUtils.isEmpty(record.getButtonName())) {
            msgBtn.setVisibility(View.VISIBLE);
            msgBtn.setText(record.getButtonName());
        } else {
            msgBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.top_msg_layout, R.id.top_msg_more, R.id.top_msg_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // The banner body and the button share one path: performAction hides the banner with
            // its record and runs the action, and the plan is marked read afterwards.
            case R.id.top_msg_layout:
            case R.id.top_msg_btn:
                performAction(record.getAction());
                PopupPlanManager.markPlanRead(PopupPlanManager.recordIdOf(record) + "", null);
                break;
            case R.id.top_msg_more:
                // The banner is removed here without hide(), so msgDragLayout keeps its reference
                // and this record is not passed to removeAutoRecord at this point.
                if (container != null && container.getChildCount() > 0) {
                    container.removeView(msgDragLayout);
                }
                // "More" marks every auto plan read in one id string, clears them, then opens the
                // platform information screen.
                PopupPlanManager.markPlanRead(PopupPlanManager.buildAutoRecordIdString(), null);
                PopupPlanManager.clearAutoPlans();
                openPlatformInfo();
                break;
        }
    }

    private void openPlatformInfo() {
        Intent intent = new Intent(activity, PlatformInformationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void hide(boolean removeRecord) {
        // When nothing is shown or the banner is already hidden this does nothing, so a repeated
        // call does not remove the record a second time.
        if (container != null && msgDragLayout != null) {
            container.removeView(msgDragLayout);
            msgDragLayout = null;
            if (removeRecord) {
                PopupPlanManager.removeAutoRecord(record);
            }
        }
    }
}
