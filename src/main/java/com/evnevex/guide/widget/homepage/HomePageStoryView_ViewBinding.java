/*
 * Binds HomePageStoryView's fields to its views by id and routes clicks on the edit control, the
 * full-story link and the add-story control to the view's onClick. Each clickable view is also
 * saved in its own field, so unbind can detach the listeners after nulling the target's fields.
 * unbind works once; a second call throws.
 */
package com.evnevex.guide.widget.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomePageStoryView_ViewBinding implements Unbinder {
  private HomePageStoryView target;

  private View editorStoryView;

  private View homeStoryAllView;

  private View addStoryView;

  @UiThread
  public HomePageStoryView_ViewBinding(HomePageStoryView target) {
    // Uses the story view itself as the source, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomePageStoryView_ViewBinding(final HomePageStoryView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homepage_edit_story, "field 'editorStory' and method 'onClick'");
    // The view is found as a plain View for the listener and then cast for the TextView field. A
    // different class fails with an error naming the field.
    target.editorStory = Utils.castView(view, R.id.homepage_edit_story, "field 'editorStory'", TextView.class);
    editorStoryView = view;
    // Debounced: a repeat click is dropped until the current one has been handled and clicks are
    // re-enabled on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storyLayout = Utils.findRequiredView(source, R.id.homepage_guide_story_layout, "field 'storyLayout'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.homepage_no_story_layout, "field 'emptyLayout'");
    target.frontCover = Utils.findRequiredViewAsType(source, R.id.homepage_guide_story_front_cover, "field 'frontCover'", ImageView.class);
    target.homeStoryTitle = Utils.findRequiredViewAsType(source, R.id.homepage_guide_story_title, "field 'homeStoryTitle'", TextView.class);
    target.homeStoryContent = Utils.findRequiredViewAsType(source, R.id.homepage_guide_story_content, "field 'homeStoryContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_guide_story_all, "field 'homeStoryBrowserView' and method 'onClick'");
    // Same find-then-cast pattern: homeStoryAllView keeps the plain reference used for the
    // listener.
    target.homeStoryBrowserView = Utils.castView(view, R.id.home_guide_story_all, "field 'homeStoryBrowserView'", TextView.class);
    homeStoryAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-story control has no field on the target; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.homepage_guide_add_story, "method 'onClick'");
    addStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageStoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail with the exception above.
    this.target = null;

    target.editorStory = null;
    target.storyLayout = null;
    target.emptyLayout = null;
    target.frontCover = null;
    target.homeStoryTitle = null;
    target.homeStoryContent = null;
    target.homeStoryBrowserView = null;

    // Listeners are removed through the saved views, since the target's fields were nulled above.
    // The add-story control has no target field at all.
    editorStoryView.setOnClickListener(null);
    editorStoryView = null;
    homeStoryAllView.setOnClickListener(null);
    homeStoryAllView = null;
    addStoryView.setOnClickListener(null);
    addStoryView = null;
  }
}
