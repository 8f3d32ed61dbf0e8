/*
 * Home-screen bottom bar with five text buttons and four badge views. The constructors inflate
 * nothing. initView must be called to inflate the layout and bind the fields; until then the
 * getters return null and the badge setters skip their views. Clicks on all five buttons go
 * through onClick to one listener, which tells them apart by the clicked View.
 */
package com.evnevex.guide.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.widget.HbcWidget;
import com.evnevex.tools.Logger2;

public class HomeFooterBar extends RelativeLayout {
    @BindView(R.id.footer_order_btn)
    TextView tvOrder;

    @BindView(R.id.footer_work_btn)
    TextView tvWork;

    @BindView(R.id.footer_letter_btn)
    TextView tvLetter;

    @BindView(R.id.footer_mine_btn)
    TextView tvMine;

    @BindView(R.id.footer_order_btn_point)
    ImageView orderPointImageView;
    @BindView(R.id.footer_work_btn_point)
    ImageView workPointImageView;
    @BindView(R.id.footer_letter_btn_point)
    View letterPointImageView;
    @BindView(R.id.footer_mine_btn_point)
    ImageView minePointImageView;

    @BindView(R.id.footer_fx_btn)
    TextView tvFx;

    public TextView getTvOrder() {
        return tvOrder;
    }

    public TextView getTvWork() {
        return tvWork;
    }

    public TextView getTvLetter() {
        return tvLetter;
    }

    public TextView getTvMine() {
        return tvMine;
    }


    public TextView getTvFx() {
        return tvFx;
    }

    public interface OnFooterItemClickListener {
        void onFooterItemClick(View v);
    }

    /**
     * May stay null, in which case clicks are dropped.
     */
    OnFooterItemClickListener itemClickListener;
    public void setOnFooterItemClickListener(OnFooterItemClickListener listener) {
        itemClickListener = listener;
    }

    private Context context;

    public HomeFooterBar(Context context) {
        this(context, null);
    }

    public HomeFooterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void initView() {
        // Calling initView again would inflate a second copy of the layout into this bar.
        inflate(context, R.layout.footer_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * The badge shows for any count above zero. 0 or a negative count hides it.
     */
    public void setOrderPointCount(int count) {
        if (orderPointImageView != null) {
            if (count > 0) {
                orderPointImageView.setVisibility(VISIBLE);
            } else {
                orderPointImageView.setVisibility(GONE);
            }
        }
        // The count reaches the widget and the log even before initView, when the badge view is
        // still null.
        HbcWidget.updateWidget(YDJApplication.instance,count);
        Logger2.logWarn("refreshWaitOrderNum="+count);
    }

    /**
     * Same rule as the order badge, without the widget update or logging.
     */
    public void setWorkPointCount(int count) {
        if (workPointImageView != null) {
            if (count > 0) {
                workPointImageView.setVisibility(VISIBLE);
            } else {
                workPointImageView.setVisibility(GONE);
            }
        }
    }

    public void setLetterPointVisible(boolean visibility) {
        if (letterPointImageView != null) {
            if (visibility) {
                letterPointImageView.setVisibility(VISIBLE);
            } else {
                letterPointImageView.setVisibility(GONE);
            }
        }
    }

    /**
     * The boxed Boolean is unboxed in the if, so passing null throws NullPointerException.
     */
    public void setMinePointVisible(Boolean visibility) {
        if (minePointImageView != null) {
            if (visibility) {
                minePointImageView.setVisibility(VISIBLE);
            } else {
                minePointImageView.setVisibility(GONE);
            }
        }
    }

    /**
     * One handler serves all five buttons. The listener receives the clicked View and must tell
     * them apart, e.g. by its id.
     */
    @OnClick({R.id.footer_order_btn, R.id.footer_work_btn, R.id.footer_letter_btn, R.id.footer_mine_btn, R.id.footer_fx_btn})
    public void onClick(View view) {
        if (itemClickListener!=null) {
            itemClickListener.onFooterItemClick(view);
        }
    }
}
