/*
 * Connects a ConfirmOrderView.ViewHolder to the views of an inflated layout, and later undoes that
 * link. The constructor looks up each resource id under source and writes the found view into the
 * matching holder field. For three ids it also installs a debouncing click listener that forwards
 * to the holder's onClick. It keeps the holder and those three clickable views in its own fields
 * so that unbind can clear both the holder fields and the listeners. Build one instance per holder
 * after inflation, and call unbind at most once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ConfirmOrderView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ConfirmOrderView.ViewHolder target;

  /**
   * Kept here because the holder has no field for the close view. Only its click listener is
   * bound, and unbind needs this reference to remove that listener.
   */
  private View accept_order_confirm_view_close;

  /**
   * Kept for the same reason as the close view: the give-up view has a listener but no holder
   * field.
   */
  private View accept_confirm_give_up;

  /**
   * Same view as the holder's accept_confirm_order field. It is stored separately so unbind can
   * still reach it after the holder field has been set to null.
   */
  private View accept_confirm_order;

  /**
   * Each lookup throws if the id is missing under source, and the quoted description names the
   * field or method in that error. Lookups that take a class argument also check that the view can
   * be cast to TextView.
   */
  @UiThread
  public ConfirmOrderView$ViewHolder_ViewBinding(final ConfirmOrderView.ViewHolder target,
      View source) {
    this.target = target;

    target.confirm_tag_layout = Utils.findRequiredView(source, R.id.confirm_tag_layout, "field 'confirm_tag_layout'");
    target.order_list_item_urgent_icon = Utils.findRequiredView(source, R.id.order_list_item_urgent_icon, "field 'order_list_item_urgent_icon'");
    target.frag_order_item_tag_cla = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_cla, "field 'frag_order_item_tag_cla'", TextView.class);
    target.frag_order_item_tag_add_price = Utils.findRequiredView(source, R.id.frag_order_item_tag_add_price, "field 'frag_order_item_tag_add_price'");
    target.frag_order_item_tag_service_type = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_service_type, "field 'frag_order_item_tag_service_type'", TextView.class);
    target.accept_confirm_order_type_and_date = Utils.findRequiredViewAsType(source, R.id.accept_confirm_order_type_and_date, "field 'accept_confirm_order_type_and_date'", TextView.class);
    target.accept_confirm_order_type_and_linename = Utils.findRequiredViewAsType(source, R.id.accept_confirm_order_type_and_linename, "field 'accept_confirm_order_type_and_linename'", TextView.class);
    target.accept_confirm_order_tags_layout = Utils.findRequiredView(source, R.id.accept_confirm_order_tags_layout, "field 'accept_confirm_order_tags_layout'");
    target.accept_confirm_children_seat = Utils.findRequiredViewAsType(source, R.id.accept_confirm_children_seat, "field 'accept_confirm_children_seat'", TextView.class);
    target.accept_confirm_flight_sign_brand = Utils.findRequiredView(source, R.id.accept_confirm_flight_sign_brand, "field 'accept_confirm_flight_sign_brand'");
    target.accept_confirm_checkin = Utils.findRequiredView(source, R.id.accept_confirm_checkin, "field 'accept_confirm_checkin'");
    // The field name accept_confirm_task and the id frag_order_item_tag_insted do not match.
    // Changing either one must keep this pairing in step with the @BindView annotation on the
    // holder.
    target.accept_confirm_task = Utils.findRequiredView(source, R.id.frag_order_item_tag_insted, "field 'accept_confirm_task'");
    target.accept_confirm_hotel_checkin = Utils.findRequiredView(source, R.id.accept_confirm_hotel_checkin, "field 'accept_confirm_hotel_checkin'");
    target.accept_confirm_order_struct_label = Utils.findRequiredView(source, R.id.accept_confirm_order_struct_label, "field 'accept_confirm_order_struct_label'");
    target.accept_confirm_order_struct = Utils.findRequiredViewAsType(source, R.id.accept_confirm_order_struct, "field 'accept_confirm_order_struct'", TextView.class);
    target.accept_confirm_car_type = Utils.findRequiredViewAsType(source, R.id.accept_confirm_car_type, "field 'accept_confirm_car_type'", TextView.class);
    target.accept_confirm_car_detail = Utils.findRequiredViewAsType(source, R.id.accept_confirm_car_detail, "field 'accept_confirm_car_detail'", TextView.class);
    target.accept_confirm_car_brand = Utils.findRequiredViewAsType(source, R.id.accept_confirm_car_brand, "field 'accept_confirm_car_brand'", TextView.class);
    target.accept_confirm_distance_and_time = Utils.findRequiredView(source, R.id.accept_confirm_distance_and_time, "field 'accept_confirm_distance_and_time'");
    target.accept_confirm_order_distance_layout = Utils.findRequiredView(source, R.id.accept_confirm_order_distance_layout, "field 'accept_confirm_order_distance_layout'");
    target.accept_confirm_order_distance = Utils.findRequiredViewAsType(source, R.id.accept_confirm_order_distance, "field 'accept_confirm_order_distance'", TextView.class);
    target.accept_confirm_order_time_layout = Utils.findRequiredView(source, R.id.accept_confirm_order_time_layout, "field 'accept_confirm_order_time_layout'");
    target.accept_confirm_order_time = Utils.findRequiredViewAsType(source, R.id.accept_confirm_order_time, "field 'accept_confirm_order_time'", TextView.class);
    // This view is both a holder field and a click target. It is found once, cast to TextView for
    // the field, and kept as a plain View for the listener.
    View view = Utils.findRequiredView(source, R.id.accept_confirm_order, "field 'accept_confirm_order' and method 'onClick'");
    target.accept_confirm_order = Utils.castView(view, R.id.accept_confirm_order, "field 'accept_confirm_order'", TextView.class);
    accept_confirm_order = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accept_confirm_over_tip = Utils.findRequiredView(source, R.id.accept_confirm_over_tip, "field 'accept_confirm_over_tip'");
    // The close and give-up views are looked up only for their listeners. Their descriptions
    // mention just the method because no holder field receives them.
    view = Utils.findRequiredView(source, R.id.accept_order_confirm_view_close, "method 'onClick'");
    accept_order_confirm_view_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_confirm_give_up, "method 'onClick'");
    accept_confirm_give_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It first nulls every holder field, then
   * detaches the three listeners through the views stored in this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // holder.
    ConfirmOrderView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_tag_layout = null;
    target.order_list_item_urgent_icon = null;
    target.frag_order_item_tag_cla = null;
    target.frag_order_item_tag_add_price = null;
    target.frag_order_item_tag_service_type = null;
    target.accept_confirm_order_type_and_date = null;
    target.accept_confirm_order_type_and_linename = null;
    target.accept_confirm_order_tags_layout = null;
    target.accept_confirm_children_seat = null;
    target.accept_confirm_flight_sign_brand = null;
    target.accept_confirm_checkin = null;
    target.accept_confirm_task = null;
    target.accept_confirm_hotel_checkin = null;
    target.accept_confirm_order_struct_label = null;
    target.accept_confirm_order_struct = null;
    target.accept_confirm_car_type = null;
    target.accept_confirm_car_detail = null;
    target.accept_confirm_car_brand = null;
    target.accept_confirm_distance_and_time = null;
    target.accept_confirm_order_distance_layout = null;
    target.accept_confirm_order_distance = null;
    target.accept_confirm_order_time_layout = null;
    target.accept_confirm_order_time = null;
    target.accept_confirm_order = null;
    target.accept_confirm_over_tip = null;

    // Listeners are removed through the stored views rather than holder fields, because those
    // fields were just cleared and two of the views never had one.
    accept_confirm_order.setOnClickListener(null);
    accept_confirm_order = null;
    accept_order_confirm_view_close.setOnClickListener(null);
    accept_order_confirm_view_close = null;
    accept_confirm_give_up.setOnClickListener(null);
    accept_confirm_give_up = null;
  }
}
