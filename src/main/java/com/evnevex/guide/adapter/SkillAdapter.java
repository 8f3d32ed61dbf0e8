/*
 * Lists the guide's chosen skill tags. Each row holds the tag view, an editable application
 * reason, a delete button and a three-column photo grid run by its own PhotoAdapter. The deletable
 * and readOnly flags decide whether the reason can be edited or hidden, and how deletion works.
 * Deletion happens either at once, with the bean collected in selectedSkills, or after a
 * confirmation dialog. Reason edits are written into the bean and reported through
 * OnSkillChangedListener, which also fires after every bind. The photo listeners stored here are
 * passed to each row's PhotoAdapter at bind time.
 */
package com.evnevex.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.SkillVH;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已有标签Adapter
 */
public class SkillAdapter extends RecyclerView.Adapter {

    /**
     * Edited in place: reason text, removals and cleared upload lists all change these beans and
     * this list.
     */
    private List<GuideSkillDetailBean> skills;//所有的标签信息
    private Context context;
    private boolean deletable;//是否能删除
    private boolean readOnly;//是否只读
    private RecyclerView recyclerView;

    /**
     * Created on the first immediate deletion and null until then, so getSelectedSkills can return
     * null.
     */
    private List<GuideSkillDetailBean> selectedSkills; //选择删除的标签信息

    public List<GuideSkillDetailBean> getSelectedSkills() {
        return this.selectedSkills;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * context is cast to Activity when the last skill is removed outside deletable mode, so it
     * must be an Activity in that case.
     */
    public SkillAdapter(List<GuideSkillDetailBean> skills, Context context, boolean deletable, boolean readOnly, RecyclerView recyclerView) {
        this.skills = skills;
        this.context = context;
        this.deletable = deletable;
        this.readOnly = readOnly;
        this.recyclerView = recyclerView;
    }

    private OnSkillChangedListener refreshListener;

    public static interface OnSkillChangedListener {
        void onSkillsChanged();
    }

    public void setRefreshListener(OnSkillChangedListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public SkillVH createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YDJApplication.instance).inflate(R.layout.skill_list_item, parent, false);
        SkillVH holder = new SkillVH(view);
        return holder;
    }

    private AlbumUploadAdapter.CountChangeListener changeListener;

    public void setChangeListener(AlbumUploadAdapter.CountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private AlbumUploadAdapter.PhotoActionListener photoListener;

    public void setPhotoListener(AlbumUploadAdapter.PhotoActionListener photoListener) {
        this.photoListener = photoListener;
    }

    private AlbumUploadAdapter.UploadStateListener uploadListener;

    public void setUploadListener(AlbumUploadAdapter.UploadStateListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void bindHolder(final SkillVH vh, final int position) {
        final GuideSkillDetailBean bean = skills.get(position);
        vh.skillLabelText.setText(context.getString(R.string.skill_has_select_label));
        vh.tagItemView.setTagContent(bean);
        // The tag records which position this view was last bound for; the text watcher compares
        // against it.
        vh.skillApplyReason.setTag(position);
        vh.skillApplyReason.setText(bean.guideRemak);

        //申请理由
        if (readOnly) {
            vh.skillApplyReason.setEnabled(false);
        } else {
            vh.skillApplyReason.setEnabled(true);
            vh.skillApplyReason.setTag(position);
            // A watcher is added on every bind and earlier ones stay on the view. The guard below
            // lets a watcher write only when its position equals the current tag, and only while
            // the field has focus, so the setText above never writes back.
            vh.skillApplyReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if ((int) vh.skillApplyReason.getTag() == position && vh.skillApplyReason.hasFocus()) {
                        skills.get(position).guideRemak = editable.toString();
                        //通知页面刷新
                        if (refreshListener != null) {
                            refreshListener.onSkillsChanged();
                        }
                    }
                }
            });
        }

        //删除按钮
        if ((deletable || readOnly)) {
            if (deletable) {//可删除时展示删除按钮
                vh.skillDeleteView.setVisibility(View.VISIBLE);
            } else {
                vh.skillDeleteView.setVisibility(View.GONE);
            }
            //只读时申请理由为空则不显示 否则一直显示
            if (readOnly && TextUtils.isEmpty(bean.guideRemak)) {
                vh.skillApplyReason.setVisibility(View.GONE);
            } else {
                vh.skillApplyReason.setVisibility(View.VISIBLE);
            }
        } else {
            vh.skillDeleteView.setVisibility(View.VISIBLE);
            vh.skillApplyReason.setVisibility(View.VISIBLE);
        }

        vh.skillDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletable mode removes at once and remembers the bean in selectedSkills;
                // otherwise a confirmation dialog guards the removal and nothing is collected.
                if (deletable) {
                    if (selectedSkills == null) {
                        selectedSkills = new ArrayList<>();
                    }
                    selectedSkills.add(skills.get(position));
                    removeSkill(position);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.skill_delete_tip);
                    builder.setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeSkill(position);
                        }
                    }).show();
                }
            }
        });

        vh.skillPhotosView.setHasFixedSize(false);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        vh.skillPhotosView.setLayoutManager(layoutManager);
        // Removing before adding keeps a recycled grid from stacking the same decoration on every
        // bind.
        vh.skillPhotosView.removeItemDecoration(itemDecoration);
        vh.skillPhotosView.addItemDecoration(itemDecoration);
        // The grid width is set to the screen width less 36 dp, directly on the existing layout
        // params.
        vh.skillPhotosView.getLayoutParams().width = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(36);
        // A fresh PhotoAdapter is built on every bind, so the listeners are re-applied below from
        // this adapter's current fields.
        PhotoAdapter photoAdapter = new PhotoAdapter(bean.skillPhotos, position, bean.labelPhotoReq);
        vh.skillPhotosView.setAdapter(photoAdapter);
        if (photoListener != null) {
            photoAdapter.setPhotoActionListener(photoListener);
        }
        if (changeListener != null) {
            photoAdapter.setCountChangeListener(changeListener);
        }
        if (uploadListener != null) {
            photoAdapter.setUploadStateListener(uploadListener);
        }
        //上传新的图片
        if (bean.tmpUploadList != null && bean.tmpUploadList.size() > 0) {
            photoAdapter.uploadPhotos(bean.tmpUploadList);
            bean.tmpUploadList.clear();
        }
        // Runs after every bind, not only after edits.
        if (refreshListener != null) {
            refreshListener.onSkillsChanged();
        }
    }

    /**
     * Counts photos across all skills whose uploadStatus equals 4; skills without a photo list add
     * nothing. Example: skills with statuses {4, 1} and {4} give 2.
     */
    public int countUploadedPhotos() {
        if ( skills == null) {
            return 0;
        }
        int count = 0;
        for (GuideSkillDetailBean skillDetailBean : skills) {
            if (skillDetailBean.skillPhotos != null) {
                for (Photo photo : skillDetailBean.skillPhotos) {
                    if (photo.uploadStatus == 4) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public boolean hasUploadTask() {
        return ImageCacheManager.getInstance(YDJApplication.instance).hasUploadTask();
    }

    public static void clearUploadTask() {
        ImageCacheManager.getInstance(YDJApplication.instance).clearUploadTask();
    }

    @Override
    public int getItemCount() {
        if (skills == null) {
            return 0;
        } else {
            return skills.size();
        }
    }

    /**
     * Adds 8 px on the left and right and 5 px on the top and bottom around every photo cell; one
     * instance is shared by all rows.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(8, 5, 8, 5);
        }
    };

    /**
     * Takes the position captured when the row was bound. The change listener fires only in
     * deletable mode, and emptying the list outside deletable mode finishes the hosting Activity.
     */
    public void removeSkill(int position) {
        skills.remove(position);
        notifyDataSetChanged();
        if (deletable) {
            if (refreshListener != null) {
                refreshListener.onSkillsChanged();
            }
        }
        if (skills.size() == 0 && !deletable) {//可删除模式下全部删除后也不退出本页面
            ((Activity) context).finish();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SkillVH) holder, position);
    }
}
