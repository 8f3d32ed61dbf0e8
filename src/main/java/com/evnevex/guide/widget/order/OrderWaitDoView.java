/*
 * Shows the accept-order panel for a pending order and drives the accept flow. Once an order is
 * bound, the order-state callbacks decide what is visible. The initial state preselects the first
 * offered car and, when several may be chosen, builds a pickable list. The accepted state locks
 * the button and shows the order's own car. acceptGuideCar is the shared selection that the list,
 * setAcceptGuideCar and both network steps read. Accepting runs in order: confirmGuideCar sends a
 * car-permission check, a reply with code "1" triggers the delivery request, and the result or
 * error appears in a dialog.
 */
package com.evnevex.guide.widget.order;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.adapter.WaitOrderCarAdapter;
import com.evnevex.guide.data.bean.GuideSignBean;
import com.evnevex.guide.data.entity.GuideCar;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.net.ApiRequest;

import api.request.AgreeDelivery;
import api.request.BaseRequest;
import api.request.GuideCarOrderPermRequest;

import app.dialog.DialogManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import baseadapter.BaseListAdapter;

import java.util.List;

/**
 * 待处理的订单
 */
public class OrderWaitDoView extends BaseOrderView{

    @BindView(R.id.wait_order_cars_layout)
    LinearLayout carsLayout;
    @BindView(R.id.wait_order_cars_layout1)
    RelativeLayout carsLayout1;
    @BindView(R.id.wait_order_cars_list)
    RecyclerView carsList;
    /**
     * Car whose id goes into both the permission check and the delivery request; it is filled by
     * refreshCarState, a list tap or setAcceptGuideCar, and an empty id is sent while it is null.
     */
    GuideCar acceptGuideCar;
    @BindView(R.id.wait_order_cars_choose_layout)
    View carChooseLayout;
    @BindView(R.id.wait_order_info_accept_layout)
    View acceptOrderLayout;
    @BindView(R.id.wait_order_do_yes_txt)
    TextView doYesBtnTxt;
    @BindView(R.id.wait_order_accept_carname)
    TextView acceptCarName;
    @BindView(R.id.wait_order_accept_carno)
    TextView acceptCarNo;
    @BindView(R.id.wait_order_info_nocar_layout)
    RelativeLayout noAcceptCarLayout;
    @BindView(R.id.wait_order_car_tv)
    TextView selectCar;
    @BindView(R.id.wait_order_car_icon)
    ImageView selectCarIcon;
    /**
     * Set only in the constructor, so it stays null when the view is not created inside a
     * WaitOrderInfoActivity context.
     */
    WaitOrderInfoActivity waitOrderActivity;

    public OrderWaitDoView(Context context) {
        this(context, null);
    }

    public OrderWaitDoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view and binds the annotated fields, so the child views
        // exist before any bindOrder or state callback touches them.
        View view = inflate(context, R.layout.order_wait_do_layout, this);
        ButterKnife.bind(this, view);
        if (context instanceof WaitOrderInfoActivity) {
            waitOrderActivity = (WaitOrderInfoActivity) context;
        }
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // hideIfMissed reads the order field, so it runs after the base class binding; a missed
        // order keeps the whole panel hidden.
        hideIfMissed();
    }

    @Override
    public void showAgree() {
        super.showAgree();
    }

    @Override
    public void showInitState() {
        super.showInitState();
        // Initial state: the panel is shown and the car area is rebuilt from the order's offered
        // cars.
        setVisibility(View.VISIBLE);
        refreshCarState();
    }

    @Override
    public void showGet() {
        super.showGet();
        setVisibility(View.VISIBLE);
        // Accepted state: the car selector is hidden and the button is disabled with the running
        // text, so no further accept can start from this panel.
        acceptOrderLayout.setVisibility(View.VISIBLE);
        selectCar.setVisibility(View.GONE);
        selectCarIcon.setVisibility(View.GONE);
        doYesBtnTxt.setEnabled(false);
        doYesBtnTxt.setText(R.string.order_info_wait_running);
        doYesBtnTxt.setBackgroundResource(R.drawable.order_accepted_btn_bg);
        ViewGroup.LayoutParams btnLayout = doYesBtnTxt.getLayoutParams();
        // Button width is 46% of the screen width, e.g. a 1080 px screen gives (int) 496.8 = 496
        // px.
        btnLayout.width = (int) (DeviceUtils.getScreenWidth(YDJApplication.instance) * 0.46);
        doYesBtnTxt.setBackgroundResource(R.drawable.order_accepted_btn_bg);
        // The car shown now comes from the order itself rather than from the offered car list.
        refreshCarInfo();
    }

    @Override
    public void showArrived() {
        // This state and each of the later ones below hide the whole panel.
        setVisibility(View.GONE);
    }

    @Override
    public void showPickedUp() {
        setVisibility(View.GONE);
    }

    @Override
    public void showStrokeEnd() {
        setVisibility(View.GONE);
    }

    @Override
    public void showNotEvaluated() {
        setVisibility(View.GONE);
    }

    @Override
    public void showCancelled() {
        setVisibility(View.GONE);
    }

    @Override
    public void showComplaint() {
        setVisibility(View.GONE);
    }

    @Override
    public void showComplete() {
        setVisibility(View.GONE);
    }

    @Override
    public void showMissed() {
        setVisibility(View.GONE);
    }

    @OnClick({R.id.wait_order_cars_layout1, R.id.wait_order_do_change_car,
            R.id.wait_order_do_yes_txt, R.id.wait_order_journey_layout,
            R.id.wait_order_info_nocar, R.id.wait_order_info_nocar_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wait_order_journey_layout: {
                // Opens the trip details in the host activity.
                waitOrderActivity.showJourney();
                break;
            }
            case R.id.wait_order_info_nocar: {
                //暂无可用车辆
                ServiceCallHelper.getInstance().showCallDialog(activity);
                break;
            }
            case R.id.wait_order_do_change_car: {
                // Changing car is only allowed while the order is in its initial state; otherwise
                // the tap is ignored.
                if (order == null || order.getOrderStatus() != OrderState.INITSTATE) {
                    return;
                }
                toggleCarList();
                break;
            }
            case R.id.wait_order_cars_layout1: {
                //隐藏选车列表
                if (carsLayout1.getVisibility() == View.VISIBLE) {
                    setCarListVisible(false);
                }
                break;
            }
            case R.id.wait_order_do_yes_txt: {
                // Needs a live AppCompat host activity; otherwise the tap does nothing.
                if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
                    return;
                }
                // For these four order types the button leads to the trip details instead of the
                // price or confirm step, matching the label refreshCarState gives the button.
                if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.COMPOSE) {
                    waitOrderActivity.showJourney();
                    return;
                }
                // With a price span the host handles a price increase; without one it shows the
                // confirm step with no span. Neither branch calls the network from here.
                if (order != null && order.guidePriceSpan != null) {
                    if (waitOrderActivity != null) {
                        waitOrderActivity.requestPriceIncrease();
                    }
                } else {
                    if (waitOrderActivity != null) {
                        waitOrderActivity.showConfirmOrder(null);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public void setAcceptGuideCar(GuideCar guideCar) {
        this.acceptGuideCar = guideCar;
    }

    /**
     * Starts the permission check for the chosen car with the given price span, and hides the car
     * list and its backdrop at once without animation.
     */
    public void confirmGuideCar(Order.GuidePriceSpan guidePriceSpan) {
        requestGuideSign(guidePriceSpan);
        carsLayout.setVisibility(INVISIBLE);
        carsLayout1.setVisibility(INVISIBLE);
    }

    /**
     * Sends the car-permission request for the accepted car. Only a GuideSignBean reply is passed
     * on; other reply types are dropped, and failures get ErrorHandlingCallback's own handling.
     */
    private void requestGuideSign(final Order.GuidePriceSpan guidePriceSpan) {
        String guideCarId = "";
        if (acceptGuideCar != null) {
            guideCarId = acceptGuideCar.getGuideCarId();
        }
        GuideCarOrderPermRequest request = new GuideCarOrderPermRequest(guideCarId);
        new ApiRequest(activity, request, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                if (data instanceof GuideSignBean) {
                    handleGuideSign((GuideSignBean) data, guidePriceSpan);
                }
            }
        }).execute();
    }

    private void toggleCarList() {
        // The list only toggles while the selector label is visible, which refreshCarState allows
        // only when more than one car can be chosen.
        if (selectCar.getVisibility() != View.VISIBLE) {
            return ;
        }
        // Opens the list when carsLayout is INVISIBLE and closes it in any other state.
        setCarListVisible(carsLayout.getVisibility() == View.INVISIBLE);
    }

    private void setCarListVisible(boolean show) {
        carsLayout1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        carsLayout.setVisibility(show ? View.VISIBLE : INVISIBLE);
        // The list slides and the backdrop fades; on API level 16 and below the visibility changes
        // with no animation.
        if (Build.VERSION.SDK_INT > 16) {
            Animation bottomAnim = AnimationUtils.loadAnimation(activity, show ? R.anim.in_from_down : R.anim.out_to_up);
            carsLayout.startAnimation(bottomAnim);
            Animation alphaAnim = AnimationUtils.loadAnimation(activity, show ? R.anim.alpha_zero_ten : R.anim.ten_zero_alpha);
            carsLayout1.startAnimation(alphaAnim);
        }
    }

    /**
     * Sends the delivery request that accepts the order with the chosen car and price span. A
     * reply whose first element is empty makes the host show an error; otherwise the reply's
     * second element is shown in a dialog.
     */
    private void acceptOrder(Order.GuidePriceSpan guidePriceSpan) {

        String guideCarId = "";
        if (acceptGuideCar != null) {
            guideCarId = acceptGuideCar.getGuideCarId();
        }

        // On the first accept the stored counter goes from 0 to 1 and a local broadcast fires, so
        // later accepts skip this block.
        int frequency = PreferenceStore.getInstance(YDJApplication.instance).getInt("key_dispatching_order_tip", 0);
        if (frequency == 0) {
            PreferenceStore.getInstance(YDJApplication.instance).putInt("key_dispatching_order_tip", 1);
            Intent intent = new Intent("com.brimeria.guide.order_action");
            LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
        }

        String floatId = "";
        String priceItem = "";
        String increasePriValueGuide = "";
        int pkCardNumId = 0;
        // Without a span all three strings stay empty and the card id stays 0; with one, priceItem
        // and increasePriValueGuide both carry priceGuideRaise.
        if (guidePriceSpan != null) {
            floatId = String.valueOf(guidePriceSpan.floatId);
            priceItem = String.valueOf(guidePriceSpan.priceGuideRaise);
            increasePriValueGuide = String.valueOf(guidePriceSpan.priceGuideRaise);
            pkCardNumId = guidePriceSpan.pkCardNumber;
        }
        AgreeDelivery agreeDelivery = new AgreeDelivery(order.getAllocatGno(), order.getOrderNo(), guideCarId, floatId, increasePriValueGuide, priceItem, pkCardNumId);
        new ApiRequest(activity, agreeDelivery, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                // The reply is handled as a String array: an empty element 0 means failure, and
                // element 1 is the message shown on success.
                String[] resultArr = (String[]) data;
                if (TextUtils.isEmpty(resultArr[0])) {
                    waitOrderActivity.showError();
                    return;
                }
                showAcceptResult(resultArr);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                // For the listed statuses handleRequestError shows its own dialog and returns
                // false, so the callback's default failure handling runs only for other statuses.
                if (handleRequestError(request, result)) {
                    super.onFailure(request, result);
                }
            }
        }).execute();
    }

    private void showAcceptResult(String[] resultArr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(resultArr[1]);
        builder.setPositiveButton(R.string.error_alert_ok, null);
        builder.show();
    }

    private void refreshCarState() {
        List<GuideCar> guideCars = order.getGuideCars();
        // With no offered cars, the no-car row replaces the accept row.
        if (guideCars == null || guideCars.size() <= 0) {
            noAcceptCarLayout.setVisibility(View.VISIBLE);
            acceptOrderLayout.setVisibility(View.GONE);
        } else {
            if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.COMPOSE) {
                doYesBtnTxt.setText("查看行程并表态");
            }
            noAcceptCarLayout.setVisibility(View.GONE);
            acceptOrderLayout.setVisibility(View.VISIBLE);
            doYesBtnTxt.setBackgroundResource(R.drawable.order_accept_btn_bg);
            ViewGroup.LayoutParams btnLayout = doYesBtnTxt.getLayoutParams();
            btnLayout.width = (int) (DeviceUtils.getScreenWidth(YDJApplication.instance) * 0.46);

            // The first offered car is preselected, so accepting without opening the list uses it.
            GuideCar guideCar = guideCars.get(0);
            acceptGuideCar = guideCar;
            acceptCarName.setText(guideCar.getCarBrandName() + " " + guideCar.getCarName());
            setCarNo(guideCar.getCarLicenceNo());
            // The list is offered only for two or more cars and when the serial flag is not 1;
            // otherwise the first car stays fixed.
            if (guideCars.size() <= 1 || order.getTags().getSerialFlag() == 1) {
                selectCar.setVisibility(View.GONE);
                selectCarIcon.setVisibility(View.GONE);
            } else {
                selectCar.setVisibility(View.VISIBLE);
                selectCarIcon.setVisibility(View.VISIBLE);
                showCarList(guideCars, guideCar);
            }
        }
    }

    /**
     * 司导已经接单，更新接单界面显示的车辆信息
     */
    private void refreshCarInfo() {
        //车辆信息
        StringBuilder carInfo = new StringBuilder();
        // Brand and model are joined with " / " only when both are present, e.g. brand A and model
        // B give "A / B", while a model alone gives "B".
        if (!TextUtils.isEmpty(order.getCarBrandName())) {
            carInfo.append(order.getCarBrandName());
        }
        if (!TextUtils.isEmpty(order.getCarName())) {
            if (carInfo.length() > 0) {
                carInfo.append(" / ");
            }
            carInfo.append(order.getCarName());
        }
        acceptCarName.setText(carInfo.toString());
        // An empty licence number leaves the number view in whatever state it already had.
        if (!TextUtils.isEmpty(order.getCarLinsenceNo())) {
            setCarNo(order.getCarLinsenceNo());
        }
    }

    private void showCarList(final List<GuideCar> guideCars, GuideCar selected) {
        // A new adapter is built on each call, and the preselected car is marked before the data
        // is set.
        final WaitOrderCarAdapter adapter = new WaitOrderCarAdapter(activity);
        carsList.setLayoutManager(new LinearLayoutManager(activity));
        carsList.setAdapter(adapter);
        adapter.setSelectedCar(selected);
        adapter.setData(guideCars);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap makes the tapped car the accepted one, refreshes the marks, updates the
                // name and number, and closes the list through toggleCarList.
                GuideCar guideCar = guideCars.get(position);
                acceptGuideCar = guideCar;
                adapter.setSelectedCar(guideCar);
                adapter.notifyDataSetChanged();
                acceptCarName.setText(guideCar.getCarBrandName() + " " + guideCar.getCarName());
                setCarNo(guideCar.getCarLicenceNo());
                toggleCarList();
            }
        });
    }

    private void setCarNo(String carNo) {
        // An empty number hides the view rather than showing a blank line.
        if (!TextUtils.isEmpty(carNo)) {
            acceptCarNo.setVisibility(View.VISIBLE);
            acceptCarNo.setText(carNo);
        } else {
            acceptCarNo.setVisibility(View.GONE);
        }
    }

    private void hideIfMissed() {
        //已错过的订单，隐藏此模块
        if (order.getTags() == null || !order.getTags().isMissed()) {
            return ;
        }
        setVisibility(View.GONE);
    }

    private void handleGuideSign(GuideSignBean bean, final Order.GuidePriceSpan guidePriceSpan) {
        if (bean == null) {
            return ;
        }
        // Code "1" means the car may take the order, which chains straight into acceptOrder; any
        // other code or a null bean ends the flow there.
        if ("1".equals(bean.getCode())) {
            //成功
            acceptOrder(guidePriceSpan);
        } else {
            //不成功，提示错误信息
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(bean.getDesc());
            builder.setPositiveButton(R.string.error_alert_ok, null);
            builder.show();
        }
    }

    private boolean handleRequestError(BaseRequest request, RequestResult result) {
        boolean flag = true;
        // A fixed set of statuses gets a dialog here that cannot be cancelled; any other status
        // returns true so the caller's default handling runs.
        if (result.getStatus() == 89918
                || result.getStatus() == 89923
                || result.getStatus() == 84010
                || result.getStatus() == 84022
                || result.getStatus() == 84009
                || result.getStatus() == 83025
                || result.getStatus() == 84109
                || result.getStatus() == 82015) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HbcService.appContext);
            builder.setCancelable(false);
            builder.setTitle(YDJApplication.instance.getResources().getString(R.string.tips));
            if (request != null) {
                // When the request is known, its code is appended in parentheses after the
                // message.
                builder.setMessage(result.getMessage() + "(" + request.getCode() + ")");
            } else {
                builder.setMessage(result.getMessage());
            }
            builder.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming the dialog closes the host activity.
                    activity.finish();
                }
            });
            DialogManager.getInstance().showDialog(builder.create());
            flag = false;
        }
        return flag;
    }

    public GuideCar getAcceptGuideCar() {
        return acceptGuideCar;
    }

    /**
     * While either animation runs, showCarChoose and hideCarChoose return at once, so calls during
     * the 300 ms slide are dropped.
     */
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    /**
     * scrollY marks the state: 0 means shown and the measured height means hidden. Showing resets
     * the scroll, then slides translationY from the height to 0; e.g. a 200 px layout moves from
     * 200 to 0 over 300 ms.
     */
    public void showCarChoose() {
        if (carChooseLayout == null) {
            return;
        }
        if (carChooseLayout.getScrollY() == 0) {
            return;
        }
        if ((showAnimator != null && showAnimator.isRunning()) || (hideAnimator != null && hideAnimator.isRunning())) {
            return ;
        }
        carChooseLayout.scrollTo(0, 0);
        showAnimator = ObjectAnimator.ofFloat(carChooseLayout, View.TRANSLATION_Y, carChooseLayout.getMeasuredHeight(), 0).setDuration(300);
        showAnimator.start();
    }

    public void reshowCarChoose() {
        showCarChoose();
    }

    public void hideCarChoose() {
        if (carChooseLayout == null) {
            return;
        }
        // The layout is already hidden when scrollY equals its measured height.
        if (carChooseLayout.getScrollY() == carChooseLayout.getMeasuredHeight()) {
            return ;
        }
        if ((showAnimator != null && showAnimator.isRunning()) || (hideAnimator != null && hideAnimator.isRunning())) {
            return ;
        }
        hideAnimator = ObjectAnimator.ofFloat(carChooseLayout, View.TRANSLATION_Y, 0, carChooseLayout.getMeasuredHeight()).setDuration(300);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide, scrollY is set to the height so the next showCarChoose sees the
                // hidden state.
                carChooseLayout.scrollTo(0, carChooseLayout.getMeasuredHeight());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.start();
    }
}
