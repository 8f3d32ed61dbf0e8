/*
 * Shows a panel where the user picks a raised price for an order within a guide range and confirms
 * it. bind takes the range and starting price from an OrderGuidePriceListBean and fills the labels
 * and the editable price. The holder's onClick then steps the price up or down, validates typed
 * input, opens the keyboard or closes the panel. Stepping and validation clamp the price to the
 * range and switch the disabled icon on at either end. A valid confirmation hides the panel, logs
 * a tracking event and passes a GuidePriceSpan to the activity. bind styles its notice with the
 * activity and the keyboard methods use the activity's input service, so setActivity is expected
 * to be called first.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.adapter.PriceIncreaseAdapter;
import com.evnevex.guide.data.bean.OrderGuidePriceListBean;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.utils.SpanBuilder;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.ToastUtils;
import com.evnevex.guide.widget.LastInputEditText;

public class OrderPriceIncreaseView extends RelativeLayout {

    /**
     * Created and bound in onFinishInflate. bind and every click path dereference it, so none of
     * them can run before inflation has finished.
     */
    ViewHolder viewHolder;

    PriceIncreaseAdapter adapter;

    Order order;
    OrderGuidePriceListBean guidePriceList;

    WaitOrderInfoActivity activity;

    int priceStepIndex = 0;

    /**
     * The allowed range, set by bind. Every clamp compares against these bounds, and a value equal
     * to a bound counts as being at that end of the range.
     */
    private double minPrice = 0;
    private double maxPrice = 0;
    /**
     * Starts as the guide's middle price and is replaced by any typed or confirmed price strictly
     * inside the range. It is both the fallback shown for empty input and the base of the step
     * size used by the add and decrease buttons.
     */
    private double middlePrice = 0;

    Context context;

    public OrderPriceIncreaseView(Context context) {
        this(context,null);
    }

    public OrderPriceIncreaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewHolder = new ViewHolder();
        // Binds into the separate holder rather than this view, so the holder's fields and onClick
        // receive the layout's views. This must happen after inflation, when the child ids exist.
        ButterKnife.bind(viewHolder,this);

        // 拦截点击，避免穿透到下层视图
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * A null price list hides the whole panel. A null order returns early and leaves the panel and
     * its previous values untouched. Otherwise the order and list are stored for later clicks.
     */
    public void bind(OrderGuidePriceListBean guidePriceList, Order order){
        if (guidePriceList == null){
            setVisibility(GONE);
            return;
        }
        if (order == null) {
            return;
        }
        this.order = order;
        this.guidePriceList = guidePriceList;

        // With a positive count, the notice also states the list's minPrice field, which is read
        // separately from the guide minimum used as the range below.
        if (guidePriceList.getCount() > 0) {
            viewHolder.order_price_increase_notice.setText(SpanBuilder.create(activity)
                    .append("您的服务星级、接单价格等因素会影响接单成功率，当前最低接单价格为",R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.order_price_color))
                    .append(NumberFormatter.formatInteger(guidePriceList.minPrice), R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.order_price_color))
                    .append("元",R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.order_price_color))
                    .build());
        } else {
            viewHolder.order_price_increase_notice.setText(SpanBuilder.create(activity)
                    .append("您的服务星级、接单价格等因素会影响接单成功率",R.dimen.text_size_13, ContextCompat.getColor(activity, R.color.order_price_color))
                    .build());
        }
        minPrice = guidePriceList.getGuideMinPrice();
        middlePrice = guidePriceList.getGuideMiddlePrice();
        maxPrice = guidePriceList.getGuideMaxPrice();
        // Both bounds are shown with a ¥ prefix. The field starts at the middle price with both
        // buttons enabled, which matches a value strictly inside the range.
        viewHolder.low_tv.setText("¥"+NumberFormatter.formatInteger(guidePriceList.getGuideMinPrice()));
        viewHolder.hight_tv.setText("¥"+NumberFormatter.formatInteger(guidePriceList.getGuideMaxPrice()));
        viewHolder.price_rt.setText(NumberFormatter.formatInteger(guidePriceList.getGuideMiddlePrice()));
        viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
        viewHolder.add_iv.setImageResource(R.mipmap.icon_add);

        // When text composition in the field finishes, the same range check as confirm runs, but
        // the panel is not closed.
        viewHolder.price_rt.setOnFinishComposingListener(() -> onPriceEdited());
    }

    private void onPriceEdited() {
        checkPrice();
    }

    /**
     * Parses the comma-stripped text and snaps it into the range. With min 200 and max 500: 150
     * becomes 200 with decrease disabled and a toast; 600 becomes 500 with add disabled; 200 or
     * 500 keep their text and only disable one icon; 350 becomes the new middlePrice and is
     * reformatted. Empty text is replaced by the current middlePrice.
     */
    private void checkPrice() {
        viewHolder.price_rt.clearFocus();
        double inputPrice = 0;
        String inputPriceStr = removeSeparator(",",viewHolder.price_rt.getText().toString());
        if (!TextUtils.isEmpty(inputPriceStr)) {
            inputPrice = Double.parseDouble(inputPriceStr);
            if(inputPrice < minPrice){
                viewHolder.price_rt.setText(NumberFormatter.formatInteger(minPrice));
                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease_disabled);
                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                ToastUtils.showToast("该价格已低于订单的最低金额 ¥"+ NumberFormatter.formatInteger(minPrice));
            }else if(inputPrice > maxPrice){
                viewHolder.price_rt.setText(NumberFormatter.formatInteger(maxPrice));
                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                viewHolder.add_iv.setImageResource(R.mipmap.icon_add_disabled);
                ToastUtils.showToast("该价格已高于订单的最高金额 ¥"+ NumberFormatter.formatInteger(maxPrice));
            }else if(Double.parseDouble(inputPriceStr) == minPrice){
                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease_disabled);
                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
            }else if(Double.parseDouble(inputPriceStr) == maxPrice){
                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                viewHolder.add_iv.setImageResource(R.mipmap.icon_add_disabled);
            } else {
                middlePrice = Double.parseDouble(inputPriceStr);
                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                viewHolder.price_rt.setText(NumberFormatter.formatInteger(middlePrice));
            }
        } else {
            viewHolder.price_rt.setText(NumberFormatter.formatInteger(middlePrice));
            viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
            viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
            ToastUtils.showToast("您输入的价格为空");
        }
    }

    //截取特定符号一次，并返回新的字符串
    private String removeSeparator(String separator,String str){
        // Only the first occurrence is cut, so "1,200" becomes "1200". An empty separator, empty
        // text, or text without the separator is returned as it was.
        if(!TextUtils.isEmpty(separator) && !TextUtils.isEmpty(str)){
            int index = str.indexOf(separator);
            if(index != -1){
                String front = str.substring(0,index);
                String back = str.substring(index+1,str.length());
                return front+back;
            }
        }
        return str;
    }

    public void setActivity(WaitOrderInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 调起键盘
     * @param view 输入框
     */
    public void showKeyboard(EditText view) {
        // The field is made focusable and given focus before the input method is asked to show,
        // because showSoftInput acts on the focused view. Flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 1);
    }

    /**
     * 隐藏键盘
     *
     * @param v 提供窗口令牌的视图
     */
    public void hideKeyboard(View v) {
        // Any failure, including a null activity or view, is printed and ignored, so a click
        // handler does not fail while closing the keyboard.
        try {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives callers the price field itself, so they can focus it or read its text directly.
     */
    public LastInputEditText getEditText(){
        return viewHolder.price_rt;
    }

    /**
     * Inner rather than static, so its onClick can read and write the outer view's order, bounds,
     * middlePrice and activity.
     */
    class ViewHolder {
        @BindView(R.id.order_price_increase_rv)
        RecyclerView order_price_increase_rv;
        @BindView(R.id.order_price_increase_notice) TextView order_price_increase_notice;
        @BindView(R.id.order_price_increase_low_tv) TextView low_tv;
        @BindView(R.id.order_price_increase_high_tv) TextView hight_tv;
        @BindView(R.id.order_price_increase_et) LastInputEditText price_rt;
        @BindView(R.id.order_price_increase_decrease_iv) ImageView low_iv;
        @BindView(R.id.order_price_increase_add_iv) ImageView add_iv;

        @OnClick({R.id.order_price_increase_view_close, R.id.order_price_increase_confirm, R.id.order_price_increase_add_rl,
                R.id.order_price_increase_decrease_rl,R.id.order_price_increase_price_rl})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_price_increase_add_rl://价格增加
                    // Add steps up by the integer part of middlePrice divided by 50 for DAILY,
                    // DAILYFREE, LINENT and COMPOSE orders, and divided by 100 for other types,
                    // clamping at maxPrice.
                    viewHolder.price_rt.clearFocus();
                    hideKeyboard(view);
                    double maxDouble = 0;
                    try {
                        // Unparsable text, or an order not yet set by bind, throws inside this
                        // try. The exception is only printed, and the field is left unchanged.
                        maxDouble = Double.parseDouble(removeSeparator(",",viewHolder.price_rt.getText().toString()));
                        if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.COMPOSE) {
                            // Integer division is used. A middlePrice of 350 gives a step of 7
                            // here (350/50) and 3 in the other branch (350/100). With maxPrice
                            // 500, 480 becomes 487, while 495 plus 7 snaps to 500 and disables
                            // add.
                            if (maxDouble + ((int)middlePrice/50) >= maxPrice) {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(maxPrice));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add_disabled);
                            } else {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(maxDouble + ((int)middlePrice/50)));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            }
                        } else {
                            // Other order types use middlePrice/100 as the step, so a middlePrice
                            // under 100 gives a step of 0 and the price stays where it is.
                            if (maxDouble + ((int)middlePrice/100) >= maxPrice) {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(maxPrice));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add_disabled);
                            } else {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(maxDouble + ((int)middlePrice/100)));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Decrease mirrors add with subtraction and clamps at minPrice. Because the check
                // uses <=, reaching minPrice exactly disables decrease: with min 200, a step of 7
                // and 205 typed, the field becomes 200.
                case R.id.order_price_increase_decrease_rl://价格减少
                    viewHolder.price_rt.clearFocus();
                    hideKeyboard(view);
                    double minDouble = 0;
                    try {
                        minDouble = Double.parseDouble(removeSeparator(",",viewHolder.price_rt.getText().toString()));
                        if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.COMPOSE) {
                            if (minDouble - ((int)middlePrice/50) <= minPrice) {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(minPrice));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease_disabled);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            } else {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(minDouble - ((int)middlePrice/50)));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            }
                        } else {
                            if (minDouble - ((int)middlePrice/100) <= minPrice) {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(minPrice));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease_disabled);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            } else {
                                viewHolder.price_rt.setText(NumberFormatter.formatInteger(minDouble - ((int)middlePrice/100)));
                                viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                                viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.order_price_increase_confirm://确定
                    // Confirm repeats checkPrice's range rules. An out-of-range or empty value
                    // returns early with the panel still open, so the user sees the corrected
                    // value before confirming again.
                    viewHolder.price_rt.clearFocus();
                    double inputPrice = 0;
                    String inputPriceStr = removeSeparator(",",viewHolder.price_rt.getText().toString());
                    if (!TextUtils.isEmpty(inputPriceStr)) {
                        inputPrice = Double.parseDouble(inputPriceStr);
                        if(inputPrice < minPrice){
                            viewHolder.price_rt.setText(NumberFormatter.formatInteger(minPrice));
                            viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease_disabled);
                            viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            ToastUtils.showToast("该价格已低于订单的最低金额 ¥"+ NumberFormatter.formatInteger(minPrice));
                            hideKeyboard(view);
                            return;
                        }else if(inputPrice > maxPrice){
                            viewHolder.price_rt.setText(NumberFormatter.formatInteger(maxPrice));
                            viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                            viewHolder.add_iv.setImageResource(R.mipmap.icon_add_disabled);
                            ToastUtils.showToast("该价格已高于订单的最高金额 ¥"+ NumberFormatter.formatInteger(maxPrice));
                            hideKeyboard(view);
                            return;
                        }else if(Double.parseDouble(inputPriceStr) == minPrice){
                            viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease_disabled);
                            viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                        }else if(Double.parseDouble(inputPriceStr) == maxPrice){
                            viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                            viewHolder.add_iv.setImageResource(R.mipmap.icon_add_disabled);
                        } else {
                            middlePrice = Double.parseDouble(inputPriceStr);
                            viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                            viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                            viewHolder.price_rt.setText(NumberFormatter.formatInteger(middlePrice));
                        }
                        // Only an in-range value, including one equal to either bound, reaches
                        // this point. The panel is hidden and the typed price is reported.
                        hideKeyboard(view);
                        setVisibility(GONE);
                        Order.GuidePriceSpan guidePriceSpan = new Order.GuidePriceSpan();
                        guidePriceSpan.floatId = guidePriceList.getFloatId();
                        // The span carries the list's float id and the price parsed as an integer
                        // from the comma-stripped typed text, not from the reformatted field.
                        guidePriceSpan.priceGuideRaise = Integer.parseInt(inputPriceStr);
                        // Logs the chosen price and the order number under a tracking event before
                        // the hand-off. This step relies on the order stored by bind.
                        StatisticsTracker.getInstance().trackEventWithParams("guide_price_raise_ygapp", "detail_pricess_ygapp", inputPriceStr,
                                "detail_orderno_ygapp", order.getOrderNo());
                        // Without an activity, the panel still closes and the event is still
                        // logged, but nothing receives the span.
                        if (activity != null) {
                            activity.showConfirmOrder(guidePriceSpan);
                        }
                    } else {
                        // Empty input is refilled with middlePrice, and nothing is confirmed.
                        viewHolder.price_rt.setText(NumberFormatter.formatInteger(middlePrice));
                        viewHolder.low_iv.setImageResource(R.mipmap.icon_decrease);
                        viewHolder.add_iv.setImageResource(R.mipmap.icon_add);
                        ToastUtils.showToast("您输入的价格为空");
                        hideKeyboard(view);
                        return;
                    }
                    break;
                // Close only hides the panel. The typed price and middlePrice are not reset here.
                case R.id.order_price_increase_view_close://取消结束
                    setVisibility(GONE);
                    break;
                // Tapping the price row focuses the field and opens the keyboard.
                case R.id.order_price_increase_price_rl:
                    showKeyboard(viewHolder.price_rt );
                    break;
            }
        }
    }

}
