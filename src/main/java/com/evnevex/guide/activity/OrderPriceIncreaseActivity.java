/*
 * Lets the user pick an intended price inside the range carried by a GuidePriceSpan extra, then
 * hands the span back with setResult. PriceIncreaseView reports each change, which updates the
 * price field and the tip text. The confirm button returns the span with priceGuideRaise set to
 * the chosen price. The agree row fades in an overlay inflated from a ViewStub on first use: its
 * confirm button returns the span with the raise cleared to 0, and its cancel button fades the
 * overlay out. Bottom slide animations frame opening and closing.
 */
package com.evnevex.guide.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.SpanBuilder;
import com.evnevex.guide.widget.order.PriceIncreaseView;

import java.text.DecimalFormat;

/**
 * 意向价页面
 */
public class OrderPriceIncreaseActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.price_increase_view)
    PriceIncreaseView priceView;
    @BindView(R.id.tv_order_price_introduce)
    TextView tv_introduce;
    @BindView(R.id.order_price_view_stub)
    ViewStub mViewStub;

    /**
     * Null until showConfirmPanel first runs; a ViewStub can inflate only once, so later calls
     * reuse this view.
     */
    View confirmPanel;//确认浮层

    /**
     * Whole units only; each float from the span is truncated on the way in.
     */
    int price; // 当前意向价
    private Order.GuidePriceSpan priceSpan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_price_increase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the screen slides in from the bottom.
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_none);
        super.onCreate(savedInstanceState);
        setLightStatusBar();
        // The extra must be present, because the next line reads its fields.
        priceSpan = (Order.GuidePriceSpan) getIntent().getSerializableExtra("key_guide_price_span");

        // The int casts truncate, so a limit of 99.9 becomes 99.
        priceView.setPriceRange((int) priceSpan.minFloatPrice, (int) priceSpan.acceptableFloatPrice, (int) priceSpan.maxFloatPrice, (int) priceSpan.priceGuideRaise);

        // A raise above zero is kept as the starting price; zero or less means none was chosen, so
        // the minimum is used.
        if (priceSpan.priceGuideRaise > 0) {
            price = (int) priceSpan.priceGuideRaise;
        } else {
            price = (int) priceSpan.minFloatPrice;
        }
        priceView.setPriceListener(new PriceIncreaseView.PriceChangeListener() {
            @Override
            public void onPriceChanged(int price) {
                updatePriceTip("" + price);
                OrderPriceIncreaseActivity.this.price = price;
            }

            @Override
            public void onClose() {
                finish();
            }
        });

        updatePriceTip("" + price);
    }

    /**
     * The tip shows the chosen price and the span's minimum, both passed through formatPrice.
     */
    private void updatePriceTip(String price) {
        tv_introduce.setText(SpanBuilder.create(this)
                .append("如果系统判定暂时无法按照意向价¥" + formatPrice(price), R.dimen.text_size_13, ContextCompat.getColor(this, R.color.basic_tag_tip))
                .append("派单时，我们将以不低于¥" + formatPrice("" + priceSpan.minFloatPrice), R.dimen.text_size_13, ContextCompat.getColor(this, R.color.basic_tag_tip))
                .append(" 的价格为您派单。", R.dimen.text_size_13, ContextCompat.getColor(this, R.color.basic_tag_tip))
                .build());
    }

    public String formatPrice(String price) {
        // Uses the default locale's number format, so in an English locale "1234.5" becomes
        // "1,234.5". Text that is not a number throws NumberFormatException.
        String priceText = DecimalFormat.getInstance().format(Double.parseDouble(price));
        return priceText;
    }

    @OnClick({R.id.ll_order_price_agree, R.id.tv_order_price_confirm_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_price_agree:
                showConfirmPanel();
                break;
            case R.id.tv_order_price_confirm_order:
                Intent intent = new Intent();
                // The chosen price is written into the span, and -1 is Activity.RESULT_OK.
                priceSpan.priceGuideRaise = price;
                intent.putExtra("key_guide_price_span", priceSpan);
                setResult(-1, intent);
                finish();
                break;
        }
    }

    /****
     * 未确认意向价
     ****/
    private void showConfirmPanel() {
        if (confirmPanel == null) {
            confirmPanel = mViewStub.inflate();
            confirmPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 拦截点击，不穿透到下层
                }
            });
            confirmPanel.findViewById(R.id.tv_price_unconfirm_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideConfirmPanel();
                }
            });
            confirmPanel.findViewById(R.id.tv_price_confirm_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //不修改意向价
                    Intent intent = new Intent();
                    intent.putExtra("key_guide_price_span", priceSpan);
                    // Same result code as the main confirm button, but with the raise cleared to
                    // 0.
                    priceSpan.priceGuideRaise = 0;
                    setResult(-1, intent);
                    hideConfirmPanel();
                    finish();
                }
            });

        }
        confirmPanel.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(confirmPanel, View.ALPHA, new float[]{0, 1});
        anim.setDuration(300);
        anim.start();
    }

    private void hideConfirmPanel() {
        // isShown is false once the panel is hidden or not attached, so a repeated hide does not
        // start a second fade.
        if (confirmPanel != null && confirmPanel.isShown()) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(confirmPanel, View.ALPHA, new float[]{1, 0});
            anim.setDuration(300);
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // GONE after the fade, so the hidden panel stops taking the clicks that its
                    // root listener consumes.
                    confirmPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to replace the exit transition; it applies to every finish
        // path, including the price view's onClose.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_bottom_out);
    }
}
