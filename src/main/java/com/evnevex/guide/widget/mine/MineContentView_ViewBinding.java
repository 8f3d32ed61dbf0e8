/*
 * Binds the child views of a MineContentView layout to the target's view fields and routes clicks
 * from nine views to the target's single onClick(View) method. The constructor looks up each view
 * by id, stores it in the target field where there is one, and keeps each clickable view in a
 * private field of this binding. unbind() reverses that work: it clears the target's fields,
 * removes every listener it installed, and forgets the target, so it can run only once per
 * binding.
 */
package com.evnevex.guide.widget.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MineContentView_ViewBinding implements Unbinder {
    /**
     * Set while the bindings are live; unbind() nulls it, and that null is how a second unbind()
     * call is detected.
     */
    private MineContentView target;

    /**
     * Each clickable view is held here so unbind() can remove its listener, including the views
     * that have no field on the target.
     */
    private View viewTopTipsLayout;
    private View viewTagLabel;
    private View viewMyMoney;
    private View viewPrivilegeLayout;
    private View viewGoStore;
    private View viewGuideSetting;
    private View viewPhone;
    private View viewStarLayout;
    private View viewCollegeLayout;

    @UiThread
    public MineContentView_ViewBinding(MineContentView target) {
        this(target, target);
    }

    @UiThread
    public MineContentView_ViewBinding(final MineContentView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the description names
        // the field and method in that error, so a layout missing this id fails here rather than
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.mine_top_tips_layout, "field 'topTipsLayout' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout, so a type mismatch in the
        // layout also fails during binding.
        target.topTipsLayout = Utils.castView(view, R.id.mine_top_tips_layout, "field 'topTipsLayout'", RelativeLayout.class);
        viewTopTipsLayout = view;
        // The debouncing listener drops rapid repeat clicks, and every clickable view in this
        // class forwards to the same target.onClick, passing the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType combines the required lookup and the type check for views that
        // are only fields and take no clicks.
        target.topTipsTextView = Utils.findRequiredViewAsType(source, R.id.mine_top_tips, "field 'topTipsTextView'", TextView.class);
        // phoneImageView comes from mime_phone, while the clickable phone area is the separate
        // mime_phone_re view bound further down.
        target.phoneImageView = Utils.findRequiredViewAsType(source, R.id.mime_phone, "field 'phoneImageView'", ImageView.class);
        target.guideName = (TextView) Utils.findRequiredViewAsType(source, R.id.mine_toolbar_username, "field 'guideName'", TextView.class);
        target.guideNoTextView = Utils.findRequiredViewAsType(source, R.id.mine_my_number, "field 'guideNoTextView'", TextView.class);
        target.tvCollegeTips = (TextView) Utils.findRequiredViewAsType(source, R.id.mine_guide_college_tip, "field 'tvCollegeTips'", TextView.class);
        target.ivCollegePoint = (ImageView) Utils.findRequiredViewAsType(source, R.id.mine_guide_college_point, "field 'ivCollegePoint'", ImageView.class);
        target.toolbarPunish = (TextView) Utils.findRequiredViewAsType(source, R.id.mine_toobar_punish, "field 'toolbarPunish'", TextView.class);
        target.fenshu = (TextView) Utils.findRequiredViewAsType(source, R.id.fenshu, "field 'fenshu'", TextView.class);
        target.toolbarPrivilege = (TextView) Utils.findRequiredViewAsType(source, R.id.mine_toobar_privilege, "field 'toolbarPrivilege'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_account_privilege_layout, "field 'toolbarPrivilegeLayout' and method 'onClick'");
        target.toolbarPrivilegeLayout = Utils.castView(view, R.id.mine_account_privilege_layout, "field 'toolbarPrivilegeLayout'", LinearLayout.class);
        viewPrivilegeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbarStarText = (TextView) Utils.findRequiredViewAsType(source, R.id.mine_toobar_star, "field 'toolbarStarText'", TextView.class);
        target.mineMyCarLevel = (TextView) Utils.findRequiredViewAsType(source, R.id.mine_my_car_level, "field 'mineMyCarLevel'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_tag_label_tv, "field 'mineTagsView' and method 'onClick'");
        target.mineTagsView = Utils.castView(view, R.id.mine_tag_label_tv, "field 'mineTagsView'", TextView.class);
        viewTagLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.minePKCard = Utils.findRequiredViewAsType(source, R.id.mine_pk_sutong_tv, "field 'minePKCard'", TextView.class);
        // From here on the views are click-only: the target has no field for them, so this
        // binding's private fields are their only references.
        view = Utils.findRequiredView(source, R.id.mine_guide_setting_layout, "method 'onClick'");
        viewGuideSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_my_money_layout, "method 'onClick'");
        viewMyMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_account_gostore, "method 'onClick'");
        viewGoStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_account_star_layout, "method 'onClick'");
        this.viewStarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_guide_college_layout, "method 'onClick'");
        this.viewCollegeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mime_phone_re, "method 'onClick'");
        this.viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first and the target's fields nulled
        // through the local.
        MineContentView target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields releases the views, so the target must not touch them after
        // unbind().
        target.topTipsLayout = null;
        target.topTipsTextView = null;
        target.phoneImageView = null;

        target.guideName = null;
        target.guideNoTextView = null;
        target.tvCollegeTips = null;
        target.ivCollegePoint = null;
        target.toolbarPunish = null;
        target.fenshu = null;
        target.toolbarPrivilege = null;
        target.toolbarPrivilegeLayout = null;
        target.toolbarStarText = null;

        target.mineMyCarLevel = null;

        target.swipeRefreshLayout = null;
        target.mineTagsView = null;
        target.minePKCard = null;

        // Each stored view is detached from its listener before the reference is dropped, because
        // the listener holds the target.
        viewTopTipsLayout.setOnClickListener(null);
        viewTopTipsLayout = null;
        viewPrivilegeLayout.setOnClickListener(null);
        viewPrivilegeLayout = null;
        viewTagLabel.setOnClickListener(null);
        viewTagLabel = null;
        viewGuideSetting.setOnClickListener(null);
        viewGuideSetting = null;
        viewMyMoney.setOnClickListener(null);
        viewMyMoney = null;
        viewGoStore.setOnClickListener(null);
        viewGoStore = null;
        this.viewStarLayout.setOnClickListener(null);
        this.viewStarLayout = null;
        this.viewCollegeLayout.setOnClickListener(null);
        this.viewCollegeLayout = null;
        this.viewPhone.setOnClickListener(null);
        this.viewPhone = null;
    }
}
