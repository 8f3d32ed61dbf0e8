/*
 * Shows a question-and-answer list in a RecyclerView with two row kinds, chosen by each bean's
 * viewType. Type 3 renders a block of service rows; type 4 renders a user row showing the first
 * advice title and the guide's avatar. A service block is rebuilt on every bind by inflating one
 * row for the optional welcome text and one row per advice into a LinearLayout, with separators
 * and arrows set for each row. Tapping an advice row that is not an answer sends a local broadcast
 * carrying that advice. Binding may also store a custom role on the hosting
 * ServiceQuestionListActivity.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.ServiceQuestionListActivity;
import com.evnevex.guide.data.bean.ServiceQuestionBean;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;

import app.config.UserPrefs;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceQuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Shared with the caller rather than copied. getItemCount treats null as empty, and adapter
     * positions index straight into this list.
     */
    List<ServiceQuestionBean> questions;
    Context context;
    public ServiceQuestionListAdapter(List<ServiceQuestionBean> questions, Context context){
        this.questions = questions;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case 3:
                holder = new ServiceHolder(LayoutInflater.from(context).inflate(R.layout.view_question_item, null));
                break;
            case 4:
                holder = new UserHolder(LayoutInflater.from(context).inflate(R.layout.view_question_user_item, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created for this bean's viewType through getItemViewType, so each cast
        // below matches the branch it is in.
        ServiceQuestionBean questionBean = questions.get(position);
        switch (questionBean.viewType){
            case 3:
                bindServiceHolder((ServiceHolder)holder, questionBean, position);
                break;
            case 4:
                bindUserHolder((UserHolder)holder, questionBean);
                break;
        }
    }

    /**
     * Only the first advice is shown. With no advices, the row's views are left untouched.
     */
    private void bindUserHolder(UserHolder holder, ServiceQuestionBean questionBean){
        ArrayList<ServiceQuestionBean.QuestionItem> advices = questionBean.advices;
        if(advices == null || advices.size() <= 0){
            return;
        }
        ServiceQuestionBean.QuestionItem item = advices.get(0);
        holder.questionTitle.setText(item.adviceName);
        // The avatar URL is read from stored preferences under guideAvatarUrl. An empty value
        // falls back to the default head image, which Glide also uses as its placeholder.
        String avatarUrl = UserPrefs.getInstance(context).getString("guideAvatarUrl","");
        if(!TextUtils.isEmpty(avatarUrl)){
            GlideUtils.loadImageWithResourcePlaceholder(YDJApplication.instance,holder.avatar,avatarUrl,R.mipmap.ic_user_default_head);
        }else{
            holder.avatar.setImageResource(R.mipmap.ic_user_default_head);
        }

    }

    /**
     * Lays out one service block. Row 0 holds the welcome text when it is non-empty, and each
     * advice follows at index i plus that offset. For example, a welcome and 3 advices give 4 rows
     * tagged 0 to 3. currentIndex is the adapter position and only styles the welcome row.
     */
    private void bindServiceHolder(ServiceHolder holder, final ServiceQuestionBean questionBean, int currentIndex){
        ArrayList<ServiceQuestionBean.QuestionItem> advices = questionBean.advices;

        int serviceListCount = 0;
        if(advices != null){
            serviceListCount = advices.size();
        }
        // Clearing first stops rows from an earlier bind of this recycled holder from piling up in
        // the container.
        holder.questionItems.removeAllViews();
        int childCount = holder.questionItems.getChildCount();

        int offsetIndex = 0;
        if(!TextUtils.isEmpty(questionBean.welcome)){
            View item;
            if(offsetIndex < childCount){
                item = holder.questionItems.getChildAt(offsetIndex);
                item.setVisibility(View.VISIBLE);
            }else{
                item = createQuestionView(holder.questionItems, offsetIndex, questionBean);
            }
            View line = item.findViewById(R.id.question_member_line_view);
            // The separator under the welcome row spans the full width, and only when advices
            // follow it.
            if(serviceListCount > 0){
                line.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lineLp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                // A line not yet laid out may have no params, so new ones are made full width, 1px
                // tall and pinned to the parent's bottom.
                if(lineLp == null){
                    lineLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                    lineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                lineLp.leftMargin = 0;
                lineLp.rightMargin = 0;
                line.setLayoutParams(lineLp);
            }else{
                line.setVisibility(View.GONE);
            }
            View arrow = item.findViewById(R.id.question_member_arrow_iv);
            arrow.setVisibility(View.GONE);
            TextView title = item.findViewById(R.id.question_member_title_tv);
            title.setText(questionBean.welcome);
            adjustItemLayout(title, questionBean.welcome,false, item);
            // Only the block at position 0 gets the highlighted title and a 1dp line; later blocks
            // use a dark title and a 1px line.
            if(currentIndex == 0){
                title.setTextColor(0xffffc110);
                line.getLayoutParams().height = DeviceUtils.dpToPx(1);
            }else{
                title.setTextColor(0xff111111);
                line.getLayoutParams().height = 1;
            }
            // Advice rows start one index later, so their tags sit after the welcome row.
            offsetIndex++;
        }
        for(int i = 0; i < serviceListCount; i++){
            ServiceQuestionBean.QuestionItem itemService = advices.get(i);
            View item;
            if(i + offsetIndex < childCount){
                item = holder.questionItems.getChildAt(i + offsetIndex);
                item.setVisibility(View.VISIBLE);
            }else{
                item = createQuestionView(holder.questionItems, i + offsetIndex, questionBean);
            }
            ImageView arrow = item.findViewById(R.id.question_member_arrow_iv);
            TextView title = item.findViewById(R.id.question_member_title_tv);
            // Answers show their text without an arrow; questions show their name with an arrow.
            if(itemService.isAnswer){
                title.setText(itemService.answer);
                arrow.setVisibility(View.GONE);
            }else{
                title.setText(itemService.adviceName);
                arrow.setVisibility(View.VISIBLE);
            }
            // Every type 2 advice copies its customRole to the hosting activity, so the last such
            // advice in the block wins.
            if(itemService.type == 2 && context instanceof ServiceQuestionListActivity){
                ((ServiceQuestionListActivity)context).customRole = itemService.customRole;
            }
            adjustItemLayout(title, title.getText() != null ? title.getText().toString() : "", !itemService.isAnswer, item);

            View line = item.findViewById(R.id.question_member_line_view);
            // Each advice except the last gets a separator. It spans the full width when this row
            // or the next is type 3, or when this row is an answer; otherwise it is inset 15dp on
            // each side. Reading advices.get(i + 1) is within bounds because i is below count
            // minus one here.
            if(i < serviceListCount - 1){
                line.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lineLp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                if(lineLp == null){
                    lineLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                    lineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                if(itemService.type == 3 || advices.get(i + 1).type == 3 || itemService.isAnswer){
                    lineLp.leftMargin = 0;
                    lineLp.rightMargin = 0;
                }else{
                    lineLp.leftMargin = DeviceUtils.dpToPx(15);
                    lineLp.rightMargin = DeviceUtils.dpToPx(15);
                }
                line.setLayoutParams(lineLp);
            }else{
                line.setVisibility(View.GONE);
            }
        }
        for(int i = serviceListCount + offsetIndex; i < childCount; i++){
            holder.questionItems.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a row, tags it with its position in the block and appends it at full width. The tag
     * must equal that position, because the click handler maps it back to an advice.
     */
    private View createQuestionView(LinearLayout parent, int index, final ServiceQuestionBean questionBean){
        View item = LayoutInflater.from(context).inflate(R.layout.view_question_member, null);
        item.setTag(index);
        parent.addView(item,LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(questionBean == null || questionBean.advices == null){
                    return;
                }
                // For example, with a welcome present, tag 0 is the welcome row and is ignored,
                // and tag 2 maps to advices[1].
                int itemIndex = (int)view.getTag();
                // the first row holds the welcome text when present
                if(!TextUtils.isEmpty(questionBean.welcome)){
                    if(itemIndex == 0){
                        return;
                    }
                    itemIndex--;
                }
                ArrayList<ServiceQuestionBean.QuestionItem> advices = questionBean.advices;
                if(advices != null){
                    // Tags beyond the advice list are ignored.
                    if(itemIndex < advices.size()){
                        ServiceQuestionBean.QuestionItem item = advices.get(itemIndex);
                        if(item == null){
                            return;
                        }
                        if(!item.isAnswer){
                            // A type 1 item whose sons list is null does nothing when tapped.
                            if(item.type == 1 && item.sons == null){
                                return;
                            }
                            // The broadcast stays inside this app's process through
                            // LocalBroadcastManager. The advice travels under service_key, so
                            // QuestionItem has to be Serializable or Parcelable to fit into the
                            // Intent.
                            Intent intent = new Intent("com.evnevex.guide.activity.questionlist.action");
                            intent.putExtra("service_key", item);
                            LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
                        }
                    }
                }
            }
        });
        return item;
    }

    private void adjustItemLayout(TextView view, String tempContent, boolean hasNext,View item){
        int contentWidth = measureTextWidth(view,tempContent);
        int h = 0;
        if(contentWidth > 0){
            int lineWidth = 0;
            if(hasNext){
                lineWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(91);
            }else{
                lineWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(67);
            }
            int line = contentWidth / lineWidth;
            if(contentWidth % lineWidth > 0){
                ++line;
            }
            if(line >= 2){
                line = line + 2;
            }
            h = line * view.getLineHeight() + DeviceUtils.dpToPx(15) * 2;
        }

        if(h  <= DeviceUtils.dpToPx(60)){
            h = DeviceUtils.dpToPx(60);
        }

        // Whatever params the row already has, it ends up with full width and content height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        item.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's viewType doubles as the RecyclerView view type that onCreateViewHolder
        // switches on.
        return questions.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    /**
     * Returns 0 for null or empty text; otherwise returns the pixel width under the view's current
     * paint, truncated to an int.
     */
    public static int measureTextWidth(TextView v, String str) {
        if (TextUtils.isEmpty(str)) return 0;
        return (int) v.getPaint().measureText(str);
    }

    /**
     * Holds the container that bindServiceHolder fills with rows; ButterKnife.bind assigns the
     * field in the constructor.
     */
    static class ServiceHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.question_item_container_layout)
        public LinearLayout questionItems;

        public ServiceHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the avatar and title views used by bindUserHolder; ButterKnife.bind assigns both
     * fields in the constructor.
     */
    static class UserHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.question_user_item_avatar_iv)
        ImageView avatar;
        @BindView(R.id.question_user_item_title_tv)
        TextView questionTitle;

        public UserHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
