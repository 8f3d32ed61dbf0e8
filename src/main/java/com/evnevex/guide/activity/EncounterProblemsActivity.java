/*
 * Builds an OrderActionHelper from the intent extras, then asks GuideSelfOrderList for the
 * problems that can be reported on the helper's order. The list is shown in a RecyclerView.
 * Picking a problem opens a dialog whose buttons hand the choice back to the helper: cancel with
 * that problem as the reason, or transfer when the problem allows it. Request failures are left to
 * ErrorHandlingCallback, and only a List response reaches the screen.
 */
package com.evnevex.guide.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.QuestionListAdapter;
import com.evnevex.guide.data.entity.OrderQuestion;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.order.OrderActionHelper;

import java.util.List;

import api.request.GuideSelfOrderList;

/**
 * 遇到问题: the problems a guide can report on an order. Picking one offers to cancel the order
 * for that reason, or to transfer it when the problem allows. Extras: key_order_no,
 * key_car_mode_id, key_car_id, key_order_status.
 */
public class EncounterProblemsActivity extends BasicActivity {

    RecyclerView questionList;
    OrderActionHelper actionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_encounter_problems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras are replaced by an empty Bundle, so the helper always receives a non-null
        // one.
        Bundle arguments = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        actionHelper = new OrderActionHelper(this, arguments);
        questionList = (RecyclerView) findViewById(R.id.encounter_problems_list);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.encounter_problems_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is keyed by the order number the helper read from the extras.
        new ApiRequest(this, new GuideSelfOrderList(actionHelper.getOrderNo()), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // A response of any other type, including null, leaves the list empty. The cast is
                // unchecked, so the elements are taken to be OrderQuestion.
                if (result instanceof List) {
                    showQuestions((List<OrderQuestion>) result);
                }
            }
        }).execute();
    }

    void showQuestions(List<OrderQuestion> questions) {
        // Each response builds a new adapter that replaces the old one rather than adding to it.
        QuestionListAdapter adapter = new QuestionListAdapter(questions, this);
        adapter.setListener(new QuestionListAdapter.QuestionSelectListener() {
            @Override
            public void onQuestionSelected(OrderQuestion question) {
                showQuestion(question);
            }
        });
        questionList.setAdapter(adapter);
    }

    void showQuestion(final OrderQuestion question) {
        // The dialog text prefers sceneRemark and falls back to sceneText when the remark is null
        // or empty. The negative button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(question.title)
                .setMessage(TextUtils.isEmpty(question.sceneRemark) ? question.sceneText : question.sceneRemark)
                .setNegativeButton(R.string.order_do_dialog_cancel, null)
                .setPositiveButton("取消订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen problem is handed to the helper as the reason for cancelling.
                        actionHelper.confirmCancelOrder(question, null, false);
                    }
                });
        // The transfer button appears only when canTransfer is above zero, and that value is
        // passed unchanged to requestTransfer.
        if (question.canTransfer > 0) {
            builder.setNeutralButton("转单", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    actionHelper.requestTransfer(question.canTransfer);
                }
            });
        }
        builder.show();
    }
}
