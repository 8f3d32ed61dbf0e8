/*
 * An overlay view that shows an order's journey, the guide car that will take it, and a confirm
 * button, with an optional list for choosing among several cars. On inflation, the inner
 * ViewHolder is bound to the child views. bindOrder then stores the order and host activity, fills
 * the car row from the first car and, when the rule allows, prepares the car list. selectedCar is
 * the state shared between the list's item taps and the confirm button, which hands it to the
 * activity and then hides the overlay. toggleCarList and setCarListVisible flip the list and its
 * backdrop layout together.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.adapter.WaitOrderJourneySelectCarAdapter;
import com.evnevex.guide.data.entity.GuideCar;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.utils.DeviceUtils;
import baseadapter.BaseListAdapter;

import java.util.List;

/**
 * 行程/确认司导弹框
 */
public class OrderJourneyView extends FrameLayout {

    /**
     * Set only by bindOrder and only for a WaitOrderInfoActivity; it is the context for the list
     * and animations and the receiver of the confirm action.
     */
    WaitOrderInfoActivity activity;
    Order order;
    /**
     * Car handed to the activity on confirm; it starts as the order's first car and changes on
     * each list tap.
     */
    GuideCar selectedCar;
    ViewHolder viewHolder;
    Context context;

    public OrderJourneyView(@NonNull Context context) {
        this(context, null);
    }

    public OrderJourneyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindOrder dereferences viewHolder, so it needs this to have run first, after the
        // children exist.
        viewHolder = new ViewHolder();
        ButterKnife.bind(viewHolder, this);

        // Consume clicks so they don't reach the views underneath
        OrderJourneyView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Only a WaitOrderInfoActivity is kept; any other activity leaves the field as it was, so the
     * confirm button then does nothing.
     */
    public void bindOrder(Order orderDetail, Activity _activity) {
        order = orderDetail;
        if (_activity instanceof WaitOrderInfoActivity) {
            activity = (WaitOrderInfoActivity)_activity;
        }

        viewHolder.orderStrokeView.bindOrder(activity, orderDetail);

        List<GuideCar> carList = orderDetail.getGuideCars();
        if (carList != null && carList.size() > 0) {
            // The button width becomes 46 percent of the screen width, truncated: on a screen 1080
            // px wide, 1080 × 0.46 = 496.8, stored as 496.
            ViewGroup.LayoutParams params = viewHolder.doYesBtnTxt.getLayoutParams();
            params.width = (int) (DeviceUtils.getScreenWidth(YDJApplication.instance) * 0.46);

            // The first car is the default. With a null or empty list nothing in this block runs,
            // so any earlier selection and text stay.
            GuideCar selectedCar = carList.get(0);
            this.selectedCar = selectedCar;
            viewHolder.acceptCarName.setText(selectedCar.getCarBrandName() + " " + selectedCar.getCarName());

            showCarNo(selectedCar.getCarLicenceNo());

            // The picker is offered only with more than one car and a serial flag other than 1;
            // for example, two cars with flag 1 show the first car fixed, with no re-select
            // controls.
            boolean isShowSelect = false;
            if (carList.size() > 1 && orderDetail.getTags().getSerialFlag() != 1) {
                isShowSelect = true;
            }

            if (isShowSelect) {
                viewHolder.reSelectCarIcon.setVisibility(VISIBLE);
                viewHolder.reSelectCarTv.setVisibility(VISIBLE);

                //司导车辆列表
                showCarSelector(carList, selectedCar);
            } else {
                viewHolder.reSelectCarIcon.setVisibility(GONE);
                viewHolder.reSelectCarTv.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds a fresh adapter on each call and marks the given car as selected. On an item tap it
     * moves the selection, refreshes the highlight and the car row, then calls toggleCarList,
     * which closes the list while it is showing.
     */
    private void showCarSelector(List<GuideCar> carList, GuideCar selectedCar) {
        final WaitOrderJourneySelectCarAdapter adapter = new WaitOrderJourneySelectCarAdapter(activity);
        viewHolder.carsList.setLayoutManager(new LinearLayoutManager(activity));
        viewHolder.carsList.setAdapter(adapter);

        adapter.setSelectedCar(selectedCar);
        adapter.setData(carList);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list passed to setData, so it maps straight to a car.
                GuideCar clickCar = (GuideCar)carList.get(position);
                OrderJourneyView.this.selectedCar = clickCar;
                adapter.setSelectedCar(clickCar);
                adapter.notifyDataSetChanged();

                viewHolder.acceptCarName.setText(clickCar.getCarBrandName() + " " + clickCar.getCarName());

                showCarNo(clickCar.getCarLicenceNo());

                toggleCarList();
            }
        });
    }

    /**
     * A null or empty plate hides the number view instead of showing blank text.
     */
    private void showCarNo(String carNo) {
        if (!TextUtils.isEmpty(carNo)) {
            viewHolder.acceptCarNo.setVisibility(VISIBLE);
            viewHolder.acceptCarNo.setText(carNo);
        } else {
            viewHolder.acceptCarNo.setVisibility(GONE);
        }
    }

    /**
     * Does nothing while the re-select icon is hidden, so single-car or serial orders never open
     * the list. An INVISIBLE list is shown; any other state, including GONE, is set to INVISIBLE.
     */
    private void toggleCarList() {
        if (viewHolder.reSelectCarIcon.getVisibility() == VISIBLE) {
            boolean invisible = viewHolder.carsLayout.getVisibility() == INVISIBLE;
            setCarListVisible(invisible);
        }
    }

    /**
     * true shows both the list and its backdrop layout; false makes both INVISIBLE, so they keep
     * their layout space.
     */
    private void setCarListVisible(boolean invisible) {
        viewHolder.carsLayoutBg.setVisibility(invisible ? VISIBLE: INVISIBLE);
        viewHolder.carsLayout.setVisibility(invisible ? VISIBLE: INVISIBLE);

        // Animations run only above API level 16; on older devices the visibility change happens
        // without them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // The list gets the entering or leaving translate animation and the backdrop gets the
            // matching alpha animation, both chosen by the same flag.
            Animation translateAnimation =
                    AnimationUtils.loadAnimation(activity, invisible ? R.anim.in_from_down: R.anim.out_to_up);
            viewHolder.carsLayout.startAnimation(translateAnimation);

            Animation alphaAnimation =
                    AnimationUtils.loadAnimation(activity, invisible ? R.anim.alpha_zero_ten: R.anim.ten_zero_alpha);
            viewHolder.carsLayoutBg.startAnimation(alphaAnimation);
        }
    }

    /**
     * Holds the bound child views; OrderJourneyView$ViewHolder_ViewBinding fills its fields and
     * wires onClick. As an inner class it reads the outer order, activity and selectedCar.
     */
    class ViewHolder {
        @BindView(R.id.order_journey_layout_ost)
        OrderStrokeView orderStrokeView;

        @BindView(R.id.order_journey_layout)
        LinearLayout carsLayout;

        @BindView(R.id.order_journey_cars_layout1)
        RelativeLayout carsLayoutBg;

        @BindView(R.id.order_journey_cars_list)
        RecyclerView carsList;

        @BindView(R.id.order_journey_do_yes_txt)
        TextView doYesBtnTxt;

        @BindView(R.id.order_journey_carname)
        TextView acceptCarName;

        @BindView(R.id.order_journey_carno)
        TextView acceptCarNo;

        @BindView(R.id.order_journey_car_tv)
        TextView reSelectCarTv;

        @BindView(R.id.order_journey_car_icon)
        ImageView reSelectCarIcon;

        @OnClick({R.id.order_journey_cars_layout1, R.id.order_journey_do_yes_txt, R.id.order_journey_layout_back_iv
                , R.id.order_journey_car_icon, R.id.order_journey_car})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_journey_do_yes_txt:
                    // Confirm stops here when no WaitOrderInfoActivity was bound or it is
                    // finishing, so the overlay stays open.
                    if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
                        return;
                    }

                    if (activity != null) {
                        // The chosen car is passed before either follow-up call, so the activity
                        // has it in both.
                        activity.setAcceptGuideCar(selectedCar);
                    }

                    // An order with a guidePriceSpan goes to the price-increase request; any other
                    // order goes straight to the confirm step with a null argument.
                    if (order != null && order.guidePriceSpan != null) {
                        if (activity != null) {
                            activity.requestPriceIncrease();
                        }
                    } else {
                        if (activity != null) {
                            activity.showConfirmOrder(null);
                        }
                    }

                    // The overlay hides itself after handing off, whichever branch ran.
                    OrderJourneyView.this.setVisibility(GONE);
                    break;

                case R.id.order_journey_car_icon:
                case R.id.order_journey_car:
                    // Tapping the car row or its icon reopens the picker only while the order is still in its
                    // initial state, using the same rule as bindOrder.
                    if (order != null && order.getOrderStatus() == OrderState.INITSTATE) {
                        List<GuideCar> carList = order.getGuideCars();
                        if (carList != null && carList.size() > 1 && order.getTags().getSerialFlag() != 1) {
                            toggleCarList();
                        }
                    }

                    break;

                case R.id.order_journey_layout_back_iv:
                    OrderJourneyView.this.setVisibility(GONE);
                    break;

                case R.id.order_journey_cars_layout1:
                    // Tapping the backdrop closes the list, with its animation, only while the
                    // backdrop is visible.
                    if (carsLayoutBg.getVisibility() == VISIBLE) {
                        setCarListVisible(false);
                    }
                    break;
            }
        }
    }
}
