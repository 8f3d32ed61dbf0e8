/*
 * Butter Knife binding for SkillVH: the constructor assigns each of its five view fields from the
 * given root view, and unbind clears them and may run only once.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.profile.ProfileTagItemView;

public class SkillVH_ViewBinding implements Unbinder {
  private SkillVH target;

  @UiThread
  public SkillVH_ViewBinding(SkillVH target, View source) {
    this.target = target;

    target.tagItemView = Utils.findRequiredViewAsType(source, R.id.skill_item_tag, "field 'tagItemView'", ProfileTagItemView.class);
    target.skillDeleteView = Utils.findRequiredView(source, R.id.skill_delete_view, "field 'skillDeleteView'");
    target.skillApplyReason = Utils.findRequiredViewAsType(source, R.id.skill_apply_reason, "field 'skillApplyReason'", EditText.class);
    target.skillPhotosView = Utils.findRequiredViewAsType(source, R.id.skill_photo_view, "field 'skillPhotosView'", RecyclerView.class);
    target.skillLabelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'skillLabelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillVH target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the views.
    target.tagItemView = null;
    target.skillDeleteView = null;
    target.skillApplyReason = null;
    target.skillPhotosView = null;
    target.skillLabelText = null;
  }
}
