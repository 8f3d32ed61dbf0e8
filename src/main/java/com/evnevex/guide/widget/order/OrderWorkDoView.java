/*
 * A panel on the order detail screen that walks a guide through an order in progress. It covers
 * the steps from contacting the customer, to arrival, guest pickup and completion, and then cost
 * confirmation. After bindOrder, each show* override calls its superclass version and then sets
 * the bottom button's label, the countdown row, the contact hint and the add-price block for that
 * state. Tapping the button opens a confirmation dialog picked by the order status. Confirming
 * sends one ApiRequest; on success the host OrderInfoActivity's showError is called and a
 * calendar-changed action is sent through LocalBroadcastManager. The show/hide animators share
 * state through the bottom view's scroll offset, so a new animation never starts while another
 * runs.
 */
package com.evnevex.guide.widget.order;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.activity.OrderServiceTipPageActivity;
import com.evnevex.guide.activity.UploadProvePictureActivity;
import com.evnevex.guide.adapter.GuestAdapter;
import com.evnevex.guide.data.bean.OrderGuestBean;
import com.evnevex.guide.data.entity.AddPrice;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderVoucher;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.service.LocationService;
import com.evnevex.guide.utils.SpanBuilder;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;
import app.data.DayPriceUtil;

import api.request.GuideArrive;
import api.request.CompleteOrder;
import api.request.ConfirmService;
import api.request.OrderContract;
import api.request.ConfirmCost;
import api.request.ReceiveGuest;
import api.request.BaseRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the guest adapter's click listener, so a guest picked in the category 3 guest list comes
 * back through onGuestClick.
 */
public class OrderWorkDoView extends BaseOrderView implements GuestAdapter.OnGuestClickListener {

    private static final String STATE_CHANGED_KEY = "state_Changed";
    private static final String ATTR_SOP_KEY = "attr_SOP";
    private static final String SERVICE_TIME_DOWN_KEY = "serviceTimeDown";
    private static final String BEFORE_START_TEXT = "行程开始前";
    private static final String AFTER_START_TEXT = "行程开始后";

    /**
     * Agent status block; its visibility and texts are set only by updateAgentStatus.
     */
    @BindView(R.id.order_confirm_state_layout)
    LinearLayout state_layout;
    @BindView(R.id.order_confirm_state_title)
    TextView state_title;
    @BindView(R.id.order_confirm_state_content)
    TextView state_content;
    @BindView(R.id.wait_order_do_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.order_best_contact_time_layout)
    View bestContactTimeLayout;
    @BindView(R.id.order_best_contact_time_value)
    TextView bestContactTimeValue;
    /**
     * Guest picker container; the ARRIVED button toggles it, and a touch on this panel or a guest
     * click hides it.
     */
    @BindView(R.id.order_work_do_pin_layout)
    LinearLayout goDoGetCustomLayout;
    @BindView(R.id.order_work_do_pin_listview)
    RecyclerView goDoGetCustomList;
    /**
     * Countdown row with the time-confirm button, shown only while an order in GET still needs its
     * service time confirmed.
     */
    @BindView(R.id.bottom_order_status_time_rl)
    RelativeLayout time_rl;
    @BindView(R.id.bottom_order_status_time_subtitle)
    TextView time_subtitle;
    @BindView(R.id.bottom_order_status_btn)                         //订单按钮
    TextView goOrderTextView;
    @BindView(R.id.bottom_order_status_wait_service)
    TextView goOrderEmptyTextView;
    @BindView(R.id.bottom_send_stroke_btn)
    TextView sendStrokeBtn;

    @BindView(R.id.wait_order_do_bottom_view)
    View bottomLayout;

    /**
     * Operation row holding the main bottom button; it is disabled in GET while arrival is not yet
     * allowed, and each request is given this view through setView.
     */
    @BindView(R.id.bottom_order_operation_layout)
    LinearLayout doBtnYes;
    /**
     * Shown only in STROKE_END by updatePriceDisplay and hidden by resetBottomViews.
     */
    @BindView(R.id.wait_order_addprice_layout)
    LinearLayout addPriceLayout;
    @BindView(R.id.wait_order_addprice_order_price)
    TextView orderPrice;
    @BindView(R.id.wait_order_addprice_order_addprice)
    TextView addPrice;

    //用户评价
    @BindView(R.id.order_invisit_comment_layout)
    View orderInvisiteCommentLayout;

    /**
     * Stays null when the context is not an OrderInfoActivity, yet dialogs, callbacks and intents
     * below dereference it, so this view is expected to live in that activity.
     */
    OrderInfoActivity activity;

    public OrderWorkDoView(Context context) {
        this(context, null);
    }

    public OrderWorkDoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout to the panel; the bind call must
        // follow before any bound field is touched.
        View doView = inflate(context, R.layout.order_work_do_layout, this);
        ButterKnife.bind(this, doView);
        if (context instanceof OrderInfoActivity) {
            activity = (OrderInfoActivity) context;
        }
        // While the guest picker is open, the first touch on the panel only closes it and is
        // consumed; otherwise the touch passes on.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (goDoGetCustomLayout.getVisibility() == VISIBLE) {
                    hideCustomLayout();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        // The inherited order field is read right after this call, so the superclass binding runs
        // first.
        super.bindOrder(activity, order);
        updatePriceDisplay();
        hideIfMissed();
        // Category 3 orders pick up guests one by one, so only they get the guest list.
        if (this.order.getOrderCategory() == 3) {
            setupGuestList();
        }

    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        // A cancelled order needs no action buttons, so the whole panel is hidden; the complete
        // and not-evaluated states below do the same.
        setVisibility(View.GONE);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        setVisibility(View.GONE);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        setVisibility(View.GONE);
    }

    @Override
    public void showGet() {
        super.showGet();
        // A missing countdown is treated as 0, so formatDuration gets "0" and the "time has
        // arrived" text is chosen when its result is "0".
        Long s = 0L;
        if (order.getServiceTimeDown() != null) {
            s = order.getServiceTimeDown();
        }
        String t = DateUtils.formatDuration(String.valueOf(s));

        // A null confirm flag counts as false. When true, only the countdown row with its
        // time-confirm button is offered.
        if (order.getConfirmService() != null && order.getConfirmService()) {
            doBtnYes.setVisibility(VISIBLE);
            goOrderTextView.setVisibility(GONE);
            goOrderEmptyTextView.setVisibility(GONE);
            bestContactTimeLayout.setVisibility(GONE);
            time_rl.setVisibility(VISIBLE);
            if (t.equals("0")) {
                time_subtitle.setText(R.string.service_time_has_arrived);
            } else {
                time_subtitle.setText(String.format(getContext().getString(R.string.services_starting), t));
            }
        } else {
            // Order of checks: no customer contact yet (status 0) gives the contact button;
            // otherwise arrivalEnable gives the arrived button; otherwise only the countdown text
            // shows and the operation row is disabled.
            showDoneButtons();
            if (order.getContractStatus() == 0) {
                setVisibility(VISIBLE);
                goOrderTextView.setText(R.string.constract_customer);
                goOrderTextView.setVisibility(VISIBLE);
                goOrderEmptyTextView.setVisibility(GONE);
            } else {
                if (order.getArriveEnable()) {
                    setVisibility(VISIBLE);
                    goOrderTextView.setText(R.string.i_have_arrived);
                    goOrderTextView.setVisibility(VISIBLE);
                    goOrderEmptyTextView.setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    goOrderTextView.setVisibility(GONE);
                    goOrderEmptyTextView.setVisibility(VISIBLE);
                    if (t.equals("0")) {
                        goOrderEmptyTextView.setText(R.string.service_time_has_arrived);
                    } else {
                        goOrderEmptyTextView.setText(String.format(getContext().getString(R.string.services_starting), t));
                    }
                    // Keeps the operation row from being used while arrival is not allowed.
                    doBtnYes.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void showArrived() {
        // Each of these three states keeps the action row and only relabels the button for the
        // next step: receive guest, end service, confirm price.
        super.showArrived();
        showDoneButtons();
        goOrderTextView.setText(R.string.received_guest);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        showDoneButtons();
        goOrderTextView.setText(R.string.service_end);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        showDoneButtons();
        goOrderTextView.setText(R.string.price_sure);
        // Entering STROKE_END is when the add-price block becomes visible, so prices are refreshed
        // here.
        updatePriceDisplay();
    }

    /**
     * 已接单
     */
    @Override
    public void showInitState() {
        // These four states offer no action, so they share resetBottomViews instead of showing the
        // button.
        super.showInitState();
        resetBottomViews();
    }

    /**
     * 行程开始
     */
    @Override
    public void showAgree() {
        super.showAgree();
        resetBottomViews();
    }

    /**
     * 行程结束
     */
    @Override
    public void showMissed() {
        super.showMissed();
        resetBottomViews();
    }

    /**
     * 所有行程结束
     */
    @Override
    public void showComplaint() {
        super.showComplaint();
        resetBottomViews();
    }

    /**
     * Hides the action row and add-price block, then recomputes the contact hint, comment row and
     * agent status from the current order.
     */
    private void resetBottomViews() {
        doBtnYes.setVisibility(GONE);
        addPriceLayout.setVisibility(GONE);
        updateContactTime();
        updateCommentLayout();
        updateAgentStatus();
    }

    /**
     * 待商户确认 / 已人工介入
     */
    private void updateAgentStatus() {
        // Needs both a detail text and a positive status code. Only codes 2081 and 2082 set a
        // title; any other positive code shows the detail under whatever title the view already
        // held.
        if (!TextUtils.isEmpty(order.getAgentOrderStatusDetail()) && order.getAgentOrderStatus() > 0) {
            state_layout.setVisibility(VISIBLE);
            state_content.setText(order.getAgentOrderStatusDetail());
            if (order.getAgentOrderStatus() == 2081)
                state_title.setText("待商户确认");
            if (order.getAgentOrderStatus() == 2082)
                state_title.setText("已人工介入");
        } else {
            state_layout.setVisibility(GONE);
        }
    }

    /**
     * Shows the action row in place of the countdown row and refreshes the contact hint and stroke
     * button.
     */
    private void showDoneButtons() {
        doBtnYes.setVisibility(VISIBLE);
        time_rl.setVisibility(GONE);
        updateContactTime();
        updateStrokeButton();
    }

    private void updateStrokeButton() {
        // Only orders that have tags, an isClaIndustry other than 1 and a category other than 3
        // reach the update; in every other case the stroke button keeps its current visibility.
        if (order.getTags() != null && order.getTags().getIsClaIndustry() != 1 && order.getOrderCategory() != 3) {
            if (!TextUtils.isEmpty(order.cUrl) && order.getOrderStatus() != null && order.getOrderStatus().getCode() < 6) {
                sendStrokeBtn.setVisibility(GONE);
            } else {
                sendStrokeBtn.setVisibility(GONE);
            }
        }
    }

    private void updateContactTime() {
        // The hint shows only when the customer is not yet contacted and the status code is 3;
        // getOrderStatus() must not be null here.
        if (order.getContractStatus() == 0 && order.getOrderStatus().getCode() == 3) {
            bestContactTimeLayout.setVisibility(VISIBLE);
            // Builds one line of three 13-size spans: the bracketed service city in the tip color,
            // the optimum contact time in the time color, then the instruction in the tip color.
            bestContactTimeValue.setText(
                    SpanBuilder.create(activity)
                            .append("请您在 [" + order.getServiceCityName() + "] 时间", R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.basic_tag_tip))
                            .append(order.optimumContactTime, R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.order_time_color))
                            .append("联系商户OP/乘车人；如已联系，请点击下方的按钮哦", R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.basic_tag_tip))
                            .build());
        } else {
            bestContactTimeLayout.setVisibility(GONE);
        }
    }

    private void updateCommentLayout() {
        // The comment row appears only for NOT_EVALUATED orders with tags whose isClaIndustry is
        // not 1.
        if (order.getOrderStatus() == OrderState.NOT_EVALUATED && order.getTags() != null && order.getTags().getIsClaIndustry() != 1) {
            orderInvisiteCommentLayout.setVisibility(VISIBLE);
        } else {
            orderInvisiteCommentLayout.setVisibility(GONE);
        }
    }

    /**
     * Routes the bottom button, time confirm, send-stroke button and comment row; an id with no
     * matching case does nothing.
     */
    @OnClick({R.id.bottom_order_status_btn, R.id.bottom_order_status_time_confirm, R.id.bottom_send_stroke_btn, R.id.order_invisit_comment_layout, 2131299114})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bottom_order_status_btn:
                showStatusDialog();
                break;
            case R.id.bottom_order_status_time_confirm:
                confirmServiceTime();
                break;
            case R.id.bottom_send_stroke_btn:
                // Opens the stroke detail page on the order's cUrl with the key_top extra set to
                // false.
                intent = new Intent(getContext(), DrpDetailActivity.class);
                intent.putExtra("url", order.cUrl);
                intent.putExtra("key_top", false);
                getContext().startActivity(intent);
                break;
            case R.id.order_invisit_comment_layout:
                // The comment row reports false to the status listener; the cost-confirm success
                // reports true.
                if (statusListener != null) {
                    statusListener.onStatusChanged(false);
                }
                break;
        }
    }

    private void confirmServiceTime() {
        // Nothing is bound yet, so there is no order number to confirm.
        if (order == null) {
            return;
        }
        ConfirmService confirmService = new ConfirmService(order.getOrderNo());
        ApiRequest apiRequest = new ApiRequest(getContext(), confirmService, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                // Reloading the order makes the activity redraw this panel with the confirmed
                // service time.
                activity.loadOrderData();
            }
        });
        apiRequest.execute();
    }

    /**
     * Reports that the customer was contacted. The address argument is not sent; only the order
     * number goes into OrderContract.
     */
    private void sendContactUpdate(String orderNo, String address) {
        OrderContract orderContract = new OrderContract(orderNo);
        ApiRequest apiRequest = new ApiRequest(getContext(), orderContract, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                activity.showError();
                // The broadcast carries the order number and key_update_contact=true, so receivers
                // can tell a contact update from a plain state change.
                Intent intent = new Intent("com.evnevex.guide.order.calendar.changed_action");
                intent.putExtra("key_order_num", order.getOrderNo());
                intent.putExtra("key_update_contact", true);
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
            }
        });
        apiRequest.setView(doBtnYes);
        apiRequest.execute();
    }


    /**
     * Reports the guide's arrival together with the last known location.
     */
    private void uploadVoucher(String orderNo, String address) {
        GuideArrive guideArrive = new GuideArrive(orderNo, address);
        ApiRequest apiRequest = new ApiRequest(getContext(), guideArrive, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                Intent intent = new Intent("com.evnevex.guide.order.calendar.changed_action");
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
                activity.showError();
                // When the order lists voucher pictures, arrival continues straight into the
                // upload screen with request code 5001; otherwise nothing else happens.
                if (order.getServiceVoucherPics() != null && order.getServiceVoucherPics().size() > 0) {
                    Intent intent1 = new Intent(activity, UploadProvePictureActivity.class);
                    intent1.putExtra("key_order_vocher", OrderVoucher.generateOrderVocherByOrder(order, 1));
                    activity.startActivityForResult(intent1, 5001);
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                // Status 800020 shows the server message in a plain dialog with a close button;
                // every other failure goes to the default error handling.
                if (800020 == result.getStatus()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage(result.getMessage())
                            .setPositiveButton("关闭", null)
                            .show();
                } else {
                    super.onFailure(request, result);
                }

            }
        });
        apiRequest.setView(doBtnYes);
        apiRequest.execute();
    }

    /**
     * Marks a guest as picked up, using the sub-order number when one guest of a multi-guest order
     * is meant.
     */
    private void startService(String orderNo, String address, String guestName, String subOrderNo) {
        ReceiveGuest receiveGuest = new ReceiveGuest(orderNo, address, guestName, subOrderNo);
        ApiRequest apiRequest = new ApiRequest(getContext(), receiveGuest, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                activity.showError();
                // The pickup ringtone plays only for tagged orders whose isClaIndustry is not 1.
                if (order.getTags() != null && order.getTags().getIsClaIndustry() != 1)
                    playRingtone(getContext(), R.raw.ringorder_received);
                Intent intent = new Intent("com.evnevex.guide.order.calendar.changed_action");
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
            }
        });
        apiRequest.setView(doBtnYes);
        apiRequest.execute();
    }

    /**
     * Finishes the service leg with the last location through CompleteOrder.
     */
    private void submitPickup(String orderNo, String address) {
        CompleteOrder completeOrder = new CompleteOrder(orderNo, address);
        ApiRequest apiRequest = new ApiRequest(getContext(), completeOrder, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                activity.showError();
                Intent intent = new Intent("com.evnevex.guide.order.calendar.changed_action");
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
            }
        });
        apiRequest.setView(doBtnYes);
        apiRequest.execute();
    }

    /**
     * Confirms the final cost with the add-price JSON and the location.
     */
    private void submitArrival(String orderNo, String addJson, String address) {
        ConfirmCost confirmCost = new ConfirmCost(orderNo, addJson, address);
        ApiRequest apiRequest = new ApiRequest(getContext(),
                confirmCost, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                // Tells the listener the status changed before the activity refresh and the
                // broadcast.
                if (statusListener != null)
                    statusListener.onStatusChanged(true);

                activity.showError();
                Intent intent = new Intent("com.evnevex.guide.order.calendar.changed_action");
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
            }
        });
        apiRequest.setView(doBtnYes);
        apiRequest.execute();
    }

    private void playRingtone(Context context, int soundId) {
        // Creates and starts a player for the raw sound resource each time it is called.
        MediaPlayer mMediaPlayer = MediaPlayer.create(context, soundId);
        mMediaPlayer.start();
    }

    /**
     * 显示订单状态dialog
     */
    private void showStatusDialog() {
        // No order means no status to branch on. Statuses other than the four cases below open
        // nothing.
        if (order == null) {
            return;
        }
        switch (order.getOrderStatus()) {
            case GET:
                // Customers not yet contacted get the contact dialog first; after contact, the
                // same button reports arrival.
                if (order.getContractStatus() == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.order_do_dialog_title)
                            .setMessage(R.string.order_do_dailog_msg11)
                            .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //已经联系商户上传位置
                                    sendContactUpdate(order.getOrderNo(), LocationService.getLastLocation());
                                }
                            })
                            .setNegativeButton(R.string.order_do_dialog_cancel, null)
                            .show();
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.order_do_dialog_title)
                            .setMessage(R.string.order_do_dailog_msg1)
                            .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //已到达
                                    uploadVoucher(order.getOrderNo(), LocationService.getLastLocation());
                                }
                            })
                            .setNegativeButton(R.string.order_do_dialog_cancel, null)
                            .show();
                }
                break;
            case ARRIVED:
                // Category 3 orders open or close the guest picker instead of a dialog; the guest
                // is then chosen in onGuestClick.
                if (order.getOrderCategory() == 3) {
                    goDoGetCustomLayout.setVisibility(goDoGetCustomLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.order_do_dialog_title)
                            .setMessage(R.string.order_do_dailog_msg2)
                            .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //接到乘客
                                    if (order.getOrderGuestList() != null && order.getOrderGuestList().size() > 0) {
                                        OrderGuestBean guestBean = order.getOrderGuestList().get(0);
                                        startService(order.getOrderNo(), LocationService.getLastLocation(), guestBean.getName(), guestBean.getSubOrderNo());
                                    }
                                    if (order.isGenerOrder()) {
                                        openServiceTip();
                                    }
                                }
                            })
                            .setNegativeButton(R.string.order_do_dialog_cancel, null)
                            .show();
                }
                break;
            case PICKED_UP:
                // Without required voucher pictures, completion is sent at once. With them, the
                // only button opens the upload screen, and the dialog has no cancel button.
                if (order.getServiceVoucherPics() == null || order.getServiceVoucherPics().size() == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.order_do_dialog_title)
                            .setMessage(R.string.order_do_dailog_msg3)
                            .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //送达
                                    submitPickup(order.getOrderNo(), LocationService.getLastLocation());
                                }
                            })
                            .setNegativeButton(R.string.order_do_dialog_cancel, null)
                            .show();
                } else {
                    //如果有照片要打开上传照片界面
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.order_do_dialog_title)
                            .setMessage(R.string.order_do_dailog_msg33)
                            .setNegativeButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(activity, UploadProvePictureActivity.class);
                                    intent.putExtra("key_order_vocher", OrderVoucher.generateOrderVocherByOrder(order, 1));
                                    activity.startActivityForResult(intent, 5001);
                                }
                            }).show();
                }

                break;

            case STROKE_END:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.order_do_dialog_title)
                        .setMessage(R.string.order_do_dailog_msg4)
                        .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The add-price JSON is built when the guide confirms, not when
                                // the dialog opens.
                                submitArrival(order.getOrderNo(), getAddPriceJson(), LocationService.getLastLocation());
                            }
                        })
                        .setNegativeButton(R.string.order_do_dialog_cancel, null)
                        .show();
                break;
        }
    }

    private String getAddPriceJson() {
        try {
            String orderNo = order.getOrderNo();
            // Loads the day-price entries stored for the current user id and this order, and has
            // AddPrice turn them into the request's JSON.
            return AddPrice.addPriceInfo(orderNo, DayPriceUtil.findList(UserPrefs.getInstance(getContext()).getString("userid", ""), orderNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is printed and an empty string is returned, so the cost confirm still goes
        // out.
        return "";
    }

    private void hideIfMissed() {
        // getTags() is checked for null here, like in the other tag checks.
        if (order.getTags() != null && order.getTags().isMissed()) {
            setVisibility(View.GONE);
        }
    }

    private void setupGuestList() {
        // The adapter gets only guests still waiting, and this view becomes its click listener.
        goDoGetCustomList.setLayoutManager(new LinearLayoutManager(activity));
        GuestAdapter guestAdapter = new GuestAdapter(filterUnassignedGuests(order.getOrderGuestList()));
        goDoGetCustomList.setAdapter(guestAdapter);
        guestAdapter.notifyDataSetChanged();
        guestAdapter.setListener(this);
    }

    /**
     * Numbers every guest in list order before filtering, so kept guests keep their original
     * position. Example: statuses 1, 0, 0 return the second and third guests with sequences 2 and
     * 3. Sequences are written into the given beans; a null or empty list gives an empty result.
     */
    private List<OrderGuestBean> filterUnassignedGuests(List<OrderGuestBean> list) {
        List<OrderGuestBean> guestBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int seq = 0;
            for (OrderGuestBean bean : list) {
                bean.setSequence(++seq);
                if (bean.getStatus() == 0) {
                    guestBeanList.add(bean);
                }
            }
        }
        return guestBeanList;
    }


    @Override
    public void onGuestClick(int position, final OrderGuestBean entity) {
        // Closes the picker before asking, then sends the picked guest's own order and sub-order
        // numbers.
        goDoGetCustomLayout.setVisibility(GONE);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.order_do_dialog_title)
                .setMessage(R.string.order_do_dailog_msg2)
                .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //接到乘客
                        startService(entity.getOrderNo(), LocationService.getLastLocation(), entity.getName(), entity.getSubOrderNo());
                    }
                })
                .setNegativeButton(R.string.order_do_dialog_cancel, null)
                .show();
    }

    public void hideCustomLayout() {
        goDoGetCustomLayout.setVisibility(GONE);
    }

    /**
     * 打开服务提示页
     */
    public void openServiceTip() {
        // Copies the start and destination addresses, their details and POIs into the tip page
        // parameters.
        if (order == null) {
            return;
        }
        OrderServiceTipPageActivity.ServiceTipParams params = new OrderServiceTipPageActivity.ServiceTipParams();
        params.orderNo = order.getOrderNo();
        params.startAddress = order.getStartAddress();
        params.startAddressDetail = order.getStartAddressDetail();
        params.destAddress = order.getDestAddress();
        params.destAddressDetail = order.getDestAddressDetail();
        params.startAddressPoi = order.getStartAddressPoi();
        params.destAddressPoi = order.getDestAddressPoi();
        Intent intent = new Intent(activity, OrderServiceTipPageActivity.class);
        intent.putExtra("key_service_info", params);
        activity.startActivity(intent);
    }

    /**
     * Both animators are kept so each method can refuse to start while either one runs.
     */
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    /**
     * 底部弹出动画
     */
    public void showBottomLayout() {
        // The bottom view's scroll offset records whether it is hidden: 0 means shown, its
        // measured height means hidden.
        if (bottomLayout == null) {
            return;
        }
        if (showAnimator != null && showAnimator.isRunning() || hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        if (bottomLayout.getScrollY() == 0) {
            return;
        }
        // The content is scrolled back first, so it is in place while the translation slides it
        // from its height back to 0 over 300 ms.
        bottomLayout.scrollTo(0, 0);
        showAnimator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, bottomLayout.getMeasuredHeight(), 0).setDuration(300);
        showAnimator.start();
    }

    /**
     * 恢复位置
     */
    public void restoreBottomLayout() {
        // Restoring is the same as showing: it does nothing unless the bar is hidden and no
        // animation runs.
        showBottomLayout();
    }

    /**
     * 底部隐藏动画
     */
    public void hideBottomLayout() {
        if (bottomLayout == null) {
            return;
        }
        if (showAnimator != null && showAnimator.isRunning() || hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        // Already hidden, so no second slide-out starts.
        if (bottomLayout.getScrollY() == bottomLayout.getMeasuredHeight()) {
            return;
        }
        hideAnimator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, 0, bottomLayout.getMeasuredHeight()).setDuration(300);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the slide-out ends, the content is also scrolled by the height, which marks
                // the bar as hidden for showBottomLayout.
                bottomLayout.scrollTo(0, bottomLayout.getMeasuredHeight());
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

    /**
     * 更新费用显示
     */
    public void updatePriceDisplay() {
        // No order or status means nothing to price.
        if (order == null || order.getOrderStatus() == null) {
            return;
        }
        if (order.getOrderStatus() == OrderState.STROKE_END) {
            // 行程结束状态
            addPriceLayout.setVisibility(View.VISIBLE);
            try {
                // The guide price is cut to whole yuan, so 199.9 shows as 199.
                Double price = order.getPriceInfo().getRMBGuidePrice();
                orderPrice.setText("人民币" + price.intValue() + getContext().getString(R.string.order_money_price_label));
                // The extra amount is the sum of the day prices stored for the current user id and
                // this order.
                Double priceSum = DayPriceUtil.sumPrice(UserPrefs.getInstance(getContext()).getString("userid", ""), order.getOrderNo());
                // With no stored sum, the add-price text is left as it was.
                if (priceSum == null) {
                    return;
                }
                // A zero sum is shown as 0; any other sum is cut to whole yuan, so 12.8 shows as
                // 12.
                if (priceSum == 0) {
                    addPrice.setText("人民币 0" + YDJApplication.instance.getString(R.string.order_money_price_label));
                } else {
                    addPrice.setText("人民币 " + priceSum.intValue() + YDJApplication.instance.getString(R.string.order_money_price_label));
                }
            } catch (Exception e) {
                // Any exception here is printed and leaves the price texts as set so far.
                e.printStackTrace();

            }
        }
    }
}
