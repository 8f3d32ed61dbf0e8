/*
 * Fills a notes block with a heading, an optional subtitle and a numbered list of rows, taken from
 * either tips data or cancel data. setTipsInfo and setCancelInfo rebuild the rows; setNote and
 * setTitle change only the text above them.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.data.bean.TipsList;
import com.evnevex.guide.data.entity.CancelInfoBean;
import com.evnevex.guide.data.entity.TipsInfoBean;

import java.util.List;

public class OrderNotesNoteView extends LinearLayout {

    @BindView(R.id.order_notes_note_type)
    TextView tvType;
    @BindView(R.id.order_notes_note_title)
    TextView tvTitle;
    @BindView(R.id.order_notes_note_content_layout)
    LinearLayout llContent;

    public OrderNotesNoteView(Context context) {
        this(context, null);
    }

    public OrderNotesNoteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, this.inflate(context, R.layout.order_notes_note, this));
    }

    /**
     * Null input changes nothing.
     */
    public void setTipsInfo(TipsInfoBean tipsInfo) {
        if (tipsInfo == null) {
            return;
        }
        tvType.setText(tipsInfo.getTitle());
        if (TextUtils.isEmpty(tipsInfo.getNote())) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(tipsInfo.getNote());
        }
        // Rows are replaced only when the new list is non-empty; a null or empty list leaves the
        // rows from an earlier call in place.
        List<TipsList> datas = tipsInfo.getList();
        if (datas != null && datas.size() > 0) {
            llContent.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                TipsList item = datas.get(i);
                View scheduleItemView = BasicActivity.layoutInflater.inflate(R.layout.order_notes_note_item1, null);
                TextView order_note_item1_sequence = (TextView) scheduleItemView.findViewById(R.id.order_note_item1_sequence);
                // Rows are numbered from 1, so the third item shows "3.".
                order_note_item1_sequence.setText((i + 1) + ".");
                // 替换描述中的品牌名称
                String description = item.getDescription().replaceAll("示例出行","样例导游").replaceAll("样例导游、","");
                TextView order_note_item1_txt = (TextView) scheduleItemView.findViewById(R.id.order_note_item1_txt);
                order_note_item1_txt.setText(description);
                llContent.addView(scheduleItemView);
            }
        }
    }

    public void setCancelInfo(CancelInfoBean cancelInfo) {
        if (cancelInfo == null) {
            return;
        }
        // An empty note hides both heading and subtitle; otherwise the note goes into the heading
        // and the subtitle stays hidden.
        if (TextUtils.isEmpty(cancelInfo.getNote())) {
            tvType.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
        } else {
            tvType.setText(cancelInfo.getNote());
            tvTitle.setVisibility(GONE);
        }
        List<String> datas = cancelInfo.getContentList();
        if (datas != null && datas.size() > 0) {
            llContent.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                String item = datas.get(i);
                View scheduleItemView = BasicActivity.layoutInflater.inflate(R.layout.order_notes_note_item1, null);
                TextView order_note_item1_sequence = (TextView) scheduleItemView.findViewById(R.id.order_note_item1_sequence);
                order_note_item1_sequence.setText((i + 1) + ".");
                TextView order_note_item1_txt = (TextView) scheduleItemView.findViewById(R.id.order_note_item1_txt);
                order_note_item1_txt.setText(item);
                llContent.addView(scheduleItemView);
            }
        }
    }

    /**
     * setNote and setTitle behave the same way. Empty text is ignored; otherwise the heading is
     * hidden and the text goes into the subtitle view without changing its visibility.
     */
    public void setNote(String note) {
        if (TextUtils.isEmpty(note)) {
            return;
        }
        tvType.setVisibility(View.GONE);
        tvTitle.setText(note);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        tvType.setVisibility(View.GONE);
        tvTitle.setText(title);
    }
}
