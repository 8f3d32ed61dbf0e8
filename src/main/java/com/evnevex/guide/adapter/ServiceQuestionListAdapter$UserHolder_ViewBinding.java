/*
 * Connects ServiceQuestionListAdapter.UserHolder to its views. The constructor looks up the avatar
 * ImageView and the title TextView by id and assigns them to the holder, failing if either view is
 * missing or is of another type.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceQuestionListAdapter$UserHolder_ViewBinding implements Unbinder {
  private ServiceQuestionListAdapter.UserHolder target;

  @UiThread
  public ServiceQuestionListAdapter$UserHolder_ViewBinding(ServiceQuestionListAdapter.UserHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.question_user_item_avatar_iv, "field 'avatar'", ImageView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_user_item_title_tv, "field 'questionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceQuestionListAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes a second unbind fail with the exception
    // above.
    this.target = null;

    target.avatar = null;
    target.questionTitle = null;
  }
}
