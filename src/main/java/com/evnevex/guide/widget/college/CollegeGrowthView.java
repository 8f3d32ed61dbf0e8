/*
 * Shows a college growth summary made of a progress label, a horizontally snapping list of
 * timeline steps and an appointment section that CollegeDoView fills. The constructor inflates the
 * layout, binds the child views through ButterKnife and gives the step list a horizontal layout
 * manager with a PagerSnapHelper. bindData then fills all three parts from one CollegeBean. It
 * relies on that setup having run, because showTimeLines scrolls through the shared layoutManager
 * field.
 */
package com.evnevex.guide.widget.college;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.CollegeGrowthAdapter;
import com.evnevex.guide.data.bean.CollegeBean;
import com.evnevex.guide.data.bean.CollegeTimeLineBean;
import com.evnevex.guide.utils.DeviceUtils;

import java.util.List;

public class CollegeGrowthView extends LinearLayout {
    @BindView(R.id.zstep_list)
    RecyclerView stepListView;
    @BindView(R.id.college_do_view)
    CollegeDoView collegeDoView;
    @BindView(R.id.college_growth_process_layout)
    LinearLayout progressLayout;
    @BindView(R.id.college_growth_process)
    TextView tvProgress;

    public CollegeGrowthView(Context context) {
        this(context, null);
    }

    public CollegeGrowthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View contentView = inflate(getContext(), R.layout.college_growth_layout, this);
        ButterKnife.bind(this, contentView);
        // This must run after ButterKnife.bind, because stepListView stays null until binding
        // assigns it.
        setupStepList();
    }

    /**
     * setupStepList creates this and showTimeLines scrolls with it, so it is non-null once the
     * constructor returns.
     */
    LinearLayoutManager layoutManager;

    private void setupStepList() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stepListView.setLayoutManager(layoutManager);
        // The snap helper makes a fling settle on a single item instead of stopping between items.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(stepListView);
    }

    public void bindData(CollegeBean data) {
        setProgressText(data.getProgress());
        showTimeLines(data.getTimeLines());
        collegeDoView.bindAppointment(data.getAppointment());
    }

    private void setProgressText(String txt) {
        if (TextUtils.isEmpty(txt)) {
            // INVISIBLE keeps the layout's space, so the views around it do not shift when there
            // is no progress text.
            progressLayout.setVisibility(INVISIBLE);
        } else {
            progressLayout.setVisibility(VISIBLE);
            tvProgress.setText(txt);
        }
    }

    private void showTimeLines(List<CollegeTimeLineBean> steps) {
        // Each bindData call creates a new adapter and replaces the previous one.
        CollegeGrowthAdapter adapter = new CollegeGrowthAdapter(getContext());
        stepListView.setAdapter(adapter);
        adapter.setSteps(steps);

        int currentStep = findCurrentStep(steps);

        // Center the current step (120dp wide) on screen
        int offset = (DeviceUtils.getScreenWidth() / 2) - (DeviceUtils.dpToPx(120) / 2);
        // If the screen is 1080px wide and dpToPx(120) gives 360px, the offset is 540 - 180 = 360,
        // so the step starts 360px in and its centre falls at 540.
        layoutManager.scrollToPositionWithOffset(currentStep, offset);
    }

    // Index of the first step whose status is 0, or 0 if none
    private int findCurrentStep(List<CollegeTimeLineBean> steps) {
        // The steps list must not be null, since size() is called on it directly.
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).getStatus() == 0) {
                return i;
            }
        }
        return 0;
    }
}
