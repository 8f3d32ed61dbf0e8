/*
 * A white header for the service list that inflates one of two layouts, shows the month of a given
 * date and unread-order tips, opens activities when its parts are tapped, and slides itself in and
 * out. updateUnreadTips stores the counts that later clicks pass on to the order list.
 * setDateViewText stores the date string that the calendar click parses. The two animation methods
 * share the show and hide animators and do nothing while either is running.
 */
package com.evnevex.guide.widget.order;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.CalendarContainerActivivity;
import com.evnevex.guide.activity.NewOrderActivity;
import com.evnevex.guide.activity.PreArticlesActivity;
import com.evnevex.guide.activity.ServiceOrderActivity;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.StatisticsTracker;

import java.util.Calendar;
import java.util.Date;

public class ServiceHeaderView extends RelativeLayout {

    @BindView(R.id.header_all_travel_tip)
    View allTravelUnreadTip;

    @BindView(R.id.unread_pop_tip)
    TextView unread_pop_tip;

    @BindView(R.id.header_new_travel_tip)
    TextView newTravelUnreadTip;

    @BindView(R.id.header_date_view)
    TextView headerDateView;

    /**
     * Stored by updateUnreadTips and sent as intent extras when the order list is opened.
     */
    int newTravelCount;
    int cancelOrderCount;
    int settleOrderCount;

    /**
     * The raw yyyy-MM-dd string, kept so the calendar click can parse it again.
     */
    private String dateText;

    public ServiceHeaderView(Context context) {
        this(context, null);
    }

    public ServiceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        int top = DeviceUtils.dpToPx(context, 15);
        int bottom = DeviceUtils.dpToPx(context, 10);
        setPadding(0, top, 0, bottom);

        // Index 0 of the Float_header_item attributes chooses the floating layout; without
        // attributes, or when it is not set, the plain list header is used.
        boolean isFloat = false;
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Float_header_item);
            isFloat = a.getBoolean(0, false);
            a.recycle();
        }
        View view = null;
        if(!isFloat) {
            view = View.inflate(context, R.layout.travel_list_header, this);
        } else {
            view = View.inflate(context, R.layout.service_float_header_layout, this);
        }
        ButterKnife.bind(this, view);
        // Registering a listener, even an empty one, makes the header clickable, so it consumes
        // taps instead of letting them fall through to views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The text is stored before conversion, so dateText is kept even when the conversion fails and
     * the shown text stays as it was.
     */
    public void setDateViewText(String text) {
        dateText = text;
        try {
            headerDateView.setText(DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy年M月", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUnreadTips(int newTravelCount, int cancelOrderCount, int settleOrderCount) {
        this.newTravelCount = newTravelCount;
        this.cancelOrderCount = cancelOrderCount;
        this.settleOrderCount = settleOrderCount;
        if (allTravelUnreadTip != null) {
            // The all-travel tip shows when at least one count is positive; zero and negative
            // counts both count as none.
            if (cancelOrderCount <= 0 && settleOrderCount <= 0) {
                allTravelUnreadTip.setVisibility(View.GONE);
            } else {
                //  弹窗，全部行程显示 tip
                if (null != unread_pop_tip) {
                    unread_pop_tip.setVisibility(View.GONE);
                }
                allTravelUnreadTip.setVisibility(View.VISIBLE);
                String strTip = "";
                if (settleOrderCount > 0) {
                    strTip = "你有" + settleOrderCount + "个订单待结算";
                }
                // When both counts are positive, the cancelled-order message replaces the
                // to-be-settled one.
                if (cancelOrderCount > 0) {
                    strTip = "你有" + cancelOrderCount + "个订单被取消";
                }

                if (null != unread_pop_tip) {
                    unread_pop_tip.setText(strTip);
                }
            }
        }
        if (newTravelUnreadTip != null) {
            if (newTravelCount > 0) {
                newTravelUnreadTip.setVisibility(View.GONE);
                newTravelUnreadTip.setText(String.valueOf(newTravelCount));
            } else {
                newTravelUnreadTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each handled id opens a different activity; some also log a tracking event first.
     */
    @OnClick({R.id.float_date_layout, R.id.header_all_travel,
            R.id.header_new_travel, R.id.ll_service_prepare_tip, R.id.unread_pop_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.float_date_layout: {
                StatisticsTracker.getInstance().trackEvent("travel_calendar_ygapp");
                Intent intent = new Intent(getContext(), CalendarContainerActivivity.class);
                // Date extras are added only when dateText parses; on any failure the exception is
                // swallowed and the calendar opens without them.
                if(!TextUtils.isEmpty(dateText)) {
                    try {
                        Date date = DateUtils.parseDate(dateText);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar months start at 0, so the month extra is zero-based.
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        long start = calendar.getTimeInMillis();
                        calendar.add(Calendar.MONTH, 7);
                        long end = calendar.getTimeInMillis();
                        if(start < end) {
                            intent.putExtra("key_year", year);
                            intent.putExtra("key_month", month);
                            intent.putExtra("key_day", day);
                        }
                    } catch (Exception e) {
                    }
                }
                getContext().startActivity(intent);
                break;
            }
            case R.id.header_all_travel:
                Intent intent = new Intent(getContext(), ServiceOrderActivity.class);
                intent.putExtra("key_to_besettled_ordercount", settleOrderCount);
                intent.putExtra("key_cancel_order_count", cancelOrderCount);
                getContext().startActivity(intent);
                break;
            case R.id.ll_service_prepare_tip: {
                StatisticsTracker.getInstance().trackEvent("check_the_goods_ygapp");
                Intent articleIntent = new Intent(getContext(), PreArticlesActivity.class);
                getContext().startActivity(articleIntent);
                break;
            }

            case R.id.header_new_travel:
                StatisticsTracker.getInstance().trackEventWithParam("orders_ygapp", "orders_details_ygapp", "新接订单");
                Intent orderIntent = new Intent(getContext(), NewOrderActivity.class);
                orderIntent.putExtra("search_type", 0);
                getContext().startActivity(orderIntent);
                break;

            // 数量显示按钮
            case R.id.unread_pop_tip:
                // Opens the same order list as the all-travel entry with both counts, then hides
                // the tip that was tapped.
                Intent orderIntent1 = new Intent(getContext(), ServiceOrderActivity.class);
                orderIntent1.putExtra("key_to_besettled_ordercount", settleOrderCount);
                orderIntent1.putExtra("key_cancel_order_count", cancelOrderCount);
                getContext().startActivity(orderIntent1);
                if (null != unread_pop_tip) {
                    unread_pop_tip.setVisibility(GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Kept between calls so each animation method can refuse to start while either animation runs.
     */
    ObjectAnimator showAnimator, hideAnimator;

    /**
     * Slides in from above by the measured height over 200 ms. It runs only when the view is not
     * already shown, and isShown also reports false when an ancestor is hidden.
     */
    public void showWithAnimation() {
        if (showAnimator != null && showAnimator.isRunning()
                || hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        if (!isShown()) {
            setVisibility(View.VISIBLE);
            showAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -getMeasuredHeight(), 0).setDuration(200);
            showAnimator.start();
        }
    }

    /**
     * Slides up by the measured height over 200 ms and only then sets the view to GONE, so it
     * stays laid out during the slide.
     */
    public void hideWithAnimation() {
        if (showAnimator != null && showAnimator.isRunning()
                || hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        if (isShown()) {
            hideAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, -getMeasuredHeight()).setDuration(200);
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The translation stays at minus the height here; the next show starts from
                    // that offset anyway, so nothing resets it.
                    ServiceHeaderView.this.setVisibility(View.GONE);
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
}
