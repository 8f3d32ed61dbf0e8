/*
 * Butterknife binding for QuestionListAdapter.ItemViewHolder: looks up its single title TextView
 * in the row view by id, and unbind clears it.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class QuestionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.ItemViewHolder target;

  @UiThread
  public QuestionListAdapter$ItemViewHolder_ViewBinding(QuestionListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing question_title id or a view that is not a TextView there makes the constructor
    // throw.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, as the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
  }
}
