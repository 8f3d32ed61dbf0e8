/*
 * Shows conversation rows in a RecyclerView behind a fixed header at adapter position 0, so every
 * data index is the adapter position minus one. onBindViewHolder fills avatar, name, message and
 * time, choosing the layout by the letter's target type. It then hands off to updateUnreadState,
 * which picks between a plain indicator and a numeric badge. Indicators for target types 3 and 5
 * come from preferences read with the saved user id, while other types read counts from the
 * Letter. Click and long-click listeners receive the data index, not the adapter position.
 */
package com.evnevex.guide.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.LetterVH;
import com.evnevex.guide.data.entity.Letter;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import app.config.UserPrefs;

/**
 * 司导互发私信列表界面Adapter
 */

public class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial list with the argument, holding that list object
     * directly.
     */
    List<Letter> letters = new ArrayList<>();

    public LetterAdapter(List<Letter> letters) {
        this.letters = letters;
    }

    /**
     * Both listeners are optional and are read when a row is tapped, so setting them after rows
     * are bound still takes effect.
     */
    private OnLetterItemClickListener itemClickListener ;
    private OnLetterItemLongClickListener longClickListener ;

    public interface OnLetterItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnLetterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnLetterItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnItemLongClickListener(OnLetterItemLongClickListener listener) {
        longClickListener =listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 letters give 4 items, with the header at 0 and the letters at 1 to 3.
        return letters.size() + 1; //加一为头部占位
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than the header gets a message row; getItemViewType only returns the
        // two constants.
        if (viewType != TYPE_HEADER) {
            return new LetterVH(LayoutInflater.from(YDJApplication.instance).inflate(R.layout.fragment_letter_item, parent, false));
        } else {
            return new LetterHeaderVH(LayoutInflater.from(YDJApplication.instance).inflate(R.layout.letter_header, parent, false));
        }
    }

    public static final int TYPE_HEADER = 0;//占位位
    public static final int TYPE_ITEM = 1;//消息item

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The header has nothing to bind and is not a LetterVH, so returning here keeps the cast
        // below from failing.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        final LetterVH viewHolder = (LetterVH) holder;
        // Shifts by one past the header, so adapter position 1 reads letters.get(0).
        Letter letter = letters.get(position - 1);
        GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, viewHolder.mImage, letter.getTargetAvatar());
        // Types 4 and 5 show only the target name and hide the message area. Type 3 and ordinary
        // chats share the else branch and differ in the name, message and service icon.
        if (letter.getTargetType() == 4 || letter.getTargetType() == 5) {//客服类型,展示名称，不展示最后一条私信
            viewHolder.mMessage.setText("");
            viewHolder.serviceNameView.setText(letter.getTargetName());
            viewHolder.serviceNameView.setVisibility(View.VISIBLE);
            viewHolder.letterMsgLayout.setVisibility(View.GONE);
        } else {
            viewHolder.serviceNameView.setVisibility(View.GONE);
            viewHolder.letterMsgLayout.setVisibility(View.VISIBLE);
            if (letter.getTargetType() == 3) {
                viewHolder.mUsername.setText("星途客服");
                viewHolder.mMessage.setText("您有任何疑问，欢迎咨询星途客服");
                viewHolder.serviceIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.serviceIcon.setVisibility(View.GONE);
                viewHolder.mUsername.setText(letter.getTargetName());
                viewHolder.mMessage.setText(letter.getLastMsg());
            }
        }
        // A zero timestamp is treated as no time and clears the field, which a recycled row might
        // otherwise keep.
        if (letter.getTimeStamp() != 0) {
            viewHolder.mTime.setText(DateUtils.formatTime(DateUtils.formatDate(letter.getTimeStamp())));
        } else {
            viewHolder.mTime.setText("");
        }
        // The group divider appears under type 3 rows only.
        if (letter.getTargetType() == 3) {
            viewHolder.letterGroupDivider.setVisibility(View.VISIBLE);
        }else {
            viewHolder.letterGroupDivider.setVisibility(View.GONE);
        }
        updateUnreadState(viewHolder,letter);
        // The position is captured at bind time; subtracting one gives callers an index straight
        // into letters.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position -1);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(position -1);
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    /**
     * Each branch sets both unread views, hiding the one it does not use, because a recycled
     * holder may have shown either one for its previous letter.
     */
    private void updateUnreadState(LetterVH viewHolder,Letter letter) {
        // 处理C端客服未读数
        if (letter.getTargetType() == 3) {
            viewHolder.mUnReadCount.setVisibility(View.GONE);
            // The count is read through PreferenceStore with the saved user id (empty when none is
            // stored) and a fixed key. Any positive value shows the indicator without a number.
            int unReadCount = PreferenceStore.getIntPref(YDJApplication.instance,UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""),"service_msg_unread_count");
            if (unReadCount > 0) {
                viewHolder.service_msg_unreadcount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.service_msg_unreadcount.setVisibility(View.GONE);
            }
        } else if (letter.getTargetType() == 4) {
            viewHolder.mUnReadCount.setVisibility(View.GONE);
            // Type 4 takes its indicator from the letter's own unread value instead of
            // preferences.
            if (letter.getUnRead() >0) {
                viewHolder.service_msg_unreadcount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.service_msg_unreadcount.setVisibility(View.GONE);
            }
        }else if (letter.getTargetType() == 5) {
            viewHolder.mUnReadCount.setVisibility(View.GONE);
            int unReadCount = PreferenceStore.getIntPref(YDJApplication.instance,UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""),"platform_msg_unread_key");
            if (unReadCount > 0) {
                viewHolder.service_msg_unreadcount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.service_msg_unreadcount.setVisibility(View.GONE);
            }
        }else {
            viewHolder.service_msg_unreadcount.setVisibility(View.GONE);
            int unreadCount = letter.getImCount();
            if (unreadCount >0){
                viewHolder.mUnReadCount.setVisibility(View.VISIBLE);
                // Counts above 99 collapse to a fixed label: 150 shows as 99+, while 42 shows as
                // 42.
                String unReadCountStr = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
                viewHolder.mUnReadCount.setText(unReadCountStr);
            } else {
                viewHolder.mUnReadCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a message row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;//暂时只有一种 消息item类型
    }

    /**
     * 占位用
     */
    public static class LetterPlaceholderVH extends RecyclerView.ViewHolder {
        public LetterPlaceholderVH(View v) {
            super(v);
        }
    }

    /**
     * Letter列表的HeaderVH
     */
    public static class LetterHeaderVH extends RecyclerView.ViewHolder {
        public LetterHeaderVH(View v) {
            super(v);
        }
    }
}
