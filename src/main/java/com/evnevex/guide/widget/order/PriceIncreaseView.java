/*
 * A price picker that the user adjusts by dragging vertically. setPriceRange fixes the limits and
 * step size and shows the labels. Each move event in onTouchEvent computes a drag direction, and
 * updatePrice moves the price, clamps it to the range, shows it and reports it to the listener.
 * setPriceRange should run before any drag, since until then the range is zero and every move
 * clamps the price to 0.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;

import java.text.DecimalFormat;

public class PriceIncreaseView extends RelativeLayout {

    @BindView(R.id.tv_price_increase_low_price)
    TextView high_price; //最高价，翻译写反了
    @BindView(R.id.tv_price_increase_middle_price)
    TextView middle_price; //中间价
    @BindView(R.id.tv_price_increase_high_price)
    TextView low_price; //最低价，翻译写反了
    @BindView(R.id.tv_price_increase_price)
    TextView price; // 现价
    @BindView(R.id.tv_price_increase_introduce)
    TextView introduce; //介绍
    @BindView(R.id.iv_price_increase_up)
    ImageView iv_up; //向上的箭头
    @BindView(R.id.iv_price_increase_down)
    ImageView iv_down; //向下箭头

    private PriceChangeListener priceListener;

    /**
     * lastY minus the new y: positive when the finger moves up, negative when it moves down; it
     * keeps its previous value when a move is too large.
     */
    private int dragDelta = 0; // 计算出的差值
    private int lastY = 0;
    /**
     * Both are set by setPriceRange; stepSize stays 1 unless the range is wide.
     */
    private int stepSize = 1; //每次跳跃的倍数
    private int maxStep = 1;

    private int minPrice;
    private int middlePrice;
    private int maxPrice;
    private int currentPrice;

    private int touchSlop;

    public PriceIncreaseView(Context context) {
        this(context, null);
    }

    public PriceIncreaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.price_increase_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Always returns true so the view keeps receiving move events after a press. Example: lastY
     * 100 and a move to 96 gives a delta of 4 (upward). A jump to 80 leaves the old delta in
     * place, yet the price is still updated with it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 只有移动距离小于10时才更新差值
                if(Math.abs(lastY - (int) event.getY()) < 10){
                    dragDelta = lastY - (int) event.getY();
                }

                lastY = (int) event.getY();

                updatePrice();

                break;
        }
        return true;
    }

    /**
     * Wide ranges scale the delta: with stepSize 30 and maxStep 20, a delta of 4 adds 4*30/20 = 6
     * in integer arithmetic. Narrow ranges move by exactly one step per event, whatever the
     * delta's size.
     */
    private void updatePrice() {
        setPriceControlsVisible(false);

        int p = currentPrice;
        if (stepSize > 10) {
            p += dragDelta * stepSize / maxStep;
        } else {
            if (dragDelta > 0) { //向上
                p += stepSize;
            } else if (dragDelta < 0) {//向下
                p -= stepSize;
            }
        }

        if (p < minPrice) {
            p = minPrice;
        } else if (p > maxPrice) {
            p = maxPrice;
        }

        currentPrice = p;
        price.setText(formatPrice("" + currentPrice));
        if (null != priceListener) {
            priceListener.onPriceChanged(currentPrice);
        }
    }

    public void setPriceRange(int minPrice, int middlePrice, int maxPrice, int currentPrice) {

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        this.minPrice = minPrice;
        this.middlePrice = middlePrice;
        this.maxPrice = maxPrice;
        // Example: min 0 and max 3000 give 100, so stepSize is 100 and maxStep 20; min 100 and max
        // 400 give 10, which is not above 10, so steps stay at 1.
        int temp = (maxPrice - minPrice) / 30; //控制在30次内滑动完成
        if (temp > 10) {
            stepSize = temp;
            maxStep = stepSize > 20 ? 20 : stepSize;
        } else {
            stepSize = 1;
            maxStep = stepSize;
        }

        // A current price of 0 or below counts as unset and falls back to minPrice.
        if (currentPrice > 0) {
            this.currentPrice = currentPrice;
        } else {
            this.currentPrice = minPrice;
        }

        low_price.setText(formatPrice("" + minPrice));
        middle_price.setText(formatPrice("" + middlePrice));
        high_price.setText(formatPrice("" + maxPrice));

        if (currentPrice > 0) {
            price.setText(formatPrice("" + currentPrice));
        } else {
            price.setText(formatPrice("" + minPrice));
        }

        setPriceControlsVisible(true);
    }

    public void setPriceControlsVisible(Boolean hasPriceSet) {
        if (hasPriceSet) {
            introduce.setVisibility(View.INVISIBLE);
            iv_down.setVisibility(View.VISIBLE);
            iv_up.setVisibility(View.VISIBLE);
        } else {
            introduce.setVisibility(View.VISIBLE);
            iv_down.setVisibility(View.GONE);
            iv_up.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the text as a double and formats it with the default locale's number format, so
     * grouping separators may appear; text that is not a number throws NumberFormatException.
     */
    public String formatPrice(String price) {
        return DecimalFormat.getInstance().format(Double.parseDouble(price));
    }

    @OnClick(R.id.iv_price_increase_close)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_price_increase_close) {
            if (null != priceListener)
                priceListener.onClose();
        }
    }

    public void setPriceListener(PriceChangeListener priceListener) {
        this.priceListener = priceListener;
    }

    public interface PriceChangeListener {
        void onPriceChanged(int price);
        void onClose();
    }
}
