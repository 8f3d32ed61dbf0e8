/*
 * Holds one skill row with a profile tag view and a not-passed reason text.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.profile.ProfileTagItemView;

import holder.BaseViewHolder2;

public class SkillNotPassVH extends BaseViewHolder2 {
    @BindView(R.id.skill_item_tag)
    public ProfileTagItemView tagItemView;
    @BindView(R.id.skill_notpass_reason)
    public TextView skillNotPassReason;

    public SkillNotPassVH(View itemView) {
        // No bind call here; the fields stay null unless they are bound elsewhere.
        super(itemView);
    }
}
