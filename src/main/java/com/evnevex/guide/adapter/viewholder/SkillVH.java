/*
 * Holds one skill row's views (a tag view, a delete control, a reason input, a photo list and a
 * label) as public fields that SkillVH_ViewBinding fills. It adds no behavior of its own.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.profile.ProfileTagItemView;

import holder.BaseViewHolder2;

public class SkillVH extends BaseViewHolder2 {

    @BindView(R.id.skill_item_tag)
    public ProfileTagItemView tagItemView;

    @BindView(R.id.skill_delete_view)
    public View skillDeleteView;

    @BindView(R.id.skill_apply_reason)
    public EditText skillApplyReason;

    @BindView(R.id.skill_photo_view)
    public RecyclerView skillPhotosView;

    @BindView(R.id.label_text)
    public TextView skillLabelText;

    /**
     * The fields stay null until a binding assigns them.
     */
    public SkillVH(View itemView) {
        super(itemView);
    }
}
