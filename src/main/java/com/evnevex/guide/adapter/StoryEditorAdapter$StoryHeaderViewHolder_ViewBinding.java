/*
 * Connects a story header holder to its cover image, title, edit link and overlay view: the
 * constructor looks each one up by id, and unbind sets them back to null.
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

public class StoryEditorAdapter$StoryHeaderViewHolder_ViewBinding implements Unbinder {
  private StoryEditorAdapter.StoryHeaderViewHolder target;

  @UiThread
  public StoryEditorAdapter$StoryHeaderViewHolder_ViewBinding(
      StoryEditorAdapter.StoryHeaderViewHolder target, View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.story_header_image, "field 'headerImage'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.story_header_title, "field 'headerTitle'", TextView.class);
    target.headerEditor = Utils.findRequiredViewAsType(source, R.id.story_editor_title, "field 'headerEditor'", TextView.class);
    // The overlay is stored as a plain View, so only its presence is checked, not its type.
    target.headerFilterView = Utils.findRequiredView(source, R.id.story_header_image_fillter, "field 'headerFilterView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEditorAdapter.StoryHeaderViewHolder target = this.target;
    // Because target is cleared before the fields, a repeat unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.headerTitle = null;
    target.headerEditor = null;
    target.headerFilterView = null;
  }
}
