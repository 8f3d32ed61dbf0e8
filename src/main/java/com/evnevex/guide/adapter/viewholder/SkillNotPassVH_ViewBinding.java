/*
 * Assigns the tag view and reason text of a SkillNotPassVH by id, and nulls both on a single
 * allowed unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.profile.ProfileTagItemView;

public class SkillNotPassVH_ViewBinding implements Unbinder {
    private SkillNotPassVH target;

    @UiThread
    public SkillNotPassVH_ViewBinding(SkillNotPassVH target, View source) {
        this.target = target;

        // The tag lookup requires the view under skill_item_tag to be a ProfileTagItemView, or
        // construction throws.
        target.tagItemView = Utils.findRequiredViewAsType(source, R.id.skill_item_tag, "field 'tagItemView'", ProfileTagItemView.class);
        target.skillNotPassReason = Utils.findRequiredViewAsType(source, R.id.skill_notpass_reason, "field 'skillNotPassReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillNotPassVH target = this.target;
        // Reached on a repeated unbind, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagItemView = null;
        target.skillNotPassReason = null;
    }
}
