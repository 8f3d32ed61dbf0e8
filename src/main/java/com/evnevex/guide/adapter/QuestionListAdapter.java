/*
 * Shows order questions as a plain RecyclerView list of titles and reports a tapped question to a
 * listener. The list given to the constructor is kept by reference and getItemCount sizes the list
 * from it. Each bind fetches the question at its position and sets a click handler that reads the
 * listener at tap time.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.OrderQuestion;

import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Held as given, not copied; changes made to it elsewhere show only after the adapter is
     * notified.
     */
    List<OrderQuestion> questions;

    public QuestionListAdapter(List<OrderQuestion> questions, Context context) {
        this.questions = questions;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses order_question_item; attaching is left to
        // RecyclerView, hence false.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.order_question_item, parent, false));
    }

    public void bindItemViewHolder(ItemViewHolder holder, int postion) {
        final OrderQuestion question = questions.get(postion);
        holder.questionTitle.setText(question.title);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when tapped, so setListener may be called after rows are
                // bound; with none set the tap does nothing.
                if (QuestionListAdapter.this.listener != null) {
                    QuestionListAdapter.this.listener.onQuestionSelected(question);
                }
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_title)
        TextView questionTitle;

        View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return questions == null ? 0 : questions.size();
    }

    public void setListener(QuestionSelectListener listener) {
        this.listener = listener;
    }

    QuestionSelectListener listener;

    public interface QuestionSelectListener {
        public void onQuestionSelected(OrderQuestion question);
    }
}
