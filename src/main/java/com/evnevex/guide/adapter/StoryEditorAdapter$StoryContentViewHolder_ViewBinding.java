/*
 * Connects a story content row holder to its views: the constructor finds the row's text,
 * edit-link and image views by id and stores them in the holder's fields, and unbind sets those
 * fields back to null.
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

public class StoryEditorAdapter$StoryContentViewHolder_ViewBinding implements Unbinder {
  private StoryEditorAdapter.StoryContentViewHolder target;

  @UiThread
  public StoryEditorAdapter$StoryContentViewHolder_ViewBinding(
      StoryEditorAdapter.StoryContentViewHolder target, View source) {
    this.target = target;

    // Lookups throw, naming the field, when the id is absent from the row or the view has another
    // type.
    target.storyContentView = Utils.findRequiredViewAsType(source, R.id.story_item_content, "field 'storyContentView'", TextView.class);
    target.contentEditor = Utils.findRequiredViewAsType(source, R.id.story_editor_item_content, "field 'contentEditor'", TextView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.story_item_image, "field 'contentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEditorAdapter.StoryContentViewHolder target = this.target;
    // Clearing target first makes unbind single-use; a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyContentView = null;
    target.contentEditor = null;
    target.contentImage = null;
  }
}
