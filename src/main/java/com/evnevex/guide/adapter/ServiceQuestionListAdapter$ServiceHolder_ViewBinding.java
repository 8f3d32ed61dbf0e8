/*
 * Connects ServiceQuestionListAdapter.ServiceHolder to its view. The constructor, reached through
 * ButterKnife.bind in the holder's constructor, looks up the container by id and assigns it to
 * questionItems, failing if the view is absent or is not a LinearLayout. unbind clears that field
 * and may run only once.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceQuestionListAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServiceQuestionListAdapter.ServiceHolder target;

  @UiThread
  public ServiceQuestionListAdapter$ServiceHolder_ViewBinding(ServiceQuestionListAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    target.questionItems = Utils.findRequiredViewAsType(source, R.id.question_item_container_layout, "field 'questionItems'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceQuestionListAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second call throw the exception above.
    this.target = null;

    target.questionItems = null;
  }
}
