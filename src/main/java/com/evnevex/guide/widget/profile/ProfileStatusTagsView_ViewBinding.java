/*
 * Connects four fields of ProfileStatusTagsView to views found by id under a given source view,
 * and unbind nulls them again. No click handlers are bound.
 */
package com.evnevex.guide.widget.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;

/**
 * Only the two-argument constructor exists, so the caller must pass the root that holds these ids.
 * Each lookup throws if its id is missing or has the wrong type.
 */
public class ProfileStatusTagsView_ViewBinding implements Unbinder {
  private ProfileStatusTagsView target;

  @UiThread
  public ProfileStatusTagsView_ViewBinding(ProfileStatusTagsView target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.profile_tags_title, "field 'titleText'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.profile_tag_empty, "field 'emptyText'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.profile_tags_layout, "field 'tagsLayout'", AutoNextLineLinearlayout.class);
    target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.profile_tag_container, "field 'tagsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileStatusTagsView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.emptyText = null;
    target.tagsLayout = null;
    target.tagsContainer = null;
  }
}
