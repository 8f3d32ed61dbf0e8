/*
 * Wires CollegeDoView's six view fields to its layout by id and routes clicks on the submit button
 * and the preparation link to its onClick. A missing required view fails during construction with
 * the quoted field description. unbind clears every field and both listeners, and may be called
 * only once.
 */
package com.evnevex.guide.widget.college;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CollegeDoView_ViewBinding implements Unbinder {
    private CollegeDoView target;

    /**
     * Click sources are kept so unbind can detach their listeners.
     */
    private View viewSubmit;

    private View viewWhat;

    @UiThread
    public CollegeDoView_ViewBinding(CollegeDoView target) {
        // The single-argument form searches the target itself as the view tree.
        this(target, target);
    }

    @UiThread
    public CollegeDoView_ViewBinding(final CollegeDoView target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.college_growth_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.college_growth_tips, "field 'tvTips'", TextView.class);
        target.tvExamName = Utils.findRequiredViewAsType(source, R.id.college_growth_exam_name, "field 'tvExamName'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.college_growth_exam_time, "field 'tvExamTime'", TextView.class);
        // The submit view is both a field and a click source, so it is looked up once and then
        // cast to Button.
        view = Utils.findRequiredView(source, R.id.college_growth_submit, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.college_growth_submit, "field 'submitBtn'", Button.class);
        viewSubmit = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The preparation link is bound the same way as submit, with the same shared onClick.
        view = Utils.findRequiredView(source, R.id.college_growth_what, "field 'tvWhat' and method 'onClick'");
        target.tvWhat = Utils.castView(view, R.id.college_growth_what, "field 'tvWhat'", TextView.class);
        viewWhat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeDoView target = this.target;
        // Nulling target first marks the binding as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTips = null;
        target.tvExamName = null;
        target.tvExamTime = null;
        target.submitBtn = null;
        target.tvWhat = null;

        // Detaching the listeners stops these views from calling back into the cleared target.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewWhat.setOnClickListener(null);
        viewWhat = null;
    }
}
