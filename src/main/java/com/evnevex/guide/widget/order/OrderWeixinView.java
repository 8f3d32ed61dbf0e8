/*
 * A popup, hidden on creation, that copies a WeChat id to the clipboard and shows a title built
 * from a prefix. showAndCopyWeixin stores the order and source type, copies a non-empty id and
 * makes the view visible. Each handled button then hides it, and the open button first launches
 * WeChat. That button and its divider are shown only if WeChat was installed when the view was
 * built.
 */
package com.evnevex.guide.widget.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.ToastUtils;
import com.evnevex.guide.utils.WeChatShare;

public class OrderWeixinView extends RelativeLayout {

    @BindView(R.id.order_weixin_title)
    TextView tvTitle;
    @BindView(R.id.order_weixin_go)
    RelativeLayout goWxLayout;
    @BindView(R.id.order_btn_line)
    View lineView;

    Order order;
    int sourceType = 0;

    public OrderWeixinView(Context context) {
        this(context, null);
    }

    public OrderWeixinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.order_weixin_layout, this);
        ButterKnife.bind(view, this);
        // Stays hidden until showAndCopyWeixin copies an id.
        this.setVisibility(View.GONE);
        // Checked once at construction, so installing WeChat later does not change the buttons.
        updateWeixinButtons();
    }

    @OnClick({2131298241, 2131298242, 2131298243, 2131298240})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the background and the OK button confirm the copy with a toast and close the
            // popup.
            case R.id.order_weixin_root:
            case R.id.order_weixin_ok:{
                ToastUtils.showIconToast("微信号已复制", R.mipmap.icon_succeed);
                setVisibility(View.GONE);
                break;
            }
            case R.id.order_weixin_go: {
                WeChatShare.getInstance(getContext()).openWeChat();
                setVisibility(View.GONE);
                break;
            }
        }
    }

    private void updateWeixinButtons() {
        if (WeChatShare.getInstance(getContext()).isWxInstalled()) {
            goWxLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            goWxLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    public void showAndCopyWeixin(String prefixString, String weixin, Order order, int sourceType) {
        this.order = order;
        this.sourceType = sourceType;
        // An empty id returns before copying or showing, though the order and source type are
        // already stored.
        if (TextUtils.isEmpty(weixin)) {
            return;
        }
        // The title is the prefix followed by a fixed suffix.
        tvTitle.setText(prefixString + "的微信号已复制");

        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("weixin", weixin);
        cmb.setPrimaryClip(clip);

        setVisibility(View.VISIBLE);
    }
}
