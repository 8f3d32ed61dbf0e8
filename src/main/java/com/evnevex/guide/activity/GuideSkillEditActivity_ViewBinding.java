/*
 * Binds GuideSkillEditActivity's toolbar, skill list, save and add buttons and the two pop-up
 * layouts, then routes clicks from five views to the activity's onClick. The click views are held
 * in clickViews in the order of the id array so unbind can detach them all. unbind works once and
 * clears the activity fields before the listeners.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;

public class GuideSkillEditActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which guards against a second unbind.
   */
  private GuideSkillEditActivity target;
  /**
   * Holds the click views, including those with no field on the activity, so their listeners can
   * be removed later.
   */
  private View[] clickViews;

  @UiThread
  public GuideSkillEditActivity_ViewBinding(GuideSkillEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideSkillEditActivity_ViewBinding(final GuideSkillEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.skillListView = Utils.findRequiredViewAsType(source, R.id.skill_list_view, "field 'skillListView'", RecyclerView.class);
    // Save, add and the pop-up layout are looked up twice: once as fields here and once in the
    // click loop below.
    target.saveSkill = Utils.findRequiredViewAsType(source, R.id.skill_save, "field 'saveSkill' and method 'onClick'", TextView.class);
    target.addSkill = Utils.findRequiredViewAsType(source, R.id.add_skill_goon, "field 'addSkill' and method 'onClick'", TextView.class);
    target.tagsPopLayout = Utils.findRequiredView(source, R.id.skill_pop_layout, "field 'tagsPopLayout' and method 'onClick'");
    target.popTagsLayout = Utils.findRequiredViewAsType(source, R.id.homepage_guide_skill_tabs_pop, "field 'popTagsLayout'", AutoNextLineLinearlayout.class);
    // Adding an id here is enough to route its clicks to onClick and to detach them in unbind.
    int[] ids = {R.id.skill_save, R.id.add_skill_goon, R.id.skill_pop_layout, R.id.skill_descr_pop_close, R.id.skill_descr_pop_content};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Each view gets its own debouncing listener, and all of them forward the clicked view to
      // the same onClick.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideSkillEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.skillListView = null;
    target.saveSkill = null;
    target.addSkill = null;
    target.tagsPopLayout = null;
    target.popTagsLayout = null;
    // Walks the same array the constructor filled, so every listener set there is cleared.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
