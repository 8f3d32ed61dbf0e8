/*
 * Renders an appointment panel made of a title, a status-dependent tips block or exam name and
 * time block, a submit button and a preparation link. bindAppointment stores the appointment and
 * then runs the bind helpers and the status switch, all of which read that stored field. It must
 * therefore be called before any click is handled. The link opens a detail page for the
 * preparation URL, and submit asks the hosting CollegeActivity to open a reservation screen for
 * the appointment's type.
 */
package com.evnevex.guide.widget.college;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.CollegeActivity;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.data.bean.CollegeAppointment;

import app.config.ReserveType;

/**
 * 通用收入成长考试跳转页面
 * func: 报考考试之类的跳转
 * 考试tips栏， 提交报考栏，查看考试准备
 */
public class CollegeDoView extends RelativeLayout {

    @BindView(R.id.college_growth_title)
    TextView tvTitle;
    @BindView(R.id.college_growth_tips)
    TextView tvTips;
    @BindView(R.id.college_growth_exam_name)
    TextView tvExamName;
    @BindView(R.id.college_growth_exam_time)
    TextView tvExamTime;
    @BindView(R.id.college_growth_submit)
    Button submitBtn;
    @BindView(R.id.college_growth_what)
    TextView tvWhat;

    public CollegeDoView(Context context) {
        this(context, null);
    }

    public CollegeDoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View rootView = inflate(context, R.layout.college_do_layout, this);
        // rootView is this view itself, because inflate was given this as root.
        ButterKnife.bind(rootView, this);
    }

    public void bindAppointment(CollegeAppointment data) {
        // The field is stored before the null check, so a null appointment also clears the
        // previous one and later clicks then return early.
        this.appointment = data;
        if(data == null) {
            setVisibility(GONE);
            return;
        }
        bindWhatHint();
        bindSubmitButton();
        bindTitle();

        // Status 1 hides all three detail rows. Status 2 shows the exam name and a time line.
        // Statuses 3 and 4 show only the sub description as tips. Any other value leaves the rows
        // as they were.
        switch (data.getAppointmentStatus()) {
            case 1:
                tvTips.setVisibility(GONE);
                tvExamName.setVisibility(GONE);
                tvExamTime.setVisibility(GONE);
                break;
            case 2:
                tvTips.setVisibility(GONE);
                tvExamName.setVisibility(VISIBLE);
                tvExamName.setText(data.getTimeDesc());
                tvExamTime.setVisibility(VISIBLE);
                // The time line joins the time zone description, date and noon value, separated by
                // single spaces.
                tvExamTime.setText(data.getTimeZoneDesc() + " " + data.getDate() + " " + data.getNoon());
                break;
            case 3:
            case 4:
                tvExamName.setVisibility(GONE);
                tvExamTime.setVisibility(GONE);
                tvTips.setVisibility(VISIBLE);
                tvTips.setText(data.getAppointmentSubDesc());
                break;
        }
    }

    private void bindTitle() {
        // The title is hidden when the description is null or empty.
        if (!TextUtils.isEmpty(appointment.getAppointmentDesc())) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(appointment.getAppointmentDesc());
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    private void bindSubmitButton() {
        if (appointment.getShowButton() == 1) {
            submitBtn.setVisibility(VISIBLE);
            submitBtn.setVisibility(GONE); // 取消收入成长考试报名按钮
            submitBtn.setText(appointment.getButtonName());
        } else {
            submitBtn.setVisibility(GONE);
        }
    }

    private void bindWhatHint() {
        if (!TextUtils.isEmpty(appointment.getPrepareDesc())) {
            tvWhat.setVisibility(GONE); // 取消收入成长考试准备查看按钮
        } else {
            tvWhat.setVisibility(GONE);
        }
    }

    /**
     * Last value passed to bindAppointment, possibly null. The bind helpers and the click handlers
     * read it.
     */
    CollegeAppointment appointment;

    @OnClick({R.id.college_growth_submit, R.id.college_growth_what})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.college_growth_what:
                if (appointment == null) {
                    return;
                }
                // The detail page opens only for a non-empty URL, and it receives the preparation
                // description as its title extra.
                if (!TextUtils.isEmpty(appointment.getPrepareUrl())) {
                    Intent intent = new Intent(getContext(), DrpDetailActivity.class);
                    intent.putExtra("key_title", appointment.getPrepareDesc());
                    intent.putExtra("url", appointment.getPrepareUrl());
                    getContext().startActivity(intent);
                }
                break;
            case R.id.college_growth_submit:
                submitAppointment();
                break;
        }
    }

    private void submitAppointment() {
        if (appointment == null) {
            return;
        }
        ReserveType reserveType = ReserveType.fromCode(appointment.getAppointmentType());
        // If the type code maps to no ReserveType, the click does nothing.
        if (reserveType == null) {
            return;
        }
        // Opening the reservation needs the view's context to be a CollegeActivity; under any
        // other host the click is ignored.
        if (getContext() == null || !(getContext() instanceof CollegeActivity)) {
            return;
        }
        ((CollegeActivity)getContext()).openReserveActivity(reserveType);
    }
}
