/*
 * Lists skill tags that were not approved, one row per GuideSkillDetailBean, showing the tag in
 * the row's tag view and signRemark as the reason. RecyclerView's create and bind callbacks
 * delegate to createHolder and bindHolder, which do the inflation and filling.
 */
package com.evnevex.guide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.SkillNotPassVH;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;

import java.util.ArrayList;

/**
 * 未通过标签
 */
public class NotPassSkillAdapter extends RecyclerView.Adapter {

    /**
     * Held as given; a null list shows as an empty list through getItemCount.
     */
    private ArrayList<GuideSkillDetailBean> skills;//所有的标签信息

    public NotPassSkillAdapter(ArrayList<GuideSkillDetailBean> skills) {
        this.skills = skills;
    }

    public SkillNotPassVH createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YDJApplication.instance).inflate(R.layout.skill_not_pass_list_item, parent, false);
        SkillNotPassVH holder = new SkillNotPassVH(view);
        return holder;
    }

    public void bindHolder(SkillNotPassVH vh, int position) {
        GuideSkillDetailBean bean = skills.get(position);
        vh.tagItemView.setTagContent(bean);
        // The text is replaced on every bind, so a recycled row never keeps another tag's reason.
        vh.skillNotPassReason.setText(bean.signRemark);
    }

    @Override
    public int getItemCount() {
        if (skills == null) {
            return 0;
        } else {
            return skills.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SkillNotPassVH) holder, position);
    }
}
